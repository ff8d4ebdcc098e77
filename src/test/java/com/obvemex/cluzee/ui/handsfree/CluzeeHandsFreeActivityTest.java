/*
 * Pages through the hands-free screen's three pages and taps every button, checking that in-app
 * buttons open their screen and that the others start an Intent with the expected action. opens
 * taps a button, looks for the screen anywhere on the harness stack, then goes back and requires
 * the hands-free screen to be current again, so the next tap starts from it. elsewhere checks only
 * the newest outside Intent and does not go back.
 */
package com.obvemex.cluzee.ui.handsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.RestaurantSearchActivity;
import com.obvemex.cluzee.ui.SocialHomeActivity;
import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.carconfirm.TravelActivity;
import com.obvemex.cluzee.ui.dailybrief.DailyBriefActivity;
import com.obvemex.cluzee.ui.local.gasstations.YelpGasStationsListActivity;
import com.obvemex.cluzee.ui.local.parking.ParkingSearchFinalActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.pnm.TextMemoListActivity;
import com.obvemex.cluzee.ui.psm.GoogleSearchActivity;

import greendroid.widget.PagedView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CluzeeHandsFreeActivityTest {

	Start app = new Start();

	@Test
	public void theThreePagesShowAndEachButtonOpensItsScreen() {
		app.launch();
		// the console's hands-free button (Console.displayHfMode)
		Intent intent = new Intent(app.current(), CluzeeHandsFreeActivity.class);
		app.screens.push(Robolectric.buildActivity(CluzeeHandsFreeActivity.class, intent).setup());
		app.settle();
		// Pages are switched on the PagedView itself, and getCurrentPage confirms each move before
		// that page's buttons are tapped.
		PagedView pages = app.current().findViewById(R.id.paged_view);
		opens("Daily Brief", DailyBriefActivity.class);
		elsewhere("E-mail", Intent.ACTION_SEND);
		opens("Gas Stations", YelpGasStationsListActivity.class);
		elsewhere("Music", "android.intent.action.MUSIC_PLAYER");
		pages.scrollToNext();
		assertEquals(1, pages.getCurrentPage());
		opens("Notes", TextMemoListActivity.class);
		opens("Web Search", GoogleSearchActivity.class);
		opens("Travel", TravelActivity.class);
		opens("Parking", ParkingSearchFinalActivity.class);
		pages.scrollToNext();
		assertEquals(2, pages.getCurrentPage());
		elsewhere("Phone", Intent.ACTION_DIAL);
		opens("Restaurants", RestaurantSearchActivity.class);
		opens("Social", SocialHomeActivity.class);
		elsewhere("SMS", Intent.ACTION_VIEW);
		// A scroll past the last page leaves the view on page 2, the last index of three pages, as
		// the next assertion requires.
		pages.scrollToNext();
		assertEquals(2, pages.getCurrentPage());
		opens("ZikTok", NewsActivity.class);
	}

	void opens(String button, Class<? extends Activity> screen) {
		app.act("tap:" + button);
		// a tab screen (parking, restaurants) shows its first tab above it
		assertTrue(app.screens.stream().anyMatch(s -> s.get().getClass() == screen));
		app.act("back");
		assertEquals(CluzeeHandsFreeActivity.class, app.current().getClass());
	}

	void elsewhere(String button, String action) {
		app.act("tap:" + button);
		// The last entry of startedElsewhere is the Intent from this tap; no back follows, so the
		// next tap acts on the same screen.
		assertEquals(action, app.startedElsewhere.get(app.startedElsewhere.size() - 1).getAction());
	}
}
