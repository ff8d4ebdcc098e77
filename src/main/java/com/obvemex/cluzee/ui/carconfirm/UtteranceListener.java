package com.obvemex.cluzee.ui.carconfirm;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the airline list of the dialog by the text typed into its search box.
 */
class UtteranceListener implements TextWatcher {

	/**
	 * Holds the dialog whose adapter is filtered.
	 */
	final AirlineSelectDialog dialog;

	UtteranceListener(AirlineSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		// Runs on every change, so the list always matches the whole current text.
		dialog.adapter.getFilter().filter(arg0);
	}
}
