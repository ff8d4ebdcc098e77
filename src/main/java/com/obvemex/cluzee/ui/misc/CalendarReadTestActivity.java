/*
 * Sets the calendarreader layout, then calls CalendarReader.read with this activity once, so the
 * layout exists before reading starts.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.os.Bundle;

import com.obvemex.cluzee.ui.R;

public class CalendarReadTestActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendarreader);
		CalendarReader.read(this);

	}

}
