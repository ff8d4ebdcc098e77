/*
 * Adapter for the flower list: the thumbnail path array fixes how many rows exist, while the
 * parallel FlowerItem list supplies each row's name and price. Rows are inflated from
 * R.layout.flowerrow only when no recycled view is passed in, and each row's image view is handed
 * to imageLoader's a along with the path for that position.
 */
package com.obvemex.cluzee.ui.flowers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

public class FlowerListAdapter extends BaseAdapter {

	private Activity activity;
	private String[] categoryNames;
	private static LayoutInflater inflater = null;
	public com.fedorvlasov.lazylist.b imageLoader;
	private ArrayList<FlowerItem> flowers;

	public FlowerListAdapter(Activity a, String[] colorNames,
			ArrayList<FlowerItem> flowerList) {
		activity = a;
		categoryNames = colorNames;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new com.fedorvlasov.lazylist.b(activity.getApplicationContext());
		flowers = flowerList;
	}

	public int getCount() {
		// The count comes from the path array, not from flowers, so flowers must hold at least
		// this many items or getView fails on get.
		return categoryNames.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.flowerrow, null);
		}

		// A null entry leaves the row untouched, so a recycled view keeps the text and image of
		// the row it last showed.
		FlowerItem flower = flowers.get(position);

		if (flower != null) {
			TextView top_text = (TextView) vi.findViewById(R.id.toptext);
			TextView bottom_text = (TextView) vi.findViewById(R.id.bottomtext);

			if (top_text != null) {
				top_text.setText(flower.getName());
			}

			if (bottom_text != null) {
				bottom_text.setText(flower.getPrice());
			}

			ImageView thumb_image = (ImageView) vi.findViewById(R.id.image);
			imageLoader.a(categoryNames[position], activity,
					thumb_image);
		}

		return vi;
	}
}
