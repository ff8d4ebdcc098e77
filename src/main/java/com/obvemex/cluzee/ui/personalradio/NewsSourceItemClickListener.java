package com.obvemex.cluzee.ui.personalradio;

import java.util.Map;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Shows a toast with the title of the tapped entry.
 */
class NewsSourceItemClickListener implements AdapterView.OnItemClickListener
{
  final NewsSourceSelectionActivity1 activity;

  NewsSourceItemClickListener(NewsSourceSelectionActivity1 act)
  {
    this.activity = act;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The item at the tapped position comes from the adapter; only entry rows hold a "title" key.
    // A duration of 0 is the short toast length.
    Object item = paramAdapterView.getItemAtPosition(paramInt);
    if (item instanceof Map)
      Toast.makeText(activity.getApplicationContext(), " You selected " + ((Map<?, ?>) item).get("title"), 0).show();
  }
}
