/*
 * Marks the tapped row as selected, then asks EssentialHomeActivity to launch the feature at that
 * position. The order of features therefore follows the list's row order.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class EssentialItemClickListener implements AdapterView.OnItemClickListener {

	final EssentialHomeActivity activity;
	
	EssentialItemClickListener(EssentialHomeActivity aActivity)
	{
		activity = aActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{


		view.setSelected(true);

		activity.launchFeature(position);
	}
}
