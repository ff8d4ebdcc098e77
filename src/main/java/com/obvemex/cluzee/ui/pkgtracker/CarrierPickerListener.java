/*
 * Handles a pick in the carrier chooser dialog. It copies the chosen label from the carriers array
 * into the carrier field, shows a matching logo and then dismisses the dialog.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ImageView;

import com.obvemex.cluzee.ui.R;

class CarrierPickerListener implements DialogInterface.OnClickListener {
	final PackageTrackerActivity activity;
	private final CharSequence[] carriers;
	
	CarrierPickerListener(final PackageTrackerActivity activity, final CharSequence[] carriers) {
		this.activity = activity;
		this.carriers = carriers;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		((EditText) activity.findViewById(R.id.carrier)).setText(carriers[which]);
		// Change the carrier image depending on which one is selected.
		final ImageView carrierImage = (ImageView) activity.findViewById(R.id.carrierimg);
		// Indexes 0, 1 and 2 each map to one logo, so the carriers array must list its carriers in
		// that same order. Any higher index leaves the previous image in place.
		if (which == 0) {
			carrierImage.setImageResource(R.drawable.usps);
		} else if (which == 1) {
			carrierImage.setImageResource(R.drawable.ups4);

		} else if (which == 2) {
			carrierImage.setImageResource(R.drawable.fedex);
		}
		dialog.dismiss();
	}
}
