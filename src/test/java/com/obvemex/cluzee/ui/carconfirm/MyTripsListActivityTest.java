/*
 * Covers My Trips: adding, refusing and deleting trips, and, inside a trip, adding, viewing and
 * deleting hotel, flight, car and parking entries. open() launches the app and pushes the list
 * screen, and act() runs a ';'-separated chain of Start steps. addTrip() fills and submits the add
 * form, and openTrip() adds Paris and opens its tabs with Edit, starting on the hotel tab.
 * viewAndDelete() views the only row, cancels, deletes it and expects an empty list, so each
 * caller must leave exactly one row.
 */
package com.obvemex.cluzee.ui.carconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyTripsListActivityTest {

	Start app = new Start();

	/** Opens My Trips as the Trip Planner's row does. */
	void open() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(MyTripsListActivity.class, new Intent(app.current(), MyTripsListActivity.class)).setup());
		app.settle();
	}

	void act(String steps) {
		for (String step : steps.split(";")) {
			app.act(step);
		}
	}

	void addTrip(String name, String start, String end) {
		act("tap:Add Trip;type:name=" + name + ";type:time=" + start + ";type:time1=" + end + ";tap:Add");
	}

	/** Adds the trip Paris and opens its tabs with Edit. */
	void openTrip() {
		open();
		addTrip("Paris", "05/01/2026", "05/08/2026");
		act("tap:Paris;tap:Edit");
	}

	String rows() {
		return Start.texts(app.current().findViewById(R.id.ListView01));
	}

	String shown(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	/** Opens the row with View, checks the form only shows it, and deletes the row. */
	void viewAndDelete(String row, int field, String value) {
		act("tap:" + row + ";tap:View");
		assertEquals(row, shown(R.id.hotelname));
		assertEquals(value, shown(field));
		// A disabled submit button is what marks the View form as read-only.
		assertFalse(app.current().findViewById(R.id.submitbutton).isEnabled());
		act("tap:Cancel;tap:" + row + ";tap:Delete");
		assertEquals("Successfully deleted the record", ShadowToast.getTextOfLatestToast());
		assertEquals("", rows());
	}

	@Test
	public void twoTripsAreAddedAndABlankNameGetsTheCodesMessage() {
		open();
		addTrip("Paris", "05/01/2026", "05/08/2026");
		addTrip("Rome", "06/10/2026", "06/12/2026");
		// Rows keep the order they were added in, each written as "[index] name | start - end".
		assertEquals("[0] Paris | 05/01/2026 - 05/08/2026\n[1] Rome | 06/10/2026 - 06/12/2026\n", rows());
		act("tap:Add Trip;tap:Add");
		assertEquals("Trip Name cannot be blank", ShadowToast.getTextOfLatestToast());
		// A blank name keeps the add form open after the toast.
		assertTrue(app.current() instanceof TripAddActivity);
	}

	@Test
	public void aTripNameIsUsedOnlyOnce() {
		open();
		addTrip("Paris", "05/01/2026", "05/08/2026");
		addTrip("Paris", "07/01/2026", "07/08/2026");
		assertEquals("Trip Name already used. Use another name", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void editOpensTheTripsTabsAndDeleteRemovesTheTrip() {
		openTrip();
		assertTrue(app.current() instanceof MyTripsHotelListActivity);
		assertEquals("Paris", ((MyTripsHotelListActivity) app.current()).tripName);
		act("tap:Flight");
		assertTrue(app.current() instanceof MyTripsFlightListActivity);
		// Back leaves the trip's tabs for the trip list, where the row's menu offers Delete.
		act("back;tap:Paris;tap:Delete");
		assertEquals("Successfully deleted the record", ShadowToast.getTextOfLatestToast());
		assertEquals("", rows());
	}

	@Test
	public void aHotelIsAddedShownAndDeleted() {
		openTrip();
		act("tap:Add Hotel;type:hotelname=Ritz;type:address=15 Place Vendome;tap:State;tap:IL");
		app.current().findViewById(R.id.time).performClick();
		act("tap:Set;tap:Save");
		// The check-in is built from the current clock because Set keeps the picker's time. h
		// gives the 12-hour hour, and the list shows twelve as 0, so " 12" becomes " 0" while 5
		// stays 5.
		String checkIn = new java.text.SimpleDateFormat("MM/dd/yyyy h").format(new java.util.Date()).replace(" 12", " 0");
		assertTrue(rows(), rows().startsWith("[0] Ritz | " + checkIn));
		viewAndDelete("Ritz", R.id.address, "15 Place Vendome, IL");
	}

	@Test
	public void aFlightIsAddedShownAndDeleted() {
		openTrip();
		act("tap:Flight;tap:Add Flight;type:hotelname=United;type:flight=UA 938;type:depairport=ORD;tap:Save");
		// Flights are listed by airline and flight number, while cars and parking are listed by
		// their address field.
		assertEquals("[0] United | Flight #: UA 938\n", rows());
		viewAndDelete("United", R.id.depairport, "ORD");
	}

	@Test
	public void anAirlineNameIsNeededForAFlight() {
		openTrip();
		act("tap:Flight;tap:Add Flight;type:flight=UA 938;tap:Save");
		assertEquals("Airline name cannot be blank", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCarIsAddedShownAndDeleted() {
		openTrip();
		act("tap:Car;tap:Add Car;type:hotelname=Hertz;type:cartype=Compact;type:address=CDG Terminal 2;tap:Save");
		assertEquals("[0] Hertz | CDG Terminal 2\n", rows());
		viewAndDelete("Hertz", R.id.cartype, "Compact");
	}

	@Test
	public void aParkingIsAddedShownAndDeleted() {
		openTrip();
		act("tap:Parking;tap:Add Parking;type:hotelname=Park One;type:confirmation=P-77;type:address=O'Hare Lot E;tap:Save");
		assertEquals("[0] Park One | O'Hare Lot E\n", rows());
		viewAndDelete("Park One", R.id.confirmation, "P-77");
	}
}
