/*
 * Stand-in for the renamed json-simple JSONObject (org.json.simple.JSONObject): a JSON object,
 * handing on to json-simple.
 */
package org.e.a;

import org.json.simple.JSONObject;

public class c extends JSONObject {
}
