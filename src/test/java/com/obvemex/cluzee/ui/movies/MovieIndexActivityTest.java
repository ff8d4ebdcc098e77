/*
 * Checks finding movie tickets: typed and spoken titles open ticket links, an unknown title shows
 * a toast and opens nothing, Top Ten lists ten movies with posters, and a misspelled title is
 * matched through the site search. lastOpened returns the data string of the newest intent sent to
 * another app.
 */
package com.obvemex.cluzee.ui.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MovieIndexActivityTest {

	Start app = new Start();

	String lastOpened() {
		return app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString();
	}

	@Test
	public void typedAndSpokenTitlesOpenTheirTicketPagesAndTopTenShowsPosters() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(MovieIndexActivity.class, new Intent(app.current(), MovieIndexActivity.class)).setup());
		app.settle();
		app.act("tap:Tap here to find movie tickets");
		assertTrue(app.current() instanceof MovieCluzeeActivity);
		app.act("type:edit=winter harbor");
		app.act("tap:Find Tickets");
		assertEquals("http://mobile.fandango.com/linkjsp?m=212478&z=60606&aid=YOUR_MOBILE_AFFILIATE_ID&pid=YOUR_PARTNER_ID", lastOpened());
		// A spoken title replaces the typed one before the same button is tapped again.
		app.act("say:the last orbit");
		app.act("tap:Find Tickets");
		assertEquals("http://mobile.fandango.com/linkjsp?m=213011&z=60606&aid=YOUR_MOBILE_AFFILIATE_ID&pid=YOUR_PARTNER_ID", lastOpened());
		int opened = app.startedElsewhere.size();
		app.act("type:edit=casablanca");
		app.act("tap:Find Tickets");
		// The count of started intents must not change for a title that is not found.
		assertEquals(opened, app.startedElsewhere.size());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Movie not found"));
		app.act("tap:Top Ten");
		assertTrue(app.current() instanceof MoviesTopTenActivity);
		ListView list = app.current().findViewById(android.R.id.list);
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("Winter Harbor", ((MovieItem) list.getAdapter().getItem(0)).getTitle());
		// Row 0's icon must have a drawable, which shows its poster was loaded.
		ImageView poster = list.getChildAt(0).findViewById(R.id.icon);
		assertNotNull(poster.getDrawable());
		app.act("tap:Paper Kites");
		assertEquals("http://www.fandango.com/paperkites_213245/movieoverview", lastOpened());
	}

	@Test
	public void aCapitalisedWordOfTheTitleFindsItsTicketPage() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(MovieCluzeeActivity.class, new Intent(app.current(), MovieCluzeeActivity.class)).setup());
		app.settle();
		// The typed text carries an extra word, Tickets, and the capitalised title words still
		// find the Winter Harbor link.
		app.act("type:edit=Winter Harbor Tickets");
		app.act("tap:Find Tickets");
		assertEquals("http://mobile.fandango.com/linkjsp?m=212478&z=60606&aid=YOUR_MOBILE_AFFILIATE_ID&pid=YOUR_PARTNER_ID", lastOpened());
	}

	@Test
	public void aTitleIsFoundOnTheSiteSearchByItsClosestFeedTitle() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(MovieCluzeeActivity.class, new Intent(app.current(), MovieCluzeeActivity.class)).setup());
		app.settle();
		app.act("type:edit=granit peek");
		((MovieCluzeeActivity) app.current()).localBusinessSearch1(null);
		// After the direct call with a null view, settle lets its work run; "granit peek" is
		// matched to its closest feed title, and that link carries only the movie id and zip code.
		app.settle();
		assertEquals("http://mobile.fandango.com/linkjsp?m=213512&z=60010", lastOpened());
	}
}
