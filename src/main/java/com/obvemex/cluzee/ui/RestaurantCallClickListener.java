/*
 * Starts a phone call to the number stored in the tapped button's tag, using the owning adapter's
 * context.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

class RestaurantCallClickListener implements OnClickListener {
	
	final RestaurantListAdapter owner;
	
	RestaurantCallClickListener(RestaurantListAdapter owner) {
		this.owner = owner;
	}

	public void onClick(View view) {
		try {
			Intent intent = new Intent(Intent.ACTION_CALL);
		    // A null tag throws here. That exception, and any failure to start the activity, is
		    // caught below and only a line is printed.
		    intent.setData(Uri.parse("tel:" + view.getTag().toString()));
		    this.owner.context.startActivity(intent);		
		} catch (Exception e) {
			System.out.println("Calling...");
		}
	}

}
