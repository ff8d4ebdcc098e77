/*
 * Row taps open details, since onItemClick hands the position to console.openDetails and ignores
 * the other three arguments.
 */
package com.veldenia.fluentsoftsdk;

import android.view.View;
import android.widget.AdapterView;

class ConsoleDetailsRowClickListener implements AdapterView.OnItemClickListener{
	final Console console;
	ConsoleDetailsRowClickListener (Console console)
	{
		this.console = console;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

         console.openDetails(position);
   }
 }
