package com.obvemex.cluzee.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's calendar (authority com.android.calendar), which Robolectric does not have: one
 * calendar whose events the start command and the tests put in, answered for the "calendars" and
 * "instances/when/<begin>/<end>" queries the app makes.
 */
public class DeviceCalendar extends ContentProvider {

	/**
	 * Static, so events outlive a single test unless the list is cleared.
	 */
	static final List<Object[]> EVENTS = new ArrayList<>();

	/** Adds an event: title, begin and end in milliseconds, and its location. */
	public static void add(String title, long begin, long end, String location) {
		// Order matches the instances columns; allDay is always 0.
		EVENTS.add(new Object[] { title, begin, end, location, 0 });
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (uri.getPathSegments().get(0).equals("calendars")) {
			MatrixCursor calendars = new MatrixCursor(new String[] { "_id" });
			// A single calendar, with _id 1.
			calendars.addRow(new Object[] { 1 });
			return calendars;
		}
		// instances/when/<begin>/<end>, columns: title, begin, end, eventLocation, allDay
		long from = Long.parseLong(uri.getPathSegments().get(2));
		long to = Long.parseLong(uri.getPathSegments().get(3));
		// addRow needs the projection to have exactly these five columns, in this order.
		MatrixCursor instances = new MatrixCursor(projection);
		for (Object[] event : EVENTS) {
			// Overlap test: an event from 10 to 20 is left out of a window from 20 to 30.
			if ((Long) event[1] < to && (Long) event[2] > from) {
				instances.addRow(event);
			}
		}
		return instances;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
