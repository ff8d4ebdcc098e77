/*
 * Form for entering or viewing one flight of a trip. onCreate reads the trip name, row id and
 * update flag from the intent and makes sure the "tripsummary" database exists, copying the
 * bundled asset on first run. It also wires the two time fields to listeners that open the
 * date-time dialog. In update mode it loads the flight row by id into the fields, fills the form
 * and disables the submit button. addHotel checks the name field, collects every field, inserts a
 * new flight row and returns to the trip screen. cancelTransaction returns the same way without
 * saving.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obvemex.cluzee.db.TripDatabase;
import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class MyTripsFlightDetailActivity extends Activity {
	/**
	 * Filled only in update mode; each loaded row adds one entry, though the form shows only the
	 * values of the last row read.
	 */
	ArrayList<FlightInfo> tripList;
	private String tripName = "";
	private String hotelName = "";
	private String flightNumber = "";	
	private String confirmation = "";	
	private String departureTime = "";
	private String departureAirport = "";
	private String arrivalTime = "";
	private String arrivalAirport = "";
	private String phone = "";
	/**
	 * Flight row id from the "rowid" extra; it is used only to look up the row in update mode.
	 */
	private String rowId  = "";
	/**
	 * Bundle.getBoolean returns false when "update" is absent, so a missing flag means a new
	 * entry.
	 */
	boolean isUpdate = false;

    /*
     * copyDatabaseFromAssets():
     *    
     *      Copies the bundled "tripsummary" database from the assets
     *      into the application's database directory.
     *      @throws IOException
     */
    
    private void copyDatabaseFromAssets() throws IOException {
 
        InputStream isd = getBaseContext().getAssets().open("tripsummary");
 
        // This overwrites the file at the database path; onCreate calls it only right after
        // creating that file empty.
        OutputStream opd = new FileOutputStream(getDatabasePath("tripsummary").getPath());
 
        byte[] buffer = new byte[1024];
        int length;
 
        // The loop stops when read returns -1 at end of stream; only the bytes actually read are
        // written.
        while ((length = isd.read(buffer)) > 0){
            opd.write(buffer, 0, length);
        }
 
        opd.flush();
        opd.close();
        isd.close();
    }
	
	final void showDateTimePicker (final int cal)
	{
		// Each call builds a new dialog with its own picker view inflated from the layout.
		final Dialog dialog = new Dialog(this);
		RelativeLayout OurView = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.date_time_dialog, null);
		final DateTimePicker dateTimePicker = 
			(DateTimePicker) OurView.findViewById(R.id.DateTimePicker);
		
	    Button setDateTimeButton = (Button) OurView.findViewById(R.id.SetDateTime);
	    setDateTimeButton.setOnClickListener
	    	(new FlightDetailDateSetListener(this, dateTimePicker, cal, dialog));
		Button cancelDialogButton = (Button) OurView.findViewById(R.id.CancelDialog);
		cancelDialogButton.setOnClickListener(new FlightDetailDialogCancelListener(this, dialog));
		
	    Button resetDateTime = (Button) OurView.findViewById(R.id.ResetDateTime);
	    // Reset acts on the picker only and leaves the dialog open.
	    resetDateTime.setOnClickListener(new FlightDetailDateResetListener(this, dateTimePicker));
	    
		// The picker shows a 12-hour clock instead of 24-hour time.
		dateTimePicker.setIs24HourView(false);
	 	
		// clear title bar of dialog
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Android requires requestWindowFeature before content is set, so the title is removed
		// first.
		dialog.setContentView(OurView);
		dialog.show();   		
	}
	
    //Two digits.
    public String formatTwoDigits(int value){
    	// Pads one-digit values with a leading zero: 7 gives "07", while 10 gives "10".
    	if(value < 10){
    		return "0" + value;
    	}else{
    		return "" + value;
    	}
    }
    
    public void addHotel (View v)
    {
    	// A name of only spaces passes isNotEmpty but fails isNotBlank, so it is rejected.
    	EditText hotelEntry = (EditText)findViewById(R.id.hotelname);
    	// The name must pass both StringUtils checks before anything is saved; otherwise the toast is shown
    	// and nothing is written.
    	if (hotelEntry != null 
    			&& StringUtils.isNotEmpty(hotelEntry.getText().toString())
    			&& StringUtils.isNotBlank(hotelEntry.getText().toString()))  
    	{
    		// All fields are cleared first, so a value loaded or saved earlier does not carry into
    		// the new row when a view is missing.
    		hotelName = "";flightNumber = "";confirmation = "";
    		departureTime = "";departureAirport = "";arrivalTime = ""; arrivalAirport ="";phone="";
    		// The name is stored exactly as typed, including any spaces around it.
    		hotelName = hotelEntry.getText().toString();
    		
    		EditText confirmationEntry = (EditText)findViewById(R.id.confirmation);
    		if (confirmationEntry != null 
    				&& confirmationEntry.getText().toString() != null)
    			confirmation = confirmationEntry.getText().toString();  

    		EditText timeEntry = (EditText)findViewById(R.id.time);
    		if (timeEntry != null 
    				&& timeEntry.getText().toString() != null)
    			departureTime = timeEntry.getText().toString();  

    		EditText time1Entry = (EditText)findViewById(R.id.time1);
    		if (time1Entry != null 
    				&& time1Entry.getText().toString() != null)
    			arrivalTime = time1Entry.getText().toString();  
    		
    		EditText flightEntry = (EditText)findViewById(R.id.flight);
    		if (flightEntry != null 
    				&& flightEntry.getText().toString() != null)
    			flightNumber = flightEntry.getText().toString();  

    		EditText depairportEntry = (EditText)findViewById(R.id.depairport);
    		if (depairportEntry != null 
    				&& depairportEntry.getText().toString() != null)
    			departureAirport = depairportEntry.getText().toString();  

    		EditText arrairportEntry = (EditText)findViewById(R.id.arrairport);
    		if (arrairportEntry != null 
    				&& arrairportEntry.getText().toString() != null)
    			arrivalAirport = arrairportEntry.getText().toString();  

    		EditText phoneEntry = (EditText)findViewById(R.id.phone);
    		if (phoneEntry != null 
    				&& phoneEntry.getText().toString() != null)
    			phone = phoneEntry.getText().toString();  

    		TripDatabase tripDb = new TripDatabase(this);
    		tripDb.reopen();
    		// After the trip name, the arguments follow the order of columns 2 to 9 that onCreate
    		// reads back in update mode.
    		tripDb.insertFlight(tripName, hotelName, flightNumber, confirmation, departureTime, departureAirport, arrivalTime, arrivalAirport, phone);
    		tripDb.close();
    	    Intent i = new Intent(this, TripUpdateActivity.class);
    	    // The trip screen gets the trip name back and "default" set to "Flight"; finish()
    	    // removes this form from the back stack.
    	    i.putExtra("default", "Flight");
    	    i.putExtra("tripname", tripName);
    	    startActivity(i);
    	    finish();
    	}
    	else
    	{
    		Toast.makeText(this, "Airline name cannot be blank", Toast.LENGTH_LONG).show();
    	}
    }
    
    public void cancelTransaction (View v)
    {
	    // Same navigation as after a save, with nothing written.
	    Intent i = new Intent(this, TripUpdateActivity.class);
	    i.putExtra("default", "Flight");
	    i.putExtra("tripname", tripName);
	    startActivity(i);
	    finish();
    }
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tripsflightdetailactivity);

        Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			if (extras.getString("tripname") != null)
				this.tripName = extras.getString("tripname");
			if (extras.getString("rowid") != null)
				this.rowId = extras.getString("rowid");
			// When "update" is missing, getBoolean returns false and the form opens empty for a
			// new flight.
			this.isUpdate = (boolean) extras.getBoolean("update");
		}
		// Create the database directory if needed and, if there is no "tripsummary"
		// database file yet, create it and copy the bundled one from the assets.
		File file = getDatabasePath("tripsummary").getParentFile();
		// Creates the database directory if needed, so createNewFile below can succeed.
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
			        	// Deleting the partial file means the next start sees no file and copies
			        	// again.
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
			// Failures are only printed; the form still opens.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

        EditText departureEntry = (EditText)findViewById(R.id.time);
        // Tapping either time field opens the picker through these listeners.
        departureEntry.setOnClickListener(new FlightDetailDepartClickListener(this));
        EditText returnEntry = (EditText)findViewById(R.id.time1);
        returnEntry.setOnClickListener(new FlightDetailReturnClickListener(this));
        
        if (isUpdate)
        {
    		this.tripList = new ArrayList<FlightInfo>();
    		TripDatabase tripDb = new TripDatabase(this);
    		tripDb.reopen();
    		// Column 0 goes on the entry, column 1 is not read, and columns 2 to 9 fill the form
    		// fields.
    		android.database.Cursor trips = tripDb.getFlightById(rowId);
    		if (trips.moveToFirst()) 
    		{	
    			do {
    				FlightInfo trip = new FlightInfo();
    				trip.setArrivalAirport(trips.getString(0));
    				trip.setType(2);
    				// If the cursor holds several rows, each one overwrites these fields, so the
    				// last row wins.
    				this.hotelName = trips.getString(2);
    				this.flightNumber = trips.getString(3);
    				this.confirmation = trips.getString(4);
    				this.departureTime = trips.getString(5);
    				this.departureAirport = trips.getString(6);
    				this.arrivalTime = trips.getString(7);
    				this.arrivalAirport = trips.getString(8);
    				this.phone = trips.getString(9);
    				this.tripList.add(trip);
    			} while (trips.moveToNext());
    		}
    		tripDb.close();
        
    		Button button = (Button) findViewById(R.id.submitbutton);
    		// In update mode the loaded values can be seen, but the submit button does not save
    		// them from this screen.
    		button.setEnabled(false);
    		
        	EditText myEntry = (EditText) findViewById(R.id.hotelname);
        	// Values the cursor returned as null are skipped, and those fields keep what the
        	// layout gave them.
        	if (myEntry != null && this.hotelName != null)
        		myEntry.setText(this.hotelName);

        	myEntry = (EditText) findViewById(R.id.flight);
        	if (myEntry != null && this.flightNumber != null)
        		myEntry.setText(this.flightNumber);

        	myEntry = (EditText) findViewById(R.id.confirmation);
        	if (myEntry != null && this.confirmation != null)
        		myEntry.setText(this.confirmation);

        	myEntry = (EditText) findViewById(R.id.time);
        	if (myEntry != null && this.departureTime != null)
        		myEntry.setText(this.departureTime);

        	myEntry = (EditText) findViewById(R.id.depairport);
        	if (myEntry != null && this.departureAirport != null)
        		myEntry.setText(this.departureAirport);
        	
        	myEntry = (EditText) findViewById(R.id.time1);
        	if (myEntry != null && this.arrivalTime != null)
        		myEntry.setText(this.arrivalTime);

        	myEntry = (EditText) findViewById(R.id.arrairport);
        	if (myEntry != null && this.arrivalAirport != null)
        		myEntry.setText(this.arrivalAirport);

        	myEntry = (EditText) findViewById(R.id.phone);
        	if (myEntry != null && this.phone != null)
        		myEntry.setText(this.phone);
        }
    }
}
