/*
 * Each message advances the activity's progressDialog by 10, so ten messages fill a default
 * 100-step bar.
 */
package com.obvemex.cluzee.ui.dailybrief;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
	final DailyBriefActivity activity;

	ProgressHandler(DailyBriefActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.incrementProgressBy(10);
	}

	}
