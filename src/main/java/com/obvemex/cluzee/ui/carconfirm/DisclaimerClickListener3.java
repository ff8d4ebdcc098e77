/*
 * Click listener that opens an alert holding the estimated total price disclaimer. Its single OK
 * button gets a listener that does nothing, so tapping OK only dismisses the dialog.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.AlertDialog;
import android.view.View;

class DisclaimerClickListener3 implements View.OnClickListener 
{
	final ExpediaCarConfirmActivity activity;
	
	DisclaimerClickListener3(ExpediaCarConfirmActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v) 
	{
		// A new dialog is built from the clicked view's context on every click, so repeated taps
		// open separate dialogs.
		AlertDialog theAlertDialog = new AlertDialog.Builder(v.getContext()).create();
    	theAlertDialog.setTitle("Disclaimer");
    	theAlertDialog.setMessage("The Estimated Total Price includes the total of all known rates, taxes, fees, surcharges and applicable drop off charges that you must pay either by law or by local policy for the length of a particular car rental request. This price does not include optional services such as insurance waivers, special equipment, mileage charges, or gasoline etc. It also does not include extra day or hour charges that can result from a late return of the rental car. This price is provided so you can better estimate the total price you may pay to the rental car company for your car, but is not a guarantee of your total charges.");
        // AlertDialog closes itself when this button is tapped, after the listener has run.
        theAlertDialog.setButton("OK", new DisclaimerOkClickListener2(this));
	    theAlertDialog.show();	  
    	
        
	}
}
