/*
 * Click handler for DealsAdsActivity that keeps a reference to the activity and does nothing on
 * click.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.view.View;

class DealsNoOpClickListener implements View.OnClickListener
{
  DealsNoOpClickListener(DealsAdsActivity act)
  {
    this.activity = act;
  }

  final DealsAdsActivity activity;

  public void onClick(View paramView) {}
}
