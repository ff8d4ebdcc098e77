/*
 * Robolectric tests that drive the planner screens through a Start helper: each test launches the
 * app, hands string steps to act in order, then checks the current activity, rendered list rows,
 * the latest toast, intents kept in startedElsewhere, or the reminder table read back through
 * ReminderDb. Reminder state is created through the screens or inserted directly before the
 * screens that show it are opened.
 */
package com.obvemex.cluzee.ui.pdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.obvemex.cluzee.db.ReminderDb;
import com.obvemex.cluzee.grid.weather.WeatherService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

	/**
	 * JUnit makes a new instance for each test method, so every test gets a fresh Start and its
	 * own screen stack.
	 */
	Start app = new Start();

	/**
	 * Renders every adapter row with a null convertView, flattens its text to one line and ends it
	 * with ';'. Callers can then match a whole row with contains, whatever the row order.
	 */
	String rows(int listId) {
		ListView list = app.current().findViewById(listId);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Newlines become spaces, so a row split over several text views still reads as one
			// sentence such as "Team meeting Distance: 0.31 m ...".
			rows.append(Start.texts(list.getAdapter().getView(i, null, list)).trim().replace('\n', ' ')).append(';');
		}
		return rows.toString();
	}

	@Test
	public void calendarTabListsTodaysEventsWithLeaveByTimesAndGivesDirections() {
		app.launch();
		// The events are added before the planner is opened, so the calendar list already holds
		// both rows when it is first built.
		app.act("event:10:00,Team meeting,Willis Tower");
		app.act("event:15:30,Dentist,Evanston");
		app.act("tap:Personal Day Planner");
		assertTrue(app.current() instanceof CalendarActivity);
		String rows = rows(R.id.listview);
		// The rows string is the failure message, so a failed check prints every rendered row.
		assertTrue(rows, rows.contains("Team meeting Distance: 0.31 m Best time to start from here: 9:59 AM"));
		// 11.79 miles take 1415 s; rain or fog add a tenth, snow or thunderstorms a fifth.
		String sky = new WeatherService().getWeatherByLatLon(41.88, -87.63).getCondition().toLowerCase();
		// Worked from the 1415 s: 15:30 minus 23.6 min gives 15:06 (3:06 PM); with a tenth added,
		// 1556.5 s gives 15:04 (3:04 PM); with a fifth added, 1698 s gives 15:01 (3:01 PM). The
		// condition is lowercased first and the rain-like pattern is tested first, so a string
		// that names both rain and snow expects 3:04 PM.
		String leave = sky.matches(".*(rain|flurries|hazy|foggy|drizzle|shower).*") ? "3:04 PM"
				: sky.matches(".*(thunderstorm|snow).*") ? "3:01 PM" : "3:06 PM";
		assertTrue(rows, rows.contains("Dentist Distance: 11.79 m Best time to start from here: " + leave));
		app.act("tap:Dentist");
		app.act("tap:Directions");
		// Reads the most recently recorded outside intent, which is the one sent by the Directions
		// tap.
		Intent directions = app.startedElsewhere.get(app.startedElsewhere.size() - 1);
		assertEquals("google.navigation:q=Evanston", directions.getDataString());
	}

	@Test
	public void remindersAreAddedEditedAndDeletedAndABlankOneIsRefused() {
		app.launch();
		for (String step : new String[] { "tap:Personal Day Planner", "tap:Reminders", "tap:Today's Reminders", "tap:Add",
				"type:edit=Call mom", "tap:Save", "tap:Call mom", "tap:Update", "type:edit=", "tap:Save" }) {
			app.act(step);
		}
		// Clearing the text and saving during the update must raise this toast, and the screen
		// stays open for the next edit.
		assertEquals("Cannot add a blank reminder", ShadowToast.getTextOfLatestToast());
		app.act("type:edit=Call mom and dad");
		app.act("tap:Save");
		assertTrue(rows(R.id.listview).contains("Call mom and dad"));
		app.act("tap:Call mom and dad");
		app.act("tap:Delete");
		// After the edited reminder is deleted, the adapter must report exactly one row.
		assertEquals(1, ((ListView) app.current().findViewById(R.id.listview)).getAdapter().getCount());
	}

	@Test
	public void reminderManagerAddsAndUpdatesAReminder() {
		app.launch();
		for (String step : new String[] { "tap:Personal Day Planner", "tap:Reminders", "tap:Manage Reminders",
				"tap:Add Reminder", "type:edit=Pay rent", "tap:Save", "tap:Pay rent", "tap:Update",
				"type:edit=Pay rent today", "tap:Save" }) {
			app.act(step);
		}
		assertTrue(app.current() instanceof ReminderManagerActivity);
		// Reads the table directly rather than the screen, so the check covers what was stored. A
		// count of 1 shows that the update replaced the row instead of adding a second one.
		ReminderDb reminders = new ReminderDb(app.current()).open();
		android.database.Cursor all = reminders.getAllReminders();
		assertTrue(all.moveToFirst());
		assertEquals(1, all.getCount());
		// Column 1 of the cursor is compared with the reminder text.
		assertEquals("Pay rent today", all.getString(1));
		all.close();
		reminders.close();
	}

	@Test
	public void editingAReminderKeepsItsDay() {
		// The due time is three days ahead at 9:30:00.000. Zeroing seconds and milliseconds gives
		// a fixed value that the stored millis can match exactly.
		java.util.Calendar due = java.util.Calendar.getInstance();
		due.add(java.util.Calendar.DAY_OF_MONTH, 3);
		due.set(java.util.Calendar.HOUR_OF_DAY, 9);
		due.set(java.util.Calendar.MINUTE, 30);
		due.set(java.util.Calendar.SECOND, 0);
		due.set(java.util.Calendar.MILLISECOND, 0);
		app.launch();
		app.act("tap:Personal Day Planner");
		app.act("tap:Reminders");
		ReminderDb reminders = new ReminderDb(app.current()).open();
		// The row is inserted after Reminders is reached but before Manage Reminders is tapped, so
		// the manager's list includes it.
		reminders.insertReminder("Renew passport", 0, due.getTimeInMillis());
		reminders.close();
		for (String step : new String[] { "tap:Manage Reminders", "tap:Renew passport", "tap:Update", "type:edit=Renew passport online", "tap:Save" }) {
			app.act(step);
		}
		reminders = new ReminderDb(app.current()).open();
		android.database.Cursor all = reminders.getAllReminders();
		assertTrue(all.moveToFirst());
		assertEquals("Renew passport online", all.getString(1));
		// Column 3 is stored as text and parsed back to a long. It must still equal the original
		// millis after the text edit, so the update kept the day.
		assertEquals(due.getTimeInMillis(), Long.parseLong(all.getString(3)));
		all.close();
		reminders.close();
	}
}
