/*
 * Stand-in for the renamed knowledge-engine client's query result: a() = success, b() = error,
 * c() = pods.
 */
package com.b.a;

public class m {

	private final boolean success;
	private final boolean error;
	private final i[] pods;

	m(boolean success, boolean error, i[] pods) {
		this.success = success;
		this.error = error;
		this.pods = pods;
	}

	public boolean a() {
		return success;
	}

	public boolean b() {
		return error;
	}

	public i[] c() {
		return pods;
	}
}
