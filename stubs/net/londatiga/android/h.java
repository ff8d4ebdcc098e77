/*
 * Stand-in for the QuickAction library's (renamed) list adapter: one row per text, with the
 * library's "more" icon (R.id.i_more) at its end.
 */
package net.londatiga.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class h extends BaseAdapter {

	private final Context context;
	private String[] data = new String[0];

	public h(Context context) {
		this.context = context;
	}

	public void a(String[] data) {
		this.data = data;
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = new LinearLayout(context);
		TextView text = new TextView(context);
		text.setText(data[position]);
		row.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		ImageView more = new ImageView(context);
		more.setId(R.id.i_more);
		more.setImageResource(R.drawable.ic_list_more);
		row.addView(more);
		return row;
	}
}
