/*
 * Tests the parking tabs: nearby lots around two device positions, the map screens, airport
 * searches whose chosen airport and days decide the listed lots, and the message for a departure
 * before arrival. open and choose are static so that AirportParkingBookingTest can reuse them.
 * names shows each lot's name in adapter order and marks attribution rows instead of naming them.
 */
package com.obvemex.cluzee.ui.local.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.YelpRestaurant;
import com.obvemex.cluzee.ui.local.gasstations.YelpGasDetailActivity;
import com.obvemex.cluzee.ui.local.taxi.YelpTaxiDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ParkingSearchFinalActivityTest {

	/** Starts the parking tabs with the Intent of the Local Search menu. */
	static Start open() {
		Start app = new Start();
		app.launch().startActivity(new Intent(app.current(), ParkingSearchFinalActivity.class));
		// settle runs before app.current() is checked, so the parking tab is current when the
		// tests read it.
		app.settle();
		return app;
	}

	static String names(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			YelpRestaurant lot = (YelpRestaurant) list.getAdapter().getItem(i);
			names.append(lot.attribution ? "(Yelp)" : lot.getName()).append(';');
		}
		return names.toString();
	}

	@Test
	public void parkingNearHereListsTheLotsAroundTheDeviceAndALotOpensItsDetail() {
		Start app = open();
		assertTrue(app.current() instanceof ParkingActivity);
		app.act("tap:Map");
		assertTrue(app.current() instanceof ParkingMapActivity);
		app.act("back");
		// Tapping Yes comes before ListView02 is read, and that list's lots follow the device
		// position, as the second position below shows.
		app.act("tap:Yes");
		assertEquals("The Parking Spot ORD;Millennium Park Garage;SP+ Parking Wells Street;OHare Economy Lot E;"
				+ "Grand Plaza Self Park;Navy Pier Parking;(Yelp);", names((ListView) app.current().findViewById(R.id.ListView02)));
		app.act("tap:Grand Plaza Self Park");
		assertTrue(app.current() instanceof YelpTaxiDetailActivity);
		assertTrue(Start.texts(app.current().getWindow().getDecorView()).contains("540 N State St,Chicago, IL 60654"));
		app.act("back");
		app.act("tap:Show on Map");
		assertTrue(app.current() instanceof YelpParkingMapActivity);
		// Two backs return past the map and the list before a new position is set and Yes is
		// tapped again.
		app.act("back");
		app.act("back");
		// Moving the device changes the lots in the next list, which holds two other lots and the
		// attribution row.
		app.act("location:32.78,-96.80");
		app.act("tap:Yes");
		assertEquals("Dallas Arts District Garage;Main Street Garden Parking;(Yelp);",
				names((ListView) app.current().findViewById(R.id.ListView02)));
	}

	/** Chooses the airport and the arrival and departure days, as the user does in the dialogs. */
	static void choose(Start app, String airport, int[] arrival, int[] departure) {
		app.act("tap:Airport Parking");
		assertTrue(app.current() instanceof AirportParkingSearchActivity);
		// The departure time field must already hold a two-digit hour and minute before any choice
		// is made.
		assertTrue(((EditText) app.current().findViewById(R.id.deptime)).getText().toString().matches("\\d\\d:\\d\\d"));
		app.current().findViewById(R.id.airport).performClick();
		app.act("tap:" + airport);
		// Row 0 of days pairs with arrivaldate and row 1 with deptdate, each given as year, month,
		// day.
		int[][] days = { arrival, departure };
		int[] fields = { R.id.arrivaldate, R.id.deptdate };
		for (int i = 0; i < 2; i++) {
			app.current().findViewById(fields[i]).performClick();
			DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
			// Months are given counting from one and passed less one, because DatePicker counts
			// from zero; a month given as 7 reaches the picker as 6.
			picker.updateDate(days[i][0], days[i][1] - 1, days[i][2]);
			picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		}
		app.settle();
	}

	@Test
	public void airportParkingListsTheLotsOfTheChosenAirportAndALotOpensItsDetail() {
		Start app = open();
		choose(app, "Los Angeles - LAX", new int[] { 2026, 7, 3 }, new int[] { 2026, 7, 9 });
		// The arrival field shows the chosen day as month/day/year, with a two-digit month and
		// day.
		assertEquals("07/03/2026", ((EditText) app.current().findViewById(R.id.arrivaldate)).getText().toString());
		app.act("tap:Find");
		assertTrue(app.current() instanceof ParkingByAirportActivity);
		app.act("tap:Yes");
		assertEquals("Park 'N Fly LAX;LAX Economy Parking Lot C;(Yelp);", names((ListView) app.current().findViewById(R.id.ListView02)));
		app.act("tap:LAX Economy Parking Lot C");
		assertTrue(app.current() instanceof YelpGasDetailActivity);
		assertTrue(Start.texts(app.current().getWindow().getDecorView()).contains("111 W 96th St,Los Angeles, CA 90045"));
	}

	@Test
	public void aDepartureBeforeTheArrivalGetsTheCodesMessage() {
		Start app = open();
		// Arrival on the 14th and departure on the 12th of the same month put the departure first.
		choose(app, "Chicago O'Hare - ORD", new int[] { 2026, 9, 14 }, new int[] { 2026, 9, 12 });
		app.act("tap:Find");
		assertEquals("Departure date cannot be before Arrival date", ShadowToast.getTextOfLatestToast());
		// The search screen stays current, so no lot list was opened.
		assertTrue(app.current() instanceof AirportParkingSearchActivity);
	}
}
