/*
 * Supplies tab content by returning the single view passed to the constructor, unchanged, whatever
 * tag is asked for.
 */
package com.obvemex.cluzee.ui.misc;

import android.view.View;
import android.widget.TabHost;

class CustomTabContentFactory implements TabHost.TabContentFactory {
	final CustomTabActivity activity;
	private final View view;

	CustomTabContentFactory (CustomTabActivity activity, View viewIn) {
		this.activity = activity;
		view = viewIn;
	}

	@Override
	public View createTabContent(String tag) {
	    return (view);
	}	
}
