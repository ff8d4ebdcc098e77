/*
 * Forwards any click on its view to the detail activity's searchWeb method, using the activity
 * given at construction.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;

class DetailClickListener implements View.OnClickListener
{

	final xADTaxiDetailActivity activity;

	DetailClickListener(xADTaxiDetailActivity activity)
	{
		this.activity = activity;

	}

	@Override
	public void onClick(View v)
	{

		activity.searchWeb();
	}

}
