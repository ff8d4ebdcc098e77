package com.obvemex.cluzee.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.obvemex.cluzee.ui.R;

/**
 * ClickListener for the radio buttons in the health source activity
 */
class HealthSourceClickListener implements View.OnClickListener
{
	/// Reference to the health source activity
	final HealthSourceActivity activity;
	
	/**
	 * Constructs a HealthSourceClickListener
	 * @param healthSourceActivity Reference to the health source activity
	 */
	HealthSourceClickListener(HealthSourceActivity healthSourceActivity)
	{
		activity = healthSourceActivity;
	}
	
	/**
	 * Click listener for all the radio buttons
	 * @see android.view.View.OnClickListener
	 */	
	@Override
	public void onClick(View v) {
		// Find the index of the checked radio button within the group
		RadioGroup rg = ((RadioGroup)activity.findViewById(R.id.healthsourcelist));
		
		// The position of the checked button within the group selects the feed URL, so group
		// children and feedUrls must be in the same order.
		int checkedIdx = rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
		
            SharedPreferences healthSource = 
            	activity.getSharedPreferences("healthsource", Context.MODE_PRIVATE);
            
            SharedPreferences.Editor editor = healthSource.edit();
            // The URL and its index are written together so the activity can restore the checked
            // button from the index.
            editor.putString("healthsource", activity.feedUrls[checkedIdx]);
            editor.putInt("healthsourceidx", checkedIdx);            
        
            editor.commit();	        			
	}
}
