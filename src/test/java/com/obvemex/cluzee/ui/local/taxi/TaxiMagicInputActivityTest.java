/*
 * Drives the taxi request form from the home screen through Start's scripted steps and checks what
 * Submit leads to in three cases. A full request opens the dispatch answer screen, which repeats
 * the location. A phone number without an area code shows the invalid-number message. A blank
 * address keeps the form on screen. Each test builds and launches its own Start, so nothing typed
 * in one test is seen by another.
 */
package com.obvemex.cluzee.ui.local.taxi;

import static org.junit.Assert.assertTrue;

import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaxiMagicInputActivityTest {

	@Test
	public void aTaxiRequestFromTheHomeScreenGetsItsDispatchAnswer() {
		Start app = new Start();
		app.launch();
		app.act("tap:Taxi");
		assertTrue(app.current() instanceof TaxiMagicInputActivity);
		app.act("type:address=233 S Wacker Dr Chicago");
		app.act("type:zip=60606");
		// Only this test types a time; the other two submit without one.
		app.act("type:time=18:30:00");
		app.act("type:phone=312-555-0142");
		app.act("tap:Submit");
		assertTrue(app.current() instanceof TaxiMagicActivity);
		String shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("I have requested you a taxi.") && shown.contains("Location: 233 S Wacker Dr Chicago"));
	}

	@Test
	public void anInvalidPhoneNumberGetsTheInvalidNumberMessage() {
		Start app = new Start();
		app.launch();
		app.act("tap:Taxi");
		app.act("type:address=1 Main St");
		app.act("type:zip=60606");
		// Seven digits with no area code or dashes, unlike the accepted 312-555-0142 in the other
		// tests.
		app.act("type:phone=5550142");
		app.act("tap:Submit");
		String shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("Invalid Phone Number."));
	}

	@Test
	public void aRequestWithoutAnAddressIsNotSent() {
		Start app = new Start();
		app.launch();
		app.act("tap:Taxi");
		// Nothing after the equals sign, so the address field is left empty while zip and phone
		// are valid. The blank address is then the only thing wrong with the request.
		app.act("type:address=");
		app.act("type:zip=60606");
		app.act("type:phone=312-555-0142");
		app.act("tap:Submit");
		// No message text is checked here. Still being on the input activity is the sign that
		// Submit did not go on to the answer screen.
		assertTrue(app.current() instanceof TaxiMagicInputActivity);
	}
}
