/*
 * Opens a reservation web page in the browser for the restaurant whose id is in the tapped
 * button's tag, using the owning adapter's context.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class RestaurantReserveClickListener implements OnClickListener {
	
	final RestaurantListAdapter owner;
	
	RestaurantReserveClickListener(RestaurantListAdapter owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		// The tag is set from getCategory in RestaurantListAdapter.getView. A null tag throws
		// here, and nothing catches it.
		String reserveTxt = "http://m.opentable.com/opentable/?restId=" + view.getTag().toString() + "&ref=YOUR_OPENTABLE_REF_ID";
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, 
				   Uri.parse(reserveTxt));
		this.owner.context.startActivity(browserIntent);
	}

}
