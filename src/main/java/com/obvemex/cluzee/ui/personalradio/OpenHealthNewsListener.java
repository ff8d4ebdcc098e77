/*
 * Opens HealthNewsActivity for a result from DealsAdsActivity when clicked, building the intent
 * from the clicked view's context.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Intent;
import android.view.View;

import com.obvemex.cluzee.ui.php.HealthNewsActivity;

class OpenHealthNewsListener implements View.OnClickListener
{
  final DealsAdsActivity activity;

  OpenHealthNewsListener(DealsAdsActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View paramView)
  {
	  Intent intent = new Intent(paramView.getContext(),HealthNewsActivity.class);
      // The result comes back to DealsAdsActivity with request code 0.
      activity.startActivityForResult(intent, 0);
      
  }
}
