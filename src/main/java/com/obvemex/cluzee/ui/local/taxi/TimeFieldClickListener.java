/*
 * Opens the activity's dialog with id 0 when the time field is tapped, through the loader task.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.view.View;

class TimeFieldClickListener implements View.OnClickListener{
	final TaxiMagicInputLoader task;
	
	TimeFieldClickListener(TaxiMagicInputLoader task)
	{
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.activity.showDialog(0);
	}
}
