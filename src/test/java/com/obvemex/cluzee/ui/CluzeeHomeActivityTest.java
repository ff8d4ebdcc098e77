/*
 * Robolectric test of the home screen launched through Start. It checks the home screen's thirteen
 * rows and that the calories row shows the daily goal less food entries and less the negative
 * exercise entries.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.db.ProfileDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CluzeeHomeActivityTest {

	static String caloriesLeft(Activity home) {
		ListView list = home.findViewById(R.id.ListView01);
		// Row 4 of the home list is the calories row; its view is built from the adapter and the
		// caloriesleft text is read.
		return ((TextView) list.getAdapter().getView(4, null, list).findViewById(R.id.caloriesleft)).getText().toString();
	}

	@Test
	public void splashOpensHomeWhoseCaloriesRowIsGoalLessFoodAndNegativeExercise() {
		Start app = new Start();
		Activity home = app.launch();
		assertTrue(home instanceof CluzeeHomeActivity);
		ListView list = home.findViewById(R.id.ListView01);
		assertEquals(13, list.getAdapter().getCount());
		assertEquals("Daily Brief", ((ContactEntry) list.getAdapter().getItem(0)).getName());
		assertEquals("Daily Deals", ((ContactEntry) list.getAdapter().getItem(12)).getName());
		assertEquals("2000", caloriesLeft(home));

		long now = System.currentTimeMillis();
		NutritionLogDb log = new NutritionLogDb(home);
		log.insertQuickEntry(700, now, "", 0);
		log.insertQuickEntry(-200, now, "", 1);
		log.close();
		ProfileDatabase profile = new ProfileDatabase(home).reopen();
		profile.updateField("caloriedailygoal", "1800");
		profile.close();
		// A new home activity is pushed, so its setup reads the changed goal and entries.
		app.screens.push(Robolectric.buildActivity(CluzeeHomeActivity.class).setup());
		app.settle();
		// The goal of 1800 less 700 of food less -200 of exercise gives 1300.
		assertEquals("1300", caloriesLeft(app.current()));
	}
}
