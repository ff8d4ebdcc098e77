/*
 * On click, builds and shows an alert with a fixed price disclaimer and a single OK button, taking
 * its context from the clicked view rather than from the stored activity.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.AlertDialog;
import android.view.View;

class DisclaimerClickListener2 implements View.OnClickListener {
	/**
	 * Constructor
	 */
	DisclaimerClickListener2(ExpediaCarBookActivity activity) {
		this.activity = activity;
		
	}
	/**
	 * Shows the price disclaimer.
	 * @param view The view that was clicked.
	 */
	@Override
	public void onClick(View view) {
		// The builder only creates the dialog; the title, message and button are then set on the
		// dialog itself before show is called.
		AlertDialog alertDialog = new AlertDialog.Builder(view.getContext()).create();
        alertDialog.setTitle("Disclaimer");
        alertDialog.setMessage("The Estimated Total Price includes the total of all known rates, taxes, fees, surcharges and applicable drop off charges that you must pay either by law or by local policy for the length of a particular car rental request. This price does not include optional services such as insurance waivers, special equipment, mileage charges, or gasoline etc. It also does not include extra day or hour charges that can result from a late return of the rental car. This price is provided so you can better estimate the total price you may pay to the rental car company for your car, but is not a guarantee of your total charges.");
	
       
        // The button's listener receives this click listener as its owner; the alert closes when
        // the button is pressed, as alert dialog buttons dismiss their dialog.
        alertDialog.setButton("OK", new DisclaimerOkListener(DisclaimerClickListener2.this));
        alertDialog.show();

	}
	private final ExpediaCarBookActivity activity;
}
