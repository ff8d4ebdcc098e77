/*
 * Robolectric tests for the radio channels: each test launches the app, then either taps its way
 * into a channel or pushes one directly onto Start's screen stack with open. They then check the
 * channel's first list item, the item count, the speech text or where Next, Previous and Home
 * lead. Some tests first seed a profile field or a shared preference, so the channel reads that
 * value when it is created.
 */
package com.obvemex.cluzee.ui.personalradio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

	Start app = new Start();

	ListView rows() {
		// Always looks up the list on the activity on top of the stack, so after several open
		// calls it reads the newest channel.
		return app.current().findViewById(R.id.ListView02);
	}

	String first() {
		// Casts the first adapter item to NewsItem2 and returns its title; an empty list makes
		// getItem(0) fail.
		return ((NewsItem2) rows().getAdapter().getItem(0)).getTitle();
	}

	void open(Class<? extends Activity> channel) {
		// An explicit intent targets the channel class. setup() runs the activity through create,
		// start and resume before it becomes current, and settle then lets pending work finish.
		app.screens.push(Robolectric.buildActivity(channel, new Intent(RuntimeEnvironment.getApplication(), channel)).setup());
		app.settle();
	}

	@Test
	public void homeRowSpeaksTheTopHeadlinesAndMovesToTheNeighbourChannels() {
		app.launch();
		app.act("tap:Personal Radio");
		assertTrue(app.current() instanceof NewsActivity);
		assertEquals(5, rows().getAdapter().getCount());
		assertEquals("City Council Approves New Transit Budget", first());
		// The speech text must begin with the greeting followed by the first headline checked just
		// above.
		assertTrue(((NewsActivity) app.current()).speechText.startsWith("Here are the latest headlines. City Council"));
		app.act("tap:Next");
		assertTrue(app.current() instanceof StocksActivity);
		// Going back returns to the news screen, so Previous is tapped on the same screen that
		// Next was.
		app.act("back");
		app.act("tap:Previous");
		assertTrue(app.current() instanceof AstrologyActivity);
	}

	@Test
	public void feedChannelsListTheirFeeds() {
		app.launch();
		open(SportsChannelActivity.class);
		assertEquals("Bulls Win Fourth Straight at Home", first());
		open(DealsAdsActivity.class);
		assertEquals(5, rows().getAdapter().getCount());
		open(MovieChannelActivity.class);
		assertEquals("Winter Harbor", first());
	}

	@Test
	public void homeOnTheSportsAndMoviesChannelsOpensTheHomeScreen() {
		app.launch();
		open(SportsChannelActivity.class);
		app.act("tap:Home");
		assertTrue(app.current() instanceof CluzeeHomeActivity);
		open(MovieChannelActivity.class);
		app.act("tap:Home");
		assertTrue(app.current() instanceof CluzeeHomeActivity);
	}

	@Test
	public void astroChannelReadsTheSignOfTheProfile() {
		// launch returns an activity that serves as the Context. The zodiac field is written and
		// the database closed before the astrology channel is created, so the channel sees "Leo".
		ProfileDatabase profile = new ProfileDatabase(app.launch()).reopen();
		profile.updateField("zodiac", "Leo");
		profile.close();
		open(AstrologyActivity.class);
		assertTrue(first(), first().startsWith("Leo Daily Horoscope"));
	}

	@Test
	public void channelsWithoutAFeedSayTheyAreUnavailable() {
		// commit writes the preference synchronously, so the stocks list is in place before
		// StocksActivity is built.
		app.launch().getSharedPreferences("stockslist", Activity.MODE_PRIVATE).edit().putString("stocks", "Acme-ACME").commit();
		open(StocksActivity.class);
		assertEquals("Sorry, Stocks channel is temporarily unavailable.", first());
		open(TwitterChannelActivity.class);
		assertEquals("Sorry, Twitter channel is temporarily unavailable.", first());
	}
}
