/*
 * A cancel listener that does nothing, so cancelling a dialog leaves the console as it was.
 */
package com.veldenia.fluentsoftsdk;

import android.content.DialogInterface;

class DialogCancelListener2 implements DialogInterface.OnCancelListener{
	final Console console;

	DialogCancelListener2 (Console console)
	{
		this.console = console;
	}
	public void onCancel(DialogInterface dialog) {
    }

}
