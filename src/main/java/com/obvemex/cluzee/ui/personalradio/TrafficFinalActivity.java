package com.obvemex.cluzee.ui.personalradio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The traffic channel (missing from the given code; opened by the hands-free trigger's
 * TrafficChannelCommand): it says, as the base's voice command does, that no traffic service is
 * available.
 */
public class TrafficFinalActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("I cannot report traffic incidents in your area. Traffic service is currently unavailable");
		// A bare TextView is the whole content, with no layout resource and no speech.
		setContentView(text);
	}
}
