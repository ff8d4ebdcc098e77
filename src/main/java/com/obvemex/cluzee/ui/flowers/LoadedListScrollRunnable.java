/*
 * Scrolls the product dialog's ScrollView to its bottom when run; LoadedListItemClickListener
 * posts it to that view so it runs after layout.
 */
package com.obvemex.cluzee.ui.flowers;

import android.view.View;
import android.widget.ScrollView;

class LoadedListScrollRunnable implements Runnable {
	final LoadedListItemClickListener loadedListItemClickListener;

	public void run() {
		scrollView.fullScroll(View.FOCUS_DOWN);
	}

	LoadedListScrollRunnable(LoadedListItemClickListener loadedListItemClickListener,
			ScrollView scrollView) {
		this.loadedListItemClickListener = loadedListItemClickListener;
		this.scrollView = scrollView;
	}

	private final ScrollView scrollView;
}
