/*
 * Sends a tap on the address field to the input activity's getLocation, reached through the loader
 * task.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;

class LocationClickListener implements View.OnClickListener{
	final TaxiMagicInputLoader task;
	
	LocationClickListener(TaxiMagicInputLoader task)
	{
		this.task = task;
	}

	@Override
	public void onClick(View v) 
	{
		task.activity.getLocation();
	}
}
