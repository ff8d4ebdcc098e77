/*
 * Shows a fresh alert each time the estimated-total label is tapped, built on the adapter's
 * context, with fixed disclaimer text and one OK button.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.AlertDialog;
import android.view.View;

class DisclaimerClickListener implements View.OnClickListener {

	final CarRentalAdapter caA;
	
	DisclaimerClickListener(CarRentalAdapter cra){
		caA = cra;
	}
	
	@Override
	public void onClick(View view) {
		// A new dialog is created on every tap; none is kept between clicks.
		AlertDialog alert = new AlertDialog.Builder(caA.context).create();
        alert.setTitle("Disclaimer");
        alert.setMessage("The Estimated Total Price includes the total of all known rates, taxes, fees, " +
        		"surcharges and applicable drop off charges that you must pay either by law or by local policy for the " +
        		"length of a particular car rental request. This price " +
        		"does not include optional services such as insurance waivers, special equipment, mileage charges, " +
        		"or gasoline etc. It also does not include extra day or hour charges " +
        		"that can result from a late return of the rental car. This price is provided so " +
        		"you can better estimate the total price you may pay to the rental " +
        		"car company for your car, but is not a guarantee of your total charges.");
        // The OK listener has an empty body; AlertDialog dismisses itself after a button click, so
        // that click alone closes the popup.
        alert.setButton("OK", new DisclaimerOkClickListener(this));
        alert.show();
	}

}
