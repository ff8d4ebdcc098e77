/*
 * Forwards a click to its ProgressDialogTestActivity, which builds, starts and shows a new
 * progress dialog.
 */
package com.obvemex.cluzee.ui.misc;

import android.view.View;

class StartDialogClickListener implements View.OnClickListener {
	final ProgressDialogTestActivity activity;
	
	StartDialogClickListener (ProgressDialogTestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		 activity.showProgressDialog();
	 }
}
