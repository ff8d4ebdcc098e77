/*
 * Works as a start/stop toggle: a running Sample.recorder is cancelled, otherwise the output text
 * is cleared and console.runTask() starts on a new thread.
 */
package com.veldenia.fluentsoftsdk;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
	final Console1 console;
	

	ToggleClickListener(Console1 console) {
		this.console = console;
	}

	public void onClick(View v) {
		if (Sample.recorder.isRunning()) {
			Sample.recorder.cancel();
		} else {
			Console1.textView.setText("");
			(new Thread(new ListenRunnable(this))).start();
		}
	}
}
