/*
 * Fetches a five-day weather forecast in the background, turns it into list rows, and speaks a
 * summary for the day the user asked about. doInBackground picks the query from the activity's
 * city, or else from a postal code derived from the device location. It then makes sure a bundled
 * profile database exists, reads the home and work addresses from it, and parses the forecast XML
 * into NewsItem rows while appending spoken text to activity.readerText. onPostExecute passes
 * control to showWeather on the UI thread, which fills the ListView, may prefix an answer chosen
 * by the activity's question flags, and hands the text to the bound service for speech.
 */
package com.obvemex.cluzee.ui.weather;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.personalradio.NewsItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Takes no progress and returns null, so both generic results go unused; all output travels
 * through the forecasts list and fields of the host activity.
 */
class WeatherFetchTask extends AsyncTask<String, Void, String>{
	/**
	 * Host whose fields (city, day, location, readerText and the question flags) are read and
	 * written from both the background thread and the UI thread.
	 */
	final WeatherUpdatedActivity activity;
	Context context;
	/**
	 * Filled in doInBackground, one row per forecast day plus a closing marker row, then handed
	 * whole to the row adapter in showWeather.
	 */
	ArrayList <NewsItem> forecasts = new ArrayList<NewsItem>();
	/**
	 * Weather description of the first forecast day; showWeather checks it is non-blank before
	 * answering the wear and swim questions.
	 */
	String currentCondition = "";

