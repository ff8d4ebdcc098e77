/*
 * Tracks flights by airline code, flight number and date from the Flight Tracker screen and checks
 * the fields it fills, then uses the airline dialog's filter. track() types the three values into
 * the fields with ids name, phone and address and taps Track. shown() reads one text view of the
 * current screen.
 */
package com.obvemex.cluzee.ui.carconfirm;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FlightTrackerActivityTest {

	Start app = new Start();

	String shown(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	void track(String airline, String flight, String date) {
		app.act("type:name=" + airline);
		app.act("type:phone=" + flight);
		app.act("type:address=" + date);
		app.act("tap:Track");
	}

	@Test
	public void twoFlightsGetTheirStatusAirportsTimesAndGates() {
		app.launch();
		app.act("tap:Trip Planner");
		app.act("tap:Flight Tracker");
		track("AA", "100", "2030-01-15");
		// The title is airline name, then code in parentheses, then flight number; for AA the name
		// part is empty, so the text begins with a space.
		assertEquals(" (AA) 100", shown(R.id.airlinetitle));
		assertEquals("Scheduled", shown(R.id.flightstatus));
		assertEquals("John F. Kennedy International Airport (JFK)", shown(R.id.airportinfo));
		assertEquals("2030-01-15T08:00", shown(R.id.scheduledtime));
		assertEquals("Terminal 8 , Gate B22", shown(R.id.terminalgate));
		assertEquals("Los Angeles International Airport (LAX)", shown(R.id.airportinfo1));
		assertEquals("Terminal 4 , Gate 47B", shown(R.id.terminalgate1));
		track("B6", "615", "2020-03-02");
		assertEquals("Landed", shown(R.id.flightstatus));
		assertEquals("Luis Munoz Marin International Airport (SJU)", shown(R.id.airportinfo1));
		assertEquals("2020-03-03T03:35", shown(R.id.scheduledtime1));
		assertEquals("5", shown(R.id.baggageclaim));
		track("AA", "9999", "2030-01-15");
		// An unknown flight number shows NA as its status.
		assertEquals("NA", shown(R.id.flightstatus));
	}

	@Test
	public void theAirlineDialogFiltersByTypedTextAndKeepsAThreeLetterCode() {
		app.launch();
		app.act("tap:Trip Planner");
		app.act("tap:Flight Tracker");
		app.current().findViewById(R.id.name).performClick();
		app.act("type:EditBox=135");
		// Typing 135 in the dialog's EditBox leaves one match in its List, and choosing it puts
		// only the three-letter code into the name field.
		assertEquals(1, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.List)).getAdapter().getCount());
		app.act("tap:135 Airways - GNL");
		assertEquals("GNL", shown(R.id.name));
		track("GNL", "12", "2020-03-02");
		assertEquals("135 Airways (GNL) 12", shown(R.id.airlinetitle));
		assertEquals("Williamson County Regional Airport (MWA)", shown(R.id.airportinfo1));
	}
}
