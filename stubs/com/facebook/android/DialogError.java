/*
 * Stand-in for the Facebook SDK's error of its sign-in dialog (see Facebook).
 */
package com.facebook.android;

public class DialogError extends Throwable {

	public DialogError(String message) {
		super(message);
	}
}
