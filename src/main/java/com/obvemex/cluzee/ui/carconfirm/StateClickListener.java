/*
 * Dialog item listener that maps the tapped position to a state code from its array and passes
 * that code to the owning activity's selectState.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

class StateClickListener implements DialogInterface.OnClickListener {

	private final String []states;
	final ExpediaCarConfirmActivity activity;
	
	StateClickListener(ExpediaCarConfirmActivity activity, String[] states)
	{
		this.activity = activity;
		this.states = states;
	}
	
	public void onClick(DialogInterface dialog, int which) 
	{
		
		// which indexes states directly, so the array order must match the dialog items.
		String stateCode = states[which];
		activity.selectState(stateCode);
		
	}

}
