/*
 * Forwards a click to its ProgressBarTestActivity, which starts that activity's MyProgressBar.
 */
package com.obvemex.cluzee.ui.misc;

import android.view.View;

class StartProgressClickListener implements View.OnClickListener {
	final ProgressBarTestActivity activity;
	
	StartProgressClickListener (ProgressBarTestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		 activity.startProgress();
	 }
}
