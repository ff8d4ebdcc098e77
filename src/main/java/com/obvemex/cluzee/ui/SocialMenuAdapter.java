/*
 * Backs a social menu list of ContactEntry items, showing a position-based icon with a name and a
 * second line per row. getView reuses convertView or inflates phone_row_image1 when none is given.
 * onClick removes the entry tagged on a clicked view and redraws the list.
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

public class SocialMenuAdapter extends BaseAdapter implements
		OnClickListener {

	/**
	 * The caller's list itself, so a removal in onClick also changes it.
	 */
	private List<ContactEntry> items;

	private Context context;

	public SocialMenuAdapter(Context context,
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
		// Default icon, reset on every bind so a recycled row loses its old icon; rows from 3 on
		// keep it.
		ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.open3));
		if (position == 0) {
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.facebook3));
		} else if (position == 1) {
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.friends3));
		} else if (position == 2) {
			ivContact.setImageDrawable(context.getResources().getDrawable(R.drawable.peoplesearch3));
		}

		TextView tvName = (TextView) v.findViewById(R.id.tvContact);
		tvName.setText(contact.getName());
		TextView tvMail = (TextView) v.findViewById(R.id.tvMobile);
		// The second line shows the entry's phone field.
		tvMail.setText(contact.getPhone());
		
		return v;
	}

	public void onClick(View v) {
		ContactEntry contact = (ContactEntry) v.getTag();
		// An entry is removed only if it equals the tag; the list is redrawn either way.
		items.remove(contact);
		notifyDataSetChanged();
	}

}
