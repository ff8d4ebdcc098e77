/*
 * Calls console.runTask() on whatever thread runs it; ToggleClickListener starts it on a new
 * thread.
 */
package com.veldenia.fluentsoftsdk;

class ListenRunnable implements Runnable {
	final ToggleClickListener parent;

	ListenRunnable(ToggleClickListener parent) {
		this.parent = parent;
	}

	public void run() {
		parent.console.runTask();
	}
}
