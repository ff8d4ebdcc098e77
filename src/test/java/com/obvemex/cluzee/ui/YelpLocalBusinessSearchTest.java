/*
 * Drives the business search from the launched app through Start and checks typed and spoken
 * categories, a changed location, the detail screen with its call button, and an empty result that
 * the app speaks. search() opens the form with startActivity, enters a category, taps Search and
 * returns the list screen. names() turns that list into one string for comparison. The call check
 * reads the last intent in app.startedElsewhere, so it holds only while the tapped button is the
 * newest thing started.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class YelpLocalBusinessSearchTest {

	final Start app = new Start();

	/** The names of the listed businesses, the attribution row as "(Yelp)". */
	static String names(Activity activity, int listId) {
		ListView list = activity.findViewById(listId);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			YelpRestaurant business = (YelpRestaurant) list.getAdapter().getItem(i);
			names.append(business.attribution ? "(Yelp)" : business.getName()).append(';');
		}
		return names.toString();
	}

	/** Opens the search screen as the Local Search menu does and searches the category. */
	Activity search(String category) {
		// Starting from the current screen, instead of pushing a built activity, takes the same
		// path the menu takes, so settle() is needed before the form can be typed into.
		app.current().startActivity(new Intent(app.current(), YelpLocalBusinessSearch.class));
		app.settle();
		app.act("type:edit=" + category);
		app.act("tap:Search");
		assertTrue(app.current() instanceof YelpSearchListActivity);
		return app.current();
	}

	@Test
	public void typedCategoriesListTheirBusinessesNearTheDeviceAndARowCalls() {
		app.launch();
		assertEquals("Pequod's Pizza;Lou Malnati's Pizzeria;Giordano's;(Yelp);", names(search("pizza"), R.id.ListView01));
		// The two backs close the list and then the search form, so the second search() starts
		// from the screen the first one began on.
		app.act("back");
		app.act("back");
		assertEquals("Star Lounge Coffee Bar;Sawada Coffee;Intelligentsia Coffee;(Yelp);", names(search("coffee"), R.id.ListView01));
		app.act("tap:Sawada Coffee");
		assertTrue(app.current() instanceof YelpLocalSearchDetailActivity);
		assertTrue(Start.texts(app.current().getWindow().getDecorView()).contains("112 N Green St,Chicago, IL 60607"));
		app.act("tap:Call");
		Intent call = app.startedElsewhere.get(app.startedElsewhere.size() - 1);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+13127541574", call.getDataString());
	}

	@Test
	public void aSpokenCategoryIsSearched() {
		app.launch().startActivity(new Intent(app.current(), YelpLocalBusinessSearch.class));
		app.settle();
		app.act("say:gas station");
		app.act("tap:Search");
		assertEquals("Mobil;Shell;BP;(Yelp);", names(app.current(), R.id.ListView01));
	}

	@Test
	public void theLocationButtonSearchesAtTheChosenPlace() {
		app.launch();
		search("pizza");
		app.act("tap:Location");
		app.act("type:categoryEditText=Dallas");
		app.act("tap:OK");
		assertEquals("Zoli's NY Pizza;Cane Rosso;(Yelp);", names(app.current(), R.id.ListView01));
	}

	@Test
	public void aSearchFromHomeThatFindsNothingSaysSo() {
		app.launch();
		// The running service connects before the search answers, as on a device, whose network is
		// slower than the stand-in.
		ShadowApplication device = Shadows.shadowOf(app.current().getApplication());
		device.setComponentNameAndServiceForBindService(new ComponentName(app.current(), CluzeeService.class),
				new CluzeeServiceBinder(((CluzeeBaseActivity) app.current()).cluzeeService));
		device.setBindServiceCallsOnServiceConnectedDirectly(true);
		// The category and fromhome extras are passed directly, skipping the form; the expected
		// "(Yelp);" means only the attribution row was listed.
		app.screens.push(Robolectric.buildActivity(YelpSearchListActivity.class, new Intent(app.current(), YelpSearchListActivity.class)
				.putExtra("category", "ice rink").putExtra("fromhome", true)).setup());
		app.settle();
		assertEquals("(Yelp);", names(app.current(), R.id.ListView01));
		assertEquals("No results found for local search for  ice rink Please try again.", app.lastSpoken());
	}
}
