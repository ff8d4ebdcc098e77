/*
 * Supplies list rows for a list of ContactEntry objects, one row per entry at the same index, and
 * uses the position as the row id. getView builds a new row on every call: an entry with the
 * attribution flag gets a logo row, and any other entry gets a row showing its name and mobile
 * number.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ContactAdapter extends BaseAdapter implements View.OnClickListener {

	Context context;
	private List<ContactEntry> contacts;

	public ContactAdapter(Context context, List<ContactEntry> contacts) {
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

		ContactEntry entry = contacts.get(position);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both branches below replace this recycled view with a newly inflated row, so no row is
		// reused.
		View vi = convertView;

		// attribution row
		if (entry.attribution) {
			vi = inflater.inflate(R.layout.phone_row_attribution2, null);

			ImageView allmenus = ((ImageView) vi.findViewById(R.id.attrlogo));
			allmenus.setImageDrawable(context.getResources().getDrawable(
					R.drawable.api_download_color));

			// The handler is empty, so a tap on the logo runs no code of its own.
			allmenus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				}
			});
		} else {
			vi = inflater.inflate(R.layout.phone_row_theme1, null);

			TextView tvContact = ((TextView) vi.findViewById(R.id.tvContact));
			tvContact.setText(entry.getName());

			TextView tvMobile = ((TextView) vi.findViewById(R.id.tvMobile));
			tvMobile.setText(entry.getMobile());
		}

		return vi;
	}

	public void onClick(View view) {
	}
}
