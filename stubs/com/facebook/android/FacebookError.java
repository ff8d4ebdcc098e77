/*
 * Stand-in for the Facebook SDK's error of a sign-in answer (see Facebook).
 */
package com.facebook.android;

public class FacebookError extends RuntimeException {

	public FacebookError(String message) {
		super(message);
	}
}
