/*
 * Opens the reservation web page for the activity's openTableRestId in whichever app handles a
 * VIEW intent for the URL.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenTableClickListener implements View.OnClickListener {
	final xADSearchDetailNewActivity activity;

	OpenTableClickListener(xADSearchDetailNewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// For example, id 1234 yields "...?restId=1234&ref=OPENTABLE_REF_ID".
		String url = "http://m.opentable.com/opentable/?restId=" + this.activity.openTableRestId
				+ "&ref=OPENTABLE_REF_ID";
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
		this.activity.startActivity(intent);
	}
}
