/*
 * Lets the user pick an airport and arrival and departure dates and times, then starts
 * ParkingByAirportActivity with them as intent extras. onCreate fills the four time and date
 * fields with defaults: now plus ten minutes for arrival, and two hours after that for departure.
 * It keeps the same values in the int fields that onCreateDialog uses to open the time and date
 * pickers. The airport field opens showAirportDialog, and the chosen code is written into the
 * field through setAirportText. findAtAirport checks the airport and the date order before it
 * launches the search.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AirportParkingSearchActivity extends Activity {
	
	/**
	 * Date and time parts that match the text fields and set the pickers' starting values; months
	 * are zero-based, as Calendar returns them.
	 */
	private int arrivalHour;
	private int arrivalMinute;
	private int arrivalYear;
	private int arrivalMonth;
	private int arrivalDay;
	private int departureHour;
	private int departureMinute;
	private int departureYear;
	private int departureMonth;
	private int departureDay;
	/**
	 * Picker callbacks built at the end of onCreate; onCreateDialog passes them to the dialogs it
	 * creates.
	 */
	private TimePickerDialog.OnTimeSetListener arrivalTimeListener;
	private TimePickerDialog.OnTimeSetListener departureTimeListener;
	private DatePickerDialog.OnDateSetListener arrivalDateListener;
	private DatePickerDialog.OnDateSetListener departureDateListener;
	
	/**
	 * Pads single digits with a leading zero so times read as HH:mm, e.g. 7 gives "07" and 12
	 * stays "12".
	 */
	static String padTwoDigits(int number){
	    return (number>=10) ? String.valueOf(number) : "0" + String.valueOf(number);
	}
	
	 /**
	  * Shows a list dialog of airport labels; the dialog reports the clicked position to
	  * AirportOptionSelectListener, which also receives iatas.
	  */
	 public void showAirportDialog() {
		    // Both arrays hold 86 entries in the same order, so position 0 is "Albany - ALB" in
		    // items and "ALB" in iatas.
		    String[] iatas = new String[] {"ALB","ABQ","ANC","ATL","ACY","BWI","BHM","BOS","BUF",
		    		"BUR","BTV","CHS","CLT","CHA","ORD","MDW","CVG","CLE","CAE","CMH","DFW","DAL","DAY","DEN",
		    		"DSM","DTW","ELP","FLL","RSW","GRR","GSP","BDL","IAH","HOU","HSV","IND","JAX","MCI","TYS",
		    		"LAS","LAX","MHT","MEM","MIA","MKE","MSP","MGM","BNA","MSY","JFK","LGA","EWR","OAK","OMA",
		    		"ONT","SNA","MCO","PHL","PHX","PIT","PDX","PWM","PVD","RDU","RDM","RNO","RIC","ROA","SMF",
		    		"SLC","SAT","SAN","SFO","SJC","SEA","GEG","SGF","STL","PIE","SYR","TPA","TOL","TUS",
		    		"DCA","IAD","HPN"};
	    CharSequence[] items = {"Albany - ALB","Albuquerque - ABQ","Anchorage - ANC","Atlanta - ATL","Atlantic City International Airport - ACY",
		    		"Baltimore - BWI","Birmingham - BHM","Boston - BOS","Buffalo - BUF","Burbank - BUR",
		    		"Burlington - BTV","Charleston - CHS","Charlotte - CLT","Chattanooga - CHA","Chicago O'Hare - ORD",
		    		"Chicago Midway - MDW","Cincinnati - CVG","Cleveland - CLE","Columbia Metropolitan - CAE","Columbus - CMH",
		    		"Dallas - DFW","Dallas Love Field - DAL","Dayton - DAY","Denver - DEN","Des Moines - DSM",
		    		"Detroit - DTW","El Paso - ELP","Fort Lauderdale - FLL","Fort Myers - RSW","Grand Rapids - GRR",
		    		"Greenville  - GSP","Hartford - BDL","Houston - IAH","Houston Hobby - HOU","Huntsville - HSV",
		    		"Indianapolis - IND","Jacksonville - JAX","Kansas City - MCI","Knoxville - TYS","Las Vegas - LAS",
		    		"Los Angeles - LAX","Manchester - MHT","Memphis - MEM","Miami - MIA","Milwaukee - MKE",
		    		"Minn St Paul - MSP","Montgomery - MGM","Nashville - BNA","New Orleans - MSY","New York - JFK",
		    		"New York Laguardia - LGA","Newark - EWR","Oakland - OAK","Omaha - OMA","Ontario - ONT",
		    		"Orange County - SNA","Orlando - MCO","Philadelphia - PHL","Phoenix - PHX","Pittsburgh - PIT",
		    		"Portland - PDX","Portland ME - PWM","Providence - PVD","Raleigh Durham - RDU","Redmond - RDM",
		    		"Reno - RNO","Richmond - RIC","Roanoke - ROA","Sacramento - SMF","Salt Lake City - SLC",
		    		"San Antonio - SAT","San Diego - SAN","San Francisco - SFO","San Jose - SJC","Seattle - SEA",
		    		"Spokane - GEG","Springfield - SGF","St Louis - STL","St Petersburg - PIE","Syracuse - SYR",
		    		"Tampa - TPA","Toledo - TOL","Tucson - TUS","Washington Reagan - DCA","Washington Dulles - IAD",
		    		"Westchester - HPN"};
		    AlertDialog.Builder builder = new AlertDialog.Builder(this);
		    builder.setTitle("Select Airport");
		    builder.setItems(items, new AirportOptionSelectListener(this, iatas));
		    AlertDialog alert = builder.create();
		    alert.show();
	 }
	 
	 /**
	  * Writes the chosen code into the airport field that findAtAirport later reads.
	  */
	 public void setAirportText(String code) {
		 EditText airportText = (EditText) findViewById(R.id.airport);
		 airportText.setText(code);
	 }
	 
	 /**
	  * Reads the five fields as text, then either shows a toast or starts the results screen.
	  */
	 public void findAtAirport(View view){
		 String arrTime = ((EditText) findViewById(R.id.arrivaltime)).getText().toString();
		 String deptTime = ((EditText) findViewById(R.id.deptime)).getText().toString();
		 String arrDate = ((EditText) findViewById(R.id.arrivaldate)).getText().toString();
		 String deptDate = ((EditText) findViewById(R.id.deptdate)).getText().toString();
		 String airport = ((EditText) findViewById(R.id.airport)).getText().toString();
		 // This pattern also parses the unpadded month and day that onCreate writes, because
		 // SimpleDateFormat accepts numeric fields with fewer digits than the pattern.
		 SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
	     Date arddate = null;
	     Date deptdate = null;
	     // If the arrival date fails to parse, the departure date is never parsed; a null date
	     // skips the order check below, and the search still starts.
	     try {
			arddate = sdf.parse(arrDate);
			deptdate = sdf.parse(deptDate);
		 } catch (ParseException e) {
			e.printStackTrace();
		 }
	     // isBlank covers null, empty and whitespace-only text.
	     if(org.apache.commons.lang3.StringUtils.isBlank(airport) || org.apache.commons.lang3.StringUtils.isEmpty(airport)){
	    	 Toast.makeText(this, "Please select an airport", Toast.LENGTH_LONG).show();
		 } else if(arddate != null && deptdate != null && deptdate.before(arddate)){
				 Toast.makeText(this, "Departure date cannot be before Arrival date", Toast.LENGTH_LONG).show();
		 } else {
		    // These extra keys are the ones ParkingByAirportActivity reads; the strings are passed
		    // exactly as typed.
		    Intent myIntent = new Intent(this, ParkingByAirportActivity.class);
		    myIntent.putExtra("arrtime", arrTime);
		    myIntent.putExtra("depttime", deptTime);
		    myIntent.putExtra("arrdate", arrDate);
		    myIntent.putExtra("deptdate", deptDate);
		    myIntent.putExtra("airport", airport);
		    AirportParkingSearchActivity.this.startActivity(myIntent);
		 }
	 }
	 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.airportparkingsearch);
        
        /* current date and time plus ten minutes */
        final Calendar c = Calendar.getInstance();
        // Arrival defaults to ten minutes ahead; Calendar rolls the hour, day, month and year over
        // as needed.
        c.add(Calendar.MINUTE, 10);
        arrivalHour = c.get(Calendar.HOUR_OF_DAY);
        arrivalMinute = c.get(Calendar.MINUTE);
        arrivalYear = c.get(Calendar.YEAR);
        arrivalMonth = c.get(Calendar.MONTH);
        arrivalDay = c.get(Calendar.DAY_OF_MONTH);
        
        EditText eta = (EditText) findViewById(R.id.arrivaltime);
		eta.setText(padTwoDigits(arrivalHour) + ":" + padTwoDigits(arrivalMinute));
		eta.setOnClickListener(new AirportDialogZeroClickListener(this));
		EditText edate = (EditText) findViewById(R.id.arrivaldate);
		// Calendar.MONTH is zero-based, so month index 2 is shown as 3; month and day are not
		// padded.
		edate.setText((arrivalMonth+1) + "/" + arrivalDay + "/" + arrivalYear);
		edate.setOnClickListener(new AirportDialogThreeClickListener(this));
		// Departure defaults to two hours after the arrival default, so a 23:00 arrival gives a
		// 01:00 departure on the next day.
		c.add(Calendar.HOUR, 2);
        departureHour = c.get(Calendar.HOUR_OF_DAY);
        departureMinute = c.get(Calendar.MINUTE);
        departureYear = c.get(Calendar.YEAR);
        departureMonth = c.get(Calendar.MONTH);
        departureDay = c.get(Calendar.DAY_OF_MONTH);
        
        EditText etdept = (EditText) findViewById(R.id.deptime);
        etdept.setText(padTwoDigits(departureHour) + ":" + padTwoDigits(departureMinute));
		etdept.setOnClickListener(new AirportDialogOneClickListener(this));
        EditText etdeptdate = (EditText) findViewById(R.id.deptdate);
		etdeptdate.setText((departureMonth+1)+ "/" + departureDay + "/" + departureYear);
		etdeptdate.setOnClickListener(new AirportDialogFourClickListener(this));
		
		// Assigned after the click listeners but still inside onCreate, so they exist before any
		// tap can open a picker.
		arrivalTimeListener = new ArrivalTimeSetListener(this);
		departureTimeListener = new DepartureTimeSetListener(this);
		arrivalDateListener = new ArrivalDateSetListener(this);
		departureDateListener = new DepartureDateSetListener(this);
		
		EditText airport = (EditText) findViewById(R.id.airport);
		airport.setOnClickListener(new AirportSearchClickListener(this));
    }
	
	/* Time and date picker dialogs */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids 0 and 1 build 24-hour time pickers and ids 3 and 4 build date pickers, each opened
        // at the stored field values; any other id returns null.
        switch (id) {
        case 0:
            return new TimePickerDialog(this,
            		arrivalTimeListener, arrivalHour, arrivalMinute,
                    true);
        case 1:
            return new TimePickerDialog(this,
            		departureTimeListener, departureHour, departureMinute,
                    true);
        case 3:
            return new DatePickerDialog(this,
        		arrivalDateListener, arrivalYear, arrivalMonth, arrivalDay);
        case 4:
            return new DatePickerDialog(this,
        		departureDateListener, departureYear, departureMonth, departureDay);
        }
        return null;
    }

}
