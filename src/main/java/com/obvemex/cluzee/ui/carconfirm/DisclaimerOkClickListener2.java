/*
 * Listener for the disclaimer's OK button. It keeps the listener that built the dialog, and its
 * onClick does nothing, so the dialog simply closes.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class DisclaimerOkClickListener2 implements
		DialogInterface.OnClickListener {

	final DisclaimerClickListener3 owner;
	
	DisclaimerOkClickListener2(DisclaimerClickListener3 owner)
	{
		this.owner = owner;		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		 
	}

}
