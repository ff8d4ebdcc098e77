/*
 * Builds a day from a calendar event, a stored first name and a reminder typed through the
 * reminder screens, then opens Daily Brief. The test checks that the brief's list holds the event,
 * the reminder, a temperature and a headline, that the text in DailyBriefActivity's zipCode field
 * greets the name and counts one meeting, and that tapping the headline opens the news screen.
 */
package com.obvemex.cluzee.ui.dailybrief;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyBriefActivityTest {

	@Test
	public void briefShowsAndSpeaksTheDayAndOpensTheNews() {
		Start app = new Start();
		Activity home = app.launch();
		app.act("event:10:00,Team meeting,Willis Tower");
		// The profile is written and closed before Daily Brief opens, so the brief reads the name
		// stored here.
		ProfileDatabase profile = new ProfileDatabase(home).reopen();
		profile.updateField("fname", "Ann");
		profile.close();
		for (String step : new String[] { "tap:Personal Day Planner", "tap:Reminders", "tap:Today's Reminders", "tap:Add",
				"type:edit=Call mom", "tap:Save", "back", "tap:Daily Brief" }) {
			app.act(step);
		}
		ListView rows = app.current().findViewById(R.id.ListView01);
		String brief = Start.texts(rows);
		assertTrue(brief, brief.contains("Team meeting"));
		assertTrue(brief, brief.contains("Call mom"));
		assertTrue(brief, brief.contains("High Temperature"));
		assertTrue(brief, brief.contains("City Council Approves New Transit Budget"));
		String spoken = ((DailyBriefActivity) app.current()).zipCode;
		assertTrue(spoken, spoken.contains("Ann.You have 1 meetings today"));
		app.act("tap:City Council Approves New Transit Budget");
		assertTrue(app.current() instanceof NewsActivity);
	}
}
