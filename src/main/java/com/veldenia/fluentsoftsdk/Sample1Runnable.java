/*
 * Lets console.runSample1() be passed wherever a Runnable is expected.
 */
package com.veldenia.fluentsoftsdk;

class Sample1Runnable implements Runnable {
	final Console console;
	Sample1Runnable (Console console)
	{
		this.console = console;
	}
	public void run() {
		console.runSample1();

	 }
}
