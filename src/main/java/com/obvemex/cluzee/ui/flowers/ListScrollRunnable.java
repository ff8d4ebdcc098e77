/*
 * Scrolls the product dialog's ScrollView to its bottom when run; ListItemClickListener posts it
 * to that view so it runs after layout.
 */
package com.obvemex.cluzee.ui.flowers;

import android.view.View;
import android.widget.ScrollView;

class ListScrollRunnable implements Runnable {
	final ListItemClickListener listItemClickListener;

	public void run() {
		scrollView.fullScroll(View.FOCUS_DOWN);
	}

	ListScrollRunnable(ListItemClickListener listItemClickListener, ScrollView scrollView) {
		this.listItemClickListener = listItemClickListener;
		this.scrollView = scrollView;
	}

	private final ScrollView scrollView;
}
