package com.obvemex.cluzee.ui.settings;

import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.grid.geo.model.GridClient;
import com.obvemex.cluzee.ui.CategorySelectedListener;

/**
 * Class implementing CategorySelectedListener interface
 */
class CluzeeConfigLoader implements CategorySelectedListener
{
	///Reference to the settings activity
	final CluzeeSettings settings;
	
	/**
	 * Constructor
	 * @param cluzeeSettings Reference to the CluzeeSettings activity
	 */
	CluzeeConfigLoader(CluzeeSettings cluzeeSettings)
	{
		settings = cluzeeSettings;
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
		// latitude and longitude are kept.
		if((gp = g.findLocation(settings.urlEncode(category))) != null)
		{
			settings.latitude = gp.getLatitude();
			settings.longitude = gp.getLongitude();
		}
	}
}
