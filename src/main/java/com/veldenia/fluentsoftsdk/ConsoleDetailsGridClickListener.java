/*
 * Grid tap handler that sends each tapped cell's position straight to console.openDetails, without
 * using the view or the row id.
 */
package com.veldenia.fluentsoftsdk;

import android.view.View;
import android.widget.AdapterView;

class ConsoleDetailsGridClickListener implements AdapterView.OnItemClickListener{
	final Console console;
	ConsoleDetailsGridClickListener (Console console)
	{
		this.console = console;
	}
	public void onItemClick(AdapterView<?> arg0, View arg1, int index,
    		long arg3) {
		console.openDetails(index);

        }
 }
