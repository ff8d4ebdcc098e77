/*
 * Checks the list of taxis reached from the tap-here link under the taxi form: which cabs it lists
 * for a place, that a row opens its detail, and that the list follows an address picked in the
 * Location dialog. The first test sets the device location to a Dallas point before opening the
 * screens and expects only Dallas cabs. The second sets no location, so the list first shows a cab
 * the first test rules out. It then switches to the Dallas cabs once Dallas is typed in the picker
 * and confirmed.
 */
package com.obvemex.cluzee.ui.local.taxi;

import static org.junit.Assert.assertTrue;

import com.obvemex.cluzee.ui.DeviceGeocoder;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class YelpTaxiListActivityTest {

	@Test
	public void theTapHereTextListsTaxisNearTheDeviceAndARowOpensItsDetail() {
		Start app = new Start();
		app.launch();
		// Set before Taxi is tapped, so the list built later already uses this point.
		app.act("location:32.78,-96.80");
		app.act("tap:Taxi");
		app.act("tap:If you want to call one yourself, tap here..");
		assertTrue(app.current() instanceof YelpTaxiListActivity);
		String shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("Cowboy Cab") && shown.contains("Yellow Cab Dallas") && !shown.contains("Flash Cab"));
		// A row is tapped by its visible name, and the detail screen is expected to show that
		// cab's street address.
		app.act("tap:Cowboy Cab");
		assertTrue(app.current() instanceof YelpTaxiDetailActivity);
		assertTrue(Start.texts(app.current().getWindow().getDecorView()).contains("1717 Main St"));
	}

	@Test
	@Config(shadows = DeviceGeocoder.class)
	public void theAddressPickerListsTheTaxisAroundTheChosenAddress() {
		Start app = new Start();
		app.launch();
		app.act("tap:Taxi");
		app.act("tap:If you want to call one yourself, tap here..");
		String shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("Flash Cab") && !shown.contains("Cowboy Cab"));
		app.act("tap:Location");
		// The picker's field has the id categoryEditText even though it takes an address here.
		app.act("type:categoryEditText=Dallas");
		app.act("tap:OK");
		shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("Cowboy Cab") && shown.contains("Yellow Cab Dallas") && !shown.contains("Flash Cab"));
		app.act("tap:Map");
		assertTrue(app.current() instanceof YelpTaxiMapActivity);
	}
}
