package com.obvemex.cluzee.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.obvemex.cluzee.ui.R;

/**
 * ClickListener for the radio buttons in the sports source activity
 */
class SportsSourceClickListener implements View.OnClickListener
{
	/// Reference to the sports source activity
	final SportsSourceActivity activity;
	
	/**
	 * Constructs a SportsSourceClickListener
	 * @param sportsSourceActivity Reference to the sports source activity
	 */
	SportsSourceClickListener(SportsSourceActivity sportsSourceActivity)
	{
		activity = sportsSourceActivity;
	}
	
	/**
	 * Click listener for all the radio buttons
	 * @see android.view.View.OnClickListener
	 */	
	@Override
	public void onClick(View v) {
		// Find the index of the checked radio button within the group
		RadioGroup rg = ((RadioGroup)activity.findViewById(R.id.sportssourcelist));
		
		// The position of the checked button selects the source URL, so group children and
		// sourceUrls must be in the same order.
		int checkedIdx = rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
		
            SharedPreferences sportsSource = activity.getSharedPreferences(activity.prefName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sportsSource.edit();
            // The preference file name doubles as the key for the URL; the index is stored
            // alongside for restoring the selection.
            editor.putString(activity.prefName, activity.sourceUrls[checkedIdx]);
            editor.putInt(activity.prefIndexKey, checkedIdx);            
        
            editor.commit();
	}
}
