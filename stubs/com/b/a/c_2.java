/*
 * Stand-in for the renamed knowledge-engine client's exception: the query could not be sent or
 * its reply read.
 */
package com.b.a;

public class c_2 extends Exception {

	c_2(Throwable cause) {
		super(cause);
	}
}
