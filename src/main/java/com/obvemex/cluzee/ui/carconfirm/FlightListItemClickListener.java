/*
 * Row click handler that passes only the clicked position to openFlightDetail. The parent view,
 * row view and row id are ignored.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

class FlightListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ExpediaFlightListActivity activity;

  FlightListItemClickListener(ExpediaFlightListActivity paramExpediaFlightListActivity)
  {
    this.activity = paramExpediaFlightListActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.openFlightDetail(paramInt);
  }
}
