/*
 * Shows upcoming reminders from a local reminder database in a sectioned list and lets a dialog
 * add or edit them, while separate button handlers exercise the system calendar content provider.
 * On creation and on restart the database file is copied from the app's assets if it is absent.
 * The rows from getUpcomingReminders then become title/caption maps for a SimpleAdapter inside a
 * SectionedAdapter, and parallel id, title and time lists are kept as fields. A popup menu with
 * Add, Update and Delete items is handed to the list's item click listener. The calendar handlers
 * share calendarEventId: add stores the id of the last inserted event, and update and delete act
 * on it.
 */
package com.obvemex.cluzee.ui.pdp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.obvemex.cluzee.db.ReminderDb;
import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.SectionedAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * 
 * This activity allows viewing, adding, updating and removing reminders stored.
 * This also allows speech and touch input for entering reminders.
 * 
 */
public class ReminderActivity extends Activity {

    /**
     * Reassigned to the activity layout's edit field by the calendar methods and handlers before
     * each use; it serves as a status line, and each later write replaces the earlier text.
     */
    EditText                editText;
    /**
     * The dialog currently open, set by showReminderDialog and addRmdr; addReminder reads its edit
     * field and date-time picker and cancel dismisses it, so both expect one of those two to have
     * run first.
     */
    Dialog                  dialog;
    ListView                listView;

    /**
     * Row id that addReminder passes to updateReminder when editing is true; it must hold the
     * chosen reminder's id before that call.
     */
    int                     reminderId;
    SectionedAdapter        adapter;
    /**
     * Chooses between insert and update in addReminder; addReminder resets it to false after a
     * successful update, but not after an insert.
     */
    boolean                 editing        = false;

    /**
     * Id of the last timed event inserted by add, parsed from the returned URI; update and delete
     * act on it, and it stays 0 until add succeeds.
     */
    int                     calendarEventId;
    int                     selectedIndex  = 0;

    /**
     * Filled in cursor order from the upcoming-reminders query, alongside reminderTitles and
     * reminderIds; an id is added for every row but a title or time only when that column is not
     * blank, so the three lists share indices only while every row has both.
     */
    ArrayList<Long>         reminderTimes  = new ArrayList<Long>();
    ArrayList<String>       reminderTitles = new ArrayList<String>();
    ArrayList<Integer>      reminderIds    = new ArrayList<Integer>();

    private Cursor queryCalendarProvider(String[] projection, String selection, String opCodeAndId) {

        Cursor results = null;

        Uri contentUri = Uri.parse("content://calendar/" + opCodeAndId);

        try {
            results = managedQuery(contentUri, projection, selection, null, null);
        } catch (IllegalArgumentException e) {
            Log.w("ReminderActivity", "Failed to get provider at [" + contentUri.toString() + "]");
        }

        if (results == null) {
            contentUri = Uri.parse("content://com.android.calendar/" + opCodeAndId);
            try {
                results = managedQuery(contentUri, projection, selection, null, null);
            } catch (IllegalArgumentException e) {
                Log.w("ReminderActivity", "Failed to get provider at [" + contentUri.toString() + "]");
            }
        }

        return results;
    }

