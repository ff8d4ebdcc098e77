/*
 * Opens help from Essentials, steps through its four tabs, then changes the location to a typed
 * city and checks the coordinates the help screen holds. The help screen is found by searching the
 * harness stack, because the assertions show that app.current() returns the tab screens while the
 * tabs are displayed.
 */
package com.obvemex.cluzee.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.essentials.EssentialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CluzeeHelpActivityTest {

	Start app = new Start();

	@Test
	public void helpFromEssentialsShowsItsFourTabsAndChangesLocation() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(EssentialActivity.class, new Intent(app.current(), EssentialActivity.class)).setup());
		app.settle();
		app.act("tap:Help");
		assertTrue(app.current() instanceof AboutMeActivity);
		app.act("tap:Get Started");
		assertTrue(app.current() instanceof GetStartedActivity);
		app.act("tap:Voice Actions");
		assertTrue(app.current() instanceof VoiceActionsActivity);
		app.act("tap:Support");
		assertTrue(app.current() instanceof CluzeeSupportActivity);
		app.act("tap:Change Location");
		app.act("type:categoryEditText=Dallas");
		app.act("tap:OK");
		CluzeeHelpActivity help = (CluzeeHelpActivity) app.screens.stream().map(s -> s.get())
				.filter(a -> a instanceof CluzeeHelpActivity).findFirst().get();
		// Both coordinates are compared within 0.0001, so small rounding in the stored values
		// still passes.
		assertEquals(32.7767, help.latitude, 0.0001);
		assertEquals(-96.797, help.longitude, 0.0001);
	}
}
