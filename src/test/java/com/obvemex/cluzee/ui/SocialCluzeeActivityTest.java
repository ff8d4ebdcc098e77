/*
 * Posts status updates through the social screens. openWithAccount saves a user name and password
 * on the login screen, then opens the update screen through the Social menu's first row. The tests
 * then check the toast after typed, spoken, empty and refused updates. The last test stacks the
 * other poster screens and checks which of them has the edit field.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvemex.cluzee.ui.settings.TwitterLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SocialCluzeeActivityTest {

	Start app = new Start();

	/** Saves the account in the Twitter settings, then opens the update screen as the Social menu's first row does. */
	void openWithAccount(String user, String password) {
		app.launch();
		app.screens.push(Robolectric.buildActivity(TwitterLoginActivity.class, new Intent(app.current(), TwitterLoginActivity.class)).setup());
		// The login fields have the ids calories and weight; the user name goes into the first and
		// the password into the second.
		app.act("type:calories=" + user);
		app.act("type:weight=" + password);
		app.act("tap:Save");
		app.screens.push(Robolectric.buildActivity(SocialInputActivity.class, new Intent(app.current(), SocialInputActivity.class)).setup());
		app.settle();
		app.act("tap:Tap here to post an update");
		assertTrue(app.current() instanceof SocialCluzeeActivity);
	}

	@Test
	public void typedAndSpokenTextsArePostedWithTheSavedAccount() {
		openWithAccount("cluzeefan", "tweet4me");
		app.act("type:edit=will be home tonight. save me some pie!");
		app.act("tap:Update");
		// The update is expected to come back with each sentence's first letter capitalized.
		assertEquals("Successfully updated the status to [Will be home tonight. Save me some pie!].", ShadowToast.getTextOfLatestToast());
		app.act("tap:Speak");
		// After Speak, say() finds the pending recognize-speech request and answers it with these
		// words.
		app.act("say:Running late for dinner");
		app.act("tap:Update");
		assertEquals("Successfully updated the status to [Running late for dinner].", ShadowToast.getTextOfLatestToast());
		// Typing an empty text clears the field, so Update is refused with a prompt.
		app.act("type:edit=");
		app.act("tap:Update");
		assertEquals("Please enter message", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aWrongPasswordIsRefusedByTwitter() {
		openWithAccount("cluzeefan", "wrong");
		app.act("type:edit=hello");
		app.act("tap:Update");
		// The full toast is passed as the failure message so a mismatch shows what was said.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Failed to update status - ")
				&& ShadowToast.getTextOfLatestToast().contains("The screen name / password combination seems to be invalid."));
	}

	@Test
	public void theOtherPostersStartWithTheirUpdateField() {
		app.launch();
		for (Class<? extends android.app.Activity> poster : java.util.Arrays.asList(SocialUpdateActivity.class,
				TwitterUpdateActivity.class, FacebookUpdateActivity.class)) {
			// Each poster is pushed on top of the previous one, so the last pushed is current.
			app.screens.push(Robolectric.buildActivity(poster, new Intent(app.current(), poster)).setup());
			app.settle();
			assertTrue(poster.isInstance(app.current()));
		}
		assertEquals(null, app.current().findViewById(R.id.edit));
		// Back finishes the top poster, and settle resumes the one below it, whose edit field is
		// an AutoCompleteTextView.
		app.act("back");
		assertTrue(app.current().findViewById(R.id.edit) instanceof android.widget.AutoCompleteTextView);
	}
}
