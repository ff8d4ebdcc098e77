/*
 * Shows the hotel entries saved for one trip and offers View and Delete in a popup on each row.
 * The trip name comes from the "tripname" intent extra and is used by every query. Before reading,
 * onCreate and onResume both make sure the tripsummary database file exists, copying it from the
 * bundled asset when it is missing. They then query findHotelsByName, turn each cursor row into a
 * FlightInfo and show the list through an ItineraryListAdapter. deleteTrip removes the entry at
 * selectedIndex and rebuilds the list and popup the same way, and addTrip hands off to the hotel
 * detail screen.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.db.TripDatabase;
import com.obvemex.cluzee.ui.R;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MyTripsHotelListActivity extends Activity {

	private ListView listView;
	/**
	 * Backs the adapter in cursor order, so a row's position in the ListView is its index here;
	 * each load replaces it with a new list.
	 */
	ArrayList<FlightInfo> trips;
	/**
	 * Index into trips that deleteTrip acts on; it starts at 0 and must point at an existing
	 * entry, or get throws IndexOutOfBoundsException.
	 */
	int selectedIndex = 0;
	/**
	 * Stays the empty string unless the intent carries a "tripname" string, and is passed to the
	 * query as is.
	 */
	String tripName = "";
	
	/**
	 * Copies the bundled tripsummary asset over the file at the database path, 1024 bytes per
	 * read; a 2500-byte asset takes reads of 1024, 1024 and 452 before read returns -1 and the
	 * loop ends.
	 */
	private void copyTripSummary() throws IOException{
		InputStream myinput = getBaseContext().getAssets().open("tripsummary");
		
		//Open the empty db as the output stream
		 OutputStream myoutput = new FileOutputStream(getDatabasePath("tripsummary").getPath());
		 
		//transfer bytes from the inputfile to the outputfile
		 byte[] buffer = new byte[1024];
		 int length;
		 while ((length = myinput.read(buffer))>0){
		 myoutput.write(buffer, 0, length);
		 }
		 
		//Close the streams
		 myoutput.flush();
		 myoutput.close();
		 myinput.close();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tripshotellistactivity);
		
		// getExtras returns null when the intent has no extras, so both checks are needed before
		// the name is read.
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			if(extras.getString("tripname") != null) {
				tripName = extras.getString("tripname");
			}
		}

		// Creating the database directory first lets createNewFile below succeed on a first run.
		File sdir = getDatabasePath("tripsummary").getParentFile();
		sdir.mkdirs();
		String[] files = sdir.list();
		if(files == null) {
			System.out.println("There are no files");
		} else {
			for(int i = 0; i < files.length; i++) {
				String str = files[i];
			}
		}

		try {
			File file = getDatabasePath("tripsummary");
			// The asset is copied only when no file exists, so an existing database and the trips
			// stored in it are never overwritten.
			if(!file.exists()) {
				boolean fileExists = file.createNewFile();
				if(fileExists) {
					try {
						copyTripSummary();
					} catch (IOException e) {
						// Deleting the partly written file makes the exists check fail next time,
						// so the copy is retried; the rethrow lands in the catch below, which only
						// prints it, and loading goes on.
						file.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}
		} catch(FileNotFoundException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}

		trips = new ArrayList<FlightInfo>();
		
		TripDatabase tdb = new TripDatabase(this);
		tdb.reopen();
		Cursor c = tdb.findHotelsByName(tripName);
		// Columns 0 to 5 map by position onto FlightInfo fields, so the column order of
		// findHotelsByName must match these indexes; type 1 tags every hotel entry, and an empty
		// cursor leaves the list blank.
		if (c.moveToFirst()) {
			do {
				FlightInfo fi = new FlightInfo();
				fi.setArrivalAirport(c.getString(0));
				fi.setTitle(c.getString(1));
				fi.setType(1);
				fi.setDisplayName(c.getString(2));
				fi.setNotes(c.getString(3));
				fi.setCarrier(c.getString(4));
				fi.setDepartureAirport(c.getString(5));
				trips.add(fi);
			} while (c.moveToNext());
		}

		tdb.close();

		ItineraryListAdapter adapter = new ItineraryListAdapter(this, trips);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);

		ActionItem item1 = new ActionItem();  
		item1.setTitle("View");  
		item1.setIcon(getResources().getDrawable(R.drawable.quickadd));  

		ActionItem item2 = new ActionItem();  
		item2.setTitle("Delete");  
		item2.setIcon(getResources().getDrawable(R.drawable.quickdelete));  

		QuickAction quickAction = new QuickAction(this);  

		quickAction.addActionItem(item1);  
		quickAction.addActionItem(item2);

		quickAction.a(new HotelListContextMenuListener(this));
		quickAction.a(new HotelListContextDismissListener(this));
		// The tap listener receives this activity and the popup, whose View and Delete items
		// appear in the order they were added.
		listView.setOnItemClickListener(new HotelListItemTapListener(this, quickAction));

	}

	/**
	 * Runs the whole load again each time the activity returns to the foreground, so hotels saved
	 * on another screen appear; tripName from onCreate is reused.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		
		File sdir = getDatabasePath("tripsummary").getParentFile();
		sdir.mkdirs();
		String[] files = sdir.list();
		if(files == null) {
			System.out.println("There are no files");
		} else {
			for(int i = 0; i < files.length; i++) {
				String str = files[i];
			}
		}

		try {
			File file = getDatabasePath("tripsummary");
			if(!file.exists()) {
				boolean fileExists = file.createNewFile();
				if(fileExists) {
					try {
						copyTripSummary();
					} catch (IOException e) {
						file.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}
		} catch(FileNotFoundException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}

		trips = new ArrayList<FlightInfo>();
		
		TripDatabase tdb = new TripDatabase(this);
		tdb.reopen();
		Cursor c = tdb.findHotelsByName(tripName);
		if (c.moveToFirst()) {
			do {
				FlightInfo fi = new FlightInfo();
				fi.setArrivalAirport(c.getString(0));
				fi.setTitle(c.getString(1));
				fi.setType(1);
				fi.setDisplayName(c.getString(2));
				fi.setNotes(c.getString(3));
				fi.setCarrier(c.getString(4));
				fi.setDepartureAirport(c.getString(5));
				trips.add(fi);
			} while (c.moveToNext());
		}

		tdb.close();

		ItineraryListAdapter adapter = new ItineraryListAdapter(this, trips);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);

		ActionItem item1 = new ActionItem();  
		item1.setTitle("View");  
		item1.setIcon(getResources().getDrawable(R.drawable.quickadd));  

		ActionItem item2 = new ActionItem();  
		item2.setTitle("Delete");  
		item2.setIcon(getResources().getDrawable(R.drawable.quickdelete));  

		QuickAction quickAction = new QuickAction(this);  

		quickAction.addActionItem(item1);  
		quickAction.addActionItem(item2);

		quickAction.a(new HotelListActionListener(this));
		quickAction.a(new HotelListPopupDismissListener(this));
		listView.setOnItemClickListener(new HotelListItemSelectListener(this, quickAction));

	}

	/**
	 * Deletes the record of the entry at selectedIndex, whose id must parse as a long or
	 * Long.parseLong throws NumberFormatException. It then shows a short toast with the outcome,
	 * reloads the hotels for tripName and attaches a new adapter, popup and tap listener.
	 */
	final void deleteTrip(int del) {
		TripDatabase tdb = new TripDatabase(getApplicationContext());
		tdb.reopen();
		boolean success = tdb.deleteTrip(Long.parseLong(trips.get(selectedIndex).getRecordId()));
		tdb.close();
		String msg;
		if(success){
			msg = "Successfully deleted the record";
		} else {
			msg = "Error while deleting the record";
		}
		Toast msgbox = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		msgbox.show();
		
		trips = new ArrayList<FlightInfo>();
		tdb = new TripDatabase(this);
		tdb.reopen();
		Cursor c = tdb.findHotelsByName(tripName);
		if (c.moveToFirst()) {
			do {
				FlightInfo fi = new FlightInfo();
				fi.setArrivalAirport(c.getString(0));
				fi.setTitle(c.getString(1));
				fi.setType(1);
				fi.setDisplayName(c.getString(2));
				fi.setNotes(c.getString(3));
				fi.setCarrier(c.getString(4));
				fi.setDepartureAirport(c.getString(5));
				trips.add(fi);
			} while (c.moveToNext());
		}
		tdb.close();
		ItineraryListAdapter adapter = new ItineraryListAdapter(this, trips);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);

		ActionItem item1 = new ActionItem();
		item1.setTitle("View");
		item1.setIcon(getResources().getDrawable(R.drawable.quickadd));

		ActionItem item2 = new ActionItem();
		item2.setTitle("Delete");
		item2.setIcon(getResources().getDrawable(R.drawable.quickdelete));

		QuickAction quickAction = new QuickAction(this);

		quickAction.addActionItem(item1);
		quickAction.addActionItem(item2);

		quickAction.a(new HotelListMenuListener(this));
		quickAction.a(new HotelListDismissListener(this));
		listView.setOnItemClickListener(new HotelListItemClickListener2(this, quickAction));
	}
	
	/**
	 * Opens the hotel detail screen in add mode (update false) for this trip; finish() drops this
	 * list, so going back from the detail screen does not return here.
	 */
	public void addTrip(View v){
		Intent i = new Intent(this, MyTripsHotelDetailActivity.class);
		i.putExtra("tripname", tripName);
		i.putExtra("update", false);
		startActivity(i);
		finish();
	}

}
