package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;

/**
 * names and values are parallel arrays indexed by which, so they must be the same length.
 */
class CurrencyToSelectListener implements DialogInterface.OnClickListener {
	
	CurrencyToSelectListener(CurrencyConverterActivity activity, String[] names, final CharSequence[] phones) {
		this.activity  = activity;
		this.names = names;		
		this.values = phones;
	}
	/**
	 * Called when the user selects an option from the dialog.
	 * @param dialog The dialog that called this
	 * @param which The given button in the dialog was clicked.
	 */
	public void onClick(DialogInterface dialog, int which) {
	
		activity.setPhoneText(names[which]);
		// The value, not the displayed name, becomes the target currency.
		activity.defaultToCurrency = values[which].toString();
		
		
		
	}
	private final String[] names;
	private final CharSequence[] values;
	
	private final CurrencyConverterActivity activity;
}
