/*
 * Replacement for the renamed google-api-client HTTP transport: nothing to hold, as the renamed
 * code grant opens its own java.net connection.
 */
package com.google.a.a.b.a;

public class c {
}
