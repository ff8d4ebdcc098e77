/*
 * Applies a category chosen in a list dialog to the flower list activity.
 */
package com.obvemex.cluzee.ui.flowers;

import android.content.DialogInterface;

class ListCategoryClickListener implements DialogInterface.OnClickListener {
	final FloristOneListActivity activity;

	public void onClick(DialogInterface dialog, int which) {
		// The display name goes into the activity's category field and the code at the same index
		// goes to selectCategory, so both arrays must line up position by position.
		activity.category = categoryNames[which];
		activity.selectCategory(categoryCodes[which]);
	}

	ListCategoryClickListener(FloristOneListActivity activity, String categoryNames[],
			String categoryCodes[]) {
		this.activity = activity;
		this.categoryNames = categoryNames;
		this.categoryCodes = categoryCodes;
	}

	private final String[] categoryNames;
	private final String[] categoryCodes;
}
