/*
 * Passes a drag-and-drop move in the channel-order list to the list's adapter, then redraws the
 * rows and has the activity recount them.
 */
package com.obvemex.cluzee.ui;

import android.widget.ListAdapter;

import com.ericharlow.DragNDrop.DragNDropAdapter;
import com.ericharlow.DragNDrop.DropListener;

class ChannelOrderDropListener implements DropListener {
	final ChannelOrderActivity activity;
	
	ChannelOrderDropListener(final ChannelOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onDrop(int from, int to) {
        ListAdapter adapter = activity.getListAdapter();
        // Only a DragNDropAdapter can reorder rows. With any other adapter the drop is ignored,
        // and nothing is redrawn or recounted.
        if (adapter instanceof DragNDropAdapter){
                ((DragNDropAdapter)adapter).onDrop(from, to);
                activity.getListView().invalidateViews();
                activity.countItems();
        }
    }
}
