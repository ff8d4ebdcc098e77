/*
 * Feeds spoken phrases to the hands-free trigger and checks which screen each phrase opens and the
 * extras that screen receives. Known commands open news or stocks; weather, taxi, restaurant and
 * business phrases open their screens with a day, city, category or fromhome value taken from the
 * words; an unmatched question opens the answer screen with the question and its answer. say
 * launches the app once, pushes a new trigger for every phrase and hands the words to the newest
 * speech recognizer as a finished result.
 */
package com.obvemex.cluzee.ui.handsfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.YelpRestaurantSearchListActivity;
import com.obvemex.cluzee.ui.YelpSearchListActivity;
import com.obvemex.cluzee.ui.gkbuddy.GKBuddyAnswerActivity;
import com.obvemex.cluzee.ui.local.taxi.TaxiMagicInputActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.personalradio.StocksActivity;
import com.obvemex.cluzee.ui.weather.WeatherUpdatedActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class CluzeeHandsfreeTriggerTest {

	Start app = new Start();

	/** Opens the trigger as car mode's speak button does and speaks to its recognizer. */
	Activity say(String words) {
		// Later calls reuse the running app, so the phrases in one test stack their screens on the
		// same harness.
		if (app.screens.isEmpty()) {
			app.launch();
		}
		Intent intent = new Intent(app.current(), CluzeeHandsfreeTrigger.class);
		app.screens.push(Robolectric.buildActivity(CluzeeHandsfreeTrigger.class, intent).setup());
		app.settle();
		// The results hold a single candidate, stored under SpeechRecognizer.RESULTS_RECOGNITION,
		// the key a listener's onResults reads.
		ArrayList<String> results = new ArrayList<>();
		results.add(words);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, results);
		// The latest recognizer is used, so with one trigger per phrase the words go to the newest
		// trigger.
		shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(bundle);
		app.settle();
		return app.current();
	}

	@Test
	public void aCommandTheBrainKnowsOpensItsScreen() {
		assertEquals(NewsActivity.class, say("show me the news").getClass());
		assertEquals(StocksActivity.class, say("how are my stocks").getClass());
	}

	@Test
	public void theBrainsKeysOpenWeatherTaxiRestaurantsAndBusinesses() {
		Activity weather = say("what's the weather tomorrow");
		assertEquals(WeatherUpdatedActivity.class, weather.getClass());
		assertEquals("tomorrow", weather.getIntent().getStringExtra("day"));
		weather = say("weather in dallas this weekend");
		assertEquals("dallas", weather.getIntent().getStringExtra("city"));
		// The test only checks that the day contains weekend, so a longer day value also passes.
		assertTrue(weather.getIntent().getStringExtra("day").contains("weekend"));
		Activity taxi = say("find me a taxi");
		assertEquals(TaxiMagicInputActivity.class, taxi.getClass());
		assertEquals(true, taxi.getIntent().getBooleanExtra("fromhome", false));
		Activity restaurants = say("find thai restaurants");
		assertEquals(YelpRestaurantSearchListActivity.class, restaurants.getClass());
		assertEquals("thai", restaurants.getIntent().getStringExtra("category"));
		assertEquals("plumber", say("i need a plumber").getIntent().getStringExtra("category"));
		Activity business = say("find me a dentist near me");
		assertEquals(YelpSearchListActivity.class, business.getClass());
		assertEquals("dentist", business.getIntent().getStringExtra("category"));
	}

	@Test
	public void aQuestionNoCommandAnswersReachesTheAnswerScreen() {
		Activity answer = say("who wrote hamlet");
		assertEquals(GKBuddyAnswerActivity.class, answer.getClass());
		assertEquals("who wrote hamlet", answer.getIntent().getStringExtra("question"));
		assertEquals("William Shakespeare", answer.getIntent().getStringExtra("answer"));
	}
}
