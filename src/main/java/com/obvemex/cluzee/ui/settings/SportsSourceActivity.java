package com.obvemex.cluzee.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvemex.cluzee.ui.R;

/**
 * Activity class for selecting a sports source
 */
public class SportsSourceActivity extends Activity
{	
	// Name of the preference used for storing the sports source URL
	final String prefName = "sportssource"; 

	// Name of the preference used for storing the sports source index
	final String prefIndexKey = "sportssourceidx";
	
    /** Hard coded array of sports sources */
    String[] sourceUrls = 
    	new String[]{
    		"http://rss.cnn.com/rss/si_topstories.rss",
    		"http://sports.espn.go.com/espn/rss/news",
    		"http://www.sportsfrog.com/index.rdf",
    		"http://www.nytimes.com/services/xml/rss/nyt/Sports.xml",
    		"http://www.nba.com/rss/nba_rss.xml"
    	};

	/** Click listener for all the radio buttons in the list */
    private View.OnClickListener clickListener = new SportsSourceClickListener(this);
    	 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sportssource);
        
        // Add click listener for all the radio buttons
        RadioButton cnnSportsButton = (RadioButton) findViewById(R.id.cnnsports);
        RadioButton espnButton = (RadioButton)findViewById(R.id.espn);
        RadioButton sportsFrogButton = (RadioButton)findViewById(R.id.sportsfrog);
        RadioButton nytButton = (RadioButton)findViewById(R.id.sportsnyt);
        RadioButton nbaButton = (RadioButton)findViewById(R.id.nba);
        
        cnnSportsButton.setOnClickListener(clickListener);
        espnButton.setOnClickListener(clickListener);
        sportsFrogButton.setOnClickListener(clickListener);
        nytButton.setOnClickListener(clickListener);
        nbaButton.setOnClickListener(clickListener);
        
        // Read the values from the shared preferences and update state of the UI 
        SharedPreferences sportsSourcePref = getSharedPreferences(prefName, Context.MODE_PRIVATE);
        
        // The index is read only if one was stored, so a first visit leaves the radio buttons as
        // the layout defines them.
        if(sportsSourcePref.contains(prefIndexKey))
        {    	        	        	
        	// The stored index is used as a child position in the group, so the layout's child
        	// order must match sourceUrls as written by SportsSourceClickListener.
        	RadioGroup rg = ((RadioGroup)findViewById(R.id.sportssourcelist));
        	((RadioButton)rg.getChildAt(sportsSourcePref.getInt(prefIndexKey, 0))).setChecked(true);    
        }        
    }
}
