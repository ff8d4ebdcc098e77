package com.obvemex.cluzee.ui.settings;

import android.view.View;

/**
 * ClickListener for the search engine config
 */
class MiscSettingsClickListener implements View.OnClickListener
{
	/// Reference to the parent activity
	final MiscSettingsActivity activity;
	
	/**
	 * Constructs a MiscSettingsClickListener
	 * @param miscSettingsAct Reference to the settings activity that uses 
	 * 				this click listener
	 */
	MiscSettingsClickListener(MiscSettingsActivity miscSettingsAct)
	{
		activity = miscSettingsAct;
	}
	
	/**
	 * Click listener for the search engine configuration field.
	 * Shows the search engine dialog
	 * @see android.view.View.OnClickListener
	 */	
	@Override
	public void onClick(View v) 
	{
		// Every click on the field opens the search engine dialog; the choice is saved from
		// SearchEngineDialogListener.
		activity.showSearchEngineDialog();
	}
}
