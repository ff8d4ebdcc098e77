/*
 * Passes taps on the memo list to TextMemoListActivity.openMemo with the tapped position, after
 * marking the tapped row view selected.
 */
package com.obvemex.cluzee.ui.pnm;

import android.view.View;
import android.widget.AdapterView;

class MemoItemClickListener implements AdapterView.OnItemClickListener {
	final TextMemoListActivity activity;

	MemoItemClickListener(TextMemoListActivity memoListActivity) {
		activity = memoListActivity;
	}

	public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
		v.setSelected(true);
		activity.openMemo(position);
	}
}
