package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

class OkClickListener implements android.view.View.OnClickListener 
{
	final HistoryDialog dialog;
	
	OkClickListener(HistoryDialog historyDialog)
	{
		dialog = historyDialog;
	}

	@Override
	public void onClick(View v) 
	{
		RadioButton rb1 = (RadioButton) dialog.findViewById(R.id.option1);
		RadioButton rb2 = (RadioButton) dialog.findViewById(R.id.option2);
		
		EditText et = (EditText) dialog.findViewById(R.id.categoryEditText);

		// The first radio button wins over the second, and both win over the typed text. Text is
		// sent only when StringUtils.isNotBlank accepts it. The dialog closes even when nothing is chosen.
		if(rb1.isChecked())
		{
			dialog.callback.onCategorySelected(dialog.firstOption);
		} else if(rb2.isChecked()) 
		{
			dialog.callback.onCategorySelected(dialog.secondOption);
		} else if(et.getText().toString() != null && org.apache.commons.lang3.StringUtils.isNotBlank(et.getText().toString())) 
		{
			dialog.callback.onCategorySelected(et.getText().toString());			
		}
		dialog.dismiss();
	}  

}
