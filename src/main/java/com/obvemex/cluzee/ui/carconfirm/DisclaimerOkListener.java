package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

// Listener for the results from the dialog box
class DisclaimerOkListener implements DialogInterface.OnClickListener {
	/**
	 * Constructor
	 * @param owner The click listener that opened the dialog.
	 */
	DisclaimerOkListener(DisclaimerClickListener2 owner) {
		// The owner is kept but never used.
		this.owner = owner;
	}
	/**
	 * Called when the user clicks on the Ok button.
	 * @param dialog The dialog containing the button that was clicked.
	 * @param which The button that the user clicked.
	 */
	public void onClick(DialogInterface dialog, int which) {	
	}
	private final DisclaimerClickListener2 owner;
}
