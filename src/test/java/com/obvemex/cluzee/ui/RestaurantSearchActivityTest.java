/*
 * Opens the restaurant search and walks its tabs: the nearby list, a cuisine pick, a name search
 * and table reservation. Each list is expected to match the harness's simulated location.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RestaurantSearchActivityTest {

	@Test
	public void eachTabListsRestaurantsNearTheDevice() {
		Start app = new Start();
		// launch() returns the splash screen, whose startActivity settle turns into a new screen.
		// Because that screen holds tabs, settle also opens its current tab, so the tab screen
		// becomes current().
		app.launch().startActivity(new Intent(app.current(), RestaurantSearchActivity.class));
		app.settle();
		assertTrue(app.current() instanceof YelpRestaurantListActivity);
		assertEquals("Frontera Grill;Pequod's Pizza;Lou Malnati's Pizzeria;Thai Spoon;Giordano's;Star of Siam;(Yelp);",
				YelpLocalBusinessSearchTest.names(app.current(), R.id.ListView01));
		app.act("tap:By Cuisine");
		app.act("tap:Thai");
		assertTrue(app.current() instanceof YelpRestaurantSearchListActivity);
		assertEquals("Thai Spoon;Star of Siam;(Yelp);", YelpLocalBusinessSearchTest.names(app.current(), R.id.ListView01));
		// Back finishes the search result screen, and settle resumes the tab screen below it.
		app.act("back");
		app.act("tap:By Name");
		app.act("type:edit=frontera");
		app.act("tap:Search");
		assertEquals("Frontera Grill;(Yelp);", YelpLocalBusinessSearchTest.names(app.current(), R.id.ListView01));
		app.act("back");
		app.act("tap:Reserve Table");
		ListView tables = app.current().findViewById(R.id.ListView01);
		assertEquals(6, tables.getAdapter().getCount());
		// The reservation list is expected to start with Giordano's, not with the nearby list's
		// first entry.
		assertEquals("Giordano's", ((SortableItem) tables.getAdapter().getItem(0)).getTitle());
		app.act("tap:Star of Siam");
		// Tapping a restaurant starts navigation in another app with its street address.
		assertEquals("google.navigation:q=11 E Illinois St", app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
	}
}
