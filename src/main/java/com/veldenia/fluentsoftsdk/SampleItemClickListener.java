/*
 * On a list tap, records the position in the static Sample.sampleCount, toasts the tapped row's
 * text and opens Console1 for a result with request code 0.
 */
package com.veldenia.fluentsoftsdk;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

class SampleItemClickListener implements AdapterView.OnItemClickListener{
	final Sample sample;
	SampleItemClickListener (Sample sample) {
		this.sample=sample;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
		// The row view must be a TextView, because the toast below casts it.
		Sample.sampleCount = position;
          // Showing selected menu item
         Toast.makeText(sample.getApplicationContext(), ((TextView) view).getText()+" - ", Toast.LENGTH_SHORT).show();

         
  		final Intent intent = new Intent(view.getContext(), Console1.class);
  		sample.startActivityForResult(intent, 0);

	}
}
