/*
 * Searches hotels by city, state and dates and checks the listed hotels and the message for
 * reversed dates. search() launches the app, pushes the search form and fills it, putting the
 * arrival in the field with id address and the departure in zip. It leaves tapping Search to the
 * caller, so room choices can come in between. choose() opens a button's chooser and taps a value.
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpediaHotelSearchActivityTest {

	Start app = new Start();

	/** Opens the hotel search as the Trip Planner's hotelSearch button does, and fills the form. */
	void search(String city, String state, String arrival, String departure) {
		app.launch();
		app.screens.push(Robolectric.buildActivity(ExpediaHotelSearchActivity.class, new Intent(app.current(), ExpediaHotelSearchActivity.class)).setup());
		app.settle();
		app.act("type:city=" + city);
		app.act("tap:State");
		app.act("tap:" + state);
		app.act("type:address=" + arrival);
		app.act("type:zip=" + departure);
	}

	void choose(int button, String value) {
		app.current().findViewById(button).performClick();
		app.settle();
		app.act("tap:" + value);
	}

	String rows() {
		return Start.texts(app.current().findViewById(R.id.ListView01));
	}

	@Test
	public void twoSearchesListTheHotelsOfTheirCityWithPriceRatingAndDistance() {
		search("Chicago", "IL", "03/02/2027", "03/04/2027");
		app.act("tap:Search");
		assertTrue(app.current() instanceof ExpediaHotelListActivity);
		String chicago = rows();
		assertTrue(chicago, chicago.contains("Lakeshore Grand Hotel Near Navy Pier 301 E North Water St Chicago,IL $189 0.86 mi"));
		assertTrue(chicago, chicago.contains("OHare Airport Lodge"));
		assertTrue(chicago, chicago.contains("Loop Business Inn In the Loop 175 W Jackson Blvd Chicago,IL $129 0.18 mi"));
		assertEquals(4, ((ExpediaHotelListActivity) app.current()).hotels.size());
		assertEquals(4.0, ((ExpediaHotelListActivity) app.current()).hotels.get(0).getTotalCost(), 0);

		// New York, Friday to Sunday, two rooms: three adults in the first, two adults in the second
		search("New York", "NY", "03/05/2027", "03/07/2027");
		// The first search kept the form's default rooms; here rooms goes to 2 first, so the
		// second room's adult button can be chosen.
		choose(R.id.rooms, "2");
		choose(R.id.r1a, "3");
		choose(R.id.r2a, "2");
		app.act("tap:Search");
		String newYork = rows();
		// The trailing space after $771 keeps the check from matching a longer price that begins
		// with those digits.
		assertTrue(newYork, newYork.contains("Times Square Tower Times Square 1535 Broadway New York,NY $771 "));
		assertTrue(newYork, !newYork.contains("Brooklyn"));
	}

	@Test
	public void aDepartureBeforeTheArrivalGetsTheServicesMessage() {
		search("Chicago", "IL", "03/04/2027", "03/02/2027");
		app.act("tap:Search");
		assertEquals("The departure date must be after the arrival date.", ((TextView) app.current().findViewById(R.id.message)).getText().toString());
		// As with cars, reversed dates leave the list empty and put the message in the message
		// view.
		assertEquals("", rows());
	}
}
