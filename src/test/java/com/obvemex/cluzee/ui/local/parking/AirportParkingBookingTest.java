/*
 * Books airport parking through the parking search screens: it lists the lots for two airports,
 * opens a lot's detail, and fills the order form with a good and a bad card number. orderForm
 * reuses ParkingSearchFinalActivityTest's open and choose to reach the form. fill types every
 * field, picks the state, card type and expiry, then submits, and the status text tells success,
 * with a code, from failure.
 */
package com.obvemex.cluzee.ui.local.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AirportParkingBookingTest {

	/**
	 * Joins the toString of each adapter item, each followed by a semicolon, so two lots give two
	 * semicolons.
	 */
	static String lots(Start app) {
		ListView list = (ListView) app.current().findViewById(R.id.ListView01);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.append(list.getAdapter().getItem(i)).append(';');
		}
		return names.toString();
	}

	/** Searches LAX from 3 to 9 July 2026 and opens a lot's order form. */
	static Start orderForm() {
		Start app = ParkingSearchFinalActivityTest.open();
		ParkingSearchFinalActivityTest.choose(app, "Los Angeles - LAX", new int[] { 2026, 7, 3 }, new int[] { 2026, 7, 9 });
		app.act("tap:Find");
		app.act("tap:The Parking Spot LAX Sepulveda");
		app.act("tap:Checkout");
		assertTrue(app.current() instanceof APROrderConfirmActivity);
		return app;
	}

	static void fill(Start app, String cardNumber) {
		for (String step : new String[] { "type:firstname=Dana", "type:lastname=Reyes", "type:address=12 Elm St",
				"type:city=Chicago", "type:zipcode=60601", "type:email=dana@example.com", "type:phone=3125550100",
				"type:cardnumber=" + cardNumber, "type:ccv=123", "tap:State", "tap:IL", "tap:Card type", "tap:Visa" }) {
			app.act(step);
		}
		// Expiry is set in the DatePickerDialog that clicking the field shows, fetched as the
		// latest dialog from ShadowDialog.
		app.current().findViewById(R.id.ccexpdate).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker counts months from zero, so 4 here is the fifth month.
		picker.updateDate(2031, 4, 1);
		// Clicking the positive button applies the date, and settle runs before Submit.
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		app.settle();
		app.act("tap:Submit");
	}

	@Test
	public void airportSearchesListTheLotsOfTheAirportAndALotOpensItsDetail() {
		Start app = ParkingSearchFinalActivityTest.open();
		ParkingSearchFinalActivityTest.choose(app, "Chicago O'Hare - ORD", new int[] { 2026, 7, 3 }, new int[] { 2026, 7, 5 });
		app.act("tap:Find");
		assertEquals("Midway Express ORD Lot;O'Hare Covered Valet;", lots(app));
		// back returns to the search screen so a second airport can be chosen in the same run.
		app.act("back");
		ParkingSearchFinalActivityTest.choose(app, "Los Angeles - LAX", new int[] { 2026, 7, 3 }, new int[] { 2026, 7, 9 });
		app.act("tap:Find");
		assertEquals("WallyPark LAX Premier Garage;The Parking Spot LAX Sepulveda;", lots(app));
		app.act("tap:WallyPark LAX Premier Garage");
		assertTrue(app.current() instanceof AirportParkingDetailActivity);
		String shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("9700 Bellanca Ave\nLos Angeles, CA 90045"));
	}

	@Test
	public void anOrderWithAValidCardIsConfirmedWithACode() {
		Start app = orderForm();
		assertTrue(Start.texts(app.current().getWindow().getDecorView()).contains("The Parking Spot LAX Sepulveda"));
		fill(app, "4111111111111111");
		assertTrue(app.current() + Start.texts(app.current().getWindow().getDecorView()), app.current() instanceof AprOrderConfirmationPage);
		String status = ((android.widget.TextView) app.current().findViewById(R.id.status)).getText().toString();
		// (?s) lets .* cross the line breaks after the code, and the code itself must be APR
		// followed by six digits.
		assertTrue(status, status.matches("(?s)Order Status: Success\nConfirmation: APR\\d{6}.*"));
	}

	@Test
	public void anOrderWithABadCardNumberFails() {
		Start app = orderForm();
		// A five-digit card number makes the order fail, with NA where the confirmation code would
		// be.
		fill(app, "41111");
		String status = ((android.widget.TextView) app.current().findViewById(R.id.status)).getText().toString();
		assertTrue(status, status.startsWith("Order Status: Failed\nConfirmation: NA"));
	}
}
