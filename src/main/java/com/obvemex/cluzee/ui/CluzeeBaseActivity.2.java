package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;
import com.obvemex.cluzee.ui.flowers.FloristOneListActivity;
import com.obvemex.cluzee.ui.gkbuddy.GKBuddyAnswerActivity;
import com.obvemex.cluzee.ui.local.gasstations.YelpGasStationsListActivity;
import com.obvemex.cluzee.ui.local.taxi.TaxiMagicInputActivity;
import com.obvemex.cluzee.ui.personalradio.SportsChannelActivity;
import com.obvemex.cluzee.ui.weather.SunriseInfo;
import com.obvemex.cluzee.ui.weather.SunsetInfo;
import com.obvemex.cluzee.ui.weather.WeatherFetcher;
import com.obvemex.cluzee.ui.weather.WeatherUpdatedActivity;
import com.obvemex.cluzee.ui.weather.WorldWeatherViewActivity;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.HashMap;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;
import org.xml.sax.InputSource;

/**
 * Base screen that owns the speech engine, the wait dialog and the last known location. Subclasses
 * share askGKBuddy to act on a recognised voice command.
 */
public class CluzeeBaseActivity extends Activity implements LocationListener, TextToSpeech.OnInitListener {
	public Location location;
	
	public TextToSpeech mTts;
	public ProgressDialog waitDialog;
	String[] strDays;
	public CluzeeService s;
	String voiceOption;

