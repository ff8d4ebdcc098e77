/*
 * Shows the search-type choices from ContactEntry items, with an icon chosen by position and two
 * text lines per row. getView reuses a recycled row when given one, and otherwise inflates
 * phone_row_image1. onClick removes the tagged entry and refreshes the list.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.R;

import java.util.List;

public class SearchTypeAdapter extends BaseAdapter implements
		OnClickListener {

	/**
	 * Shared with the caller, so a removal in onClick is visible in the caller's list.
	 */
	private List<ContactEntry> items;

	private Context context;

	public SearchTypeAdapter(Context context,
			List<ContactEntry> items) {
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContactEntry contact = (ContactEntry) items.get(position);

		View v = convertView;

		if (v == null) {
			LayoutInflater li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = li.inflate(R.layout.phone_row_image1, null);
		}
		ImageView ivContact = (ImageView) v
				.findViewById(R.id.icon);
		// This default is the same as position 0's icon and is set first so recycled rows are
		// reset. Rows from 3 on keep it, so position 0 and any row past 2 look alike.
		ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.searchbyname));
		if (position == 0) {
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.searchbyname));
		} else if (position == 1) {
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.searchbyphone));
		} else if (position == 2) {
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.searchbyaddr));
		} 

		TextView tvName = (TextView) v.findViewById(R.id.tvContact);
		tvName.setText(contact.getName());
		TextView tvMail = (TextView) v.findViewById(R.id.tvMobile);
		// The second line comes from the entry's phone field.
		tvMail.setText(contact.getPhone());
		
		return v;
	}

	public void onClick(View v) {
		ContactEntry contact = (ContactEntry) v.getTag();
		// Removes the first entry equal to the tag, if any, then triggers a redraw.
		items.remove(contact);
		notifyDataSetChanged();
	}

}
