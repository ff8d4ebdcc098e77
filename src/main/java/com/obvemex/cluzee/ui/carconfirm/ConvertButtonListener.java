package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

/**
 * Despite the name, this button only opens the dialog for the source currency.
 */
class ConvertButtonListener implements View.OnClickListener {
	ConvertButtonListener(CurrencyConverterActivity activity) {
		this.activity = activity;
	}
	/**
	 * Called when the view is clicked.
	 * @param view The view that was clicked.
	 */
	@Override
	public void onClick(View view){
		
	
		activity.showFromCurrencyDialog();
		
		
		
		
	}
	
	private final CurrencyConverterActivity activity;
}
