package com.obvemex.cluzee.ui.php;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

/**
 * Fills the calorie view and sixteen nutrient views from the serving count typed into the watched
 * field, scaled by activity.nutrition.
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
		// Text that is empty, null or not a whole number of up to nine digits (such as "1.5" or a
		// very long digit string) leads to the "N/A" branch instead of a calculation.
		if (s != null && s.toString().matches("-?\\d{1,9}")) {
			final TextView calcTV = (TextView) activity
					.findViewById(R.id.calculatedcalories);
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
			int totalTransFat = 0;
			int totalCholesterol = 0;
			int totalSodium = 0;
			int totalPotassium = 0;
			int totalFiber = 0;
			int totalSugar = 0;
			int totalVitaminA = 0;
			int totalVitaminC = 0;
			int totalCalcium = 0;
			int totalIron = 0;

			// Check if the servings are 0 or less. If so, make all the totals 0
			if (userServings > 0) {
				// The (int) cast truncates toward zero. If the getter returns 150.5, then 2
				// servings gives 301.
				totalCalories = (int) (userServings * activity.nutrition.getFoodCalories());
				totalProtein = (int) (userServings * activity.nutrition.getProtein());
				totalCarb = (int) (userServings * activity.nutrition.getCarbs());
				totalTfat = (int) (userServings * activity.nutrition.getFat());
				totalSatFat = (int) (userServings * activity.nutrition.getSaturated());
				totalMonounsatFat = (int) (userServings * activity.nutrition.getMono());
				totalPolyFat = (int) (userServings * activity.nutrition.getPoly());
				totalTransFat = (int) (userServings * activity.nutrition.getTrans());
				totalCholesterol = (int) (userServings * activity.nutrition.getCholesterol());
				totalSodium = (int) (userServings * activity.nutrition.getSodium());
				totalPotassium = (int) (userServings * activity.nutrition.getPotassium());
				totalFiber = (int) (userServings * activity.nutrition.getFiber());
				totalSugar = (int) (userServings * activity.nutrition.getSugar());
				// These four products are int by int, so they are assigned directly.
				totalVitaminA = (userServings * activity.nutrition.getVitaminA());
				totalVitaminC = (userServings * activity.nutrition.getVitaminC());
				totalCalcium = (userServings * activity.nutrition.getCalcium());
				totalIron = (userServings * activity.nutrition.getIron());
			}
			// The diary entry records how many servings the totals are for.
			activity.nutrition.setNumberOfServings(userServings);

			calcTV.setText(Integer.toString(totalCalories));
			// The views come in the constructor's order: fat, carbs, protein, saturated, poly,
			// mono, trans, cholesterol, sodium, potassium, fiber, sugar, vitamin A, vitamin C,
			// calcium and iron.
			this.et1.setText(Integer.toString(totalTfat));
			this.et2.setText(Integer.toString(totalCarb));
			this.et3.setText(Integer.toString(totalProtein));
			this.et4.setText(Integer.toString(totalSatFat));
			this.et5.setText(Integer.toString(totalPolyFat));
			this.et6.setText(Integer.toString(totalMonounsatFat));
			this.et7.setText(Integer.toString(totalTransFat));
			this.et8.setText(Integer.toString(totalCholesterol));
			this.et9.setText(Integer.toString(totalSodium));
			this.et10.setText(Integer.toString(totalPotassium));
			this.et11.setText(Integer.toString(totalFiber));
			this.et12.setText(Integer.toString(totalSugar));
			this.et13.setText(Integer.toString(totalVitaminA));
			this.et14.setText(Integer.toString(totalVitaminC));
			this.et15.setText(Integer.toString(totalCalcium));
			this.et16.setText(Integer.toString(totalIron));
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
