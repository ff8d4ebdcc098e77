package com.obvemex.cluzee.ui.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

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
		shadowOf(app.current().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmClock"));
		shadowOf(app.current().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"));
		app.act("tap:Alarm");
		assertEquals("com.android.deskclock/.AlarmClock", lastStarted().flattenToShortString());
		app.act("tap:Calendar");
		assertEquals("com.android.calendar/.LaunchActivity", lastStarted().flattenToShortString());
	}

	@Test
	public void anOpenCommandStartsTheAppOfThatName() {
		ResolveInfo calculator = new ResolveInfo();
		calculator.activityInfo = new ActivityInfo();
		calculator.activityInfo.packageName = "com.android.calculator2";
		calculator.activityInfo.name = "com.android.calculator2.Calculator";
		calculator.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
		calculator.activityInfo.applicationInfo.packageName = "com.android.calculator2";
		calculator.nonLocalizedLabel = "Calculator";
		open();
		shadowOf(app.current().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), calculator);
		app.act("tap:Tap here to open an application");
		assertTrue(app.current() instanceof ApplicationManagerCluzeeActivity);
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
