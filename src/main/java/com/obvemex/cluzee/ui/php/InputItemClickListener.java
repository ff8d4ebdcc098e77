/*
 * Forwards each row tap to PhpInputActivity.selectItem, passing only the row's position.
 */
package com.obvemex.cluzee.ui.php;

import android.view.View;
import android.widget.AdapterView;

class InputItemClickListener implements AdapterView.OnItemClickListener {
	final PhpInputActivity activity;

	InputItemClickListener(final PhpInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> arg0, final View arg1, final int position, final long arg3) {
		activity.selectItem(position);
	}
}
