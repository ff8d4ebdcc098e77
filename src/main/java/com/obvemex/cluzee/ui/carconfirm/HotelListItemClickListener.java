/*
 * Row click handler that passes only the clicked position to openHotelDetails. The parent view,
 * row view and row id are ignored.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;
import android.widget.AdapterView;

class HotelListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ExpediaHotelListActivity activity;

  HotelListItemClickListener(ExpediaHotelListActivity paramExpediaHotelListActivity)
  {
    this.activity = paramExpediaHotelListActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.openHotelDetails(paramInt);
  }
}
