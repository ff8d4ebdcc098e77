/*
 * Copies the label chosen in the order-confirmation activity's card-type list dialog into its
 * R.id.cctype TextView.
 */
package com.obvemex.cluzee.ui.flowers;

import android.content.DialogInterface;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class ConfirmCardTypeClickListener implements android.content.DialogInterface.OnClickListener {
	final FloristOneOrderConfirmActivity activity;

	public void onClick(DialogInterface dialog, int item) {
		TextView texted = (TextView) activity.findViewById(R.id.cctype);
		// item is the tapped entry's index, so cctypes must hold the same labels, in the same
		// order, as the dialog's list.
		texted.setText(cctypes[item]);
	}

	ConfirmCardTypeClickListener(FloristOneOrderConfirmActivity activity, CharSequence cctypes[]) {
		this.activity = activity;
		this.cctypes = cctypes;
	}

	private final CharSequence cctypes[];
}
