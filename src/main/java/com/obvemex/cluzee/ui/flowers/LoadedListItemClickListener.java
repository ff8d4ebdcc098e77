/*
 * Opens the product detail dialog for rows of the list that FloristListLoadTask populated,
 * reaching the activity through that task. It stores the tapped position on the activity, fills
 * the dialog from products at that index (name as title, description, image from loadDrawable),
 * wires the order button to a LoadedListOrderClickListener and posts a LoadedListScrollRunnable to
 * scroll the dialog to its end.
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

class LoadedListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FloristListLoadTask floristListLoadTask;

	public void onItemClick(AdapterView parent, View v, int position, long id) {
		floristListLoadTask.activity.position = position;
		Dialog dialog = new Dialog(v.getContext());
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setTitle(((FlowerItem) floristListLoadTask.activity.products.get(position)).getName());
		TextView text = (TextView) dialog.findViewById(R.id.text);
		text
				.setText(((FlowerItem) floristListLoadTask.activity.products.get(position))
						.getDescription());
		Context context = v.getContext();
		Drawable d = floristListLoadTask.activity.loadDrawable(context,
				((FlowerItem) floristListLoadTask.activity.products.get(position)).getImagePath(),
				"image.jpg");
		ImageView image = new ImageView(context);
		ImageView img = (ImageView) dialog.findViewById(R.id.image);
		img.setImageDrawable(d);
		Button button = (Button) dialog.findViewById(R.id.order);
		button.setOnClickListener(new LoadedListOrderClickListener(this, position));
		ScrollView scroll = (ScrollView) dialog.findViewById(R.id.ScrollView01);
		// Posted rather than run directly so the scroll happens once the shown dialog has laid out
		// its content.
		scroll.post(new LoadedListScrollRunnable(this, scroll));
		dialog.show();
	}

	LoadedListItemClickListener(FloristListLoadTask floristListLoadTask) {
		this.floristListLoadTask = floristListLoadTask;
	}
}
