/*
 * Stand-in for the renamed json-simple JSONArray (org.json.simple.JSONArray): a JSON array,
 * handing on to json-simple.
 */
package org.e.a;

import org.json.simple.JSONArray;

public class a_2 extends JSONArray {
}
