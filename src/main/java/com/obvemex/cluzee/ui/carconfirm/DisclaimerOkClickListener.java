/*
 * Handler for the disclaimer's OK button with an empty body; the dialog closes through
 * AlertDialog's own dismissal on a button click.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class DisclaimerOkClickListener implements DialogInterface.OnClickListener {

	final DisclaimerClickListener disclaimerAct;
	
	DisclaimerOkClickListener(DisclaimerClickListener disclaimer){
		disclaimerAct = disclaimer;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		
	}

}
