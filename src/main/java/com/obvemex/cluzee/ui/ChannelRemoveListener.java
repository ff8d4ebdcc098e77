/*
 * Removes a dragged-out row from ChannelOrderActivity's list. When the list adapter is a
 * DragNDropAdapter, the row at the given position is dropped and the views are redrawn; with any
 * other adapter nothing happens.
 */
package com.obvemex.cluzee.ui;

import android.widget.ListAdapter;

import com.ericharlow.DragNDrop.DragNDropAdapter;
import com.ericharlow.DragNDrop.RemoveListener;

class ChannelRemoveListener implements RemoveListener 
{

	final ChannelOrderActivity activity;
	ChannelRemoveListener(ChannelOrderActivity aActivity)
	{
		activity = aActivity;
	}
	
	@Override
	public void onRemove(int which)
	{
		ListAdapter adapter = activity.getListAdapter();
		if (adapter instanceof DragNDropAdapter)
		{
			((DragNDropAdapter) adapter).onRemove(which);
			activity.getListView().invalidateViews();
		}
	}
}
