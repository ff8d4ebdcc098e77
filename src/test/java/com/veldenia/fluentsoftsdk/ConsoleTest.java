/*
 * Robolectric tests of the voice console. Each test opens the console through the Start harness by
 * saying "hands free" on the home screen. It then speaks commands with say() and checks the shown
 * answer, the last spoken text, the rows of the result list or the intents sent to other apps. The
 * helpers read views of the current activity after app.settle(), so they only work once open() has
 * run. A Geocoder shadow supplies a fixed street address for the one test that asks where the
 * device is.
 */
package com.veldenia.fluentsoftsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class ConsoleTest {

	/**
	 * JUnit 4 makes a new ConsoleTest for every test method, so each test starts with its own
	 * Start harness.
	 */
	Start app = new Start();

	/** Opens the console as the app does: "hands free" said on the home (the base's CluzeeCommand answer). */
	Console open() {
		app.launch();
		app.act("say:hands free");
		app.startedElsewhere.clear(); // the home's recognizer
		// The cast expects "hands free" to leave a Console on top; any other activity throws
		// ClassCastException.
		return (Console) app.current();
	}

	String say(String words) {
		app.act("say:" + words);
		app.settle();
		TextView answer = (TextView) app.current().findViewById(R.id.gkbuddyanswer);
		// Gives null rather than the view's text while the answer view is hidden.
		return answer.getVisibility() == View.VISIBLE ? answer.getText().toString() : null;
	}

	String rows() {
		ListView list = (ListView) app.current().findViewById(R.id.weatherList);
		StringBuilder rows = new StringBuilder();
		// The visibility test sits in the loop condition, so a hidden list yields "" without
		// reading its adapter.
		for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getAdapter().getCount(); i++) {
			rows.append(list.getAdapter().getItem(i)).append('\n');
		}
		return rows.toString();
	}

	String names() {
		StringBuilder names = new StringBuilder();
		ListView list = (ListView) app.current().findViewById(R.id.weatherList);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each name is followed by '|', so the rows Mobil, Shell, BP and one with an empty
			// name give "Mobil|Shell|BP||". Rows that are not YelpRestaurant throw
			// ClassCastException.
			names.append(((com.obvemex.cluzee.ui.YelpRestaurant) list.getAdapter().getItem(i)).getName()).append('|');
		}
		return names.toString();
	}

	@Test
	public void timeAndDateAreAnsweredAndSpoken() {
		open();
		String time = say("what time is it");
		// The reply must hold a four-digit group, then ", " and an hour:minute time such as 9:05
		// or 14:30. It must also be exactly what was last spoken.
		assertTrue(time, time.matches(".*\\d{4}, \\d{1,2}:\\d{2}.*"));
		assertEquals(time, app.lastSpoken());
		String day = say("what day is it");
		// Compared with the full English weekday name taken from the test machine's clock.
		assertEquals(new java.text.SimpleDateFormat("EEEE", Locale.US).format(new java.util.Date()), day);
	}

	@Test
	public void gasStationsAndParkingAreListedNearTheDevice() {
		open();
		say("find gas stations");
		assertEquals("Mobil|Shell|BP||", names());
		assertEquals("Ok. Here are the gas stations in this area", app.lastSpoken());
		say("where can i park");
		assertTrue(names(), names().contains("|Millennium Park Garage|"));
	}

	@Test
	public void restaurantsAndBusinessesAreListed() {
		open();
		say("find thai restaurants");
		assertTrue(names(), names().startsWith("Thai Spoon|Star of Siam|"));
		say("find coffee nearby");
		assertTrue(names(), names().contains("Intelligentsia"));
		assertEquals("Ok. Here are the coffee nearby", app.lastSpoken());
	}

	@Test
	public void weatherIsForecastForTheCityAndDay() {
		open();
		say("weather in dallas tomorrow");
		assertTrue(app.lastSpoken(), app.lastSpoken().contains("in dallas"));
		assertTrue(app.lastSpoken(), app.lastSpoken().contains("tomorrow"));
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.weatherList).getVisibility());
	}

	@Test
	public void newsAndSportsHeadlinesAreReadOut() {
		open();
		say("show me the news");
		assertTrue(app.lastSpoken(), app.lastSpoken().startsWith("Here are the latest News headlines"));
		say("sports headlines");
		assertTrue(app.lastSpoken(), app.lastSpoken().startsWith("Here are the latest Sports headlines"));
	}

	@Test
	public void mapAndNavigationOpenTheMapsApp() {
		open();
		say("show me a map of navy pier");
		// get(0) is the first intent sent elsewhere after open() cleared the home's. The query
		// keeps its space unencoded.
		assertEquals("http://maps.google.com/maps?q=navy pier", app.startedElsewhere.get(0).getDataString());
		say("navigate to wrigley field");
		assertEquals("google.navigation:q=wrigley field", app.startedElsewhere.get(1).getDataString());
	}

	/** The device's geocoding service, which finds the street it stands in (Robolectric's finds none). */
	@Implements(Geocoder.class)
	public static class StreetGeocoder {
		/**
		 * Replaces Geocoder.getFromLocation only in tests that list this shadow. Any coordinates
		 * and any maxResults give the one fixed address.
		 */
		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			return Arrays.asList(address("233 S Wacker Dr, Chicago, IL 60606"));
		}
	}

	@Test
	@Config(shadows = StreetGeocoder.class)
	public void whereAmIGivesTheDevicesAddress() {
		open();
		// The expected answer is the address line followed by a comma.
		assertEquals("233 S Wacker Dr, Chicago, IL 60606,", say("where am i"));
	}

	@Test
	public void currencyIsConverted() {
		open();
		// The expected text shows the amount as 100.0 and the converted sum with two decimals.
		assertEquals("100.0 usd = 92.00 eur", say("convert 100 usd to eur"));
	}

	@Test
	public void knowledgeQuestionsAreAnswered() {
		open();
		say("who wrote hamlet");
		assertTrue(app.lastSpoken(), app.lastSpoken().contains("William Shakespeare"));
	}

	@Test
	public void theDailyBriefListsTheDay() {
		open();
		// The harness gets an event of 15:30, Dentist and Evanston before the brief is asked for,
		// so the brief's rows should include Dentist.
		app.act("event:15:30,Dentist,Evanston");
		say("daily brief");
		assertTrue(rows(), rows().contains("Dentist"));
	}

	@Test
	public void aCommandItCannotParseGetsTheCodesReply() {
		open();
		String reply = say("sing me a song");
		// A command the console cannot parse is expected to fall back to this apology, both shown
		// and spoken.
		assertTrue(reply, reply.startsWith("Sorry, can not answer your question."));
		assertEquals(reply, app.lastSpoken());
	}

	/**
	 * Builds a US-locale Address whose only line, at index 0, is the given text.
	 */
	static Address address(String line) {
		Address address = new Address(Locale.US);
		address.setAddressLine(0, line);
		return address;
	}
}
