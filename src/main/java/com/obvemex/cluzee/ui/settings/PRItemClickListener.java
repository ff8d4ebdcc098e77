package com.obvemex.cluzee.ui.settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvemex.cluzee.ui.ChannelOrderActivity;
import com.obvemex.cluzee.ui.ChannelSelectionListActivity;
import com.obvemex.cluzee.ui.personalradio.StocksPortfolioActivity;

/**
 * ClickListener class for answering responding to clicks on the list view items
 */
class PRItemClickListener implements AdapterView.OnItemClickListener
{
	/// Reference to the parent activity
	final PRSettingsActivity activity;
	
	/**
	 * Constructor
	 * @param act Reference to the parent activity
	 */
	PRItemClickListener(PRSettingsActivity act)
	{
		activity = act;
	}
	
	/**
	 * on Item click listener
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		Intent intent;
		
		// Positions 0 to 2 map to fixed screens and every other position opens the stocks
		// portfolio, so the list order must match these branches.
		if(position == 0)
		{
			intent = new Intent(activity, ChannelSelectionListActivity.class);
			activity.startActivity(intent);			
		}
		else if(position == 1)
		{
			intent = new Intent(activity, ChannelOrderActivity.class);
			activity.startActivity(intent);						
		}
		else if(position == 2)
		{
			intent = new Intent(activity, NewsSourceSelectionActivity.class);
			activity.startActivity(intent);									
		}
		else
		{
			intent = new Intent(activity, StocksPortfolioActivity.class);
			activity.startActivity(intent);												
		}
	}
}
