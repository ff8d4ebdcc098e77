/*
 * Forwards any click on its view to the detail activity's navigate method, using the activity
 * given at construction.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;

class NavigateClickListener implements View.OnClickListener
{

	final xADTaxiDetailActivity activity;

	NavigateClickListener(xADTaxiDetailActivity activity)
	{
		
		this.activity = activity;
		
	}

	@Override
	public void onClick(View v)
	{
		activity.navigate();


	}

}
