/*
 * Opens the console's action dialog for the tapped row, passing the adapter position unchanged as
 * the index.
 */
package com.veldenia.fluentsoftsdk;

import android.view.View;
import android.widget.AdapterView;

class ConsoleRowClickListener implements AdapterView.OnItemClickListener{
	final Console_orig console;
	ConsoleRowClickListener (Console_orig console)
	{
		this.console = console;
	}
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        console.showActionDialog(position);
    }
 }
