/*
 * Forwards a click to its ProgressBarTestActivity, which stops that activity's MyProgressBar.
 */
package com.obvemex.cluzee.ui.misc;

import android.view.View;

class StopProgressClickListener implements View.OnClickListener {
	final ProgressBarTestActivity activity;
	
	StopProgressClickListener (ProgressBarTestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		 activity.stop();
	 }
}
