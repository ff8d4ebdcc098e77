/*
 * Handles the form tab's Login button click by writing one debug log line and doing nothing else.
 */
package com.obvemex.cluzee.ui.misc;

import android.util.Log;
import android.view.View;

class FormButtonClickListener implements View.OnClickListener {
	final FormTabContentFactory factory;
	
	FormButtonClickListener(FormTabContentFactory factory) {
		this.factory = factory;
	}
	
	@Override
	public void onClick(View v) {
		Log.d("dyntabs.example", "_createForm click but");
	}		
}
