/*
 * Copies a category chosen in the search activity's list dialog into its R.id.category EditText.
 */
package com.obvemex.cluzee.ui.flowers;

import android.content.DialogInterface;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

class SearchCategoryClickListener implements android.content.DialogInterface.OnClickListener {
	final FloristOneSearchActivity activity;

	public void onClick(DialogInterface dialog, int item) {
		EditText texted = (EditText) activity.findViewById(R.id.category);
		// item is the tapped row's index, so categories must hold the dialog's labels in the same
		// order.
		texted.setText(categories[item]);
	}

	SearchCategoryClickListener(FloristOneSearchActivity activity, CharSequence categories[]) {
		this.activity = activity;
		this.categories = categories;
	}

	private final CharSequence categories[];
}
