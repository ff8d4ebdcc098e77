/*
 * Stores trips and their bookings in the single tripsummary table, one row per item. The
 * tripcomponent column tells the kind: 0 a user trip, 1 a hotel, 2 a flight, 3 a car, 4 a car
 * parking. Bookings are tied to a trip only by sharing its name value, and every insert sets
 * userdefinedtrip to 1. The constructor opens a writable handle at once, so unlike ProfileDatabase
 * no reopen call is needed before first use. Find methods filter by name within one component;
 * get-by-id methods return one row's full column set.
 */
package com.obvemex.cluzee.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TripDatabase     
{
	private SQLiteDatabase database;
	private TripDbHelper helper;
	private Context context;
	
    public TripDatabase(Context ctx)
    {
        context = ctx;
        helper = new TripDbHelper(context);
        database = helper.getWritableDatabase();
    }
                       
    /**
     * Adds a trip header row with component 0; startdate and enddate are stored as the given longs
     * with no check that start precedes end. Like every insert here, it returns the new row id, or
     * -1 if SQLite rejects the row.
     */
    public long insertUserTrip(String name, long startdate, long enddate) {
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("name",name);
    	contentValues.put("startdate",startdate);
    	contentValues.put("enddate",enddate);
    	contentValues.put("tripcomponent", 0);
    	contentValues.put("userdefinedtrip", 1);
    	return database.insert("tripsummary", null,contentValues);
    }   
    
    public long insertFlight(String name, String flightairlines, String flightnum, 
    			String flightconf, String flightdeptdatetime, String flightdepairport,
    			String flightarrdatetime, String flightarrairport, String flightairlinescode) {
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("name",name);
    	contentValues.put("flightairlines",flightairlines);
    	contentValues.put("flightnumber",flightnum);
    	contentValues.put("flightconfirmation",flightconf);
    	contentValues.put("flightdeparturedatetime", flightdeptdatetime);
    	contentValues.put("flightdepairport", flightdepairport);
    	// The column name flightarrdatetieme is spelled the same way in getFlightById, and both
    	// must stay matched with the table schema.
    	contentValues.put("flightarrdatetieme", flightarrdatetime);
    	contentValues.put("flightarrairport", flightarrairport);
    	contentValues.put("flightairlinescode", flightairlinescode);
    	// Flights are component 2, matching the filter in findFlightsByName and getFlightById.
    	contentValues.put("tripcomponent", 2);
    	contentValues.put("userdefinedtrip", 1);
    	
    	return database.insert("tripsummary", null,contentValues);
    } 
    
    public long insertHotel(String name, String hotelname, String hoteladdr,
    			String hotelconf, String hotelcheckindatetime, String hotelcheckoutdatetime,
    			String hotelphone, String hotellatitude, String hotellongitude,
    			String hotelzip) {
    	ContentValues contentValues = new ContentValues();
    	contentValues.put("name",name);
    	contentValues.put("hotelname",hotelname);
    	contentValues.put("hoteladdr",hoteladdr);
    	contentValues.put("hotelconfirmation",hotelconf);
    	contentValues.put("hotelcheckindatetime", hotelcheckindatetime);
    	contentValues.put("hotelcheckoutdatetime", hotelcheckoutdatetime);
    	contentValues.put("hotelphone", hotelphone);
    	contentValues.put("hotellatitude", hotellatitude);
    	contentValues.put("hotellongitude", hotellongitude);
    	contentValues.put("hotelzip", hotelzip);
    	// Hotels are component 1; latitude, longitude and zip are stored as the caller's strings,
    	// unparsed.
    	contentValues.put("tripcomponent", 1);
    	contentValues.put("userdefinedtrip", 1);
    	
    	return database.insert("tripsummary", null,contentValues);
    } 

    public long insertCar(String name, String carname, String carconf,
			String cartype, String carpickupdatetime, String cardropoffdatetime,
			String carbookedon, String caraddr, String carlatitude, String carlongitude,
			String carzip) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("name",name);
		contentValues.put("carname",carname);
		contentValues.put("carconfirmation",carconf);
		contentValues.put("cartype",cartype);
		contentValues.put("carpickupdatetime", carpickupdatetime);
		contentValues.put("cardropoffdatetime", cardropoffdatetime);
		contentValues.put("carbookedon", carbookedon);
		contentValues.put("caraddr", caraddr);
		contentValues.put("carlatitude", carlatitude);
		contentValues.put("carlongitude", carlongitude);
		contentValues.put("carzip", carzip);
		// Cars are component 3. carbookedon, caraddr and the coordinate and zip columns are shared
		// with car parking rows, which are told apart only by this value.
		contentValues.put("tripcomponent", 3);
		contentValues.put("userdefinedtrip", 1);
    	
		return database.insert("tripsummary", null,contentValues);
    }
    public Cursor countByName(String name) {
    	Cursor count = null;
    	// Counts rows of every component with this name, so a trip with two bookings gives 3; the
    	// cursor has one row and one column. String.valueOf turns a null name into the text null,
    	// which is then matched literally.
    	count = database.rawQuery("SELECT count(*) from tripsummary where name=?", new String[]{String.valueOf(name)});
    	return count;
    }
    
    public TripDatabase reopen()
    {
  	  database = helper.getWritableDatabase();
  	  return this;
    }
    public boolean deleteTrip(long id)
    {
        // Removes only the row with this _id, so deleting a trip leaves bookings that share its
        // name in the table; true means a row was removed.
        return database.delete("tripsummary", "_id=" +  id, null) > 0;
    }  
    
    public long insertCarParking(String name, String carparkingname, String carparkingconf, 
			String carparkingstartdatetime, String carparkingenddatetime, String carbookedon,
			String caraddr, String carlatitude, String carlongitude, String carzip) {

    	ContentValues contentValues = new ContentValues();
    	contentValues.put("name",name);
    	contentValues.put("carparkingname",carparkingname);
    	contentValues.put("carparkingconfirmation", carparkingconf);
    	contentValues.put("carparkingstartdatetime", carparkingstartdatetime);
    	contentValues.put("carparkingenddatetime", carparkingenddatetime);
    	contentValues.put("carbookedon", carbookedon);
    	contentValues.put("caraddr", caraddr);
    	contentValues.put("carlatitude", carlatitude);
    	contentValues.put("carlongitude", carlongitude);
    	contentValues.put("carzip", carzip);
    	// Car parking is component 4, the value findCarParkingsByName and getCarParkingById filter
    	// on.
    	contentValues.put("tripcomponent", 4);
    	contentValues.put("userdefinedtrip", 1);
    	return database.insert("tripsummary", null,contentValues);
    } 
    
    public Cursor findHotelsByName(String hotelname) {
    	Cursor crHotels = null;		
    	// The argument is matched against the trip name column, not hotelname, so this lists every
    	// hotel booked under one trip.
    	crHotels = database.rawQuery("SELECT _id, name, hotelname, hoteladdr, hotelcheckindatetime, hotelcheckoutdatetime from tripsummary where tripcomponent=1" +" AND name=?", new String[]{String.valueOf(hotelname)});
    	return crHotels;
    }
    
    public void close() {
        // Closes the handle shared by every method here; call reopen before using this object
        // again.
        helper.close();
      }
      
    public Cursor listTrips() {
    	Cursor trips = null;		
   	 
    		// Only trip header rows, component 0, are listed; bookings never appear here.
    		trips = database.rawQuery("SELECT _id, name, startdate, enddate from tripsummary where tripcomponent=0", new String[]{});
    	    	
    	return trips;
     }
    
    public Cursor findFlightsByName(String flightairlines) {
    	Cursor crFlights = null;		
    	// As with hotels, the argument matches the name column, giving all flights of one trip.
    	crFlights = database.rawQuery("SELECT _id, name, flightairlines, flightnumber from tripsummary where tripcomponent=2" +" AND name=?", new String[]{String.valueOf(flightairlines)});
    	return crFlights;
    }
    
    public Cursor findCarsByName(String carname) {
    	Cursor crCars = null;		
    	crCars = database.rawQuery("SELECT _id, name, carname, caraddr from tripsummary where tripcomponent=3" +" AND name=?", new String[]{String.valueOf(carname)});
    	return crCars;
    }
    
    public Cursor findCarParkingsByName(String parkername) {
    	Cursor crParking = null;		
    	crParking = database.rawQuery("SELECT _id, name, carparkingname, caraddr from tripsummary where tripcomponent=4" +" AND name=?", new String[]{String.valueOf(parkername)});
    	return crParking;
    }
    
    public Cursor getHotelById(String hotelname) {
    	Cursor crHotel = null;		
    	// The argument is the row's _id, passed as text. An id that belongs to another component
    	// gives an empty cursor because of the tripcomponent filter.
    	crHotel = database.rawQuery("SELECT _id, hotelname, hotelconfirmation, hotelcheckindatetime, hotelcheckoutdatetime, hotelphone, hoteladdr, hotellatitude, hotellongitude, hotelzip  from tripsummary where tripcomponent=1" +" AND _id=?", new String[]{String.valueOf(hotelname)});
    	return crHotel;
    }
    
    public Cursor getCarById(String carname) {
    	Cursor crCar = null;		
    	crCar = database.rawQuery("SELECT _id, name, carname, carconfirmation, cartype, carpickupdatetime, cardropoffdatetime, carbookedon, caraddr, carlatitude, carlongitude, carzip  from tripsummary where tripcomponent=3" +" AND _id=?", new String[]{String.valueOf(carname)});
    	return crCar;
    }
    
    public Cursor getFlightById(String flightairlines) {
    	Cursor crFlight = null;		
    	// Returns _id plus all nine columns insertFlight writes besides the component flags, in
    	// the order listed here, so callers reading by index depend on this order.
    	crFlight = database.rawQuery("SELECT _id, name, flightairlines, flightnumber, flightconfirmation, flightdeparturedatetime, flightdepairport, flightarrdatetieme, flightarrairport, flightairlinescode from tripsummary where tripcomponent=2" +" AND _id=?", new String[]{String.valueOf(flightairlines)});
    	return crFlight;
    }
    
    public Cursor getCarParkingById(String carparkingname) {
    	Cursor crParking = null;		
    	crParking = database.rawQuery("SELECT _id, name, carparkingname, carparkingconfirmation, carparkingstartdatetime, carparkingenddatetime, carbookedon, caraddr, carlatitude, carlongitude, carzip  from tripsummary where tripcomponent=4" +" AND _id=?", new String[]{String.valueOf(carparkingname)});
    	return crParking;
    }
    
}
