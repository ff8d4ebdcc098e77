/*
 * Stand-in for an exception of the renamed cloud speech engine: not set up (no context).
 */
package org.c.b;

public class b extends Exception {

	public b(String message) {
		super(message);
	}
}
