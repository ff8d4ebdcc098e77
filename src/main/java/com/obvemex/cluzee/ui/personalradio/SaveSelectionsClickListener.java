/*
 * Saves the current selections of StockSelectionListActivity when clicked, then confirms with a
 * short toast.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.view.View;
import android.widget.Toast;

class SaveSelectionsClickListener implements View.OnClickListener
{
  final StockSelectionListActivity activity;

  SaveSelectionsClickListener(StockSelectionListActivity act)
  {
    this.activity = act;
  }

  public void onClick(View paramView)
  {
    // The save runs before the toast; if it throws, no confirmation is shown.
    activity.saveChecked();
    Toast.makeText(activity.getApplicationContext(), " Selections saved successfully", 0).show();
  }
}
