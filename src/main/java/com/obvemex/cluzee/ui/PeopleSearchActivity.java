/*
 * Shows three people-search modes (by name, by phone and by address) in a ListView backed by a
 * SearchTypeAdapter; a PeopleSearchItemClickListener given this activity handles row clicks.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class PeopleSearchActivity extends Activity {
    
	private ListView listView;

	String category = "";
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tripplanner);

		listView = (ListView) findViewById(R.id.ListView01);

		// Each row leaves the second field empty, and the order here fixes the position, 0 to 2,
		// that a click on each row reports.
		List<ContactEntry> contactList = new ArrayList<ContactEntry>();
		contactList.add(new ContactEntry("Lookup by Name", "", "\"Find people by name\""));
		contactList.add(new ContactEntry("Reverse Lookup by Phone", "", "\"Find people by phone\""));
		contactList.add(new ContactEntry("Reverse Lookup by Address", "", "\"Find people by address\""));
        
		SearchTypeAdapter adapter = new SearchTypeAdapter(this, contactList);

		listView.setAdapter(adapter);
        
		listView.setOnItemClickListener(new PeopleSearchItemClickListener(this));
	}
}
