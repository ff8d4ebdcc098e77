/*
 * Dialog click listener whose onClick does nothing, so a button using it gets only the dialog's
 * own default handling; it holds a reference to the checkout activity it was created for.
 */
package com.obvemex.cluzee.ui.flowers;

import android.content.DialogInterface;

class NoopDialogListener
  implements DialogInterface.OnClickListener
{

	final FloristOneCheckoutActivity checkoutActivity;

    NoopDialogListener(FloristOneCheckoutActivity checkoutActivity)
    {
        this.checkoutActivity=checkoutActivity;
        
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    }



}
