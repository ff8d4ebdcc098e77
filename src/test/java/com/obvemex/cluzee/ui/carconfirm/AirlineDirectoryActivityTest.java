/*
 * Walks from the launch screen through Trip Planner to one airline's entry and checks the intents
 * its phone and website buttons start.
 */
package com.obvemex.cluzee.ui.carconfirm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirlineDirectoryActivityTest {

	@Test
	public void anAirlinesCallAndWebsiteButtonsFireTheirIntents() {
		Start app = new Start();
		app.launch();
		app.act("tap:Trip Planner");
		app.act("tap:Airline Directory");
		app.act("tap:Alaska Airlines (AS)");
		app.act("tap:+1 800 252 7522");
		// Index 0 and index 1 rely on the call being the first intent recorded since launch and
		// the website the second.
		Intent call = app.startedElsewhere.get(0);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:+1 800 252 7522", call.getDataString());
		app.act("tap:Baggage Fees");
		assertEquals(Intent.ACTION_VIEW, app.startedElsewhere.get(1).getAction());
		assertEquals("http://www.alaskaair.com/", app.startedElsewhere.get(1).getDataString());
	}
}
