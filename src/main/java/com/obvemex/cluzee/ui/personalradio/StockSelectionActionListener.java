/*
 * Clears every selection in StockSelectionListActivity when the view is clicked.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.view.View;

class StockSelectionActionListener implements View.OnClickListener
{
  StockSelectionActionListener(StockSelectionListActivity act)
  {
    this.activity = act;
  }

  final StockSelectionListActivity activity;

  public void onClick(View paramView)
  {
    activity.uncheckAll();
  }
}
