/*
 * Types event phrases on the events voice screen and checks the ticket URL each phrase starts. It
 * also checks that an empty phrase starts nothing and sets the not-recognized text. lastOpened
 * reads the data of the newest recorded outside Intent.
 */
package com.obvemex.cluzee.ui.local.events;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventsCluzeeActivityTest {

	Start app = new Start();

	String lastOpened() {
		return app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString();
	}

	@Test
	public void eventPhrasesOpenTheirRegionPagesAndAnEmptyPhraseGetsTheMessage() {
		app.launch();
		// The location is set before the screen starts, so both phrases are handled with that
		// position already in place.
		app.act("location:41.88,-87.63");
		app.screens.push(Robolectric.buildActivity(EventsCluzeeActivity.class, new Intent(app.current(), EventsCluzeeActivity.class)).setup());
		app.settle();
		app.act("type:edit=music events in chicago tomorrow");
		app.act("tap:Find Events");
		assertEquals("http://m.ticketmaster.com/ticket/events.do?articles=tmus&days=2&category=1605&region=124", lastOpened());
		app.act("type:edit=Show me sports events this weekend");
		app.act("tap:Find Events");
		assertEquals("http://m.ticketmaster.com/ticket/events.do?articles=tmus&days=123&category=9999&region=124", lastOpened());
		// The count is taken before the empty phrase, so an unchanged count proves that the empty
		// phrase started no Intent.
		int opened = app.startedElsewhere.size();
		app.act("type:edit=");
		app.act("tap:Find Events");
		assertEquals(opened, app.startedElsewhere.size());
		assertEquals("Sorry, could not recognize the command. Please use the controls below to search/buy tickets for movies",
				((TextView) app.current().findViewById(R.id.mytext)).getText().toString());
	}
}
