/*
 * Does the same job as the duration watcher for the weight field: on each change it reads weight
 * from the new text and duration from the other EditText, then writes the calorie figure into
 * calburned.
 */
package com.obvemex.cluzee.ui.php;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import org.apache.commons.lang3.StringUtils;

class ExerciseWeightWatcher implements TextWatcher {
	final PhpExerciseCalcActivity activity;
	private final EditText editText;

	ExerciseWeightWatcher(final PhpExerciseCalcActivity activity,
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

		// Duration stays 0 unless the other field passes both checks and fits an int.
		int duration = 0;
		if ((editText != null) && (editText.getText() != null)
				&& (editText.getText().toString() != null)
				&& StringUtils.isNotEmpty(editText.getText().toString())
				&& StringUtils.isNotBlank(editText.getText().toString())) {
			try {
				duration = Integer.parseInt(editText.getText().toString());
			} catch (final NumberFormatException e) {
			}
		}

		if ((arg0 != null) && (arg0.length() > 0)) {
			final TextView caldur = ((TextView) activity
					.findViewById(R.id.calburned));
			final int weight;
			try {
				weight = Integer.parseInt(arg0.toString());
			} catch (final NumberFormatException e) {
				caldur.setText("0");
				return;
			}
			// With caloriesPerHour set, weight has no effect; for example, 30 minutes at 600 gives
			// 30*600/60 = 300. Otherwise weight*(duration*multiplier) is cast to int. A duration
			// field that is empty or fails to parse leaves duration at 0, so the result is 0.
			caldur.setText(Integer
					.toString(activity.caloriesPerHour > 0 ? duration
							* activity.caloriesPerHour / 60
							: (int) (weight
									* (duration * activity.multiplier))));
		} else {
			((TextView) activity.findViewById(R.id.calburned)).setText("0");
		}
	}
}
