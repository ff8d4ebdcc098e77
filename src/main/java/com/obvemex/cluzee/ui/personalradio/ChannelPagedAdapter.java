/*
 * Serves channel names as pages, reading the activity's channel fields afresh on each call, so the
 * page count follows whatever those fields hold at that moment.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import greendroid.widget.PagedAdapter;

/**
 * One page per radio channel: the channels chosen in the settings, or else all of them.
 */
class ChannelPagedAdapter extends PagedAdapter {

	final Context context;
	final CluzeePagedViewActivity activity;

	ChannelPagedAdapter(Context context, CluzeePagedViewActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	/**
	 * With no chosen names the comma text is split, so "News,Stocks" gives two pages.
	 */
	String[] channels() {
		return activity.channelNames.isEmpty() ? activity.channelNamesText.split(",")
				: activity.channelNames.toArray(new String[0]);
	}

	public int getCount() {
		return channels().length;
	}

	public Object getItem(int position) {
		return channels()[position];
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a new text page on every call and never reuses convertView.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView page = new TextView(context);
		page.setText(channels()[position]);
		return page;
	}
}
