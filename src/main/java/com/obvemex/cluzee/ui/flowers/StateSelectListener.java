/*
 * Forwards a choice from a list dialog to the checkout activity: onClick takes the clicked
 * position i and passes states[i] to selectState. The array must be in the same order as the list
 * shown, and i must fall within its bounds, or the lookup throws.
 */
package com.obvemex.cluzee.ui.flowers;

import android.content.DialogInterface;

class StateSelectListener
  implements DialogInterface.OnClickListener
{

    final FloristOneCheckoutActivity checkoutActivity;
	private final String[] states;

    StateSelectListener(FloristOneCheckoutActivity checkoutActivity, String[] statesVal)
    {
        this.checkoutActivity = checkoutActivity;
        this.states=statesVal;
       
    }
    
    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
    	checkoutActivity.selectState(states[i]);
    }

}
