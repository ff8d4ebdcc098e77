/*
 * Checks that choices made in the settings screens reach the parts of the app that use them. The
 * voice picked under Settings is the one named in the spoken-text request. The news source picked
 * under Personal Radio decides the first headline the radio lists. The search engine picked under
 * Misc is written to the profile database. Each test uses the field app launched afresh and moves
 * between screens with tap and back steps.
 */
package com.obvemex.cluzee.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.appmanager.ApplicationManagerCluzeeActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.personalradio.NewsItem2;

import org.melritix.player.config.TtsEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CluzeeSettingsTest {

	Start app = new Start();

	@Test
	public void theVoiceChosenInSettingsIsTheOneTheSpeechEngineUses() {
		app.launch();
		app.act("tap:Settings");
		assertTrue(app.current() instanceof VoiceSettingsActivity);
		app.act("tap:UK female");
		app.act("back");
		// The application manager is pushed directly. The unknown app name typed below makes it
		// answer with a spoken sorry.
		app.screens.push(Robolectric.buildActivity(ApplicationManagerCluzeeActivity.class,
				new Intent(app.current(), ApplicationManagerCluzeeActivity.class)).setup());
		app.settle();
		app.act("type:edit=use the jukebox");
		app.act("tap:Go");
		// Exactly one request reaches Start's streamed list. Its text and voice query parameters
		// carry the reply and the voice chosen above.
		assertEquals(1, app.streamed.size());
		Uri request = Uri.parse(app.streamed.get(0));
		assertEquals("Sorry, I cannot find that application", request.getQueryParameter("text"));
		assertEquals("ukenglishfemale", request.getQueryParameter("voice"));
		// The engine's MediaPlayer is a static field reached by reflection; playback is expected
		// to have run to completion.
		MediaPlayer player = ReflectionHelpers.getStaticField(TtsEngine.class, "player");
		assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player).getState());
		// Field s1 of the current screen holds a platform TextToSpeech in its tts field. Having
		// spoken nothing shows the reply went only through the streamed engine.
		TextToSpeech platform = ReflectionHelpers.getField(ReflectionHelpers.getField(app.current(), "s1"), "tts");
		assertEquals(null, shadowOf(platform).getLastSpokenText());
	}

	@Test
	public void theNewsSourceChosenInSettingsIsTheFeedTheRadioLoads() {
		app.launch();
		app.act("tap:Settings");
		app.act("tap:Personal Radio");
		app.act("tap:Channel Sources");
		assertTrue(app.current() instanceof NewsSourceActivity);
		app.act("tap:CNN");
		app.act("back");
		// One back leaves the source list and one leaves the Personal Radio settings page.
		app.act("back");
		app.act("tap:Personal Radio");
		assertTrue(app.current() instanceof NewsActivity);
		ListView rows = app.current().findViewById(R.id.ListView02);
		// The first row's title decides which feed was loaded.
		assertEquals("Winter Storm Warning for the Great Lakes", ((NewsItem2) rows.getAdapter().getItem(0)).getTitle());
	}

	@Test
	public void theSearchEngineChosenInMiscIsSavedInTheProfile() {
		app.launch();
		app.act("tap:Settings");
		app.act("tap:Misc");
		// The engine picker is opened by clicking the searchengine view directly rather than
		// through a tap step.
		app.current().findViewById(R.id.searchengine).performClick();
		app.act("tap:Bing");
		// Reads the first profile row from ProfileDatabase, so the check covers what was stored,
		// not what the screen shows.
		Cursor profile = new ProfileDatabase(app.current()).reopen().getAllProfiles();
		profile.moveToFirst();
		assertEquals("Bing", profile.getString(profile.getColumnIndex("searchengine")));
	}
}
