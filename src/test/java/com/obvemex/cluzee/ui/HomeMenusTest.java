/*
 * Robolectric tests of three home menus. openEach launches the app, taps a home row and checks the
 * menu's class and row texts. It then clicks each row in turn and checks the class of the activity
 * started and that the package manager resolves it. The Social test also reads the coordinates
 * handed to check-in.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Essentials, Local Search and Social menus of the home screen: their rows and the screen each row opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenusTest {

	/** Taps the home row, checks the menu's rows and the declared screen each row starts; their Intents. */
	static Intent[] openEach(String homeRow, Class<? extends Activity> menuClass, String rows, String... screens) {
		Start app = new Start();
		app.launch();
		app.act("tap:" + homeRow);
		Activity menu = app.current();
		assertEquals(menuClass, menu.getClass());
		ListView list = menu.findViewById(R.id.ListView01);
		// The expected strings give each row as its bracketed index followed by its texts, one row
		// a line, in adapter order.
		assertEquals(rows, Start.texts(list));
		Intent[] opened = new Intent[screens.length];
		for (int i = 0; i < screens.length; i++) {
			// Each click is followed at once by getNextStartedActivity, which takes that click's
			// Intent from Robolectric's queue, so opened[i] belongs to row i.
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			opened[i] = shadowOf(menu).getNextStartedActivity();
			// Class names are compared without the com.obvemex.cluzee.ui. prefix, so entries such
			// as psm.GoogleSearchActivity name subpackages.
			assertEquals(screens[i], opened[i].getComponent().getClassName().replace("com.obvemex.cluzee.ui.", ""));
			// A null here means the screen is not declared in the manifest; the screen name serves
			// as the failure message.
			assertNotNull(screens[i], menu.getPackageManager().resolveActivity(opened[i], 0));
		}
		return opened;
	}

	@Test
	public void essentialsRowListsEightFeaturesAndEachOpensItsScreen() {
		openEach("Essentials", EssentialHomeActivity.class,
				"[0] Email, Text Email, SMS, Map, Directions\n[1] Personal Travel Manager Maps, Directions\n"
						+ "[2] Search Web Google, Bing, Yahoo\n[3] Open Applications Calendar, Alarm clock etc.\n"
						+ "[4] Order Flowers Order flowers\n[5] Package Tracker UPS, USPS, FedEx, DHL\n"
						+ "[6] Recipe Finder Recipe Finder\n[7] Tip Calculator Tip Calculator\n",
				"essentials.EssentialActivity", "carconfirm.TravelActivity", "psm.GoogleSearchActivity",
				"appmanager.ApplicationManagerActivity", "flowers.FloristOneListActivity",
				"pkgtracker.PackageTrackerActivity", "RecipeActivity", "tipcalculator.TipCalcActivity");
	}

	@Test
	public void localSearchRowListsSixSearchesAndEachOpensItsScreen() {
		openEach("Local Search", LocalSearchHomeActivity.class,
				"[0] Local Business Search Local Search\n[1] Restaurants Search, Review, Book Restaurants\n"
						+ "[2] Gas Stations Search nearby gas stations\n[3] Parking Reserve parking\n"
						+ "[4] Movies Movies nearby\n[5] Events Events nearby\n",
				"YelpLocalBusinessSearch", "RestaurantSearchActivity", "local.gasstations.YelpGasStationsListActivity",
				"local.parking.ParkingSearchFinalActivity", "movies.MovieIndexActivity",
				"local.events.EventsCluzeeActivity");
	}

	@Test
	public void socialRowListsFourFeaturesAndCheckInGetsTheDevicePlace() {
		Intent checkIn = openEach("Social Updates", SocialHomeActivity.class,
				"[0] Social Updates Facebook, Twitter\n[1] Friends Locator Foursquare, Videoconference, Teleconference\n"
						+ "[2] Check In Foursquare, Videoconference, Teleconference\n"
						+ "[3] People Search Lookup by name, phone or address\n",
				"SocialInputActivity", "social.friendslocator.FoursquareActivity",
				"social.friendslocator.FoursquareVenueList", "PeopleSearchActivity")[2];
		// The check-in Intent must carry the device place near 41.88, -87.63, within 0.001.
		assertEquals(41.88, checkIn.getDoubleExtra("placeLat", 0), 0.001);
		assertEquals(-87.63, checkIn.getDoubleExtra("placeLng", 0), 0.001);
	}
}