    /**
     * Turns recognised slots into one action. Flags are first collected from mpResult. The else-if
     * chain then runs only the first matching action, so the chain order sets priority between
     * intents. Anything unmatched goes to GKBuddyAnswerActivity as a free-form question.
     */
    public void askGKBuddy(
			String fullText,
			HashMap mpResult,
			String strSlots)
    {
	    	int askweather = 0;
			int beautifulday = 0;
			
			int notbeautifulday =0;
			int shouldwear =0;
			int shouldacheatersprinklers=0;

			int canshouldiwear =0;
			int canshouldiride = 0;
			int canigoswimming=0;
			int taxi=0;
			int de_is_hungry=0;
			int de_restaurant_name =0;
			int de_restaurant_type=0;
			int where =0;
			int locationgiven = 0;
			int daygiven = 0;
			String dayinstance = "";
			String wearable ="";
			String utility="";
			String vehicle="";
			String placename="";

			String restaurantname = null;
			String restaurantcategory = null;
	
			int uscity = 0;
			String uscitychosen = "";

			int worldcities=0;
			String worldcitychosen = "";

			String business = "";
			

			int emergency = 0;
			int plumber = 0;
			int autorepair = 0;
			
			int personalityresp = 0;
			String personalityResp = "";

			int clinic = 0;

			int floristint = 0;
			int mcdonaldint =0;
			int ffint=0;
			int arbyint=0;
			int bakeryint = 0;
			int drugstoreint =0;
			int deptint=0;
			int groceryint=0;
			int praiseint = 0;
			int gasstationint =0;
			int cafeint=0;
			int barint=0;
			int lbusint=0;
			int paneraint = 0;
			int kfcint = 0;
			int dairyint = 0;
			int youtube=0;
			String youtubeq="";
			int wikipedia = 0;
			String wikiq="";
			int currentday = 0;
			int currentdate = 0;					
			int currentTime = 0;					
			int navigation = 0;
			String navig ="";
			int olympics=0;
			int localsearchaug=0;
			String localsearchapplicable="";
			int spellIntent=0;
			String spell = "";

			
			if(mpResult.containsKey("AskWeather")){
				askweather = 1;
			}
			if(mpResult.containsKey("BeautifulDay")){
				beautifulday = 1;
			}
			if(mpResult.containsKey("UsCity")){
				uscitychosen = (String) mpResult.get("UsCity");
				uscity = 1;
			}
			if(mpResult.containsKey("WorldCities")){
				worldcitychosen = (String) mpResult.get("WorldCities");
				worldcities = 1;
			}	
			
			if(mpResult.containsKey("LocalBusiness")){
				business = (String) mpResult.get("LocalBusiness");
			}	
			if(mpResult.containsKey("NotBeautifulDay")){
				notbeautifulday = 1;
			}	
			if(mpResult.containsKey("ShouldWear")){
				shouldwear = 1;
			}	
			if(mpResult.containsKey("ShouldACHeaterSprinklers")){
				shouldacheatersprinklers = 1;
			}	
			if(mpResult.containsKey("CanShouldIWear")){
				canshouldiwear = 1;
			}	
			if(mpResult.containsKey("CanShouldIRide")){
				canshouldiride = 1;
			}	
			
			if(mpResult.containsKey("CanIGoSwimming")){
				canigoswimming = 1;
			}	
			
			if(mpResult.containsKey("Weather")){}
			
			if(mpResult.containsKey("Location")){
				locationgiven = 1;
				placename = (String) mpResult.get("Location");
			}	
			
			if(mpResult.containsKey("Dayinstance")){
				dayinstance = (String) mpResult.get("Dayinstance");
				daygiven = 1;
			}	
			if(mpResult.containsKey("Wearable")){
				wearable = (String) mpResult.get("Wearable");
			}
			if(mpResult.containsKey("Utility")){
				utility = (String) mpResult.get("Utility");
			}
			if(mpResult.containsKey("Vehicle")){
				vehicle = (String) mpResult.get("Vehicle");
			}
			if(mpResult.containsKey("Taxi")){
				taxi = 1;
			}
			if(mpResult.containsKey("Joke")){
			}
			// Either a Where slot or a MyLocation slot asks for the current position.
			if(mpResult.containsKey("Where")|mpResult.containsKey("MyLocation")){
				where=1;
			}
			if(mpResult.containsKey("Gloomy")){ 
			}
			if(mpResult.containsKey("Hungry")){
				de_is_hungry=1;
			}
			if(mpResult.containsKey("Restaurant")){
				restaurantname = (String) mpResult.get("Restaurant");
				de_restaurant_name=1;
			}
			if(mpResult.containsKey("RestaurantType")){
				restaurantcategory = (String) mpResult.get("RestaurantType");
				de_restaurant_type=1;
			}

			if(mpResult.containsKey("PersonalityResp")){
				// Only one of the personality flags below can be set per call, because the chain
				// stops at the first matching name.
				personalityresp=1;				
				personalityResp = (String) mpResult.get("PersonalityResp");
				if(personalityResp.equals("McdIntent")){mcdonaldint=1;}
				else if(personalityResp.equals("ArbyIntent")){arbyint=1;}
				else if(personalityResp.equals("DqIntent")){dairyint=1;}
				else if(personalityResp.equals("KfcIntent")){kfcint=1;}
				else if(personalityResp.equals("PaneraIntent")){paneraint=1;}
				else if(personalityResp.equals("FFIntent") | personalityResp.equals("FindFFIntent")){ffint=1;}
				else if(personalityResp.equals("BakeryIntent") | personalityResp.equals("FindBakeryIntent")){bakeryint=1;}
				else if(personalityResp.equals("MedicalIntent") | personalityResp.equals("FindDoctorIntent") | personalityResp.equals("FindDoctorsIntent")){clinic = 1;}
				else if(personalityResp.equals("FindPlumberIntent")){plumber = 1;}
				else if(personalityResp.equals("EmergencyIntent") | personalityResp.equals("LostIntent")){emergency = 1;}
				else if(personalityResp.equals("TowIntent")){autorepair = 1;}
				else if(personalityResp.equals("FloristIntent")){floristint = 1;}
				else if(personalityResp.equals("DrugStoreIntent")){drugstoreint = 1;}
				else if(personalityResp.equals("DeptStoreIntent")){deptint = 1;}
				else if(personalityResp.equals("FindGroceryIntent")){groceryint = 1;}
				else if(personalityResp.equals("PraiseIntent")){praiseint = 1;}
				else if(personalityResp.equals("FindGasStationIntent")){gasstationint =1;}
				else if(personalityResp.equals("SearchCafeIntent")){cafeint=1;}
				else if(personalityResp.equals("SearchBarIntent")){barint=1;}
				else if(personalityResp.equals("LocalBusinessIntent")){lbusint=1;}
				else if(personalityResp.contains("LocalSearchAug")){
					localsearchaug=1;
					// The dash is kept here because the index is not advanced, so
					// "LocalSearchAug-pizza" yields "-pizza" as the search category.
					localsearchapplicable = personalityResp.trim().substring(personalityResp.indexOf("-"));
				}
				else if(personalityResp.contains("NavigationAug")){
					navigation = 1;
					navig = personalityResp.trim().substring(personalityResp.indexOf("-"));
				}
				else if(personalityResp.contains("OlympicsIntent") ){
					olympics = 1;
				}
				else if(personalityResp.contains("CurrentTimeIntent")){
					currentTime = 1;
				}
				else if(personalityResp.equals("CurrentDateIntent")){
					currentdate = 1;
				}
				else if(personalityResp.equals("CurrentDayIntent")){
					currentday = 1;
				}
				// meeting and alarm intents are recognised but not acted upon here
				else if(personalityResp.contains("SetupMtgIntent") ){
				}
				else if(personalityResp.contains("SetAlarmIntent")){
				}
				else if(personalityResp.contains("DeleteAlarmIntent")){
				}
				else if(personalityResp.contains("ChangeAlarmIntent")){
				}
				else if(personalityResp.contains("WikipediaIntent")){
					wikipedia=1;
					// Adding one skips the dash, so "WikipediaIntent-Paris" yields "Paris" as the
					// article name; the Youtube and Spell branches below cut the same way.
					wikiq = personalityResp.trim().substring(personalityResp.indexOf("-")+1);								
				}
				else if(personalityResp.contains("YoutubeIntent")){
					youtube=1;
					youtubeq = personalityResp.trim().substring(personalityResp.indexOf("-")+1);								
				}
				else if(personalityResp.contains("SpellIntent")){
					spellIntent = 1;
					spell = personalityResp.trim().substring(personalityResp.indexOf("-")+1);								
				}
			}

			

	// Keyword checks run on a lowercased copy so that "Sunrise" and "sunrise" match alike. The
	// original text is still what gets forwarded to other screens.
	String lowerCommand = fullText.toLowerCase();
	// The wind, sunrise and sunset branches come before the general weather branch. Those
	// questions are answered in place and never reach WeatherUpdatedActivity; moving the general
	// branch up would swallow them.
	if ((askweather != 0) && (lowerCommand.contains("how windy") || lowerCommand.contains("wind speed"))){
		XPath xPath =  XPathFactory.newInstance().newXPath();
		WeatherFetcher weatherFetcher = new WeatherFetcher();
		String windSpeed = null;

		// A named US city is geocoded to coordinates. Without one, the device location is turned
		// into a zip code instead.
		if(uscity != 0){
			// geocode the city name to coordinates
			InputSource cityAddressSource = new InputSource("https://maps.googleapis.com/maps/api/geocode/xml?address="+ urlEncode(uscitychosen)+"&sensor=true");
			try {
				String lattitudeString = (String) xPath.evaluate("//GeocodeResponse/result/geometry/location/lat/text()", cityAddressSource, XPathConstants.STRING);
				String longitudeString = (String) xPath.evaluate("//GeocodeResponse/result/geometry/location/lng/text()", cityAddressSource , XPathConstants.STRING);
				
				windSpeed = weatherFetcher.fetchWindSpeedByLatLon(Double.parseDouble(lattitudeString), Double.parseDouble(longitudeString));
				
				// The wait dialog is closed before the answer is spoken or shown, so it does not
				// cover the toast.
				if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); }
				
				// The value "default" selects the platform TextToSpeech engine; every other value
				// goes through iSpeechAction.
				if(!voiceOption.equals("default")){		
					iSpeechAction("It is " + windSpeed);
				}
				else{
					 mTts.speak("It is " + windSpeed, TextToSpeech.QUEUE_FLUSH, null);
				}
				Toast.makeText(getApplicationContext(), windSpeed, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}

		}
		else{
			// This path reads location directly, so it relies on a fix having been received
			// earlier.
			String zip = getZipFromLatLong(location.getLatitude(), location.getLongitude());
			windSpeed = weatherFetcher.fetchWindSpeedByZip(zip);
			if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); }
			if(!voiceOption.equals("default")){		
				iSpeechAction("It is " + windSpeed);
			}
			else{
				 mTts.speak("It is " + windSpeed, TextToSpeech.QUEUE_FLUSH, null);
			}
			Toast.makeText(getApplicationContext(), windSpeed, Toast.LENGTH_LONG).show();
		}
	}
	else if ((askweather != 0) && (lowerCommand.contains("sunrise"))){
		XPath xPath =  XPathFactory.newInstance().newXPath();
		WeatherFetcher weatherFetcher = new WeatherFetcher();
		// Stays "Not available" when the fetch returns null, so the user still hears a reply.
		String sunriseTime = "Not available";
		SunriseInfo sunriseInfo = new SunriseInfo();

		if(uscity != 0){
			// geocode the city name to coordinates
			InputSource cityAddressSource = new InputSource("https://maps.googleapis.com/maps/api/geocode/xml?address="+ urlEncode(uscitychosen)+"&sensor=true");
			try {
				String lattitudeString = (String) xPath.evaluate("//GeocodeResponse/result/geometry/location/lat/text()", cityAddressSource, XPathConstants.STRING);
				String longitudeString = (String) xPath.evaluate("//GeocodeResponse/result/geometry/location/lng/text()", cityAddressSource , XPathConstants.STRING);
				
				sunriseInfo = weatherFetcher.fetchSunriseByLatLon(Double.parseDouble(lattitudeString), Double.parseDouble(longitudeString));
				
				if(sunriseInfo != null) {
					// Builds the spoken time from hour, minute and AM/PM, for example "At 6:42
					// AM".
					sunriseTime = "At " + sunriseInfo.getHour() +":"+ sunriseInfo.getMinute()+ " " + sunriseInfo.getAmPm();
				}
				
				if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); }
				
				if(!voiceOption.equals("default")){		
					iSpeechAction(sunriseTime);
				}
				else{
					 mTts.speak(sunriseTime, TextToSpeech.QUEUE_FLUSH, null);
				}
				Toast.makeText(getApplicationContext(), sunriseTime, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}

		}
		else{
			String zip = getZipFromLatLong(location.getLatitude(), location.getLongitude());
			sunriseInfo = weatherFetcher.fetchSunriseByZip(zip);
			if(sunriseInfo != null) {
				sunriseTime = "At " + sunriseInfo.getHour() +":"+ sunriseInfo.getMinute()+ " " + sunriseInfo.getAmPm();
			}
			if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); }
			if(!voiceOption.equals("default")){		
				iSpeechAction(sunriseTime);
			}
			else{
				 mTts.speak(sunriseTime, TextToSpeech.QUEUE_FLUSH, null);
			}
			Toast.makeText(getApplicationContext(), sunriseTime, Toast.LENGTH_LONG).show();
		}
	}
	else if ((askweather != 0) && (lowerCommand.contains("sunset"))){
		XPath xPath =  XPathFactory.newInstance().newXPath();
		WeatherFetcher weatherFetcher = new WeatherFetcher();
		String sunsetTime = "Not available";
		SunsetInfo sunsetInfo = new SunsetInfo();
		
		if(uscity != 0){
			// geocode the city name to coordinates
			InputSource cityAddressSource = new InputSource("https://maps.googleapis.com/maps/api/geocode/xml?address="+ urlEncode(uscitychosen)+"&sensor=true");
			try {
				String lattitudeString = (String) xPath.evaluate("//GeocodeResponse/result/geometry/location/lat/text()", cityAddressSource, XPathConstants.STRING);
				String longitudeString = (String) xPath.evaluate("//GeocodeResponse/result/geometry/location/lng/text()", cityAddressSource , XPathConstants.STRING);
				
				sunsetInfo = weatherFetcher.fetchSunsetByLatLon(Double.parseDouble(lattitudeString), Double.parseDouble(longitudeString));
				if(sunsetInfo != null) {
					sunsetTime = "At " + sunsetInfo.getHour() +":"+ sunsetInfo.getMinute()+ " " + sunsetInfo.getAmPm();
				}
				if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); }
				if(!voiceOption.equals("default")){		
					iSpeechAction(sunsetTime);
				}
				else{
					 mTts.speak(sunsetTime, TextToSpeech.QUEUE_FLUSH, null);
				}
				Toast.makeText(getApplicationContext(), sunsetTime, Toast.LENGTH_LONG).show();
			} catch (Exception e) {
			}

		}
		else{
			String zip = getZipFromLatLong(location.getLatitude(), location.getLongitude());
			sunsetInfo = weatherFetcher.fetchSunsetByZip(zip);
			if(sunsetInfo != null) {
				sunsetTime = "At " + sunsetInfo.getHour() +":"+ sunsetInfo.getMinute()+ " " + sunsetInfo.getAmPm();
			}
			if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); }
			if(!voiceOption.equals("default")){		
				iSpeechAction(sunsetTime);
			}
			else{
				 mTts.speak(sunsetTime, TextToSpeech.QUEUE_FLUSH, null);
			}
			Toast.makeText(getApplicationContext(), sunsetTime, Toast.LENGTH_LONG).show();
		}
	}
	else 
	if(strSlots != null && strSlots.contains("CurrConvIntent")){
		// The slot string is read as fixed-width markers. "#FROM-USD#TO-EUR#UNIT-25" gives from
		// "USD" and to "EUR", each exactly three characters after its marker, and value "25",
		// which parses to 25.0. UNIT must come last because its value runs to the end of the
		// string.
		int fromIndex = strSlots.indexOf("#FROM-");
		int fromEndIndex = fromIndex + 6;
		String from = strSlots.substring(fromEndIndex, fromEndIndex+3); 
		
		int toIndex = strSlots.indexOf("#TO-"); 
		int toEndIndex = toIndex + 4;
		String to = strSlots.substring(toEndIndex, toEndIndex+3); 
		
		int unitIndex = strSlots.indexOf("#UNIT-");
		String value = strSlots.substring(unitIndex+6);
		
		double fromValue = Double.parseDouble(value);
		String toValue = convertCurrency(from, to, fromValue);
		
		String toastvalue = fromValue + " " + from + " = " + toValue + " " + to;
		
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		Toast.makeText(getApplicationContext(), toastvalue, Toast.LENGTH_SHORT).show();
	}
	else if((askweather != 0) | (beautifulday != 0) | (notbeautifulday !=0) | (shouldwear != 0) | (shouldacheatersprinklers !=0) | (canshouldiwear != 0) | (canshouldiride != 0) | (canigoswimming != 0)){ 
	//Weather
		Intent myItem = new Intent(CluzeeBaseActivity.this,  WeatherUpdatedActivity.class);
		myItem.putExtra("command", fullText);

		if(uscity != 0 &&  uscitychosen!= null){	
			myItem.putExtra("city", uscitychosen.toLowerCase());
		}
		// A world city replaces the intent with one for WorldWeatherViewActivity. Extras put
		// earlier are dropped with the old intent, which is why the command is added again here.
		if(worldcities != 0 && worldcitychosen != null){
			myItem = new Intent(CluzeeBaseActivity.this,  WorldWeatherViewActivity.class);
			myItem.putExtra("city", worldcitychosen.toLowerCase());
			myItem.putExtra("command", fullText);
		}
		if(daygiven != 0 && dayinstance != null){
			myItem.putExtra("day", dayinstance.toLowerCase());
		}

		// Only the first sub-question flag in this order is passed on, together with its object
		// (wearable, utility or vehicle).
		if(beautifulday != 0){
			myItem.putExtra("beautifulday", "true");
		}
		else if(notbeautifulday != 0){
			myItem.putExtra("notbeautifulday", "true");
		}
		else if(shouldwear != 0){
			myItem.putExtra("shouldwear", "true");
			myItem.putExtra("wearable", wearable);
		}
		else if(shouldacheatersprinklers != 0){
			myItem.putExtra("shouldacheatersprinklers", "true");
			myItem.putExtra("utility", utility);
		}
		else if(canshouldiwear != 0){
			myItem.putExtra("canshouldiwear", "true");
			myItem.putExtra("wearable", wearable);
		}
		else if(canshouldiride != 0){
			myItem.putExtra("canshouldiride", "true");
			myItem.putExtra("vehicle", vehicle);
		}
		else if(canigoswimming != 0){
			myItem.putExtra("canigoswimming", "true");
		}
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 

		startActivity(myItem);
	}



	else if(where != 0){
		//Where
		resolveWhereAmI();
	}
	else if(taxi != 0){
		//Taxi 

		Intent myItem = new Intent(CluzeeBaseActivity.this,  TaxiMagicInputActivity.class);
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		// Marks the screen as launched from this command path.
		myItem.putExtra("fromhome", true); 
		startActivity(myItem);
	}
	else if(de_is_hungry != 0){
		// A hungry request passes along whatever restaurant name or category was also heard;
		// either may be null.
		showRestaurantList(restaurantname, restaurantcategory);
	}
	else if(de_restaurant_name != 0){
		showRestaurantList(restaurantname, null);
	}
	else if(de_restaurant_type != 0){
		showRestaurantList(null, restaurantcategory);
	}
	
	

	else if(floristint != 0){
		Intent myItem = new Intent(CluzeeBaseActivity.this,  FloristOneListActivity.class);
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	
	else if(mcdonaldint != 0){
		showRestaurantList("McDonald", null);
	}

	else if(arbyint != 0){
		showRestaurantList("Arby", null);
	}
	else if(dairyint != 0){
		showRestaurantList("Dairy Queen", null);
	}
	else if(kfcint != 0){
		showRestaurantList("KFC", null);
	}
	else if(paneraint != 0){
		showRestaurantList("Panera", null);
	}
	else if(ffint != 0){	
		showRestaurantList(null, "fastfood");
	}
	else if(bakeryint != 0){	
		showRestaurantList("Dunkin Donuts", null);
	}
	else if(clinic != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", "hospital"); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}

	
	else if((lbusint != 0) && (business != null)){	
		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", business); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}

	
	else if(plumber != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", "plumber"); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(emergency != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", "emergency"); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(autorepair != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", "tow"); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(drugstoreint != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", "drug store"); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(deptint != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", "department store"); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(praiseint != 0){	
		Toast.makeText(getApplicationContext(), "Thank you!", Toast.LENGTH_LONG).show();
	}
	else if(groceryint != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", "grocery"); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(gasstationint != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpGasStationsListActivity.class);
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(cafeint != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", "cafe"); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(barint != 0){	

		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", "bar"); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}

	else if(localsearchaug !=0){
		Intent myItem = new Intent(CluzeeBaseActivity.this,  YelpSearchListActivity.class);
		myItem.putExtra("category", localsearchapplicable); 
		myItem.putExtra("fromhome", true); 
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(navigation != 0){
		Intent geoitem = new Intent(android.content.Intent.ACTION_VIEW, 
				Uri.parse("google.navigation:q=" + navig));
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(geoitem);
	}
	else if(olympics != 0){
		Intent myItem = new Intent(CluzeeBaseActivity.this,   SportsChannelActivity.class);
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}

	else if(currentTime != 0){	

		// When a place was named, the local clock does not apply, so the question is forwarded
		// instead of answered here.
		if(worldcities != 0 | uscity != 0 | locationgiven != 0){
			Intent intent = new Intent(CluzeeBaseActivity.this, GKBuddyAnswerActivity.class);
			intent.putExtra("question", fullText); 
			startActivity(intent);
		}
		else{
			Calendar c = Calendar.getInstance();
			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
			String formattedDate = df.format(c.getTime());
			if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
			Toast.makeText(getApplicationContext(), formattedDate, Toast.LENGTH_LONG).show();
		}
	}
	else if(currentdate != 0){	

		if(worldcities != 0 | uscity != 0 | locationgiven != 0){
			Intent intent = new Intent(CluzeeBaseActivity.this, GKBuddyAnswerActivity.class);
			intent.putExtra("question", fullText); 
			startActivity(intent);
		}
		else{
			Calendar c = Calendar.getInstance();
			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
			String formattedDate = df.format(c.getTime());
			if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
			Toast.makeText(getApplicationContext(), formattedDate, Toast.LENGTH_LONG).show();
		}
	}
	else if(currentday != 0){	

		if(worldcities != 0 | uscity != 0 | locationgiven != 0){
			Intent intent = new Intent(CluzeeBaseActivity.this, GKBuddyAnswerActivity.class);
			intent.putExtra("question", fullText); 
			startActivity(intent);
		}
		else{
			Calendar c = Calendar.getInstance();
			int dayNumber = c.get(Calendar.DAY_OF_WEEK);
			if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
			// DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index is 0 to 6. strDays must hold
			// seven names starting with Sunday.
			Toast.makeText(getApplicationContext(), strDays[dayNumber-1], Toast.LENGTH_LONG).show();
		}
	}
	else if(wikipedia != 0){		
		Intent myItem = new Intent(Intent.ACTION_VIEW, Uri.parse("http://en.m.wikipedia.org/wiki/"+wikiq));
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(youtube != 0){		

		Intent myItem = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.youtube.com/results?q="+youtubeq));
		
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		startActivity(myItem);
	}
	else if(spellIntent != 0){		
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 

		int length = spell.length();
		char [] letters = spell.toCharArray();

		String speakWor = "";

		for(int j=0;j<length;j++){
			// Each letter is followed by ". " so the engine pauses between letters, and 'a' is
			// written as "ay". For example, "cab" becomes "c. ay. b. ".
			if( letters[j] == 'a'){
				speakWor = speakWor + "ay" +". ";
			}
			else
				speakWor = speakWor + letters[j] +". ";
		}
		// Spelling is only spoken through s; when s is null, nothing is shown or said.
		if(s !=null){
			if(org.a.a.b.j.d(speakWor) | org.a.a.b.j.b(speakWor) ){
				Toast.makeText(getApplicationContext(), spell, Toast.LENGTH_LONG).show();
				s.speakWithVoice(speakWor, voiceOption);
			}
			else{
				Toast.makeText(getApplicationContext(), "Please specify the word to spell", Toast.LENGTH_LONG).show();
				s.speakWithVoice("Please specify the word to spell", voiceOption);
			}
		}
	}
	else if(personalityresp != 0 && personalityResp != null && !personalityResp.equals("Not Available")){

		respondToPersonalityResp(personalityResp);
	}
	else{
			
			// Fallback for anything not matched above: the full text is handed over unchanged as a
			// question.
			Intent intent = new Intent(CluzeeBaseActivity.this, GKBuddyAnswerActivity.class);
			intent.putExtra("question", fullText); 
			startActivity(intent);
	}
}

}
