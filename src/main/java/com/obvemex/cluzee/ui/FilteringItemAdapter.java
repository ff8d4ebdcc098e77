/*
 * Array adapter for FilteringFinalActivity that inflates list_item_filtering rows, or reuses
 * convertView, and writes a LabelHolder's text into each row's title. The row count comes from
 * objects, passed to ArrayAdapter, while the text is read from crits at the same position.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

class FilteringItemAdapter extends ArrayAdapter<LabelHolder> 
{
	private final LabelHolder[] items;
	final FilteringFinalActivity activity;


	FilteringItemAdapter(FilteringFinalActivity aActivity, Context context, int textViewResourceId,
			LabelHolder[] objects, LabelHolder[] crits)
	{
		super(context, textViewResourceId, objects);
		activity = aActivity;
		// crits needs at least as many entries as objects, since getView looks up every shown
		// position in it.
		items = crits;
	}


	private LinearLayout createRow(ViewGroup parent)
	{
		LayoutInflater layoutInflater = activity.getLayoutInflater();
		LinearLayout linearLayout =
				(LinearLayout) layoutInflater.inflate(R.layout.list_item_filtering, parent, false);
		return linearLayout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LinearLayout linearLayout = null;
		if (convertView != null)
		{
			linearLayout = (LinearLayout) convertView;
		} else
		{
			linearLayout = createRow(parent);
		}

		TextView textView = (TextView) linearLayout.findViewById(R.id.list_item_title);

		// The title is set on every call, so reused rows show the label for their current
		// position.
		textView.setText(items[position].getText());
		return linearLayout;
	}
}
