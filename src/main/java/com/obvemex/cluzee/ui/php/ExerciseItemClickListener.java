package com.obvemex.cluzee.ui.php;

import android.view.View;
import android.widget.AdapterView;

import net.londatiga.android.l;

/**
 * Records the row before showing the popup, because the add listener reads it later.
 */
class ExerciseItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * The activity's position field is overwritten on every tap.
	 */
	final PhpFrequentExerciseTracker activity;
	private final l actionPopup;

	ExerciseItemClickListener(final PhpFrequentExerciseTracker activity, final l popup) {
		this.activity = activity;
		actionPopup = popup;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view,
			final int position, final long id) {
		activity.position = position;
		// Must come after the position is stored, because the popup's add action reads that
		// position.
		actionPopup.show(view);
	}
}
