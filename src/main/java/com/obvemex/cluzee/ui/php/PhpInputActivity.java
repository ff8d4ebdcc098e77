package com.obvemex.cluzee.ui.php;

import android.widget.AdapterView;

/**
 * The monthly screen's add chooser: the same rows as PhpInputSelectionActivity, reported through
 * InputItemClickListener.
 */
public class PhpInputActivity extends PhpInputSelectionActivity {

	/**
	 * Rows are reported to InputItemClickListener instead of opening their screens at once.
	 */
	@Override
	AdapterView.OnItemClickListener selectionListener() {
		return new InputItemClickListener(this);
	}

	/**
	 * Opens the row at position as the plain selection listener would, with position also used as
	 * the row id.
	 */
	void selectItem(int position) {
		new SelectionItemClickListener(this).onItemClick(listView, listView, position, position);
	}
}
