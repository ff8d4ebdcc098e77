/*
 * Gathers a daily brief and shows it as a sectioned list. onCreate settles lastLocation with a
 * fixed fallback, and onStart reads the stored voice choice and starts a DailyBriefTask. The
 * loaders read today's calendar instances, upcoming reminders and a profile first name from local
 * databases seeded from assets on first use, and read weather and headlines from XML feeds.
 * buildBriefView turns the item lists into sections, and a bound CluzeeService, reached through
 * cluzeeService, speaks text. onPause, onStop and onDestroy stop speech and cancel an unfinished
 * load task.
 */
package com.obvemex.cluzee.ui.dailybrief;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.db.ReminderDb;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.SectionedAdapter;
import com.obvemex.cluzee.ui.pdp.Appointment;
import com.obvemex.cluzee.ui.personalradio.NewsItem;
import com.obvemex.cluzee.ui.personalradio.NewsItem2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class DailyBriefActivity extends Activity{

	/**
	 * Set by BriefServiceConnection once bound and reset to null on disconnect; every use in this
	 * class checks it for null first.
	 */
	CluzeeService cluzeeService;

	/**
	 * ProgressHandler advances this dialog by 10 per message, so the dialog must exist before any
	 * message reaches progressHandler.
	 */
	ProgressDialog progressDialog;
	/**
	 * toggleReader reads this text aloud. fetchNews appends headlines to it on success and
	 * overwrites it with a notice on failure, so repeated successful calls keep making it longer.
	 */
	private String newsText = "";
	boolean autoRead = true;
	/**
	 * Row sources for buildBriefView. weatherItems and newsItems must each hold at least one entry
	 * before it runs, because it reads index 0 of both.
	 */
	ArrayList<String> calendarItems = new ArrayList<String>();
	ArrayList<String> reminderItems = new ArrayList<String>();
	ArrayList<String> dealItems = new ArrayList<String>();
	ArrayList<String> tweetItems = new ArrayList<String>();
	ArrayList<String> newsItems = new ArrayList<String>();
	ArrayList<String> weatherItems = new ArrayList<String>();
	ArrayList<String> floristItems = new ArrayList<String>();
	/**
	 * SharedPreferences file and key holding the voice index that onStart maps to voiceName.
	 */
	final String voiceChoicePrefs = "voicechoice";
	final String voiceChoiceKey = "voicechoiceidx";
	String statusText = "";
	/**
	 * The no-argument Handler constructor runs during field initialisation, so this handler is
	 * bound to the looper of the thread that creates the activity.
	 */
	Handler progressHandler = new ProgressHandler(this);
	String zipCode = "";

	/**
	 * Filled by loadCalendarEvents, which only appends, so calling it twice duplicates events.
	 */
	ArrayList<Appointment> calendarEvents = new ArrayList<Appointment>();

	/**
	 * Stays "default" until onStart finds a stored voice preference.
	 */
	String voiceName = "default";


	private static Cursor queryCalendar(String[] projection, String selection, String calProviderName, Context thisActivity) {
		Uri calendarURI = null;
		Cursor cur = null;
		calendarURI = Uri.parse("content://com.android.calendar/" + calProviderName);
		try{
			cur = ((Activity) thisActivity)
					.managedQuery(calendarURI, projection, selection, null, null);
		}catch(IllegalArgumentException iae){
			iae.printStackTrace();
		}
		if(null == cur ){
			calendarURI = Uri.parse("content://com.android.calendar/" + calProviderName);
			try{
				cur = ((Activity) thisActivity)
						.managedQuery(calendarURI, projection, selection, null, null);
			}catch(IllegalArgumentException iae2){
				System.out.println("Failed to get provider at ["+calendarURI.toString() + "]");
			}
		}
		return cur;
	}

	/**
	 * Copies the bundled reminderdb asset into the file at the app's database path in 1 KB chunks;
	 * the loop ends when read returns -1 at end of stream, or on a zero-length read.
	 */
	private void copyReminderDb() throws IOException {
		InputStream datain = getBaseContext().getAssets().open("reminderdb");
		OutputStream dataout = new FileOutputStream(getDatabasePath("reminderdb").getPath());
		byte[] buffer = new byte[1024]; 
		int length;
		while((length = datain.read(buffer))>0){
			dataout.write(buffer, 0, length);
		}
		dataout.flush();
		dataout.close();
		datain.close();
	}

	/**
	 * Same copy as copyReminderDb but for the pdp1 asset, written to a fixed path under /data/data
	 * instead of one from getDatabasePath.
	 */
	private void copyPdpDb() throws IOException {
		InputStream datain = getBaseContext().getAssets().open("pdp1");
		OutputStream dataout = new FileOutputStream("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
		byte[] buffer = new byte[1024]; 
		int length;
		while((length = datain.read(buffer))>0){
			dataout.write(buffer, 0, length);
		}
		dataout.flush();
		dataout.close();
		datain.close();
	}

	// This is used to get the name of the zipcode for the weather
	private LocationManager locationManager;
	/**
	 * Best enabled location provider found in onCreate, or null when none is enabled.
	 */
	private String providerName;
	/**
	 * Never null once onCreate returns, because it falls back to latitude 41.86 and longitude
	 * -87.68 when there is no fix; fetchWeather reads it without a check.
	 */
	private Location lastLocation;

	/**
	 * Reverse geocodes at most one address and returns its postal code. The result stays "60606"
	 * when the lookup throws IOException or finds nothing, and it can be null when the address
	 * found has no postal code.
	 */
	public String lookupPostalCode(double latitude, double longitude) {
		String state = "60606";
		Geocoder gcd = new Geocoder(this);
		List<Address> addresses;
		try {
			addresses = gcd.getFromLocation(latitude, longitude, 1);
			if (addresses != null && !addresses.isEmpty())
				state = addresses.get(0).getPostalCode();
		} catch (IOException e) {
		}
		return (state);
	}
	/**
	 * The keys "title" and "caption" must match the from-array passed to each SimpleAdapter in
	 * buildBriefView.
	 */
	public Map<String, ?> buildListItem(String listTitle, String listCaption)
	{
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("title", listTitle);
		m.put("caption", listCaption);
		return m;
	}

	/**
	 * Builds four sections in fixed order: calendar lines, one row per reminder, one fixed deals
	 * row, then a weather row and a news row from index 0 of weatherItems and newsItems. Row
	 * positions handed to DailyBriefItemListener follow this order, so adding or moving a section
	 * changes what each position means.
	 */
	public void buildBriefView() {
		List<Map<String, ?>> reminder_list = new LinkedList<Map<String, ?>>();
		for (int i=0; i<reminderItems.size(); i++){
			reminder_list.add(buildListItem("Reminder", reminderItems.get(i)));
		}
		// Weather and News Items
		List<Map<String, ?>> weather_news_list = new LinkedList<Map<String, ?>>();
		weather_news_list.add(buildListItem("Weather", weatherItems.get(0)));
		weather_news_list.add(buildListItem("News", newsItems.get(0)));


		SectionedAdapter baseList = new SectionedAdapter(this);

		baseList.addSection("Calendar Summary", new ArrayAdapter<String>(this, R.layout.list_item_dailybrief, calendarItems));
		baseList.addSection("Reminders", new SimpleAdapter(this, reminder_list, R.layout.list_complex, 
				new String[] {"title", "caption"}, new int[] {R.id.list_complex_title, R.id.list_complex_caption}));
		baseList.addSection("Deals", new ArrayAdapter<String>(this, R.layout.list_item_dailybrief, new String[]{"Click here for the personalized daily deals report"}));	
		baseList.addSection("Personal Radio", new SimpleAdapter(this, weather_news_list, R.layout.list_complex,
				new String[] {"title", "caption"}, new int[] {R.id.list_complex_title, R.id.list_complex_caption}));	

		ListView listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(baseList);
		listView.setBackgroundDrawable(getResources().getDrawable(R.drawable.radialback_black));

		listView.setOnItemClickListener(new DailyBriefItemListener(this));
	}



	/**
	 * For every calendar id in the provider, queries instances between midnight today and midnight
	 * tomorrow and appends one Appointment per instance to calendarEvents. Sorting by start
	 * applies only within each calendar, because calendars are queried one after another in
	 * HashSet order.
	 */
	public void loadCalendarEvents(Context parent){

		ContentResolver contentResolver;
		contentResolver = parent.getContentResolver();

		// Collect the ids of all calendars
		Cursor calendarCursor = contentResolver.query(Uri.parse("content://com.android.calendar/calendars"), 
				new String[]{"_id"}, null, null, null);
		// The set drops duplicate ids, so each calendar is queried once.
		HashSet<String> calendarIds = new HashSet<String>();

		while (calendarCursor != null && calendarCursor.moveToNext()) {
			calendarIds.add(calendarCursor.getString(0));
		}

		for (String id : calendarIds){ 	
			Uri.Builder builder = Uri.parse("content://com.android.calendar/instances/when")
					.buildUpon();   	
			Date now = new Date();

			// Set starting Date
			Date startDate = now;
			startDate.setTime(startDate.getTime());    
			Time time = new Time();
			// Date.getYear counts from 1900 and getMonth from 0, which fits Time.set(monthDay,
			// month, year) once 1900 is added. Setting only a date leaves the clock at midnight.
			time.set(now.getDate(), now.getMonth(), now.getYear()+1900);    
			time.normalize(true);
			ContentUris.appendId(builder, time.toMillis(true));
			// The end bound is the next midnight. toMillis normalizes an overflowing day, so the
			// 31st plus one becomes the 1st of the next month.
			time.monthDay++;
			ContentUris.appendId(builder, time.toMillis(true));

			Cursor calendarCursor2 = queryCalendar(null, null, "calendars", parent);
			if( calendarCursor2 != null)
				if(calendarCursor2.moveToFirst()){
					do{
						for(int i=0; i<calendarCursor2.getColumnCount(); i++){
						}
					}while(calendarCursor2.moveToNext());
				}

			Cursor eventCursor;
			// On SDK 7 and below the filter column is Calendars._id, otherwise calendar_id; both
			// are compared with the same id.
			if(Build.VERSION.SDK_INT <= 7)
				eventCursor = contentResolver.query(builder.build(), 
						new String[] { "title", "begin", "end","eventLocation","allDay"}, "Calendars._id=" + id, 
						null, "startDay ASC, startMinute ASC"); 
			else
				eventCursor = contentResolver.query(builder.build(), 
						new String[] { "title", "begin", "end","eventLocation","allDay"}, "calendar_id=" + id, 
						null, "startDay ASC, startMinute ASC"); 
			if (eventCursor != null) {

				while (eventCursor.moveToNext())
				{
					//Save all items in a temporary buffer (to be processed later)
					Appointment tempApp = new Appointment();
					String eventTitle = eventCursor.getString(0);

					if(eventTitle!=null)
					{
						tempApp.setTitle(eventTitle);
					}
					Date startDate2 = new Date(eventCursor.getLong(1));

					if(startDate2!=null) {
						// Hours and minutes are joined without padding, so a start at 9:05 is
						// stored as 9:5.
						tempApp.setHour(startDate2.getHours() + ":" + startDate2.getMinutes());
						tempApp.setStartTime(startDate2.getTime());
					}
					Date endDate = new Date(eventCursor.getLong(2));
					if (endDate != null)
					{
						// The end time's H:M text goes through setMinute and its epoch millis
						// through setEventId.
						tempApp.setMinute(endDate.getHours() + ":" + endDate.getMinutes());
						tempApp.setEventId(endDate.getTime());
					}
					String eventLocation = eventCursor.getString(3);
					if (eventLocation != null)
					{
						tempApp.setDestination(eventLocation);
					}
					// Add it in
					calendarEvents.add(tempApp);

				}

			} else{
				System.out.println("Event cursor is null");
			}
		}
	}




	/**
	 * Makes sure reminderdb exists, copying it from assets on first use, then returns one string
	 * per upcoming reminder row. The result is a new list; reminderItems is not touched.
	 */
	public ArrayList<String> loadReminders(){
		File dbDirectory = new File("/data/data/com.obvemex.cluzee.ui/databases");
		dbDirectory.mkdirs();
		String[] dbFiles = dbDirectory.list();
		if(dbFiles!=null)
		{
			for(int i=0;i< dbFiles.length;i++)
			{
				String s1 = dbFiles[i];
			}
		}
		File file;
		try {
			file = new File(getDatabasePath("reminderdb").getPath());
			if(!file.exists()){
				// An empty file is created first and deleted again if the copy fails, so a
				// half-written database is not kept and the next call retries the copy. The
				// rethrown error is caught and printed just below.
				if(file.createNewFile()){
					try {
						copyReminderDb();
					} catch (IOException e) {
						file.delete();
						throw e;
					}
				}else
					System.out.println("File creation unsuccessful");
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		ArrayList<String> tmpReminderItems = new ArrayList<String>();
		ReminderDb remDb = new ReminderDb(this);
		remDb.open();

		// Populate reminders
		String tempReminder  = "";
		Cursor reminders = remDb.getUpcomingReminders();

		// A null cursor or a cursor with no rows gives an empty list.
		if (reminders != null && reminders.moveToFirst())
		{
			do {
				if( reminders != null ){				

					// Every row adds one entry, which is an empty string when column 1 is null or
					// fails StringUtils.isNotBlank.
					tempReminder="";

					if((reminders.getString(1) != null) && (StringUtils.isNotBlank(reminders.getString(1)))){
						tempReminder+= reminders.getString(1);
						String reminderCaption = reminders.getString(1);
					}

					tmpReminderItems.add(tempReminder);}

			} while (reminders.moveToNext());
		}
		remDb.close();
		return tmpReminderItems;
	}

	/**
	 * Makes sure pdp1 exists, seeding it from assets as loadReminders does, then returns the fname
	 * column of the profile summary. Each non-null fname overwrites the previous one, so the last
	 * wins: rows A, null, B give B, and no rows or only nulls give an empty string.
	 */
	public String loadPdpFileName(){
		String fName =  "";

		File dbDirectory = new File("/data/data/com.obvemex.cluzee.ui/databases");
		dbDirectory.mkdirs();


		try {
			File file= new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			if(!file.exists()){
				if(file.createNewFile()){
					try {
						copyPdpDb();
					} catch (IOException e) {
						file.delete();
						throw e;
					}
				}else
					Log.e("DailyBriefActivity", "Creation of database file "+"pdp1"+" unsuccessful");
			}
		} catch (FileNotFoundException e1) {
			Log.e("DailyBriefActivity", "FileNotFoundException while creating " +"pdp1", e1);
		} catch (IOException e1) {
			Log.e("DailyBriefActivity", "IOException while creating " +"pdp1", e1);
		}

		ProfileDatabase profileDb = new ProfileDatabase(this);
		profileDb.reopen();
		Cursor profileResult = profileDb.getSummary();

		// profileResult is used without a null check, so getSummary must return a cursor.
		if (profileResult.moveToFirst())
		{
			do {
				// Process the found profile
				if(profileResult.getString(profileResult.getColumnIndex("fname")) != null)
				{
					fName = profileResult.getString(profileResult.getColumnIndex("fname"));

				}
			} while (profileResult.moveToNext());
		}
		else
		{
			System.out.println("No records found");
		}

		profileDb.close();
		return fName;
	}

	/**
	 * Returns two strings: index 0 is the spoken summary and index 1 the on-screen details. Only
	 * the first forecast day feeds them, and on any exception both become a not-available notice.
	 */
	public ArrayList<String> fetchWeather(){
		ArrayList<String> weatherForecast = new ArrayList<String>();
		String weatherSummary="";
		String weatherDetails="";
		String postalCode=lookupPostalCode(lastLocation.getLatitude(), lastLocation.getLongitude());
		ArrayList<NewsItem> weatherList = new ArrayList<NewsItem>();
		DocumentBuilderFactory dBF = DocumentBuilderFactory.newInstance();
		try {
			// Do not resolve external entities of the downloaded document
			dBF.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dBF.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// The parser does not support these features
		}

		try {
			DocumentBuilder builder = dBF.newDocumentBuilder();
			URL url = new URL("http://api.worldweatheronline.com/premium/v1/weather.ashx?q="+postalCode+"&format=xml&num_of_days=5&key=YOUR_API_KEY");
			InputStream is = url.openStream();
			Document document = builder.parse(is);

			document.getDocumentElement().normalize();
			Element rootElement = document.getDocumentElement();

			NodeList weatherNode = document.getElementsByTagName("weather");		
			weatherSummary +="Today's Weather. ";
			weatherDetails += "Today's Weather \n";
			// Each weather element is one forecast day. Only day 0 writes the summary and details,
			// while every day becomes a NewsItem.
			for (int day=0;day<weatherNode.getLength(); day++){
				boolean firstDay=false;

				Node dayNode = weatherNode.item(day);

				if (dayNode.getNodeType() == Node.ELEMENT_NODE){
					Element dayElement = (Element) dayNode;

					// The first weatherDesc of the first hourly element is taken as the day's
					// condition.
					Element hourlyElement = (Element) dayElement.getElementsByTagName("hourly").item(0);
					NodeList weatherDesc = hourlyElement.getElementsByTagName("weatherDesc");
					Element line = (Element) weatherDesc.item(0);
					String weatherCondition = line.getChildNodes().item(0).getNodeValue();
					if(day==0){
						weatherSummary += weatherCondition+".";
						firstDay=true;
						weatherDetails = weatherCondition;
					}

					// Despite the variable names, this element holds maxtempF, and the one read
					// below holds mintempF.
					Element minTempElement = (Element) dayElement.getElementsByTagName("maxtempF").item(0);
					NodeList textMinList = minTempElement.getChildNodes();
					String maxTemp = textMinList.item(0).getNodeValue()+"\u2109";
					if(firstDay){
						weatherDetails += "\n High Temperature "+maxTemp;
						weatherSummary += "High Temperature "+maxTemp +"fahrenheit.";
					}
					Element maxTempElement = (Element) dayElement.getElementsByTagName("mintempF").item(0);
					NodeList textMaxList = maxTempElement.getChildNodes();
					String minTemp =textMaxList.item(0).getNodeValue()+"\u2109";
					if(firstDay){
						weatherDetails += "\n Low Temperature "+minTemp;
						weatherSummary += "Low Temperature "+minTemp +"fahrenheit.";
					}
					NewsItem item = new NewsItem("", weatherCondition, day % 2, 0, day+100);
					item.setSource(maxTemp);
					item.setDate(minTemp);
					weatherList.add(item);

				}
			}

		} catch (IOException e) {

			System.out.println("Exception = " + e);
			weatherSummary="Weather Information not available";
			weatherDetails="Weather information not available";
		}catch (SAXException ex){
			ex.printStackTrace();
			weatherSummary="Weather Information not available";
			weatherDetails="Weather information not available";
		}catch (Exception ex){
			ex.printStackTrace();
			weatherSummary="Weather Information not available";
			weatherDetails="Weather information not available";
		}

		if(weatherSummary != null)
			weatherSummary =weatherSummary.replace("20s", "twenties").replace("30s", "thirties").replace("40s", "forties").replace("50s", "fifties").replace("60s", "sixties").replace("70s", "seventies").replace("80s", "eighties").replace("90s", "nineties");
		weatherForecast.add(weatherSummary);
		weatherForecast.add(weatherDetails);
		return weatherForecast;


	}


	/**
	 * Reads an RSS feed and returns two strings: index 0 is newsText after the first five titles
	 * are appended, and index 1 holds those titles with their descriptions for display.
	 */
	public ArrayList<String> fetchNews(){

		ArrayList<String> newsTopHeadlines=new ArrayList<String>();
		String newsState="";
		ArrayList<NewsItem2> newsList = new ArrayList<NewsItem2>();
		DocumentBuilderFactory dBF = DocumentBuilderFactory.newInstance();
		try {
			// Do not resolve external entities of the downloaded document
			dBF.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dBF.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// The parser does not support these features
		}
		try {
			DocumentBuilder builder = dBF.newDocumentBuilder();

			URL url = new URL("http://feeds.reuters.com/reuters/topNews");
			InputStream is = url.openStream();
			Document document = builder.parse(is);

			document.getDocumentElement().normalize();
			Element rootElement = document.getDocumentElement();


			NodeList ItemsNode = document.getElementsByTagName("item");
			newsText +=".Latest News headlines. "; 
			// Exactly five items are read. With fewer, item returns null, and the resulting
			// NullPointerException reaches the last catch, which replaces both texts with the
			// notice.
			for (int i=0;i<5; i++){
				Node ItemNode = ItemsNode.item(i); 
				if (ItemNode.getNodeType() == Node.ELEMENT_NODE){

					Element item = (Element) ItemNode;

					Element titleElement = (Element) item.getElementsByTagName("title").item(0);
					NodeList textTitle= titleElement.getChildNodes();
					String title = textTitle.item(0).getNodeValue();

					newsText += title+ ".";
					newsState +=title+"\n";
				
					Element descrptionElement = (Element) item.getElementsByTagName("description").item(0);
					NodeList textList = descrptionElement.getChildNodes();
					String desc = textList.item(0).getNodeValue().toString();
					// Strips HTML tags with a non-greedy match; for example "<b>Rates</b> rise"
					// becomes "Rates rise".
					desc = desc.replaceAll("\\<.*?\\>","");
					newsState +=desc;
					NewsItem2 news = new NewsItem2(title, "", i%2, 0, i+100);

					newsList.add(news);
				}
			}
		}  catch (IOException e) {
			e.printStackTrace();
			newsText="News headlines not available";
			newsState="News headlines not available";

		}catch (SAXException ex){
			ex.printStackTrace();
			newsText="News headlines not available";
			newsState="News headlines not available";

		}catch (Exception ex){
			ex.printStackTrace();
			newsText="News headlines not available";
			newsState="News headlines not available";

		}

		newsTopHeadlines.add(newsText);
		newsTopHeadlines.add(newsState);
		return newsTopHeadlines;

	}

	/**
	 * Finishing after starting the home screen removes this screen from the back stack.
	 */
	public void goHome(View V){

		startActivity(new Intent(DailyBriefActivity.this, CluzeeHomeActivity.class));
		this.finish();
	}





	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailybrief);

		// Default position used until a real fix is found.
		lastLocation = new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);
		locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

		Criteria criteria = new Criteria();
		// Only enabled providers are considered, so null means location is off, and the toast
		// below asks the user to turn it on.
		providerName = locationManager.getBestProvider(criteria, true);

		if (providerName != null) {
			lastLocation = locationManager.getLastKnownLocation(providerName);
		}
		else {

			Toast m = Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG);
			m.show();
		}
		// getLastKnownLocation returns null when the provider has no cached fix, so the default is
		// applied again.
		if (lastLocation == null){
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);

		}
	}

	/**
	 * Stops speech, releases the service binding and cancels a load still in progress before
	 * teardown.
	 */
	@Override
	public void onDestroy() {
		if(cluzeeService != null)
		cluzeeService.stopSpeaking();
		unbindService(cluzeeConnection);
		if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
			loadTask.cancel(true);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(cluzeeService != null)
			cluzeeService.stopSpeaking();
		// cancel(true) also interrupts a running task. onStart creates a new task, so a load
		// cancelled by onStop restarts when the screen returns; one cancelled only by onPause does
		// not.
		if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
			loadTask.cancel(true);

	}


	

	/**
	 * Fills and clears cluzeeService; onDestroy unbinds with this same object.
	 */
	private ServiceConnection cluzeeConnection = new BriefServiceConnection(this); 

	/**
	 * BIND_AUTO_CREATE starts the service if needed. cluzeeService is set later, in
	 * onServiceConnected, so it is still null right after this call returns.
	 */
	void bindCluzeeService(){
		this.bindService(new Intent(this, CluzeeService.class), cluzeeConnection, Context.BIND_AUTO_CREATE);
	}
	private DailyBriefTask loadTask;
	@Override
	protected void onStart() {
		super.onStart();

		SharedPreferences voiceChoice =
				getSharedPreferences(voiceChoicePrefs,
						Context.MODE_PRIVATE);
		// Index 0 selects the default voice, 1 to 3 select named voices, and any other value
		// selects ukenglishmale; for example 7 gives ukenglishmale. With no stored key, voiceName
		// keeps its previous value.
		if(voiceChoice.contains(voiceChoiceKey)){
			int selectedChoice = voiceChoice.getInt(voiceChoiceKey, 0);
			System.out.println("Selected Voice is: "+selectedChoice);
			if( selectedChoice == 0)
				voiceName = "default";
			else if(selectedChoice == 1)
				voiceName = "usenglishfemale";
			else if(selectedChoice == 2)
				voiceName = "usenglishmale";
			else if(selectedChoice == 3)
				voiceName = "ukenglishfemale";
			else
				voiceName = "ukenglishmale";
		}
		// A new task is created on each start because an AsyncTask instance can be executed only
		// once.
		loadTask = new DailyBriefTask(this, this);
		loadTask.execute(new String[] {});
	}

	@Override
	protected void onStop() {
		super.onStop();
		 if(cluzeeService != null)
			 cluzeeService.stopSpeaking();
		if(loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
			loadTask.cancel(true);
	}

	/**
	 * Toggles speech of newsText in the service, then shows mute1 while the service reports speech
	 * enabled and speak1 otherwise; with no bound service nothing changes.
	 */
	public void toggleReader(View view){
		if( cluzeeService != null)
			cluzeeService.toggleSpeech(newsText);
		ImageButton readerbtn = (ImageButton)findViewById(R.id.readerbtn);
		if(cluzeeService!=null)
			if(cluzeeService.isEnabled())
				readerbtn.setImageResource(R.drawable.mute1);
			else
				readerbtn.setImageResource(R.drawable.speak1);

	}
}