    /*
     * Format the date and time for display
     */
    public static String formatDate(long timeStamp, String dateFormat) {
        DateFormat formatter;
        Date d;
        // SimpleDateFormat uses the default locale and Calendar the default time zone, so one
        // timestamp prints differently per device; in the pattern used by this class hh is the
        // 12-hour clock and a the AM/PM marker, so 14:30 local time prints as 02:30 followed by
        // the locale's PM marker.
        formatter = new SimpleDateFormat(dateFormat);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeStamp);
        d = c.getTime();
        return formatter.format(d);
    }

    /**
     * Function for copying the default reminder database
     * which stores all the default reminders
     */
    private void copyDatabaseFromAssets() throws IOException {
        // Copies the bundled reminderdb asset byte for byte onto the database path in 1024-byte
        // chunks; read returns -1 at end of stream, which ends the loop. Any IOException
        // propagates to onCreate or onRestart, which then delete the partly written file.
        InputStream myInput = getBaseContext().getAssets().open("reminderdb");
        // Path to the just created empty db
        String outFileName = getDatabasePath("reminderdb").getPath();
        // Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        // Transfer byte to inputfile to outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * This function demonstrates querying the Calendar provider for a specific calendar ID.
     * 
     * @param int calId Specific Calendar Identifier
     */
    private void listCalendarEvents(int calId) {

        // The selection filters on the calendar_id column with calId inlined into the string; a
        // null projection asks for every column.
        Cursor cursor = queryCalendarProvider(null,
                        "calendar_id=" + calId, "events");

        // A null or empty cursor only logs a message and leaves the edit field unchanged.
        if (cursor == null || !cursor.moveToFirst()) {
            Log.i("ReminderActivity", "No Calendars");
        } else {
            Log.i("ReminderActivity", "Listing Calendar Event Details");
            do {
                Log.i("ReminderActivity", "**START Calendar Event Description**");
                for (int idx = 0; idx < cursor.getColumnCount(); idx++) {
                    Log.i("ReminderActivity", cursor.getColumnName(idx) + "=" + cursor.getString(idx));
                    // The edit field is rewritten for each column, so it ends up showing only the
                    // last column of the last event.
                    editText = (EditText) findViewById(R.id.edit);
                    editText.setText(cursor.getColumnName(idx) + "=" + cursor.getString(idx));
                }
                Log.i("ReminderActivity", "**END Calendar Event Description**");
            } while (cursor.moveToNext());
        }
    }

    /**
     * Returns the content URI prefix of whichever calendar provider answers a query for its
     * calendars, or null if neither does.
     */
    private String getCalendarUriPrefix() {

        String calendarUriPrefix = null;

        Uri calendars = Uri.parse("content://calendar/calendars");

        Cursor managedCursor = null;
        try {
            managedCursor = managedQuery(calendars, null, null, null, null);
        } catch (Exception e) {}

        if (managedCursor != null) {
            calendarUriPrefix = "content://calendar/";
        } else {
            calendars = Uri.parse("content://com.android.calendar/calendars");
            try {
                managedCursor = managedQuery(calendars, null, null, null, null);
            } catch (Exception e) {}

            if (managedCursor != null) {
                calendarUriPrefix = "content://com.android.calendar/";
            }
        }

        return calendarUriPrefix;
    }

    /**
     * This function demonstrates querying the Calendar Contract for a specific event ID.
     * 
     * @param int eventId Specific Calendar Event Identifier
     */
    private void logCalendarEntry(int eventId) {

        // Asks for every column of the single event at events/eventId and logs them; unlike
        // showCalendarEntry it does not touch the edit field.
        Cursor cursor = queryCalendarProvider(null,
                        null, "events/" + eventId);

        if (cursor == null || !cursor.moveToFirst()) {
            Log.i("ReminderActivity", "No Calendar Entry");
        } else {
            Log.i("ReminderActivity", "Listing Calendar Event Details");
            do {
                Log.i("ReminderActivity", "**START Calendar Event Description**");
                for (int idx = 0; idx < cursor.getColumnCount(); idx++) {
                    Log.i("ReminderActivity", cursor.getColumnName(idx) + "=" + cursor.getString(idx));
                }
                Log.i("ReminderActivity", "**END Calendar Event Description**");
            } while (cursor.moveToNext());
        }
    }

    /**
     * This function demonstrates querying the Calendar Contract for a specific event ID.
     * 
     * @param int eventId Specific Calendar Event Identifier
     */
    private void showCalendarEntry(int eventId) {

        // Limits the query to id, title and start time; because the edit field is rewritten per
        // column, it finishes showing dtstart as its raw stored value.
        String[] projection =
            new String[] {
                "_id", "title", "dtstart"
            };

        Cursor cursor = queryCalendarProvider(projection,
                        null, "events/" + eventId);

        if (cursor == null || !cursor.moveToFirst()) {
            Log.i("ReminderActivity", "No Calendar Entry");
        } else {
            Log.i("ReminderActivity", "Listing Calendar Event Details");
            do {
                Log.i("ReminderActivity", "**START Calendar Event Description**");
                for (int idx = 0; idx < cursor.getColumnCount(); idx++) {
                    Log.i("ReminderActivity", cursor.getColumnName(idx) + "=" + cursor.getString(idx));
                    editText = (EditText) findViewById(R.id.edit);
                    editText.setText(cursor.getColumnName(idx) + "=" + cursor.getString(idx));
                }
                Log.i("ReminderActivity", "**END Calendar Event Description**");
            } while (cursor.moveToNext());
        }
    }

    /**
     * This function demonstrates calendar content provider by adding a new calendar event
     * 
     * @param int calId Specific calendar identifier
     */
    private Uri insertTestEvent(int calId) {

        // Fills the column values for a timed event in calendar calId, using the plain string
        // column keys the calendar provider accepts.
        ContentValues eventValues = new ContentValues();
        eventValues.put("calendar_id", calId);
        eventValues.put("title", "Today's Event [TEST]");
        eventValues.put("description", "2 Hour Presentation");
        eventValues.put("eventLocation", "Online");

        // Start is one hour (3,600,000 ms) and end two hours (7,200,000 ms) after now;
        // currentTimeMillis is read twice, so the gap can exceed one hour by the few milliseconds
        // between the calls.
        long startTime = System.currentTimeMillis() + 3600000;
        long endTime = System.currentTimeMillis() + 7200000;

        eventValues.put("dtstart", startTime);
        eventValues.put("dtend", endTime);
        eventValues.put("allDay", 0); // 0 for false, 1 for true
        eventValues.put("eventStatus", 1); //0 for tentitive, 1 for confirmed, 2 for cancelled

        eventValues.put("visibility", 0);
        eventValues.put("transparency", 0); // 0 for opaque, 1 for transparent

        eventValues.put("hasAlarm", 0); // 0 for false, 1 for true
        // The event zone is the device's default zone id, so dtstart and dtend are read as local
        // time.
        eventValues.put("eventTimezone", TimeZone.getDefault().getID());

        Uri eventUri = Uri.parse(getCalendarUriPrefix() + "events");

        // insert returns the new event's URI, whose last path segment add parses as the event id.
        Uri resultUri = getContentResolver().insert(eventUri, eventValues);

        editText = (EditText) findViewById(R.id.edit);
        editText.setText("Added a new entry");
        return resultUri;
    }

    /**
     * This function demonstrates calendar content provider by adding a new calendar event
     * 
     * @param int calId Specific calendar identifier
     */
    private Uri insertBirthdayEvent(int calId) {

        ContentValues eventValues = new ContentValues();
        eventValues.put("calendar_id", calId);
        eventValues.put("title", "Birthday [TEST]");
        eventValues.put("description", "All Day Event");
        eventValues.put("eventLocation", "Worldwide");

        // All-day event starting one day (86,400,000 ms) after now, with end equal to start and
        // the zone fixed to UTC.
        long startTime = System.currentTimeMillis() + 86400000;
        long endTime = startTime;

        eventValues.put("dtstart", startTime);
        eventValues.put("dtend", endTime);
        eventValues.put("allDay", 1); // 0 for false, 1 for true
        eventValues.put("eventStatus", 1); //0 for tentitive, 1 for confirmed, 2 for cancelled

        eventValues.put("visibility", 0);
        eventValues.put("transparency", 0); // 0 for opaque, 1 for transparent

        eventValues.put("hasAlarm", 0); // 0 for false, 1 for true
        eventValues.put("eventTimezone", "UTC");

        Uri eventUri = Uri.parse(getCalendarUriPrefix() + "events");

        Uri resultUri = getContentResolver().insert(eventUri, eventValues);
        editText = (EditText) findViewById(R.id.edit);
        editText.setText("Added a new calendar entry");
        return resultUri;
    }

    /**
     * This function demonstrates calendar content provider by updating an existing calendar event
     * that arrives at the specified event ID.
     * 
     * @param int eventId Specific calendar event identifier
     */
    private int updateCalendarEvent(int eventId) {

        int updateCount = 0;

        // Only title and hasAlarm change; the event's other columns keep their stored values.
        ContentValues eventValues = new ContentValues();
        eventValues.put("title", "Changed Event Title");
        eventValues.put("hasAlarm", 1); // 0 for false, 1 for true

        Uri eventUri = Uri.parse(getCalendarUriPrefix() + "events");
        Uri updateEventUri = ContentUris.withAppendedId(eventUri, eventId);

        // update returns the number of rows changed, 0 when no event has that id.
        updateCount = getContentResolver().update(updateEventUri, eventValues, null, null);
        Log.i("ReminderActivity", "Updated " + updateCount + " calendar entry.");
        editText = (EditText) findViewById(R.id.edit);
        editText.setText("Updated " + updateCount + " calendar entry.");
        return updateCount;
    }

    /**
     * This function demonstrates calendar content provider by deleting an existing calendar event
     * that arrives at the specified event ID.
     * 
     * @param int eventId Specific calendar event identifier
     */
    private int deleteCalendarEvent(int eventId) {

        int updateCount = 0;

        Uri eventUri = Uri.parse(getCalendarUriPrefix() + "events");

        Uri deleteEventUri = ContentUris.withAppendedId(eventUri, eventId);

        // The count of removed rows is logged, shown and returned, though the delete handler
        // ignores the return value.
        updateCount = getContentResolver().delete(deleteEventUri, null, null);
        Log.i("ReminderActivity", "Deleted " + updateCount + " calendar entry.");
        editText = (EditText) findViewById(R.id.edit);
        editText.setText("Deleted " + updateCount + " calendar entry.");
        return updateCount;
    }

    /**
     * This function builds a hashmap that stores titles and captions for the list items
     * 
     * @param String title of the list item
     * @param String caption of the list item
     */
    public Map<String, ?> buildRowMap(String title, String caption) {
        // The "title" and "caption" keys must match the from-array given to each SimpleAdapter,
        // which binds them to list_complex_title and list_complex_caption.
        Map<String, String> rowMap = new HashMap<String, String>();
        rowMap.put("title", title);
        rowMap.put("caption", caption);
        return rowMap;
    }

    /**
     * This function reloads the reminders from the database in case a new reminder is added
     */
    public void loadReminders() {
        // Rebuilds the row maps from the database and adds them as a "Today's Reminders" section
        // to the existing adapter. The id, title and time fields are cleared only when the query
        // returns at least one row, so an empty result leaves their previous contents in place.
        String stringArray[] = new String[] {};
        ArrayList<String> strings = new ArrayList(Arrays.asList(stringArray));

        List<Map<String, ?>> rowMaps = new LinkedList<Map<String, ?>>();

        String entry = "";
        String details = "";
        String time = "";

        ReminderDb rmdrDb = new ReminderDb(this);
        rmdrDb.open();
        // Column 0 is read as the id, column 1 as the title and column 3 as the due time in
        // milliseconds stored as text; column 2 is not read here.
        Cursor rmdrCur = rmdrDb.getUpcomingReminders();
        if (rmdrCur != null && rmdrCur.moveToFirst()) {
            reminderIds.clear();
            reminderTitles.clear();
            reminderTimes.clear();
            do {
                entry = "";
                details = "";
                time = "";

                // Always true inside this loop, since the cursor was null-checked before
                // moveToFirst and is not reassigned.
                if (rmdrCur != null) {
                    reminderIds.add(rmdrCur.getInt(0));
                    if (rmdrCur.getString(1) != null
                            && org.apache.commons.lang3.StringUtils.isNotBlank(rmdrCur.getString(1))) {
                        reminderTitles.add(rmdrCur.getString(1));
                        entry = entry + rmdrCur.getString(1);
                        details = rmdrCur.getString(1);
                    }
                    if (rmdrCur.getString(3) != null
                            && org.apache.commons.lang3.StringUtils.isNotBlank(rmdrCur.getString(3))) {
                        // Long.parseLong throws NumberFormatException if the column holds
                        // non-numeric text, and nothing in this method catches it.
                        reminderTimes.add(Long.parseLong(rmdrCur.getString(3)));
                        entry = entry
                                + "\n"
                                + formatDate(
                                        Long.parseLong(rmdrCur.getString(3)),
                                        "dd/MM/yyyy hh:mm a");
                        // The row caption is the formatted time and the row title the raw title; a
                        // row missing either still gets a map, with an empty string in that slot.
                        time = formatDate(
                                Long.parseLong(rmdrCur.getString(3)),
                                "dd/MM/yyyy hh:mm a");
                    }
                }

                strings.add(entry);
                rowMaps.add(buildRowMap(details, time));
            } while (rmdrCur.moveToNext());
        }
        rmdrDb.close();
        // listView must already have been set by onCreate, since it is invalidated after the
        // adapter is notified.
        adapter.addSection("Today's Reminders",
                new SimpleAdapter(this, rowMaps, R.layout.list_complex,
                        new String[] {
                                "title",
                                "caption"
                        }, new int[] {
                                R.id.list_complex_title,
                                R.id.list_complex_caption
                        }));
        adapter.notifyDataSetChanged();
        this.listView.invalidate();

    }

    /**
     * This function deletes a reminder from the database
     * 
     * @param int id of the reminder to be deleted
     */
    public void deleteReminder(int id) {
        // Opens its own ReminderDb for the delete and closes it before loadReminders opens
        // another, so no handle is shared between the two steps.
        ReminderDb rmdrDb = new ReminderDb(this);
        rmdrDb.open();
        rmdrDb.deleteReminder(id);
        rmdrDb.close();
        loadReminders();
        adapter.notifyDataSetChanged();
    }

    /**
     * This function defines a dialog which allows editing reminders, supplementing reminders and
     * setting a new reminder.
     * 
     * @param String reminder for the dialog
     * @param long time to update the specified reminder time value
     * @param int editing flag to indicate if it a new reminder to be entered or an existing one to
     *            be edited
     */
    public void showReminderDialog(String reminder, long time, int editing) {

        // The int editing argument goes to ReminderDialog and does not change the boolean field of
        // the same name that addReminder checks.
        dialog = new ReminderDialog(this, reminder, time, editing);
        dialog.show();
    }

    public void add(View view) {
        try {
            // Calendar sequence against calendar id 1: inserts an all-day event and a timed event,
            // logs both, shows the timed one in the edit field and lists every event of that
            // calendar. If an insert returns null or a non-numeric id, the exception is caught
            // below and the remaining steps are skipped.
            Log.i("ReminderActivity", "Starting Calendar Test");

            Uri eventUri = insertBirthdayEvent(1);
            logCalendarEntry(Integer.parseInt(eventUri.getLastPathSegment()));

            eventUri = insertTestEvent(1);
            // Keeps the timed event's id so the update and delete handlers act on it.
            calendarEventId = Integer.parseInt(eventUri.getLastPathSegment());

            logCalendarEntry(calendarEventId);
            editText = (EditText) findViewById(R.id.edit);
            // This status text is replaced right after by showCalendarEntry, which writes the
            // event's columns into the same field.
            editText.setText("Added a new entry" + " in calendar. Event ID: " + calendarEventId);
            showCalendarEntry(calendarEventId);

            listCalendarEvents(1);

            Log.i("ReminderActivity", "Ending Calendar Test");
        }

        catch (Exception e) {
            Log.e("ReminderActivity", "General failure", e);
        }
    }

    /**
     * This function adds a reminder with the specified properties to the database
     * 
     * @param View view object
     */
    public void addReminder(View view) {
        // Reads the dialog's edit field, not the activity's; isNotBlank already rejects null,
        // empty and whitespace-only text, so the isNotEmpty check never changes the outcome.
        EditText ediText = (EditText) dialog.findViewById(R.id.edit);
        if (org.apache.commons.lang3.StringUtils.isNotBlank(ediText.getText().toString())
                && org.apache.commons.lang3.StringUtils.isNotEmpty(ediText.getText().toString())) {
            if (!editing) {
                DateTimePicker dtp = (DateTimePicker) dialog
                        .findViewById(R.id.datetimepicker);
                // The picker value becomes the reminder's due time, and the current time is stored
                // as its creation time.
                long reminderDateTime = dtp.getDateTimeMillis();
                long dateCreated = Calendar.getInstance().getTimeInMillis();

                String rmdrTitle = ediText.getText().toString();
                ReminderDb rmdrDb = new ReminderDb(this);
                rmdrDb.open();
                rmdrDb.insertReminder(rmdrTitle, dateCreated,
                        reminderDateTime);
                rmdrDb.close();
                // Duration 0 is Toast.LENGTH_SHORT. After an insert the dialog stays open and the
                // list is not reloaded.
                Toast.makeText(this, "Reminder successfully set ", 0).show();
            } else {
                DateTimePicker dtp = (DateTimePicker) dialog
                        .findViewById(R.id.datetimepicker);
                long reminderDateTime = dtp.getDateTimeMillis();
                long dateCreated = Calendar.getInstance().getTimeInMillis();

                String rmdrTitle = ediText.getText().toString();
                ReminderDb rmdrDb = new ReminderDb(this);
                rmdrDb.open();
                // Rewrites title, due time and creation time of the row reminderId, then leaves
                // edit mode, closes the dialog and rebuilds the list.
                rmdrDb.updateReminder(reminderId, rmdrTitle, dateCreated,
                        reminderDateTime);
                rmdrDb.close();
                editing = false;
                Toast.makeText(this, "Reminder successfully updated ", 0)
                        .show();
                dialog.dismiss();
                loadReminders();
                adapter.notifyDataSetChanged();
                this.listView.invalidate();

            }
        } else {
            Toast.makeText(this, "Cannot add a blank reminder", 0).show();
        }

    }

    public void addRmdr() {
        // Opens a ReminderDialog built without text or time, then wires its speak button to
        // ReminderActivitySaveClickListener and its type button to
        // ReminderActivityCancelClickListener; both lookups need those ids in the dialog's layout,
        // or findViewById returns null.
        dialog = new ReminderDialog(this);
        dialog.show();

        Button speak = (Button) dialog.findViewById(R.id.speak);
        speak.setOnClickListener(new ReminderActivitySaveClickListener(this));

        Button type = (Button) dialog.findViewById(R.id.type);
        type.setOnClickListener(new ReminderActivityCancelClickListener(this));
    }

    public void cancel(View view) {
        // dialog stays null until a dialog has been shown, so this guard makes cancel do nothing
        // before that.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void delete(View view) {
        // Acts on calendarEventId as set by add, which is 0 before add has run; the status text
        // written here is replaced by deleteCalendarEvent's own message.
        editText = (EditText) findViewById(R.id.edit);
        editText.setText("Deleting event from Calendar.. Event ID: " + calendarEventId);
        deleteCalendarEvent(calendarEventId);
    }

    public void displayCalendarEntries(View view) {
        // Lists the events of calendar 1, the same id that add inserts into.
        listCalendarEvents(1);
    }

    public void manageReminders(View view) {
        // Explicit intent for ReminderManagerActivity; coming back to this activity from it goes
        // through onRestart, which rebuilds the list.
        Intent intent = new Intent(this, ReminderManagerActivity.class);

        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView comes first because the list and edit lookups below read from this
        // layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_activity);

        // Recursively create the directories if not present
        File myDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
        // mkdirs creates the databases directory and any missing parents and returns false if they
        // already exist; the listing that follows only reports whether the directory could be
        // read.
        myDir.mkdirs();
        File dir = new File("/data/data/com.obvemex.cluzee.ui/databases");
        String[] children = dir.list();
        if (children == null) {
            System.out.println("There are no files");
        } else {
            for (int i = 0; i < children.length; i++) {
                // Get filename of file or directory
                String filename = children[i];
            }
        }
        // Create and fill the database file if it doesn't exist
        try {
            // The file is created empty before the asset is copied into it. If the copy then
            // fails, the file is removed again, so a later start retries the copy.
            File myFile = new File(getDatabasePath("reminderdb").getPath());
            // The copy runs only when no database file exists, so an existing database is never
            // replaced from the assets here.
            if (!myFile.exists()) {
                boolean value = myFile.createNewFile();
                if (value) {
                    try {
                        copyDatabaseFromAssets();
                    } catch (IOException e) {
                        myFile.delete();
                        // Rethrowing sends the failure to the outer catch, which prints the stack
                        // trace and lets onCreate continue, so the list is still built from
                        // whatever the database yields.
                        throw e;
                    }
                } else {
                    System.out.println("File creation unsuccessful");
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String stringArray[] = new String[] {};
        ArrayList<String> strings = new ArrayList(Arrays.asList(stringArray));
        List<Map<String, ?>> rowMaps = new LinkedList<Map<String, ?>>();

        String entry = "";
        String details = "";
        String time = "";

        ReminderDb rmdrDb = new ReminderDb(this);
        rmdrDb.open();
        Cursor rmdrCur = rmdrDb.getUpcomingReminders();
        // Same row-to-map conversion as loadReminders, except the field lists are not cleared
        // first; a new activity instance starts with them empty.
        if (rmdrCur != null && rmdrCur.moveToFirst()) {
            do {
                entry = "";
                details = "";
                time = "";

                if (rmdrCur != null) {
                    reminderIds.add(rmdrCur.getInt(0));
                    if (rmdrCur.getString(1) != null
                            && org.apache.commons.lang3.StringUtils.isNotBlank(rmdrCur.getString(1))) {
                        this.reminderTitles.add(rmdrCur.getString(1));
                        entry = entry + rmdrCur.getString(1);
                        details = rmdrCur.getString(1);
                    }
                    if (rmdrCur.getString(3) != null
                            && org.apache.commons.lang3.StringUtils.isNotBlank(rmdrCur.getString(3))) {
                        this.reminderTimes.add(Long.parseLong(rmdrCur
                                .getString(3)));
                        entry = entry
                                + "\n"
                                + formatDate(
                                        Long.parseLong(rmdrCur.getString(3)),
                                        "dd/MM/yyyy hh:mm a");
                        time = formatDate(
                                Long.parseLong(rmdrCur.getString(3)),
                                "dd/MM/yyyy hh:mm a");
                    }
                }

                strings.add(entry);
                rowMaps.add(buildRowMap(details, time));
            } while (rmdrCur.moveToNext());
        }
        rmdrDb.close();

        // The adapter is created after the rows are read so the first section exists before the
        // list is bound to it.
        adapter = new SectionedAdapter(this);

        adapter.addSection("Today's Reminders",
                new SimpleAdapter(this, rowMaps, R.layout.list_complex,
                        new String[] {
                                "title",
                                "caption"
                        }, new int[] {
                                R.id.list_complex_title,
                                R.id.list_complex_caption
                        }));
        // loadReminders and addReminder later reuse this listView and adapter.
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);

        // add n buttons to the popup menu
        net.londatiga.android.ActionItem actionAdd = new net.londatiga.android.ActionItem();
        actionAdd.setTitle("Add");
        actionAdd.setIcon(getResources().getDrawable(R.drawable.quickadd));

        net.londatiga.android.ActionItem actionUpdate = new net.londatiga.android.ActionItem();
        actionUpdate.setTitle("Update");
        actionUpdate.setIcon(getResources().getDrawable(R.drawable.quickedit));

        net.londatiga.android.ActionItem actionDelete = new net.londatiga.android.ActionItem();
        actionDelete.setTitle("Delete");
        actionDelete.setIcon(getResources().getDrawable(R.drawable.quickdelete));

        // One popup menu is built per call, holding the three items in the order Add, Update,
        // Delete; ReminderActivityItemClickListener receives both this activity and the menu.
        final net.londatiga.android.QuickAction ctxMnu = new net.londatiga.android.QuickAction(this);

        ctxMnu.addActionItem(actionAdd);
        ctxMnu.addActionItem(actionUpdate);
        ctxMnu.addActionItem(actionDelete);

        // add a on add item listener
        ctxMnu.a(new ReminderMenuListener(this));

        // add a on dismiss listener
        ctxMnu.a(new ReminderActivityPopupDismissListener(this));

        // add a listener when an item is clicked
        listView.setOnItemClickListener(new ReminderActivityItemClickListener(this, ctxMnu));

    }

    @Override
    public void onRestart() {
        // Repeats the full onCreate setup, including the database check. The reminder lists are
        // refilled, and the adapter and menu are rebuilt from scratch.
        super.onRestart();
        // Recursively create the directories if not present
        File myDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
        myDir.mkdirs();
        File dir = new File("/data/data/com.obvemex.cluzee.ui/databases");
        String[] children = dir.list();
        if (children == null) {
            System.out.println("There are no files");
        } else {
            for (int i = 0; i < children.length; i++) {
                // Get filename of file or directory
                String filename = children[i];
            }
        }
        // Create and fill the database file if it doesn't exist
        try {
            File myFile = new File(getDatabasePath("reminderdb").getPath());
            if (!myFile.exists()) {
                boolean value = myFile.createNewFile();
                if (value) {
                    try {
                        copyDatabaseFromAssets();
                    } catch (IOException e) {
                        myFile.delete();
                        throw e;
                    }
                } else {
                    System.out.println("File creation unsuccessful");
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String stringArray[] = new String[] {};
        ArrayList<String> strings = new ArrayList(Arrays.asList(stringArray));
        List<Map<String, ?>> rowMaps = new LinkedList<Map<String, ?>>();

        String entry = "";
        String details = "";
        String time = "";

        ReminderDb rmdrDb = new ReminderDb(this);
        rmdrDb.open();
        Cursor rmdrCur = rmdrDb.getUpcomingReminders();
        // Unlike onCreate, the field lists are cleared before refilling, because this instance
        // still holds the rows read earlier.
        if (rmdrCur != null && rmdrCur.moveToFirst()) {
            reminderIds.clear();
            reminderTitles.clear();
            reminderTimes.clear();

            do {
                entry = "";
                details = "";
                time = "";

                if (rmdrCur != null) {
                    reminderIds.add(rmdrCur.getInt(0));
                    if (rmdrCur.getString(1) != null
                            && org.apache.commons.lang3.StringUtils.isNotBlank(rmdrCur.getString(1))) {
                        this.reminderTitles.add(rmdrCur.getString(1));
                        entry = entry + rmdrCur.getString(1);
                        details = rmdrCur.getString(1);
                    }
                    if (rmdrCur.getString(3) != null
                            && org.apache.commons.lang3.StringUtils.isNotBlank(rmdrCur.getString(3))) {
                        this.reminderTimes.add(Long.parseLong(rmdrCur
                                .getString(3)));
                        entry = entry
                                + "\n"
                                + formatDate(
                                        Long.parseLong(rmdrCur.getString(3)),
                                        "dd/MM/yyyy hh:mm a");
                        time = formatDate(
                                Long.parseLong(rmdrCur.getString(3)),
                                "dd/MM/yyyy hh:mm a");
                    }
                }

                strings.add(entry);
                rowMaps.add(buildRowMap(details, time));
            } while (rmdrCur.moveToNext());
        }
        rmdrDb.close();

        // A new adapter replaces the one from onCreate and is set on listView, so later
        // loadReminders calls add sections to this one.
        adapter = new SectionedAdapter(this);

        adapter.addSection("Today's Reminders",
                new SimpleAdapter(this, rowMaps, R.layout.list_complex,
                        new String[] {
                                "title",
                                "caption"
                        }, new int[] {
                                R.id.list_complex_title,
                                R.id.list_complex_caption
                        }));
        listView = (ListView) findViewById(R.id.listview);
        listView.setAdapter(adapter);

        // add n buttons to the popup menu
        net.londatiga.android.ActionItem actionAdd = new net.londatiga.android.ActionItem();
        actionAdd.setTitle("Add");
        actionAdd.setIcon(getResources().getDrawable(R.drawable.quickadd));

        net.londatiga.android.ActionItem actionUpdate = new net.londatiga.android.ActionItem();
        actionUpdate.setTitle("Update");
        actionUpdate.setIcon(getResources().getDrawable(R.drawable.quickedit));

        net.londatiga.android.ActionItem actionDelete = new net.londatiga.android.ActionItem();
        actionDelete.setTitle("Delete");
        actionDelete.setIcon(getResources().getDrawable(R.drawable.quickdelete));

        // The listeners attached here are ReminderActivityActionListener,
        // ReminderActivityMenuDismissListener and ReminderActivityMenuItemClickListener, not the
        // classes onCreate uses.
        final net.londatiga.android.QuickAction ctxMnu = new net.londatiga.android.QuickAction(this);

        ctxMnu.addActionItem(actionAdd);
        ctxMnu.addActionItem(actionUpdate);
        ctxMnu.addActionItem(actionDelete);

        // add a on add item listener
        ctxMnu.a(new ReminderActivityActionListener(this));

        // add a on dismiss listener
        ctxMnu.a(new ReminderActivityMenuDismissListener(this));

        // add a listener when an item is clicked
        listView.setOnItemClickListener(new ReminderActivityMenuItemClickListener(
                this, ctxMnu));

    }

    public void update(View view) {
        // Acts on calendarEventId from add; the text set here is replaced by updateCalendarEvent's
        // count message.
        editText = (EditText) findViewById(R.id.edit);
        editText.setText("Updating Calendar.. Event ID: " + calendarEventId);
        updateCalendarEvent(calendarEventId);
    }
}
