/*
 * Stand-in for the renamed knowledge-engine client's subpod: a() = its elements.
 */
package com.b.a;

public class r {

	private final com.b.a.c.a_2[] elements;

	r(com.b.a.c.a_2[] elements) {
		this.elements = elements;
	}

	public com.b.a.c.a_2[] a() {
		return elements;
	}
}
