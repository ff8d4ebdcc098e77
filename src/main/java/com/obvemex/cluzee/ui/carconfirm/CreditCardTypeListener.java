/*
 * Dialog item handler that copies the entry at the clicked index of its character sequences into
 * the text view with id cctype in the flight detail activity. It looks that view up again on every
 * click.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class CreditCardTypeListener
  implements DialogInterface.OnClickListener
{
  final ExpediaFlightDetailActivity activity;
  private final CharSequence[] sequences;

  CreditCardTypeListener(ExpediaFlightDetailActivity paramExpediaFlightDetailActivity, CharSequence[] paramArrayOfCharSequence)
  {
    this.activity = paramExpediaFlightDetailActivity;
    this.sequences = paramArrayOfCharSequence;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    ((TextView)this.activity.findViewById(R.id.cctype)).setText(this.sequences[paramInt]);
  }
}
