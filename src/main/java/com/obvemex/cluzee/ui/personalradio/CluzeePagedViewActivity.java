/*
 * Hosts the personal radio channels as pages of a swipeable PagedView, with a dot indicator that
 * follows the current page. ChannelPagedAdapter, created with this activity, supplies both the
 * pages and the dot count. PageChangeListener moves the active dot on each page change. The
 * activity also keeps a paused flag, which stop uses to either halt speech or replay speechText
 * through both tts and speak.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.maps.MapActivity;
import com.obvemex.cluzee.util.GeoLookup;
import com.obvemex.cluzee.ui.R;

import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class CluzeePagedViewActivity extends MapActivity implements
		LocationListener, TextToSpeech.OnInitListener {
	private PageIndicator pageIndicator;
	TextToSpeech tts;
	/**
	 * Set on the first call to speak from org.c.a_2.a(this), then reused on later calls.
	 */
	org.c.a_2 voiceEngine;
	Location location;
	/**
	 * Matches the eleven names listed in channelNamesText.
	 */
	static int pageCount = 11;
	String speechText = "", snews = "", sguide = "";
	final String newsSourceKey = "newssource";
	final String sportsSourceKey = "sportssource";
	final String healthSourceKey = "healthsource";
	String newsFeedUrl = "http://feeds.reuters.com/reuters/topNews";
	String sportsFeedUrl = "http://sports.espn.go.com/espn/rss/news";
	String healthFeedUrl = "http://rssfeeds.webmd.com/rss/rss.aspx?RSSSource=RSS_PUBLIC";
	final String voiceChoiceKey = "voicechoice";
	final String voiceChoiceIndexKey = "voicechoiceidx";
	String currentVoice = "default";
	/**
	 * Toggled by stop; true while speech is halted and the play icon is shown.
	 */
	boolean paused = false;
	/**
	 * Built during field initialization, before onCreate runs, so it is ready to be attached to
	 * the PagedView there.
	 */
	ChannelPagedAdapter controller = new ChannelPagedAdapter(this, this);
	GeoLookup locationFinder = new GeoLookup();

	final String channelListKey = "channellist";
	/**
	 * Filled in onCreate from the comma-separated list saved under channelListKey; it stays empty
	 * when nothing is saved.
	 */
	ArrayList<String> channelNames = new ArrayList<String>();
	String channelNamesText = "Weather Channel,News Channel,Stocks Channel,Astro Channel,Health Channel,Wikipedia Channel,Travel Channel,Sports Channel,Movies Channel,Twitter Channel,Traffic Channel";
	String lastSpoken = "";

	private PagedView.OnPagedViewChangeListener pageChangeListener = new PageChangeListener(this);

	// mark the dot of the given page as active
	private void highlightDot(int index) {

		pageIndicator.setActiveDot(index);

	}

	/**
	 * One page per channel, in the order chosen in the Personal Radio settings (all channels until
	 * some are chosen).
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pagedradio);
		// Example: a saved value "News Channel,Astro Channel" yields two names, and the default
		// empty string adds none.
		String chosen = getSharedPreferences(channelListKey, MODE_PRIVATE).getString(channelListKey, "");
		if (chosen.length() > 0) {
			channelNames.addAll(Arrays.asList(chosen.split(",")));
		}
		PagedView pagedView = (PagedView) findViewById(R.id.paged_view);
		pagedView.setOnPageChangeListener(pageChangeListener);
		// The adapter must be attached before the dot count is read from it below.
		pagedView.setAdapter(controller);
		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		pageIndicator.setDotCount(controller.getCount());
		// Syncs the indicator with the page shown at start.
		highlightDot(pagedView.getCurrentPage());
	}

	/**
	 * Calls stop on an existing voiceEngine, or creates one on first use; if creation throws,
	 * voiceEngine stays null and the text is skipped. Before that, a non-default currentVoice is
	 * passed to voiceEngine.a.
	 */
	public void speak(String text) {
		if (!currentVoice.equals("default"))
			voiceEngine.a(currentVoice);
		try {
			if (voiceEngine != null)
				voiceEngine.stop();
			else {
				try {
						voiceEngine = org.c.a_2.a(this);
				} catch (org.c.b.b e) {
					e.printStackTrace();
				}
			}
			if (voiceEngine != null)
				voiceEngine.speak(text);
		} catch (org.c.b.a_2 e) {
			e.printStackTrace();
		} catch (org.c.b.c e) {
			e.printStackTrace();
		}
	}

	/**
	 * MapActivity requires this override; no route is shown.
	 */
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	public void nextChannel() {
		PagedView pagedView = (PagedView) findViewById(R.id.paged_view);
		pagedView.scrollToNext();
	}

	/**
	 * Same as nextChannel(), but with the View parameter that a layout onClick handler needs.
	 */
	public void nextChannel(View v) {
		PagedView pagedView = (PagedView) findViewById(R.id.paged_view);
		pagedView.scrollToNext();
	}

	@Override
	public void onInit(int status) {

		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("CluzeePagedViewActivity", "Language is not available.");
			} else {
				tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
			}

		} else {
			Log.e("CluzeePagedViewActivity", "Could not initialize TextToSpeech.");
		}

	}

	@Override
	public void onLocationChanged(Location loc) {
		location = loc;
	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	public void previousChannel(View v) {
		PagedView pagedView = (PagedView) findViewById(R.id.paged_view);
		pagedView.scrollToPrevious();
	}

	/**
	 * Pause/play toggle. Pausing stops both tts and voiceEngine when they exist. Resuming speaks
	 * speechText again from its start on tts, if it exists, and also through speak.
	 */
	public void stop(View v) {
		ImageView pauseIndicator = (ImageView) findViewById(R.id.pause);

		if (!paused) {
			if (tts != null)
				tts.stop();
			if (voiceEngine!=null)
			voiceEngine.stop();
			paused = true;
			pauseIndicator.setImageResource(R.drawable.play);
		} else {
			if (speechText != null) {
				if (tts != null)
					tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
				speak(speechText);
			}

			paused = false;
			pauseIndicator.setImageResource(R.drawable.pause);
		}

	}

	class PageChangeListener implements
			PagedView.OnPagedViewChangeListener {

		CluzeePagedViewActivity activity;

		PageChangeListener(CluzeePagedViewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onStartTracking(PagedView pagedView) {
		}

		@Override
		public void onStopTracking(PagedView pagedView) {
		}

		@Override
		public void onPageChanged(PagedView pagedView, int previousPage,
				int newPage) {
			// Moves the active dot to the page just shown.
			highlightDot(newPage);
		}
	}

}
