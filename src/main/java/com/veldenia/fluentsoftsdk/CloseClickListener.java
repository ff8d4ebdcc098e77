/*
 * On a click, gives the console activity RESULT_OK with an empty Intent and then finishes it,
 * closing that screen.
 */
package com.veldenia.fluentsoftsdk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final Console1 console;

	CloseClickListener(Console1 console) {
		this.console = console;
	}

	public void onClick(View v) {
		Intent data = new Intent();
		console.setResult(Activity.RESULT_OK, data);
		console.finish();
	}
}
