/*
 * Stand-in for the renamed knowledge-engine client's image element: a() = the image's URL.
 */
package com.b.a;

public class e implements com.b.a.c.a_2 {

	private final String src;

	e(String src) {
		this.src = src;
	}

	public String a() {
		return src;
	}
}
