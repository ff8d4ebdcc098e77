/*
 * Dialog item listener that copies the tapped card type from its array into the cctype text view
 * of the owning activity.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.DialogInterface;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class CardTypeClickListener implements DialogInterface.OnClickListener
{
	private final CharSequence []cardTypes;
	final ExpediaCarConfirmActivity activity;
	
	CardTypeClickListener(ExpediaCarConfirmActivity activity,CharSequence[] cardTypes)
	{
		this.activity = activity;
		this.cardTypes = cardTypes;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		// which is the position of the tapped dialog item, so cardTypes must be in the same order
		// as the items the dialog shows.
		TextView tv = (TextView)activity.findViewById(R.id.cctype);
		tv.setText(cardTypes[which]);
			                
	}
}
