/*
 * Opens AstrologyActivity for a result from NewsActivity when the view is clicked.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Intent;
import android.view.View;

class OpenAstrologyClickListener implements View.OnClickListener
{
  final NewsActivity activity;

  OpenAstrologyClickListener(NewsActivity act)
  {
    this.activity = act;
  }

  public void onClick(View paramView)
  {
	  Intent intent = new Intent(paramView.getContext(),AstrologyActivity.class);
      // Request code 0 is what the activity receives with the returned result.
      activity.startActivityForResult(intent, 0);
  }
}
