/*
 * Checks both ways the travel screen sends a destination on: a spoken one sent with Navigate must
 * start a view Intent carrying a navigation URI, and a typed one sent with Map must start a maps
 * URL with a fixed start point. Each check reads the last Intent in startedElsewhere, so it sees
 * only the Intent from the step just before.
 */
package com.obvemex.cluzee.ui.carconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelActivityTest {

	@Test
	public void aSpokenDestinationOpensNavigationAndATypedOneTheMap() {
		Start app = new Start();
		app.launch();
		// as the Essentials menu's "Personal Travel Manager" starts it
		app.screens.push(Robolectric.buildActivity(TravelActivity.class, new Intent(app.current(), TravelActivity.class)).setup());
		app.settle();
		app.act("tap:Speak");
		assertTrue(app.current() instanceof TravelCluzeeActivity);
		app.act("say:Navy Pier Chicago");
		app.act("tap:Navigate");
		// The newest entry sits at size - 1, and earlier steps may have added other Intents before
		// it.
		Intent navigation = app.startedElsewhere.get(app.startedElsewhere.size() - 1);
		assertEquals(Intent.ACTION_VIEW, navigation.getAction());
		assertEquals("google.navigation:q=Navy Pier Chicago", navigation.getDataString());
		app.act("back");
		app.act("type:edit=Willis Tower");
		app.act("tap:Map");
		assertEquals("http://maps.google.com/maps?saddr=20.344,34.34&daddr=Willis Tower",
				app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
	}
}
