package com.veldenia.fluentsoftsdk;

import android.os.Handler;
import android.os.Message;

/**
 * Each message adds 10 to the progress of dialog1, so 10 messages fill a bar with a maximum of
 * 100.
 */
class ProgressHandler2 extends Handler{
	final Console console;
	ProgressHandler2 (Console console)
	{
		this.console = console;
	}
	/** Advances the progress dialog by 10 on every message. */
    public void handleMessage(Message msg) {
    	console.dialog1.incrementProgressBy(10);
    }
}
