/*
 * Any item tap calls console.showActionDialog with that item's position, and the view and id are
 * ignored.
 */
package com.veldenia.fluentsoftsdk;

import android.view.View;
import android.widget.AdapterView;

class ConsoleSelectClickListener implements AdapterView.OnItemClickListener{
	final Console_orig console;
	ConsoleSelectClickListener (Console_orig console)
	{
		this.console = console;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	  console.showActionDialog(position);
	   
	  }
 }
