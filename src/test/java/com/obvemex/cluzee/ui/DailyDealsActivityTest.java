/*
 * Robolectric tests of the Daily Deals screen opened from the home row. Each test joins the names
 * of the ListView02 rows with semicolons and compares them with the expected deals. One test runs
 * with a location, one with no location provider, and one with a shopping-list filter.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.LocationManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyDealsActivityTest {

	static String deals(Activity activity) {
		ListView list = activity.findViewById(R.id.ListView02);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Appending a null name writes the text null, which is how the final row appears in
			// every expected string.
			names.append(((ContactEntry) list.getAdapter().getItem(i)).getName()).append(';');
		}
		return names.toString();
	}

	@Test
	public void homeRowListsTheDealsOfTheNearestDivision() {
		Start app = new Start();
		app.launch();
		app.act("tap:Daily Deals");
		assertTrue(app.current() instanceof DailyDealsActivity);
		assertEquals("Deep-Dish Pizza for Two;Lakefront Spa Massage;River Architecture Cruise;Gym Month Pass;Comedy Club Night Out;null;",
				deals(app.current()));
	}

	@Test
	public void withoutALocationProviderTheDealsAreChicagos() {
		Start app = new Start();
		LocationManager locationManager = app.launch().getSystemService(LocationManager.class);
		// With all three providers turned off there is no location, and the test expects the same
		// Chicago deals as with one.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(locationManager).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
		app.act("tap:Daily Deals");
		assertEquals("Deep-Dish Pizza for Two;Lakefront Spa Massage;River Architecture Cruise;Gym Month Pass;Comedy Club Night Out;null;",
				deals(app.current()));
	}

	@Test
	public void oneShoppingListItemKeepsOnlyTheDealsTaggedWithIt() {
		Start app = new Start();
		// The shopping list is stored before the tap so the deals screen finds it when it opens;
		// the item Spa keeps only the spa deal.
		app.launch().getSharedPreferences("shoppinglist", Activity.MODE_PRIVATE).edit()
				.putString("shoppinglist", "Spa").commit();
		app.act("tap:Daily Deals");
		assertEquals("Lakefront Spa Massage;null;", deals(app.current()));
	}
}
