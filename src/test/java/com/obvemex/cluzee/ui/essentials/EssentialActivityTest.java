/*
 * Checks the Essentials screen's command and call paths. A typed email command and a typed call
 * must each start an outside Intent carrying the parsed parts, a call with no number must show a
 * toast and start nothing, and voice dial must call the spoken digits. open pushes the screen as
 * its menu does, and command types one line, taps Go and returns the newest recorded Intent.
 */
package com.obvemex.cluzee.ui.essentials;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EssentialActivityTest {

	/**
	 * Each test gets a fresh harness, because JUnit makes a new instance for every test method.
	 */
	Start app = new Start();

	/** Opens Essentials as the Essentials menu does. */
	void open() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(EssentialActivity.class, new Intent(app.current(), EssentialActivity.class)).setup());
		app.settle();
	}

	Intent command(String words) {
		app.act("type:edit=" + words);
		app.act("tap:Go");
		return app.startedElsewhere.get(app.startedElsewhere.size() - 1);
	}

	@Test
	public void commandsStartTheEmailAndTheCall() {
		open();
		app.act("tap:Tap here to give a command");
		assertTrue(app.current() instanceof EssentialCluzeeActivity);
		// The words split into address, subject and message at the keywords subject and message,
		// as the assertions below show.
		Intent email = command("Email john@example.com subject lunch message see you at noon");
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "john@example.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("lunch", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("see you at noon", email.getStringExtra(Intent.EXTRA_TEXT));
		Intent call = command("call 3125550142");
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:3125550142", call.getDataString());
	}

	@Test
	public void aCallWithNobodyToCallGetsTheCodesMessage() {
		open();
		app.act("tap:Tap here to give a command");
		app.act("type:edit=call mobile");
		app.act("tap:Go");
		assertEquals("Cannot make the call", ShadowToast.getTextOfLatestToast());
		assertTrue(app.startedElsewhere.isEmpty());
	}

	@Test
	public void voiceDialCallsTheSpokenNumber() {
		open();
		app.act("tap:Call");
		assertTrue(app.current() instanceof VoiceDialActivity);
		app.act("say:8475550192");
		app.act("tap:Call");
		assertEquals("tel:8475550192", app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
	}
}
