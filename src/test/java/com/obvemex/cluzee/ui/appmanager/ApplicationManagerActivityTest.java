/*
 * Opens the app manager on top of the launched app and checks which components its buttons and its
 * typed open command start. open() pushes the built activity and settles. lastStarted() reads the
 * component of the newest intent in app.startedElsewhere, and flattenToShortString() writes it as
 * package, slash and the class name, shortened to a leading dot when the class sits in that
 * package.
 */
package com.obvemex.cluzee.ui.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationManagerActivityTest {

	Start app = new Start();

	/** Opens the app manager as the Essentials menu does. */
	void open() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(ApplicationManagerActivity.class, new Intent(app.current(), ApplicationManagerActivity.class)).setup());
		app.settle();
	}

	ComponentName lastStarted() {
		return app.startedElsewhere.get(app.startedElsewhere.size() - 1).getComponent();
	}

	@Test
	public void theButtonsOpenTheAlarmClockAndTheCalendar() {
		open();
		app.act("tap:Alarm");
		assertEquals("com.android.deskclock/.AlarmClock", lastStarted().flattenToShortString());
		app.act("tap:Calendar");
		assertEquals("com.android.calendar/.LaunchActivity", lastStarted().flattenToShortString());
	}

	@Test
	public void anOpenCommandStartsTheAppOfThatName() {
		open();
		app.act("tap:Tap here to open an application");
		assertTrue(app.current() instanceof ApplicationManagerCluzeeActivity);
		// After "open" comes an app name, which leads to the calculator's component; with nothing
		// after "open", as in the next test, the screen speaks a question instead.
		app.act("type:edit=open the calculator app");
		app.act("tap:Go");
		assertEquals("com.android.calculator2/.Calculator", lastStarted().flattenToShortString());
	}

	@Test
	public void anOpenCommandWithoutAnAppAsksWhichOne() {
		open();
		app.act("tap:Tap here to open an application");
		app.act("type:edit=open");
		app.act("tap:Go");
		assertEquals("Which application you want me to open?",
				shadowOf(((ApplicationManagerCluzeeActivity) app.current()).mTts).getLastSpokenText());
	}
}
