/*
 * Keeps Console_car in step with a PagedView: each page change passes the new page index to
 * setActiveDot, while tracking start and stop are ignored.
 */
package com.veldenia.fluentsoftsdk;

import greendroid.widget.PagedView;
import greendroid.widget.PagedView.OnPagedViewChangeListener;

//page setting event handler
class PagedViewChangeListener implements OnPagedViewChangeListener {
	final Console_car console;

	PagedViewChangeListener(Console_car console) {
		this.console = console;
	}

	public void onStartTracking(PagedView pagedView) {
	}

	public void onStopTracking(PagedView pagedView) {
	}

	public void onPageChanged(PagedView pagedView, int previousPage,
			int newPage) {
		console.setActiveDot(newPage);
	}
	}
