/*
 * Checks the Trip Planner home screen: its list must show seven numbered rows, and clicking each
 * row or each of four buttons must start a named screen. Clicks go straight to the list and the
 * views, not through the harness, and opened reads the next started activity from Robolectric's
 * shadow. The planner therefore stays the screen under test, and every click is checked against it
 * in turn.
 */
package com.obvemex.cluzee.ui.carconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripPlannerActivityTest {

	/**
	 * Returns the simple class name of the next activity the planner started, stripping everything
	 * up to the last dot; a name ending in .CurrencyConverterActivity gives
	 * CurrencyConverterActivity. Each call takes that start off Robolectric's queue, so one call
	 * per click keeps clicks and names paired.
	 */
	static String opened(Activity planner) {
		return shadowOf(planner).getNextStartedActivity().getComponent().getClassName().replaceAll(".*\\.", "");
	}

	/** Taps the button showing the text (without following the screen it opens). */
	static void press(View view, String text) {
		// Every matching button in the tree is clicked, depth first, so a second button with the
		// same text would be clicked as well.
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			view.performClick();
		}
		// The loop tests for ViewGroup before casting, so a leaf view ends the recursion.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			press(((ViewGroup) view).getChildAt(i), text);
		}
	}

	@Test
	public void homeRowOpensTheSevenRowsAndEachRowAndButtonItsScreen() {
		Start app = new Start();
		app.launch();
		app.act("tap:Trip Planner");
		Activity planner = app.current();
		assertTrue(planner instanceof TripPlannerActivity);
		ListView list = planner.findViewById(R.id.ListView01);
		assertEquals("[0] Book a Hotel\n[1] Rent a Car\n[2] Airport Parking\n[3] My Trips\n[4] Airline Directory\n"
				+ "[5] Flight Tracker\n[6] Currency Converter\n", Start.texts(list));
		String[] screens = { "ExpediaHotelSearchActivity", "ExpediaCarSearchActivity", "AirportParkingSearchActivity",
				"MyTripsListActivity", "AirlineDirectoryActivity", "FlightTrackerActivity", "CurrencyConverterActivity" };
		for (int i = 0; i < 7; i++) {
			// getView builds the row's view for index i, and i is passed as both the position and
			// the id.
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			assertEquals(screens[i], opened(planner));
		}
		String[] buttons = { "Hotels", "Cars", "Airlines", "Flights" };
		String[] buttonScreens = { "ExpediaHotelSearchActivity", "ExpediaCarSearchActivity", "AirlineDirectoryActivity",
				"ExpediaFlightTabActivity" };
		for (int i = 0; i < 4; i++) {
			press(planner.getWindow().getDecorView(), buttons[i]);
			assertEquals(buttonScreens[i], opened(planner));
		}
	}
}
