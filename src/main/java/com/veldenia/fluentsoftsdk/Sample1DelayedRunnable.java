/*
 * Runs console.runSample1() on whichever thread calls run().
 */
package com.veldenia.fluentsoftsdk;

class Sample1DelayedRunnable implements Runnable {
	final Console console;
	Sample1DelayedRunnable (Console console)
	{
		this.console = console;
	}
	public void run() {
		console.runSample1();

	 }
}
