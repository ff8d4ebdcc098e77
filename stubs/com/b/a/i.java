/*
 * Stand-in for the renamed knowledge-engine client's pod: a() = title, b() = error, c() = subpods.
 */
package com.b.a;

public class i {

	private final String title;
	private final boolean error;
	private final r[] subpods;

	i(String title, boolean error, r[] subpods) {
		this.title = title;
		this.error = error;
		this.subpods = subpods;
	}

	public String a() {
		return title;
	}

	public boolean b() {
		return error;
	}

	public r[] c() {
		return subpods;
	}
}
