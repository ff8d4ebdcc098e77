/*
 * Opens a detail dialog when a flower row is tapped: the row index is stored in the activity's
 * position field, and the dialog shows that product's name as title, its description, and an image
 * from the activity's loadDrawable. The order button gets a ListOrderClickListener for the same
 * row.
 */
package com.obvemex.cluzee.ui.flowers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FloristOneListActivity activity;

	public void onItemClick(AdapterView parent, View v, int position, long id) {
		activity.position = position;
		Dialog dialog = new Dialog(v.getContext());
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setTitle(((FlowerItem) activity.products.get(position)).getName());
		TextView text = (TextView) dialog.findViewById(R.id.text);
		text.setText(((FlowerItem) activity.products.get(position)).getDescription());
		Context context = v.getContext();
		Drawable d = activity.loadDrawable(context, ((FlowerItem) activity.products.get(position))
				.getImagePath(), "image.jpg");
		ImageView image = new ImageView(context);
		ImageView img = (ImageView) dialog.findViewById(R.id.image);
		img.setImageDrawable(d);
		Button button = (Button) dialog.findViewById(R.id.order);
		button.setOnClickListener(new ListOrderClickListener(this, position));
		ScrollView scroll = (ScrollView) dialog.findViewById(R.id.ScrollView01);
		// Posted rather than run at once so the scroll happens after the dialog's content has been
		// laid out; before layout there is no height to scroll through.
		scroll.post(new ListScrollRunnable(this, scroll));
		dialog.show();
	}

	ListItemClickListener(FloristOneListActivity activity) {
		this.activity = activity;
	}
}
