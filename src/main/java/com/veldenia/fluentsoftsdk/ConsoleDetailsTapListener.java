/*
 * Passes each tapped position to console.openDetails, and the same listener instance can serve any
 * AdapterView.
 */
package com.veldenia.fluentsoftsdk;

import android.view.View;
import android.widget.AdapterView;

class ConsoleDetailsTapListener implements AdapterView.OnItemClickListener{
	final Console console;
	ConsoleDetailsTapListener (Console console)
	{
		this.console = console;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

         console.openDetails(position);
   }
 }
