/*
 * Item-click listener that passes the tapped position to the held Console_orig's showActionDialog,
 * ignoring the view and row id.
 */
package com.veldenia.fluentsoftsdk;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final Console_orig console;

    GridItemClickListener(Console_orig console) {
        this.console = console;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int index, long paramLong) {
       	
       	console.showActionDialog(index);
    }
}
