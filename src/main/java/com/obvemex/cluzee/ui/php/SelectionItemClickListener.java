/*
 * Routes the first three rows of the input selection list to the food, exercise and add-calories
 * screens, each started with the activity's refDate as the "refdate" extra. The selection activity
 * finishes after launching, so it is not left behind the new screen; rows after the third do
 * nothing.
 */
package com.obvemex.cluzee.ui.php;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SelectionItemClickListener implements AdapterView.OnItemClickListener {
	final PhpInputSelectionActivity activity;

	SelectionItemClickListener(final PhpInputSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> arg0, final View view,
			final int position, final long arg3) {
		if (position == 0) {
			final Intent myIntent = new Intent(view.getContext(),
					PhpFoodHomeActivity.class);
			myIntent.putExtra("refdate", activity.refDate);
			activity.startActivity(myIntent);
			activity.finish();
		} else if (position == 1) {
			final Intent myIntent = new Intent(view.getContext(),
					PhpExerciseHomeActivity.class);
			myIntent.putExtra("refdate", activity.refDate);
			activity.startActivity(myIntent);
			activity.finish();
		} else if (position == 2) {
			final Intent myIntent = new Intent(view.getContext(),
					PhpAddCaloriesActivity.class);
			myIntent.putExtra("refdate", activity.refDate);
			activity.startActivity(myIntent);
			activity.finish();
		} else {
			return;
		}
	}
}
