/*
 * Hides a list row while it is being dragged and shows it again when the drag stops. onStartDrag
 * saves a background colour, tints the row and hides the row and its ImageView01 icon; onStopDrag
 * undoes each step and puts back the colour kept in the one field both calls share.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ericharlow.DragNDrop.DragListener;

class ChannelDragListener implements DragListener {

	int highlightColor;
	int originalBackgroundColor;
	final ChannelOrderActivity activity;

	ChannelDragListener(ChannelOrderActivity activity) {
		this.activity = activity;
		this.highlightColor = 0xE0103010;
	}

	public void onDrag(int x, int y, ListView adapter) {
	}

	public void onStartDrag(View item) {
		item.setVisibility(View.INVISIBLE);
		// The colour is read before the tint is applied, and onStopDrag sets this saved value back
		// as the row background.
		this.originalBackgroundColor = item.getDrawingCacheBackgroundColor();
		item.setBackgroundColor(this.highlightColor);

		ImageView imageView = (ImageView) item.findViewById(R.id.ImageView01);

		if (imageView != null)
			imageView.setVisibility(View.INVISIBLE);
	}

	public void onStopDrag(View item) {
		item.setVisibility(View.VISIBLE);
		item.setBackgroundColor(this.originalBackgroundColor);

		ImageView imageView = (ImageView) item.findViewById(R.id.ImageView01);

		if (imageView != null)
			imageView.setVisibility(View.VISIBLE);
	}
}
