/*
 * Stand-in for an exception of the renamed cloud speech engine: busy.
 */
package org.c.b;

public class a_2 extends Exception {

	public a_2(String message) {
		super(message);
	}
}
