/*
 * Starts FloristOneCheckoutActivity for one product, passing its code, name and price as the
 * string extras "code", "name" and "price".
 */
package com.obvemex.cluzee.ui.flowers;

import android.content.Intent;
import android.view.View;

class ListOrderClickListener implements android.view.View.OnClickListener {
	final ListItemClickListener listItemClickListener;

	public void onClick(View view) {
		Intent myIntent = new Intent(listItemClickListener.activity.getApplicationContext(),
				com.obvemex.cluzee.ui.flowers.FloristOneCheckoutActivity.class);
		// The product is looked up at click time from the activity's products by the position
		// captured when the dialog opened, so a list replaced in between would supply whatever
		// item now sits there.
		myIntent.putExtra("code",
				((FlowerItem) listItemClickListener.activity.products.get(position)).getCode());
		myIntent.putExtra("name",
				((FlowerItem) listItemClickListener.activity.products.get(position)).getName());
		myIntent.putExtra("price",
				((FlowerItem) listItemClickListener.activity.products.get(position)).getPrice());
		listItemClickListener.activity.startActivity(myIntent);
	}

	ListOrderClickListener(ListItemClickListener listItemClickListener, int positioni) {
		this.listItemClickListener = listItemClickListener;
		position = positioni;
	}

	private final int position;
}
