/*
 * Listens for item clicks on an adapter view of the package tracker activity. The handler ignores
 * all its arguments, so a click changes nothing.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final PackageTrackerActivity activity;
	
	ItemClickListener(final PackageTrackerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
	}
}
