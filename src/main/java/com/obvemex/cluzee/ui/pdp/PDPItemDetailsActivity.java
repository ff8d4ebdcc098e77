package com.obvemex.cluzee.ui.pdp;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.SectionedAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * This class implements a Calendar Test to create, update, delete and display
 * the Calendar entries.
 *
 */
public class PDPItemDetailsActivity extends Activity {

    int eventId;
    EditText resultView;

    /*
     *  Query the calendar for contents.
     *
     * @parameter projection       An array containing the list of attributes
     *                             to retrieve.
     * @parameter selection        A SQL 'where' clause.
     * @parameter appendPath       Additional path to append to the calendar URI
     * @return Cursor              A SQL cursor to navigate through the
     *                             results
     */
    private Cursor queryCalendar(String[] projection, String selection,
            String appendPath) {
        // Stays null when neither provider answers, so every caller must check for null before
        // moving the cursor.
        Cursor calendarCursor = null;

        // The older "calendar" authority is tried first, and the "com.android.calendar" authority
        // only if that yields no cursor. Keep this order in step with getCalendarBaseUri so that
        // reads and writes resolve to the same provider.
        Uri legacyUri = Uri.parse("content://calendar/" + appendPath);

        /* Cursor is managed to handle the activity change. */
        try {
            // A managed cursor is closed and requeried by the activity itself, so callers never
            // close it.
            calendarCursor = managedQuery(legacyUri, projection, selection, null,
                    null);
        } catch (java.lang.IllegalArgumentException failToGetProvider) {
            Log.w(PDPItemDetailsActivity.class.getSimpleName(),
                    "Failed to get provider at [" + legacyUri.toString()
                            + "]");
        }
        /*
         * If device is not upward compatible, it might not able to search the
         * provider.
         */
        if (null == calendarCursor) {
            Uri uri = Uri.parse("content://com.android.calendar/" + appendPath);
            try {
                calendarCursor = managedQuery(uri, projection, selection, null,
                        null);
            } catch (java.lang.IllegalArgumentException failToGetProvider) {
                Log.w(PDPItemDetailsActivity.class.getSimpleName(),
                        "Failed to get provider at [" + uri.toString() + "]");
                System.out.println("Failed to get provider at ["
                        + uri.toString() + "]");
            }
        }

        return calendarCursor;
    }

    /*
     * Return the calendar URI if any calendar exists.
     *
     * @return null - if no calendar exists.
     */
    private String getCalendarBaseUri() {
        // The trailing slash lets callers append a table name directly, as in base + "events".
        String CALENDAR_URI_BASE = "content://calendar/";

        Cursor managedCursor = null;

        try {
            Uri uri = Uri.parse("content://calendar/calendars");

            // Any exception, not only a missing provider, is treated as "no cursor" so that the
            // next authority is tried.
            managedCursor = managedQuery(uri, null, null, null, null);
        } catch (Exception e) {
            // No managed Cursor.
        }

        // Only the presence of a cursor is checked here. A provider with zero calendars still
        // counts as existing.
        if (null != managedCursor) {
            /* Calendar content provider exists */
            return CALENDAR_URI_BASE;
        } else {
            CALENDAR_URI_BASE = "content://com.android.calendar/";

            try {
                Uri compat = Uri.parse("content://com.android.calendar/calendars");
                managedCursor = managedQuery(compat, null, null, null, null);
            } catch (Exception e) {
                // No compat Cursor managed
            }

            if (null != managedCursor) {
                /* Calendar content provider exists */
                return CALENDAR_URI_BASE;
            }
        }
        /* Calendar doesn't exists */
        return null;
    }

