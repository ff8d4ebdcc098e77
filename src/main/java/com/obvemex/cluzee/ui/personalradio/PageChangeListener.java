/*
 * Passes page changes from a PagedView on to CluzeePagedViewActivity; the start and stop tracking
 * events are ignored.
 */
package com.obvemex.cluzee.ui.personalradio;

import greendroid.widget.PagedView;

class PageChangeListener implements PagedView.OnPagedViewChangeListener
{
  final CluzeePagedViewActivity activity;

  PageChangeListener( CluzeePagedViewActivity activity)
  {
    this.activity = activity;
  }


  @Override
  public void onStartTracking(PagedView pagedView) {
  }

  @Override
  public void onStopTracking(PagedView pagedView) {
  }

  @Override
  public void onPageChanged(PagedView pagedView, final int previousPage, final int newPage) {
    // Only the new page index is forwarded; the previous page is dropped.
    activity.onPageChanged(newPage);
  }

}
