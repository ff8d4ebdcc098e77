package com.obvemex.cluzee.db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

/**
 * Each onCreate, including one after a configuration change, inserts another event row before
 * listing them all.
 */
public class SQLDemo extends Activity {
	
	EventsDbHelper dbHelper;
	TextView output;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sqldemo);
		output = (TextView) findViewById(R.id.output);
		dbHelper = new EventsDbHelper(this);
		saveEvent("Hello Android Event");
		Cursor cursor = queryEvents();
		showEvents(cursor);
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    dbHelper.close();
	}

	private void saveEvent(String string) {
		// The row gets a millisecond timestamp and the given title. The insert result is ignored,
		// so a failed insert is silent.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		//Gets the current system time in milliseconds
		Long now = Long.valueOf(System.currentTimeMillis());
	    // Create a new map of values, where column names are the keys
	    ContentValues values = new ContentValues();
	    values.put("time", now);
	    values.put("title", string);
		// Insert the new row, returning the primary key value of the new row
	    db.insert("events", null, values);
	}

	private void showEvents(Cursor cursor) {
		//Stringbuilder is used to store the querried events temporarily
	    StringBuilder builder = new StringBuilder("Saved Events:\n\n");
	    while (cursor.moveToNext()) {
	        // Columns are read by position: 0 as id, 1 as time, 2 as title. Because queryEvents
	        // selects all columns, the events table must keep that column order.
	        long id = cursor.getLong(0);
	        long time = cursor.getLong(1);
	        String title = cursor.getString(2);
	        builder.append(id).append(": ");
	        builder.append(time).append(": ");
	        builder.append(title).append("\n");
	    }
	    //the string is set for the TextView
	    output.setText(builder);
	}
	

	private Cursor queryEvents() {
	    // 1. pick a database to work with
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// 2. null columns return all columns
		// 3. no selection, so every row is returned
		String where = null;
		String[] args = null;
		// 4. pick sort order
		String sortOrder = null;
		
		// All rows are returned in no guaranteed order, since no sort order is given.
		Cursor cursor = db.query(
				"events",
			    null,                   //columns
			    where,                 //selection
			    args,                 //selection arguments
			    null,                   //group by
			    null,                   //having
			    sortOrder               //sort order
			);
	    // The Activity takes over closing the cursor with its lifecycle, so showEvents must not
	    // close it.
	    startManagingCursor(cursor);
	    return cursor;
	}
}
