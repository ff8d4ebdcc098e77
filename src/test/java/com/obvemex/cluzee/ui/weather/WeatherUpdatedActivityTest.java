/*
 * Checks the weather screens' day lists and the text they speak. The Weather tap from home lists
 * the device area. open() launches the app, then pushes a WeatherUpdatedActivity or
 * WorldWeatherViewActivity with city and day extras. Each list is expected to have six rows, with
 * today's name in row 0's link. readerText holds what the screen speaks. It follows the day extra
 * and falls back to today for a day it does not know.
 */
package com.obvemex.cluzee.ui.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.personalradio.NewsItem;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherUpdatedActivityTest {

	Start app = new Start();

	String day(int row) {
		ListView days = app.current().findViewById(R.id.ListView02);
		// For these items the link field holds the day name, so day() returns the name of a row's
		// day.
		return ((NewsItem) days.getAdapter().getItem(row)).getLink();
	}

	@Test
	public void homeRowListsFiveDaysForTheDeviceArea() {
		app.launch();
		app.act("tap:Weather");
		assertTrue(app.current() instanceof WeatherUpdatedActivity);
		assertEquals(6, ((ListView) app.current().findViewById(R.id.ListView02)).getAdapter().getCount());
		// Today's full US English day name, such as Monday, is expected in row 0 whatever locale
		// the test runs under.
		assertEquals(LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US), day(0));
	}

	void open(Class<? extends android.app.Activity> screen, String city, String day) {
		app.launch();
		// Built from the application context; the day extra may be null, as for the world city.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("city", city).putExtra("day", day);
		app.screens.push(Robolectric.buildActivity(screen, intent).setup());
		app.settle();
	}

	@Test
	public void aWorldCityListsItsFiveDaysAndSpeaksToday() {
		open(WorldWeatherViewActivity.class, "london", null);
		assertEquals(6, ((ListView) app.current().findViewById(R.id.ListView02)).getAdapter().getCount());
		assertEquals("Weather - London", ((android.widget.TextView) app.current().findViewById(R.id.wheader)).getText().toString());
		assertTrue(((WorldWeatherViewActivity) app.current()).readerText, ((WorldWeatherViewActivity) app.current()).readerText.startsWith("Weather today in london"));
	}

	@Test
	public void aNamedDayIsTheOneSpokenAndAnUnknownDayFallsBackToToday() {
		// Two days ahead is computed from the clock and lower-cased before it is sent, so the
		// check holds on any weekday.
		String dayAfterTomorrow = LocalDate.now().plusDays(2).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
		open(WeatherUpdatedActivity.class, "dallas", dayAfterTomorrow.toLowerCase());
		String reply = ((WeatherUpdatedActivity) app.current()).readerText;
		// Row 2 is the day sent above, since row 0 is today. Its source field holds the high
		// temperature the reply has to quote.
		NewsItem tuesday = (NewsItem) ((ListView) app.current().findViewById(R.id.ListView02)).getAdapter().getItem(2);
		assertTrue(reply + " / " + tuesday.getSource(), reply.contains("High temperature " + tuesday.getSource()));
		open(WeatherUpdatedActivity.class, "dallas", "someday");
		// An unknown day name gives a reply about today.
		assertTrue(((WeatherUpdatedActivity) app.current()).readerText.contains("today"));
	}
}
