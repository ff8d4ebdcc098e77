/*
 * Replacement for the renamed google-api-client JSON factory: nothing to hold, as the renamed
 * code grant reads its answer with org.json.
 */
package com.google.a.a.c.a;

public class a_2 {
}
