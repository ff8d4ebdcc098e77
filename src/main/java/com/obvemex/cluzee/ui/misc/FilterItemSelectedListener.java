/*
 * Reacts to a new selection in an adapter view by showing a long toast with the chosen item's
 * text; clearing the selection does nothing.
 */
package com.obvemex.cluzee.ui.misc;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.FilteringFinalActivity;

public class FilterItemSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final FilteringFinalActivity activity;
	public FilterItemSelectedListener (FilteringFinalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// A null item at pos would throw here.
		Toast.makeText(parent.getContext(), "Filter selection is: " + 
			    parent.getItemAtPosition(pos).toString(), 
			    Toast.LENGTH_LONG).show();		

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

}
