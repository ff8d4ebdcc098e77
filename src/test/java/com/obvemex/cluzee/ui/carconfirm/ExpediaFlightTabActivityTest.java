/*
 * Searches round-trip and one-way flights from the flight tabs and checks the fare list and one
 * fare's detail. open() starts the tab screen from the launched app and taps a tab, after which
 * the current screen is that tab's search form. choose() clicks a field to open its chooser and
 * taps the item. rows() flattens the result list into one "[index] ..." line per fare.
 */
package com.obvemex.cluzee.ui.carconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpediaFlightTabActivityTest {

	Start app = new Start();

	/** Opens the flight tabs as the Trip Planner's flightSearch button does, on the given tab. */
	void open(String tab) {
		app.launch();
		app.current().startActivity(new Intent(app.current(), ExpediaFlightTabActivity.class));
		app.settle();
		app.act("tap:" + tab);
	}

	void choose(int field, String item) {
		app.current().findViewById(field).performClick();
		app.settle();
		app.act("tap:" + item);
	}

	String rows() {
		return Start.texts(app.current().findViewById(R.id.ListView01));
	}

	String shown(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	@Test
	public void roundTripFaresListAndOneOpensItsDetail() {
		open("Roundtrip");
		assertTrue(app.current() instanceof ExpediaFlightSearchActivity);
		choose(R.id.origin, "ORD (O'Hare International Airport, Chicago - IL)");
		choose(R.id.destination, "LAX (Los Angeles International Airport, Los Angeles - CA)");
		app.act("type:departingdatetime=03/02/2027 08:00 AM");
		app.act("type:returningdatetime=03/06/2027 05:00 PM");
		choose(R.id.fareclass, "Business (B)");
		app.act("tap:Search");
		assertTrue(app.current() instanceof ExpediaFlightListActivity);
		// Each leg's duration is the plain difference of the printed clock times, 08:35 to 12:30
		// giving 3h:55m. The list shows the fare in whole dollars, $1161 for the detail's
		// $1161.28.
		assertEquals("[0] American Airlines $1102 | 03/02 ORD 08:35 LAX 12:30 3h:55m | 03/06 LAX 17:35 ORD 21:30 3h:55m | Dynamic Content\n"
				+ "[1] United Airlines $1161 | 03/02 ORD 09:20 LAX 13:15 3h:55m | 03/06 LAX 18:20 ORD 22:15 3h:55m | Dynamic Content\n"
				+ "[2] Delta Air Lines $1038 | 03/02 ORD 10:30 LAX 14:25 3h:55m | 03/06 LAX 19:30 ORD 23:25 3h:55m | Dynamic Content\n", rows());
		app.act("tap:United Airlines");
		assertTrue(app.current() instanceof ExpediaFlightDetailActivity);
		// Here the total exceeds the fare by $98.30.
		assertEquals("Fare: $1161.28  Total: $1259.58\nUnited Airlines UA 391\nORD 03/02/2027 09:20 AM - LAX 03/02/2027 01:15 PM\n"
				+ "United Airlines UA 709\nLAX 03/06/2027 06:20 PM - ORD 03/06/2027 10:15 PM", shown(R.id.summary));
		app.act("tap:Card type");
		app.act("tap:Visa");
		assertEquals("Visa", shown(R.id.cctype));
	}

	@Test
	public void oneWayFaresOfTwoRoutesConnectAtAHub() {
		open("One way");
		assertTrue(app.current() instanceof ExpediaOnewayFlightSearchActivity);
		choose(R.id.origin, "BOS (Logan International Airport, Boston - MA)");
		choose(R.id.destination, "DEN (Denver International Airport, Denver - CO)");
		app.act("type:departingdatetime=04/01/2027 07:30 AM");
		choose(R.id.fareclass, "Economy/Coach (Y)");
		app.act("tap:Search");
		// Each route changes at a hub one hour after arriving, for example DFW arriving 11:40 and
		// leaving 12:40, and each leg is timed by clock difference as in the round trip.
		assertEquals("[0] American Airlines $359 | 04/01 BOS 08:05 DFW 11:40 3h:35m | 04/01 DFW 12:40 DEN 14:25 1h:45m | Dynamic Content\n"
				+ "[1] United Airlines $320 | 04/01 BOS 08:50 ORD 11:00 2h:10m | 04/01 ORD 12:00 DEN 14:15 2h:15m | Dynamic Content\n"
				+ "[2] Delta Air Lines $338 | 04/01 BOS 10:00 ATL 12:20 2h:20m | 04/01 ATL 13:20 DEN 16:10 2h:50m | Dynamic Content\n", rows());
	}
}
