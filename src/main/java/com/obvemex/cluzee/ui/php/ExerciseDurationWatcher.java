/*
 * Recomputes calories burned each time the duration field's text changes and writes the figure
 * into the calburned TextView. Duration comes from the new text, and weight comes from the other
 * EditText given at construction. When the activity's caloriesPerHour is positive, that rate is
 * used and weight plays no part; empty duration text shows 0.
 */
package com.obvemex.cluzee.ui.php;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import org.apache.commons.lang3.StringUtils;

class ExerciseDurationWatcher implements TextWatcher {
	final PhpExerciseCalcActivity activity;
	private final EditText editText;

	ExerciseDurationWatcher(
			final PhpExerciseCalcActivity activity,
			final EditText editText) {
		this.activity = activity;
		this.editText = editText;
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

		// Weight stays 0 unless the field passes both checks and fits an int.
		int weight = 0;
		if ((editText != null) && (editText.getText() != null)
				&& (editText.getText().toString() != null)
				&& StringUtils.isNotEmpty(editText.getText().toString())
				&& StringUtils.isNotBlank(editText.getText().toString())) {
			try {
				// Text such as " 70" passes the blank checks but fails parsing, so weight stays 0.
				weight = Integer.parseInt(editText.getText().toString());
			} catch (final NumberFormatException e) {
			}
		}

		if ((arg0 != null) && (arg0.length() > 0)) {
			final TextView caldur = ((TextView) activity
					.findViewById(R.id.calburned));
			// Non-numeric or overflowing duration text shows 0.
			final int duration;
			try {
				duration = Integer.parseInt(arg0.toString());
			} catch (final NumberFormatException e) {
				caldur.setText("0");
				return;
			}
			// With caloriesPerHour 400 and duration 45, 400*45 = 18000 and 18000/60 = 300;
			// multiplying before the integer division keeps precision that 400/60 = 6 would lose
			// (6*45 = 270). Otherwise duration*multiplier*weight is cast to int, dropping any
			// fraction.
			caldur.setText(Integer
					.toString(activity.caloriesPerHour > 0 ? activity.caloriesPerHour
							* duration
							/ 60
							: (int) (duration * activity.multiplier
									* weight)));
		} else {
			((TextView) activity.findViewById(R.id.calburned)).setText("0");
		}
	}
}
