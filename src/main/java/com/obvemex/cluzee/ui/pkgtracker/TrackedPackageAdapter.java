/*
 * Turns a list of TrackedPackage items into rows that show each item's status in the R.id.status
 * view of list_item_package. Each row takes its item from the same list given to the ArrayAdapter
 * constructor, indexed by the row position.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

/**
 * class that extends ArrayAdapter
 */
class TrackedPackageAdapter extends ArrayAdapter<TrackedPackage> {
	final PackageTrackerActivity activity;
	
	private ArrayList<TrackedPackage> packages;

	public TrackedPackageAdapter(final PackageTrackerActivity activity, final Context context,
			int textViewResourceId,
			ArrayList packages) {
		super(context, textViewResourceId, packages);
		this.activity = activity;
		this.packages = packages;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as it is, and only a null convertView inflates a new layout,
		// with no parent view.
		if (v == null) {
			LayoutInflater vi = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = vi.inflate(R.layout.list_item_package, null);
		}
		TrackedPackage item = this.packages.get(position);
		// A null item, or a layout with no status view, leaves the row's text unchanged, so a
		// recycled row keeps the status it showed before.
		if (item != null) {
			TextView statusView = (TextView) v.findViewById(R.id.status);
			if (statusView != null) {
				statusView.setText(item.getStatus());
			}
		}
		return v;
	}
}
