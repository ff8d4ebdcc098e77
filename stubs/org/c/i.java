/*
 * Stand-in for the renamed cloud speech engine's callback: a() is called when an utterance has
 * finished playing.
 */
package org.c;

public class i {

	public void a() {
	}
}
