/*
 * Lists the flights of one trip and offers View and Delete through a popup on each row. onCreate
 * reads the trip name from the intent and copies the bundled "tripsummary" database on first run.
 * It then queries the trip's flights and binds them to the list together with their popup.
 * deleteTrip removes the selected record, repeats the query and rebuilds the adapter and popup.
 * addTrip opens the flight form in add mode for the same trip and closes the list.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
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

public class MyTripsFlightListActivity extends Activity
{
	
	private ListView listView;
	/**
	 * Index into tripList that deleteTrip uses to choose the record.
	 */
	int selectedPosition = 0;
	/**
	 * Each entry keeps query column 0 as its arrival airport; deleteTrip parses that text as the
	 * record id.
	 */
	ArrayList<FlightInfo> tripList;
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
 
        // Truncates the file at the database path; onCreate reaches this only after creating that
        // file empty.
        OutputStream opd = new FileOutputStream(getDatabasePath("tripsummary").getPath());
 
        byte[] buffer = new byte[1024];
        int length;
 
        // Copies in chunks of at most 1024 bytes until read returns -1.
        while ((length = isd.read(buffer)) > 0){
            opd.write(buffer, 0, length);
        }
 
        opd.flush();
        opd.close();
        isd.close();
    }
 
    
    /**
     * Called when the activity is first created.
     */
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
		// Create the database directory if needed and, if there is no "tripsummary"
		// database file yet, create it and copy the bundled one from the assets.
		File file = getDatabasePath("tripsummary").getParentFile();
		// Makes the database directory if missing, so createNewFile can work.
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
			    if (databaseFile.createNewFile()) 
			    {
			        try {
			        	copyDatabaseFromAssets();
			        } catch (IOException e) {
			        	// The partial file is deleted, so the copy runs again on the next start.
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
			// Errors are printed and the list is still loaded.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

       	Button button = (Button) findViewById(R.id.addMemo);
		// This layout also serves the car list; only the button label differs.
		button.setText("Add Flight");
        
        this.tripList = new ArrayList<FlightInfo>();
		TripDatabase tripDb = new TripDatabase(this);
		tripDb.reopen();
		// With no "tripname" extra, the query runs with an empty name.
		android.database.Cursor trips = tripDb.findFlightsByName(tripName);
		if (trips.moveToFirst()) 
		{	
			do {					
				
				FlightInfo trip = new FlightInfo();
				trip.setArrivalAirport(trips.getString(0));
				trip.setTitle(trips.getString(1));
				// Type 2 marks flights; columns 2 and 3 fill the passenger name and flight number.
				trip.setType(2);
				trip.setPassengerName(trips.getString(2));
				trip.setFlightNumber(trips.getString(3));
				tripList.add(trip);
			} while (trips.moveToNext());
		}
		tripDb.close();
		// The adapter gets this list, whose order is the order the cursor returned.
		FlightListAdapter2 adapter = new FlightListAdapter2(this, tripList);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);
		
		ActionItem editItem	    = new ActionItem();
		ActionItem deleteItem	    = new ActionItem();

		editItem.setTitle("View");
		editItem.setIcon(getResources().getDrawable(R.drawable.quickadd));

		deleteItem.setTitle("Delete");
		deleteItem.setIcon(getResources().getDrawable(R.drawable.quickdelete));

		
		final QuickAction 
						quickAction	= new QuickAction(this);

		quickAction.addActionItem(editItem);
		quickAction.addActionItem(deleteItem);
		
		quickAction.a(new FlightListMenuListener(this));
		quickAction.a(new FlightListDismissListener(this));
		
		// Tapping a row shows the View/Delete popup through this listener.
		listView.setOnItemClickListener(new FlightListItemClickListener2(this, quickAction));
	}

	final void deleteTrip(int position)
	{
		TripDatabase tripDb = new TripDatabase(getApplicationContext());
		tripDb.reopen();
		// The selected row's column 0 is parsed as the record id; text that is not a whole number
		// throws NumberFormatException before anything is removed.
		boolean deleted = tripDb.deleteTrip((long) Long.parseLong(this.tripList.get(selectedPosition).getArrivalAirport()));
		tripDb.close();
		String message = (deleted?"Successfully deleted the record":"Error while deleting the record");
		Toast.makeText( getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		// The list is rebuilt from a fresh query so the removed record no longer shows.
		tripList = new ArrayList<FlightInfo>();
		
		tripDb = new TripDatabase(this);
		tripDb.reopen();
		android.database.Cursor trips = tripDb.findFlightsByName(tripName);
		if (trips.moveToFirst()) 
		{	
			do {					
				
				FlightInfo trip = new FlightInfo();
				trip.setArrivalAirport(trips.getString(0));
				trip.setTitle(trips.getString(1));
				trip.setType(2);
				trip.setPassengerName(trips.getString(2));
				trip.setFlightNumber(trips.getString(3));
				tripList.add(trip);
			} while (trips.moveToNext());
		}
		tripDb.close();
		FlightListAdapter2 adapter = new FlightListAdapter2(this, tripList);
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);		
				
		ActionItem	
						editItem	= new ActionItem();

		ActionItem	
						deleteItem	= new ActionItem();

		editItem.setTitle("View");
		editItem.setIcon(getResources().getDrawable(R.drawable.quickadd));

		deleteItem.setTitle("Delete");
		deleteItem.setIcon(getResources().getDrawable(R.drawable.quickdelete));

		
		final QuickAction 
						quickAction	= new QuickAction(this);

		quickAction.addActionItem(editItem);
		quickAction.addActionItem(deleteItem);

		// These listeners are new instances but receive the same activity as the ones set in
		// onCreate.
		quickAction.a(new FlightListContextMenuListener(this));
		quickAction.a(new FlightListContextDismissListener(this));		
		
		listView.setOnItemClickListener(new FlightListItemTapListener(this, quickAction));
	}

    public void addTrip (View v)
    {
	    Intent i = new Intent(this, MyTripsFlightDetailActivity.class);
	    i.putExtra("tripname", tripName);
	    // With update false, MyTripsFlightDetailActivity skips loading a row and keeps its submit
	    // button enabled.
	    i.putExtra("update", false);
	    startActivity(i);
	    finish();
    }
}
