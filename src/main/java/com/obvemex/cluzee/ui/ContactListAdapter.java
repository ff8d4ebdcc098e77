/*
 * Backs a plain text list of ContactEntry items using the phone_row2 layout, with no icon. getView
 * reuses convertView when present and fills in the name and phone values. onClick drops the entry
 * tagged on a clicked view and refreshes the list.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.R;

import java.util.List;

public class ContactListAdapter extends BaseAdapter implements
		OnClickListener {

	/**
	 * Held by reference, so a removal in onClick also shrinks the caller's list, and getCount
	 * follows it.
	 */
	private List<ContactEntry> contacts;

	private Context context;

	public ContactListAdapter(Context context,
			List<ContactEntry> contacts) {
		this.context = context;
		this.contacts = contacts;
	}

	public int getCount() {
		return contacts.size();
	}

	public Object getItem(int position) {
		return contacts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContactEntry contact = (ContactEntry) contacts.get(position);

		View v = convertView;

		if (v == null) {

			LayoutInflater li = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = li.inflate(R.layout.phone_row2, null);

		}
		TextView tvName = (TextView) v.findViewById(R.id.tvContact);
		tvName.setText(contact.getName());
		// The phone value goes into the view with id tvMail.
		TextView tvMail = (TextView) v.findViewById(R.id.tvMail);
		tvMail.setText(contact.getPhone());

		return v;
	}

	public void onClick(View v) {
		ContactEntry contact = (ContactEntry) v.getTag();
		contacts.remove(contact);
		notifyDataSetChanged();
	}

}
