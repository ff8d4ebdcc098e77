/*
 * Stand-in for the renamed json-simple ParseException (org.json.simple.parser.ParseException):
 * the text is not JSON.
 */
package org.e.a.a;

public class c extends Exception {

	public c(Throwable cause) {
		super(cause);
	}
}
