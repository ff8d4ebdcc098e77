/*
 * Reads every note's title and coordinates from NotesDb and lists them as text rows. Tapping a row
 * starts a view intent with a geo URI for that note's point. markers and places are filled in the
 * same loop, so a row's position is also the index of its URI in places.
 */
package com.obvemex.cluzee.ui.pnm;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.maps.MapActivity;
import com.obvemex.cluzee.db.NotesDb;

import java.util.ArrayList;

/**
 * Shows where each note was taken; a tap opens that place in the device's map application.
 */
public class PNMMapActivity extends MapActivity {

	ArrayList<String> places = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<String> markers = new ArrayList<String>();
		NotesDb db = new NotesDb(this);
		db.open();
		Cursor cursor = db.getAllNotes();
		if (cursor.moveToFirst()) {
			do {
				String title = cursor.getString(cursor.getColumnIndex("title"));
				double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
				double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
				markers.add(title + " (" + latitude + ", " + longitude + ")");
				// The q part repeats the point and adds the title, URI-encoded so spaces or
				// parentheses in it keep the query intact; a note titled Lunch at 41.88, -87.63
				// gives geo:41.88,-87.63?q=41.88,-87.63(Lunch).
				places.add("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + Uri.encode(title) + ")");
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();

		ListView listView = new ListView(this);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, markers));
		listView.setOnItemClickListener((parent, view, position, id) ->
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(places.get(position)))));
		setContentView(listView);
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}
}
