/*
 * On a tap, asks the held confirmation activity to show its managed dialog with id 3.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.view.View;

class CarConfirmDialogClickListener implements View.OnClickListener {

	final ExpediaCarConfirmActivity ecActivity;
	
	CarConfirmDialogClickListener(ExpediaCarConfirmActivity ecA){
		ecActivity = ecA;
	}
	
	@Override
	public void onClick(View view) {
		ecActivity.showDialog(3);
	}

}
