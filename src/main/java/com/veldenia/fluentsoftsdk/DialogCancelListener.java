/*
 * Cancel listener that holds a Console_orig reference but does nothing when its dialog is
 * cancelled.
 */
package com.veldenia.fluentsoftsdk;

import android.content.DialogInterface;

class DialogCancelListener
    implements android.content.DialogInterface.OnCancelListener
{

	final Console_orig console;

	DialogCancelListener(Console_orig console)
	{
		super();
		this.console = console;
	}

	public void onCancel(DialogInterface dialoginterface)
	{
	}
}
