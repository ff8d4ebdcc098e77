/*
 * Forwards a click to its ProgressDialogTestActivity, which stops the dialog's bar and dismisses
 * the dialog.
 */
package com.obvemex.cluzee.ui.misc;

import android.view.View;

class StopDialogClickListener implements View.OnClickListener {
	final ProgressDialogTestActivity activity;
	
	StopDialogClickListener (ProgressDialogTestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		 activity.stop();
	 }
}
