package com.obvemex.cluzee.ui.misc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

/**
 * Toasts the selected item's string form; clearing the selection does nothing.
 */
public class FilterItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final FilteringActivity activity;
	public FilterItemSelectedListener (FilteringActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		Toast.makeText(parent.getContext(), "Filter selection is: " + 
			    parent.getItemAtPosition(pos).toString(), 
			    Toast.LENGTH_LONG).show();		

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
