/*
 * Forwards a tapped row's position on the home list to openDetails1, with no filtering.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener2 implements AdapterView.OnItemClickListener {
	final CluzeeHomeActivity activity;

	HomeItemClickListener2(CluzeeHomeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.activity.openDetails1(position);
	}
}
