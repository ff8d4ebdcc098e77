/*
 * Checks the taxi list: its rows near the device, a search at a typed address with a fallback to
 * Chicago, the detail and map screens, release of the speech service on close, and ordering by how
 * often a taxi was chosen. open pushes the list, settles and reports a Chicago fix, then returns
 * the screen text.
 */
package com.obvemex.cluzee.ui.local.taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvemex.cluzee.ui.DeviceGeocoder;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class xADTaxiListActivityTest {

	final Start app = new Start();

	/** Opens the list; the device's next fix closes its "Please wait" dialog. */
	String open() {
		app.screens.push(Robolectric.buildActivity(xADTaxiListActivity.class, new Intent(app.current(), xADTaxiListActivity.class)).setup());
		app.settle();
		app.act("location:41.88,-87.63");
		return Start.texts(app.current().getWindow().getDecorView());
	}

	@Test
	public void theListShowsTaxisNearTheDeviceThenNearAChosenAddressAndOpensADetail() {
		app.launch();
		String shown = open();
		assertTrue(shown, shown.contains("[0] Flash Cab Featured") && shown.contains("[1] Checker Taxi | 2300 S Throop St")
				&& shown.contains("[2] Yellow Cab Chicago") && !shown.contains("Dallas"));
		app.act("tap:Location");
		app.act("type:categoryEditText=Dallas");
		app.act("tap:OK");
		shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("[0] Cowboy Cab Featured") && shown.contains("[1] Yellow Cab Dallas") && !shown.contains("Chicago"));
		app.act("tap:Yellow Cab Dallas");
		assertTrue(app.current() instanceof xADTaxiDetailActivity);
		shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("Yellow Cab Dallas\n2330 Butler St\nDallas TX\n3.45 mi"));
		app.act("back");
		app.act("tap:Map");
		assertTrue(app.current() instanceof xADTaxiMapActivity);
	}

	@Test
	public void anAddressThatIsNotFoundListsTaxisAroundChicago() {
		app.launch();
		open();
		app.act("tap:Location");
		// An address the geocoder cannot place still lists taxis around Chicago.
		app.act("type:categoryEditText=Nowhere Lane");
		app.act("tap:OK");
		String shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("Yellow Cab Chicago"));
	}

	@Test
	public void closingTheListReleasesTheSpeechService() {
		app.launch();
		open();
		// The count of bound service connections is taken while the list is open; closing the list
		// must lower it by exactly one.
		int bound = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
		app.act("back");
		assertEquals(bound - 1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
	}

	@Test
	public void theTaxiChosenMostOftenIsRecommendedFirst() {
		app.launch();
		open();
		// Yellow Cab Chicago is chosen twice and Checker Taxi once before the list is opened
		// again.
		for (String taxi : new String[] {"Yellow Cab Chicago", "Checker Taxi", "Yellow Cab Chicago"}) {
			app.act("tap:" + taxi);
			app.act("back");
		}
		String shown = open();
		// The featured row keeps index 0, so the taxi chosen most comes at index 1 and the next at
		// index 2, both marked Recommended.
		assertTrue(shown, shown.contains("[1] Yellow Cab Chicago Recommended") && shown.contains("[2] Checker Taxi Recommended"));
	}
}
