package com.obvemex.cluzee.ui.carconfirm;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows the city list of its dialog to the rows holding the text typed in the search box.
 */
class CitySearchWatcher implements TextWatcher {
	final CityListDialog dialog;
	CitySearchWatcher(CityListDialog dialog){
		this.dialog = dialog;
	}
	public void afterTextChanged(Editable s) {
	}
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// This filters on every keystroke. ArrayAdapter's filter works in the background, so the
		// list updates shortly afterwards.
		dialog.adapter.getFilter().filter(s);
	}
}
