/*
 * Click handler for CustomAdapterExample that keeps the activity reference and does nothing when
 * clicked.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.view.View;

class ExampleNoOpClickListener implements View.OnClickListener
{
  ExampleNoOpClickListener(CustomAdapterExample example)
  {
    this.example = example;
  }

  final CustomAdapterExample example;

  public void onClick(View paramView) {}
}
