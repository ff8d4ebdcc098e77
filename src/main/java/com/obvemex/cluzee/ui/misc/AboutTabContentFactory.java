/*
 * Builds a tab's content as a fresh TextView with fixed about text at 12 sp, as wide as its parent
 * and as tall as its text. The tag is ignored, so every tab that uses this factory shows the same
 * text.
 */
package com.obvemex.cluzee.ui.misc;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

// About TAB
class AboutTabContentFactory implements TabHost.TabContentFactory {
	final DynTABSample sample;
	
	AboutTabContentFactory(DynTABSample sampleIn) {
		this.sample = sampleIn;
	}
	@Override
	public View createTabContent(String tag) {
	 
	    // Create UI element
	    TextView tv = new TextView(sample);
	    tv.setText("About this sample\n\nThis is the " +
	    	"Dynamic TAB control sample for Android");
	    // Scaled pixels follow the user's font size setting.
	    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
	    LinearLayout.LayoutParams layoutParameters = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	    tv.setLayoutParams(layoutParameters);
	 
	    // return the UI element
	    return tv;
	}
}
