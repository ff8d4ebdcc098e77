package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

/**
 * Despite the name, this button opens the dialog for the target currency.
 */
class ClearButtonListener implements View.OnClickListener {
	ClearButtonListener(CurrencyConverterActivity activity) {
		this.activity = activity;
	}
	/**
	 * Called when the view is clicked.
	 * @param view The view that was clicked.
	 */
	@Override
	public void onClick(View view){
		
	
		activity.showToCurrencyDialog();
	}
	
	private final CurrencyConverterActivity activity;
}
