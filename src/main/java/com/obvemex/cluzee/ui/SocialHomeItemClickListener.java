/*
 * Marks the clicked row view as selected, then asks SocialHomeActivity to open the feature at the
 * clicked position.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class SocialHomeItemClickListener implements AdapterView.OnItemClickListener {
	final SocialHomeActivity activity;

	SocialHomeItemClickListener(SocialHomeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		view.setSelected(true);
		activity.openFeature(position);
	}
}
