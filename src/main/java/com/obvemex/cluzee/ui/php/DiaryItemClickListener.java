/*
 * Records the tapped diary row in activity.index, which the delete choice reads, then calls show
 * on actionPopup with the row's view.
 */
package com.obvemex.cluzee.ui.php;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

class DiaryItemClickListener implements AdapterView.OnItemClickListener {
	final PhpDiaryActivity activity;
	private final l actionPopup;

	DiaryItemClickListener(final PhpDiaryActivity activity,
			final l popup) {
		this.activity = activity;
		actionPopup = popup;
	}

	@Override
	public void onItemClick(final AdapterView<?> arg0, final View view,
			final int position, final long arg3) {
		activity.index = position;
		actionPopup.show(view);
	}
}
