/*
 * Stand-in for the Facebook SDK's sign-in class: sign-in is not rebuilt, it holds only the app id.
 */
package com.facebook.android;

public class Facebook {

	final String appId;

	public Facebook(String appId) {
		this.appId = appId;
	}
}
