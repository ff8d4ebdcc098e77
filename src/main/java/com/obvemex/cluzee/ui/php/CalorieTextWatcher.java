package com.obvemex.cluzee.ui.php;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

/**
 * Fills the calorie view and sixteen nutrient views from the serving count typed into the watched
 * field, scaled by activity.foodItem.
 */
class CalorieTextWatcher implements TextWatcher {
	final PhpFoodCalcActivity activity;

	private final TextView et1;
	private final TextView et2;
	private final TextView et3;
	private final TextView et4;
	private final TextView et5;
	private final TextView et6;
	private final TextView et7;
	private final TextView et8;
	private final TextView et9;
	private final TextView et10;
	private final TextView et11;
	private final TextView et12;
	private final TextView et13;
	private final TextView et14;
	private final TextView et15;
	private final TextView et16;

	CalorieTextWatcher(final PhpFoodCalcActivity activity,
			final TextView componentCt1, final TextView componentCt2,
			final TextView componentCt3, final TextView componentCt4,
			final TextView componentCt5, final TextView componentCt6,
			final TextView componentCt7, final TextView componentCt8,
			final TextView componentCt9, final TextView componentCt10,
			final TextView componentCt11, final TextView componentCt12,
			final TextView componentCt13, final TextView componentCt14,
			final TextView componentCt15, final TextView componentCt16) {
		this.activity = activity;

		// et1 to et16 keep the order of the constructor arguments, and onTextChanged writes each
		// nutrient to a fixed position in that order.
		this.et1 = componentCt1;
		this.et2 = componentCt2;
		this.et3 = componentCt3;
		this.et4 = componentCt4;
		this.et5 = componentCt5;
		this.et6 = componentCt6;
		this.et7 = componentCt7;
		this.et8 = componentCt8;
		this.et9 = componentCt9;
		this.et10 = componentCt10;
		this.et11 = componentCt11;
		this.et12 = componentCt12;
		this.et13 = componentCt13;
		this.et14 = componentCt14;
		this.et15 = componentCt15;
		this.et16 = componentCt16;
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		// Text that is empty or null leads to the "N/A" branch instead of a calculation.
		if (s != null && s.length() > 0) {
			final TextView calcTV = (TextView) activity
					.findViewById(R.id.calculatedcalories);
			// Throws NumberFormatException for text that is not a whole number or that falls
			// outside the int range, such as "1.5" or a very long digit string.
			final int userServings = Integer.parseInt(s.toString());

			// The totals start at 0, so a count of 0 or a negative count shows zeros rather than
			// negative amounts.
			int totalCalories = 0;
			int totalProtein = 0;
			int totalCarb = 0;
			int totalTfat = 0;
			int totalSatFat = 0;
			int totalMonounsatFat = 0;
			int totalPolyFat = 0;
			int totalCholesterol = 0;
			int totalSodium = 0;
			int totalPotassium = 0;
			int totalFiber = 0;
			int totalSugar = 0;
			int totalManganese = 0;
			int totalCopper = 0;
			int totalPhosphorus = 0;
			int totalZinc = 0;
			int totalSelenium = 0;

			// Check if the servings are 0 or less. If so, make all the totals 0
			if (userServings > 0) {
				// The (int) cast truncates toward zero. If the getter returns 150.5, then 2
				// servings gives 301.
				totalCalories = (int) (userServings * activity.foodItem.getCalories());
				totalProtein = (int) (userServings * activity.foodItem.getProtein());
				totalCarb = (int) (userServings * activity.foodItem.getCarb());
				totalTfat = (int) (userServings * activity.foodItem.getTotalFat());
				totalSatFat = (int) (userServings * activity.foodItem.getSatFat());
				totalMonounsatFat = (int) (userServings * activity.foodItem.getMonounsatFat());
				totalPolyFat = (int) (userServings * activity.foodItem.getPolyFat());
				totalCholesterol = (int) (userServings * activity.foodItem.getCholesterol());
				totalSodium = (int) (userServings * activity.foodItem.getSodium());
				totalPotassium = (int) (userServings * activity.foodItem.getPotassium());
				totalFiber = (int) (userServings * activity.foodItem.getFiber());
				totalSugar = (int) (userServings * activity.foodItem.getSugar());
				totalManganese = (int) (userServings * activity.foodItem.getManganese());
				// These four products have no cast, so they are assigned directly as int.
				totalCopper = (userServings * activity.foodItem.getCopper());
				totalPhosphorus = (userServings * activity.foodItem.getPhosphorus());
				totalZinc = (userServings * activity.foodItem.getZinc());
				totalSelenium = (userServings * activity.foodItem.getSelenium());
			}

			calcTV.setText(Integer.toString(totalCalories));
			// The second view gets total fat and the third gets carbohydrate. This is the reverse
			// of the order in which the totals were computed.
			this.et1.setText(Integer.toString(totalProtein));
			this.et2.setText(Integer.toString(totalTfat));
			this.et3.setText(Integer.toString(totalCarb));
			this.et4.setText(Integer.toString(totalSatFat));
			this.et5.setText(Integer.toString(totalMonounsatFat));
			this.et6.setText(Integer.toString(totalPolyFat));
			this.et7.setText(Integer.toString(totalCholesterol));
			this.et8.setText(Integer.toString(totalSodium));
			this.et9.setText(Integer.toString(totalPotassium));
			this.et10.setText(Integer.toString(totalFiber));
			this.et11.setText(Integer.toString(totalSugar));
			this.et12.setText(Integer.toString(totalManganese));
			this.et13.setText(Integer.toString(totalCopper));
			this.et14.setText(Integer.toString(totalPhosphorus));
			this.et15.setText(Integer.toString(totalZinc));
			this.et16.setText(Integer.toString(totalSelenium));
		} else {
			((TextView) activity.findViewById(R.id.calculatedcalories))
					.setText("N/A");
			// Only the calorie view and the first three nutrient views are reset. et4 to et16 keep
			// their last values.
			this.et1.setText("N/A");
			this.et2.setText("N/A");
			this.et3.setText("N/A");
		}
	}

	@Override
	public void afterTextChanged(final Editable s) {
	}

}
