/*
 * Checks the local listing screens: searches by category, by restaurant category, by typed name
 * and for nearby restaurants, plus the parking detail screens, location changes and recommended
 * ordering. Screens are built with Robolectric and pushed onto app.screens, and the list screens
 * wait until the device reports a position. names turns a list into a compact string such as
 * "A;B;(xAD);", so each test can compare a whole list, order included, in one assertion.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.obvemex.cluzee.ui.local.taxi.xADTaxiDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * DeviceGeocoder is installed as a shadow for every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class XadListingsTest {

	final Start app = new Start();

	/** The names of the listed businesses, the attribution row as "(xAD)". */
	static String names(Activity activity) {
		ListView list = activity.findViewById(R.id.ListView01);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			YelpBusiness business = (YelpBusiness) list.getAdapter().getItem(i);
			// A featured row shows as "(xAD)" instead of its alias, and every entry ends in ';'.
			// An empty list therefore gives "", and three businesses plus the featured row give
			// four entries.
			names.append(business.getFeatured() ? "(xAD)" : business.getAlias()).append(';');
		}
		return names.toString();
	}

	Activity open(Class<? extends Activity> screen, Intent intent) {
		// setClass makes the passed intent itself target the screen, with the current screen as
		// its context.
		app.screens.push(Robolectric.buildActivity(screen, intent.setClass(app.current(), screen)).setup());
		// settle lets the new screen finish starting before fix reports a position.
		app.settle();
		return fix();
	}

	/** The device reports its position again, which closes the list's "Please wait" dialog. */
	Activity fix() {
		// The position reported is the last GPS location the device already knows, so the list
		// searches where the device is.
		Location here = app.current().getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER);
		app.act("location:" + here.getLatitude() + "," + here.getLongitude());
		return app.current();
	}

	@Test
	public void theSearchListListsEachCategoryNearTheDeviceAndARowOpensItsDetail() {
		app.launch();
		assertEquals("Pequod's Pizza;Giordano's;Lou Malnati's Pizzeria;(xAD);",
				names(open(xADSearchListActivity.class, new Intent().putExtra("category", "pizza").putExtra("fromhome", true))));
		assertEquals("Star Lounge Coffee Bar;Intelligentsia Coffee;Sawada Coffee;(xAD);",
				names(open(xADSearchListActivity.class, new Intent().putExtra("category", "coffee").putExtra("fromhome", true))));
		// Map opens the map screen for the current list, and back returns to the coffee list,
		// whose rows are then tapped by name.
		app.act("tap:Map");
		assertTrue(app.current() instanceof xADLocalMapActivity);
		app.act("back");
		app.act("tap:Sawada Coffee");
		assertTrue(app.current() instanceof xADTaxiDetailActivity);
		String shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("112 N Green St\nChicago IL"));
		app.act("tap:Call");
		assertEquals("tel:3127541574", app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
	}

	@Test
	public void aCategoryOrATypedNameListsItsRestaurantsWithTheirTableAndMenuLinks() {
		app.launch();
		open(xADRestaurantCategoryActivity.class, new Intent());
		app.act("tap:Thai");
		assertTrue(app.current() instanceof xADRestaurantSearchListActivity);
		// The search list opened from the category screen also needs a fix before it lists
		// anything.
		assertEquals("Thai Spoon;Star of Siam;(xAD);", names(fix()));
		app.act("tap:Thai Spoon");
		assertTrue(app.current() instanceof xADTaxiDetailActivity);
		app.act("tap:View Menu");
		assertEquals("http://www.allmenus.com/thai-spoon-chicago/menu/", app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
		app.act("tap:Reserve Table");
		// Only the prefix is asserted, because the restaurant id follows it.
		assertTrue(app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString().startsWith("http://m.opentable.com/opentable/?restId="));
		open(xADRestaurantLookupActivity.class, new Intent());
		app.act("type:edit=frontera");
		app.act("tap:Search");
		assertEquals("Frontera Grill;(xAD);", names(fix()));
	}

	@Test
	public void theNearbyRestaurantsAreTheRestaurantsAroundTheDevice() {
		app.launch();
		assertEquals("Frontera Grill;Giordano's;Lou Malnati's Pizzeria;Star of Siam;Thai Spoon;Pequod's Pizza;(xAD);",
				names(open(xADRestaurantListActivity.class, new Intent())));
		// Moving the device to these coordinates makes the nearby list opened next show Dallas
		// places.
		app.act("location:32.78,-96.80");
		assertEquals("Zoli's NY Pizza;Cane Rosso;Thai Lotus;(xAD);", names(open(xADRestaurantListActivity.class, new Intent())));
		app.act("tap:Thai Lotus");
		assertEquals("Thai Lotus", app.current().getIntent().getStringExtra("name"));
		assertEquals("2145551401", app.current().getIntent().getStringExtra("phone"));
	}

	@Test
	public void theParkingListsDetailScreensCallAndShowTheListing() {
		app.launch();
		Intent listing = new Intent().putExtra("name", "Grand Plaza Self Park").putExtra("street", "N State St, Chicago, IL, 60654")
				.putExtra("phone", "3125551602").putExtra("latitude", 41.8920).putExtra("longitude", -87.6282)
				.putExtra("locationid", "temp").putExtra("lid", "X1");
		open(xADSearchDetailNewActivity.class, listing);
		assertTrue(Start.texts(app.current().getWindow().getDecorView()).startsWith("Grand Plaza Self Park\nN State St, Chicago, IL, 60654\n0.0 mi"));
		app.act("tap:Call");
		assertEquals("tel:3125551602", app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
		open(xADSearchDetailActivity.class, listing);
		app.act("tap:Directions");
		assertEquals("google.navigation:q=41.892,-87.6282", app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
	}

	@Test
	public void withoutALocationProviderTheSearchListsAroundChicago() {
		LocationManager locationManager = app.launch().getSystemService(LocationManager.class);
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(locationManager).setProviderEnabled(LocationManager.PASSIVE_PROVIDER, false);
		// No fix is reported here: with every provider off the list appears after settle alone,
		// ordered differently from the located pizza search.
		app.screens.push(Robolectric.buildActivity(xADSearchListActivity.class,
				new Intent(app.current(), xADSearchListActivity.class).putExtra("category", "pizza")).setup());
		app.settle();
		assertEquals("Pequod's Pizza;Lou Malnati's Pizzeria;Giordano's;(xAD);", names(app.current()));
	}

	@Test
	public void theLocationButtonSearchesAtTheChosenPlace() {
		app.launch();
		open(xADSearchListActivity.class, new Intent().putExtra("category", "pizza"));
		// The Location dialog takes a place typed into categoryEditText, and OK runs the search
		// again there.
		app.act("tap:Location");
		app.act("type:categoryEditText=Dallas");
		app.act("tap:OK");
		assertEquals("Zoli's NY Pizza;Cane Rosso;(xAD);", names(app.current()));
	}

	@Test
	public void aRestaurantOnceOpenedIsRecommendedFirstNextTime() {
		app.launch();
		open(xADRestaurantSearchListActivity.class, new Intent().putExtra("category", "pizza"));
		assertEquals("Pequod's Pizza;Giordano's;Lou Malnati's Pizzeria;(xAD);", names(app.current()));
		app.act("tap:Lou Malnati's Pizzeria");
		// Opening a row once moves Lou Malnati's Pizzeria ahead of Giordano's on the next search,
		// marked Recommended at index 1.
		app.act("back");
		open(xADRestaurantSearchListActivity.class, new Intent().putExtra("category", "pizza"));
		assertEquals("Pequod's Pizza;Lou Malnati's Pizzeria;Giordano's;(xAD);", names(app.current()));
		String shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("[1] Lou Malnati's Pizzeria Recommended |"));
	}

	@Test
	public void aCategoryThatFindsNothingShowsNoResults() {
		app.launch();
		// An empty list gives "" from names, and the screen text then shows "No results" under the
		// header and buttons.
		assertEquals("", names(open(xADSearchListActivity.class, new Intent().putExtra("category", "ice rink"))));
		assertTrue(Start.texts(app.current().getWindow().getDecorView()).startsWith("Local Search - ice rink\n(Location) (Home) (Map)\nNo results"));
	}
}