	public WeatherFetchTask(WeatherUpdatedActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... args) {
		// Binding starts here so that, by the time showWeather runs, activity.service may be set;
		// showWeather skips speech while it is still null.
		activity.bindCluzeeService();
		Drawable img = null;
		XPath docExp=null;
		InputSource locationInputSource;
		String lat="", longt="";
		String postalCode3="";
		int numbersCheck = 0;
		int weekend = 0;
		// One XPath instance serves both geocode lookups below.
		docExp = XPathFactory.newInstance().newXPath(); 

		// Taken together, these tests choose this branch when city is null or holds only
		// whitespace; the device location is then the only source for the forecast query.
		if(activity.city == null || !StringUtils.isNotBlank(activity.city) || !StringUtils.isNotEmpty(activity.city)){
			double latitude = 0, longitude = 0;
			latitude = activity.location.getLatitude();
			longitude = activity.location.getLongitude();
			// A non-blank postal code from here becomes the forecast query in the second branch
			// further down, as long as city stays blank.
			postalCode3 = activity.getPostalCode3(latitude, longitude);
		}
		else{	

			// Geocode lookup for the typed city; the XPath expressions take the first result's
			// latitude and longitude from the XML response.
			locationInputSource = new InputSource("https://maps.googleapis.com/maps/api/geocode/xml?address="
					+activity.encodeSpaces(activity.city)+"&sensor=true&key=YOUR_GOOGLE_API_KEY");

			// Any failure during the lookup is swallowed, leaving lat and longt as empty strings;
			// the forecast query below uses the city name itself, not these coordinates.
			try {
				lat=    (String)  docExp.evaluate("//GeocodeResponse/result/geometry/location/lat/text()"  ,locationInputSource, XPathConstants.STRING);
				longt = (String)  docExp.evaluate("//GeocodeResponse/result/geometry/location/lng/text()"  ,locationInputSource, XPathConstants.STRING);
			}
			catch(Exception e1) {
			}
		}
		// mkdirs makes sure the app's databases directory exists before the database file is
		// checked and created below.
		File f = new File("/data/data/com.obvemex.cluzee.ui/databases");
		f.mkdirs();
		String files[] = f.list();
		if (files == null) {
			System.out.println("There are no files");
		} else {
			int i;
			for (i = 0; i < files.length; i++) {
				String fileName = files[i];
			}
		}
		// Copies the bundled profile database only on first run, when pdp1 does not exist yet.
		try {
			File pdpFile = new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			if(!pdpFile.exists()){
				// createNewFile first reserves an empty pdp1, and copyDatabase is expected to fill
				// it.
				if(pdpFile.createNewFile()){
					try {
						activity.copyDatabase();
					} catch (IOException e) {
						// Removing the partial file on a failed copy means the next run sees no
						// pdp1 and tries the copy again, instead of opening an empty file; the
						// rethrow reaches the IOException handler just below.
						pdpFile.delete();
						throw e;
					}
				}
				else
					System.out.println("File creation unsuccessful");
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {	
			e.printStackTrace();
		}	
		// Opens the profile database only after the copy step above, so on first run the tables
		// come from the bundled copy.
		ProfileDatabase db = new ProfileDatabase(context);
		db.reopen();
		Cursor c = db.getAllProfiles();
		if(c!=null){		
			// Only the first profile row is read; a null or blank address column leaves the
			// activity's current moodText or extraText unchanged.
			if (c.moveToFirst()){
				if(c.getString(c.getColumnIndex("home_addr"))!=null &&  StringUtils.isNotBlank(c.getString(c.getColumnIndex("home_addr"))))
					activity.moodText = c.getString(c.getColumnIndex("home_addr"));	
				if(c.getString(c.getColumnIndex("work_addr"))!=null && StringUtils.isNotBlank(c.getString(c.getColumnIndex("work_addr"))))
					activity.extraText  = c.getString(c.getColumnIndex("work_addr"));
			}
		}
		// The database is closed before any network work, so it is not held open during the
		// forecast download.
		db.close();
		// Set to 1 once any forecast day matches the requested day; if none has matched by the
		// last day, the spoken text falls back to today's summary.
		int begin = 0;
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Rejecting DOCTYPE declarations stops the remote XML from defining entities; a parser
		// that lacks this feature throws, and the code carries on without it.
		try {
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// parser does not support the feature; entity expansion is still turned off below
		}
		dbf.setExpandEntityReferences(false);
		DocumentBuilder db2;
		try {
			
			db2 = dbf.newDocumentBuilder();
			// City branch: the city name is URL-encoded as the q parameter, and the service is
			// asked for five days of XML.
			if(activity.city != null && StringUtils.isNotBlank(activity.city) && StringUtils.isNotEmpty(activity.city)){ 
			
				Document doc = db2.parse((new URL("https://api.worldweatheronline.com/premium/v1/weather.ashx?q="+URLEncoder.encode(activity.city, "UTF-8")+"&format=xml&num_of_days=5&key=YOUR_WEATHER_API_KEY")).openStream());
				// normalize merges adjacent text nodes, so getCharacterDataFromElement can take
				// only the first child and still get the whole text.
				doc.getDocumentElement().normalize();
				doc.getDocumentElement();
				NodeList weatherList = doc.getElementsByTagName("weather");
				String readOutForecastToSpeak ="";
				
				// Each weather element is one forecast day, and index i counts days from 0, so i
				// == 0 is today and i == 1 is tomorrow.
				for(int i=0; i<weatherList.getLength(); i++) {
					Node weatherNode = weatherList.item(i);
					if(weatherNode.getNodeType() == Node.ELEMENT_NODE) {
						Element weatherElement = (Element) weatherNode;
						NodeList lab = weatherElement.getElementsByTagName("date");
						Element line = (Element) lab.item(0);
						String date = getCharacterDataFromElement(line);
						// The requested day is matched in order: "today" against i == 0,
						// "tomorrow" against i == 1, then a weekday name such as "friday" against
						// the name dayName derives from this day's date.
						if((activity.day.equals("today") && i == 0)){
							numbersCheck = 1;
						begin = 1;}
						else if((activity.day.equals("tomorrow") && i == 1)){
							numbersCheck = 1;
							begin = 1;
							}
						else if(activity.day.equals(dayName(date))){
							numbersCheck = 1;
						begin = 1;}
						else if(activity.day.contains("weekend") && dayName(date).contains("saturday")){
						numbersCheck = 1;
						begin = 1;
						weekend = 1;
					}else if(activity.day.contains("weekend") && dayName(date).contains("sunday")){
						numbersCheck = 1;
						begin = 1;
						weekend = 1;
						}
						else if(i == weatherList.getLength() - 1 && begin==0){
							activity.readerText = readOutForecastToSpeak;
						readOutForecastToSpeak = "";
						}
						
						// Description and code are taken from the day's first hourly element,
						// while the temperatures further down come from the day element itself.
						Element weatherElements = (Element) weatherElement.getElementsByTagName("hourly").item(0);
						lab = weatherElements.getElementsByTagName("weatherDesc");
						line = (Element) lab.item(0);
						String desc = getCharacterDataFromElement(line);
						if(i==0)
							currentCondition = getCharacterDataFromElement(line);
						// A matched day adds a reply sentence to readerText. Ordinary days pass
						// activity.day as the label, weekend days pass their date, and weekend is
						// reset at once so the next day needs its own match.
						if(numbersCheck == 1 && weekend == 0)
							activity.readerText = activity.readerText + activity.buildWeatherReply(desc, activity.day);
						else if(numbersCheck == 1 && weekend == 1){
							activity.readerText = activity.readerText + activity.buildWeatherReply(desc, date);
						weekend=0;							
						}
						// Today's reply is always built here, apart from what was asked, so the
						// no-match fallback above has something to speak.
						if(i==0)
							readOutForecastToSpeak = activity.buildWeatherReply(desc, "today");
						// desc1 and desc2 read the same first weatherDesc of the hourly element as
						// desc, so all three hold the same text.
						lab = weatherElements.getElementsByTagName("weatherDesc");
						line = (Element) lab.item(0);
						String desc1 = getCharacterDataFromElement(line);
						lab = weatherElements.getElementsByTagName("weatherDesc");
						line = (Element) lab.item(0);
						String desc2 = getCharacterDataFromElement(line);
						// For a matched day the description is also appended after its reply
						// sentence.
						if(numbersCheck == 1)
							activity.readerText = activity.readerText +  desc2;
						lab = weatherElements.getElementsByTagName("weatherCode");
						line = (Element) lab.item(0);
						String imageName = getCharacterDataFromElement(line);
						// The weatherCode text is compared against a fixed list of codes, and each
						// one selects the drawable whose name is "weather" followed by that code.
						// A code not in the list keeps the image chosen for an earlier day,
						// because img is declared outside the loop.
						if(imageName!=null){
							if(imageName.equals("113")){
								img = activity.getResources().getDrawable(R.drawable.weather113);
							}else if(imageName.equals("116")){
								img = activity.getResources().getDrawable(R.drawable.weather116);
							}else if(imageName.equals("119")){
								img = activity.getResources().getDrawable(R.drawable.weather119);
							}else if(imageName.equals("122")){
								img = activity.getResources().getDrawable(R.drawable.weather122);
							}else if(imageName.equals("143")){
								img = activity.getResources().getDrawable(R.drawable.weather143);
							}else if(imageName.equals("176")){
								img = activity.getResources().getDrawable(R.drawable.weather176);
							}else if(imageName.equals("179")){
								img = activity.getResources().getDrawable(R.drawable.weather179);
							}else if(imageName.equals("182")){
								img = activity.getResources().getDrawable(R.drawable.weather182);
							}else if(imageName.equals("185")){
								img = activity.getResources().getDrawable(R.drawable.weather185);
							}else if(imageName.equals("200")){
								img = activity.getResources().getDrawable(R.drawable.weather200);
							}else if(imageName.equals("227")){
								img = activity.getResources().getDrawable(R.drawable.weather227);
							}else if(imageName.equals("230")){
								img = activity.getResources().getDrawable(R.drawable.weather230);
							}else if(imageName.equals("248")){
								img = activity.getResources().getDrawable(R.drawable.weather248);
							}else if(imageName.equals("260")){
								img = activity.getResources().getDrawable(R.drawable.weather260);
							}else if(imageName.equals("263")){
								img = activity.getResources().getDrawable(R.drawable.weather263);
							}else if(imageName.equals("266")){
								img = activity.getResources().getDrawable(R.drawable.weather266);
							}else if(imageName.equals("281")){
								img = activity.getResources().getDrawable(R.drawable.weather281);
							}else if(imageName.equals("284")){
								img = activity.getResources().getDrawable(R.drawable.weather284);
							}else if(imageName.equals("293")){
								img = activity.getResources().getDrawable(R.drawable.weather293);
							}else if(imageName.equals("296")){
								img = activity.getResources().getDrawable(R.drawable.weather296);
							}else if(imageName.equals("299")){
								img = activity.getResources().getDrawable(R.drawable.weather299);
							}else if(imageName.equals("302")){
								img = activity.getResources().getDrawable(R.drawable.weather302);
							}else if(imageName.equals("305")){
								img = activity.getResources().getDrawable(R.drawable.weather305);
							}else if(imageName.equals("308")){
								img = activity.getResources().getDrawable(R.drawable.weather308);
							}else if(imageName.equals("311")){
								img = activity.getResources().getDrawable(R.drawable.weather311);
							}else if(imageName.equals("314")){
								img = activity.getResources().getDrawable(R.drawable.weather314);
							}else if(imageName.equals("317")){
								img = activity.getResources().getDrawable(R.drawable.weather317);
							}else if(imageName.equals("320")){
								img = activity.getResources().getDrawable(R.drawable.weather320);
							}else if(imageName.equals("323")){
								img = activity.getResources().getDrawable(R.drawable.weather323);
							}else if(imageName.equals("326")){
								img = activity.getResources().getDrawable(R.drawable.weather326);
							}else if(imageName.equals("329")){
								img = activity.getResources().getDrawable(R.drawable.weather329);
							}else if(imageName.equals("332")){
								img = activity.getResources().getDrawable(R.drawable.weather332);
							}else if(imageName.equals("335")){
								img = activity.getResources().getDrawable(R.drawable.weather335);
							}else if(imageName.equals("338")){
								img = activity.getResources().getDrawable(R.drawable.weather338);
							}else if(imageName.equals("350")){
								img = activity.getResources().getDrawable(R.drawable.weather350);
							}else if(imageName.equals("353")){
								img = activity.getResources().getDrawable(R.drawable.weather353);
							}else if(imageName.equals("356")){
								img = activity.getResources().getDrawable(R.drawable.weather356);
							}else if(imageName.equals("359")){
								img = activity.getResources().getDrawable(R.drawable.weather359);
							}else if(imageName.equals("362")){
								img = activity.getResources().getDrawable(R.drawable.weather362);
							}else if(imageName.equals("365")){
								img = activity.getResources().getDrawable(R.drawable.weather365);
							}else if(imageName.equals("368")){
								img = activity.getResources().getDrawable(R.drawable.weather368);
							}					
							else if(imageName.equals("371")){
								img = activity.getResources().getDrawable(R.drawable.weather371);
							}else if(imageName.equals("374")){
								img = activity.getResources().getDrawable(R.drawable.weather374);
							}else if(imageName.equals("377")){
								img = activity.getResources().getDrawable(R.drawable.weather377);
							}else if(imageName.equals("386")){
								img = activity.getResources().getDrawable(R.drawable.weather386);
							}else if(imageName.equals("389")){
								img = activity.getResources().getDrawable(R.drawable.weather389);
							}else if(imageName.equals("392")){
								img = activity.getResources().getDrawable(R.drawable.weather392);
							}else if(imageName.equals("395")){
								img = activity.getResources().getDrawable(R.drawable.weather395);
							}
						}
						lab = weatherElement.getElementsByTagName("maxtempF");
						line = (Element) lab.item(0);
						String maxTemp = getCharacterDataFromElement(line)+ "\u2109";
						if(numbersCheck == 1)
							activity.readerText = activity.readerText + " High temperature " + maxTemp ;
						if(i==0)
							readOutForecastToSpeak = readOutForecastToSpeak + " High temperature " + maxTemp ;
						lab = weatherElement.getElementsByTagName("mintempF");
						line = (Element) lab.item(0);
						String minTemp = getCharacterDataFromElement(line)+ "\u2109";
						// numbersCheck goes back to 0 after the low temperature, so each later day
						// must match again before it adds to readerText.
						if(numbersCheck == 1){
							activity.readerText = activity.readerText + " Low temperature " + minTemp;
						numbersCheck = 0;
						}
						if(i==0)
							readOutForecastToSpeak = readOutForecastToSpeak + " Low temperature " + minTemp;
						// i % 2 alternates 0, 1, 0 for days 0, 1, 2, and i + 100 gives 100, 101,
						// 102; the row fields carry the high (source), the low (date), the
						// forecast date (link) and the description (body).
						NewsItem news = new NewsItem(desc1, desc2, i % 2, 0, i + 100);
						news.setImage(img);
						news.setSource( maxTemp);
						news.setDate( minTemp);
						news.setLink(date);
						news.setBody(desc);
						forecasts.add(news);	


					}
				}
			}

			else if (StringUtils.isNotBlank(postalCode3) && StringUtils.isNotEmpty(postalCode3)) {

				// Postal-code branch: the same parsing as the city branch, with the derived postal
				// code as the q parameter; each step below mirrors its city-branch counterpart,
				// and the two need to change together.
				Document doc = db2.parse((new URL("https://api.worldweatheronline.com/premium/v1/weather.ashx?q="+URLEncoder.encode(postalCode3, "UTF-8")+"&format=xml&num_of_days=5&key=YOUR_WEATHER_API_KEY")).openStream());
				doc.getDocumentElement().normalize();
				doc.getDocumentElement();
				NodeList weatherList = doc.getElementsByTagName("weather");
				String readOutForecastToSpeak ="";

				for(int i=0; i<weatherList.getLength(); i++) {
					Node weatherNode = weatherList.item(i);
					if(weatherNode.getNodeType() == Node.ELEMENT_NODE) {
						Element weatherElement = (Element) weatherNode;
						NodeList lab = weatherElement.getElementsByTagName("date");
						Element line = (Element) lab.item(0);
						String date = getCharacterDataFromElement(line);
						// Same day-matching order as in the city branch: today, tomorrow, weekday
						// name, then the weekend days.
						if((activity.day.equals("today") && i == 0)){
							numbersCheck = 1;
						begin = 1;}
						else if((activity.day.equals("tomorrow") && i == 1)){
							numbersCheck = 1;
							begin = 1;
							}
						else if(activity.day.equals(dayName(date))){
							numbersCheck = 1;
						begin = 1;}
						else if(activity.day.contains("weekend") && dayName(date).contains("saturday")){
							numbersCheck = 1;
						begin = 1;
						weekend = 1;
						}else if(activity.day.contains("weekend") && dayName(date).contains("sunday")){
						numbersCheck = 1;
						begin = 1;
						weekend = 1;
						}
						else if(i == weatherList.getLength() - 1 && begin==0){
							activity.readerText = readOutForecastToSpeak;
						readOutForecastToSpeak = "";
						}
						// Description comes from the first hourly element, as in the city branch.
						Element weatherElements = (Element) weatherElement.getElementsByTagName("hourly").item(0);
						lab = weatherElements.getElementsByTagName("weatherDesc");
						line = (Element) lab.item(0);
						String desc = getCharacterDataFromElement(line);
						if(i==0)
							currentCondition = getCharacterDataFromElement(line);
						// Weekend days pass their date as the label, and the flag is reset after
						// one use.
						if(numbersCheck == 1  && weekend == 0)
							activity.readerText = activity.readerText + activity.buildWeatherReply(desc, activity.day);
						else if(numbersCheck == 1 && weekend == 1){
							activity.readerText = activity.readerText + activity.buildWeatherReply(desc, date);
						weekend = 0;
						}
						// Today's summary is kept so the fallback can use it.
						if(i==0)
							readOutForecastToSpeak = activity.buildWeatherReply(desc, "today");
						lab = weatherElements.getElementsByTagName("weatherDesc");
						line = (Element) lab.item(0);
						String desc1 = getCharacterDataFromElement(line);
						lab = weatherElements.getElementsByTagName("weatherDesc");
						line = (Element) lab.item(0);
						String desc2 = getCharacterDataFromElement(line);
						if(numbersCheck == 1)
							activity.readerText = activity.readerText + desc2;
						// Same code-to-drawable lookup as above; an unlisted code keeps the
						// previous image.
						lab = weatherElements.getElementsByTagName("weatherCode");
						line = (Element) lab.item(0);
						String imageName = getCharacterDataFromElement(line);
						if(imageName!=null){
							if(imageName.equals("113")){
								img = activity.getResources().getDrawable(R.drawable.weather113);
							}else if(imageName.equals("116")){
								img = activity.getResources().getDrawable(R.drawable.weather116);
							}else if(imageName.equals("119")){
								img = activity.getResources().getDrawable(R.drawable.weather119);
							}else if(imageName.equals("122")){
								img = activity.getResources().getDrawable(R.drawable.weather122);
							}else if(imageName.equals("143")){
								img = activity.getResources().getDrawable(R.drawable.weather143);
							}else if(imageName.equals("176")){
								img = activity.getResources().getDrawable(R.drawable.weather176);
							}else if(imageName.equals("179")){
								img = activity.getResources().getDrawable(R.drawable.weather179);
							}else if(imageName.equals("182")){
								img = activity.getResources().getDrawable(R.drawable.weather182);
							}else if(imageName.equals("185")){
								img = activity.getResources().getDrawable(R.drawable.weather185);
							}else if(imageName.equals("200")){
								img = activity.getResources().getDrawable(R.drawable.weather200);
							}else if(imageName.equals("227")){
								img = activity.getResources().getDrawable(R.drawable.weather227);
							}else if(imageName.equals("230")){
								img = activity.getResources().getDrawable(R.drawable.weather230);
							}else if(imageName.equals("248")){
								img = activity.getResources().getDrawable(R.drawable.weather248);
							}else if(imageName.equals("260")){
								img = activity.getResources().getDrawable(R.drawable.weather260);
							}else if(imageName.equals("263")){
								img = activity.getResources().getDrawable(R.drawable.weather263);
							}else if(imageName.equals("266")){
								img = activity.getResources().getDrawable(R.drawable.weather266);
							}else if(imageName.equals("281")){
								img = activity.getResources().getDrawable(R.drawable.weather281);
							}else if(imageName.equals("284")){
								img = activity.getResources().getDrawable(R.drawable.weather284);
							}else if(imageName.equals("293")){
								img = activity.getResources().getDrawable(R.drawable.weather293);
							}else if(imageName.equals("296")){
								img = activity.getResources().getDrawable(R.drawable.weather296);
							}else if(imageName.equals("299")){
								img = activity.getResources().getDrawable(R.drawable.weather299);
							}else if(imageName.equals("302")){
								img = activity.getResources().getDrawable(R.drawable.weather302);
							}else if(imageName.equals("305")){
								img = activity.getResources().getDrawable(R.drawable.weather305);
							}else if(imageName.equals("308")){
								img = activity.getResources().getDrawable(R.drawable.weather308);
							}else if(imageName.equals("311")){
								img = activity.getResources().getDrawable(R.drawable.weather311);
							}else if(imageName.equals("314")){
								img = activity.getResources().getDrawable(R.drawable.weather314);
							}else if(imageName.equals("317")){
								img = activity.getResources().getDrawable(R.drawable.weather317);
							}else if(imageName.equals("320")){
								img = activity.getResources().getDrawable(R.drawable.weather320);
							}else if(imageName.equals("323")){
								img = activity.getResources().getDrawable(R.drawable.weather323);
							}else if(imageName.equals("326")){
								img = activity.getResources().getDrawable(R.drawable.weather326);
							}else if(imageName.equals("329")){
								img = activity.getResources().getDrawable(R.drawable.weather329);
							}else if(imageName.equals("332")){
								img = activity.getResources().getDrawable(R.drawable.weather332);
							}else if(imageName.equals("335")){
								img = activity.getResources().getDrawable(R.drawable.weather335);
							}else if(imageName.equals("338")){
								img = activity.getResources().getDrawable(R.drawable.weather338);
							}else if(imageName.equals("350")){
								img = activity.getResources().getDrawable(R.drawable.weather350);
							}else if(imageName.equals("353")){
								img = activity.getResources().getDrawable(R.drawable.weather353);
							}else if(imageName.equals("356")){
								img = activity.getResources().getDrawable(R.drawable.weather356);
							}else if(imageName.equals("359")){
								img = activity.getResources().getDrawable(R.drawable.weather359);
							}else if(imageName.equals("362")){
								img = activity.getResources().getDrawable(R.drawable.weather362);
							}else if(imageName.equals("365")){
								img = activity.getResources().getDrawable(R.drawable.weather365);
							}else if(imageName.equals("368")){
								img = activity.getResources().getDrawable(R.drawable.weather368);
							}					
							else if(imageName.equals("371")){
								img = activity.getResources().getDrawable(R.drawable.weather371);
							}else if(imageName.equals("374")){
								img = activity.getResources().getDrawable(R.drawable.weather374);
							}else if(imageName.equals("377")){
								img = activity.getResources().getDrawable(R.drawable.weather377);
							}else if(imageName.equals("386")){
								img = activity.getResources().getDrawable(R.drawable.weather386);
							}else if(imageName.equals("389")){
								img = activity.getResources().getDrawable(R.drawable.weather389);
							}else if(imageName.equals("392")){
								img = activity.getResources().getDrawable(R.drawable.weather392);
							}else if(imageName.equals("395")){
								img = activity.getResources().getDrawable(R.drawable.weather395);
							}
						}
						// High and low come from the day element and get the degree-Fahrenheit
						// sign.
						lab = weatherElement.getElementsByTagName("maxtempF");
						line = (Element) lab.item(0);
						String maxTemp = getCharacterDataFromElement(line)+ "\u2109";
						if(numbersCheck == 1)
							activity.readerText = activity.readerText + " High temperature " + maxTemp ;
						if(i==0)
							readOutForecastToSpeak = readOutForecastToSpeak + " High temperature " + maxTemp ;
						lab = weatherElement.getElementsByTagName("mintempF");
						line = (Element) lab.item(0);
						String minTemp = getCharacterDataFromElement(line)+ "\u2109";
						// Resetting numbersCheck keeps later days from adding to the reply unless
						// they match again.
						if(numbersCheck == 1){
							activity.readerText = activity.readerText + " Low temperature " + minTemp;
						numbersCheck = 0;
						}
						if(i==0)
							readOutForecastToSpeak = readOutForecastToSpeak + " Low temperature " + minTemp;
						// Row layout and field use are the same as in the city branch.
						NewsItem news = new NewsItem(desc1, desc2, i % 2, 0, i + 100);
						news.setImage(img);
						news.setSource( maxTemp);
						news.setDate( minTemp);
						news.setLink(date);
						news.setBody(desc);
						forecasts.add(news);	
					}
				}
			}else {
				// With neither a city nor a postal code there is nothing to query, so the activity
				// asks the user instead, and forecasts ends up holding only the marker row.
				activity.askQuestion(activity.command);
			}
		}
		catch (IOException ex) {
			System.out.println("Exception = " + ex);
		}
		catch(SAXException e){
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}

		// A closing row with read set to true is appended on every path, including failures, after
		// all the forecast rows.
		NewsItem end = new NewsItem("", "",0, 0, 0);
		end.read=true;
		forecasts.add(end);
		// Returns null, so the result that onPostExecute passes on carries nothing; showWeather
		// uses only the fields filled above.
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the UI thread once doInBackground returns, which is why all view and dialog work
		// is done in showWeather.
		showWeather(result);
	}

	/**
	 * Turns a yyyy-MM-dd date into the lowercase English weekday, e.g. "saturday", fixed to
	 * Locale.US so comparisons do not depend on the device language.
	 */
	private String dayName(String date) {
		try {
			return new SimpleDateFormat("EEEE", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)).toLowerCase(Locale.US);
		} catch (ParseException e) {
			// Text that does not parse as a date comes back lowercased as is, so it can still
			// equal activity.day only if the two strings match exactly.
			return date.toLowerCase();
		}
	}

	/**
	 * Returns the value of the element's first child node only, which is why the document is
	 * normalized first. A null element or an element with no children throws here, and that
	 * exception goes up to doInBackground's handler.
	 */
	private String getCharacterDataFromElement(Element e) {
		Node child=e.getChildNodes().item(0);
		return child.getNodeValue();
	}

	/**
	 * Caller passes null from onPostExecute, and the parameter is not read.
	 */
	protected void showWeather(String result){
		// The header is updated only for a typed city. The city gets its first letter upper-cased
		// and is written back to activity.city, e.g. "boston" becomes "Boston".
		if(StringUtils.isNotBlank(activity.city) && StringUtils.isNotEmpty(activity.city)){
			TextView weatherHeaderText = (TextView) activity.findViewById(R.id.wheader);
			activity.city = ""+Character.toUpperCase(activity.city.charAt(0)) + activity.city.substring(1);
			weatherHeaderText.setText("Weather - "+activity.city);
		}
		LinearLayout inil02 = (LinearLayout) activity.findViewById(R.id.LinearLayout03);
		inil02.setOrientation(LinearLayout.VERTICAL);
		inil02.setGravity(Gravity.BOTTOM);
		// get a reference for the ListView that shows the forecast rows
		ListView lv = (ListView) activity.findViewById(R.id.ListView02);
		// Clearing the adapter before setting a new one makes the list rebuild from the current
		// forecasts.
		lv.setAdapter(null);
		WeatherRowAdapter weatherAdapter = new WeatherRowAdapter(activity, context, R.layout.weatherrow, forecasts);
		lv.setAdapter(weatherAdapter);
		// The progress dialog is dismissed only once the list has its new adapter.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		// Speech needs the service bound through bindCluzeeService and a non-null readerText;
		// without either, the forecast is only shown.
		if(activity.service!=null && activity.readerText != null){
			activity.service.setActivity(activity);

			// The question flags are checked in order (beautiful day, not beautiful day, what to
			// wear, swim), and only the first one equal to "true" adds a prefix. Within each, the
			// sunny-type keywords are tested before rain and before snow.
			if(activity.beautifulDayText.equals("true")){
				if(StringUtils.isNotBlank(activity.readerText) && StringUtils.isNotEmpty(activity.readerText)){
					// In this branch and the next, "partly cloudy" counts as fine weather. The
					// wear and swim branches leave it out, so there a reply with "Partly cloudy"
					// falls through to "cloudy" and gets the rain prefix.
					if(activity.readerText.toLowerCase().contains("sunny") || activity.readerText.toLowerCase().contains("mostly sunny") || activity.readerText.toLowerCase().contains("partly cloudy") || activity.readerText.toLowerCase().contains("clear") ||  activity.readerText.toLowerCase().contains("partly sunny"))
						activity.readerText = "Yes. It is a beautiful day today." +activity.readerText;
					else if((activity.readerText.contains("rain") || activity.readerText.contains("Rain") || activity.readerText.toLowerCase().contains("cloudy") || activity.readerText.toLowerCase().contains("showers") || activity.readerText.toLowerCase().contains("thunderstorms")))
						activity.readerText = "Yes. It is. But, it may rain today." +activity.readerText;
					else if(activity.readerText.contains("snow") || activity.readerText.contains("Snow"))
						activity.readerText = "Yes. It is. But, it may snow today." +activity.readerText;
				}
			}
			else if(activity.notBeautifulDayText.equals("true")){
				if(StringUtils.isNotBlank(activity.readerText) && StringUtils.isNotEmpty(activity.readerText)){
					// Fine weather adds no prefix here; the forecast text is spoken on its own.
					if(activity.readerText.toLowerCase().contains("sunny") || activity.readerText.toLowerCase().contains("mostly sunny") || activity.readerText.toLowerCase().contains("partly cloudy") || activity.readerText.toLowerCase().contains("clear") ||  activity.readerText.toLowerCase().contains("partly sunny"))
						;
					else if((activity.readerText.contains("rain") || activity.readerText.contains("Rain") || activity.readerText.toLowerCase().contains("cloudy") || activity.readerText.toLowerCase().contains("showers") || activity.readerText.toLowerCase().contains("thunderstorms")))
						activity.readerText = "It may rain today." +activity.readerText;
					else if(activity.readerText.contains("snow") || activity.readerText.contains("Snow"))
						activity.readerText = "It may snow today." +activity.readerText;
				}
			}
			else if(activity.shouldWearText.equals("true")){
				// The wear and swim branches are gated on currentCondition being non-blank, while
				// the keywords are still searched in readerText.
				if(StringUtils.isNotBlank(currentCondition) && StringUtils.isNotEmpty(currentCondition)){
					if(activity.readerText.toLowerCase().contains("sunny") || activity.readerText.toLowerCase().contains("mostly sunny")  || activity.readerText.toLowerCase().contains("clear") ||  activity.readerText.toLowerCase().contains("partly sunny"))
						activity.readerText = "I am learning about you and do not  know much about your choices at this time but can help you decide with weather information I have. It is a beautiful day today." +activity.readerText;
					else if((activity.readerText.contains("rain") || activity.readerText.contains("Rain") || activity.readerText.toLowerCase().contains("cloudy") || activity.readerText.toLowerCase().contains("showers") || activity.readerText.toLowerCase().contains("thunderstorms")))
						activity.readerText = "I am learning about you and do not  know much about your choices at this time but can help you decide with weather information I have. It may rain today." +activity.readerText;
					else if(activity.readerText.contains("snow") || activity.readerText.contains("Snow"))
						activity.readerText = "I am learning about you and do not  know much about your choices at this time but can help you decide with weather information I have. It may snow today." +activity.readerText;
				}
			}
			else if(activity.swimText.equals("true")){
				// Same keyword order as the wear branch, with shorter prefixes.
				if(StringUtils.isNotBlank(currentCondition) && StringUtils.isNotEmpty(currentCondition)){
					if(activity.readerText.toLowerCase().contains("sunny") || activity.readerText.toLowerCase().contains("mostly sunny")  || activity.readerText.toLowerCase().contains("clear") ||  activity.readerText.toLowerCase().contains("partly sunny"))
						activity.readerText = "Sure. It is a beautiful day today." +activity.readerText;
					else if((activity.readerText.contains("rain") || activity.readerText.contains("Rain") || activity.readerText.toLowerCase().contains("cloudy") || activity.readerText.toLowerCase().contains("showers") || activity.readerText.toLowerCase().contains("thunderstorms")))
						activity.readerText = "It may rain today." +activity.readerText;
					else if(activity.readerText.contains("snow") || activity.readerText.contains("Snow"))
						activity.readerText = "It may snow today." +activity.readerText;
				}
			}
			// Spells out temperature decades for speech, e.g. "low 30s" becomes "low thirties".
			// This is a plain substring replace, so the same digits followed by "s" anywhere in
			// the text are changed too.
			if(activity.readerText != null){
				activity.readerText = activity.readerText.replace("20s", "twenties");
				activity.readerText = activity.readerText.replace("30s", "thirties");
				activity.readerText = activity.readerText.replace("40s", "forties");
				activity.readerText = activity.readerText.replace("50s", "fifties");
				activity.readerText = activity.readerText.replace("60s", "sixties");
				activity.readerText = activity.readerText.replace("70s", "seventies");
				activity.readerText = activity.readerText.replace("80s", "eighties");
				activity.readerText = activity.readerText.replace("90s", "nineties");
			}
			// The text is handed to the service with the voice the activity chose; the service was
			// pointed back at this activity just above, before any prefix was chosen.
			activity.service.speak(activity.readerText, activity.voiceName);
		}
	}
}
