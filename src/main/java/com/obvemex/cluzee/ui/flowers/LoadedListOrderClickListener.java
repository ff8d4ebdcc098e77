/*
 * Opens FloristOneCheckoutActivity for the product at a fixed list position, copying that
 * product's code, name and price into the "code", "name" and "price" extras.
 */
package com.obvemex.cluzee.ui.flowers;

import android.content.Intent;
import android.view.View;

class LoadedListOrderClickListener implements android.view.View.OnClickListener {
	final LoadedListItemClickListener loadedListItemClickListener;

	public void onClick(View view) {
		// The intent is built with the application context but started from the activity, so the
		// checkout screen opens in the activity's own task.
		Intent myIntent = new Intent(loadedListItemClickListener.floristListLoadTask.activity
				.getApplicationContext(), com.obvemex.cluzee.ui.flowers.FloristOneCheckoutActivity.class);
		myIntent.putExtra("code",
				((FlowerItem) loadedListItemClickListener.floristListLoadTask.activity.products
						.get(position)).getCode());
		myIntent.putExtra("name",
				((FlowerItem) loadedListItemClickListener.floristListLoadTask.activity.products
						.get(position)).getName());
		myIntent.putExtra("price",
				((FlowerItem) loadedListItemClickListener.floristListLoadTask.activity.products
						.get(position)).getPrice());
		loadedListItemClickListener.floristListLoadTask.activity.startActivity(myIntent);
	}

	LoadedListOrderClickListener(LoadedListItemClickListener loadedListItemClickListener, int positioni) {
		this.loadedListItemClickListener = loadedListItemClickListener;
		position = positioni;
	}

	/**
	 * Captured when the dialog opens; products is read again at click time.
	 */
	private final int position;
}
