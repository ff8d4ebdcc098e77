/*
 * On a tap, asks the held car search activity to show its airport dialog; nothing else happens
 * here.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class CarSearchClickListener implements View.OnClickListener {

	final ExpediaCarSearchActivity csActivity;
	
	CarSearchClickListener(ExpediaCarSearchActivity csA){
		csActivity = csA;
	}
	
	@Override
	public void onClick(View view) {
		csActivity.showAirportDialog();
	}

}
