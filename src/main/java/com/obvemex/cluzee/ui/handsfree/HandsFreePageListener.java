/*
 * Bridges PagedView events to the activity. Only page changes matter: each one moves the
 * indicator's active dot, and tracking start and stop are ignored.
 */
package com.obvemex.cluzee.ui.handsfree;

import greendroid.widget.PagedView;

class HandsFreePageListener implements PagedView.OnPagedViewChangeListener {
    final CluzeeHandsFreeActivity activity;
    HandsFreePageListener(CluzeeHandsFreeActivity activity) {
        this.activity = activity;
    }

   public void onStartTracking(PagedView pagedView) {
   }
    
   public void onStopTracking(PagedView pagedView) {
   }
    
   /**
    * previousPage is not needed, since the indicator only marks the new one.
    */
   public void onPageChanged(PagedView pagedView, int previousPage, int newPage) {
        activity.setActiveDot(newPage);
   }
}
