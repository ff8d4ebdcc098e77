/*
 * Supplies a list view with one row per ContactEntry, showing the entry's name. The list view
 * calls getCount for the row total and getView for each visible row. getView fills the row's
 * tvContact text from the entry at that position.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.ui.ContactEntry;
import com.obvemex.cluzee.ui.R;

import java.util.List;

public class AirlineListAdapter extends BaseAdapter implements
		OnClickListener {
	private Context context;
	private List<ContactEntry> contacts;

	public AirlineListAdapter(Context context, List<ContactEntry> objects) {
		this.context = context;
		contacts = objects;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so the third row gets id 2.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactEntry row_pos = contacts.get(position);

		// A fresh airline_row is inflated only when the list view offers no recycled row.
		// Otherwise the old row is refilled.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.airline_row, null);
		}

		TextView wordTextView = (TextView) convertView
				.findViewById(R.id.tvContact);

		// The text is set on every call, so a recycled row never keeps the name of the entry it
		// showed before.
		wordTextView.setText(row_pos.getName());

		return convertView;
	}

	@Override
	public void onClick(View v) {
	}
}
