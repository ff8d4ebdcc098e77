/*
 * Keeps OverlayItems in its own list for a MapItemizedOverlay. The default marker is passed
 * through boundCenter so that its centre sits on each item's point, and populate runs after every
 * single addItem.
 */
package com.obvemex.cluzee.ui.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import com.map.overlay.MapItemizedOverlay;

import java.util.ArrayList;

public class MarkerOverlay extends MapItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
	private Context c;

	public MarkerOverlay(Drawable defaultMarker, MapView mapView) {

		super(boundCenter(defaultMarker), mapView);
		c = mapView.getContext();
	}

	public void addItem(OverlayItem items) {
		this.items.add(items);
		populate();
	}

}
