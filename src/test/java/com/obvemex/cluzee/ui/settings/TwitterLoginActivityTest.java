/*
 * Checks the Twitter account screen. The user name and password are typed into the fields with ids
 * calories and weight. Save stores them in the SocialSettings preferences, and the password is not
 * kept as typed. Reopening the screen shows both as typed. A blank password is refused with a
 * toast, and twitteruser is left empty. open() pushes a fresh login screen without going through
 * the social settings.
 */
package com.obvemex.cluzee.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TwitterLoginActivityTest {

	Start app = new Start();

	void open() {
		app.screens.push(Robolectric.buildActivity(TwitterLoginActivity.class, new Intent(app.current(), TwitterLoginActivity.class)).setup());
		app.settle();
	}

	String shown(int id) {
		// Reads an EditText's text by id; used on the two account fields.
		return ((EditText) app.current().findViewById(id)).getText().toString();
	}

	@Test
	public void theAccountIsSavedEncryptedAndShownAgain() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(SocialSettingsActivity.class, new Intent(app.current(), SocialSettingsActivity.class)).setup());
		app.act("tap:Twitter");
		assertTrue(app.current() instanceof TwitterLoginActivity);
		app.act("type:calories=lakeshore");
		app.act("type:weight=deepdish");
		app.act("tap:Save");
		assertEquals("Username / Password saved successfully", ShadowToast.getTextOfLatestToast());
		String stored = app.current().getSharedPreferences("SocialSettings", 0).getString("twitterpass", "");
		// Only checks that the stored password differs from what was typed. Reopening the screen
		// below shows it is read back as typed.
		assertNotEquals("deepdish", stored);
		// A new login screen is pushed, so the fields are filled from storage and not from the old
		// screen.
		open();
		assertEquals("lakeshore", shown(R.id.calories));
		assertEquals("deepdish", shown(R.id.weight));
	}

	@Test
	public void aBlankPasswordIsNotSaved() {
		app.launch();
		open();
		app.act("type:calories=lakeshore");
		app.act("tap:Save");
		assertEquals("Username / Password cannot be blank", ShadowToast.getTextOfLatestToast());
		// A user name was typed, yet twitteruser stays empty, so neither value is written when the
		// password is blank.
		assertEquals("", app.current().getSharedPreferences("SocialSettings", 0).getString("twitteruser", ""));
	}
}
