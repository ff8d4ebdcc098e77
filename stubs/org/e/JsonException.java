/*
 * Replacement for the renamed org.json JSONException: wraps org.json's.
 */
package org.e;

public class JsonException extends Exception {

	public JsonException(Throwable cause) {
		super(cause.getMessage(), cause);
	}
}
