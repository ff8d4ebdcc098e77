/*
 * Lists every stored trip with two formatted dates and offers Edit and Delete in a popup on each
 * row. onCreate first makes sure the tripsummary database exists, copying the bundled asset when
 * it is missing. It then reads listTrips, turns each row into a FlightInfo whose subtitle and
 * detail are dates, and shows them through a SegmentListAdapter. deleteTrip removes the entry at
 * selectedIndex and rebuilds the list and popup the same way, and addTrip opens the add-trip
 * screen.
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
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyTripsListActivity extends Activity {

	private ListView listView;
	/**
	 * Entries in display order, backing the adapter; each load replaces the list.
	 */
	ArrayList<FlightInfo> trips;
	/**
	 * Index into trips that deleteTrip removes; it starts at 0.
	 */
	int selectedIndex = 0;

	/**
	 * Streams the tripsummary asset into the database path in 1024-byte reads until read returns
	 * -1; onCreate creates the file first and deletes it if this throws.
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
		setContentView(R.layout.tripslistactivity);
		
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
			// The copy runs only when no database file exists, so stored trips are never
			// overwritten; a failed copy removes the partial file so the next start tries again.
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
		
		Format formatter = new SimpleDateFormat("MM/dd/yyyy");
		TripDatabase tdb = new TripDatabase(this);
		tdb.reopen();
		Cursor c = tdb.listTrips();
		if (c.moveToFirst()) {
			do {
				FlightInfo fi = new FlightInfo();
				fi.setArrivalAirport(c.getString(0));
				fi.setTitle(c.getString(1));
				// Columns 2 and 3 hold times in milliseconds since the epoch and are shown as
				// MM/dd/yyyy in the device time zone; for example 86400000 becomes 01/02/1970 when
				// that zone is UTC.
				fi.setSubtitle(formatter.format(new Date(c.getLong(2))));
				fi.setDetail(formatter.format(new Date(c.getLong(3))));
				trips.add(fi);
			} while (c.moveToNext());
		}

		tdb.close();

		SegmentListAdapter adapter = new SegmentListAdapter(this, trips);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);

		ActionItem item2 = new ActionItem();  
		item2.setTitle("Delete");  
		item2.setIcon(getResources().getDrawable(R.drawable.quickdelete));  

		ActionItem item1 = new ActionItem();  
		item1.setTitle("Edit");  
		item1.setIcon(getResources().getDrawable(R.drawable.quickedit));  

		QuickAction quickAction = new QuickAction(this);  

		// Edit is added before Delete, which sets their order in the popup.
		quickAction.addActionItem(item1);  
		quickAction.addActionItem(item2);

		quickAction.a(new TripListMenuListener(this));
		quickAction.a(new TripListDismissListener(this));
		listView.setOnItemClickListener(new TripListItemClickListener(this, quickAction));

	}
	
	/**
	 * Deletes by the record id of the entry at selectedIndex, which must parse as a long, and
	 * reports the outcome in a toast. It then reloads all trips and attaches a new adapter, popup
	 * and tap listener.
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

		TripDatabase db1 = new TripDatabase(
				getApplicationContext());
		db1.reopen();
		trips = new ArrayList<FlightInfo>();
		Format formatter = new SimpleDateFormat("MM/dd/yyyy");
		Cursor cc = db1.listTrips();
		if (cc.moveToFirst()) {
			do {
				FlightInfo fi = new FlightInfo();
				fi.setArrivalAirport(cc.getString(0));
				fi.setTitle(cc.getString(1));
				fi.setSubtitle(formatter.format(new Date(cc.getLong(2))));
				fi.setDetail(formatter.format(new Date(cc.getLong(3))));
				trips.add(fi);
			} while (cc.moveToNext());
		}
		db1.close();
		SegmentListAdapter adapter = new SegmentListAdapter(
				getApplicationContext(), trips);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);

		ActionItem item1 = new ActionItem();
		item1.setTitle("Delete");
		item1.setIcon(getResources().getDrawable(R.drawable.quickdelete));

		ActionItem item2 = new ActionItem();
		item2.setTitle("Edit");
		item2.setIcon(getResources().getDrawable(R.drawable.quickedit));

		QuickAction quickAction = new QuickAction(this);

		// item2 (Edit) is added before item1 (Delete), so the popup keeps the same order as in
		// onCreate even though the variable names are swapped.
		quickAction.addActionItem(item2);
		quickAction.addActionItem(item1);

		quickAction.a(new TripListContextMenuListener(this));
		quickAction.a(new TripListContextDismissListener(this));
		listView.setOnItemClickListener(new TripListItemTapListener(this, quickAction));
	}
	
	/**
	 * Starts the add-trip screen without finishing, so this list stays below it on the back stack.
	 */
	public void addTrip(View v){
		Intent in = new Intent(this, TripAddActivity.class);
		startActivity(in);
	}
}
