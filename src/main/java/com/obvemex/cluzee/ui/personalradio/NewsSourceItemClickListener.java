package com.obvemex.cluzee.ui.personalradio;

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
    // The entry at the tapped position must exist and hold a "title" key. A duration of 0 is the
    // short toast length.
    Toast.makeText(activity.getApplicationContext(), " You selected " + activity.entries.get(paramInt).get("title"), 0).show();
  }
}
