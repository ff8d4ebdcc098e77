/*
 * Click handler that cancels the dialog it holds, so a cancel listener set on that dialog runs
 * before the dialog is dismissed.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;

class CarDialogCancelListener
  implements View.OnClickListener
{
  final ExpediaCarSearchActivity activity;
  private final Dialog dialog;

  CarDialogCancelListener(ExpediaCarSearchActivity paramExpediaCarSearchActivity, Dialog paramDialog)
  {
    this.activity = paramExpediaCarSearchActivity;
    this.dialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.cancel();
  }
}
