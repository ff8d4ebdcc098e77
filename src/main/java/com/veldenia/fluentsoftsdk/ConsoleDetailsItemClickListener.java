/*
 * Forwards the tapped item's position to console.openDetails unchanged, ignoring the parent, view
 * and id arguments.
 */
package com.veldenia.fluentsoftsdk;

import android.view.View;
import android.widget.AdapterView;

class ConsoleDetailsItemClickListener implements AdapterView.OnItemClickListener{
	final Console console;
	ConsoleDetailsItemClickListener (Console console)
	{
		this.console = console;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

         console.openDetails(position);
   }
 }
