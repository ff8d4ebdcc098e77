/*
 * Opens NewsActivity for a result from CustomAdapterExample when the view is clicked.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Intent;
import android.view.View;

class OpenNewsClickListener implements View.OnClickListener
{
  final CustomAdapterExample example;

  OpenNewsClickListener(CustomAdapterExample example)
  {
    this.example = example;
  }

  public void onClick(View paramView)
  {
	  Intent intent = new Intent(paramView.getContext(),NewsActivity.class);
      // The result returns to CustomAdapterExample with request code 0.
      example.startActivityForResult(intent, 0);
  }
}
