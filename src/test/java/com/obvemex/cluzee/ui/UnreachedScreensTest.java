/*
 * Opens screens that no menu path in the app reaches by pushing them straight onto the Start
 * harness, then checks what each one first shows or where its search leads. open() builds and sets
 * up the activity, pushes it onto app.screens, settles and returns app.current(). shown() flattens
 * the current window with Start.texts, so the expected strings follow that format of numbered rows
 * and lines.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class UnreachedScreensTest {

	final Start app = new Start();

	Activity open(Class<? extends Activity> screen) {
		app.screens.push(Robolectric.buildActivity(screen, new Intent(app.current(), screen)).setup());
		app.settle();
		return app.current();
	}

	String shown() {
		return Start.texts(app.current().getWindow().getDecorView());
	}

	@Test
	public void theOlderBusinessSearchSearchesTheTypedCategory() {
		app.launch();
		open(LocalBusinessSearch.class);
		app.act("type:edit=thai");
		app.act("tap:Search");
		// Typing a category and tapping Search moves on to the list screen, whose rows names()
		// renders with the attribution row last.
		assertTrue(app.current() instanceof YelpSearchListActivity);
		assertEquals("Thai Spoon;Star of Siam;(Yelp);", YelpLocalBusinessSearchTest.names(app.current(), R.id.ListView01));
	}

	@Test
	public void theYelpTestScreenStartsWithItsFixedSearch() {
		app.launch();
		open(YelpViewActivity.class);
		// Its fixed search near 60010 (Barrington, IL), where the business stand-in knows no restaurants.
		assertTrue(shown(), shown().startsWith("Yelp Test\n(Home)\n[0] (Powered by Yelp)"));
	}

	@Test
	public void theFilteringDemoListsItsSections() {
		app.launch();
		open(FilteringFinalActivity.class);
		assertTrue(shown(), shown().startsWith("[0] Facebook Updates\n[1] Alex Carter\n[2] Sam Porter\n[3] Twitter Updates"));
	}
}
