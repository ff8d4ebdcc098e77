/*
 * Opens a mobile booking page for the detail activity's restaurant id in whatever app handles a
 * view intent.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenTableClickListener implements View.OnClickListener{
	final xADTaxiDetailActivity activity;
	
	OpenTableClickListener(xADTaxiDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	    // openTableRestId is joined as it stands, so a null id becomes the text null in the query.
	    String url = "http://m.opentable.com/opentable/?restId=" + activity.openTableRestId + "&ref=YOUR_OPENTABLE_REF_ID";
	    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
	    activity.startActivity(i);
	}
	
}
