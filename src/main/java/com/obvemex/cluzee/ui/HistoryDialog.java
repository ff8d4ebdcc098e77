/*
 * Dialog for choosing a category. It offers two fixed options and a text field, and its OK button
 * passes the choice to the CategorySelectedListener given to the constructor and then closes. The
 * window is shifted 250 along y from its default placement. Long-pressed views get a one-entry
 * "Delete" context menu.
 */
package com.obvemex.cluzee.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class HistoryDialog extends Dialog 
{
	
	
	String firstOption = "";
	String secondOption = "";
	
	CategorySelectedListener	callback;
	
    ImageRowAdapter list = null;
	TextRowAdapter adapter = null;
	
	public HistoryDialog(Context context, String option1, String option2, CategorySelectedListener aCallback)
	{
		super(context);
		
		firstOption = option1;
		secondOption = option2;
		
		callback = aCallback;
		
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.x = 0;
        lp.y = 250;
	
	    getWindow().setAttributes(lp);
	    
		// The title must be turned off before setContentView, because Android rejects window
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.customhistorydialog1);
		
		Button okBtn = (Button) this.findViewById(R.id.okbtn);
    	
		// OkClickListener reads option1, option2 and categoryEditText from this layout, so
		// customhistorydialog1 must contain those views.
		okBtn.setOnClickListener(new OkClickListener(HistoryDialog.this));
		
	}
	
	// /////////////// Add context menu
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		boolean handled = false;
		if (item.getTitle() == "Delete")
		{
			handled = true;
		
		}
		return handled;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo)
	{
		super.onCreateContextMenu(menu, view, menuInfo);
		menu.setHeaderTitle("Context Menu");
		// The single menu item uses the pressed view's id as its item id.
		menu.add(0, view.getId(), 0, "Delete");
	}
}
