/*
 * Finishes the console on any dialog button, since which is never checked.
 */
package com.veldenia.fluentsoftsdk;

import android.content.DialogInterface;

class ConsoleExitDialogListener implements DialogInterface.OnClickListener{
	final Console console;
	ConsoleExitDialogListener (Console console)
	{
		this.console = console;
	}
	  public void onClick(DialogInterface dialog, int which)
      {
		  console.finish();

	}

}
