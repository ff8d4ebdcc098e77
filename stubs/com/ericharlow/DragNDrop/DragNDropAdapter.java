/*
 * Stand-in for Eric Harlow's DragNDrop sample list: the adapter of text rows (the first layout,
 * its text in the first id) that moves a row on a drop and takes it out on a remove.
 */
package com.ericharlow.DragNDrop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class DragNDropAdapter extends BaseAdapter implements RemoveListener, DropListener {

	final LayoutInflater inflater;
	final int[] layouts;
	final int[] ids;
	final ArrayList<String> content;

	public DragNDropAdapter(Context context, int[] itemLayouts, int[] itemIDs, ArrayList<String> content) {
		this.inflater = LayoutInflater.from(context);
		this.layouts = itemLayouts;
		this.ids = itemIDs;
		this.content = content;
	}

	public int getCount() {
		return content.size();
	}

	public String getItem(int position) {
		return content.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView : inflater.inflate(layouts[0], parent, false);
		((TextView) row.findViewById(ids[0])).setText(content.get(position));
		return row;
	}

	public void onRemove(int which) {
		if (which >= 0 && which < content.size()) {
			content.remove(which);
		}
	}

	public void onDrop(int from, int to) {
		content.add(to, content.remove(from));
	}
}
