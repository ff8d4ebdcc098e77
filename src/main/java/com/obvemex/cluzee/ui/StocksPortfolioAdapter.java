/*
 * Shows a list of NewsItem2 entries as stock rows, each with a title, a description and a delete
 * icon. getView reuses recycled rows, tags the icon with its row position, and attaches a
 * StocksDeleteListener that reads the tag back, so removal goes through the activity.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.personalradio.NewsItem2;
import com.obvemex.cluzee.ui.personalradio.StocksPortfolioActivity;

import java.util.List;

public class StocksPortfolioAdapter extends BaseAdapter implements
		View.OnClickListener {

	int position;
	StocksPortfolioActivity activity;
	private List<NewsItem2> stocks;

	public StocksPortfolioAdapter(StocksPortfolioActivity activity,
			List<NewsItem2> stocks) {
		this.activity = activity;
		this.stocks = stocks;

	}

	public int getCount() {
		return stocks.size();
	}

	public Object getItem(int position) {
		return stocks.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// This field is overwritten on every getView call and so holds only the last position
		// drawn; the tag set below is the only per-row copy of the position.
		this.position = position;
		NewsItem2 entry = stocks.get(position);

		// layout inflation only if convertView is null
		View vi = convertView;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.phone_row_stocks, null);
		}

		TextView tvContact = ((TextView) vi.findViewById(R.id.tvContact));
		tvContact.setText(entry.getTitle());

		TextView tvMobile = ((TextView) vi.findViewById(R.id.tvMobile));
		tvMobile.setText(entry.getDescription());

		// the tag carries the row position for the delete listener
		ImageView deleteicon = ((ImageView) vi.findViewById(R.id.deleteicon));
		deleteicon.setTag(this.position);

		// A new listener object is created on every call, recycled rows included.
		deleteicon.setOnClickListener(new StocksDeleteListener(this));
		return vi;
	}

	public void onClick(View view) {

		// get the relevant ContactEntry
		ContactEntry entry = (ContactEntry) view.getTag();
		stocks.remove(entry);
		notifyDataSetChanged();
		
	}
}
