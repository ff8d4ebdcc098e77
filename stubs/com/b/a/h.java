/*
 * Stand-in for the renamed knowledge-engine client's plaintext element: a() = the text.
 */
package com.b.a;

public class h implements com.b.a.c.a_2 {

	private final String text;

	h(String text) {
		this.text = text;
	}

	public String a() {
		return text;
	}
}
