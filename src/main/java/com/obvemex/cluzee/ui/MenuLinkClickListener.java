/*
 * Click listener that opens the activity's allMenuUrl in whatever app handles a view intent, such
 * as a browser.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MenuLinkClickListener implements View.OnClickListener {
	final xADSearchDetailNewActivity activity;

	MenuLinkClickListener(xADSearchDetailNewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the listing's menu page in the browser.
	 */
	public void onClick(View v) {
		// The field is read at click time, so its latest value is used.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.allMenuUrl));
		this.activity.startActivity(intent);
	}
}
