package com.obvemex.cluzee.ui.settings;

import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.grid.geo.model.GridClient;
import com.obvemex.cluzee.ui.CategorySelectedListener;

/**
 * Implements CategorySelectedListener interface
 */
class NewsSourceSelectionListener implements CategorySelectedListener
{
	///Reference to the news source selection activity
	final NewsSourceSelectionActivity activity;
	
	/**
	 * Constructor
	 * @param newsSourceSelectionActivity Reference to the news source selection activity
	 */
	NewsSourceSelectionListener(NewsSourceSelectionActivity newsSourceSelectionActivity)
	{
		activity = newsSourceSelectionActivity;
	}
	
	/**
	 * @see com.obvemex.cluzee.ui.CategorySelectedListener
	 */
	@Override
	public void onCategorySelected(String category) 
	{
		GridClient g = new GridClient();
		
		// Was a location found?
		GeoPoint2 gp;

		// The coordinates are updated only when the lookup returns a point; otherwise the previous
		// values stay.
		if((gp = g.findLocation(activity.urlEncode(category))) != null)
		{
			activity.latitude = gp.getLatitude();
			activity.longitude = gp.getLongitude();
		}
	}
}
