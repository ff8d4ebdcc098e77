/*
 * Checks the Foursquare screens with and without a stored token. Without one, the friends and
 * venue screens both toast a login prompt. With a token from
 * OAuthAccessTokenSettingsActivityTest.signIn, the venue list follows the device place and a
 * tapped venue is checked in. The friends list then shows each friend's latest check-in with a
 * picture. open() starts a screen through startActivity from the current screen and then calls
 * settle. Only the venue list gets the placeLat and placeLng extras.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.settings.OAuthAccessTokenSettingsActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FoursquareTest {

	Start app = new Start();

	/** Starts the screen as the Social menu does (from its current screen), with the device's place as extras. */
	void open(Class<?> screen) {
		Intent intent = new Intent(app.current(), screen);
		if (screen == FoursquareVenueList.class) {
			// These extras are the same Chicago point on every call. The second venue test still
			// gets Dallas venues after a location step.
			intent.putExtra("placeLat", 41.88).putExtra("placeLng", -87.63);
		}
		app.current().startActivity(intent);
		app.settle();
	}

	String rows() {
		// Reads the list under android.R.id.list and flattens it one row per line, each with its
		// index in brackets.
		return Start.texts(((ListView) app.current().findViewById(android.R.id.list)));
	}

	@Test
	public void withoutATokenBothScreensAskForTheLogin() {
		app.launch();
		open(FoursquareActivity.class);
		// Opening FoursquareActivity ends up on FriendsListActivity.
		assertTrue(app.current() instanceof FriendsListActivity);
		assertEquals("Login to Foursquare under Settings", ShadowToast.getTextOfLatestToast());
		app.act("back");
		open(FoursquareVenueList.class);
		assertEquals("Login to Foursquare under Settings", ShadowToast.getTextOfLatestToast());
		// Without a token the venue list stays empty.
		assertEquals("", rows());
	}

	@Test
	public void venuesNearTheDeviceAreListedAndATapChecksIn() {
		app.launch();
		OAuthAccessTokenSettingsActivityTest.signIn(app, "myapp://oauthresponse?code=alexcode");
		open(FoursquareVenueList.class);
		// Six venues in order, each shown as name | street. A venue with no address shows No
		// address info found instead.
		assertEquals("[0] Willis Tower Skydeck | 233 S Wacker Dr\n[1] Art Institute of Chicago | 111 S Michigan Ave\n"
				+ "[2] Millennium Park | 201 E Randolph St\n[3] Chicago Riverwalk | No address info found\n"
				+ "[4] Lou Malnati's Pizzeria | 439 N Wells St\n[5] Navy Pier | 600 E Grand Ave\n", rows());
		app.act("location:32.78,-96.80");
		open(FoursquareVenueList.class);
		assertTrue(rows(), rows().startsWith("[0] The Sixth Floor Museum | 411 Elm St\n[1] Reunion Tower | 300 Reunion Blvd E\n"));
		// A venue row is tapped by name, and the toast names the venue checked in to.
		app.act("tap:Reunion Tower");
		assertEquals("Checked in to Reunion Tower", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theFriendsListShowsEachFriendsLatestCheckin() {
		app.launch();
		OAuthAccessTokenSettingsActivityTest.signIn(app, "myapp://oauthresponse?code=alexcode");
		open(FoursquareActivity.class);
		assertTrue(app.current() instanceof FriendsListActivity);
		String[] rows = rows().split("\n");
		assertEquals(2, rows.length);
		// The check-in time is matched by its shape, not its value: a three-letter month,
		// two-digit day, four-digit year and hh:mm.
		assertTrue(rows[0], rows[0].matches("\\[0\\] Jamie \\| Lou Malnati's Pizzeria \\| [A-Z][a-z]{2} \\d\\d, \\d{4} \\d\\d:\\d\\d"));
		assertTrue(rows[1], rows[1].startsWith("[1] Priya | Reunion Tower | "));
		ListView list = (ListView) app.current().findViewById(android.R.id.list);
		// Builds row 0's view through the adapter and expects its friendimg to have a drawable.
		assertTrue(((ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.friendimg)).getDrawable() != null);
		app.act("tap:Friends Locator");
		assertTrue(app.current() instanceof FriendsLocatorActivity);
	}
}
