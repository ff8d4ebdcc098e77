package com.obvemex.cluzee.ui.help;

import android.app.Activity;
import android.os.Bundle;

import com.obvemex.cluzee.ui.R;

/**
 * Static help page that only shows the about page layout.
 */
public class AboutMeActivity extends Activity{
	
	@Override 
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		// The page content comes entirely from this layout.
		setContentView(R.layout.cluzeehelpam);
	}	
}
