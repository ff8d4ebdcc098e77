/*
 * Lists the car parkings saved for one trip, reusing the hotel list layout with its add button
 * relabelled, and offers View and Delete in a popup on each row. The trip name comes from the
 * "tripname" extra. onCreate makes sure the tripsummary database exists, copying the bundled asset
 * when it is missing, then reads findCarParkingsByName into FlightInfo entries of type 4 and shows
 * them through a ContactListAdapter2. deleteTrip removes the entry at selectedIndex and rebuilds
 * the list and popup, and addTrip moves to the parking detail screen.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class MyTripsParkingListActivity extends Activity {

	private ListView listView;
	/**
	 * Parkings in cursor order, backing the adapter; each load replaces the list.
	 */
	ArrayList<FlightInfo> parkings;
	/**
	 * Index into parkings that deleteTrip removes; it starts at 0 and must point at an existing
	 * entry.
	 */
	int selectedIndex = 0;
	/**
	 * Stays the empty string unless the intent carries a "tripname" string.
	 */
	String tripName = "";
	
	/**
	 * Streams the tripsummary asset into the database path in 1024-byte reads until read returns
	 * -1.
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
		// The hotel list layout is shared, so it must keep the addMemo button found below, whose
		// text is changed for parkings.
		setContentView(R.layout.tripshotellistactivity);
		
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			if(extras.getString("tripname") != null) {
				tripName = extras.getString("tripname");
			}
		}
		
		Button addMemo = (Button) findViewById(R.id.addMemo);
		addMemo.setText("Add Parking");

		parkings = new ArrayList<FlightInfo>();

		// Makes the database directory first so createNewFile can succeed on a first run.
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
			// The asset is copied only into a newly created file; on failure the partial file is
			// deleted before the rethrow, so a later start copies again and the print in the catch
			// lets loading go on.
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

		TripDatabase tdb = new TripDatabase(this);
		tdb.reopen();
		Cursor c = tdb.findCarParkingsByName(tripName);
		if (c.moveToFirst()) {
			do {
				FlightInfo fi = new FlightInfo();
				// Columns 0 to 3 map by position onto the entry, with columns 2 and 3 giving the
				// contact name and phone; type 4 tags every parking entry.
				fi.setArrivalAirport(c.getString(0));
				fi.setTitle(c.getString(1));
				fi.setType(4);
				fi.setContactName(c.getString(2));
				fi.setContactPhone(c.getString(3));
				parkings.add(fi);
			} while (c.moveToNext());
		}

		tdb.close();

		ContactListAdapter2 adapter = new ContactListAdapter2(this, parkings);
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

		quickAction.a(new ParkingListMenuListener(this));
		quickAction.a(new ParkingListDismissListener(this));
		listView.setOnItemClickListener(new ParkingListItemClickListener(this, quickAction));

	}
	
	/**
	 * Deletes the record of the entry at selectedIndex, whose id must parse as a long, and shows a
	 * short toast with the outcome. It then queries the parkings for tripName again and attaches a
	 * fresh adapter, popup and tap listener, so the list reflects the delete.
	 */
	final void deleteTrip(int del) {
		TripDatabase tdb = new TripDatabase(getApplicationContext());
		tdb.reopen();
		boolean success = tdb.deleteTrip(Long.parseLong(parkings.get(selectedIndex).getRecordId()));
		tdb.close();
		String msg;
		if(success){
			msg = "Successfully deleted the record";
		} else {
			msg = "Error while deleting the record";
		}
		Toast msgbox = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
		msgbox.show();

		parkings = new ArrayList<FlightInfo>();
		TripDatabase tdb1 = new TripDatabase(this);
		tdb1.reopen();
		Cursor c = tdb1.findCarParkingsByName(tripName);
		
		if (c.moveToFirst()) {
			do {
				FlightInfo fi = new FlightInfo();
				fi.setArrivalAirport(c.getString(0));
				fi.setTitle(c.getString(1));
				fi.setType(4);
				fi.setContactName(c.getString(2));
				fi.setContactPhone(c.getString(3));
				parkings.add(fi);
			} while (c.moveToNext());
		}
		tdb1.close();
		
		ContactListAdapter2 myadapter = new ContactListAdapter2(this, parkings);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(myadapter);

		ActionItem item1 = new ActionItem();
		item1.setTitle("View");
		item1.setIcon(getResources().getDrawable(R.drawable.quickadd));

		ActionItem item2 = new ActionItem();
		item2.setTitle("Delete");
		item2.setIcon(getResources().getDrawable(R.drawable.quickdelete));

		QuickAction quickAction = new QuickAction(this);

		quickAction.addActionItem(item1);
		quickAction.addActionItem(item2);

		quickAction.a(new ParkingListContextMenuListener(this));
		quickAction.a(new ParkingListContextDismissListener(this));
		listView.setOnItemClickListener(new ParkingListItemTapListener(this, quickAction));
	}

	/**
	 * Starts the parking detail screen in add mode for this trip and finishes this list, so going
	 * back does not return here.
	 */
	public void addTrip(View v){
		Intent i = new Intent(this, MyTripsCarParkingDetailActivity.class);
		i.putExtra("tripname", tripName);
		i.putExtra("update", false);
		startActivity(i);
		finish();
	}
}
