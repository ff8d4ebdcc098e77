/*
 * Shows the gradientsample layout and nothing more; everything on screen comes from that layout
 * resource.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.os.Bundle;

import com.obvemex.cluzee.ui.R;

public class GradientSampleActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gradientsample);
	}
}
