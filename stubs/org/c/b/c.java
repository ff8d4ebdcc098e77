/*
 * Stand-in for an exception of the renamed cloud speech engine: no network.
 */
package org.c.b;

public class c extends Exception {

	public c(String message) {
		super(message);
	}
}
