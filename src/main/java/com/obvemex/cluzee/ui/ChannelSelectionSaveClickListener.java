/*
 * On a click, asks the channel selection activity to save its selections, then shows a short toast
 * through the application context.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.Toast;

class ChannelSelectionSaveClickListener implements View.OnClickListener
{
	final ChannelSelectionListActivity activity;
	
	ChannelSelectionSaveClickListener(ChannelSelectionListActivity classificationchannellistactivity)
	{
		activity = classificationchannellistactivity;
	}
	
	public void onClick(View v) 
	{
		activity.saveSelections();
		Toast.makeText(activity.getApplicationContext(), " Selections saved successfully", Toast.LENGTH_SHORT).show();
	}

}
