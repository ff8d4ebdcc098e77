package com.obvemex.cluzee.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.obvemex.cluzee.ui.R;

/**
 * ClickListener for the radio buttons in the news source activity
 */
class NewsSourceClickListener implements View.OnClickListener
{
	/// Reference to the news source activity
	final NewsSourceActivity activity;
	
	/**
	 * Constructs a NewsSourceClickListener
	 * @param newsSourceActivity Reference to the news source activity
	 */
	NewsSourceClickListener(NewsSourceActivity newsSourceActivity)
	{
		activity = newsSourceActivity;
	}
	
	/**
	 * Click listener for all the radio buttons
	 * @see android.view.View.OnClickListener
	 */	
	@Override
	public void onClick(View v) {
		// Find the index of the checked radio button within the group
		RadioGroup rg = ((RadioGroup)activity.findViewById(R.id.newssourcelist));
		
		// The position of the checked button selects the feed URL, so group children and feedUrls
		// must be in the same order.
		int checkedIdx = rg.indexOfChild(rg.findViewById(rg.getCheckedRadioButtonId()));
		
            SharedPreferences newsSource = activity.getSharedPreferences("newssource", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = newsSource.edit();
            // The URL and its index are saved together so the activity can restore the selection
            // from the index.
            editor.putString("newssource", activity.feedUrls[checkedIdx]);
            editor.putInt("newssourceidx", checkedIdx);            
        
            editor.commit();	        			
	}
}
