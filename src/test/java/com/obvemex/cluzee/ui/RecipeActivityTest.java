/*
 * Opens the recipe screen for a food name and checks its row count. It then taps a recipe,
 * searches for another food and taps again; each tap must leave the recipe's web address as the
 * newest outside intent.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipeActivityTest {

	@Test
	public void aFoodNameListsItsRecipesAndARowOpensTheRecipePage() {
		Start app = new Start();
		app.launch();
		// The food name travels as the foodname extra, so the screen is pushed directly instead of
		// through a tap.
		Intent intent = new Intent(app.current(), RecipeActivity.class).putExtra("foodname", "lasagna");
		app.screens.push(Robolectric.buildActivity(RecipeActivity.class, intent).setup());
		app.settle();
		ListView list = app.current().findViewById(R.id.ListView01);
		assertEquals(2, list.getAdapter().getCount());
		app.act("tap:Spinach Lasagna");
		// The row hands its page to another app, so settle records the intent in startedElsewhere
		// and the newest entry is checked.
		assertEquals("http://www.recipes.example/spinach-lasagna",
				app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
		app.act("type:searchfood=pancakes");
		app.act("tap:Search");
		list = app.current().findViewById(R.id.ListView01);
		// A new search replaces the list, so the view is looked up again.
		assertEquals(3, list.getAdapter().getCount());
		app.act("tap:Blueberry Pancakes");
		assertEquals("http://www.recipes.example/blueberry-pancakes",
				app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
	}
}
