/*
 * Checks that spoken commands on the home screen end up in the right place: an intent for another
 * app, a feature screen with its extras, or an answer given on the screen itself. Each test drives
 * the app through Start with act strings such as "say:", "contact:" and "back". It then inspects
 * app.startedElsewhere, the current screen, toasts or the last spoken text. The helpers sent and
 * opened return the intent a command produced, and opened also goes back so that later commands in
 * the same test start from the home screen.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.RecognizerIntent;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.carconfirm.MyTripsListActivity;
import com.obvemex.cluzee.ui.gkbuddy.GKBuddyAnswerActivity;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.tipcalculator.TipCalcActivity;
import com.obvemex.cluzee.ui.weather.WeatherUpdatedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Spoken commands on the home screen, through the base's recognizer result, brain and dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCommandTest {

	/**
	 * A fresh Start for each test instance, which home launches before each test.
	 */
	Start app = new Start();

	@Before
	public void home() {
		app.launch();
	}

	/** The intent the command sent to another app. */
	Intent sent(String words) {
		app.act("say:" + words);
		// Takes the newest entry of startedElsewhere, so intents sent earlier in the same test do
		// not interfere.
		return app.startedElsewhere.get(app.startedElsewhere.size() - 1);
	}

	/** The screen the command opened, with its intent; then back to the home. */
	Intent opened(String words, Class<?> screen) {
		app.act("say:" + words);
		assertEquals(screen, app.current().getClass());
		Intent intent = app.current().getIntent();
		// Going back means the next command in the test is spoken to the home screen again.
		app.act("back");
		return intent;
	}

	@Test
	public void emailAndTextDraftsGoToTheContactNamed() {
		app.act("contact:Mary Jones,mary@example.com,3125550199");
		app.act("contact:John Smith,john@example.com,3125550101");
		// The words after "about" become the subject and those after "saying" the body, addressed
		// to the one contact named.
		Intent email = sent("email john about lunch saying see you at noon");
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "john@example.com" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("lunch", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("see you at noon", email.getStringExtra(Intent.EXTRA_TEXT));
		Intent text = sent("text mary saying running late");
		assertEquals(Uri.parse("smsto:3125550199"), text.getData());
		assertEquals("running late", text.getStringExtra("sms_body"));
	}

	@Test
	public void textDraftsGoToTheClosestSoundingNameAndOpenAgainAfterAChooser() {
		app.act("contact:John Smith,john@example.com,3125550101");
		// With only John Smith stored, "jon" still resolves to his number.
		assertEquals(Uri.parse("smsto:3125550101"), sent("text jon saying hi").getData());
		app.act("contact:John Doe,jdoe@example.com,3125550102");
		// With two Johns this command's result is not asserted; the test checks only that a later
		// draft still reaches Mary's number.
		app.act("say:text john saying hi");
		app.act("contact:Mary Jones,mary@example.com,3125550199");
		assertEquals(Uri.parse("smsto:3125550199"), sent("text mary saying running late").getData());
	}

	@Test
	public void callsDialTheProfilesHomeAndWorkPhones() {
		// The profile's phones are written before the commands that dial them.
		ProfileDatabase profile = new ProfileDatabase(app.current()).reopen();
		profile.updateField("home_ph", "3125550100");
		profile.updateField("work_ph", "3125550177");
		profile.close();
		Intent home = sent("call my home number");
		assertEquals("android.intent.action.CALL", home.getAction());
		assertEquals(Uri.parse("tel:3125550100"), home.getData());
		assertEquals(Uri.parse("tel:3125550177"), sent("call my office").getData());
	}

	@Test
	public void webAndImageSearchesCarryTheQuery() {
		Intent web = sent("google pizza recipes");
		assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
		assertEquals("pizza recipes", web.getStringExtra("query"));
		assertEquals("cats", sent("image search cats").getData().getQueryParameter("q"));
	}

	@Test
	public void mapAndNavigationOpenThePlace() {
		// The expected Uri is parsed from unencoded text, so the place name is compared with its
		// space as spoken.
		assertEquals(Uri.parse("http://maps.google.com/maps?q=navy pier"), sent("map of navy pier").getData());
		assertEquals(Uri.parse("google.navigation:q=wrigley field"), sent("navigate to wrigley field").getData());
	}

	@Test
	public void weatherQuestionsOpenTheForecastWithCityDayAndQuestion() {
		Intent forecast = opened("weather in dallas tomorrow", WeatherUpdatedActivity.class);
		assertEquals("dallas", forecast.getStringExtra("city"));
		assertEquals("tomorrow", forecast.getStringExtra("day"));
		Intent question = opened("should i wear a jacket tomorrow", WeatherUpdatedActivity.class);
		assertEquals("should i wear a jacket tomorrow", question.getStringExtra("command"));
		assertEquals("true", question.getStringExtra("shouldwear"));
		assertEquals("jacket", question.getStringExtra("wearable"));
		assertEquals("tomorrow", question.getStringExtra("day"));
	}

	@Test
	public void featureScreensOpenFromTheirCommands() {
		opened("show me my trips", MyTripsListActivity.class);
		opened("what's the tip on 40 dollars", TipCalcActivity.class);
	}

	@Test
	public void newsOpensTheRadioOrSearchesTheNews() {
		opened("show me the news", NewsActivity.class);
		Intent search = sent("news about the election");
		assertEquals(Intent.ACTION_VIEW, search.getAction());
		// The search Uri must carry the words after "about" as the query, together with the news
		// filter.
		assertTrue(search.getDataString().contains("q=the election&tbm=nws"));
	}

	@Test
	public void aQuestionTheBrainHasNoAnswerForGoesToGKBuddy() {
		Intent question = opened("who is the president", GKBuddyAnswerActivity.class);
		assertEquals("who is the president", question.getStringExtra("question"));
	}

	@Test
	public void aLocalSearchAugmentHandsOnTheTermWithoutTheDash() {
		assertEquals("sushi", opened("sushi near me", YelpSearchListActivity.class).getStringExtra("category"));
	}

	@Test
	public void mirrorHelpSettingsAndSpellAreAnsweredByTheScreen() {
		opened("show mirror", MirrorActivity.class);
		app.act("say:what can you do for me");
		// The help screen is looked up through app.tabHolders for the current screen, not taken as
		// the current screen itself.
		assertTrue(app.tabHolders.get(app.current()) instanceof CluzeeHelpActivity);
		app.act("back");
		assertEquals(android.provider.Settings.ACTION_SETTINGS, sent("device settings").getAction());
		app.act("say:spell cab");
		// Spelling "cab" gives a toast with a trailing space and spoken text with one entry per
		// character: "c. ", "ay. ", "b. " and " . " for the space.
		assertEquals("cab ", ShadowToast.getTextOfLatestToast());
		assertEquals("c. ay. b.  . ", app.lastSpoken());
	}

	@Test
	public void aPromptThatEndsOnTheSpeechThreadStillListensForTheAnswer() throws Exception {
		CluzeeHomeActivity home = (CluzeeHomeActivity) app.current();
		int asked = app.startedElsewhere.size();
		home.utterance = "Google";
		// The callback's a method runs on a separate thread that is joined before settle, so the
		// end of the prompt arrives off the main thread. The test then expects exactly one
		// recognizer intent to have been started.
		org.c.i ended = ReflectionHelpers.getField(org.c.a_2.a(home), "callback");
		Thread speech = new Thread(ended::a);
		speech.start();
		speech.join();
		app.settle();
		assertEquals(asked + 1, app.startedElsewhere.size());
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, app.startedElsewhere.get(asked).getAction());
	}

	@Test
	public void aNonDefaultVoiceAsksThroughTheEngineAndThenListensAgain() {
		app.current().getSharedPreferences("voicechoice", 0).edit().putInt("voicechoiceidx", 3).commit();
		// Voice index 3 is stored, and then the top screen is cycled through pause, stop, restart
		// and resume. The voice parameter asserted below shows that the stored choice is in effect
		// afterwards.
		app.screens.peek().pause().stop().restart().resume();
		int asked = app.startedElsewhere.size();
		app.act("say:google");
		// The first streamed URL is the request for the prompt, which carries its text and voice
		// as query parameters.
		Uri request = Uri.parse(app.streamed.get(0));
		assertEquals("What do you want me to search?", request.getQueryParameter("text"));
		assertEquals("ukenglishfemale", request.getQueryParameter("voice"));
		MediaPlayer player = ReflectionHelpers.getStaticField(org.melritix.player.config.TtsEngine.class, "player");
		assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(player).getState());
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, app.startedElsewhere.get(app.startedElsewhere.size() - 1).getAction());
		// Two intents have been started since asked was counted, and the last of them is a speech
		// recognizer request.
		assertEquals(asked + 2, app.startedElsewhere.size());
		// The next spoken words answer the prompt and become a web search.
		Intent web = sent("pizza recipes");
		assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
		assertEquals("pizza recipes", web.getStringExtra("query"));
	}
}
