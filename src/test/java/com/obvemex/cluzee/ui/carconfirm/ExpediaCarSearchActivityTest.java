/*
 * Runs car rental searches from the search form, books one offer through to a confirmation, and
 * checks the refusals of reversed times and a bad card number. search() launches the app, pushes
 * the form and fills it. The airport comes from a dialog: clicking the name field opens it, typing
 * in EditBox filters it, and tapping the label picks. The pick-up and drop-off go into the fields
 * with ids phone and address. act() runs a chain of Start steps split on ';'.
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExpediaCarSearchActivityTest {

	Start app = new Start();

	/** Opens the car search as the Trip Planner's carSearch button does, and fills the form. */
	void search(String airport, String label, String pickUp, String dropOff, String carClass) {
		app.launch();
		app.screens.push(Robolectric.buildActivity(ExpediaCarSearchActivity.class, new Intent(app.current(), ExpediaCarSearchActivity.class)).setup());
		app.settle();
		click(R.id.name);
		app.act("type:EditBox=" + airport);
		app.act("tap:" + label);
		app.act("type:phone=" + pickUp);
		app.act("type:address=" + dropOff);
		click(R.id.carclass);
		app.act("tap:" + carClass);
		app.act("tap:Search");
	}

	void act(String steps) {
		for (String step : steps.split(";")) {
			app.act(step);
		}
	}

	/**
	 * Clicking by id reaches fields whose label is a value, not a caption; settle() lets the
	 * dialog it opens appear before the next step taps it.
	 */
	void click(int id) {
		app.current().findViewById(id).performClick();
		app.settle();
	}

	String rows() {
		return Start.texts(app.current().findViewById(R.id.ListView01));
	}

	String shown(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	@Test
	public void twoSearchesListOffersAndOneIsBookedToAConfirmation() {
		search("LAX", "LAX (Los Angeles International Airport, Los Angeles - CA)", "04/10/2027 8AM", "04/12/2027 8AM", "L - Luxury");
		assertTrue(app.current() instanceof ExpediaCarListActivity);
		assertTrue(rows(), rows().contains("Cadillac CT5 or similar"));
		assertTrue(rows(), rows().contains("$207"));
		assertTrue(rows(), rows().contains("Mercedes-Benz C-Class or similar"));

		// search() calls app.launch() again and pushes a new form instead of going back, so this
		// search does not build on the first list.
		search("ORD", "ORD ( O'Hare International Airport, Chicago - IL )", "03/02/2027 9AM", "03/05/2027 10AM", "C - Compact");
		assertTrue(rows(), rows().startsWith("[0] Nissan Versa or similar $18 | Compact 4 Door | Pick-up: 03/02/2027 09:00 AM Drop-off: 03/05/2027 10:00 AM | Mileage: Unlimited Daily rate: $18 | Estimated total price:  $211"));
		app.act("tap:Ford Focus or similar $18");
		assertTrue(app.current() instanceof ExpediaCarBookActivity);
		assertTrue(shown(R.id.summary), shown(R.id.summary).startsWith("Budget: Ford Focus or similar (Compact 4 Door)\nPick-up: Chicago O'Hare International Airport, 03/02/2027 09:00 AM"));
		app.act("tap:Book");
		// This card number is accepted, while the third test's, which differs only in its last
		// digit, is refused.
		act("type:firstname=Ann;type:lastname=Lee;type:email=ann@example.com;type:phone=312-555-0100;type:address=1 Main St;type:city=Chicago;tap:State;tap:IL;type:zipcode=60606;tap:Card type;tap:Visa;type:cardnumber=4111111111111111");
		// OK keeps the picker's default expiry, so only its month/year shape can be checked.
		click(R.id.ccexpdate);
		app.act("tap:OK");
		assertTrue(shown(R.id.ccexpdate), shown(R.id.ccexpdate).matches("\\d{1,2}/\\d{4}"));
		app.act("tap:Book");
		assertTrue(app.current() instanceof ExpediaOrderConfirmationActivity);
		assertTrue(shown(R.id.status), shown(R.id.status).matches("Confirmation: BU\\d{6}"));
	}

	@Test
	public void aDropOffBeforeThePickUpGetsTheServicesMessage() {
		search("ORD", "ORD ( O'Hare International Airport, Chicago - IL )", "03/05/2027 9AM", "03/02/2027 9AM", "C - Compact");
		// Reversed times put the message in the message view and leave the list empty, so rows()
		// is "".
		assertEquals("The drop-off time must be after the pick-up time.", shown(R.id.message));
		assertEquals("", rows());
	}

	@Test
	public void thePickerFillsTheFieldAndABadCardIsRefused() {
		search("ORD", "ORD ( O'Hare International Airport, Chicago - IL )", "03/02/2027 9AM", "03/03/2027 9AM", "E - Economy");
		// Back returns to the filled search form, so its pick-up can be reset through the picker.
		app.act("back");
		click(R.id.phone);
		app.act("tap:Set");
		assertTrue(shown(R.id.phone), shown(R.id.phone).matches("\\d\\d/\\d\\d/\\d{4} \\d{1,2}[AP]M"));
		act("tap:Search;tap:Kia Rio or similar;tap:Book;type:firstname=Ann;type:lastname=Lee;type:email=ann@example.com;type:phone=312;type:address=1 Main St;type:city=Chicago;tap:State;tap:IL;type:zipcode=60606;tap:Card type;tap:Visa;type:cardnumber=4111111111111112;type:ccexpdate=12/2030;tap:Book");
		assertEquals("The credit card number is not valid.", ShadowToast.getTextOfLatestToast());
		assertTrue(app.current() instanceof ExpediaCarConfirmActivity);
	}
}
