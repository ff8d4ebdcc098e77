/*
 * Click listener that hands each click to TipCalcActivity.addPerson, which bumps the head count
 * and refreshes the split.
 */
package com.obvemex.cluzee.ui.tipcalculator;

import android.view.View;

class AddPersonClickListener implements View.OnClickListener {
	final TipCalcActivity activity;
    
	AddPersonClickListener(TipCalcActivity context)
	{
		this.activity = context;
	}
	@Override
	public void onClick(View view) {
		activity.addPerson();
	}

}
