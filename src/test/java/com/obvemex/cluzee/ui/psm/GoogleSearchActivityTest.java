/*
 * Checks how the search screen turns typed words into an outside intent. An engine name in the
 * words picks Google's web search action, a Bing URL or a Yahoo URL. Words with no engine name go
 * to web search as typed. search() types the words, taps Search and returns the newest intent
 * Start recorded in startedElsewhere.
 */
package com.obvemex.cluzee.ui.psm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoogleSearchActivityTest {

	Start app = new Start();

	/**
	 * Reads only the last recorded intent. If Search started nothing, this returns an earlier
	 * intent, or throws when the list is empty.
	 */
	Intent search(String words) {
		app.act("type:edit=" + words);
		app.act("tap:Search");
		return app.startedElsewhere.get(app.startedElsewhere.size() - 1);
	}

	@Test
	public void theBrainPicksTheSearchThatOpens() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(GoogleSearchActivity.class, new Intent(app.current(), GoogleSearchActivity.class)).setup());
		app.settle();
		// The first screen only leads to the search screen, which is where the words are typed.
		app.act("tap:Tap here to search the web");
		assertTrue(app.current() instanceof GoogleSearchCluzeeActivity);
		Intent google = search("Google pizza dough recipe");
		assertEquals("android.intent.action.WEB_SEARCH", google.getAction());
		// The leading engine word is removed, and the rest becomes the query extra.
		assertEquals("pizza dough recipe", google.getStringExtra("query"));
		Intent bing = search("bing chicago marathon");
		// The query is put into the URL with its space not encoded; the other parameters are
		// fixed.
		assertEquals("http://m.bing.com/search/search.aspx?Q=chicago marathon&d=&dl=&pq=bill+gates&a=results&MID=1", bing.getDataString());
		Intent yahoo = search("search yahoo for weather radar");
		// Here the engine name is in the middle of the phrase. Search, yahoo and for are all
		// dropped, leaving weather radar.
		assertEquals("http://search.yahoo.com/search?p=weather radar&fr=ush-mobile&ygmasrchbtn=Web+Search", yahoo.getDataString());
	}

	@Test
	public void anUnrecognisedQueryIsSearchedAsTyped() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(GoogleSearchCluzeeActivity.class, new Intent(app.current(), GoogleSearchCluzeeActivity.class)).setup());
		app.settle();
		Intent web = search("how tall is the willis tower");
		assertEquals("android.intent.action.WEB_SEARCH", web.getAction());
		assertEquals("how tall is the willis tower", web.getStringExtra("query"));
	}
}
