/*
 * Robolectric tests that open the car console and the vendor demo screen on top of the Start
 * harness, then check which activity each tap brings to the top.
 */
package com.veldenia.fluentsoftsdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.dailybrief.DailyBriefActivity;
import com.obvemex.cluzee.ui.handsfree.CluzeeHandsfreeTrigger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsoleCarTest {

	/**
	 * JUnit 4 makes a new test instance for every test method, so each test drives its own Start
	 * harness.
	 */
	Start app = new Start();

	@Test
	public void carModeShowsThePagesAndItsSpeakButtonOpensTheTrigger() {
		app.launch();
		// the trigger's CluzeeCommand
		Intent intent = new Intent(app.current(), Console_car.class);
		// setup() runs the activity through create, start and resume; pushing the result lets
		// app.current() and act() work on it.
		app.screens.push(Robolectric.buildActivity(Console_car.class, intent).setup());
		app.settle();
		app.act("tap:Daily Brief");
		assertEquals(DailyBriefActivity.class, app.current().getClass());
		// Back leaves the brief, so the ZikTok tap is made on the car console's page.
		app.act("back");
		app.act("tap:ZikTok");
		assertEquals(CluzeeHandsfreeTrigger.class, app.current().getClass());
	}

	@Test
	public void theVendorDemoListsItsTestsAndOpensItsConsole() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(Sample.class, new Intent(app.current(), Sample.class)).setup());
		app.settle();
		app.act("tap: - RecogList");
		assertEquals(Console1.class, app.current().getClass());
		// sampleCount is static, so the count of 3 is read from the class after the list is shown.
		assertEquals(3, Sample.sampleCount);
	}
}
