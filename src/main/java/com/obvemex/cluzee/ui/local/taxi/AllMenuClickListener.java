/*
 * Opens the detail activity's menu URL in whatever app handles ACTION_VIEW for it.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the menu page of the detail activity's listing.
 */
class AllMenuClickListener implements View.OnClickListener{

	final xADTaxiDetailActivity activity;

	AllMenuClickListener(xADTaxiDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	    // allMenuUrl is read at click time, so a value set after the listener was attached is
	    // still used.
	    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.allMenuUrl));
	    activity.startActivity(i);
	}
}
