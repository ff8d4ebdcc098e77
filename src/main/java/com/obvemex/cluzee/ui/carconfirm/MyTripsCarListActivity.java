/*
 * Shows the car entries stored for one trip as a list and lets the user open or delete each one
 * through a two-item popup. onCreate reads the trip name from the launching intent and makes sure
 * the "tripsummary" database file exists, copying the bundled asset on first run. It then queries
 * the cars for that trip and binds them to the list. deleteTrip removes the selected record and
 * rebuilds the list, adapter and popup from a fresh query. addTrip hands the trip name to the
 * detail screen and closes this one.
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

public class MyTripsCarListActivity extends Activity
{
	/**
	 * Rows shown in the list; column 0 of each query row is kept as the arrival airport and is
	 * later parsed as the numeric record id when deleting.
	 */
	ArrayList<FlightInfo> tripList;
	private ListView listView;
	/**
	 * Index into tripList that deleteTrip uses to pick the record to remove.
	 */
	int selectedPosition = 0;
	/**
	 * Trip whose cars are listed; it stays empty when the intent has no "tripname" extra, and it
	 * is passed to the query as is.
	 */
	String tripName = "";

    /*
     * copyDatabaseFromAssets():
     *    
     *      Copies the bundled "tripsummary" database from the assets
     *      into the application's database directory.
     *      @throws IOException
     */
    
    private void copyDatabaseFromAssets() throws IOException {
 
        InputStream isd = getBaseContext().getAssets().open("tripsummary");
 
        // Opening the stream truncates whatever is at the database path, so this method is only
        // reached right after an empty file was created there.
        OutputStream opd = new FileOutputStream(getDatabasePath("tripsummary").getPath());
 
        byte[] buffer = new byte[1024];
        int length;
 
        // read returns -1 at end of stream, which ends the loop; each chunk is at most 1024 bytes
        // and only its first length bytes are written.
        while ((length = isd.read(buffer)) > 0){
            opd.write(buffer, 0, length);
        }
 
        opd.flush();
        opd.close();
        isd.close();
    }

	final void deleteTrip(int position)
	{
		TripDatabase tripDb = new TripDatabase(getApplicationContext());
		tripDb.reopen();
		// Throws NumberFormatException if the stored column text is not a whole number, before
		// anything is removed.
		boolean deleted = tripDb.deleteTrip(Long.parseLong(this.tripList.get(selectedPosition).getArrivalAirport()));
		tripDb.close();
		String message = (deleted?"Successfully deleted the record":"Error while deleting the record");
		Toast.makeText( getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		// A new list and the same query as onCreate make the adapter reflect the deletion.
		tripList = new ArrayList<FlightInfo>();
		
		tripDb = new TripDatabase(this);
		tripDb.reopen();
		Cursor trips = tripDb.findCarsByName(tripName);
		if (trips.moveToFirst()) 
		{	
			do {
				FlightInfo trip = new FlightInfo();
				trip.setArrivalAirport(trips.getString(0));
				trip.setTitle(trips.getString(1));
				// Type 3 marks these entries as cars; the flight list uses 2.
				trip.setType(3);
				trip.setAirline(trips.getString(2));
				trip.setDepartureTime(trips.getString(3));
				tripList.add(trip);
			} while (trips.moveToNext());
		}
		tripDb.close();
		// The adapter and popup are built again here, replacing the ones set up in onCreate.
		ContactListAdapter adapter = new ContactListAdapter(this, tripList);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);

		ActionItem editItem = new ActionItem();
		editItem.setTitle("View");
		editItem.setIcon(getResources().getDrawable(R.drawable.quickadd));

		ActionItem deleteItem = new ActionItem();
		deleteItem.setTitle("Delete");
		deleteItem.setIcon(getResources().getDrawable(R.drawable.quickdelete));

		final QuickAction quickAction = new QuickAction(this);

		quickAction.addActionItem(editItem);
		quickAction.addActionItem(deleteItem);

		quickAction.a(new CarListActionListener(this));
		quickAction.a(new CarListPopupDismissListener(this));
		
		listView.setOnItemClickListener(new CarListItemSelectListener(this, quickAction));
	}

    public void addTrip (View v)
    {
	    Intent i = new Intent(this, MyTripsCarDetailActivity.class);
	    i.putExtra("tripname", tripName);
	    i.putExtra("update", false);
	    startActivity(i);
	    // Closing the list means it is rebuilt from the database by onCreate when it is opened
	    // again.
	    finish();
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tripshotellistactivity);
        
        Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			if (extras.getString("tripname") != null)
				this.tripName = extras.getString("tripname");
		}

       	Button button = (Button) findViewById(R.id.addMemo);
		button.setText("Add Car");

        this.tripList = new ArrayList<FlightInfo>();

		// Create the database directory if needed and, if there is no "tripsummary"
		// database file yet, create it and copy the bundled one from the assets.
		File file = getDatabasePath("tripsummary").getParentFile();
		// Creates the database directory if missing, so createNewFile below has a parent to write
		// into.
		file.mkdirs();
		String files[] = file.list();
		if( files == null ){
			System.out.println("There are no files");
		} else{
			for(String file2 : files){
		        }
		}
			        
		try
		{
			File databaseFile = getDatabasePath("tripsummary");
			if( !databaseFile.exists() )
			{
			    // createNewFile returns false if the file already appeared; the copy is then
			    // skipped.
			    if (databaseFile.createNewFile()) 
			    {
			        try {
			        	copyDatabaseFromAssets();
			        } catch (IOException e) {
			        	// Removing the partial file makes exists() false on the next start, so the
			        	// copy is retried.
			        	databaseFile.delete();
			        	throw e;
			        }
			    } 
			    else 
			    {
			        System.out.println("File creation unsuccessful");
			    }
			}
		} catch (FileNotFoundException e)
		{
			// Errors are only printed; the database is opened below either way.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		TripDatabase tripDb = new TripDatabase(this);
		tripDb.reopen();
		// Column 0 is the record id, 1 the title, and 2 and 3 go into airline and departure time.
		Cursor trips = tripDb.findCarsByName(tripName);
		if (trips.moveToFirst()) 
		{	
			do {
				FlightInfo trip = new FlightInfo();
				trip.setArrivalAirport(trips.getString(0));
				trip.setTitle(trips.getString(1));
				trip.setType(3);
				trip.setAirline(trips.getString(2));
				trip.setDepartureTime(trips.getString(3));
				tripList.add(trip);
			} while (trips.moveToNext());
		}
		tripDb.close();
		ContactListAdapter adapter = new ContactListAdapter(this, tripList);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);

		ActionItem editItem = new ActionItem();
		editItem.setTitle("View");
		editItem.setIcon(getResources().getDrawable(R.drawable.quickadd));

		ActionItem deleteItem = new ActionItem();
		deleteItem.setTitle("Delete");
		deleteItem.setIcon(getResources().getDrawable(R.drawable.quickdelete));

		final QuickAction quickAction = new QuickAction(this);

		quickAction.addActionItem(editItem);
		quickAction.addActionItem(deleteItem);

		quickAction.a(new CarListMenuListener(this));
		quickAction.a(new CarListDismissListener(this));
		
		// Tapping a row shows the View/Delete popup; the listener gets both the activity and the
		// popup.
		listView.setOnItemClickListener(new CarListItemClickListener2(this, quickAction));
	}
}
