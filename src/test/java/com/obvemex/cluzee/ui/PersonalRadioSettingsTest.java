/*
 * Drives the personal radio settings through a Start harness. open() pushes a settings screen
 * built from the current one and settles it, and prefs() reads back what Save stored in private
 * SharedPreferences. One test checks that the saved channel order, after a drag, is the order the
 * paged view shows. The other checks that the stocks portfolio is saved and edited, and is then
 * read by the stocks channel.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.personalradio.CluzeePagedViewActivity;
import com.obvemex.cluzee.ui.personalradio.NewsItem2;
import com.obvemex.cluzee.ui.personalradio.StocksActivity;
import com.obvemex.cluzee.ui.personalradio.StocksPortfolioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalRadioSettingsTest {

	/**
	 * Each test must call launch() before open(), since the Intent is built from current().
	 */
	Start app = new Start();

	void open(Class<? extends Activity> screen) {
		app.screens.push(Robolectric.buildActivity(screen, new Intent(app.current(), screen)).setup());
		app.settle();
	}

	String prefs(String name, String key) {
		// Returns null when Save has not stored the key yet.
		return app.current().getSharedPreferences(name, Activity.MODE_PRIVATE).getString(key, null);
	}

	/** Presses a row of the list and lets it go over another row. */
	void drag(ListView list, int from, int to) {
		// Rows are found by position among the laid-out children, so both rows must be on screen.
		// All three events share one timestamp. y sits one pixel below each row's top so the point
		// falls inside the row.
		View start = list.getChildAt(from);
		View end = list.getChildAt(to);
		long now = SystemClock.uptimeMillis();
		float x = list.getWidth() / 2f;
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, start.getTop() + 1, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, end.getTop() + 1, 0));
		list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, end.getTop() + 1, 0));
		app.settle();
	}

	String page() {
		// The page is the text of the paged view's first child, which must be a TextView.
		return ((TextView) ((android.view.ViewGroup) app.current().findViewById(R.id.paged_view)).getChildAt(0)).getText().toString();
	}

	@Test
	public void chosenAndReorderedChannelsSetTheRadiosOrder() {
		app.launch();
		open(ChannelSelectionListActivity.class);
		app.act("tap:News Channel");
		app.act("tap:Sports Channel");
		app.act("tap:Movies Channel");
		app.act("tap:Save");
		assertEquals("News Channel,Sports Channel,Movies Channel", prefs("channellist", "channellist"));
		open(ChannelOrderActivity.class);
		// Dragging the third row onto the first moves Movies Channel to the front, so
		// News,Sports,Movies becomes Movies,News,Sports.
		drag((ListView) app.current().findViewById(android.R.id.list), 2, 0);
		app.act("tap:Save");
		assertEquals("Movies Channel,News Channel,Sports Channel", prefs("channellist", "channellist"));
		open(CluzeePagedViewActivity.class);
		assertEquals("Movies Channel", page());
		// Next steps one page on in the saved order.
		app.act("tap:Next");
		assertEquals("News Channel", page());
	}

	@Test
	public void aPortfolioBuiltInSettingsIsReadByTheStocksChannel() {
		app.launch();
		open(StocksActivity.class);
		ListView cards = app.current().findViewById(R.id.ListView02);
		assertEquals("Please use settings to build your stocks portfolio", ((NewsItem2) cards.getAdapter().getItem(0)).getTitle());
		open(StocksPortfolioActivity.class);
		app.act("type:stocksearch=apple");
		app.act("tap:Add");
		app.act("type:stocksearch=MSFT");
		app.act("tap:Add");
		app.act("type:stocksearch=boeing");
		app.act("tap:Add");
		app.act("type:stocksearch=tesla");
		app.act("tap:Add");
		// Four stocks were added but three entries are expected, so tesla is not expected in the
		// saved portfolio. Each entry is name-symbol, joined by commas.
		assertEquals("Apple Inc-AAPL,Microsoft Corporation-MSFT,Boeing Company-BA", prefs("stockslist", "stocks"));
		ListView rows = app.current().findViewById(R.id.stockslist);
		rows.getChildAt(1).findViewById(R.id.deleteicon).performClick();
		app.settle();
		assertEquals("Apple Inc-AAPL,Boeing Company-BA", prefs("stockslist", "stocks"));
		assertEquals(2, rows.getAdapter().getCount());
		open(StocksActivity.class);
		cards = app.current().findViewById(R.id.ListView02);
		// Once a portfolio exists, the first card is expected to be the unavailable notice rather
		// than the request for one.
		assertEquals("Sorry, Stocks channel is temporarily unavailable.", ((NewsItem2) cards.getAdapter().getItem(0)).getTitle());
	}
}
