/*
 * Opens StocksActivity for a result from NewsActivity when the view is clicked.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Intent;
import android.view.View;

class OpenStocksClickListener implements View.OnClickListener
{
  final NewsActivity activity;

  OpenStocksClickListener(NewsActivity act)
  {
    this.activity = act;
  }

  public void onClick(View paramView)
  {
	  Intent intent = new Intent(paramView.getContext(),StocksActivity.class);
      // The result returns to NewsActivity with request code 0.
      activity.startActivityForResult(intent, 0);
  }
}
