/*
 * Connects a text field to an ArrayAdapter's filter. Only onTextChanged acts; the other two
 * callbacks do nothing.
 */
package com.obvemex.cluzee.ui.php;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

/**
 * Filters the exercise list by the text typed or spoken into the filter field.
 */
class ExerciseFilterWatcher implements TextWatcher {

	final PhpExerciseTracker tracker;
	private final ArrayAdapter adapter;

	ExerciseFilterWatcher(final PhpExerciseTracker tracker, final ArrayAdapter adapter) {
		this.tracker = tracker;
		this.adapter = adapter;
	}

	@Override
	public void afterTextChanged(final Editable arg0) {
	}

	@Override
	public void beforeTextChanged(final CharSequence arg0, final int arg1,
			final int arg2, final int arg3) {
	}

	@Override
	public void onTextChanged(final CharSequence arg0, final int arg1,
			final int arg2, final int arg3) {
		// Passes the whole current text on every change. ArrayAdapter filters off the main thread
		// and then refreshes the list, so the rows update shortly after typing.
		adapter.getFilter().filter(arg0);
	}
}
