/*
 * Dialog item handler that copies the option at the tapped index into the cctype text view on the
 * order confirm screen, so the options array must follow the dialog's item order.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.content.DialogInterface;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class CardTypeSelectListener implements DialogInterface.OnClickListener {

	final APROrderConfirmActivity activity;
	private final CharSequence[] options;

	CardTypeSelectListener(APROrderConfirmActivity activity,
			CharSequence[] options) {
		this.activity = activity;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		((TextView) activity.findViewById(R.id.cctype)).setText(options[which]);
	}
}
