/*
 * Serves three fixed layouts as the pages of a paged view, in the order of PAGES. Each page is
 * inflated fresh on every getView call, and convertView is ignored. The item for a position is its
 * layout id, and the item id is the position.
 */
package com.obvemex.cluzee.ui.handsfree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvemex.cluzee.ui.R;

import greendroid.widget.PagedAdapter;

/**
 * The three hands-free launcher pages; their buttons call the launch* methods of the activity
 * that inflates them.
 */
public class HandsFreePagerAdapter extends PagedAdapter {

	static final int[] PAGES = { R.layout.handsfree_page1, R.layout.handsfree_page2,
			R.layout.handsfree_page3 };

	final Context context;

	public HandsFreePagerAdapter(Context context) {
		this.context = context;
	}

	public int getCount() {
		return PAGES.length;
	}

	public Object getItem(int position) {
		return PAGES[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// attachToRoot is false: the parent only supplies layout params and the pager adds the
		// view itself.
		return LayoutInflater.from(context).inflate(PAGES[position], parent, false);
	}
}
