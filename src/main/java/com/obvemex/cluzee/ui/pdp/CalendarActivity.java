/*
 * Works with the device calendar provider and the user's location. It inserts sample events and
 * shows, updates and deletes them by id. It also builds today's list of appointments, each with a
 * driving distance and time fetched from a directions web service, starting from the current
 * location. The location field is seeded in onCreate, refreshed through onLocationChanged between
 * onResume and onPause, and read by the route lookup and the weather adjustment. The eventId
 * stored by add is the one that update and delete later act on, and each onStart reloads the voice
 * preference and runs a summary task over this activity.
 */
package com.obvemex.cluzee.ui.pdp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obvemex.cluzee.grid.weather.WeatherReport;
import com.obvemex.cluzee.grid.weather.WeatherService;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.personalprofile.PersonalDigitalProfile;

import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CalendarActivity extends Activity implements LocationListener{
	
	/**
	 * Id of the event last created by add; update and delete act on it, and it stays 0 until add
	 * parses an id.
	 */
	int eventId;
	EditText editText;
	CluzeeService service;
	ProgressDialog progressDialog;
	/**
	 * Today's appointments; each loadCalendars call replaces it with a new list, filled in query
	 * order.
	 */
	ArrayList<Appointment> calendarEntries = new ArrayList<Appointment>();
	private String providerName;

	/**
	 * Current position: onCreate falls back to fixed coordinates when no last known location is
	 * available, and onLocationChanged replaces it with each update.
	 */
	private Location location;
	private LocationManager locationManager;
	
	/**
	 * Preference file and key that hold the chosen voice index, which onStart maps to a voice
	 * name.
	 */
	final String prefsName = "voicechoice";
	final String prefKey = "voicechoiceidx";

	/**
	 * Flipped by toggleReader, which also swaps the reader button's icon to match.
	 */
	boolean readerEnabled = false;
	String voiceName = "default";
	
	/**
	 * Connection handed to bindService in bindCluzeeService and released in onDestroy.
	 */
	private ServiceConnection serviceConnection = new CalendarServiceConnection(this);
	
	/**
	 * Set in onCreate from the launching intent's fromhome extra.
	 */
	boolean fromHome = false;
	
	/**
	 * Queries a calendar table through the legacy calendar authority first. If that provider is
	 * missing or gives no cursor, it tries the com.android.calendar authority; for example, uri
	 * "events/5" is tried under each authority in turn. Returns null when both attempts fail. The
	 * cursors come from managedQuery, so their lifecycle follows the activity.
	 */
	private Cursor queryCalendar(String[] projection, String selection, String uri)
	{
		
		Cursor rv = null;
		Uri contentUri = Uri.parse("content://calendar/" + uri);
		try {
			// managedQuery throws IllegalArgumentException for an unknown authority; catching it
			// lets the second authority be tried.
			rv = managedQuery(contentUri, projection, selection, null, null);
		} catch(IllegalArgumentException e) {
			Log.w("CalendarActivity", "Failed to get provider at [" + contentUri.toString() + "]");
		}
		if(rv == null) {
			contentUri = Uri.parse("content://com.android.calendar/" + uri);
			try {
				rv = managedQuery(contentUri, projection, selection, null, null);
			} catch(IllegalArgumentException e) {
				Log.w("CalendarActivity", "Failed to get provider at [" + contentUri.toString() + "]");
				System.out.println("Failed to get provider at [" + contentUri.toString() + "]");
			}
		}
		return rv;
	
	}
	
	
	
	/**
	 * Logs every column of every event in the calendar and writes each column into the edit field,
	 * so the field ends up showing the last column of the last event. Logs "No Calendars" when the
	 * query fails or is empty.
	 */
	private void listEvents(int calendarId) {
		
		Cursor cursor = queryCalendar(null, "calendar_id=" + calendarId, "events");
		if(cursor!=null&&cursor.moveToFirst()) {
			Log.i("CalendarActivity", "Listing Calendar Event Details");
			do {
				Log.i("CalendarActivity", "**START Calendar Event Description**");
				for(int idx=0;idx<cursor.getColumnCount();idx++) {
					Log.i("CalendarActivity", cursor.getColumnName(idx) + "=" + cursor.getString(idx));
					editText = (EditText) findViewById(R.id.edit);
					editText.setText(cursor.getColumnName(idx) + "=" + cursor.getString(idx));
				}
				Log.i("CalendarActivity", "**END Calendar Event Description**");
			} while(cursor.moveToNext());		
		} else {
			Log.i("CalendarActivity", "No Calendars");
		}
	}
	
	/**
	 * Logs each column of the event with the given id, called by add right after each insert;
	 * nothing is shown on screen.
	 */
	private void logEvent(int eventId) {
		Cursor cursor = queryCalendar(null, null, "events/" + eventId);
		if(cursor!=null&&cursor.moveToFirst()) {
			Log.i("CalendarActivity", "Listing Calendar Event Details");
			do {
				Log.i("CalendarActivity", "**START Calendar Event Description**");
				for(int idx=0;idx<cursor.getColumnCount();idx++) {
					Log.i("CalendarActivity", cursor.getColumnName(idx) + "=" + cursor.getString(idx));
				}
				Log.i("CalendarActivity", "**END Calendar Event Description**");
			} while(cursor.moveToNext());		
		} else {
			Log.i("CalendarActivity", "No Calendar Entry");
		}
	}
	
	/**
	 * Returns the base URI prefix, with a trailing slash, of whichever calendar authority answers
	 * a calendars query, trying the legacy one first; returns null if neither answers. Callers
	 * append "events" to it.
	 */
	private String getCalendarUri() {
		
		String rv = null;
		Uri contentUri = Uri.parse("content://calendar/calendars");
		Cursor c = null;
		try {
			c = managedQuery(contentUri, null, null, null, null);
		} catch (Exception e) {}
		if(c!=null) {
			rv = "content://calendar/";
		} else {
			contentUri = Uri.parse("content://com.android.calendar/calendars");
			try {
				c = managedQuery(contentUri, null, null, null, null);
			} catch (Exception e) {}
			if(c!=null) {
				rv = "content://com.android.calendar/";
			}
		}
		
		return rv;
	}
	
	/**
	 * Like logEvent, but limited to id, title and start time. It also writes each column into the
	 * edit field, so the start time is what remains shown.
	 */
	private void showEventDetails(int eventId) {

	    Cursor cursor = queryCalendar(new String[] { "_id", "title", "dtstart"}, null, "events/" + eventId);
	    if(cursor!=null&&cursor.moveToFirst()) {
			Log.i("CalendarActivity", "Listing Calendar Event Details");
			do {
				Log.i("CalendarActivity", "**START Calendar Event Description**");
				for(int idx=0;idx<cursor.getColumnCount();idx++) {
					Log.i("CalendarActivity", cursor.getColumnName(idx) + "=" + cursor.getString(idx));
					editText = (EditText) findViewById(R.id.edit);
					editText.setText(cursor.getColumnName(idx) + "=" + cursor.getString(idx));
				}
				Log.i("CalendarActivity", "**END Calendar Event Description**");
			} while(cursor.moveToNext());		
		} else {
			Log.i("CalendarActivity", "No Calendar Entry");
		}	    

	}
	
	/**
	 * Adds a one-hour test event to the given calendar, starting an hour from now: at current time
	 * T ms it stores dtstart T+3600000 and dtend T+7200000 in the device time zone. Returns the
	 * new row's URI, whose last segment add parses as the event id.
	 */
	private Uri insertEvent(int calendarId) {
		
	    ContentValues values = new ContentValues();

	    // insert into the core calendar provider
	    values.put("calendar_id", calendarId); 
	    values.put("title", "Today's Event [TEST]"); 
	    values.put("description", "2 Hour Presentation"); 
	    values.put("eventLocation", "Online"); 
	    long startTime = System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS * 1;
	    long endTime = System.currentTimeMillis() + DateUtils.HOUR_IN_MILLIS * 2;
	    values.put("dtstart", startTime); 
	    values.put("dtend",   endTime); 
	    values.put("allDay", 0);
	    values.put("eventStatus", 1);
	    values.put("visibility", 0);
	    values.put("transparency", 0);
	    values.put("hasAlarm", 0);
	    values.put("eventTimezone", TimeZone.getDefault().getID());
	    
	    Uri events = Uri.parse(getCalendarUri() + "events");
	    Uri uri = getContentResolver().insert(events, values);
	    
		editText = (EditText) findViewById(R.id.edit);
		editText.setText("Added a new entry");
	    
	    return uri;
	}
	
	/**
	 * Adds an all-day test event one day from now (dtstart = now + 86400000 ms), with dtend equal
	 * to dtstart and a UTC time zone, and returns the inserted row's URI.
	 */
	private Uri insertBirthday(int calendarId) {
		
	    ContentValues values = new ContentValues();

	    // insert into the core calendar provider
	    values.put("calendar_id", calendarId); 
	    values.put("title", "Birthday [TEST]"); 
	    values.put("description", "All Day Event"); 
	    values.put("eventLocation", "Worldwide"); 
	    long startTime = System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS * 1;
	    values.put("dtstart", startTime); 
	    values.put("dtend", startTime); 
	    values.put("allDay", 1);
	    values.put("eventStatus", 1);
	    values.put("visibility", 0);
	    values.put("transparency", 0);
	    values.put("hasAlarm", 0);
	    values.put("eventTimezone", "UTC");
	    
	    Uri events = Uri.parse(getCalendarUri() + "events");
	    Uri uri = getContentResolver().insert(events, values);
	    
		editText = (EditText) findViewById(R.id.edit);
		editText.setText("Added a new calendar entry");
	    
	    return uri;
	}
	
	/**
	 * Renames the event and sets its alarm flag through the events URI with the id appended, so id
	 * 42 gives .../events/42. Returns the provider's count of changed rows.
	 */
	private int updateEvent(int eventId) {
		
		ContentValues values = new ContentValues();

	    values.put("title", "Changed Event Title"); 
	    values.put("hasAlarm", 1);
	    
	    Uri events = Uri.parse(getCalendarUri() + "events");
	    Uri updateUri = ContentUris.withAppendedId(events, eventId);
	    int rowsUpdated = getContentResolver().update(updateUri, values, null, null);
	    Log.i("CalendarActivity", "Updated " + rowsUpdated + " calendar entry.");
	    
		editText = (EditText) findViewById(R.id.edit);
		editText.setText("Updated " + rowsUpdated + " calendar entry.");
		
	    return rowsUpdated;

	}
	
	/**
	 * Deletes the event through its id-appended URI and reports the provider's count of removed
	 * rows in the log and the edit field.
	 */
	private int deleteEvent(int eventId) {
		
	    Uri events = Uri.parse(getCalendarUri() + "events");
	    Uri deleteUri = ContentUris.withAppendedId(events, eventId);
	    int rowsDeleted = getContentResolver().delete(deleteUri, null, null);
	    Log.i("CalendarActivity", "Deleted " + rowsDeleted + " calendar entry.");
	    
		editText = (EditText) findViewById(R.id.edit);
		editText.setText("Deleted " + rowsDeleted + " calendar entry.");
		
	    return rowsDeleted;

	}

	// Lengthens the given travel time when the weather at the current location is bad.
	public long adjustForWeather(long time) {
		// Asks the weather service for conditions at the current location. Conditions are matched
		// as lowercase substrings, and the light-weather list is checked first, so a condition
		// naming both rain and snow adds only 10%. Example: time 600000 gains 60000 for rain
		// (660000) or 120000 for snow (720000). Integer division truncates, so 605 gains 60. A
		// null report or condition, or any unlisted condition, returns time unchanged.
		WeatherReport wr = new WeatherService().getWeatherByLatLon(location.getLatitude(),
					location.getLongitude());
		long adjust = time;
		if (wr != null) {
			
			if (wr.getCondition() != null) {
				
				if (wr.getCondition().toLowerCase().contains("rain") ||
					wr.getCondition().toLowerCase().contains("flurries") ||
					wr.getCondition().toLowerCase().contains("hazy") ||
					wr.getCondition().toLowerCase().contains("foggy") ||
					wr.getCondition().toLowerCase().contains("drizzle") ||
					wr.getCondition().toLowerCase().contains("shower")) {
					adjust = time + (time / 10);
				} else if (wr.getCondition().toLowerCase().contains("thunderstorms") ||
						wr.getCondition().toLowerCase().contains("thunderstorm") ||
						wr.getCondition().toLowerCase().contains("snow")) {
					adjust = time + (time / 5);
				}
			}
		}
		return adjust;
	}
	
	/**
	 * Formats as "h:mm a" the time reached by subtracting the travel time, distance*1000 ms
	 * lengthened by the weather adjustment, from the given time.
	 */
	public String formatTime(int distance, long time) {
		
		long adjustedTime = 0;
		// Example: distance 600 gives a base travel time of 600000 ms. With rain this becomes
		// 660000, so a time of 10:00 AM formats as 9:49 AM.
		adjustedTime = time - adjustForWeather(distance * 1000);
		
		Date newDate = new Date();
		newDate.setTime(adjustedTime);
		
		// Prints a 12-hour clock with no leading zero on the hour and an AM/PM marker, using the
		// default time zone and locale.
		SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
		return sdf.format(newDate);
	}
	
	/**
	 * Replaces each space with %20 and copies every other character unchanged, so "12 Main St"
	 * becomes "12%20Main%20St". Applied to the route request URL before it is opened.
	 */
	public String encodeSpaces(String destination) {
		StringBuffer newAddrBuffer = new StringBuffer();
		char[] addrChar = destination.toCharArray();
		
		for (int i = 0; i < addrChar.length; ++i) {
			if (addrChar[i] == ' ') {
				newAddrBuffer.append("%20");
			} else {
				newAddrBuffer.append(addrChar[i]);
			}
		}
		
		return newAddrBuffer.toString();
	}
	
	/**
	 * Packs the two strings under the keys title and caption; a null argument is stored as a null
	 * value.
	 */
	public Map<String, ?> buildParams(String msg1, String msg2) {
    	final String messageKey = "title";
    	final String captionKey = "caption";
    	Map<String, String> sendParams = new HashMap<String, String>();
    	
    	sendParams.put(messageKey, msg1);
    	sendParams.put(captionKey, msg2);
    	
    	return sendParams;
    }
	
	/**
	 * BIND_AUTO_CREATE creates the service if it is not already running; serviceConnection
	 * receives it once connected.
	 */
	void bindCluzeeService() {
    	bindService(new Intent(CalendarActivity.this,
    		CluzeeService.class), serviceConnection,
    		Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * Rebuilds calendarEntries with every event instance that falls within today's local calendar
	 * day, across all calendars. For each instance it requests a route from the current location
	 * to the event's location and records the distance and time. All network and XML work runs on
	 * the calling thread, with one request per event.
	 */
	public void loadCalendars(Context context) {
		calendarEntries = new ArrayList<Appointment>();
		
		final Context localContext = context;
		
		ContentResolver cr = localContext.getContentResolver();
	    Cursor cursor = cr.query(Uri.parse("content://com.android.calendar/calendars"),
	        new String[] { "_id"}, null, null, null);

	    // A set, so each calendar id is queried once even if the cursor repeats it.
	    HashSet<String> calendarIds = new HashSet<String>();
	    
	    // With a null cursor no ids are collected, and calendarEntries stays an empty list.
	    while (cursor != null && cursor.moveToNext()) {
	        String _id = cursor.getString(0);	        
	        calendarIds.add(_id);
	    }
	
	    for (String id : calendarIds) {
	        // The instances/when path takes the window's begin and end, in ms, as two appended
	        // segments: .../instances/when/<start>/<end>.
	        Uri.Builder builder = Uri.parse("content://com.android.calendar/instances/when")
	                .buildUpon();
	        new Date().getTime();
	
	        Time startDate = new Time();
	        Date date = new Date();
	       
	        // Time.set(day, month, year) gives midnight today; Date.getYear counts years from
	        // 1900, hence the addition.
	        startDate.set(date.getDate(), date.getMonth(), date.getYear() + 1900);
	        startDate.normalize(true);
	        ContentUris.appendId(builder, startDate.toMillis(true));
	        
	        // Stepping to the next midnight bounds a one-day window; toMillis normalizes the
	        // overflow, so day 31 plus one rolls over to the first of the next month.
	        startDate.monthDay++;
	        
	        ContentUris.appendId(builder, startDate.toMillis(true));
	        Cursor eventCursor = null;
	        
	        // API level 7 and below filter instances by Calendars._id, and later levels by
	        // calendar_id; rows come back ordered by start day, then start minute.
	        if (Build.VERSION.SDK_INT <= 7) {

	        	eventCursor = cr.query(builder.build(),
	                new String[] { "title", "begin", "end", "eventLocation", "allDay"}, "Calendars._id="
	                        + id, null,"startDay ASC, startMinute ASC");
	        	
	        } else {
	        	eventCursor = cr.query(builder.build(),
	                new String[] { "title", "begin", "end", "eventLocation", "allDay"}, "calendar_id="
	                        + id, null,"startDay ASC, startMinute ASC");
	        }
	        
	        if (eventCursor != null) {
		        while (eventCursor.moveToNext()) {
			        final String titleString = eventCursor.getString(0);
			        final Appointment appt = new Appointment();
			        
			        if (titleString != null) {
			        	appt.setTitle(titleString);
			        }
			        
			        final Date begin = new Date(eventCursor.getLong(1));
			        
			        if (begin != null) {
			        	// Hour and minute are joined without zero padding, so 9:05 becomes "9:5".
			        	// The start is also kept in ms through setStartTime, and the end string
			        	// goes to setMinute.
			        	appt.setHour(begin.getHours() + ":" + begin.getMinutes());
			        	appt.setStartTime(begin.getTime());
			        }
			        
			        final Date end = new Date(eventCursor.getLong(2));
			        
			        if (end != null) {
				        appt.setMinute(end.getHours() + ":" + end.getMinutes());
			        }

			        // This local holds the event's location text and shadows the location field,
			        // so the route uses this.location as the origin and this text as the
			        // destination.
			        final String location = eventCursor.getString(3);
			        if (location != null) {
			        	appt.setDestination(location);
			        }
			        // Stores the current latitude as the appointment's rating.
			        appt.setRating(this.location.getLatitude());

			        appt.setRating(this.location.getLatitude());
		    		            		    		            		    
			        DocumentBuilderFactory domFactory = DocumentBuilderFactory.
			        		newInstance();
			        // Reject DOCTYPE declarations so external entities cannot be resolved.
			        try {
			        	domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			        } catch (ParserConfigurationException e) {
			        	// The parser does not support this feature; keep its defaults.
			        }
			        
			        try {
			        	
			        	DocumentBuilder docBuilder = domFactory.newDocumentBuilder();
			        	
			        	// Requests the fastest route as XML, from the current latitude,longitude
			        	// to the event's location text, with spaces encoded.
			        	String url = encodeSpaces("http://www.mapquestapi.com/directions/v1/route?key=YOUR_MAPQUEST_KEY" +
			        			"&callback=renderAdvancedNarrative&ambiguities=ignore&avoidTimedConditions=false&" +
			        			"outFormat=xml&routeType=fastest&timeType=1&enhancedNarrative=false&shapeFormat=raw" +
			        			"&generalize=0&locale=en_US&unit=dm&from=" + this.location.getLatitude() + "," + 
			        					this.location.getLongitude() + "&to=" + location);
			        	URL source = new URL(url);
			        	Document doc = docBuilder.parse(source.openStream());
			        	
			        	doc.getDocumentElement().normalize();
			        	doc.getDocumentElement();
			        	
			        	// For each leg, the first distance and time children are read as text;
			        	// with several legs, the last leg's values are the ones kept.
			        	NodeList leg = doc.getElementsByTagName("leg");
			        	
			        	for (int temp = 0; temp < leg.getLength(); ++temp) {
			        		Node nNode = leg.item(temp);
			        		
			        		if (nNode.getNodeType() == Node.ELEMENT_NODE) {

			        			Element elem = (Element) nNode;
			        			Element children = (Element) elem.getElementsByTagName("distance").item(0);
			                  
			        			// A leg with no distance element leaves children null, and a
			        			// non-numeric value throws NumberFormatException; both end in the
			        			// general catch below.
			        			double dblDist = Double.parseDouble(children.getChildNodes().item(0).getNodeValue());
			        			
			        			appt.setDistance(dblDist);
			        			

			                    children = (Element) elem.getElementsByTagName("time").item(0);
			                   
			                    // The route time text is stored unparsed as the appointment's stop
			                    // id.
			                    appt.setStopId(children.getChildNodes().item(0).getNodeValue());
			        		}
			        	}
			        	  
			        } catch (IOException e) {
						// Any failure of the request or parse gives the appointment distance 0 and
						// stop id "N/A"; it is still added below.
						e.printStackTrace();    
						appt.setDistance(0d);
						appt.setStopId("N/A");
					} catch (SAXException e) {
						e.printStackTrace();
			          	appt.setDistance(0d);
			          	appt.setStopId("N/A");
			        } catch (Exception e) {
			        	e.printStackTrace();
			          	appt.setDistance(0d);
			          	appt.setStopId("N/A");
			        }

                    // Every instance is added, whether or not its route lookup succeeded.
                    calendarEntries.add(appt);
		        }
	        } else {
	        	System.out.println("Event cursor is null");
	        }
	    }
	}
	
	/**
	 * Runs the sample sequence against calendar id 1. It inserts a birthday and then an event,
	 * parses each returned URI's last segment as the new row id, logs and shows them, then lists
	 * the calendar. A null URI or a non-numeric segment throws and is only logged, which can leave
	 * eventId unchanged.
	 */
	public void add(View v) {
			
		try {
			Log.i("CalendarActivity", "Starting Calendar Test");

			int birthdayId = (new Integer(insertBirthday(1).getLastPathSegment())).intValue();
	
			logEvent(birthdayId);
			
			// eventId is kept here for later update and delete calls.
			eventId = (new Integer(insertEvent(1).getLastPathSegment())).intValue();
					
			logEvent(eventId);
			
			editText = (EditText) findViewById(R.id.edit);
			editText.setText("Added a new entry in calendar. Event ID: " + eventId);
					
			showEventDetails(eventId);
			
			listEvents(1);
			
			Log.i("CalendarActivity", "Ending Calendar Test");

		} catch (Exception e) {
			Log.e("CalendarActivity", "General failure", e);
		}
      }
	
	/**
	 * INVISIBLE counts as shown here, so it switches to GONE.
	 */
	public void toggleCluzeeMenuVisibility() {
		LinearLayout layout = (LinearLayout) findViewById(R.id.cluzeemenu);
		
		if (layout.getVisibility() == View.GONE) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Acts on whatever eventId the last add stored, or 0 if add has not set one.
	 */
	public void delete(View v) {
	      
		editText = (EditText) findViewById(R.id.edit);
		editText.setText("Deleting event from Calendar.. Event ID: " + eventId);
		
		deleteEvent(eventId);
	}
	
	public void displayCalendarEntries(View v) {
		listEvents(1);
	}
	
	public void goHome(View v) {
		startActivity(new Intent(CalendarActivity.this, CluzeeHomeActivity.class));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calendar_activity);
		
		fromHome = false;
		
		// fromHome stays false unless the launching intent carries a true fromhome extra.
		Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	fromHome = extras.getBoolean("fromhome");	
        }
        
		LinearLayout layout = (LinearLayout) findViewById(R.id.cluzeemenu);
		// The menu starts hidden; the menu key, toggleMenu and toggleCluzeeMenuVisibility show it.
		layout.setVisibility(View.GONE);

		// Get the last known location.
			location = new Location("dummyprovider");
			// Fixed coordinates are set first so that location holds a value before any provider
			// is asked.
			location.setLatitude(41.86);
			location.setLongitude(-87.68);
			
			locationManager = (LocationManager)
					this.getSystemService(Context.LOCATION_SERVICE);
			Criteria criteria = new Criteria();
	    	// Passing true restricts the choice to enabled providers. A null result means none is
	    	// enabled, and then onResume never requests updates.
	    	providerName = locationManager.getBestProvider(criteria, true);
	    
			if (providerName != null) {
				// getLastKnownLocation can return null when the provider has no fix yet; the null
				// check below covers that case.
				location = locationManager.getLastKnownLocation(providerName);
			} else {
				Toast.makeText(getApplicationContext(),
						"Please enable location service under phone settings" +
						" for most accurate results", Toast.LENGTH_LONG).show();
			}
			
			// Replace when location cannot be found!!
			if (location == null) {
				location = new Location("dummyprovider");
				location.setLatitude(41.86);
				location.setLongitude(-87.68);
			}
	}
	
 	@Override
    public void onDestroy() {
    	super.onDestroy();

    	if (service != null) {
    		// Speech is stopped before the service connection is released.
    		service.stopSpeaking();
    	}
    	
    	unbindService(serviceConnection);
    }
 	
	/**
	 * Consumes the menu key to toggle the Cluzee menu; other keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			toggleCluzeeMenuVisibility();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onLocationChanged(Location newLocation) {
		// Called only while updates are registered, between onResume and onPause; later route and
		// weather lookups use the new position.
		this.location = newLocation;
		
	}

	@Override
	protected void onPause() {
		if (service != null) {
			service.stopSpeaking();
		}
		
		super.onPause();
		// Stops location updates while the activity is not in the foreground; onResume registers
		// them again.
		locationManager.removeUpdates(this);
			
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}


	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asks for updates at most every 20000 ms or every 1 metre of movement, and only when
		// onCreate found an enabled provider.
		if (providerName != null) {
			locationManager.requestLocationUpdates(providerName,
					20000L,
					1.0F, this);
		}
		
	}

	@Override
	protected void onStart() {
		super.onStart();

    	// Mode 0 is private mode, so only this app reads the file.
    	SharedPreferences prefs = getSharedPreferences(prefsName, 0);
    	
    	// Without a stored index, voiceName keeps its current value, "default" on first start.
    	// Indexes 0 to 3 pick the named voices; any other value, including a negative one, selects
    	// ukenglishmale.
    	if (prefs.contains(prefKey)) {
			int voiceIdx = prefs.getInt(prefKey, 0);
			
			if (voiceIdx == 0) {
				voiceName = "default";
			} else if (voiceIdx == 1) {
				voiceName = "usenglishfemale";
			} else if (voiceIdx == 2) {
				voiceName = "usenglishmale";
			} else if (voiceIdx == 3) {
				voiceName = "ukenglishfemale";
			} else {
				voiceName = "ukenglishmale";
			}
    	}
    	
		// A new task is created on every onStart, because an AsyncTask can execute only once.
		CalendarSummaryTask calendarSummaryTask = new
				CalendarSummaryTask(this, this);

		calendarSummaryTask.execute(new String[0]);
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	
	public void openHelp(View v) {
		Intent helpIntent = new Intent(this, CluzeeHelpActivity.class);
		startActivity(helpIntent);
	}
	
	public void openProfile(View v) {
		Intent profileIntent = 
				new Intent(this, PersonalDigitalProfile.class);
		startActivity(profileIntent);
	}
	
	/**
	 * Same toggle as toggleCluzeeMenuVisibility, in a form that takes a clicked view.
	 */
	public void toggleMenu(View v) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.cluzeemenu);
		
		if (layout.getVisibility() == View.GONE) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Shows the mute icon when turning the reader off and the speak icon when turning it on.
	 */
	public void toggleReader(View v) {
		ImageButton readerBtn = (ImageButton) findViewById(R.id.readerbtn);
		
		if (readerEnabled) {
			readerBtn.setImageResource(R.drawable.mute1);
			readerEnabled = false;
		} else {
			readerBtn.setImageResource(R.drawable.speak1);
			readerEnabled = true;
		}
	}
 	
	/**
	 * Renames and sets the alarm flag on the event stored by the last add; like delete, it uses 0
	 * when add has not set an id.
	 */
	public void update(View v) {
      
		editText = (EditText) findViewById(R.id.edit);
		editText.setText("Updating Calendar.. Event ID: " + eventId);
		
		updateEvent(eventId);

	}

}
