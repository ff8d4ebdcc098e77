/*
 * Robolectric tests for adding food and exercise in the health planner: open launches the app,
 * enters the planner and replays steps through Start.act, and assertDay checks that the day screen
 * shows the expected eaten and burned totals. Paths covered include food search, recent and custom
 * foods, filtered, recent and custom exercises and quick calories. Other tests seed NutritionLogDb
 * directly or swap a server handler, then check the refusal toasts for bad input.
 */
package com.obvemex.cluzee.ui.php;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import com.sun.net.httpserver.HttpHandler;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PhpAddEntryTest {

	Start app = new Start();

	void open(String... steps) {
		app.launch();
		app.act("tap:Personal Health Planner");
		for (String step : steps) {
			app.act(step);
		}
	}

	String shown(int id) {
		// Assumes the view with this id is a TextView on the current screen.
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	/**
	 * Burned calories are shown with a minus sign, for example "-214" for one hour of bowling.
	 */
	void assertDay(String food, String exercise) {
		assertTrue(app.current() instanceof TestPHPSwitcher);
		assertEquals(food, shown(R.id.foodcaloriestxt));
		assertEquals(exercise, shown(R.id.exercisecaloriestxt));
	}

	@Test
	public void monthlyAddChooserOpensQuickCaloriesForToday() {
		open("tap:Monthly", "tap:Add", "tap:Add Calories");
		assertTrue(app.current() instanceof PhpAddCaloriesActivity);
		long refDate = app.current().getIntent().getLongExtra("refdate", 0);
		// A missing extra would read as 0 and fail. The date must be within 60 seconds of the
		// clock at assertion time.
		assertTrue(Math.abs(System.currentTimeMillis() - refDate) < 60000);
	}

	@Test
	public void foodSearchAddsTheChosenFoodScaledByItsServings() {
		open("tap:Add", "tap:Add Food", "type:searchfood=pizza", "tap:Search");
		assertEquals(2, ((android.widget.ListView) app.current().findViewById(R.id.ListView01)).getAdapter().getCount());
		app.act("tap:Cheese Pizza");
		app.act("type:servings=2");
		// Two servings give 570, so one serving of Cheese Pizza counts 285.
		assertEquals("570", shown(R.id.calculatedcalories));
		app.act("tap:Submit");
		assertDay("570", "0");
		assertEquals("24", shown(R.id.total11));
	}

	@Test
	public void emptyOrTooLargeServingsShowNoTotals() {
		open("tap:Add", "tap:Add Food", "type:searchfood=banana", "tap:Search", "tap:Banana", "type:servings=");
		assertEquals("N/A", shown(R.id.calculatedcalories));
		// 99999999999 is larger than the int maximum of 2,147,483,647, so this is the overflowing
		// case. Like the empty field, it must show N/A.
		app.act("type:servings=99999999999");
		assertEquals("N/A", shown(R.id.calculatedcalories));
	}

	@Test
	public void aFoodThatDidNotLoadOrHasNoServingsIsNotAdded() {
		open("tap:Add", "tap:Add Food", "type:searchfood=pizza", "tap:Search");
		Map<String, HttpHandler> handlers = ReflectionHelpers.getStaticField(StandInServer.class, "HANDLERS");
		String path = "nutrition.example/examples/nutritioninfoid/";
		// put returns the previous handler for the nutrition-info path. The new handler answers
		// 503 with a body length of -1, which means no body, so the tapped food's details fail to
		// load.
		HttpHandler nutrition = handlers.put(path, exchange -> {
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		try {
			app.act("tap:Cheese Pizza");
		} finally {
			// Restores the normal handler even if the tap throws, so the retry below and later
			// tests get real responses.
			handlers.put(path, nutrition);
		}
		app.act("tap:Submit");
		assertEquals("Could not load this food's nutrition. Please try again", ShadowToast.getTextOfLatestToast());
		// The refused submit leaves the user on the calculator screen.
		assertTrue(app.current() instanceof PhpFoodCalcActivity);
		// The search is repeated with the normal handler and an empty servings field. This checks
		// the second refusal on its own.
		for (String step : new String[] { "back", "tap:Add", "tap:Add Food", "type:searchfood=pizza", "tap:Search", "tap:Cheese Pizza", "type:servings=",
				"tap:Submit" }) {
			app.act(step);
		}
		assertEquals("Please enter the number of servings", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recentFoodsAddTheTappedFood() {
		Activity home = app.launch();
		NutritionLogDb log = new NutritionLogDb(home);
		// Rows are written straight into the log. Tapping Apple in the Recent list must add
		// exactly its 95 calories.
		log.insertFoodEntry(95, 1000, "1970-01-01", "Apple", "g", 182, 1, 0, 0, 0, 0, 0, 0, 0, 0, 25, 0, 0, 0, 0, 0, 0, 0);
		log.insertFoodEntry(105, 2000, "1970-01-01", "Banana", "g", 118, 1, 0, 0, 0, 0, 0, 0, 0, 0, 27, 0, 0, 1, 0, 0, 0, 0);
		log.close();
		for (String step : new String[] { "tap:Personal Health Planner", "tap:Add", "tap:Add Food", "tap:Recent", "tap:Apple",
				"tap:Add to Diary" }) {
			app.act(step);
		}
		assertDay("95", "0");
	}

	@Test
	public void myFoodsAddACustomFood() {
		open("tap:Add", "tap:Add Food", "tap:My Foods", "tap:Add Custom Food", "type:weight=Granola Bar",
				"type:servicesize=40", "type:servingunit=g", "type:calories=190", "type:fat=7", "type:protein=4",
				"type:carbs=29", "tap:Submit", "tap:Granola Bar", "tap:Add to Diary");
		assertDay("190", "0");
		// The total8 field must show the 29 typed in the carbs field.
		assertEquals("29", shown(R.id.total8));
	}

	@Test
	public void filteredExerciseListAddsTheTappedExerciseWithItsBurnedCalories() {
		open("tap:Exercise", "type:filterText=bowl", "tap:bowling", "type:weight=150", "type:duration=60");
		assertEquals("Add Exercise - bowling", shown(R.id.title));
		app.act("tap:Submit");
		assertDay("0", "-214");
	}

	@Test
	public void zeroMinutesOfExerciseIsRefused() {
		open("tap:Exercise", "tap:bowling", "type:weight=150", "tap:Submit");
		// Duration is never typed, which gives 0 burned calories, so the submit is refused.
		assertEquals("Cannot add 0 calories to your record", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recentExercisesAddTheTappedExerciseAgain() {
		open("tap:Exercise", "tap:bowling", "type:weight=150", "type:duration=60", "tap:Submit", "tap:Add",
				"tap:Add Exercise", "tap:Recent", "tap:bowling", "tap:Add to Diary");
		// The same hour of bowling is added twice, once from the filtered list and once from
		// Recent, so 2 × -214 = -428.
		assertDay("0", "-428");
	}

	@Test
	public void customExerciseNeedsADescriptionAndCaloriesAndThenAddsAnHour() {
		open("tap:Add", "tap:Add Exercise", "tap:Custom", "tap:Add Custom Exercise", "tap:Submit");
		// With both fields blank the submit is refused. The same screen then takes the typed
		// values.
		assertEquals("Description and Calories cannot be blank", ShadowToast.getTextOfLatestToast());
		for (String step : new String[] { "type:desc=Rowing machine", "type:calories=420", "tap:Submit",
				"tap:Rowing machine", "tap:Add to Diary" }) {
			app.act(step);
		}
		assertDay("0", "-420");
	}

	@Test
	public void quickCaloriesAddsEatenAndBurnedCalories() {
		open("tap:Add", "tap:Add Calories", "type:weight=500", "type:duration=200", "tap:Submit");
		// The 500 typed in the weight field and the 200 typed in the duration field become the
		// day's 500 eaten and -200 burned.
		assertDay("500", "-200");
	}
}
