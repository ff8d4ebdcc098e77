/*
 * Adapts a list of FoodItem objects to list rows, each showing the item's contact and mobile text
 * in two TextViews. Count, item and id all come straight from the list, and an item's id is its
 * position. The list reference is stored as given, so edits made to that list show after
 * notifyDataSetChanged.
 */
package com.obvemex.cluzee.ui.php;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.List;

public class ContactAdapter extends BaseAdapter implements View.OnClickListener {

	/** The Context. */
	private Context context;

	/** The items. */
	private List<FoodItem> items;

	/**
	 * Instantiates a new contact adapter.
	 * 
	 * @param context
	 *            the context
	 * @param items
	 *            the items
	 */
	public ContactAdapter(final Context context, final List<FoodItem> items) {
		this.context = context;
		this.items = items;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// An empty list gives zero rows.
		return items.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(final int position) {
		// Because the id is the position, ids shift when items are inserted or removed ahead of a
		// row.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		final FoodItem entry = items.get(position);

		final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is not reused; no parent is passed
		// to inflate.
		final View row = mInflater.inflate(R.layout.phone_row_theme_php, null);

		final TextView tvContact = (TextView) row.findViewById(R.id.tvContact);
		final TextView tvMobile = (TextView) row.findViewById(R.id.tvMobile);

		tvContact.setText(entry.getContact());
		tvMobile.setText(entry.getMobile());
		return row;
	}

	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {

	}
}