    /*
     * Display the events of the given calendar. Expects READ_CALENDAR
     * permissions.
     *
     * @parameter calendarId   The calendar whose events are listed.
     */
    private void showCalendarEvents(int calendarId) {
        // calendarId is joined into the where clause as an integer, so no quoting is needed.
        Cursor eventCursor = queryCalendar(null, "calendar_id=" + calendarId,
                "events");

        if (eventCursor != null && eventCursor.moveToFirst()) {
            Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                    "Listing Calendar Event Details");

            do {
                Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                        "**START Calendar Event Description**");

                // setText below replaces the text on every column. After the loop the view shows
                // only the last column of the last row, while the log holds every column.
                for (int j = 0; j < eventCursor.getColumnCount(); j++) {
                    String columnDetails = eventCursor.getColumnName(j) + "="
                            + eventCursor.getString(j);

                    Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                            columnDetails);
                    /*
                     * Displaying the details in the Resultview
                     */
                    resultView = (EditText) findViewById(R.id.edit);
                    resultView
                            .setText(eventCursor.getColumnName(j) + "="
                                    + eventCursor.getString(j));
                }

                Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                        "**END Calendar Event Description**");

            } while (eventCursor.moveToNext());
        } else {
            Log.i(PDPItemDetailsActivity.class.getSimpleName(), "No Calendars");
        }
    }

    /*
     * Show Event with given EventID. Expects READ_CALENDAR permissions.
     *
     * @parameter eventId{int}          EventID.
     */
    private void showEvent(int eventId) {
        // The event id goes into the path instead of a where clause, so the provider matches at
        // most one row.
        Cursor eventCursor = queryCalendar(null, null, "events/" + eventId);

        if (eventCursor != null && eventCursor.moveToFirst()) {
            Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                    "Listing Calendar Event Details");

            do {
                Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                        "**START Calendar Event Description**");

                for (int j = 0; j < eventCursor.getColumnCount(); j++) {
                    String columnDetails = eventCursor.getColumnName(j) + "="
                            + eventCursor.getString(j);

                    Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                            columnDetails);
                }

                Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                        "**END Calendar Event Description**");

            } while (eventCursor.moveToNext());
        } else {
            Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                    "No Calendar Entry");
        }

    }

    /*
     * Show id, title and start of the Event with given EventID. Expects
     * READ_CALENDAR permissions.
     *
     * @parameter eventId{int}          EventID.
     */
    private void showEventSummary(int eventId) {
        // Limiting the columns to id, title and start keeps the summary short. The display loop
        // still walks whatever columns come back.
        String[] projection = new String[] { "_id",
                "title", "dtstart" };

        Cursor eventCursor = queryCalendar(projection, null, "events/"
                + eventId);
        if (eventCursor != null && eventCursor.moveToFirst()) {
            Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                    "Listing Calendar Event Details");

            do {
                Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                        "**START Calendar Event Description**");

                for (int j = 0; j < eventCursor.getColumnCount(); j++) {
                    String columnDetails = eventCursor.getColumnName(j) + "="
                            + eventCursor.getString(j);

                    Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                            columnDetails);

                    /*
                     * Displaying the details in the Resultview
                     */
                    resultView = (EditText) findViewById(R.id.edit);
                    resultView
                            .setText(eventCursor.getColumnName(j) + "="
                                    + eventCursor.getString(j));
                }

                Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                        "**END Calendar Event Description**");

            } while (eventCursor.moveToNext());
        } else {
            Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                    "No Calendar Entry");
        }
    }

    /*
     * Add a two hour test event to the given calendar. Expects
     * READ/WRITE_CALENDAR permissions.
     *
     * @parameter calendarId{int}       The calendar to add the event to.
     */
    private Uri insertTestEvent(int calendarId) {
        ContentValues event = new ContentValues();

        event.put("calendar_id", calendarId);

        // Add event details
        event.put("title", "Today's Event [TEST]");
        event.put("description", "2 Hour Presentation");
        event.put("eventLocation", "Online");

        // 1000 * 60 * 60 = 3,600,000 ms, so the event starts one hour from now. The product fits
        // in an int before it is widened to long.
        long start = System.currentTimeMillis() + 1000 * 60 * 60;
        // 1000 * 60 * 120 = 7,200,000 ms, so the event ends two hours from now and lasts about one
        // hour. The clock is read a second time, so the end can be a few ms later than exact.
        long end = System.currentTimeMillis() + 1000 * 60 * 120;
        event.put("dtstart", start);
        event.put("dtend", end);
        event.put("allDay", 0); // 0 for false, 1 for true
        event.put("eventStatus", 1); // This information is sometimes
        // used
        // to define how you would like to
        // handle
        // your event. The possible values
        // are:
        // 0 for tentative, 1 for confirmed,
        // and 2 for canceled.
        event.put("visibility", 0);
        event.put("transparency", 0);

        // Set reminders
        event.put("hasAlarm", 0); // 0 for false, 1 for true
        event.put("eventTimezone", TimeZone.getDefault().getID());

        // The insert goes through the same authority that getCalendarBaseUri found, which can
        // differ from the one queryCalendar reads if the providers behave differently.
        Uri eventsUri = Uri.parse(getCalendarBaseUri() + "events");

        Uri url = null;

        // The returned Uri ends in the new row id, and add() parses that id from the last path
        // segment.
        url = getContentResolver().insert(eventsUri, event);

        resultView = (EditText) findViewById(R.id.edit);
        resultView.setText("Added a new entry");

        return url;
    }

    /*
     * Add a calendar entry to Calendar Database.Expects READ/WRITE_CALENDAR
     * permissions.
     */
    private Uri insertBirthdayEvent(int calendarId) {
        ContentValues event = new ContentValues();

        event.put("calendar_id", calendarId);

        // Add event details
        event.put("title", "Birthday [TEST]");
        event.put("description", "All Day Event");
        event.put("eventLocation", "Worldwide");

        // 1000 * 60 * 60 * 24 = 86,400,000 ms, which is one day ahead and still within int range.
        long start = System.currentTimeMillis() + 1000 * 60 * 60 * 24;

        event.put("dtstart", start);
        // dtend equals dtstart, and allDay = 1 marks the whole day.
        event.put("dtend", start);
        event.put("allDay", 1); // 0 for false, 1 for true
        event.put("eventStatus", 1); // This information is sometimes
        // used
        // to define how you would like to
        // handle
        // your event. The possible values
        // are:
        // 0 for tentative, 1 for confirmed,
        // and 2 for canceled.
        event.put("visibility", 0);
        event.put("transparency", 0);

        // Set reminders
        event.put("hasAlarm", 0); // 0 for false, 1 for true
        event.put("eventTimezone", "UTC");
        Uri eventsUri = Uri.parse(getCalendarBaseUri() + "events");

        Uri url = null;

        url = getContentResolver().insert(eventsUri, event);

        resultView = (EditText) findViewById(R.id.edit);
        resultView.setText("Added a new calendar entry");
        return url;
    }

    /*
     * Update Calendar Event. Expects READ/WRITE_CALENDAR permissions.
     *
     * @parameter eventID         The entry in the Database to update
     * @return                    The number of entries updated.
     */
    private int updateEvent(int eventId) {
        ContentValues event = new ContentValues();

        event.put("title", "Changed Event Title");
        event.put("hasAlarm", 1); // 0 for false, 1 for true

        Uri eventsUri = Uri.parse(getCalendarBaseUri() + "events");

        // For example, ".../events" with id 42 becomes ".../events/42", so the update and delete
        // touch only that row.
        Uri eventUri = ContentUris.withAppendedId(eventsUri, eventId);
        // Only the title and hasAlarm columns change. All other columns keep their values.
        int rows = getContentResolver().update(eventUri, event, null, null);
        Log.i(PDPItemDetailsActivity.class.getSimpleName(), "Updated " + rows
                + " calendar entry.");
        resultView = (EditText) findViewById(R.id.edit);
        resultView.setText("Updated " + rows + " calendar entry.");
        return rows;
    }

    /*
     * Delete Calendar Event. Expects READ/WRITE_CALENDAR permissions.
     *
     * @parameter eventID         The entry in the Database to delete
     * @return                    The number of entries deleted.
     */
    private int deleteEvent(int eventId) {
        int iNumRowsDeleted = 0;

        Uri eventsUri = Uri.parse(getCalendarBaseUri() + "events");

        Uri eventUri = ContentUris.withAppendedId(eventsUri, eventId);
        // The result is 0 when no row has this id, such as before add() has run or after an
        // earlier delete.
        iNumRowsDeleted = getContentResolver().delete(eventUri, null, null);
        Log.i(PDPItemDetailsActivity.class.getSimpleName(), "Deleted "
                + iNumRowsDeleted + " calendar entry.");
        resultView = (EditText) findViewById(R.id.edit);
        resultView.setText("Deleted " + iNumRowsDeleted + " calendar entry.");
        return iNumRowsDeleted;
    }

    /**
     * The keys "title" and "caption" must match the "from" array given to the SimpleAdapter in
     * onCreate, or the rows render empty.
     */
    public Map<String, ?> createItemMap(String title, String caption) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("title", title);
        map.put("caption", caption);

        return map;
    }

    /*
     * Display the calendar entries in a table. Expects READ_CALENDAR
     * permissions. Adds a dummy calendar entry to display.
     *
     * @parameter view          View on which this Activity must be executed.
     */

    public void add(View view) {
        try {
            Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                    "Starting Calendar Test");

            // Calendar id 1 is fixed here and in displayCalendarEntries. If insert returns null,
            // the call throws, the catch below logs it, and the remaining steps are skipped.
            int iBirthdayEventId = Integer.parseInt(insertBirthdayEvent(1)
                    .getLastPathSegment());
            showEvent(iBirthdayEventId);

            // Only the test event's id is kept in the field, so delete and update act on it and
            // never on the birthday event.
            eventId = Integer.parseInt(insertTestEvent(1).getLastPathSegment());
            showEvent(eventId);
            resultView = (EditText) findViewById(R.id.edit);
            resultView.setText("Added a new entry in calendar. Event ID: "
                    + eventId);

            // This runs after setText above, so its own setText replaces the "Event ID" message.
            this.showEventSummary(eventId);

            this.showCalendarEvents(1);

            Log.i(PDPItemDetailsActivity.class.getSimpleName(),
                    "Ending Calendar Test");
        } catch (Exception e) {
            // Any failure in the sequence is logged here and not rethrown, so the button press
            // never crashes the activity.
            Log.e(PDPItemDetailsActivity.class.getSimpleName(),
                    "General failure", e);
        }

    }

    /*
     * Delete the last added dummy calendar entry from the Calendar table.
     * Expects READ/WRITE_CALENDAR permissions.
     *
     * @parameter view          View on which this Activity must be executed.
     */
    public void delete(View view) {
        resultView = (EditText) findViewById(R.id.edit);
        resultView.setText("Deleting event from Calendar.. Event ID: "
                + eventId);
        // eventId is 0 until add() succeeds and is never reset after a delete. Repeated presses
        // target the same id.
        deleteEvent(eventId);

    }

    /*
     * Display the calendar entries in a table. Expects READ_CALENDAR
     * permissions.
     *
     * @parameter view          View on which this Activity must be executed.
     */
    public void displayCalendarEntries(View view) {
        showCalendarEvents(1);
    }

    /** Called when the activity is first created. */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, which the button handlers rely on for
        // R.id.edit.
        setContentView(R.layout.calendar_activity);

        List<Map<String, ?>> listItems = new LinkedList<Map<String, ?>>();

        listItems.add(createItemMap("Open in Calendar", ""));
        listItems.add(createItemMap("Directions", ""));

        /* Add section with all list items */
        SectionedAdapter adapter = new SectionedAdapter(this);
        // The "from" keys map in order onto the "to" view ids: title to list_complex_title and
        // caption to list_complex_caption.
        adapter.addSection("Details", new SimpleAdapter(this, listItems,
                R.layout.list_complex, new String[] { "title", "caption" },
                new int[] { R.id.list_complex_title,
                        R.id.list_complex_caption }));

        ListView list = (ListView) findViewById(R.id.listview);
        list.setAdapter(adapter);
        // The listener receives this activity.
        list.setOnItemClickListener(new PdpItemClickListener(this));

    }

    public void update(View view) {

        resultView = (EditText) findViewById(R.id.edit);
        resultView.setText("Updating Calendar.. Event ID: " + eventId);

        // As with delete, this uses the id from the last successful add(), or 0 if add() has not
        // run.
        updateEvent(eventId);
    }

}
