/*
 * Turns spoken requests into actions for the screens that extend this activity. A recognizer
 * result reaches onActivityResult, which handles a few keywords locally and passes the rest to
 * processVoiceInstruction. That method either treats the text as the answer to a pending question
 * recorded in the lookingFor* flags, or sends it to a parsing server, splits the reply into a
 * Record and dispatches on its title to a handler that builds an intent, falling back to
 * askGKBuddy. Handlers share location, waitDialog, voiceOption and emailRecipients. onCreate must
 * run first, and onResume/onPause add and remove location updates.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.flurry.android.FlurryAgent;
import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.command.RecordFactory;
import com.obvemex.cluzee.ui.essentials.ParsedCommand;
import com.obvemex.cluzee.util.GeoLookup;
import com.obvemex.cluzee.util.Logger;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import android.net.Uri;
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
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;
import org.xml.sax.InputSource;
import android.location.Address;
import android.location.Geocoder;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech.OnInitListener;
import com.obvemex.cluzee.db.ProfileDatabase;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URLConnection;
import android.app.SearchManager;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;
import net.htmlparser.jericho.MasonTagTypes;
import net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes;
import net.htmlparser.jericho.PHPTagTypes;
import net.htmlparser.jericho.Source;
import org.c.a_2;
import a.a.a.a.a.b.d;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import java.util.Map;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import com.veldenia.fluentsoftsdk.Console;
import com.obvemex.cluzee.ui.dailybrief.DailyBriefActivity;
import com.obvemex.cluzee.ui.local.parking.ParkingSearchFinalActivity;
import com.obvemex.cluzee.ui.pdp.ReminderManagerActivity;
import com.obvemex.cluzee.ui.pdp.ScheduleActivity;
import com.obvemex.cluzee.ui.personalradio.AstrologyActivity;
import com.obvemex.cluzee.ui.php.HealthNewsActivity;
import com.obvemex.cluzee.ui.personalradio.MovieChannelActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.personalradio.StocksActivity;
import com.obvemex.cluzee.ui.personalradio.TravelChannelActivity;
import com.obvemex.cluzee.ui.personalradio.TwitterChannelActivity;
import com.obvemex.cluzee.ui.personalradio.WikiActivity;
import com.obvemex.cluzee.ui.php.PhpAddCaloriesActivity;
import com.obvemex.cluzee.ui.php.PhpExerciseHomeActivity;
import com.obvemex.cluzee.ui.php.PhpFoodHomeActivity;
import com.obvemex.cluzee.ui.php.PhpHomeActivity;
import com.obvemex.cluzee.ui.pkgtracker.PackageTrackerActivity;
import com.obvemex.cluzee.ui.pnm.PNMMapActivity;
import com.obvemex.cluzee.ui.pnm.TextMemoActivity;
import com.obvemex.cluzee.ui.pnm.TextMemoListActivity;
import com.obvemex.cluzee.ui.carconfirm.AirlineDirectoryActivity;
import com.obvemex.cluzee.ui.carconfirm.CurrencyConverterActivity;
import com.obvemex.cluzee.ui.carconfirm.ExpediaCarSearchActivity;
import com.obvemex.cluzee.ui.carconfirm.ExpediaHotelSearchActivity;
import com.obvemex.cluzee.ui.carconfirm.FlightTrackerActivity;
import com.obvemex.cluzee.ui.carconfirm.MyTripsListActivity;
import com.obvemex.cluzee.ui.social.friendslocator.FoursquareActivity;
import com.obvemex.cluzee.ui.social.friendslocator.FoursquareVenueList;
import com.obvemex.cluzee.ui.tipcalculator.TipCalcActivity;
import com.obvemex.cluzee.util.Aes;
import java.util.Set;
import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.OAuthAuthorization;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import com.obvemex.cluzee.ui.movies.MoviesTopTenActivity;

/**
 * Base screen that owns the speech engine, the wait dialog and the last known location. Subclasses
 * share askGKBuddy to act on a recognised voice command.
 *
 * Base activity that turns parsed voice commands (Record) into intents for e-mail, calls,
 * searches, events and lookups, and speaks feedback through the bound CluzeeService or the local
 * TextToSpeech.
 *
 * Base activity that also receives location updates and text-to-speech init callbacks. The
 * handlers for both are declared on the interfaces and must be supplied by this class or its
 * subclasses.
 */
public class CluzeeBaseActivity extends Activity implements LocationListener, TextToSpeech.OnInitListener {
	
	/**
	 * Helper fields needed to provide text-to-speech.
	 */
	public TextToSpeech mTts;
	/**
	 * Text that onInit passes to mTts.speak right after the engine reports success and US English
	 * is accepted. It must be set before mTts finishes initialising if it is to be spoken at
	 * start-up.
	 */
	public String ttsString = "";
	/**
	 * Set to 1 when a home address is missing from the profile and to 2 when a work address is
	 * missing, by mapOfCommand, navigateToCommand and the two lookingForPredicate handlers. Inside
	 * onInit, the parameter of the same name hides this field.
	 */
	public int status = 0;
	public static final int PAGE_COUNT = 3;
	/**
	 * Cursor position of the contact with the highest d.a value in emailCommand or textCommand.
	 * The fallback lookup repeats the same contacts query with the same sort order and moves to
	 * this position to reach that contact's _ID.
	 */
	public int soundexMatchIdx = 0;
	
	/**
	 * Service used for speech by many handlers through speakWithVoice. Those handlers test it for
	 * null and skip only the speech when it is unset, so the command still opens its screen. It is
	 * a separate field from cluzeeService, which other handlers use for the same purpose.
	 */
	public CluzeeService s;
	/**
	 * Created in prepareTTSEngine. iSpeechAction speaks through it whenever voiceOption is
	 * anything other than "default".
	 */
	org.c.a_2 s1;	
	
	public ProgressDialog dialog;
	/**
	 * Progress dialog created by processVoiceInstruction for each request. Handlers dismiss it
	 * before starting another screen or speaking a result, and processVoiceInstruction dismisses
	 * it again at the end. The isShowing checks make those repeated dismiss calls harmless.
	 */
	public ProgressDialog waitDialog; 
	
	public static final String TAG = "CluzeeBaseActivity";
	/**
	 * Static, so one value is shared by all instances of this class. Each onCreate replaces it
	 * with a random number, and onActivityResult acts only on results whose request code equals
	 * the current value.
	 */
	public static int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	/**
	 * Candidate recipients. emailCommand stores e-mail addresses as targets and textCommand stores
	 * phone numbers as values. Both methods start by replacing the list with a new one, and the
	 * showChoices methods read it to build their pick lists.
	 */
	public ArrayList<ParsedCommand> emailRecipients= new ArrayList<ParsedCommand>();
	/**
	 * When true, the e-mail or SMS draft at the end of emailCommand or textCommand is not opened,
	 * because a chooser or a spoken error message takes its place.
	 */
	boolean shouldSkip = false;
	public LocationManager locationManager;
	public GeoLookup utilities = new GeoLookup();
	/**
	 * Provider name chosen in onCreate. It is null when no location provider is enabled, and in
	 * that case onResume does not request updates.
	 */
	public String bestProvider;
	/**
	 * Seeded in onCreate with fixed coordinates, then replaced by the last known fix and by
	 * onLocationChanged. Because of the seed, code reading it after onCreate does not need a null
	 * check.
	 */
	public Location location;
	/**
	 * Same strings as the preference file name and the key that onStart reads, as literals, when
	 * it chooses voiceOption.
	 */
	final String NEWS_SOURCE = "voicechoice";
	final String NEWS_SOURCE_IDX = "voicechoiceidx";
	/**
	 * True once onCreate has found an enabled provider, even if that provider had no last known
	 * fix. speak refuses to start recognition while this is false.
	 */
	boolean locationFound = false;
	/**
	 * Passed to bindService in doBindService and to unbindService in onDestroy. The same instance
	 * must be used for both calls.
	 */
	public ServiceConnection mConnection = new CluzeeServiceConnection(this);
	
	    /** Prepare text-to-speech engine. */
	private void prepareTTSEngine() {
	    // Initialization is asynchronous; the listener is called once it completes.
	    try {
	    	// Any exception while creating or initialising s1 is printed and dropped, so s1 may
	    	// stay null. iSpeechAction checks for that case and then says nothing.
	    	s1 = org.c.a_2.a(this);
	    	s1.a(new TtsInitListener(this));	   	
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	  }

	private static String  appid	=	"YOUR_APP_ID";  

	public CluzeeBaseActivity() {
		super();
	}
	
	/**
	 * Search engine chosen in the profile, filled by DisplayContact. searchCommand matches
	 * "Google", "Yahoo" and "Bing" ignoring case, and treats anything else, including the initial
	 * empty value, as a platform web search.
	 */
	public String searchEnginePreference = "";
	
	/**
	 * Replaces spaces with %20 and copies other characters unchanged, including &, ?, # and /.
	 * Example: "what time is it in new york" becomes "what%20time%20is%20it%20in%20new%20york".
	 * processVoiceInstruction uses it to put the spoken text into the request path.
	 */
	private String textEncode(String strURL) {
		
		StringBuffer textEnBuffer = new StringBuffer();
		char[] tempCharacters = strURL.toCharArray();
		for ( int i = 0; i < tempCharacters.length; i++ ) { 
			
			if (tempCharacters[i] == ' ' ) {
				
				textEnBuffer.append("%20");
			} else {
				
				textEnBuffer.append(tempCharacters[i]);
			}
		}
		
		return textEnBuffer.toString();
	}	
	
	boolean serviceStarted = false;
	
	/**
	 * Copies the profile's "searchengine" column into searchEnginePreference, but only when the
	 * value is non-blank, so a blank column keeps the previous preference. searchCommand calls it
	 * for each profile row, so the last row with a non-blank value wins. Example: rows "Bing" then
	 * "" leave "Bing". A null cursor is ignored.
	 */
	public void DisplayContact(Cursor contactCursor) {

		if(contactCursor !=null)
		{
			if (contactCursor.getString(contactCursor.getColumnIndex("searchengine")) != null &&
					org.apache.commons.lang3.StringUtils.isNotBlank(contactCursor.getString(contactCursor.getColumnIndex("searchengine")))) {

				searchEnginePreference = contactCursor.getString(contactCursor.getColumnIndex("searchengine"));
			}

		}
		}

	
	/**
	 * Title-to-id map read by localBusinessSearchForPredicate. Its values are passed to
	 * Integer.parseInt, so they must be plain digit strings.
	 */
	public HashMap movieMap;
	/**
	 * Title-to-link map filled by prepareMovieIndex and searched by the movie-ticket branch of
	 * processVoiceInstruction. Keys are exact, case-sensitive titles, and a key put twice keeps
	 * its later value.
	 */
	HashMap movieIndex = new HashMap();
	/**
	 * Titles appended by prepareIndex in feed order. A title is added before its id is parsed, so
	 * it can be present even when that item's link failed to parse.
	 */
	public List<String> movieList = new ArrayList<String>();
	/**
	 * Title array searched by matchesName and localBusinessSearchForPredicate. Both read its
	 * length, so it must be assigned before either runs, or they throw NullPointerException.
	 */
	String [] MOVIES;	
	/**
	 * Records which prompt is pending on the iSpeechAction path. It mirrors the utterance id that
	 * the mTts path passes in its parameter map.
	 */
	String utterance = "";
	/**
	 * The value "default" routes prompts to mTts. The other values come from the stored voice
	 * index in onStart and are passed to s1 and to speakWithVoice as the voice name.
	 */
	String voiceOption = "default";
	
	RecordFactory cluzeeBrain;
	/**
	 * Top recognition result of the last successful voice request. onActivityResult logs it to
	 * FlurryAgent before handling it.
	 */
	public String currentCommand = "";
	
	/**
	 * Indexed with Calendar.DAY_OF_WEEK minus one, which maps Sunday (1) to index 0 and Saturday
	 * (7) to index 6.
	 */
	String[] strDays = new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
	
	/**
	 * Launches an installed app named in the record. It needs detail "Name" and a non-blank
	 * location. The launcher activities are sorted by label, and the first whose lowercased label
	 * contains the trimmed, lowercased location wins. Example: "cam" reaches "Camera" before
	 * "Camera Roll", because sorting puts the shorter label first. Without a match it apologises
	 * by voice. With another detail or a blank location it does nothing at all.
	 */
	public void appCommand(Record record){
		if(record.getDetail() != null){
			if(record.getDetail().equalsIgnoreCase("Name")){
				if(record.getLocation() != null && org.apache.commons.lang3.StringUtils.isNotEmpty(record.getLocation())){
					if(org.apache.commons.lang3.StringUtils.isNotBlank(record.getLocation())){
						 // to list all installed applications:
						     PackageManager packageManager = getPackageManager();
						     // An ACTION_MAIN intent with CATEGORY_LAUNCHER matches the activities
						     // the app launcher shows, which is the list searched below.
						     Intent intent = new Intent(Intent.ACTION_MAIN, null);
						     intent.addCategory(Intent.CATEGORY_LAUNCHER);

						     List<ResolveInfo> applist = packageManager.queryIntentActivities(intent, 0);

						     // to sort the list:
						     Collections.sort(applist, new ResolveInfo.DisplayNameComparator(packageManager));

						     // -1 marks that no label matched. The break in the loop keeps the
						     // first match.
						     int count = -1;

						     for (int p=0; p<applist.size(); p++) {
							     String temp = applist.get(p).loadLabel(packageManager).toString().toLowerCase();
							     
							     // This is a substring test, so a short location such as "a"
							     // matches the first sorted label that contains that letter.
							     if(temp.contains(record.getLocation().trim().toLowerCase())){
							    	 count = p;
							    	 break;
							     }
							 }
						     
						     if(count!=-1){
						     // to start the desired application in a new activity:
							     Intent in = new Intent();
							     in.setAction(Intent.ACTION_MAIN);
							     in.addCategory(Intent.CATEGORY_LAUNCHER);
							     // NEW_TASK with RESET_TASK_IF_NEEDED starts the app in its own
							     // task, the way the launcher does, instead of stacking it on this
							     // activity.
							     in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
							     // The package name and activity class name of the matched entry
							     // identify the exact launcher activity to start.
							     in.setComponent(new ComponentName(applist.get(count).activityInfo.applicationInfo.packageName, applist.get(count).activityInfo.name));
							     startActivity(in);
						     }else{
								 // Non-default voices speak through iSpeechAction and return at
								 // once. The default path speaks through mTts only when mTts
								 // exists.
								 if(!voiceOption.equals("default")){
									 iSpeechAction("Sorry, I cannot find that application");
									 return;
								 }else{
									if(mTts!=null){
										String text = "Sorry, I cannot find that application";
										mTts.speak(text,TextToSpeech.QUEUE_FLUSH,null);
									}
								 }
						     }
					}
				}
			}
		}
	}
	
	/**
	 * Works like appCommand but is keyed on detail "AppName". The launcher list is searched
	 * unsorted, so the first match follows PackageManager's order. When the detail differs or the
	 * location is blank, it asks which app to open and sets lookingForPredicateOpen. On the mTts
	 * path the utterance id "Open" makes onUtteranceCompleted start recognition again, and
	 * processVoiceInstruction's open branch handles the answer.
	 */
	public void openCommand(Record record) {
		if (record.getDetail() != null
				&& record.getDetail().equalsIgnoreCase("AppName")) {
			if (record.getLocation() != null
					&& StringUtils.isNotEmpty(record.getLocation())
					&& StringUtils.isNotBlank(record.getLocation())) {
				final PackageManager pm = getPackageManager();
				boolean isFound = false;
				// get a list of installed apps.
				Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
				mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				List<ResolveInfo> packages = pm.queryIntentActivities(
						mainIntent, 0);
				// Read only when isFound is true, so its starting value of 0 is never used to
				// launch anything.
				int appIndex = 0;
				for (int i = 0; i < packages.size(); i++) {
					String packName = packages.get(i).loadLabel(pm).toString().toLowerCase();
					if (packName.contains(record.getLocation().trim().toLowerCase())) {
						isFound = true;
						appIndex = i;
						break;
					}
				}
				if (isFound) {
					Intent aLaunch = new Intent();
					aLaunch.setAction(Intent.ACTION_MAIN);
					aLaunch.addCategory(Intent.CATEGORY_LAUNCHER);
					aLaunch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					ComponentName componentName = new ComponentName( packages.get(appIndex).activityInfo.applicationInfo.packageName, packages.get(appIndex).activityInfo.name);
					aLaunch.setComponent(componentName);
					startActivity(aLaunch);
					
				} else {
					if(voiceOption.equals("default")){
						if (mTts != null) {
							mTts.speak("Sorry, I cannot find that application", TextToSpeech.QUEUE_FLUSH, null);
						}
					} else {
						iSpeechAction("Sorry, I cannot find that application");
					}
				}
			} else {
				// Marks the next recognized text as the app name. processVoiceInstruction clears
				// this flag before acting on that text.
				lookingForPredicateOpen = true;
				// onUtteranceCompleted matches on the utterance id. "Open" is in its list, so
				// recognition restarts once the question has been spoken.
				HashMap<String, String> myHashAlarm = new HashMap<String, String>();
				myHashAlarm.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"Open");
				if(voiceOption.equals("default")){
					mTts.speak("Which application you want me to open?", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
				} else {
					iSpeechAction("Which application you want me to open?");
				}
				
			}
		} else {
			lookingForPredicateOpen = true;
			
			HashMap<String, String> myHashAlarm = new HashMap<String, String>();
			myHashAlarm.put(
					TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
					"Open");
			if(voiceOption.equals("default")){
				mTts.speak("Which application you want me to open?", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
			} else {
				iSpeechAction("Which application you want me to open?");
			}
		}
	}

	/**
	 * Each flag below records a question the app has just asked. processVoiceInstruction checks
	 * them in a fixed order, clears the one it acts on and treats the next recognized text as the
	 * missing answer. When recognition fails, onActivityResult clears the Google, Bing, Map,
	 * Navigation, Open, Yahoo and LocalSearch flags and leaves the Image, Video, News, Movie,
	 * Facebook and Twitter flags as they are.
	 */
	boolean lookingForPredicateGoogle = false;
	boolean lookingForPredicateYahoo = false;
	boolean lookingForPredicateBing = false;
	boolean lookingForPredicateMap = false;
	boolean lookingForPredicateNavigation = false;
	boolean lookingForPredicateOpen = false;
	boolean lookingForPredicateLocalSearch = false;
	boolean lookingForPredicateMovie = false;
	boolean lookingForPredicateFB = false;
	/**
	 * Set after a Facebook message has been read back. The next recognized text is checked for
	 * "update" and then "cancel".
	 */
	boolean lookingForConfirmationFB = false;
	boolean lookingForPredicateImage = false;
	boolean lookingForPredicateVideo = false;
	boolean lookingForPredicateNews = false;
	/**
	 * Holds the message between reading it back and the user's confirmation. It is cleared as soon
	 * as the confirmation branch starts.
	 */
	String fbMsgStr = "";
	boolean lookingForPredicateTwitter = false;
	/**
	 * Twitter counterpart of lookingForConfirmationFB. twitterMsgStr holds the message until the
	 * user confirms or cancels.
	 */
	boolean lookingForConfirmationTwitter = false;
	String twitterMsgStr = "";
	
	
	boolean brainInitialized = false;
	
	
	
	
	
	
	/**
	 * Zip code added to the movie ticket link in localBusinessSearchForPredicate. When it is null
	 * or the empty literal, a fixed zip code is used instead.
	 */
	String zipcode = "";
	
	/**
	 * OAuth consumer credentials given to ConfigurationBuilder when processVoiceInstruction posts
	 * a Twitter status.
	 */
	String consumer_key = "YOUR_CONSUMER_KEY";
	String consumer_secret = "YOUR_CONSUMER_SECRET";
	
	Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	Bundle fbBundle;
	
	boolean isDroid = false;

	/**
	 * Called once from onCreate. onDestroy calls unbindService with the same mConnection, so the
	 * binding lasts for this activity's lifetime.
	 */
	void doBindService() {
	    // Bind to CluzeeService, creating it if it is not running yet.
	    bindService(new Intent(this, 
	    		CluzeeService.class), mConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Returns a per-install id stored under "InstallId" in the default shared preferences. The
	 * first call generates "ID" followed by a random number and commits it, and later calls return
	 * the stored value. Example: nextInt yields 4821, so "ID4821" is saved and returned from then
	 * on. When the preferences or the editor are null, it returns "UNKNOWN" without storing
	 * anything, so a later call can still create a real id.
	 */
	public String getInstallationId(Context context){
		
		String installationId="UNKNOWN";

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		if (prefs == null) {
			return installationId;
		} else {
			if (!prefs.contains("InstallId")) {

				SharedPreferences.Editor editor = prefs.edit();

				if (editor == null) {
					return installationId;
				}
				Random rand = new Random();
				// nextInt's bound is exclusive, so the number runs from 0 to 99999998 and the id
				// has no leading zeros or padding.
				int randomisedNumber = rand.nextInt(99999999);
				installationId = "ID" + randomisedNumber;
				editor.putString("InstallId", installationId);

				// commit writes synchronously, so an immediate second call already finds
				// "InstallId" and does not generate a different id.
				editor.commit();

			} else {
				installationId = prefs.getString("InstallId", "UNKNOWN");
				return installationId;
			}
		}
		return installationId;
	}

	/**
	 * Sets up speech, location and the service binding. location is seeded before any provider
	 * lookup so that later code can read it even when no provider is available.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// onInit on this activity is the init callback. mTts.speak calls made before init succeeds
		// are not spoken.
		mTts = new TextToSpeech(this, this);

		Random random = new Random();
		// A fresh random code for each activity creation. Recognition results that carry an older
		// code are ignored by onActivityResult.
		VOICE_RECOGNITION_REQUEST_CODE = random.nextInt(99999999);
		
		// Fixed starting coordinates so that location is never null. They stay in use when there
		// is no provider or no last known fix.
		location = new Location("dummyprovider");
	    location.setLatitude(41.86);
	    location.setLongitude(-87.68);
	    
		// permitAll lifts the main-thread network check. prepareIndex, askGKBuddy,
		// processVoiceInstruction and the event and movie lookups open URLs synchronously on the
		// UI thread, which would otherwise throw NetworkOnMainThreadException on newer Android
		// versions.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// With enabledOnly set to true, only enabled providers are considered. A null result means
		// none is enabled.
		bestProvider = locationManager.getBestProvider(criteria, true);
		doBindService();
		prepareTTSEngine();

		// Without a provider, locationFound stays false, so speak will refuse to start recognition
		// until the activity is created again.
		if (bestProvider == null) {
			
			Toast.makeText(getApplicationContext(),
					"Please enable location service on your phone", Toast.LENGTH_LONG).show();
		} else {
			// Can be null on a device that has never had a fix. The seeded coordinates are kept in
			// that case, but locationFound is still set.
			Location lastKnown = locationManager.getLastKnownLocation(bestProvider);
			if (lastKnown != null) {
				location = lastKnown;
			}
			locationFound = true;
		}
		
	}

	@Override
	public void onDestroy() {
		// Speech stops before unbinding so the service does not keep talking after the screen is
		// gone. unbindService pairs with the bindService call made in onCreate.
		if (s != null) {
			s.stopSpeaking();
		}
		unbindService(mConnection);
		super.onDestroy();
	}

	/**
	 * Called by mTts after construction. On success it selects US English, speaks ttsString if the
	 * language is usable, and registers BaseUtteranceListener with this activity. The listener is
	 * registered even when the language is missing, but not when init itself failed.
	 */
	@Override
	public void onInit(int status) {
		
		if (status == TextToSpeech.SUCCESS) {
			int result = mTts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				// On this path ttsString is not spoken, but the utterance listener below is still
				// registered, so prompts tagged with ids can still trigger onUtteranceCompleted.
				Log.e("CluzeeBaseActivity", "Language is not available.");
			} else {
				mTts.speak(ttsString, TextToSpeech.QUEUE_FLUSH, null);
			}
			mTts.setOnUtteranceCompletedListener(new BaseUtteranceListener(
					CluzeeBaseActivity.this));
			
		} else {
			Logger.logError("CluzeeBaseActivity", "Could not initialize TextToSpeech.");
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		
		// The parameter hides the field, so this.location is needed to store the new fix. Later
		// reverse-geocoding, zip lookups and event searches read this field.
		this.location = location;

	}

	@Override
	protected void onPause() {
		
		
		if (s != null) {
			s.stopSpeaking();
		}
		super.onPause();
		// Removing updates here pairs with requestLocationUpdates in onResume, so updates stop
		// while the screen is hidden. The null check covers the case where onCreate never ran to
		// that point.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
		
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
		if (locationManager != null && bestProvider != null) {
			// Asks for updates no more often than every 20000 ms and only after a move of at least
			// 1 metre. Both guards are needed because onCreate may have found no enabled provider.
			locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
		}
	}

	/**
	 * Case-sensitive substring test against MOVIES. With MOVIES {"Coco"}, matchesName("Coco") is
	 * true and matchesName("coco") is false. An empty name matches any title, because contains("")
	 * is true.
	 */
	public boolean matchesName(String name){
		boolean match = false;
		for(int i=0;i<MOVIES.length;i++){
			if(MOVIES[i].contains(name)){
				match = true;
				break;
			}
		}
		return match;
	}
	@Override
	protected void onStart() {
		
		super.onStart();
		// Runs on each start. It registers the installation id and this activity with FlurryAgent,
		// reloads the stored voice choice and starts a new MovieIndexTask.
		String installationId = getInstallationId(CluzeeBaseActivity.this);
		
		FlurryAgent.b(true);
		FlurryAgent.a(false);
		FlurryAgent.b(installationId);
		
		FlurryAgent.a(CluzeeBaseActivity.this, "YOUR_FLURRY_API_KEY");
			
		FlurryAgent.a("Cluzee Base");
		// Mode 0 is MODE_PRIVATE. The file name and key are the same strings as NEWS_SOURCE and
		// NEWS_SOURCE_IDX.
		SharedPreferences settings = getSharedPreferences("voicechoice", 0);
		// Without a stored index, voiceOption keeps its current value, which is "default" on a
		// fresh instance.
		if(settings.contains("voicechoiceidx")){
		    int voiceIdx = settings.getInt("voicechoiceidx", 0);
		    // Index mapping: 0 gives default, 1 US female, 2 US male, 3 UK female. Any other
		    // stored value, including 4 and negative numbers, falls to UK male.
		    if(voiceIdx == 0){
		    	voiceOption = "default";
		    } else if (voiceIdx == 1){
		    	voiceOption = "usenglishfemale";
		    } else if(voiceIdx == 2) {
		    	voiceOption = "usenglishmale";
		    } else if(voiceIdx == 3) {
		    	voiceOption = "ukenglishfemale";
		    } else {
		    	voiceOption = "ukenglishmale";
		    }
		    
			}
		
		// A new task is started on each onStart, so returning to the screen runs it again.
		new MovieIndexTask(CluzeeBaseActivity.this, (CluzeeBaseActivity)CluzeeBaseActivity.this).execute();
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.a(this);
	}

	/**
	 * Restarts recognition after a spoken question finishes, so the user's answer comes back
	 * through onActivityResult. Only the ids Google, Yahoo, Bing, Map, Navigate, Open and Find do
	 * this, compared ignoring case. Prompts tagged FB, Twitter, Image, Video, News, FBPredicate or
	 * TwitterPredicate do not reopen the recognizer, so their answer waits for the next
	 * recognition the user starts.
	 */
	public void onUtteranceCompleted(String utteranceId) {

		if (utteranceId.equalsIgnoreCase("Google")
				|| utteranceId.equalsIgnoreCase("Yahoo")
				|| utteranceId.equalsIgnoreCase("Bing")
				|| utteranceId.equalsIgnoreCase("Map")
				|| utteranceId.equalsIgnoreCase("Navigate")
				|| utteranceId.equalsIgnoreCase("Open")
				|| utteranceId.equalsIgnoreCase("Find")) {	

			// Same free-form settings and prompt as speak, so a follow-up answer can be a whole
			// sentence.
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,	RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

			// Uses the current static request code, so onActivityResult accepts the answer and
			// passes it to processVoiceInstruction.
			startActivityForResult(intent,
					VOICE_RECOGNITION_REQUEST_CODE);
		
		}
	}

	/**
	 * Downloads the new-movies RSS feed and returns a title-to-id map, appending each title to
	 * movieList. The id is the part of the item link between the first '_' and the next '/'.
	 * Example: link text ".../somemovie_12345/overview" gives "12345". Any exception stops the
	 * loop and the map built so far is returned: a failure halfway gives a partial map, and an
	 * unreachable feed gives an empty one.
	 */
	public HashMap prepareIndex() {
		 DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		 // the feed comes from the network, so external entities are not resolved
		 try {
			 dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			 dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		 } catch (ParserConfigurationException e) {
			 // the parser does not offer these features
		 }
		 HashMap hm = new HashMap(); 
    	  try {
    		  
    			DocumentBuilder db = dbf.newDocumentBuilder();
    			InputStream inputStream = new URL("http://www.fandango.com/rss/newmovies.xml").openStream();
      		 
      			Document doc = db.parse(inputStream);
      			// normalize merges adjacent text nodes, so the single child read from each title
      			// and link element holds the whole text.
      			doc.getDocumentElement().normalize();
      			Element docEle = doc.getDocumentElement();
      	 
      			NodeList nl = doc.getElementsByTagName("item");
       		 
      			// The loop variable s hides the service field of the same name inside this loop.
      			for (int s = 0; s < nl.getLength(); s++) {
    	 
    				Node itemNode = nl.item(s);
      			    if (itemNode.getNodeType() == Node.ELEMENT_NODE) {
      			    	Element eElement = (Element) itemNode;
      					Element titleElement = (Element) eElement.getElementsByTagName("title").item(0);       					
      					// A missing title element, or one without text, throws here. The catch
      					// below then ends the loop.
      					String title = titleElement.getChildNodes().item(0).getNodeValue();   
      					movieList.add(title);
      					
      					// the movie id sits between the first '_' and the next '/' of the link
      					Element linkElement = (Element) eElement.getElementsByTagName("link").item(0);
      					NodeList linkList = linkElement.getChildNodes();
      					// If the link has no '_', indexOf returns -1 and index1 becomes 0, so the
      					// id would start at the beginning of the link.
      					int index1 = linkList.item(0).getNodeValue().indexOf("_") + 1;   				
      					// If no '/' follows index1, index2 is -1 and substring throws, which ends
      					// the loop through the catch.
      					int index2 = linkList.item(0).getNodeValue().indexOf("/", index1);
      					String id = linkList.item(0).getNodeValue().substring(index1, index2);  					
      					// A repeated title overwrites the earlier id in the map, while movieList
      					// keeps both copies.
      					hm.put(title, id);
      				}
      		}
      		} catch (IOException e) { 
      			e.printStackTrace();
      		} catch (SAXException e) {
    				e.printStackTrace();
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		return hm;
      	}

	// Track the cluzee service
	public CluzeeService cluzeeService;

	/**
	 * Click handler that opens the speech recognizer. It first checks that some activity handles
	 * ACTION_RECOGNIZE_SPEECH, then that a location provider was found. location itself is never
	 * null after onCreate, so locationFound decides. Results come back to onActivityResult with
	 * the current request code.
	 */
	public void speak(android.view.View v) {
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		// If no activity handles ACTION_RECOGNIZE_SPEECH, no recognizer is installed and
		// startActivityForResult would throw, so only a toast is shown.
		if (activities.size() != 0) {
			// check location state
			if (location != null && locationFound) {
				Intent intent = new Intent(
						RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
						RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
						"Cluzee is listening..");
				startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
			} else {
				// Dismissed so the progress dialog does not stay on top of the toast.
				if (waitDialog != null && waitDialog.isShowing()) {
					waitDialog.dismiss();
				}
				Toast.makeText(
						this,
						"To continue, please enable location provider under phone settings",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(
					getApplicationContext(),
					"Speech recognition not available on your phone."
							+ " Please enable it under phone settings",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Speaks pText through s1 when s1 exists, first selecting voiceOption as the voice unless it
	 * is "default". With s1 null nothing happens. The two checked exception types s1 may throw are
	 * printed and swallowed, so callers get no sign of failure.
	 */
	public void iSpeechAction(String pText) {
		try {
				if(s1 != null) {
					if (!voiceOption.equals("default")) {
						s1.a(voiceOption);
					}
					if (pText!=null) {
						s1.speak(pText);
					}
				}
		} catch (org.c.b.a_2 e) {
			e.printStackTrace();
		} catch (org.c.b.c e){
			e.printStackTrace();
		}
			
	}
    /**
     * Fetches a conversion from the rate service and returns the first line of the reply
     * unchanged. The amount goes into the path in Double's string form, so 20 becomes "20.0". It
     * returns "NA" when the URL cannot be built or the read fails, and null when the reply is
     * empty, because readLine returns null at end of stream.
     */
    public String convertCurrency(String fromCurr, String toCurr, double amount){
    	String result="NA";
    	try {
    		URL oracle = new URL("http://www.exchangerate-api.com/"+fromCurr+"/"+toCurr+"/"+amount+"?k=YOUR_API_KEY");
			java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(oracle.openStream()));
			// Only the first line is read. Any further lines in the reply are ignored.
			result = in.readLine();
    	    in.close();

    	} catch (java.net.MalformedURLException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	return result;
    }


    /**
     * Picks one action for text the parsing server did not map to a command. mpResult holds the
     * server's key=value lines and strSlots its raw reply. The first phase turns present keys into
     * 0/1 flags and copies a few values. The second is a single if-else chain whose order sets
     * priority: wind, sunrise and sunset answers, currency conversion, the weather screen,
     * location, taxi, restaurants, PersonalityResp searches and answers, a spoken personality
     * reply, and finally GKBuddyAnswerActivity with the full text.
     */
    public void askGKBuddy(
			String fullText,
			HashMap mpResult,
			String strSlots)
    {
	    	// These int locals act as booleans: 0 means the key or intent was absent, 1 means it
	    	// was seen.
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

			// null rather than "" so that showRestaurantList can tell whether a name, a category
			// or neither was given.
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

			
			// For these flags only the presence of the key counts. The value is not read.
			if(mpResult.containsKey("AskWeather")){
				askweather = 1;
			}
			if(mpResult.containsKey("BeautifulDay")){
				beautifulday = 1;
			}
			if(mpResult.containsKey("UsCity")){
				// The cast assumes string values, which holds for maps built by
				// processVoiceInstruction from split reply lines.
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
			// The single | evaluates both sides. The result is the same as with ||.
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

			// The value maps to at most one flag through this else-if chain. Fixed ids use equals,
			// while ids that carry a payload after '-' use contains and keep the payload. A
			// PersonalityResp not listed here sets no extra flag and is later spoken as it is.
			if(mpResult.containsKey("PersonalityResp")){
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
					// The payload is everything after the first '-'. Example:
					// "LocalSearchAug-pizza" gives "pizza". Without a '-', indexOf is -1, so the
					// whole trimmed value is kept.
					localsearchapplicable = personalityResp.trim().substring(personalityResp.indexOf("-")+1);
				}
				else if(personalityResp.contains("NavigationAug")){
					navigation = 1;
					navig = personalityResp.trim().substring(personalityResp.indexOf("-")+1);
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
					// Same payload rule as the local search: "WikipediaIntent-Moon" gives "Moon".
					wikipedia=1;
					wikiq = personalityResp.trim().substring(personalityResp.indexOf("-")+1);								
				}
				else if(personalityResp.contains("YoutubeIntent")){
					youtube=1;
					youtubeq = personalityResp.trim().substring(personalityResp.indexOf("-")+1);								
				}
				else if(personalityResp.contains("SpellIntent")){
					// The payload is the word to spell: "SpellIntent-cat" gives "cat".
					spellIntent = 1;
					spell = personalityResp.trim().substring(personalityResp.indexOf("-")+1);								
				}
			}

			

	// Lowercased once for the keyword checks in the three weather-detail branches.
	String lowerCommand = fullText.toLowerCase();
	// The wind, sunrise and sunset answers need the AskWeather key plus a keyword in the text.
	// They come before the generic weather screen, so "what is the wind speed" with AskWeather is
	// spoken rather than opening a screen.
	if ((askweather != 0) && (lowerCommand.contains("how windy") || lowerCommand.contains("wind speed"))){
		XPath xPath =  XPathFactory.newInstance().newXPath();
		WeatherFetcher weatherFetcher = new WeatherFetcher();
		String windSpeed = null;

		if(uscity != 0){
			// geocode the city name to coordinates
			InputSource cityAddressSource = new InputSource("https://maps.googleapis.com/maps/api/geocode/xml?address="+ urlEncode(uscitychosen)+"&sensor=true");
			try {
				// text() of the first match. With no result the string is empty, parseDouble
				// throws and the empty catch drops the answer, leaving waitDialog for
				// processVoiceInstruction to dismiss.
				String lattitudeString = (String) xPath.evaluate("//GeocodeResponse/result/geometry/location/lat/text()", cityAddressSource, XPathConstants.STRING);
				String longitudeString = (String) xPath.evaluate("//GeocodeResponse/result/geometry/location/lng/text()", cityAddressSource , XPathConstants.STRING);
				
				windSpeed = weatherFetcher.fetchWindSpeedByLatLon(Double.parseDouble(lattitudeString), Double.parseDouble(longitudeString));
				
				if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); }
				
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
			// Without a named city, the current location is turned into a zip code, which falls
			// back to a fixed value when the geocoder fails.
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
		// Kept when the fetch returns null, so the user hears and sees "Not available".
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
					// Example: hour 6, minute 42 and "AM" give "At 6:42 AM".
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
		// The sunset branch follows the sunrise branch step for step, with the sunset fetch
		// methods and the same "Not available" default.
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
		int fromIndex = strSlots.indexOf("#FROM-");
		int fromEndIndex = fromIndex + 6;
		String from = strSlots.substring(fromEndIndex, fromEndIndex+3); 
		
		int toIndex = strSlots.indexOf("#TO-"); 
		int toEndIndex = toIndex + 4;
		String to = strSlots.substring(toEndIndex, toEndIndex+3); 
		
		int unitIndex = strSlots.indexOf("#UNIT-");
		String value = strSlots.substring(unitIndex+6);
		
		// A non-numeric tail throws NumberFormatException, which nothing in this method catches.
		double fromValue = Double.parseDouble(value);
		String toValue = convertCurrency(from, to, fromValue);
		
		// Example: "20.0 USD = <reply> EUR". The result is only shown as a toast; it is not
		// spoken.
		String toastvalue = fromValue + " " + from + " = " + toValue + " " + to;
		
		if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
		Toast.makeText(getApplicationContext(), toastvalue, Toast.LENGTH_SHORT).show();
	}
	else if((askweather != 0) | (beautifulday != 0) | (notbeautifulday !=0) | (shouldwear != 0) | (shouldacheatersprinklers !=0) | (canshouldiwear != 0) | (canshouldiride != 0) | (canigoswimming != 0)){ 
	//Weather
		Intent myItem = new Intent(CluzeeBaseActivity.this,  WeatherUpdatedActivity.class);
		myItem.putExtra("command", fullText);

		// The US city name is passed in lowercase.
		if(uscity != 0 &&  uscitychosen!= null){	
			myItem.putExtra("city", uscitychosen.toLowerCase());
		}
		if(worldcities != 0 && worldcitychosen != null){
			// A world city replaces the whole intent, so a US city extra set just above is
			// dropped. The day and question extras below are then added to the new intent.
			myItem = new Intent(CluzeeBaseActivity.this,  WorldWeatherViewActivity.class);
			myItem.putExtra("city", worldcitychosen.toLowerCase());
			myItem.putExtra("command", fullText);
		}
		if(daygiven != 0 && dayinstance != null){
			myItem.putExtra("day", dayinstance.toLowerCase());
		}

		// Only the first question flag in this order is passed, so beautifulday wins over
		// shouldwear when both are present.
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
		myItem.putExtra("fromhome", true); 
		startActivity(myItem);
	}
	else if(de_is_hungry != 0){
		// Name and category may both be null, which makes showRestaurantList open the general
		// restaurant list.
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
		// Fixed names go in as the first argument, which showRestaurantList sends as the search
		// category.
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

		// The category strings in these branches are fixed search terms, handed to the search list
		// activity with fromhome set.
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
		// Only a toast. Nothing is spoken, and waitDialog is left to processVoiceInstruction to
		// dismiss.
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
		// navig is appended without encoding. Uri.parse accepts spaces, so the navigation app
		// receives the raw text.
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

		// With a place named, the question goes to GKBuddyAnswerActivity. Without one, the device
		// clock answers in a toast.
		if(worldcities != 0 | uscity != 0 | locationgiven != 0){
			Intent intent = new Intent(CluzeeBaseActivity.this, GKBuddyAnswerActivity.class);
			intent.putExtra("question", fullText); 
			startActivity(intent);
		}
		else{
			Calendar c = Calendar.getInstance();
			// MEDIUM date with SHORT time in the default locale. The time and date intents
			// therefore show the same kind of combined string.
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
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the minus one.
			int dayNumber = c.get(Calendar.DAY_OF_WEEK);
			if (waitDialog != null && waitDialog.isShowing()) { waitDialog.dismiss(); } 
			Toast.makeText(getApplicationContext(), strDays[dayNumber-1], Toast.LENGTH_LONG).show();
		}
	}
	else if(wikipedia != 0){		
		// The query is appended raw. Uri.parse keeps the spaces and leaves encoding to the
		// browser.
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
			if( letters[j] == 'a'){
				speakWor = speakWor + "ay" +". ";
			}
			else
				speakWor = speakWor + letters[j] +". ";
		}
		if(s !=null){
			// Any non-empty string passes, because isNotEmpty alone decides. An empty spell
			// payload takes the else branch.
			if(org.apache.commons.lang3.StringUtils.isNotBlank(speakWor) | org.apache.commons.lang3.StringUtils.isNotEmpty(speakWor) ){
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
			
			// Last resort: the lowercased full text goes to GKBuddyAnswerActivity as the question.
			Intent intent = new Intent(CluzeeBaseActivity.this, GKBuddyAnswerActivity.class);
			intent.putExtra("question", fullText); 
			startActivity(intent);
	}
}

	org.c.a_2 helper;
	/**
	 * Opens an e-mail draft. With detail "ToPredicate" and a non-blank location it scans the
	 * contacts sorted by name: each contact whose name contains the spoken text becomes a
	 * candidate with its first e-mail address, and the contact with the highest d.a value is
	 * remembered. With no candidates, that contact is used if it has an address. With one
	 * candidate, it is used. With several, a chooser replaces the draft. Subject and body come
	 * from notes and status.
	 */
	public void emailCommand(Record curRecord){
		emailRecipients = new ArrayList<ParsedCommand>();
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		String[] email_recipients = {"recipient@email.com"};
		if(curRecord.getDetail()!=null && curRecord.getDetail().equalsIgnoreCase("ToPredicate")){
			if(curRecord.getLocation()!=null && org.apache.commons.lang3.StringUtils.isNotBlank(curRecord.getLocation()) && org.apache.commons.lang3.StringUtils.isNotEmpty(curRecord.getLocation())){
				a.a.a.a.a.b.d sMatcher = new a.a.a.a.a.b.d();
				ArrayList<String> aList = new ArrayList<String>();
				// Column 0 is _ID and column 1 is DISPLAY_NAME. That is why the loop reads
				// getString(1) for the name and getInt(0) for the id.
				String[] projection = { 
						ContactsContract.Contacts._ID,
						ContactsContract.Contacts.DISPLAY_NAME };
				// Sorted by DISPLAY_NAME. The fallback query below uses the same sort, so
				// soundexMatchIdx points at the same contact as long as the contacts do not change
				// between the two queries.
				Cursor cur = getContentResolver().query(
						ContactsContract.Contacts.CONTENT_URI, 
						projection, //Which columns to return
						null,       //Which rows to return (all rows)
						null,       //Selection arguments (none)
						// Put the results in ascending order by name
						ContactsContract.Contacts.DISPLAY_NAME);
				
				String result = null;
				// A name must give a value above 0.0 to be remembered. If none does, result stays
				// null and the fallback is skipped.
				float fResult = 0.0f;
				int cnt = 0;
				if (cur != null) {
		            
		            cur.moveToFirst();
		            while (!cur.isAfterLast()) {
		                String name = cur.getString(1);
		                try{
		                	// remember the contact whose name sounds most like the spoken one
							if(sMatcher.a(name,curRecord.getLocation().toLowerCase())>fResult){
								// d.a is called again with the same arguments to store the new
								// maximum.
								fResult = sMatcher.a(name,curRecord.getLocation().toLowerCase());
								result = name;
								
								// cnt equals the cursor's current position, because it starts at 0
								// after moveToFirst and grows by one with each moveToNext.
								this.soundexMatchIdx=cnt;
							}
						}catch(Exception e){
							e.printStackTrace();
						}
		                // Case-insensitive containment: "ann" matches both "Ann Lee" and "Joanna".
		                if(name!=null && curRecord.getLocation()!=null && org.apache.commons.lang3.StringUtils.isNotBlank(name) && org.apache.commons.lang3.StringUtils.isNotEmpty(name) && 
		                		name.toLowerCase().contains(curRecord.getLocation().toLowerCase())){
		                	ParsedCommand pCommand = new ParsedCommand();
		                	aList.add(name.toLowerCase());
		                	
		                	pCommand.setPredicate(name.toLowerCase());
		                	// The cursor is already at row cnt, so this keeps its position and
		                	// confirms that the row is valid.
		                	if (cur.moveToPosition(cnt)) {
		                        // Column 0 is the contact _ID. The query below selects that
		                        // contact's Email rows, and because Phone.NUMBER and Email.ADDRESS
		                        // name the same generic data1 column, column 0 holds the e-mail
		                        // address.
		                        int nameColumnIdx = cur.getInt(0);
		                        // look up the e-mail address of this contact
		                        Cursor people = getContentResolver().query( ContactsContract.CommonDataKinds.Email.CONTENT_URI,
		                                     new String[]{ ContactsContract.CommonDataKinds.Phone.NUMBER },
		                                     ContactsContract.CommonDataKinds.Email.CONTACT_ID
		                                     + " = " + nameColumnIdx,
		                                     null,
		                                     null);

		                         // Only the first address is used. A contact without one stays in
		                         // the list with a null target.
		                         if (people != null && people.moveToFirst()) {

		                                      email_recipients[0]=people.getString(0);
		                                      pCommand.setTarget(email_recipients[0]);

		                        }
		                	}
		                	// Added whether or not an address was found, so the candidate count
		                	// reflects name matches, not addresses.
		                	emailRecipients.add(pCommand);
		                }
		                cur.moveToNext();
		                cnt++;
		            }
		        }
		        if (cur != null) {
		        	cur.close();
		        }
		        
        		// at this point get contact's Email address
        		if(emailRecipients.size()==0){
        			// try to get address of the contact with soundex found name above
        			if(result!=null){
        				// Fallback when no name contains the spoken text: the contact with the
        				// highest d.a value found above.
        				ParsedCommand pCommand = new ParsedCommand();
	                	pCommand.setPredicate(result.toLowerCase());
	                			Cursor res = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, 
	                                      null,
	                                      null,
	                                      ContactsContract.Contacts.DISPLAY_NAME);
	                		// Moves to the remembered position in a fresh, identically sorted
	                		// cursor to recover that contact's _ID.
	                		if (res != null && res.moveToPosition(this.soundexMatchIdx)) {
	                        int nameColumnIdx = res.getInt(0);
	                        Cursor people = getContentResolver().query( ContactsContract.CommonDataKinds.Email.CONTENT_URI,
	                                     new String[]{ ContactsContract.CommonDataKinds.Phone.NUMBER },
	                                     ContactsContract.CommonDataKinds.Email.CONTACT_ID
	                                     + " = " + nameColumnIdx,
	                                     null,
	                                     null);

	                         // The candidate is added only when an e-mail row exists for that
	                         // contact.
	                         if (people.moveToFirst()) {
	                		 			email_recipients[0]=people.getString(0);
	                		 			pCommand.setTarget(email_recipients[0]);
	                		 			emailRecipients.add(pCommand);
	                                 }
	                	}
	                		// cleanup
	                		if (res != null) {
	                			res.close();
	                		}
	                		if(emailRecipients.size()!=0){
	                			email_recipients[0] = emailRecipients.get(0).getTarget();
	                			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email_recipients);
	                			shouldSkip=false;
	                		}
	                		else{
	                			// The fallback contact has no address, so the draft is suppressed
	                			// and the user hears why.
	                			shouldSkip = true;
	                			if (cluzeeService != null) {
	                				cluzeeService.speakWithVoice("I could not find email for that contact", voiceOption);
	                			}
	                		}
        			}
        		}
        		else if(emailRecipients.size()==1){
        			// One candidate: its target goes into EXTRA_EMAIL. It is null when that
        			// contact had no address.
        			shouldSkip=false;
        			email_recipients[0]=emailRecipients.get(0).getTarget();
        			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email_recipients);
        		}
        		else if(emailRecipients.size()>1){
        			// Several candidates: the draft is suppressed and RecipientChooserTask is
        			// posted to the UI thread with this record.
        			shouldSkip = true;
        			if(waitDialog.isShowing()){
        				waitDialog.dismiss();
        			}
					if(emailRecipients.size()>1){
						// let the user pick one of the matching contacts
						runOnUiThread(new RecipientChooserTask(this,curRecord));
					}
        		}					
			}
		}
		// Also reached when detail is not "ToPredicate". That opens a draft without EXTRA_EMAIL.
		if(!shouldSkip){
			// The record's fields come in pairs. code names the slot held in notes (here the
			// subject), and date names the slot held in status (the message body).
			if(curRecord.getCode()!=null && curRecord.getCode().equalsIgnoreCase("SubjectPredicate")){
				if(curRecord.getNotes()!=null){
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, curRecord.getNotes());
				}
			}
			// message
			if(curRecord.getDate()!=null && curRecord.getDate().equalsIgnoreCase("MessagePredicate")){
				if(curRecord.getStatus()!=null){
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, curRecord.getStatus());
				}
			}
			
			// Spoken only through cluzeeService. Without it the draft opens silently.
			if (cluzeeService != null) {
				cluzeeService.speakWithVoice("Here is your email draft. Please review and hit send", voiceOption);
			} 
			if(waitDialog!=null && waitDialog.isShowing()){
				waitDialog.dismiss();
			}
			startActivity(emailIntent);
		}
	}
    
	/**
	 * The record is not read. Only a toast is shown.
	 */
	public void callCommand(Record curRecord){
		Toast.makeText(getApplicationContext(), "Call function is temporarily disabled", Toast.LENGTH_LONG).show();
    }
    /**
     * Detail "Category" opens the restaurant search list for the category in location, with
     * hidecontrols "false". Any other detail opens the restaurant search screen preset to
     * "Nearby". The wait dialog is dismissed before the spoken confirmation.
     */
    public void findRestaurant(Record curRecord){
    	if(curRecord.getDetail()!=null && curRecord.getDetail().equalsIgnoreCase("Category")){
    		final Intent i = new Intent(new Intent(
        			this,YelpRestaurantSearchListActivity.class));
        	i.putExtra("category", curRecord.getLocation()); 
        	i.putExtra("hidecontrols", "false");
        	if(waitDialog!=null && waitDialog.isShowing()){
    			waitDialog.dismiss();
    		}
        	if (cluzeeService != null) {
    			cluzeeService.speakWithVoice("Looking for "+curRecord.getLocation()+" restaurants near here", voiceOption);
    		} 
        	startActivity(i);
    	}
    	else{
    		final Intent i = new Intent(this,
    				RestaurantSearchActivity.class);
    		i.putExtra("default", "Nearby");
    		if(waitDialog!=null && waitDialog.isShowing()){
    			waitDialog.dismiss();
    		}
    		if (cluzeeService != null) {
    			cluzeeService.speakWithVoice("Looking for restaurants near here", voiceOption);
    		} 
    		startActivity(i);
    	}
    }
    
    /**
     * Calls the work number from the first profile row. ProfileDatabase is reopened first and
     * closed at the end. ACTION_CALL dials at once rather than showing the dialer, so it needs the
     * app to hold the call permission. The failure messages are spoken only when cluzeeService
     * reports that voice is enabled.
     */
    public void callWorkCommand(Record curRecord){
		// the work number comes from the personal profile
		ProfileDatabase mDbHelper = new ProfileDatabase(this);
		// Reopened before the query. The matching close is the last statement of the method.
		mDbHelper.reopen();
		
    			Cursor profile = mDbHelper.getAllProfiles();
    			// Only the first row is used. With no rows, the outer else speaks the failure.
    			if(profile.moveToFirst()){
    		    if(profile!=null)
    		    if(profile.getString(profile.getColumnIndex("work_ph"))!=null && 
    		    		org.apache.commons.lang3.StringUtils.isNotBlank(profile.getString(profile.getColumnIndex("work_ph")))){
				if (cluzeeService != null) {
        			cluzeeService.speakWithVoice("Calling Work Number", voiceOption);
        		}
        		// This string is the value of Intent.ACTION_CALL.
        		Intent intent = new Intent("android.intent.action.CALL");
        		intent.setData(Uri.parse("tel:" + profile.getString(profile.getColumnIndex("work_ph"))));
        	   	if(waitDialog!=null && waitDialog.isShowing()){
        			waitDialog.dismiss();
        		}
        	   	startActivity(intent);
    		
    		}
    		else{
    			if(waitDialog!=null && waitDialog.isShowing()){
	    			waitDialog.dismiss();
	    		}
    			// The missing-number message needs isVoiceEnabled, while the "Calling Work Number"
    			// confirmation above only needs a service.
    			if (cluzeeService != null && cluzeeService.isVoiceEnabled()) {
    				cluzeeService.speakWithVoice("Cannot find work phone in your personal profile. Please click menu and update personal profile", voiceOption);
    			}
    		}
    	}
    	else{
    		if (cluzeeService != null && cluzeeService.isVoiceEnabled()) {
    			cluzeeService.speakWithVoice("Cannot find work phone in your personal profile. Please click menu and update personal profile", voiceOption);
    		}
    	}
		mDbHelper.close();
    }
    /**
     * Same flow as callWorkCommand, using the "home_ph" column and home wording. Its
     * missing-number path does not touch waitDialog.
     */
    public void callHomeCommand(Record curRecord){
		// the home number comes from the personal profile
		ProfileDatabase mDbHelper = new ProfileDatabase(this);
		mDbHelper.reopen();
		
    			Cursor profile = mDbHelper.getAllProfiles();
    			if(profile.moveToFirst()){
    		    if(profile!=null)
    		    if(profile.getString(profile.getColumnIndex("home_ph"))!=null && 
    		    		org.apache.commons.lang3.StringUtils.isNotBlank(profile.getString(profile.getColumnIndex("home_ph")))){
				if (cluzeeService != null) {
        			cluzeeService.speakWithVoice("Calling Home", voiceOption);
        		}
        		Intent intent = new Intent("android.intent.action.CALL");
        		intent.setData(Uri.parse("tel:" + profile.getString(profile.getColumnIndex("home_ph"))));
        	   	if(waitDialog!=null && waitDialog.isShowing()){
        			waitDialog.dismiss();
        		}
        	   	startActivity(intent);
    		
    		}
    		else{
    			if (cluzeeService != null && cluzeeService.isVoiceEnabled()) {
    				// update user
    				cluzeeService.speakWithVoice("Cannot find home phone in your personal profile. Please click menu and update personal profile", voiceOption);
    			}
    		}
    	}
    	else{
    		if (cluzeeService != null && cluzeeService.isVoiceEnabled()) {
    			cluzeeService.speakWithVoice("Cannot find home phone in your personal profile. Please click menu and update personal profile", voiceOption);
    		}
    	}
		mDbHelper.close();
    }
    /**
     * Opens a browser search when both detail and location are non-blank. The lowercased location
     * is appended without encoding, followed by fixed parameters. Otherwise it asks for the search
     * term and sets lookingForPredicateBing. On the mTts path the id "Bing" restarts recognition
     * when the question ends.
     */
    public void bingCommand(Record curRecord){
    	if(curRecord.getDetail()!=null && org.apache.commons.lang3.StringUtils.isNotBlank(curRecord.getDetail()) && org.apache.commons.lang3.StringUtils.isNotEmpty(curRecord.getDetail()) &&
    			curRecord.getLocation()!=null && org.apache.commons.lang3.StringUtils.isNotBlank(curRecord.getLocation()) && org.apache.commons.lang3.StringUtils.isNotEmpty(curRecord.getLocation())){	
	   	    String strUrl = "http://m.bing.com/search/search.aspx?Q=";
		    	if(curRecord.getDetail()!=null){
	    		strUrl = strUrl +curRecord.getLocation().toLowerCase();
	    	}
			// Fixed trailing parameters of the search page. They do not depend on the command.
			strUrl = strUrl + "&d=&dl=&pq=bill+gates&a=results&MID=1";
	    	if(cluzeeService!=null){
		    	cluzeeService.speakWithVoice("Searching for "+curRecord.getLocation().toLowerCase(), voiceOption);
	    	}
	    	 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
	    	 if(waitDialog!=null && waitDialog.isShowing()){
	    			waitDialog.dismiss();
	    		}
	    	 startActivity(intent);
    	}
    	else{
    		// ask for the search term first
    		lookingForPredicateBing=true;
    		 if(!voiceOption.equals("default")){
			    	 // Set only on the iSpeechAction path. The mTts path carries the same id in
			    	 // its parameter map instead.
			    	 utterance = "Bing";
		    		 iSpeechAction("What do you want me to search?");
		    	 }
		    	else{
				    	HashMap<String, String> myHashAlarm = new HashMap<String, String>();
						myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
							"Bing");
					mTts.speak("What do you want me to search?", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
		    	}
    	}
    }
    
    /**
     * Queries the parsing server with a constant request path that does not depend on curRecord,
     * and concatenates all reply lines. A blank reply means the command was not understood: the
     * user is told by voice and toast, and seven of the predicate flags are cleared. Otherwise the
     * reply is parsed as XML and a line is printed for each recognised tag.
     */
    public void cannotRecognizeCommand(Record curRecord){
    	String result="";
    	try {
    		URL oracle = new URL("http://nlp-server.example:8080/examples/cluzeebrainv1/how%20is%20the%20weather%20today%20in%20Chicago");
    	    URLConnection yc = oracle.openConnection();
    	    BufferedReader in = new BufferedReader(
    	                            new InputStreamReader(
    	                            yc.getInputStream()));
    	    String inputLine;

    	    while ((inputLine = in.readLine()) != null){ 
    	    	result = result + inputLine;
    	    }
    	    in.close();

    	} catch (MalformedURLException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	if(!(org.apache.commons.lang3.StringUtils.isNotBlank(result)&& org.apache.commons.lang3.StringUtils.isNotEmpty(result))){
	    	if(!voiceOption.equals("default")){
	    		iSpeechAction("Sorry, I did not understand the command. Please try again.");
	    	}
			else{
		    	// Queue mode 0 is the value of TextToSpeech.QUEUE_FLUSH.
		    	mTts.speak("Sorry, I did not understand the command. Please try again.",0, null);
			}
	    	Toast.makeText(getApplicationContext(), "Sorry, could not recognize the command. Please try again", Toast.LENGTH_SHORT).show();
	    	 lookingForPredicateGoogle = false;
	         lookingForPredicateYahoo = false;
	         lookingForPredicateBing = false;
	         lookingForPredicateMap = false;
	         lookingForPredicateNavigation = false; 
	         lookingForPredicateOpen = false;
	         lookingForPredicateLocalSearch = false;
	         if(curRecord.getDetail()!=null && curRecord.getDetail().equalsIgnoreCase("Command")){
	        	 curRecord.getLocation();
	         }
    	}
    	else{
    		// parse the XML reply of the brain service
    		try {
    			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    			dbf.setIgnoringElementContentWhitespace(true);
    			try {
    				// Rejects documents that contain a DOCTYPE. A parser without this feature
    				// throws ParserConfigurationException, which is ignored, and parsing goes
    				// ahead without the setting.
    				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    			} catch (ParserConfigurationException e) {
    				// parser does not know this feature
    			}
    			dbf.setExpandEntityReferences(false);
    			DocumentBuilder db = dbf.newDocumentBuilder();
    			// Encoded with the platform default charset before parsing.
    			byte[] byteArray = result.getBytes();
    			 Document doc = db.parse(new ByteArrayInputStream(byteArray));
    			 doc.getDocumentElement().normalize();
    			// "*" returns all elements in document order, the root included.
    			NodeList childrenList = doc.getElementsByTagName("*");

    			for(int j=0;j<childrenList.getLength();j++){
    				Element child = (Element)childrenList.item(j);
    				// look for AskWeather XML node
    				if (child.getTagName().equals("AskWeather")) {
    					System.out.println("Local Weather Intent");
    				} else if (child.getTagName().equals("Weather")) {
    					
    					System.out.println("Weather Domain");
    					
    					
    				}else if (child.getTagName().equals("Location")) {
    					
    					System.out.println("Location predicate found");
    					
    					
    				}else if (child.getTagName().equals("Dayinstance")) {
    					
    					System.out.println("Dayinstance predicate found");
    					
    					
    				}
    			}

    		} catch (Exception e) {
    			e.printStackTrace();
    		} 

    	}
    }
    /**
     * Opens the events page near the current location. When code is set, notes picks a category
     * code: AllEvents 9999, Music 1605, Arts/Art/Theater 1606, Family 1607, Sports 1608, Popular
     * 0. location picks the days parameter: Today 1, Tomorrow 2, This weekend 123, Next weekend
     * 124, anything else 0. Each branch first loads a locator page for the coordinates to find a
     * region id, then opens the events page for that region.
     */
    public void eventsCommand(Record curRecord){
    	// Kept when code is null or notes matches none of the names.
    	String category="9999";
    	
    	// ticketmaster category codes
    	
    	if(curRecord.getCode()!=null){
    		// Compared ignoring case, so "music" and "MUSIC" both give 1605.
    		if(curRecord.getNotes().equalsIgnoreCase("AllEvents")){
    			category="9999";
    		}else if(curRecord.getNotes().equalsIgnoreCase("Music")){
	    		category = "1605";
	    	}else if(curRecord.getNotes().equalsIgnoreCase("Arts") 
	    	|| curRecord.getNotes().equalsIgnoreCase("Art") 
	    	|| curRecord.getNotes().equalsIgnoreCase("Theater") ){
	    		
	    		category = "1606";
	    	}else if(curRecord.getNotes().equalsIgnoreCase("Family")){
	    		
	    		category = "1607";
	    	}else if(curRecord.getNotes().equalsIgnoreCase("Sports")){
	    		
	    		category = "1608";
	    	}else if(curRecord.getNotes().equalsIgnoreCase("Popular")){
	    		
	    		category = "0";
	    	}
    	}
    	if(curRecord.getDetail()!=null && curRecord.getLocation().equalsIgnoreCase("Today")){
    		try {
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				// The URL begins with a scheme, so it contains ':' and the file: prefix is not
				// added.
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				// These calls register extra tag types globally for the parser. PHP_SHORT is
				// removed again after PHPTagTypes.register, so short "<?" sequences are not parsed
				// as PHP.
				net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.PHP_SHORT.deregister();
				net.htmlparser.jericho.MasonTagTypes.register();
				// Fetches and parses the page synchronously on the calling thread.
				net.htmlparser.jericho.Source  localFetcher = new net.htmlparser.jericho.Source(new URL(strURL));
				 localFetcher.fullSequentialParse();
				
				String region="0";
				// Example: text containing "region=27&x" gives region "27". If "region=" is
				// present but no '&' follows, idx2 is -1, substring throws and the catch leaves no
				// page opened. Without "region=", region stays "0".
				String content = localFetcher.getTextExtractor().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 // The five branches differ only in the days value.
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=1&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				// A fetch or parse failure is printed, no page opens and the user gets no message.
				e.printStackTrace();
			}
    		
    	}
    	else if(curRecord.getDetail()!=null && curRecord.getLocation().equalsIgnoreCase("Tomorrow")){
    		try {
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.PHP_SHORT.deregister();
				net.htmlparser.jericho.MasonTagTypes.register();
				net.htmlparser.jericho.Source  localFetcher = new net.htmlparser.jericho.Source(new URL(strURL));
				 localFetcher.fullSequentialParse();
				
				String region="0";
				String content = localFetcher.getTextExtractor().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 // Same steps as the Today branch, with days=2.
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=2&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    	else if(curRecord.getDetail()!=null && curRecord.getLocation().equalsIgnoreCase("This weekend")){
    		try {
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.PHP_SHORT.deregister();
				net.htmlparser.jericho.MasonTagTypes.register();
				net.htmlparser.jericho.Source  localFetcher = new net.htmlparser.jericho.Source(new URL(strURL));
				 localFetcher.fullSequentialParse();
				
				String region="0";
				String content = localFetcher.getTextExtractor().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=123&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    	else if(curRecord.getDetail()!=null && curRecord.getLocation().equalsIgnoreCase("Next weekend")){
    		try {
    			
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				
				net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.PHP_SHORT.deregister();
				net.htmlparser.jericho.MasonTagTypes.register();
				net.htmlparser.jericho.Source  localFetcher = new net.htmlparser.jericho.Source(new URL(strURL));
				 localFetcher.fullSequentialParse();
				
				String region="0";
				String content = localFetcher.getTextExtractor().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=124&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}else{
    		try {
    			
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				
				net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.register();
				net.htmlparser.jericho.PHPTagTypes.PHP_SHORT.deregister();
				net.htmlparser.jericho.MasonTagTypes.register();
				net.htmlparser.jericho.Source  localFetcher = new net.htmlparser.jericho.Source(new URL(strURL));
				 localFetcher.fullSequentialParse();
				
				String region="0";
				String content = localFetcher.getTextExtractor().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 // The fallback branch uses days=0 for any other location text.
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=0&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    }
    /**
     * Shows a fixed toast. The status text is not posted anywhere.
     */
    public void facebookUpdate(String status){
    	Toast.makeText(getApplicationContext(), "Sorry, Facebook update service is not available right now..", Toast.LENGTH_SHORT).show();
    }public String getAddrFromLatLong(double latitude, double longitude) {
    	Geocoder geoCoder = new Geocoder(this);
    	      String add = "";
    	      try {
    	    
	    	      List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);

		          if (addresses != null && !addresses.isEmpty()) {
		        	  Address address = addresses.get(0);
		        	  StringBuilder fullAdd = new StringBuilder();
		        	  // The bound is inclusive because getMaxAddressLineIndex returns the largest
		        	  // valid index, not a count.
		        	  for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
		                fullAdd.append(address.getAddressLine(i)).append(",");
		        	  }
		        	  add = fullAdd.toString();
		          }
    	      } catch (IOException e) {}

    	    return add;
    	    }


	
	/**
	 * Takes the text after the first space and stops two characters before the first '$'. Example:
	 * "movie star wars $" gives "star wars", since the space before '$' is excluded. Without a '$'
	 * the end index is -2 and substring throws StringIndexOutOfBoundsException. The result is
	 * lowercased.
	 */
	public String getMovieName(String textString) {
		String mName = "";

		mName = textString.substring(textString.indexOf(" ") + 1, textString.indexOf("$") - 1);
		Log.i("CluzeeBaseActivity", "mName before lowercase is: " + mName);
		mName = mName.toLowerCase();
		Log.i("CluzeeBaseActivity", "mName after lowercase is: " + mName);
		return mName;

	}
	
	/**
	 * Geocodes a place name and returns the first result's postal code. A fixed zip is returned
	 * when nothing is found or the lookup throws, while a first result without a postal code
	 * returns null.
	 */
	public String getZipFromAddr(String addr)
	{
		String zip = "60606";
        System.out.println("City is: " + addr);
        Geocoder gc = new Geocoder(this);
        try {
            List<Address> list = gc.getFromLocationName(addr, 1);
            if ((list != null) && (!list.isEmpty())) 
            {
            	Address address = list.get(0);
            	zip = address.getPostalCode();
            	return zip;
            }
            else
            {
            	return zip;
            }
        }
        catch (IOException e)
        {
           return zip;
        }
	}
	
	/**
	 * Same rule for coordinates: the fixed zip when there is no result or an IOException, and null
	 * when the first address has no postal code.
	 */
	public String getZipFromLatLong(double latitude, double longitude)
	{
		String zip = "60606";
        Geocoder gc = new Geocoder(this);
        try {
            List<Address> list = gc.getFromLocation(latitude, longitude,1);
            if ((list != null) && (!list.isEmpty())) 
            {
            	Address address = list.get(0);
            	zip = address.getPostalCode();
            }
            else
            {
            	zip = "60606";
            }
        }
        catch (IOException e)
        {
        	System.out.println("Exception - " + e.getMessage());
           zip = "60606";
        }
        return zip;
	}
	
	/**
	 * Sends the lowercased location to the platform web search when both detail and location are
	 * non-blank. Otherwise it asks what to search and sets lookingForPredicateGoogle. On the mTts
	 * path the id "Google" makes onUtteranceCompleted restart recognition.
	 */
	public void googleCommand(Record command) {
		
		if (command.getDetail() != null && 
				command.getDetail() != null && (StringUtils.isNotBlank(command.getDetail())) && (StringUtils.isNotEmpty(command.getDetail())) &&
				command.getLocation() != null && 
				command.getLocation() != null && (StringUtils.isNotBlank(command.getLocation())) && (StringUtils.isNotEmpty(command.getLocation()) )) {
			Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
			
			String searchQuery = "";
			
			searchQuery = command.getLocation().toLowerCase();

			if (s != null) {
				s.speakWithVoice("Searching for "+searchQuery, voiceOption);	
			}
			
			// ACTION_WEB_SEARCH takes the query in SearchManager.QUERY, so no URL encoding is
			// needed.
			intent.putExtra(SearchManager.QUERY, searchQuery);

			if(waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			
			startActivity(intent);
		} else {
			lookingForPredicateGoogle = true;
			if (!voiceOption.equals("default")) {
				utterance = "Google";
				iSpeechAction("What do you want me to search?");
			} else {
				HashMap<String, String> options = new HashMap<String, String>();
				options.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Google");
				mTts.speak("What do you want me to search?", TextToSpeech.QUEUE_FLUSH, options);
			}			
		}

	}
	
	
	/**
	 * Opens an image search in the browser for the lowercased location. Without a term it asks and
	 * sets lookingForPredicateImage. "Image" is not one of the ids onUtteranceCompleted reacts to,
	 * so the answer comes from whichever recognition the user starts next.
	 */
	public void imageSearchCommand(Record command) {
		if (command.getDetail() != null && 
				command.getDetail() != null && (StringUtils.isNotBlank(command.getDetail())) && (StringUtils.isNotEmpty(command.getDetail())) &&
				command.getLocation() != null && 
				command.getLocation() != null && (StringUtils.isNotBlank(command.getLocation())) && (StringUtils.isNotEmpty(command.getLocation()))) {
			String mQuery = "";
			
			if (command.getDetail()!= null) {
				mQuery = command.getLocation().toLowerCase();
			} 
				
			// The query is appended unencoded. tbm=isch selects the image results view.
			String url = "http://google.com/search?q="+ mQuery+ "&tbm=isch";
			
			if (s != null) {
				s.speakWithVoice("Searching images for "+mQuery, voiceOption);	
			}
			
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

			if(waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			
			startActivity(intent);
		} else {
			lookingForPredicateImage = true;
			if (!voiceOption.equals("default")) {
				utterance = "Image";
				iSpeechAction("What do you want me to search?");
			} else {
				HashMap<String, String> options = new HashMap<String, String>();
				options.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Image");
				mTts.speak("What do you want me to search?", TextToSpeech.QUEUE_FLUSH, options);
			}			
		}
	}
	
	
	/**
	 * Finds a movie matching predicate and opens its ticket page. Titles in MOVIES are tried in
	 * three stages: the whole predicate inside a title, then any single word, then the highest d.a
	 * value. The id comes from movieMap when it has the title, otherwise from scraping the search
	 * page. With id 0, each title that contains the predicate case-sensitively is searched again.
	 * Despite the method name, only movie titles are searched.
	 */
	public void localBusinessSearchForPredicate(String predicate) {

		String movie = null;
		int movieId=0;
		String mappedMovie = "";
		
		if (predicate != null && (StringUtils.isNotEmpty(predicate)) && (StringUtils.isNotBlank(predicate))) {
			// There is no break, so when several titles contain the predicate, the last one in
			// array order wins.
			for (int i = 0; i < MOVIES.length; i++) {
				if (MOVIES[i].toLowerCase().contains(
						predicate.toLowerCase())) {
					movie = MOVIES[i];
					mappedMovie = (String)movieMap.get(MOVIES[i]);
				}
			}
			if (movie == null && predicate != null) {
				// Tokens are compared as spoken against lowercased titles, so a token containing
				// capitals does not match.
				StringTokenizer st = new StringTokenizer(predicate);
				while (st.hasMoreTokens()) {
					String currentToken = st.nextToken();
					for (int i = 0; i < MOVIES.length; i++) {
						if ((MOVIES[i].toLowerCase())
								.contains(currentToken)) {
							movie = MOVIES[i];
							mappedMovie = (String)movieMap.get(MOVIES[i]);
							// break leaves only the inner loop. A later word with a hit replaces
							// the earlier choice, so the last matching word decides.
							break;
						}
					}
				}
			}
			
			// Everything below runs inside this try. Any exception, network errors included, is
			// printed and the user gets no further message.
			try{
				// neither the whole predicate nor any of its words matched: take the most similar title
				if (movie == null) {
					
					// Spoken only when neither earlier stage found a title.
					if (s != null) {
						s.speakWithVoice("I could not find the exact match...Expanding the search.", voiceOption);	
					}

					d sM = new d();
					float max = 0.0f;
					
					// A title must exceed the running maximum, so on a tie the earlier title is
					// kept.
					for (int i = 0; i < MOVIES.length; i++) {
						if (sM.a(predicate, MOVIES[i])>max) {
							max = sM.a(predicate, MOVIES[i]);
							movie = MOVIES[i];
							mappedMovie = (String)movieMap.get(MOVIES[i]);
						}
					}
				}
				
				if (s != null) {
					s.speakWithVoice("Ok. Let me check", voiceOption);	
				}
									
				// Example: "Star Wars: The Last Jedi" gives query "Star+Wars%3a+The+Last+Jedi" and
				// mName "StarWars%3aTheLastJedi".
				String query = searchUrlEncode(movie);
				String mName = movieNameEncode(movie);
        		String starturl = "http://www.fandango.com/GlobalSearch.aspx?aid=10600265&pid=5073789&q="+query;
        		
        		// The URL has a scheme, so the file: prefix is not added.
        		if (starturl.indexOf(':') == -1)
        		    starturl = "file:" + starturl; 
        		
        		MicrosoftConditionalCommentTagTypes.register();
                PHPTagTypes.register();
                PHPTagTypes.PHP_SHORT.deregister();
                MasonTagTypes.register();
                Source fetcher = (new Source(new URL(starturl)));
                fetcher.fullSequentialParse();
                
                // Only div elements are considered. The id is looked for in the links they
                // contain.
                Collection<net.htmlparser.jericho.Element> divCollection = fetcher.getAllElements("div");

                // the movie id is the six digits following "<name>_" in the link of the first image div
                for (Iterator it2 = divCollection.iterator(); it2.hasNext();) {
                        net.htmlparser.jericho.Element currentElement = (net.htmlparser.jericho.Element) it2.next();
                        // Only divs whose class is "image", ignoring case, are inspected. The
                        // first child of each is expected to be the link.
                        String type = currentElement.getAttributeValue("class");
                        if (type != null) {
	                        if (type.equalsIgnoreCase("image")) {
	                        	
	                        	List <net.htmlparser.jericho.Element> childr = currentElement.getChildElements();
	                        	
	                        	// A matching div without child elements makes get(0) throw, which
	                        	// ends the whole lookup through the outer catch.
	                        	net.htmlparser.jericho.Element child = childr.get(0);
	                        	
	                        	String requestUrl = child.getAttributeValue("href");
	                        	              	
	        	                if (requestUrl != null) {
	        	                	
	        	                	String subString = mName + "_";
	        	                	
	        	                	int idx = requestUrl.indexOf(mName + "_");
	        	                	
	        	                	if (idx != -1) {
	        	                		// The six characters after "<mName>_" are taken as the id.
	        	                		// Example: an href containing "name_123456/" gives 123456.
	        	                		// A five-digit id such as "12345/" takes the '/' as well,
	        	                		// and parseInt throws.
	        	                		String mID = requestUrl.substring(subString.length() +  idx, subString.length() + idx+ 6);
	        	                		movieId = Integer.parseInt(mID);
	        	                		break;
	        	                	}					                 	  
	        	                }
	                        }
                        }
                }
                
                // A non-null movieMap entry overrides the scraped id. A non-numeric entry makes
                // parseInt throw, and the catch ends the lookup.
                if (mappedMovie != null) {
                	movieId = Integer.parseInt(mappedMovie);
                }
                if (movieId != 0) {
                	String fandangoMobileURL = null;
                
	                if (zipcode == null || zipcode == "") {
		                fandangoMobileURL = "http://mobile.fandango.com/linkjsp?"
		                		+ "m=" + movieId
		                		+ "&z=" + "60604"
		                		+ "&aid=10600265&pid=5073789";			                	
	                } else {
	                	fandangoMobileURL = "http://mobile.fandango.com/linkjsp?"
			                		+ "m=" + movieId
			                		+ "&z=" + zipcode
			                		+ "&aid=10600265&pid=5073789";
	                }
	                startActivity(new Intent(Intent.ACTION_VIEW, Uri
	                        .parse(fandangoMobileURL)));	                	
                } else {
                	// Retry path: each title that contains predicate case-sensitively is searched
                	// again, and each one that yields an id opens its own ticket page.
                	if (matchesName(predicate)) {
                		for  (int i = 0; i < MOVIES.length; i++) {
	                		 if (MOVIES[i].contains(predicate)) {
	                			 movie = MOVIES[i];
	                			 final String query2 = searchUrlEncode(movie);
	 	        		        	
	                			 mName = movieNameEncode(movie);
	 	        		        	
	                			 starturl = "http://www.fandango.com/GlobalSearch.aspx?aid=10600265&pid=5073789&q="+query2;
	 	        		        	
	                			 if (starturl.indexOf(':') == -1)
	                				 starturl = "file:" + starturl; 
	 	        		        
		                         MicrosoftConditionalCommentTagTypes.register();
		 	                     PHPTagTypes.register();
		 	                     PHPTagTypes.PHP_SHORT.deregister();
		 	                     MasonTagTypes.register();
		 	                     Source fetcher2 = (new Source(new URL(starturl)));
		 	                     fetcher2.fullSequentialParse();
		 	                        
		 	                     Collection<net.htmlparser.jericho.Element> divCollection2 = fetcher2.getAllElements("div");
		 	                        
		 	                     // Reset for each title so that a previous title's id is not
		 	                     // reused.
		 	                     movieId = 0;
		 	                        	                        
		 	                     for (Iterator it3 = divCollection2.iterator(); it3.hasNext();) {
		 	                            net.htmlparser.jericho.Element currentElement = (net.htmlparser.jericho.Element) it3.next();
		 	                            
		 	                            String type = currentElement.getAttributeValue("class");
		 	                    
		 	                            if (type != null) {
		 	                            	if (type.equalsIgnoreCase("image")) {
				                        	
		 	                            		List <net.htmlparser.jericho.Element> childr = currentElement.getChildElements();
					                        	
		 	                            		net.htmlparser.jericho.Element child = childr.get(0);
					                        	
		 	                            		String requestUrl = child.getAttributeValue("href");
					                        	              	
		 	                            		if (requestUrl != null) {
				        	                	
		 	                            			String subString = mName + "_";
		 	                            			int idx = requestUrl.indexOf(mName + "_");
					        	                	
		 	                            			if (idx != -1) {
		 	                            				String mID = requestUrl.substring(subString.length() +  idx, subString.length() + idx+ 6);
		 	                            				movieId = Integer.parseInt(mID);
		 	                            				break;
		 	                            			}                                                                        
		 	                            		}
		 	                            	}
		 	                            }		 
		 	                     }
		 	                     if (movieId != 0) {
		 				             String fandangoMobileURL = null;
			 					                
		 				             if (zipcode == null || zipcode == "") {
			 					                fandangoMobileURL = "http://mobile.fandango.com/linkjsp?"
			 					                		+ "m=" + movieId
			 					                		+ "&z=" + "60604"
			 					                		+ "&aid=10600265&pid=5073789";			                	
			 			                } else {
			 			                	fandangoMobileURL = "http://mobile.fandango.com/linkjsp?"
			 					                		+ "m=" + movieId
			 					                		+ "&z=" + zipcode
			 					                		+ "&aid=10600265&pid=5073789";
			 			                }
		 				             	startActivity(new Intent(Intent.ACTION_VIEW, Uri
		 				             			.parse(fandangoMobileURL)));
		 			                }
		                	 }
                		
                		}
                	}
                	
                	else {
                		// No id and no case-sensitive title match: the user is told by toast and
                		// by voice.
                		Toast.makeText(getApplicationContext(), "Movie not found", Toast.LENGTH_SHORT).show();
                	
	                	if (!voiceOption.equals("default")) {
							iSpeechAction("Cannot find that movie. Please tap on the Cluzee bar to search movies manually");
		                } else {
						 	mTts.speak("Cannot find that movie. Please tap on the Cluzee bar to search movies manually", TextToSpeech.QUEUE_FLUSH, null);
		                }
                	}
                }
			}
			catch (Exception e)
			{
				System.out.println (e.toString());
			}
		}			
		else {
			// For a blank predicate, only a toast is shown and nothing is spoken.
			Toast.makeText(getApplicationContext(), "Movie not found", Toast.LENGTH_SHORT).show();
		}
		
	}

	/**
	 * Handles the answer to the map question. It shares its name with the flag and clears that
	 * flag first. Text containing "home" maps the address in column 8 of the first profile row,
	 * text with "work" or "office" maps column 7, and anything else is mapped as spoken. "home" is
	 * checked first, so "home office" maps the home address.
	 */
	public void lookingForPredicateMap(String messageBody) {
		
		lookingForPredicateMap = false;
		
		if (messageBody != null) {
			
			if (messageBody.toLowerCase().contains("home")) {

				ProfileDatabase pDB = new ProfileDatabase(this);
				pDB.reopen();
				
				Cursor user = pDB.getAllProfiles();

				// Only the first profile row is consulted. Other rows are ignored.
				if (user.moveToFirst()) {
					if (user != null) {

						if (user.getString(8) == null
								|| !(StringUtils.isNotBlank(user.getString(8)))) {
							// Status 1 records a missing home address. The message is spoken only
							// when s is set and enabled.
							status = 1;

							if (s != null && s.isEnabled()) {
								s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
							}
							
						} else {
							if (s != null && s.isEnabled()) {
								s.speakWithVoice("Opening map of your home", voiceOption);
							}	
							// The address is appended unencoded to the maps query.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://maps.google.com/maps?q="
											+ user.getString(8)));
							if (waitDialog != null && waitDialog.isShowing()) {
								waitDialog.dismiss();
							}
							startActivity(intent);
						}
					
					}
				} else {

					status = 1;

					if (s != null && s.isEnabled()) {
						s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
					}
				}
				
				
				// Closed on both the found and the missing paths of this branch.
				pDB.close();
				
			} else if (messageBody.toLowerCase().contains("work") || messageBody.toLowerCase().contains("office")) {

				ProfileDatabase pDB = new ProfileDatabase(this);
				pDB.reopen();
				
				Cursor user = pDB.getAllProfiles();

				if (user.moveToFirst()) {
					if (user != null) {

						if (user.getString(7) == null
								|| !(StringUtils.isNotBlank(user.getString(7)))) {
							status = 2;

							// The work branch checks only that s is set, not s.isEnabled.
							if (s != null) {
								s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
							}
						} else {
							if (s != null) {
								s.speakWithVoice("Opening map of your work location", voiceOption);
							}	
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("http://maps.google.com/maps?q="
											+ user.getString(7)));
							if (waitDialog != null && waitDialog.isShowing()) {
								waitDialog.dismiss();
							}
							startActivity(intent);
					
						}
					}
				} else {

					status = 2;

					if (s != null) {
						s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
					}
				
				}
				
				pDB.close();
				
			} else {
				if (s != null) {
					s.speakWithVoice("Opening map of "+messageBody, voiceOption);	
				}
				// Free text goes to the maps query exactly as spoken.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://maps.google.com/maps?q="
								+ messageBody));
				if (waitDialog != null && waitDialog.isShowing()) {
					waitDialog.dismiss();
				}
				
				startActivity(intent);			
			}
		}

	}
	
	/**
	 * Navigation twin of lookingForPredicateMap. It uses the same home, work and other split and
	 * the same profile columns, but opens a navigation URI instead of a map, and none of its
	 * speech checks isEnabled.
	 */
	public void lookingForPredicateNavigation(String messageBody) {
		
		lookingForPredicateNavigation = false;
		
		if (messageBody != null) {		

			if (messageBody.toLowerCase().contains("home")) {

				ProfileDatabase pDB = new ProfileDatabase(this);
				pDB.reopen();
				
				Cursor user = pDB.getAllProfiles();

				if (user.moveToFirst()) {
					if (user != null) {

						if (user.getString(8) == null
								|| !(StringUtils.isNotBlank(user.getString(8)))) {
							status = 1;

							if (s != null) {
								s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
							}
							
						} else {
							if (s != null) {
								s.speakWithVoice("Directions to home", voiceOption);	
							}
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("google.navigation:q="
											+ user.getString(8)));
							if (waitDialog != null && waitDialog.isShowing()) {
								waitDialog.dismiss();
							}
							startActivity(intent);
					
						}
					}
				} else {

					status = 1;

					if (s != null) {
						s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
					}
				
				}
				
				pDB.close();
				
			} else if (messageBody.toLowerCase().contains("work") || messageBody.toLowerCase().contains("office")) {

				ProfileDatabase pDB = new ProfileDatabase(this);
				pDB.reopen();
				
				Cursor user = pDB.getAllProfiles();

				if (user != null && user.moveToFirst()) {
					if (user != null) {

						if (user.getString(7) == null
								|| !(StringUtils.isNotBlank(user.getString(7)))) {
							status = 2;

							if (s != null) {
								s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
							}
		
						} else {
							if (s != null) {
								s.speakWithVoice("Directions to work", voiceOption);	
							}
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("google.navigation:q="
											+ user.getString(7)));
							if (waitDialog != null && waitDialog.isShowing()) {
								waitDialog.dismiss();
							}
							startActivity(intent);
						
						}
					}
				} else {

					status = 2;

					if (s != null) {
						s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
					}
				
				}
				
				pDB.close();
				
			} else {
				if (messageBody != null) {
					if (s != null) {
						s.speakWithVoice("Directions to "+messageBody, voiceOption);	
					}
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("google.navigation:q="
									+ messageBody));
					if (waitDialog != null && waitDialog.isShowing()) {
						waitDialog.dismiss();
					}
					startActivity(intent);
					
				}
			}
		}

	}


	/**
	 * Opens a map for a spoken place. It needs detail "MapNavigatePlace" and a non-blank location.
	 * Home and work/office read columns 8 and 7 of the first profile row, as in
	 * lookingForPredicateMap. Otherwise it asks for a place with utterance id "Map", which
	 * onUtteranceCompleted answers by restarting recognition, and the reply reaches
	 * lookingForPredicateMap through processVoiceInstruction.
	 */
	public void mapOfCommand(Record command) {

		if (command.getDetail() != null && command.getDetail().equalsIgnoreCase("MapNavigatePlace") &&
				(command.getLocation() != null && (StringUtils.isNotEmpty(command.getLocation())) && (StringUtils.isNotBlank(command.getLocation()))))  {

			if (command.getLocation() != null) {
					
				if (command.getLocation().toLowerCase().contains("home")) {

					ProfileDatabase pDB = new ProfileDatabase(this);
					pDB.reopen();
					
					Cursor user = pDB.getAllProfiles();

					if (user.moveToFirst()) {
						if (user != null) {

							if (user.getString(8) == null
									|| !(StringUtils.isNotBlank(user.getString(8)))) {
								status = 1;

								if (s != null) {		
									s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
								}
		
							} else {
								if (s != null) {
									s.speakWithVoice("Opening map of your home", voiceOption);	
								}
								Intent intent = new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://maps.google.com/maps?q="
												+ user.getString(8)));
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								startActivity(intent);
		
							}
						}
					} else {

						status = 1;

						if (s != null) {
							s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);	
						}

					}
					
					pDB.close();

				} else if (command.getLocation().toLowerCase().contains("work") || command.getLocation().toLowerCase().contains("office")) {

					ProfileDatabase pDB = new ProfileDatabase(this);
					pDB.reopen();
					
					Cursor user = pDB.getAllProfiles();

					if (user.moveToFirst()) {
						if (user != null) {

							if (user.getString(7) == null
									|| !(StringUtils.isNotBlank(user.getString(7)))) {
								status = 2;

								if (s != null) {
									s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
								}
		
							} else {
								if (s != null) {
									s.speakWithVoice("Opening map of your work location", voiceOption);	
								}
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri
										.parse("http://maps.google.com/maps?q="
												+ user.getString(7)));
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								startActivity(intent);
						
							}
						}
					} else {

						status = 2;

						if (s != null) {
							s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);	
						}

					}
					
					pDB.close();
					
				} else {
					if (s != null) {
						s.speakWithVoice("Opening map of "+command.getLocation(), voiceOption);	
					}
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q="+command.getLocation()));
					if (waitDialog != null && waitDialog.isShowing()) {
						waitDialog.dismiss();
					}
					startActivity(intent);
				}
				
			} else {
				lookingForPredicateMap = true;
				HashMap<String, String> options = new HashMap<String, String>();
				options.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
				if (!voiceOption.equals("default")) {
					iSpeechAction("Please specify the location you want me to open the map for");
		        } else {
				 	mTts.speak("Please specify the location you want me to open the map for", TextToSpeech.QUEUE_FLUSH, options);
		        }
			}
			
		} else {
			// The map question path. Setting lookingForPredicateMap makes processVoiceInstruction
			// route the next answer to the map handler.
			lookingForPredicateMap = true;
			HashMap<String, String> options = new HashMap<String, String>();
			options.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
			if (!voiceOption.equals("default")) {
				iSpeechAction("Please specify the location you want me to open the map for");
	        } else {
			 	mTts.speak("Please specify the location you want me to open the map for", TextToSpeech.QUEUE_FLUSH, options);
		    }
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Entry point for recognizer results. It acts only when the result carries EXTRA_RESULTS,
		// the request code matches and the result is RESULT_OK, and then only on the first match.
		// Mirror, help, settings and spell requests are handled here without the server; anything
		// else goes to processVoiceInstruction. Each of the three failure paths clears the same
		// seven predicate flags.
		if (data != null && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
			if (requestCode == VOICE_RECOGNITION_REQUEST_CODE
					&& resultCode == RESULT_OK) {
				ArrayList<String> matches = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// An empty match list is handled like a failed recognition.
				if (matches == null || matches.size() == 0) {
					lookingForPredicateGoogle = false;
					lookingForPredicateBing = false;
					lookingForPredicateMap = false;
					lookingForPredicateNavigation = false;
					lookingForPredicateOpen = false;
					lookingForPredicateYahoo = false;
					lookingForPredicateLocalSearch = false;
				} else {
					currentCommand = matches.get(0);
					if(currentCommand != null){
						Map<String, String> params = new HashMap<String, String>();
						params.put("voiceinstr", currentCommand);
						// Logged before any handling, so each recognized first match is recorded,
						// including local keywords.
						FlurryAgent.a("Voice instruction", params);
					}
					// Exact matches only, after lowercasing. Mixing | and || gives the same result
					// here.
					if ((matches.get(0).toLowerCase().equals("mirror"))
							|| (matches.get(0).toLowerCase()
									.equals("display mirror"))
							| (matches.get(0).toLowerCase()
									.equals("show mirror"))) {
						startActivity(new Intent(CluzeeBaseActivity.this,MirrorActivity.class));
					} else if ((matches.get(0).toLowerCase().equals("help"))
							|| (matches.get(0).toLowerCase()
									.equals("display help"))
							| (matches.get(0).toLowerCase()
									.equals("show help"))
							| (matches.get(0).toLowerCase().contains("what help"))
							|| (matches.get(0).toLowerCase()
									.contains("what can you do for me"))) {
						// Help also accepts "what help" and "what can you do for me" anywhere in
						// the text.
						startActivity(new Intent(CluzeeBaseActivity.this,CluzeeHelpActivity.class));
					}else if ((matches.get(0).toLowerCase().equals("settings"))
							|| (matches.get(0).toLowerCase()
									.contains("display settings"))
							| (matches.get(0).toLowerCase()
									.contains("show settings"))
							| (matches.get(0).toLowerCase()
									.contains("system settings"))
							|| (matches.get(0).toLowerCase()
									.contains("device settings"))) {
						// Opens the system settings screen. "settings" must match exactly, but the
						// other phrases may appear anywhere in the text.
						startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
					} else if (matches.get(0).toLowerCase().startsWith("spell") && !matches.get(0).toLowerCase().contains("word")) {
						// Spelling is handled here unless the text mentions "word"; "spell the
						// word cat" goes to the server instead.
						String word= "";
						// The words after "spell" are rejoined, each followed by a space, in their
						// original case.
						String[] parts = matches.get(0).split(" ");
						String w = parts[0];
						for(int i=1;i<parts.length;i++){
							word+= parts[i];
							word+= " ";
						}
						String spelledWord = "";
						char[] ch = word.toCharArray();
						// Same letter rule as in askGKBuddy, applied to the trailing spaces as
						// well. Example: "spell cat" gives "c. ay. t.  . ".
						for(int i=0;i<ch.length;i++){
							if(ch[i] =='a'){
								spelledWord += "ay. ";
							} else {
								spelledWord += (ch[i]);
								spelledWord += ". ";
							}
						}
						if(s != null){
							// Any non-empty result passes. "spell" on its own leaves an empty word
							// and takes the else branch.
							if(StringUtils.isNotBlank(spelledWord) | StringUtils.isNotEmpty(spelledWord)){
								Toast.makeText(getApplicationContext(), word, Toast.LENGTH_LONG).show();
								s.speakWithVoice(spelledWord, voiceOption);
							} else {
								Toast.makeText(getApplicationContext(), "Please specify the word to spell", Toast.LENGTH_LONG).show();
								s.speakWithVoice("Please specify the word to spell", voiceOption);
							}
						}
					} else {
						// The first match goes on in its original case. processVoiceInstruction
						// lowercases it where needed.
						processVoiceInstruction(matches.get(0));
					}
				}
			} else {
				lookingForPredicateGoogle = false;
				lookingForPredicateBing = false;
				lookingForPredicateMap = false;
				lookingForPredicateNavigation = false;
				lookingForPredicateOpen = false;
				lookingForPredicateYahoo = false;
				lookingForPredicateLocalSearch = false;
			}
		} else {
			lookingForPredicateGoogle = false;
			lookingForPredicateBing = false;
			lookingForPredicateMap = false;
			lookingForPredicateNavigation = false;
			lookingForPredicateOpen = false;
			lookingForPredicateYahoo = false;
			lookingForPredicateLocalSearch = false;
		}
		// Called last, after all handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
	

	/**
	 * Removes spaces and encodes ':' as "%3a", leaving other characters as they are. Example:
	 * "Star Wars: The Last Jedi" gives "StarWars%3aTheLastJedi". The result is the prefix looked
	 * for in the scraped links.
	 */
	public String movieNameEncode(String movieName) {
		StringBuffer sb = new StringBuffer();
		char[] ch = movieName.toCharArray();
		for (int k = 0; k < ch.length; k++) {
			if (ch[k] == ' ') {
				sb.append("");
			} else if (ch[k] == ':') {
				sb.append("%3a");
			} else {
				sb.append(ch[k]);
			}

		}
		return sb.toString();
	}

	/**
	 * Speaks a confirmation when s is set, then opens the nearby-movies page in the browser.
	 */
	public void moviesNearby() {
		if (s != null) {
			s.speakWithVoice("Ok. I am looking for movies playing nearby", voiceOption);
		}
		startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobile.fandango.com/movies?&amp;aid=lst_SELECTION.Movies&amp;from=home&aid=YOUR_AFFILIATE_ID&pid=YOUR_PUBLISHER_ID")));
	}

	/**
	 * Starts turn-by-turn navigation to a spoken place. It acts only on detail "MapNavigatePlace";
	 * with any other detail nothing happens. Home and work/office read columns 8 and 7 of the
	 * first profile row. A blank location asks for a place with id "Navigate", which restarts
	 * recognition, and the answer goes to lookingForPredicateNavigation.
	 */
	public void navigateToCommand(Record record) {
		if (record.getDetail() != null
				&& record.getDetail().equalsIgnoreCase("MapNavigatePlace")) {
			if (record.getLocation() != null
					&& StringUtils.isNotEmpty(record.getLocation())
					&& StringUtils.isNotBlank(record.getLocation())) {
				if (record.getLocation().toLowerCase().contains("home")) {
					ProfileDatabase pDb = new ProfileDatabase(this);
					pDb.reopen();
					Cursor c = pDb.getAllProfiles();
					if (c.moveToFirst()) {
						if (c != null) {
							if (c.getString(8) != null
									&& StringUtils.isNotBlank(c.getString(8))) {
							if (s != null) {
									s.speakWithVoice("Directions to home", voiceOption);
								}
							Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+c.getString(8)));
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								startActivity(navigation);
							} else {
								status = 1;
								if (s != null) {
									s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);
								}
							}
						}
					} else {
						status = 1;
						if (s != null) {
							s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);
						}
					}
					pDb.close();
				} else if (record.getLocation().toLowerCase().contains("work")
						|| record.getLocation().toLowerCase()
								.contains("office")) {
					ProfileDatabase pDb = new ProfileDatabase(this);
					pDb.reopen();
					Cursor c = pDb.getAllProfiles();
					if (c != null && c.moveToFirst()) {
						if (c != null) {
							if (c.getString(7) != null
									&& StringUtils.isNotBlank(c.getString(7))) {
								if (s != null) {
									s.speakWithVoice("Directions to work", voiceOption);
								}
								Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+c.getString(7)));
								if (waitDialog != null && waitDialog.isShowing()) {
										waitDialog.dismiss();
								}
								startActivity(navigation);
							} else {
								status = 2;
								if (s != null) {
									s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);
								}
							}
						}
					} else {
						status = 2;
						if (s != null) {
							s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);
						}
					}
					pDb.close();
				} else {
					if (record.getLocation() != null) {
							if (s != null) {
							s.speakWithVoice("Directions to " + record.getLocation(), voiceOption);
						}
						Intent navigation = new 
								Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + record.getLocation()));
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						startActivity(navigation);
					}
				}
			} else {
				lookingForPredicateNavigation = true;
				HashMap<String, String> myHashAlarm = new HashMap<String, String>();
				myHashAlarm.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"Navigate");
				if(voiceOption.equals("default")){
					mTts.speak("Please specify the location you need directions for", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
				} else {
					iSpeechAction("Please specify the location you need directions for");
				}
				
			}
		}
	}

	/**
	 * Opens a news search for the lowercased location. The local variable named location hides the
	 * field. Without a term it asks and sets lookingForPredicateNews, but "News" is not one of the
	 * ids that restart recognition.
	 */
	public void newsSearchCommand(Record record) {
		if (record.getDetail() != null
				&& StringUtils.isNotBlank(record.getDetail())
				&& StringUtils.isNotEmpty(record.getDetail())
				&& (record.getLocation() != null && StringUtils.isNotBlank(record
						.getLocation()) && StringUtils.isNotEmpty(record.getLocation()))) {
			String location = "";
			if(record.getDetail() != null){
				location = record.getLocation().toLowerCase();
			}
			String str = "https://www.google.com/#q="+location+"&tbm=nws";
			if (this.s != null) {
				s.speakWithVoice("Searching news for " + location, voiceOption);
			}
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			startActivity(myIntent);
		} else {
			lookingForPredicateNews = true;
			if(voiceOption.equals("default")){
				HashMap<String, String> myHashAlarm = new HashMap<String, String>();
				myHashAlarm.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"News");
				mTts.speak("What do you want me to search?", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
			} else {
				utterance = "News";
				iSpeechAction("What do you want me to search?");
			}
			
		}
	}

    /**
     * Fills movieIndex with fixed title-to-link pairs. Keys are the spoken forms tried in
     * processVoiceInstruction's ticket branch, so one film often has several alias keys with the
     * same link. A key put twice keeps its later value, and calling the method again rewrites the
     * same entries.
     */
    public void prepareMovieIndex(){

        // Click-through prefix; the encoded movie page URL is appended to it
        String linkPrefix = "http://www.qksrv.net/click-5073789-10576760?url=";

        // The usual shape of a value: the click prefix followed by the encoded page address.
        movieIndex.put("Ant-Man and the Wasp" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fantmanandthewasp_203801%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The First Purge" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthefirstpurge_209178%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("No Postage Necessary" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fnopostagenecessary_211838%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Sorry to Bother You" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsorrytobotheryou_210036%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Under the Tree" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2funderthetree_205627%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Whitney" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwhitney_211531%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Jumanji: Welcome to the Jungle" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjumanji:welcometothejungle_185722%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Insidious: The Last Key" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2finsidious:thelastkey_204981%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Star Wars: The Last Jedi" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fstarwars:thelastjedi2017_189929%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Greatest Showman" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthegreatestshowman_192076%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Pitch Perfect 3" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpitchperfect3_188389%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Ferdinand" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fferdinand_192074%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Molly's Game" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmollysgame_203786%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Darkest Hour" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdarkesthour_203826%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Coco" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fcoco2017_185799%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // This key is put again further down with another link, and that later put is the value
        // lookups return.
        movieIndex.put("Hotel Transylvania" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhoteltransylvania3:summervacation_207632%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Several phrasings of one film map to the same link, so the exact-key lookup succeeds for
        // more of them.
        movieIndex.put("Hotel Transylvania 3" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhoteltransylvania3:summervacation_207632%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Hotel Transylvania 3 Summer Vacation" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhoteltransylvania3:summervacation_207632%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Skyscraper" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fskyscraper2018_208910%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Equalizer 2" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheequalizer2_185729%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Mamma Mia Here We Go Again" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmammamiaherewegoagain_208385%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Unfriended: Dark Web" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2funfriended:darkweb_212478%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Teen Titans Go! To the Movies" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fteentitansgotothemovies_208672%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Christopher Robin" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fchristopherrobin_209947%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Searching" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsearching2018_210402%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Pandas" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpandas-208828%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");

        movieIndex.put("Incredibles 2" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fincredibles-2-185805%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Jurassic World Fallen Kingdom" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjurassic-world-fallen-kingdom-203382%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Ready Player One" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fready-player-one-204139%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Fifty Shades Freed" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ffifty-shades-freed-183503%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Shape of Water" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthe-shape-of-water-2017-203619%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Black Panther" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fblack-panther-202991%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Forever My Girl" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fforever-my-girl-202935%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // "Under the Tree" is also put above with the same link, so this second put changes
        // nothing.
        movieIndex.put("Under the Tree" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2funderthetree_205627%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Ocean's 8" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2foceans8_208432%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // A repeat of the earlier "The First Purge" entry with the same value.
        movieIndex.put("The First Purge" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthefirstpurge_209178%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Hitman's Bodyguard" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthehitmansbodyguard_199150%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Hitman's Bodyguard" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthehitmansbodyguard_199150%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Annabelle Creation" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fannabelle:creation_195846%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Shorter alias. "annabelle" is contained in both this key and "Annabelle Creation", which
        // share one link, so either hit opens the same page.
        movieIndex.put("Annabelle" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fannabelle:creation_195846%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Leap" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fleap_196649%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Wind River" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwindriver_201178%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Logan Lucky" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2floganlucky_202718%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dunkirk" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdunkirk2017_197616%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Spider-Man Homecoming" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fspiderman:homecoming_198538%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Hyphen-free alias that points at the same link as the entry above.
        movieIndex.put("Spider Man" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fspiderman:homecoming_198538%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Birth of the Dragon" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbirthofthedragon_203701%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Emoji Movie" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheemojimovie_198759%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Girls Trip" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fgirlstrip_199441%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Close Encounters of the Third Kind 40th Anniversary" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fcloseencountersofthethirdkind40thanniversary_204583%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Marvel's Inhumans" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmarvelsinhumans_203514%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Inhumans" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmarvelsinhumans_203514%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Tulip Fever" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftulipfever_192365%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Viceroy's House" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fviceroyshouse_204441%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("A Boy Called Po" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2faboycalledpo_204117%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Hazlo Como Hombre" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhazlocomohombre_204166%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("I Do Until I Don't" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fido...untilidont_203495%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Jackals" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjackals_203519%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Layover" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthelayover2017_204666%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Polina danser sa vie" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpolinadansersavie_199878%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Temple" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftemple_204165%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Unlocked" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2funlocked_199832%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Valley of Bones" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fvalleyofbones_204590%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Vault" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthevault_204168%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Megan Leavey" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmeganleavey_200746%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Mummy" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthemummy2017_197714%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Beatriz at Dinner" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbeatrizatdinner_201522%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Hero" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthehero2017_199932%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Miles" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmiles_196163%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("My Cousin Rachel" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmycousinrachel_193120%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("It Comes at Night" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fitcomesatnight_199695%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Wonder Woman" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwonderwoman_191725%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Pirates of the Caribbean" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpiratesofthecaribbean%3adeadmentellnotales_161866%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Baywatch" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbaywatch_190788%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Captain Underpants" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fcaptainunderpants%3athefirstepicmovie_192071%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Guardians of the Galaxy" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fguardiansofthegalaxyvol%2e2_190573%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // "alien" is contained in both "Alien" and "Alien Covenant", which hold the same link.
        movieIndex.put("Alien" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2falien%3acovenant_188982%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Alien Covenant" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2falien%3acovenant_188982%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Everything Everything" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2feverythingeverything_199928%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Diary of a Wimpy Kid The Long Haul" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdiaryofawimpykid%3athelonghaul_197668%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Diary of a Wimpy Kid" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdiaryofawimpykid%3athelonghaul_197668%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Snatched" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsnatched2017_198712%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("King Arthur Legend of the Sword" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkingarthur%3alegendofthesword_187793%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("King Arthur" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkingarthur%3alegendofthesword_187793%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Boss Baby" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthebossbaby_192069%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("3 Idiotas" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2f3idiotas_202120%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Fate of the Furious" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthefateofthefurious_183504%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Beauty and the Beast" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbeautyandthebeast2017_193099%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Churchill" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fchurchill_200971%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Lovers" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthelovers2017_199147%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Going in Style" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fgoinginstyle2017_198713%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Smurfs The Lost Village" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsmurfs%3athelostvillage_159277%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Smurfs" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsmurfs%3athelostvillage_159277%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Gifted" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fgifted_193117%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("How to Be a Latin Lover" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhowtobealatinlover_198788%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Norman" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fnorman2017_198704%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Kong Skull Island" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkong%3askullisland_194236%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Kong" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkong%3askullisland_194236%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Wedding Plan" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheweddingplan_199806%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Lowriders" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2flowriders_199341%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");

        movieIndex.put("The Lego Batman Movie" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthelegobatmanmovie_191368%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Godfather" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthegodfather1972presentedbytcm_198116%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Power Rangers" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpowerrangers_193770%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Get Out" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fgetout_196665%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("A Quiet Passion" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2faquietpassion_195404%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Zookeeper's Wife" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthezookeeperswife_188135%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Case for Christ" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthecaseforchrist2017_199083%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Logan" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2flogan2017_196901%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Circle" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthecircle2017_198384%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Wakefield" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwakefield_201725%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dean" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdean_199927%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("In Our Hands Battle for Jerusalem" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2finourhands%3abattleforjerusalem_201504%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Battle for Jerusalem" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2finourhands%3abattleforjerusalem_201504%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("In Our Hands" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2finourhands%3abattleforjerusalem_201504%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Love Kennedy" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2flovekennedy_202604%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Rarandoi Veduka Chudham" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2frarandoivedukachudham_202561%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Their Finest" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheirfinest_199418%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Sachin A Billion Dreams" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fsachinabilliondreams_202345%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Lost City of Z" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthelostcityofz_198818%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Baahubali 2" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbaahubali2_200706%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Colossal" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fcolossal_196198%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Past Life" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fpastlife_199072%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Born in China" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fborninchina_185550%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dream Big Engineering Our World" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdreambig%3aengineeringourworld_199952%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dream Big" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdreambig%3aengineeringourworld_199952%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Engineering Our World" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdreambig%3aengineeringourworld_199952%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Shack" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheshack_198127%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Jeremiah Tower The Last Magnificent" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjeremiahtower%3athelastmagnificent_198135%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Jeremiah Tower" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjeremiahtower%3athelastmagnificent_198135%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Last Magnificent" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fjeremiahtower%3athelastmagnificent_198135%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Didi's Dreams" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdidisdreams_202673%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dear Other Self" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdearotherself_202500%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Women's Balcony" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthewomensbalcony_197648%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Batman vs Superman" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbatmanvsuperman%3adawnofjustice_169807%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Dawn of Justice" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fbatmanvsuperman%3adawnofjustice_169807%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("My Big Fat Greek Wedding" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmybigfatgreekwedding2_184386%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("April and the Extraordinary World" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2faprilandtheextraordinaryworld_186892%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Born to Be Blue" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fborntobeblue_187142%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("I Saw the Light" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fisawthelight_186595%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Mia Madre" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmiamadre_187074%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Rocky Handsome" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2frockyhandsome_191023%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("They're Watching" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheyrewatching_190841%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Valley of Love" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fvalleyoflove_188806%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // Written out in full with a different click prefix instead of linkPrefix. The value is
        // used as given.
        movieIndex.put("Zootopia" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fzootopia_183935%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("10 Cloverfield Lane" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2f10cloverfieldlane_189857%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Ten Cloverfield Lane" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2f10cloverfieldlane_189857%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // "Deadpool" is put again further down. The later value is what lookups return.
        movieIndex.put("Deadpool" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fdeadpool_136083%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("London Has Fallen" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2flondonhasfallen_183848%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Whiskey Tango Foxtrot" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fwhiskeytangofoxtrot_189461%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Perfect Match" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2ftheperfectmatch_189919%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Young Messiah" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2ftheyoungmessiah_186329%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Brothers Grimsby" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fthebrothersgrimsby_171262%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Gods of Egypt" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fgodsofegypt_188448%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Risen" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2frisen_183664%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Divergent Series" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthedivergentseries%3aallegiant_186606%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        // "Divergent" is put again later with another link, and that later put wins.
        movieIndex.put("Divergent" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthedivergentseries%3aallegiant_186606%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Allegiant" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthedivergentseries%3aallegiant_186606%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Miracles from Heaven" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmiraclesfromheaven_188397%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Bronze" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthebronze_181205%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Brainwashing of My Dad" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthebrainwashingofmydad_188813%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Kapoor and Sons" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkapoorandsons_190340%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Krisha" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fkrisha_187427%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Ktown Cowboys" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fktowncowboys_191039%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Marguerite & Julien" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmarguerite26julien_189922%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Midnight Special" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmidnightspecial_184020%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("My Golden Days" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fmygoldendays_187905%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Preppie Connection" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fthepreppieconnection_190565%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("The Program" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftheprogram_186875%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Too Late" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftoolate_186259%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("My Big Fat Greek Wedding 2" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fmybigfatgreekwedding2_184386%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Amityville The Awakening" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2famityville%3atheawakening_185139%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Amityville" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2famityville%3atheawakening_185139%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("The Awakening" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2famityville%3atheawakening_185139%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Collide" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fcollide_184016%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("God's Not Dead" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fgodsnotdead2_188727%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Before I Wake" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fbeforeiwake_180668%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("The Boss" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2ftheboss_188400%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Hardcore Henry" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fhardcorehenry_190969%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Barbershop The Next Cut" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fbarbershop%3athenextcut_188449%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Barbershop" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fbarbershop%3athenextcut_188449%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // The key ends with a space, so the exact lookup needs that space. The lowercased contains
        // scan still matches "the next cut".
        movieIndex.put("The Next Cut " , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fbarbershop%3athenextcut_188449%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("The Jungle Book" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fthejunglebook_182745%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Jungle Book" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fthejunglebook_182745%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Kung Fu Panda" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fkungfupanda3_161126%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Hail Caesar" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fhailcaesar_187709%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");

        movieIndex.put("Star Wars" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fstarwars%3atheforceawakens_169229%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Force Awakens" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fstarwars%3atheforceawakens_169229%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Revenant" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2ftherevenant_179969%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Choice" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fthechoice_187371%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Pride and Prejudice and Zombies" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fprideandprejudiceandzombies_138600%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Finest Hours" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fthefinesthours_181973%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Ride Along" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fridealong2_185715%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("The Boy" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2ftheboy_187439%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        movieIndex.put("Dirty Grandpa" , "http://www.qksrv.net/click-5073789-10558776?url=http%3a%2f%2fwww.fandango.com%2fdirtygrandpa_188334%2fmovieoverview%3fwssaffid%3d11830%26wssac%3d123");
        // Second put for "Deadpool". This value replaces the one set earlier.
        movieIndex.put("Deadpool" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fdeadpool_136083%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("How to be Single" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fhowtobesingle_185754%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Zoolander" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fzoolander2_181503%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Of Mind and Music" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fofmindandmusic_189932%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Providence" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fprovidence_188447%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Touched With Fire" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2ftouchedwithfire_187919%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Where to Invade Next" , linkPrefix + "http%3a%2f%2fwww.fandango.com%2fwheretoinvadenext_188065%2fmovieoverview%3fwssaffid%3d11840%26wssac%3d123");
        movieIndex.put("Race" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2frace_187784%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // Second put for "Risen", replacing the earlier value.
        movieIndex.put("Risen" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2frisen_183664%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("The Witch" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fthewitch_185794%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Eddie The Eagle" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2feddietheeagle_184084%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Triple nine" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2ftriple9_180874%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // Second put for "Gods of Egypt", replacing the earlier value.
        movieIndex.put("Gods of Egypt" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fgodsofegypt_188448%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        // Second put for "Zootopia", replacing the earlier value.
        movieIndex.put("Zootopia" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fzootopia_183935%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("London Has Fallen" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2flondonhasfallen_183848%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Whiskey Tango Foxtrot" , "http://www.qksrv.net/click-5073789-10576761?url=http%3a%2f%2fwww.fandango.com%2fwhiskeytangofoxtrot_189461%2fmovieoverview%3fwssaffid%3d11839%26wssac%3d123");
        movieIndex.put("Fifty Shades of Black" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ffiftyshadesofblack_188986%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Jane Got a Gun" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fjanegotagun_169899%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The fifth Wave" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthe5thwave_183406%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Forest" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ftheforest_187266%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Daddy's Home" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fdaddyshome_135435%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Joy" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fjoy_183477%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Hateful Eight" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthehatefuleight_185166%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Alvin and the Chipmunks" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2falvinandthechipmunks%3atheroadchip_183476%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Sisters" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsisters_179634%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("In the Heart of the Sea" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fintheheartofthesea_178191%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Krampus" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fkrampus_184021%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Creed" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fcreed_181117%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Good Dinosaur" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthegooddinosaur_155298%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Victor Frankenstein" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fvictorfrankenstein_183473%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Night Before" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthenightbefore_185544%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Secret in Their Eyes" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsecretintheireyes_184831%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Hunger Games" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthehungergames%3amockingjaypart2_159276%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Mockingjay Part two" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthehungergames%3amockingjaypart2_159276%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Love the Coopers" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2flovethecoopers_185538%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The thirty three" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthe33_183574%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The 33" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthe33_183574%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("My All American" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmyallamerican_185227%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Spectre" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fspectre_180670%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Peanuts Movie" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthepeanutsmovie_179812%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Scouts Guide to the Zombie Apocalypse" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fscoutsguidetothezombieapocalypse_184017%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Burnt" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fburnt_182361%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Steve Jobs" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fstevejobs_184014%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Rock The Kasbah" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2frockthekasbah_184019%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Paranormal Activity" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fparanormalactivity%3atheghostdimension_170282%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Ghost Dimension" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fparanormalactivity%3atheghostdimension_170282%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Last Witch Hunter" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthelastwitchhunter_183682%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Jem and the Holograms" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fjemandtheholograms_181118%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Bridge of Spies" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fbridgeofspies_184015%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Goosebumps" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fgoosebumps_175208%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Crimson Peak" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fcrimsonpeak_175207%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Pan" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fpan_179100%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Martian" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthemartian_183474%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Sicario" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsicario_181019%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        // Replaces the value put for "Hotel Transylvania" earlier in the method.
        movieIndex.put("Hotel Transylvania" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fhoteltransylvania2_161125%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Intern" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ftheintern_179883%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Maze Runner" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmazerunner%3athescorchtrials_180877%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Scorch Trials" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmazerunner%3athescorchtrials_180877%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Black Mass" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fblackmass2015_180879%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Visit" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthevisit2015_180875%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Perfect Guy" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ftheperfectguy_180873%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Transporter Refueled" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthetransporterrefueled_180227%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("We Are Your Friends" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fweareyourfriends_183684%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("No Escape" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fnoescape_179764%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Sinister" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsinister2_179599%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Sinister 2" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsinister2_179599%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Sinister two" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsinister2_179599%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("American Ultra" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2famericanultra_183689%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Hitman Agent 47" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fhitman%3aagent47_175205%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Hitman Agent forty seven" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fhitman%3aagent47_175205%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Straight Outta Compton" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fstraightouttacompton_180080%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Man From U N C L E" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthemanfromu.n.c.l.e_174856%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Fantastic Four" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ffantasticfour2015_179982%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Shaun the Sheep Movie" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fshaunthesheepmovie_182702%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("The Gift" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fthegift2015_182360%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Ricki and the Flash" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2frickiandtheflash_180420%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Mission Impossible Rogue Nation" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmission%3aimpossible%e2%80%93roguenation_179981%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Mission Impossible" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmission%3aimpossible%e2%80%93roguenation_179981%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Rogue Nation" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmission%3aimpossible%e2%80%93roguenation_179981%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Vacation" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fvacation_179884%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Pixels" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fpixels_151168%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Southpaw" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fsouthpaw_180232%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Paper Towns" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fpapertowns_180226%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Trainwreck" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2ftrainwreck_180159%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Ant Man" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fantman_160348%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Minions" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fminions2015_178100%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Magic Mike" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fmagicmikexxl_179882%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Inside Out" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2finsideout_175715%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");
        movieIndex.put("Jurassic World" , "http://www.qksrv.net/click-5073789-10695003?url=http%3a%2f%2fwww.fandango.com%2fjurassicworld_174160%2fmovieoverview%3fwssaffid%3d12158%26wssac%3d123");

        movieIndex.put("Fed Up" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffedup_171257%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Alexander and the Terrible, Horrible, No Good, Very Bad Day" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2falexanderandtheterriblehorriblenogoodverybadday_165673%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Hotel Transylvania 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhoteltransylvania2_161125%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Dumb and Dumber To" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdumbanddumberto_170279%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Ilo Ilo" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2filoilo_167330%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Sacrament" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthesacrament_167745%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // Upper-case key. The exact lookup needs "APP", while the contains scan lowercases keys
        // before comparing.
        movieIndex.put("APP" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fapp_172165%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Earth to Echo" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fearthtoecho_166636%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("How to Train Your Dragon 2 3D" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhowtotrainyourdragon23d_170346%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Most Wanted Man" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2famostwantedman_170527%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Locke" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flocke_171692%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Obvious Child" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fobviouschild_171259%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Deliver Us from Evil" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdeliverusfromevil_171426%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // "God's Not Dead" is put a second time, and this later value is the one kept.
        movieIndex.put("God's Not Dead" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgodsnotdead_170507%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("McFarland" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmcfarland_167669%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Wish I Was Here" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwishiwashere_171788%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // The year in parentheses is part of the key. "the other woman" still matches through the
        // contains scan, since the lowercased key contains it.
        movieIndex.put("The Other Woman (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheotherwoman2014_165421%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Machine" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthemachine_167070%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("How to Train Your Dragon 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhowtotrainyourdragon2_136737%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Fast & Furious 7" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffast26furious7_172963%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hundred-Foot Journey" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehundredfootjourney_170267%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Annie (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fannie2014_132214%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Get On Up" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgetonup_170266%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("I Origins" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fiorigins_172881%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hero of Color City" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheheroofcolorcity_172019%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hunger Games: Mockingjay, Part 2 (2015)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehungergames%3amockingjaypart22015_159276%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Quiet Ones" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthequietones_170262%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Transcendence IMAX" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftranscendenceimax_172218%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Devil's Knot" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdevilsknot_167370%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Mumbai Musical" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmumbaimusical_159280%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Pulp" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpulp_150920%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Bears" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbears_161259%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("From the Rough" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffromtherough_172378%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Paddington" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpaddington_136746%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Transformers: Age of Extinction - An IMAX 3D Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftransformers%3aageofextinctionanimax3dexperience_170300%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Planes: Fire & Rescue" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fplanes%3afire26rescue_170063%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Haunted House 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fahauntedhouse2_165420%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Million Ways to Die in the West" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2famillionwaystodieinthewest_165422%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Night at the Museum 3" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fnightatthemuseum3_163453%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Tammy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftammy_170264%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jake Squared" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjakesquared_172544%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("B.O.O.: Bureau of Otherworldly Operations" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fb.o.o.%3abureauofotherworldlyoperations_159279%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Cinderella (2015)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fcinderella2015_167741%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Night In Old Mexico" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fanightinoldmexico_171606%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Metropolitan Opera: La Cenerentola" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthemetropolitanopera%3alacenerentola_118182%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jersey Boys" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjerseyboys_170283%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jupiter Ascending" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjupiterascending_163342%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Of Horses and Men" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fofhorsesandmen_169286%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // The key holds an accented letter, so spoken text without the accent does not
        // contain-match the full title.
        movieIndex.put("Bicycling With Moli\u00e8re" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbicyclingwithmoli%c3%a8re_173004%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Avengers: Age of Ultron" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2favengers%3aageofultron_157897%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Judge" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthejudge_170278%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Boxtrolls" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheboxtrolls_163451%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Bad Words" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbadwords_170426%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("No Good Deed" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fnogooddeed_159267%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Non-Stop" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fnonstop_165419%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Under the Rainbow" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fundertherainbow_95644%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Grimsby" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgrimsby_171262%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Horrible Bosses 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhorriblebosses2_170281%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Mr. Peabody & Sherman" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmr.peabody26sherman_149877%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Let's Be Cops" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fletsbecops_171308%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Signal" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthesignal_172211%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Blended" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fblended_164732%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Sex Tape" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fsextape_164734%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("As Above, So Below" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fasabovesobelow_156060%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Assassin's Creed" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fassassinscreed_165721%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Batman vs. Superman" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbatmanvs.superman_169807%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Tasting Menu" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftastingmenu_171574%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // Replaces the earlier "Guardians of the Galaxy" value.
        movieIndex.put("Guardians of the Galaxy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fguardiansofthegalaxy_157231%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Walking With the Enemy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwalkingwiththeenemy_168669%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Home" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhome_161124%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Kid Cannabis" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fkidcannabis_172438%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Gone Girl" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgonegirl_170277%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // Replaces the earlier "Divergent" value.
        movieIndex.put("Divergent" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdivergent_163446%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Draft Day" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdraftday_170260%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("RiffTrax Live: Sharknado" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2frifftraxlive%3asharknado_173073%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jessabelle" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjessabelle_171310%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Edge of Tomorrow" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fedgeoftomorrow_159273%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Immigrant (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheimmigrant2014_172898%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("That Demon Within" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthatdemonwithin_171736%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Jatt James Bond" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjattjamesbond_171889%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("X-Men: Days of Future Past" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fxmen%3adaysoffuturepast_159281%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Amazing Spider-Man 2: The IMAX Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheamazingspiderman2%3atheimaxexperience_170157%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Fading Gigolo" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffadinggigolo_170400%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Smurfs 3" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthesmurfs3_159277%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Borgman" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fborgman_167591%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Hercules: The Thracian Wars" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fhercules%3athethracianwars_163449%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // Replaces the earlier "The Good Dinosaur" value.
        movieIndex.put("The Good Dinosaur" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegooddinosaur_155298%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Interstellar: An IMAX Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2finterstellar%3aanimaxexperience_170301%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Journey of a Female Comic" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjourneyofafemalecomic_172944%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Kaanchi" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fkaanchi_172912%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Amazing Spider-Man 2 3D" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheamazingspiderman23d_170080%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("When the Game Stands Tall" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwhenthegamestandstall_164735%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Finding Dory" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffindingdory_164333%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Raid 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheraid2_169181%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("La jaula de oro" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flajauladeoro_171707%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Fifty Shades of Grey" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffiftyshadesofgrey_165809%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Blue Ruin" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fblueruin_167292%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Maze Runner" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthemazerunner_163444%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Oculus" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2foculus_170261%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Seventh Son" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fseventhson_147740%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Finding Mr. Right" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffindingmr.right_168946%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Last Passenger" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flastpassenger_172409%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Book of Life" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthebookoflife_163450%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Tomorrowland" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftomorrowland_161865%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Unbroken" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2funbroken_163038%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Peter Gabriel: Back to Front" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpetergabriel%3abacktofront_171702%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Godzilla 3D" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgodzilla3d_170083%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hornet's Nest" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehornetsnest_172456%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Heaven Is For Real" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fheavenisforreal_164731%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Trolls" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftrolls_159278%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Farmland" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffarmland_172074%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Big Hero 6" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbighero6_170064%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Young and Beautiful" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fyoungandbeautiful_172395%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Edge of Tomorrow: An IMAX 3D Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fedgeoftomorrow%3aanimax3dexperience_170299%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Robopocalypse" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2frobopocalypse_148540%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Water & Power" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwater26power_123393%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Godzilla (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgodzilla2014_157230%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Transcendence" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftranscendence_163447%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Expendables 3" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheexpendables3_165423%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Brick Mansions" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbrickmansions_171157%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Metropolitan Opera: Cos\u00ec fan tutte" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthemetropolitanopera%3acos%c3%acfantutte_166132%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Amazing Spider-Man 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheamazingspiderman2_156279%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Think Like a Man Too" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthinklikeamantoo_164330%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Stage Fright (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fstagefright2014_171836%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("BICYCLING WITH MOL\u00cdERE" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbicyclingwithmol%c3%adere_172485%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Filth" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffilth_172177%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Exhibition" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fexhibition_167951%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Fault in Our Stars" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthefaultinourstars_170089%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Words and Pictures" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwordsandpictures_172374%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Interstellar" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2finterstellar_163452%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Loft" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftheloft_171311%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("300: Rise of an Empire" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2f300%3ariseofanempire_147747%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Ida" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fida_167425%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Seventh Son: The IMAX Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fseventhson%3atheimaxexperience_165031%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Seventh Son: An IMAX 3D Experience" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fseventhson%3aanimax3dexperience_165036%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Final Member" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthefinalmember_155242%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Prathinidhi" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fprathinidhi_173163%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Redwood Highway" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fredwoodhighway_167864%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Wolf Creek 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwolfcreek2_172525%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Frozen (2013)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffrozen2013_155547%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Million Dollar Arm" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmilliondollararm_170246%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Grand Seduction" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegrandseduction_167234%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Short History of Decay" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fashorthistoryofdecay_166506%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Kitchen Sink" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fkitchensink_164736%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Les \u00e2mes silencieuses" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fles%c3%a2messilencieuses_172968%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Miss Lovely" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmisslovely_158555%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Muppets Most Wanted" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmuppetsmostwanted_161864%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Moment: Mayweather vs Maidana" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmoment%3amayweathervsmaidana_171691%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Step Up All In" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fstepupallin_171737%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Double" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthedouble_170839%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The German Doctor" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegermandoctor_167809%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Into the Storm" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fintothestorm_170270%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Purge: Anarchy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthepurge%3aanarchy_170263%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Fury!" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ffury_172286%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Sin City: A Dame to Kill For" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fsincity%3aadametokillfor_155850%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Godzilla: The Complete Japanese Original" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fgodzilla%3athecompletejapaneseoriginal_131086%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Captain America: The Winter Soldier" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fcaptainamerica%3athewintersoldier_155540%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Palo Alto" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpaloalto_171125%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Antboy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fantboy_167391%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Green Inferno" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegreeninferno_168828%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Paranormal Activity 5" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fparanormalactivity5_170282%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hunger Games: Mockingjay, Part 1 (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehungergames%3amockingjaypart12014_159275%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("One Chance" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fonechance_167259%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Who is Dayani Cristal?" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwhoisdayanicristal_161973%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("If I Stay" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fifistay_171309%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("13 Sins" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2f13sins_170525%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Paths of Glory" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpathsofglory_2619%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Rio 2" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2frio2_168262%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("For a Woman" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fforawoman_170318%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Belle" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fbelle_166638%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Hobbit: There and Back Again" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehobbit%3athereandbackagain_143303%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Mr. Jones" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmr.jones_164237%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Chef" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fchef_165720%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Make Your Move" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmakeyourmove_170838%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("22 Jump Street" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2f22jumpstreet_164733%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("A Touch of Sin" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fatouchofsin_166628%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Legends of Oz: Dorothy's Return" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flegendsofoz%3adorothysreturn_136740%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("We Are the Best!" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwearethebest_169991%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("St. Vincent de Van Nuys" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fst.vincentdevannuys_171242%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Walk of Shame" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fwalkofshame_162380%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Teenage Mutant Ninja Turtles (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fteenagemutantninjaturtles2014_153902%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Ant-Man" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fantman_160348%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Kung Fu Panda 3" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fkungfupanda3_161126%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Transformers: Age of Extinction" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2ftransformers%3aageofextinction_156280%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The F Word" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthefword_170232%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The LEGO Movie" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthelegomovie_159272%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Lucy" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2flucy_170271%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Neighbors" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fneighbors_167439%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Grand Budapest Hotel" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegrandbudapesthotel_168547%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Need For Speed" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fneedforspeed_159271%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The Giver" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthegiver_171115%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Maleficent" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmaleficent_154536%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Noah" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fnoah_155301%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Dawn of the Planet of the Apes" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fdawnoftheplanetoftheapes_156265%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Heli" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fheli_169176%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Guardians of the Galaxy 3D" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fguardiansofthegalaxy3d_170350%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Moms' Night Out" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fmomsnightout_171072%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        // Replaces the earlier "Jane Got a Gun" value.
        movieIndex.put("Jane Got a Gun" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fjanegotagun_169899%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("Popeye (2014)" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fpopeye2014_161123%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
        movieIndex.put("The House of Magic" , "http://www.qksrv.net/click-5073789-10709740?url=http%3a%2f%2fwww.fandango.com%2fthehouseofmagic_172896%2fmovieoverview%3fwssaffid%3d12005%26wssac%3d123");
    }// end prepareMovieIndex();


  /**
   * Handles one recognized text. It shows waitDialog, then checks the pending-question flags in a
   * fixed order (Facebook, Twitter, movie, local search, web searches, open, map, navigation) and
   * treats the text as that answer. With no flag set, it sends the text to the parsing server. A
   * reply containing "FirstPassResults" becomes a Record dispatched on its title; anything else
   * goes to askGKBuddy. waitDialog is dismissed again at the end.
   */
  public void processVoiceInstruction(String recordtxt) {

    // Each call creates a new dialog and replaces the field. Handlers dismiss it before starting
    // screens, and the end of this method dismisses whatever is still showing.
    waitDialog = ProgressDialog.show(this, "Cluzee Search..",
        " Working on your request.. Please wait ... ", true);

    // "update" is tested before "cancel", so an answer containing both words is taken as update.
    if (lookingForConfirmationFB) {
      // facebook confirmation case
      lookingForConfirmationFB = false;
      String msgStr = fbMsgStr;
      fbMsgStr = "";
      // facebookUpdate only shows a toast, so confirming posts nothing.
      if (recordtxt.toLowerCase().contains("update")) {

        facebookUpdate(msgStr);
      } else if (recordtxt.toLowerCase().contains("cancel")) {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Cancelling facebook update");
        } else {
          mTts.speak("Cancelling facebook update", TextToSpeech.QUEUE_FLUSH,

          null);
        }

      } else {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Sorry, I did not understand the response. Cancelling the facebook update.");
        } else {
          mTts.speak("Sorry, I did not understand the response. Cancelling the facebook update.",
              TextToSpeech.QUEUE_FLUSH, null);
        }

      }
      // facebook confirmation case ends

    } else if (lookingForPredicateFB) {
      // facebook update msg request case
      lookingForPredicateFB = false;

      // "cancel" is checked first, so a message containing that word cancels instead of being
      // posted.
      if (recordtxt.toLowerCase().contains("cancel")) {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Cancelling facebook update");
        } else {
          mTts.speak("Cancelling facebook update", TextToSpeech.QUEUE_FLUSH,
              null);
        }
      } else if (recordtxt != null && org.apache.commons.lang3.StringUtils.isNotBlank(recordtxt)
          && org.apache.commons.lang3.StringUtils.isNotEmpty(recordtxt)) {

        // The message is read back, and the next answer is taken as the confirmation.
        lookingForConfirmationFB = true;
        if (!voiceOption.equals("default")) {
          utterance = "FB";

          fbMsgStr = recordtxt;
          this.iSpeechAction("Update facebook..  " + " "
              + fbMsgStr
              + " Please say update or cancel");
        } else {

          HashMap myHashAlarm = new HashMap();
          // "FB" is not an id that restarts recognition, so the confirmation arrives with the next
          // recognition the user starts.
          myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "FB");
          fbMsgStr = recordtxt;
          mTts.speak("Update facebook..  " + " "
              + fbMsgStr
              + " Please say update or cancel", TextToSpeech.QUEUE_FLUSH,
              myHashAlarm);

        }

      }

      // facebook update msg request case ends
    }

    // Twitter confirmation case
    else if (lookingForConfirmationTwitter) {
      lookingForConfirmationTwitter = false;
      String msgStr = twitterMsgStr;
      twitterMsgStr = "";

      // Posts the held message to Twitter. The username and encrypted password come from the
      // "SocialSettings" preferences, and the password is decrypted with Aes; both must be
      // non-blank. The message is lowercased and then sentence-capitalised, the credentials are
      // exchanged for an access token with the consumer key, and the status is posted. Success and
      // failure are both spoken and toasted.
      if (recordtxt.toLowerCase().contains("update")) {

        try {

          Twitter TwitterMain = null;
          ConfigurationBuilder cb = null;
          Configuration config = null;
          AccessToken access = null;

          String userTwitter = "";
          String passwordTwitter = "";

          Aes aes = new Aes();

          // Private preferences that hold the stored username and encrypted password.
          SharedPreferences pm = this.getSharedPreferences("SocialSettings",
              MODE_PRIVATE);

          userTwitter = pm.getString("twitteruser", "");

          String encrypted = pm.getString("twitterpass", "");
          String passkey = "YOUR_ENCRYPTION_KEY";

          // A decryption failure throws into the generic catch below and gives the same failure
          // message as a Twitter error.
          passwordTwitter = aes.decrypt(passkey, encrypted);

          // The message is lowercased first, so any capitals in the post come from
          // capitalizeSentences.
          if (msgStr != null)
            msgStr = GeoLookup.capitalizeSentences(msgStr.toLowerCase());
          if (userTwitter != null && org.apache.commons.lang3.StringUtils.isNotBlank(userTwitter)
              && org.apache.commons.lang3.StringUtils.isNotEmpty(userTwitter) && passwordTwitter != null
              && org.apache.commons.lang3.StringUtils.isNotBlank(passwordTwitter)
              && org.apache.commons.lang3.StringUtils.isNotEmpty(passwordTwitter)) {

            cb = new ConfigurationBuilder();
            cb.setOAuthConsumerKey(consumer_key);
            cb.setOAuthConsumerSecret(consumer_secret);
            cb.setUseSSL(true);

            config = cb.build();
            OAuthAuthorization auth = new OAuthAuthorization(config);
            // Exchanges the stored username and password for an access token through twitter4j's
            // OAuthAuthorization. This exchange is repeated for each post.
            access = auth.getOAuthAccessToken(userTwitter, passwordTwitter);
            TwitterFactory factory = new TwitterFactory(config);
            TwitterMain = factory.getInstance();
            TwitterMain.setOAuthAccessToken(access);

            // updateStatus returns the posted status, and its text is read back to the user.
            Status status = TwitterMain.updateStatus(msgStr);
            if (!voiceOption.equals("default")) {
              this.iSpeechAction("Successfully updated the status to "
                  + status.getText());
            } else {
              mTts.speak("Successfully updated the status to "
                  + status.getText(), TextToSpeech.QUEUE_FLUSH, null);
            }
            Toast toast = Toast.makeText(getApplicationContext(),
                "Successfully updated the status to [" + status.getText()
                    + "].", Toast.LENGTH_LONG);
            toast.show();

          } else {
            if (!voiceOption.equals("default")) {
              this.iSpeechAction("Failed to update status. Please verify Twitter username and password under Settings and try again.");
            } else {
              mTts.speak("Failed to update status. Please verify Twitter username and password under Settings and try again.",
                  TextToSpeech.QUEUE_FLUSH, null);
            }
            Toast toast = Toast
                .makeText(
                    getApplicationContext(),
                    "Please ver Twitter username/password under Settings and try again",
                    Toast.LENGTH_LONG);
            toast.show();
          }

        } catch (TwitterException te) {

          // TwitterException and every other exception produce the same spoken and toasted
          // message.
          if (!voiceOption.equals("default")) {
            this.iSpeechAction("Failed to update status. If the problem persists, please contact Cluzee Support.");
          } else {
            mTts.speak(
                "Failed to update status. If the problem persists, please contact Cluzee Support. ",
                TextToSpeech.QUEUE_FLUSH, null);
          }

          Toast toast = Toast
              .makeText(
                  getApplicationContext(),
                  "Failed to update status - if the problem persists, please contact Cluzee Support",
                  Toast.LENGTH_LONG);
          toast.show();
        } catch (Exception e) {

          if (!voiceOption.equals("default")) {
            this.iSpeechAction("Failed to update status. If the problem persists, please contact Cluzee Support.");
          } else {
            mTts.speak(
                "Failed to update status. If the problem persists, please contact Cluzee Support. ",
                TextToSpeech.QUEUE_FLUSH, null);
          }

          Toast toast = Toast
              .makeText(
                  getApplicationContext(),
                  "Failed to update status - if the problem persists, please contact Cluzee Support",
                  Toast.LENGTH_LONG);
          toast.show();
        }

      } else if (recordtxt.toLowerCase().contains("cancel")) {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Cancelling twitter update");
        } else {
          mTts.speak("Cancelling twitter update", TextToSpeech.QUEUE_FLUSH,
              null);
        }

      } else {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Sorry, I did not understand the response. Cancelling the twitter update.");
        } else {
          mTts.speak("Sorry, I did not understand the response. Cancelling the twitter update.",
              TextToSpeech.QUEUE_FLUSH, null);
        }

      }
      // Twitter confirmation case ends

    } else if (lookingForPredicateTwitter) {
      // Twitter update msg request case
      lookingForPredicateTwitter = false;

      if (recordtxt.toLowerCase().contains("cancel")) {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Cancelling twitter update");
        } else {
          mTts.speak("Cancelling twitter update", TextToSpeech.QUEUE_FLUSH,
              null);
        }
      } else if (recordtxt != null && org.apache.commons.lang3.StringUtils.isNotBlank(recordtxt)
          && org.apache.commons.lang3.StringUtils.isNotEmpty(recordtxt)) {

        // Mirrors the Facebook flow. The id "FB" is reused here for the Twitter prompt.
        lookingForConfirmationTwitter = true;
        if (!voiceOption.equals("default")) {
          utterance = "FB";

          twitterMsgStr = recordtxt;
          this.iSpeechAction("Update twitter..  "
              + " "
              + twitterMsgStr
              + " Please say update or cancel");
        } else {

          HashMap myHashAlarm = new HashMap();
          myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "FB");
          twitterMsgStr = recordtxt;
          mTts.speak("Update twitter..  " + " "
              + twitterMsgStr
              + " Please say update or cancel", TextToSpeech.QUEUE_FLUSH,
              myHashAlarm);

        }

        // twitter update msg request case ends
      }
    } else if (lookingForPredicateMovie) {
      lookingForPredicateMovie = false;

      // The answer is taken as a movie title and searched the same way as a spoken movie name.
      localBusinessSearchForPredicate(recordtxt);

    }

    else if (lookingForPredicateLocalSearch) {
      // local search case
      lookingForPredicateLocalSearch = false;

      Intent intent = new Intent(this, YelpSearchListActivity.class);

      // The lowercased answer is passed as the search category.
      intent.putExtra("category", recordtxt.toLowerCase());
      intent.putExtra("fromhome", true);
      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      this.startActivity(intent);

      // local search case ends


    } else if (lookingForPredicateGoogle) {
      // google search case
      lookingForPredicateGoogle = false;

      Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
      intent.putExtra(SearchManager.QUERY, recordtxt);
      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(intent);

      // google search case ends

    } else if (lookingForPredicateYahoo) {
      // yahoo search case
      lookingForPredicateYahoo = false;

      // The answer is appended raw. Uri.parse keeps the spaces in the query.
      String url = "http://search.yahoo.com/search?p=" + recordtxt+"&fr=ush-mobile&ygmasrchbtn=Web+Search";

      Intent intentyahoo = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(intentyahoo);
      // yahoo search case ends

    } else if (lookingForPredicateImage) {
      // Image search case here
      lookingForPredicateImage = false;

      // Same URL shape as imageSearchCommand, but the answer keeps its original case.
      String url = "http://google.com/search?q=" + recordtxt + "&tbm=isch";

      Intent imageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(imageIntent);

      // Image search case ends here
    } else if (lookingForPredicateVideo) {
      // video search case here
      lookingForPredicateVideo = false;

      String url = "http://www.youtube.com/results?search_query=" + recordtxt;

      Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(videoIntent);

      // video case ends here
    } else if (lookingForPredicateNews) {
      // News case here
      lookingForPredicateNews = false;

      String url = "https://www.google.com/#q=" + recordtxt + "&tbm=nws";

      Intent newsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(newsIntent);

      // news search case ends here

    } else if (lookingForPredicateBing) {
      // bing search case
      lookingForPredicateBing = false;

      // Same fixed parameters as bingCommand, with the answer in its original case.
      String url = "http://m.bing.com/search/search.aspx?Q="
          + recordtxt
          + "&d=&dl=&pq=bill+gates&a=results&MID=1";

      Intent searchIntentbing = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(searchIntentbing);
      // bing search case ends
    }

    else if (lookingForPredicateOpen) {
      lookingForPredicateOpen = false;

      PackageManager pm = getPackageManager();

      Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
      mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
      List<ResolveInfo> launchables = pm.queryIntentActivities(mainIntent,
          0);

      // Sorting by label fixes which of several matching apps is taken.
      Collections.sort(launchables,
          new ResolveInfo.DisplayNameComparator(pm));

      // index of the last launcher entry whose label contains the spoken name, -1 if none
      int resultAppIndex = -1;

      // Unlike appCommand there is no break, so the last matching label in sorted order wins.
      // Example: answer "cam" with labels "Camera" and "Camera Roll" launches "Camera Roll".
      for (int i = 0; i < launchables.size(); i++) {
        if (launchables.get(i).loadLabel(pm).toString()
            .toLowerCase()
            .contains(recordtxt.toLowerCase())) {
          resultAppIndex = i;

        }
      }

      if (resultAppIndex != -1) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        i.setComponent(new ComponentName(
            launchables.get(resultAppIndex).activityInfo.applicationInfo.packageName,
            launchables.get(resultAppIndex).activityInfo.name));

        startActivity(i);
      } else {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Sorry, I cannot find that application");
        } else {
          if (mTts != null)
            mTts.speak("Sorry, I cannot find that application",
                TextToSpeech.QUEUE_FLUSH, null);
        }
      }

    } else if (lookingForPredicateMap) {

      lookingForPredicateMap(recordtxt);
    } else if (lookingForPredicateNavigation) {

      lookingForPredicateNavigation(recordtxt);

    } else {
      // No pending question, so the text goes to the parsing server.
      Record record = null;

      HashMap responseHash = new HashMap();

      String resp = "";
      URL url;
      try {
        // The lowercased text becomes the request path, with only its spaces encoded by
        // textEncode.
        url = new URL(
            "http://brain-server.example:8080/examples/cluzeebrainv1/"
                + textEncode(recordtxt.toLowerCase()));

        URLConnection yc = url.openConnection();
        BufferedReader in = new BufferedReader(new InputStreamReader(
            yc.getInputStream()));
        String inputLine;

        // Lines are concatenated into resp without separators, and each non-blank line is also
        // split on '='. Example: "PersonalityResp=WikipediaIntent-Moon" stores key
        // "PersonalityResp" with value "WikipediaIntent-Moon".
        while ((inputLine = in.readLine()) != null) {

          resp += inputLine;

          if (org.apache.commons.lang3.StringUtils.isNotBlank(inputLine)
              && org.apache.commons.lang3.StringUtils.isNotEmpty(inputLine)) {

            String splitResult[] = inputLine.split("=");

            // A line without '=' has no second part, so this throws and the generic catch ends the
            // read. A line like "a=b=c" keeps only "b".
            responseHash.put(splitResult[0], splitResult[1]);

          }

        }
        in.close();

      } catch (MalformedURLException e) {

        e.printStackTrace();
      } catch (IOException e) {

        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }

      // A reply mentioning "FirstPassResults" is a command. Anything else, including an empty
      // reply after a network error, is handed to askGKBuddy along with the parsed pairs and the
      // raw reply.
      if (resp != null && resp.contains("FirstPassResults")) {

        record = new Record();

        // Fields are '#'-separated after a leading part: title, detail, location, code, notes,
        // date, status. Detail names the slot held in location, code the one in notes and date the
        // one in status. Example: "FirstPassResults#GoogleCommand#Query#cheap flights#-#-#-#-"
        // gives title "GoogleCommand" and location "cheap flights". A reply with fewer than eight
        // parts throws here, outside any try.
        String[] rowResult = resp.split("#");
        String title = rowResult[1];
        String detail = rowResult[2];
        String location = rowResult[3];
        String code = rowResult[4];
        String notes = rowResult[5];
        String date = rowResult[6];
        String status = rowResult[7];
        record.setTitle(title);
        record.setDetail(detail);
        record.setLocation(location);
        record.setCode(code);
        record.setNotes(notes);
        record.setDate(date);
        record.setStatus(status);

        // The title picks at most one branch below, compared ignoring case, and the first matching
        // test wins.
        if (record != null
            && record.getTitle().equalsIgnoreCase("RecipeCommand")) {

          // Opens the recipe screen. The food name is passed only when detail is "Name".
          Intent intent = new Intent(this, RecipeActivity.class);
          if ( record.getDetail() != null
           && record.getDetail().equalsIgnoreCase("Name") && record.getLocation() != null)
            intent.putExtra("foodname", record.getLocation().toLowerCase());
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("BuyCommand")) {
          // Shopping search. The name is appended, unencoded, only when detail is "Name".
          String url2 = "http://www.amazon.com/gp/aw/s/ref=is_box_?k=";

          if ( record.getDetail() != null
           && record.getDetail().equalsIgnoreCase("Name") && record.getLocation() != null) {
            url2 += record.getLocation().toLowerCase();
          }
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }

          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TipCalcCommand")) {
          // The tip calculator opens without any data from the record.
          Intent intent = new Intent(this, TipCalcActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("MapOfCommand")) {

          mapOfCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("NavigateToCommand")) {
          navigateToCommand(record);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TaxiCommand")) {

          // Opens the taxi screen flagged as started from home.
          Intent intent = new Intent(this, TaxiMagicInputActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          intent.putExtra("fromhome", true);
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CallHomeCommand")) {

          callHomeCommand(record);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CallWorkCommand")) {
          callWorkCommand(record);

        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("FindRestaurantCommand")) {

          findRestaurant(record);
        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("ReserveTableCommand")) {

          Intent intent = new Intent(this, RestaurantSearchActivity.class);
          intent.putExtra("default", "Reserve Table");
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("MediaCommand")) {

          // Media search through a chooser. If starting it throws, a video search page opens
          // instead.
          if (record.getDetail() != null && record.getLocation()!=null && org.apache.commons.lang3.StringUtils.isNotBlank(record.getLocation())
              && org.apache.commons.lang3.StringUtils.isNotEmpty(record.getLocation())) {
            String query = record.getLocation();

            try {
              Intent searchIntent = new Intent();
              searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              searchIntent.setAction(MediaStore.INTENT_ACTION_MEDIA_SEARCH);
              searchIntent.putExtra(SearchManager.QUERY, query);
              startActivity(Intent.createChooser(searchIntent, "Search for "
                  + query));

            } catch (Exception e) {
              String url4 = "http://www.youtube.com/results?search_query=" + query;

              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url4)));

            }

          } else {

            try {
              // Without a query, the literal "Default" is searched.
              String query = "Default";
              Intent searchIntent = new Intent();
              searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              searchIntent.setAction(MediaStore.INTENT_ACTION_MEDIA_SEARCH);
              searchIntent.putExtra(SearchManager.QUERY, query);
              startActivity(Intent.createChooser(searchIntent, "Search for "
                  + query));

            } catch (Exception e) {
              String url4 = "http://www.youtube.com/results?search_query=" + "Default";


              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url4)));
            }

          }

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("VoicemailCommand")) {

          Intent callIntent = new Intent();
          // ACTION_DIAL only fills in the number; the user still presses dial.
          callIntent.setAction(Intent.ACTION_DIAL);
          TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
          // The SIM's voicemail number. When it is null or blank, only a toast appears.
          String voiceNumber = tm.getVoiceMailNumber();

          if (voiceNumber != null && org.apache.commons.lang3.StringUtils.isNotBlank(voiceNumber)
              && org.apache.commons.lang3.StringUtils.isNotEmpty(voiceNumber)) {

            if (s != null) {

              s.speakWithVoice("Click dial to listen to your voice mails",
                  voiceOption);
            }
            callIntent.setData(Uri.parse("tel:" + voiceNumber));
            startActivity(callIntent);
          } else {
            Toast toast = Toast.makeText(getApplicationContext(),
                "Cannot find your voicemail number", Toast.LENGTH_LONG);
            toast.show();
          }
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("BatteryCommand")) {

          // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state as
          // soon as it is registered, without waiting for a change.
          BroadcastReceiver br = new BatteryLevelReceiver2(this);
          registerReceiver(br, new IntentFilter(
              Intent.ACTION_BATTERY_CHANGED));
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FlightModeCommand")) {

          // "Status" reports the setting. ON or OFF on JELLY_BEAN_MR1 and later opens the
          // airplane-mode settings screen, since from that version the setting moved to
          // Settings.Global and apps cannot write it. Older versions write it directly and
          // broadcast the change.
          if (record.getDetail() != null && record.getLocation()!=null) {
            if (record.getLocation().equals("Status")) {
              // Read with a default of 0, so a missing value is reported as OFF.
              boolean isAirplaneMode = Settings.System.getInt(
                  getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;

              if (isAirplaneMode) {
                Toast toast = Toast.makeText(getApplicationContext(),
                    "Airplane Mode: ON", Toast.LENGTH_LONG);

                toast.show();

              } else {

                Toast toast = Toast.makeText(getApplicationContext(),
                    "Airplane Mode: OFF", Toast.LENGTH_LONG);

                toast.show();
              }

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && (record.getLocation().equals("ON") || record.getLocation().equals("OFF"))) {
              // The record asked to switch, but on this version only the settings screen can do
              // it.
              Toast.makeText(getApplicationContext(),
                  "Please switch airplane mode in settings", Toast.LENGTH_LONG).show();
              startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
            } else if (record.getLocation().equals("ON")) {
              Settings.System.putInt(getContentResolver(),
                  Settings.System.AIRPLANE_MODE_ON, 1);
              Toast toast = Toast.makeText(getApplicationContext(),
                  "Airplane Mode: ON", Toast.LENGTH_LONG);
              toast.show();
              Intent intent = new Intent(
                  Intent.ACTION_AIRPLANE_MODE_CHANGED);
              // The "state" extra is an int: 1 for on, 0 for off.
              intent.putExtra("state", 1);
              sendBroadcast(intent);
            } else if (record.getLocation().equals("OFF")) {
              Settings.System.putInt(getContentResolver(),
                  Settings.System.AIRPLANE_MODE_ON, 0);
              Toast toast = Toast.makeText(getApplicationContext(),
                  "Airplane Mode: OFF", Toast.LENGTH_LONG);
              toast.show();
              Intent intent = new Intent(
                  Intent.ACTION_AIRPLANE_MODE_CHANGED);
              intent.putExtra("state", 0);
              sendBroadcast(intent);
            }

          }
        } else if (record != null
            && record.getTitle().equalsIgnoreCase(
                "FindGasStationsCommand")) {
          // Opens the gas-station list flagged as started from home.
          Intent intent = new Intent(this, YelpGasStationsListActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          intent.putExtra("fromhome", true);
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("AirlineCommand")) {

          if (s != null) {

            s.speakWithVoice("Opening Airline Directory",
                voiceOption);
          }

          // Spoken through s when it is set, then the airline directory opens.
          Intent intent = new Intent(this, AirlineDirectoryActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FindParkingCommand")) {

          if (s != null) {

            s.speakWithVoice("Looking for parking lots near here",
                voiceOption);
          }

          Intent intent = new Intent(this, ParkingSearchFinalActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PackageTrackerCommand")) {

          Intent intent = new Intent(this, PackageTrackerActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FlowersCommand")) {

          Intent intent = new Intent(this, FloristOneListActivity.class);
          if (s != null) {

            s.speakWithVoice("Searching flowers", voiceOption);
          }

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("EmailCommand")) {
          emailCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TextCommand")) {
          textCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("DailyBriefCommand")) {

          Intent intent = new Intent(this, DailyBriefActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpCommand")) {

          Intent intent = new Intent(this, PhpHomeActivity.class);
          if (s != null) {

            s.speakWithVoice("Opening Health Planner",
                voiceOption);
          }

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpDiaryCommand")) {

          Intent intent = new Intent(this, PhpHomeActivity.class);
          intent.putExtra("default", "Diary");
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpCaloriesCommand")) {

          Intent intent = new Intent(this, PhpAddCaloriesActivity.class);
          intent.putExtra("voicecommand", "true");
          // The current time in milliseconds marks the entry's date.
          intent.putExtra("refdate",
              Calendar.getInstance().getTimeInMillis());
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpFoodCommand")) {

          Intent intent = new Intent(this, PhpFoodHomeActivity.class);
          // The food name and date are passed only when both detail and location are present.
          // Otherwise the screen opens without them.
          if (record.getDetail() != null && record.getLocation()!=null) {
            intent.putExtra("foodname", record.getLocation()
                .toLowerCase());
            intent.putExtra("refdate", Calendar.getInstance()
                .getTimeInMillis());
            if (s != null) {

              s.speakWithVoice("Opening health planner to add food "
                  + record.getLocation().toLowerCase(), voiceOption);
            }
          } else {
            if (s != null) {

              s.speakWithVoice("Opening health planner to add food ",
                  voiceOption);

            }

          }

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpExerciseCommand")) {

          Intent intent = new Intent(this, PhpExerciseHomeActivity.class);
          if (record.getDetail() != null && record.getLocation()!=null) {
            intent.putExtra("exercisename", record.getLocation()
                .toLowerCase());
            intent.putExtra("refdate", Calendar.getInstance()
                .getTimeInMillis());
            if (s != null) {

              s.speakWithVoice("Opening health planner to add exercise "
                  + record.getLocation().toLowerCase(),
                  voiceOption);
            }
          } else {
            if (s != null) {

              s.speakWithVoice("Opening health planner to add exercise ",
                  voiceOption);

            }

          }

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("OpenCommand")) {

          openCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CameraCommand")) {

          if (s != null) {

            s.speakWithVoice("Enjoy.. Capture the moment",
                voiceOption);
          }

          // Opens the camera app without requesting a result, so no picture comes back to this
          // activity.
          Intent intent = new Intent(
              MediaStore.ACTION_IMAGE_CAPTURE);

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CallCommand")) {

          callCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("SearchCommand")) {

          searchCommand(record);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("GoogleCommand")) {

          googleCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("BingCommand")) {

          bingCommand(record);


        } else if (record != null
            && record.getTitle().equalsIgnoreCase("YahooCommand")) {

          yahooCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("ImageSearchCommand")) {

          imageSearchCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("VideoSearchCommand")) {

          videoSearchCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("NewsSearchCommand")) {

          newsSearchCommand(record);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("TaxiCommand")) {

          Intent intent = new Intent(this, TaxiMagicInputActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          intent.putExtra("fromhome", true);
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("EventsCommand")) {
          eventsCommand(record);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("MoviesNearbyCommand")) {
          moviesNearby();
        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("TheatersNearbyCommand")) {
          theatersNearby();
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TopTenMoviesCommand")) {
          topTenMovies();
        } else

        if ((record != null
            && record.getTitle().equalsIgnoreCase(
                "FindMovieTicketsForCommand") || (record != null
                && record.getTitle()
                .equalsIgnoreCase("MovieTicketsForCommand")))) {

          // Movie tickets: movieIndex is rebuilt, then the spoken title is looked up in three
          // stages: an exact key, any key containing it (both lowercased), and finally the key
          // with the highest d.a value. The chosen link opens in the browser.
          prepareMovieIndex();
          String resultUrl = "";
          boolean resultFound = false;

          if (record.getDetail() != null && record.getLocation()!=null
              && org.apache.commons.lang3.StringUtils.isNotBlank(record.getLocation().trim())
              && org.apache.commons.lang3.StringUtils.isNotEmpty(record.getLocation().trim())) {

            // Exact and case-sensitive. A lowercase "coco" misses "Coco" here but matches in the
            // contains scan below.
            if (movieIndex.containsKey(record.getLocation()) && resultFound == false) {
              resultUrl = (String) movieIndex.get(record
                  .getLocation());
              resultFound = true;

            }

            if (resultFound == false) {
              // look up movies whose title contains the spoken text
              Set<Map.Entry<String, String>> entries2 = movieIndex
                  .entrySet();

              // There is no break, and HashMap iteration order is unspecified, so when several
              // keys contain the text, the one iterated last wins. Example: "alien" matches
              // "Alien" and "Alien Covenant", which share a link.
              for (Map.Entry<String, String> entry : entries2) {
                if (entry.getKey().toLowerCase()
                    .contains(record.getLocation().toLowerCase())) {
                  resultUrl = entry.getValue();
                  resultFound = true;

                }

              }
            }

            if (resultFound == false) {
              // otherwise take the title with the highest similarity score
              d soundMatcher = new d();
              // Only higher values replace the choice. If every value is 0, resultUrl stays empty
              // and an empty URI is opened.
              float highestScore = 0f;

              Set<Map.Entry<String, String>> entries = movieIndex
                  .entrySet();

              for (Map.Entry<String, String> entry : entries) {
                if (soundMatcher.a(record.getLocation(),
                    entry.getKey()) > highestScore) {
                  highestScore = soundMatcher.a(
                      record.getLocation(), entry.getKey());
                  resultUrl = entry.getValue();

                }
              }
            }

            // waitDialog is not dismissed here. The check at the end of processVoiceInstruction
            // closes it.
            Intent movieTicketIntent = new Intent(Intent.ACTION_VIEW);
            movieTicketIntent.setData(Uri.parse(resultUrl));
            startActivity(movieTicketIntent);

          }
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("PRCommand")) {
          // PRCommand and NewsChannelCommand open the same news screen.
          Intent intent = new Intent(this, NewsActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("NewsChannelCommand")) {
          Intent intent = new Intent(this, NewsActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("StocksChannelCommand")) {
          Intent intent = new Intent(this, StocksActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("AstroChannelCommand")) {
          Intent intent = new Intent(this, AstrologyActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("TwitterChannelCommand")) {
          Intent intent = new Intent(this, TwitterChannelActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("WeatherChannelCommand")) {
          Intent intent = new Intent(this, WeatherUpdatedActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TrafficChannelCommand")) {
          // Only a toast. The dialog is dismissed at the end of the method.
          Toast.makeText(
              this,
              "I cannot report traffic incidents in your area. Traffic service is currently unavailable",
              Toast.LENGTH_SHORT).show();

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("HealthChannelCommand")) {
          Intent intent = new Intent(this, HealthNewsActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("WikiChannelCommand")) {
          Intent intent = new Intent(this, WikiActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("TravelChannelCommand")) {
          Intent intent = new Intent(this, TravelChannelActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("SportsChannelCommand")) {
          Intent intent = new Intent(this, SportsChannelActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("MoviesChannelCommand")) {
          Intent intent = new Intent(this, MovieChannelActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("DealsChannelCommand")) {
          // Opens the deals screen flagged as started from home.
          Intent intent = new Intent(this, DailyDealsActivity.class);
          intent.putExtra("fromhome", true);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && (record.getTitle().equalsIgnoreCase("NoteCommand") || record
            .getTitle().equalsIgnoreCase("Note2Command"))) {

          // NoteCommand and Note2Command both open the memo list.
          Intent intent = new Intent(this, TextMemoListActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && ((record.getTitle().equalsIgnoreCase("AddNote3Command")) || (record
            .getTitle().equalsIgnoreCase("AddNote2Command")) || (record
            .getTitle().equalsIgnoreCase("AddNoteCommand")))) {

          Intent intent = new Intent(this, TextMemoActivity.class);

          // The note text is lowercased and then capitalised by capitalizeSentences. It is passed
          // only when it is non-blank.
          if (record.getDetail() != null && record.getLocation()!=null
              && org.apache.commons.lang3.StringUtils.isNotBlank(record.getLocation().trim())
              && org.apache.commons.lang3.StringUtils.isNotEmpty(record.getLocation().trim()))
            intent.putExtra("notetext", GeoLookup
                .capitalizeSentences(record.getLocation()
                    .toLowerCase()));

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }

          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("NoteMapCommand")) {

          Intent intent = new Intent(this, PNMMapActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("NoteAdd2Command")) {

          Intent intent = new Intent(this, ReminderManagerActivity.class);
          // Passed as the string "true", not as a boolean extra.
          intent.putExtra("addreminder", "true");

          if (record.getDetail() != null && record.getLocation()!=null
              && org.apache.commons.lang3.StringUtils.isNotBlank(record.getLocation().trim())
              && org.apache.commons.lang3.StringUtils.isNotEmpty(record.getLocation().trim()))
            intent.putExtra("notetext", GeoLookup
                .capitalizeSentences(record.getLocation()
                    .toLowerCase()));

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("NoteAddCommand")) {

          // Opens the schedule with "Reminders" as the default view and the fromhome flag.
          Intent intent = new Intent(this, ScheduleActivity.class);
          intent.putExtra("fromhome", true);
          intent.putExtra("default", "Reminders");
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FriendsLocatorCommand")) {

          Intent intent = new Intent(this, FoursquareActivity.class);
          intent.putExtra("default", "Friends Locator");
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CheckInCommand")) {

          Intent intent = new Intent(this, FoursquareVenueList.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FlightStatusCommand")) {

          Intent intent = new Intent(this, FlightTrackerActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("AppCommand")) {

          appCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FindHotelsInCommand")) {

          // FindHotelsInCommand and BookHotelCommand open the same hotel search screen. No record
          // data is passed.
          Intent intent = new Intent(this, ExpediaHotelSearchActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("BookHotelCommand")) {
          Intent intent = new Intent(this, ExpediaHotelSearchActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CarCommand")) {
          // CarCommand and RentCarCommand both open the car search without passing the record.
          Intent intent = new Intent(this, ExpediaCarSearchActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("RentCarCommand")) {
          Intent intent = new Intent(this, ExpediaCarSearchActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("CurrencyConversionCommand")) {

          Intent intent = new Intent(this, CurrencyConverterActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("AirlineDirectoryCommand")) {
          Intent intent = new Intent(this, AirlineDirectoryActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("WeatherCommand")) {

          // The city and day are passed lowercased, and each only when its naming slot (detail or
          // code) is set.
          Intent intent = new Intent(this, WeatherUpdatedActivity.class);
          if (record.getDetail() != null && record.getLocation()!=null)
            intent.putExtra("city", record.getLocation().toLowerCase());

          if (record.getCode() != null && record.getNotes()!=null)
            intent.putExtra("day", record.getNotes().toLowerCase());

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FindCommand")) {

          if (record.getDetail() != null && record.getLocation()!=null && org.apache.commons.lang3.StringUtils.isNotEmpty(record.getLocation())
              && org.apache.commons.lang3.StringUtils.isNotBlank(record.getLocation())) {

            Intent intent = new Intent(this, YelpSearchListActivity.class);

            intent.putExtra("category", record.getLocation().toLowerCase());
            intent.putExtra("fromhome", true);
            if (waitDialog != null && waitDialog.isShowing()) {
              waitDialog.dismiss();
            }
            startActivity(intent);

          }

          else {

            // Asks for a business name or type. "Find" is one of the ids that restart recognition,
            // and the answer goes to the local-search branch.
            lookingForPredicateLocalSearch = true;
            if (!voiceOption.equals("default")) {
              utterance = "Find";

              this.iSpeechAction("Please specify the local business name or type you want me to search");
            } else {

              HashMap myHashAlarm = new HashMap();
              myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                  "Find");
              mTts.speak(
                  "Please specify the local business name or type you want me to search",
                  TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            }

          }

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("FindNearHereCommand")) {

          // Opens the local search home screen without passing the record.
          Intent intent = new Intent(this, LocalSearchHomeActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("CluzeeCommand")) {

          // Opens the Console activity from the imported SDK.
          Intent intent = new Intent(this, Console.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("PDPSummaryCommand")) {

          Intent intent = new Intent(this, ScheduleActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("MyTripsCommand")) {

          Intent intent = new Intent(this, MyTripsListActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FacebookUpdateCommand")) {
          // Facebook update. With text in location, it reads the message back and waits for
          // "update" or "cancel". Without text, it asks for the message and sets
          // lookingForPredicateFB. A detail other than "SocialUpdate" does nothing.
          if (record.getDetail() != null
              && record.getDetail().equalsIgnoreCase("SocialUpdate")) {
            if (record.getLocation()!=null && org.apache.commons.lang3.StringUtils.isNotBlank(record.getLocation())
                && org.apache.commons.lang3.StringUtils.isNotEmpty(record.getLocation())) {

              lookingForConfirmationFB = true;
              if (!voiceOption.equals("default")) {
                utterance = "FB";

                fbMsgStr = record.getLocation();
                this.iSpeechAction("Update facebook..   "
                    + record.getLocation()
                    + " Please say update or cancel");
              } else {

                HashMap myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "FB");
                fbMsgStr = record.getLocation();
                mTts.speak("Update facebook..   "
                    + record.getLocation()
                    + " Please say update or cancel",
                    TextToSpeech.QUEUE_FLUSH, myHashAlarm);

              }

            }

            else {

              lookingForPredicateFB = true;
              if (!voiceOption.equals("default")) {
                utterance = "FBPredicate";

                this.iSpeechAction("Please say the message you want me to post");
              } else {

                HashMap myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "FBPredicate");
                mTts.speak("Please say the message you want me to post", TextToSpeech.QUEUE_FLUSH,
                    myHashAlarm);
              }

            }

          }

        }

        // twitter api update
        else if ((record != null
            && record.getTitle().equalsIgnoreCase("TwitterUpdateCommand")
            || (record.getTitle()
                .equalsIgnoreCase("TwitterUpdate2Command")) || (record
            .getTitle().equalsIgnoreCase("TwitterUpdate3Command")))) {
          // Three title variants reach this branch. As in the Facebook branch, detail must be
          // "SocialUpdate", and a blank location turns into a request for the message.
          if (record.getDetail() != null
              && record.getDetail().equalsIgnoreCase("SocialUpdate")) {
            if (record.getLocation()!=null&& org.apache.commons.lang3.StringUtils.isNotBlank(record.getLocation())
                && org.apache.commons.lang3.StringUtils.isNotEmpty(record.getLocation())) {

              lookingForConfirmationTwitter = true;
              if (!voiceOption.equals("default")) {
                utterance = "Twitter";

                twitterMsgStr = record.getLocation();
                this.iSpeechAction("Update Twitter..   " + record.getLocation()
                    + " Please say update or cancel");
              } else {

                HashMap myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "Twitter");
                twitterMsgStr = record.getLocation();
                mTts.speak( "Update Twitter..   " + record.getLocation()
                    + " Please say update or cancel",
                    TextToSpeech.QUEUE_FLUSH, myHashAlarm);

              }

            }

            else {
              // twitterstatus empty

              lookingForPredicateTwitter = true;
              if (!voiceOption.equals("default")) {
                utterance = "TwitterPredicate";

                this.iSpeechAction("Please say the message you want me to post");
              } else {

                HashMap myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "TwitterPredicate");
                mTts.speak("Please say the message you want me to post",
                    TextToSpeech.QUEUE_FLUSH, myHashAlarm);
              }

            }

          }
          // twitter api update ends
        }

      } else {

        // no command recognized: ask the general-knowledge helper
        askGKBuddy(recordtxt.toLowerCase(), responseHash, resp);

      }

      // Both this check and the final one dismiss the dialog. Whichever runs second finds it no
      // longer showing.
      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }

    }

    // Also covers the pending-question branches, which never reach the server call above.
    if (waitDialog != null && waitDialog.isShowing()) {
      waitDialog.dismiss();
    }

  }


	/**
	 * Speaks and toasts the street address of the current location. When the geocoder returns
	 * nothing, the toast shows an empty string while speech says the location was not found.
	 */
	public void resolveWhereAmI() {
		// Reverse geocoding runs synchronously on the calling thread.
		String add = getAddrFromLatLong(location.getLatitude(),
				location.getLongitude());
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
		if (cluzeeService != null) {

			if (add != null && StringUtils.isNotEmpty(add) && StringUtils.isNotBlank(add))
				cluzeeService.speakWithVoice(add, voiceOption);
			else
				cluzeeService.speakWithVoice("Sorry, I could not find your "
						+ "current location", voiceOption);
		}
		Toast.makeText(getApplicationContext(), add, Toast.LENGTH_LONG).show();
	}

	/**
	 * Speaks the server's reply text through cluzeeService when it is set, and shows it as a toast
	 * either way.
	 */
	public void respondToPersonalityResp(String ceResp) {
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}

		if (cluzeeService != null) {

			cluzeeService.speakWithVoice(ceResp, voiceOption);
		}
		Toast.makeText(getApplicationContext(), ceResp, Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * Reads the preferred engine from all profile rows, then runs the matching search. Google and
	 * unknown preferences use the platform web search, while Yahoo and Bing open browser URLs with
	 * the lowercased term appended raw. A missing detail or location asks for the term and sets
	 * that engine's flag. A blank column keeps the earlier preference, so the field carries over
	 * between calls.
	 */
	public void searchCommand(Record command) {
		ProfileDatabase db = new ProfileDatabase(this);
		db.reopen();
		Cursor profiles = db.getAllProfiles();
		if (profiles.moveToFirst()) {
			// do-while after moveToFirst visits each row once and calls DisplayContact for it.
			do {
				DisplayContact(profiles);
			} while (profiles.moveToNext());
		}
		db.close();

		// Compared ignoring case, so "google" in the profile selects this branch.
		if (searchEnginePreference.equalsIgnoreCase("Google")) {
			if (command.getDetail() != null
					&& StringUtils.isNotBlank(command.getDetail())
					&& StringUtils.isNotEmpty(command.getDetail())
					&& command.getLocation() != null
					&& StringUtils.isNotBlank(command.getLocation())
					&& StringUtils.isNotEmpty(command.getLocation())) {
				Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
				String url = "";
				String searchlocation = command.getLocation().toLowerCase();
				url += searchlocation;

				if (cluzeeService != null)
					cluzeeService.speakWithVoice("Searching for " + url,
							voiceOption);

				search.putExtra(SearchManager.QUERY, searchlocation);
				if (waitDialog != null && waitDialog.isShowing()) {
					waitDialog.dismiss();
				}
				startActivity(search);

			} else {
				lookingForPredicateGoogle = true;
				if (!voiceOption.equals("default")) {
					utterance = "Google";
					iSpeechAction("What do you want me to search?");
				} else {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
							"Google");
					mTts.speak("What do you want me to search?",
							TextToSpeech.QUEUE_FLUSH, params);
				}
			}
		} else if (searchEnginePreference.equalsIgnoreCase("Yahoo")) {
			if (command.getDetail() != null
					&& StringUtils.isNotBlank(command.getDetail())
					&& StringUtils.isNotEmpty(command.getDetail())
					&& command.getLocation() != null
					&& StringUtils.isNotBlank(command.getLocation())
					&& StringUtils.isNotEmpty(command.getLocation())) {
				String query = "";

				if (command.getDetail() != null)
					query = command.getLocation();

				query = query.toLowerCase();
				String url = "http://search.yahoo.com/search?p=" + query
						+ "&fr=ush-mobile&ygmasrchbtn=Web+Search";

				if (cluzeeService != null)
					cluzeeService.speakWithVoice("Searching for " + query,
							voiceOption);
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				if (waitDialog != null && waitDialog.isShowing()) {
					waitDialog.dismiss();
				}
				startActivity(i);

			} else {

				// The Yahoo prompt uses id "Yahoo", which restarts recognition on the mTts path.
				lookingForPredicateYahoo = true;
				if (!voiceOption.equals("default")) {
					utterance = "Yahoo";
					iSpeechAction("What do you want me to search?");
				} else {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
							"Yahoo");
					mTts.speak("What do you want me to search?",
							TextToSpeech.QUEUE_FLUSH, params);
				}

			}
		} else if (searchEnginePreference.equalsIgnoreCase("Bing")) {
			if (command.getDetail() != null
					&& StringUtils.isNotBlank(command.getDetail())
					&& StringUtils.isNotEmpty(command.getDetail())
					&& command.getLocation() != null
					&& StringUtils.isNotBlank(command.getLocation())
					&& StringUtils.isNotEmpty(command.getLocation())) {
				String query = "";

				if (command.getDetail() != null)
					query = command.getLocation();

				query = query.toLowerCase();
				String url = "http://m.bing.com/search/search.aspx?Q=" + query
						+ "&d=&dl=&pq=bill+gates&a=results&MID=1";

				if (cluzeeService != null)
					cluzeeService.speakWithVoice("Searching for " + query,
							voiceOption);
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				if (waitDialog != null && waitDialog.isShowing()) {
					waitDialog.dismiss();
				}
				startActivity(i);

			} else {

				lookingForPredicateBing = true;
				if (!voiceOption.equals("default")) {
					utterance = "Bing";
					iSpeechAction("What do you want me to search?");
				} else {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
							"Bing");
					mTts.speak("What do you want me to search?",
							TextToSpeech.QUEUE_FLUSH, params);
				}
			}
		} else {
			if (command.getDetail() != null
					&& StringUtils.isNotBlank(command.getDetail())
					&& StringUtils.isNotEmpty(command.getDetail())
					&& command.getLocation() != null
					&& StringUtils.isNotBlank(command.getLocation())
					&& StringUtils.isNotEmpty(command.getLocation())) {
				Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
				String url = "";
				String searchlocation = command.getLocation().toLowerCase();
				url += searchlocation;

				if (cluzeeService != null)
					cluzeeService.speakWithVoice("Searching for " + url,
							voiceOption);

				search.putExtra(SearchManager.QUERY, searchlocation);
				if (waitDialog != null && waitDialog.isShowing()) {
					waitDialog.dismiss();
				}
				startActivity(search);

			} else {
				lookingForPredicateGoogle = true;
				if (!voiceOption.equals("default")) {
					utterance = "Google";
					iSpeechAction("What do you want me to search?");
				} else {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
							"Google");
					mTts.speak("What do you want me to search?",
							TextToSpeech.QUEUE_FLUSH, params);
				}
			}

		}
	}

	/**
	 * Spaces become '+' and ':' becomes "%3a"; other characters pass through. Example: "Star Wars:
	 * Episode" gives "Star+Wars%3a+Episode".
	 */
	public String searchUrlEncode(String searchstring) {
		StringBuffer buf = new StringBuffer();
		char[] chars = searchstring.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == ' ') {
				buf.append("+");
			} else if (chars[i] == ':') {
				buf.append("%3a");
			} else
				buf.append(chars[i]);
		}
		return buf.toString();
	}

	/**
	 * Shows a pick list of emailRecipients names. SearchRecipientListener gets the targets in the
	 * same order, so a clicked index selects the matching target.
	 */
	public void showChoices(String instruction, String message) {
		if (cluzeeService != null) {
			cluzeeService
					.speakWithVoice(
							"I found multiple contacts with that name."
									+ " Please select one from the list.",
							voiceOption);
		}
		// Both arrays are sized from emailRecipients at call time, and index i in each refers to
		// the same contact.
		String[] locationsArray = new String[emailRecipients.size()];
		String[] namesArray = new String[emailRecipients.size()];

		for (int i = 0; i < emailRecipients.size(); i++) {
			locationsArray[i] = emailRecipients.get(i).getTarget();
			namesArray[i] = emailRecipients.get(i).getPredicate();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Recipient");

		// The listener receives the targets plus the instruction and message passed in.
		builder.setItems(namesArray, new SearchRecipientListener(this,
				locationsArray, instruction, message));

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Builds a pick list labelled "name (number)" when a value exists, and PhoneChoiceListener
	 * gets the values in the same order. Contacts without a mobile number show "Mobile no. not
	 * available" in parentheses, since textCommand stores that text as their value.
	 */
	public void showChoices1(String message) {
		if (cluzeeService != null) {
			cluzeeService
					.speakWithVoice(
							"I found multiple contacts with that name."
									+ " Please select one from the list.",
							voiceOption);
		}
		String[] emailArray = new String[emailRecipients.size()];
		String[] namesArray = new String[emailRecipients.size()];
		String[] descNamesArray = new String[emailRecipients.size()];

		for (int i = 0; i < emailRecipients.size(); i++) {
			emailArray[i] = emailRecipients.get(i).getValue();
			namesArray[i] = emailRecipients.get(i).getPredicate();

			// A null or blank value shows the name alone.
			if (emailRecipients.get(i).getValue() != null
					&& StringUtils.isNotBlank(emailRecipients.get(i).getValue())
					&& StringUtils.isNotBlank(emailRecipients.get(i).getValue())) {
				descNamesArray[i] = emailRecipients.get(i).getPredicate()
						+ " (" + emailRecipients.get(i).getValue() + ")";
			} else
				descNamesArray[i] = emailRecipients.get(i).getPredicate();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Recipient");
		builder.setItems(descNamesArray, new PhoneChoiceListener(this,
				emailArray, message));

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Lists the names plainly. EmailChoiceListener receives the values and names in matching
	 * order.
	 */
	public void showChoices2() {
		if (cluzeeService != null) {
			cluzeeService
					.speakWithVoice(
							"I found multiple contacts with that name."
									+ " Please select one from the list.",
							voiceOption);
		}
		String[] emailArray = new String[emailRecipients.size()];
		String[] namesArray = new String[emailRecipients.size()];

		for (int i = 0; i < emailRecipients.size(); i++) {
			emailArray[i] = emailRecipients.get(i).getValue();
			namesArray[i] = emailRecipients.get(i).getPredicate();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Recipient");
		// Both arrays are handed to the listener, so the clicked index maps to one name and one
		// value.
		builder.setItems(namesArray, new EmailChoiceListener(this, emailArray,
				namesArray));

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Chooses the restaurant screen. Both arguments null opens the general list. A non-null first
	 * argument is searched as given and wins over the second. Otherwise the second gets
	 * "%20restaurant" appended, so "mexican" becomes "mexican%20restaurant". The wait dialog is
	 * dismissed first.
	 */
	public void showRestaurantList(String category, String locCategory) {
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
		if (category == null && locCategory == null) {
			Intent restaurantIntent = new Intent(new Intent(this,
					YelpRestaurantListActivity.class));
			startActivity(restaurantIntent);
		} else if (category != null) {
			Intent restaurantListIntent = new Intent(this,
					YelpRestaurantSearchListActivity.class);
			restaurantListIntent.putExtra("category", category);
			startActivity(restaurantListIntent);
		} else if (locCategory != null) {
			Intent restaurantListIntent = new Intent(this,
					YelpRestaurantSearchListActivity.class);
			// The space is added already encoded, and hidecontrols is set to "false" only on this
			// path.
			restaurantListIntent.putExtra("category", locCategory
					+ "%20restaurant");
			restaurantListIntent.putExtra("hidecontrols", "false");
			startActivity(restaurantListIntent);
		} else {
			Intent restaurantListIntent = new Intent(this,
					YelpRestaurantSearchListActivity.class);
			restaurantListIntent.putExtra("category", category);
			startActivity(restaurantListIntent);
		}
	}


	/**
	 * Opens an SMS draft. With detail "ToPredicate" and a non-blank location it scans the contacts
	 * sorted by name, collecting those whose name contains the spoken text together with their
	 * mobile number, and remembers the highest d.a value as a fallback. With no candidates, the
	 * fallback contact is used if it has a mobile number. With one, its number is used. With
	 * several, TextRecipientRunnable shows a chooser and the draft is skipped. The body comes from
	 * status.
	 */
	public void textCommand(Record command) {
		emailRecipients = new ArrayList<ParsedCommand>();
		// Reset here so that a skip from an earlier call does not block this draft.
		shouldSkip = false;
		String[] to = { "5555555555" };
		// Default address used when no ToPredicate is given or no number replaces it.
		Uri uri = Uri.parse("smsto:5555555555");

		// predicate present to complete location
		if (command.getDetail() != null
				&& command.getDetail().equalsIgnoreCase("ToPredicate")
				&& command.getLocation() != null
				&& StringUtils.isNotEmpty(command.getLocation())
				&& StringUtils.isNotBlank(command.getLocation())) {

			// check for a contact with that name
			d matcher = new d();

			ArrayList<String> contacts = new ArrayList<String>();

			// Column 0 is _ID and column 1 is DISPLAY_NAME, and both are read by position below.
			String[] from = { ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME };
			Cursor cu = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
					from, null, null, ContactsContract.Contacts.DISPLAY_NAME);
			float maxDistance = 0.0f;
			int index = 0;
			String maxMatchId = null;
			if (cu != null) {
				cu.moveToFirst();

				// The loop advances with moveToNext, and index grows once per row, so the two stay
				// in step.
				for (; !cu.isAfterLast(); cu.moveToNext()) {
					// read the contact name from the cursor's current position
					String name = cu.getString(1);
					// remember the closest soundex match as a fallback
					try {
						// The value is compared with the running maximum and stored only when it
						// is higher.
						float distance = matcher.a(name,
								command.getLocation().toLowerCase());
						// Only a strictly higher value replaces the fallback, so on a tie the
						// contact earlier in name order is kept.
						if (distance > maxDistance) {
							maxDistance = matcher.a(name, command.getLocation()
									.toLowerCase());
							// index tracks the cursor position, so soundexMatchIdx ends up on the
							// row of maxMatchId.
							soundexMatchIdx = index;
							maxMatchId = name;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					if (name != null
							&& command.getLocation() != null
							&& StringUtils.isNotBlank(name)
							&& StringUtils.isNotEmpty(name)
							&& name.toLowerCase().contains(
									command.getLocation().toLowerCase())) {
						// contact found in the index

						ParsedCommand c1 = new ParsedCommand();
						contacts.add(name.toLowerCase());
						c1.setPredicate(name.toLowerCase());

						// Get all phone numbers.
						ContentResolver cr = this.getContentResolver();

						// The cursor is already at row index. This confirms the position before
						// the contact id is read.
						if (cu.moveToPosition(index)) {
							String contactId = cu.getInt(0) + "";
							// All phone rows of the contact are read, and TYPE is checked for each
							// row.
							Cursor phones = cr.query(Phone.CONTENT_URI, null,
									Phone.CONTACT_ID + " = " + contactId, null,
									null);
							if (phones != null) {
								while (phones.moveToNext()) {
									String number = phones
											.getString(phones
													.getColumnIndex(Phone.NUMBER));
									int type = phones
											.getInt(phones
													.getColumnIndex(Phone.TYPE));
									// Only mobile numbers are used. With several, the last row
									// read wins; home and work numbers are ignored.
									switch (type) {
									case Phone.TYPE_HOME:
										break;
									case Phone.TYPE_MOBILE:
										to[0] = number;
										c1.setValue(number);

										break;
									case Phone.TYPE_WORK:
										break;
									}
								}
							}
						}

						if (c1.getValue() != null
								&& StringUtils.isNotBlank(c1.getValue())
								&& StringUtils.isNotEmpty(c1.getValue())) {
							emailRecipients.add(c1);
						} else {
							// Contacts without a mobile number stay selectable, with this text as
							// their value.
							c1.setValue("Mobile no. not available");
							emailRecipients.add(c1);
						}

					}
					index++;
				}
			}

			// close the cursor
			cu.close();
			// Nothing contained the spoken text, so the contact with the highest d.a value is
			// tried.
			if (emailRecipients.size() == 0) {
				// no name contains the spoken text: look up the closest soundex match
				if (maxMatchId != null) {
					ParsedCommand c1 = new ParsedCommand();
					c1.setPredicate(maxMatchId.toLowerCase());

					Cursor cu1 = getContentResolver().query(
							ContactsContract.Contacts.CONTENT_URI, from, null,
							null, ContactsContract.Contacts.DISPLAY_NAME);

					// Moves to the remembered row in a fresh cursor with the same sort order.
					if (cu1.moveToPosition(soundexMatchIdx)) {
						String contactId = cu1.getInt(0) + "";
						ContentResolver cr = this.getContentResolver();
						Cursor phones = cr.query(Phone.CONTENT_URI, null,
								Phone.CONTACT_ID + " = " + contactId, null,
								null);
						while (phones.moveToNext()) {

							String number = phones.getString(phones
									.getColumnIndex(Phone.NUMBER));
							int type = phones.getInt(phones
									.getColumnIndex(Phone.TYPE));
							switch (type) {
							case Phone.TYPE_HOME:
								break;
							case Phone.TYPE_MOBILE:
								to[0] = number;
								c1.setValue(number);

								break;
							case Phone.TYPE_WORK:
								break;

							}
						}
						// A value is set only by a mobile row, so a contact without one is not
						// added.
						if (c1.getValue() != null) {
							emailRecipients.add(c1);
						}

					}

					cu1.close();

					// The fallback contact had a mobile number, so it becomes the smsto address.
					if (emailRecipients.size() != 0) {
						to[0] = emailRecipients.get(0).getValue();
						uri = Uri.parse("smsto:" + to[0]);
					} else {

						// shouldSkip stops the draft at the end of the method from opening.
						// It is cleared again at the start of each call.
						shouldSkip = true;
						if (cluzeeService != null) {
							cluzeeService
									.speakWithVoice(
											"I could not find contact with that name",
											voiceOption);
						}

					}

				}

			} else if (emailRecipients.size() == 1) {
				// One candidate: its value becomes the smsto address.
				to[0] = emailRecipients.get(0).getValue();
				uri = Uri.parse("smsto:" + to[0]);

			} else if (emailRecipients.size() > 1) {
				// More than one candidate: the chooser replaces the draft.
				shouldSkip = true;
				if (waitDialog.isShowing())
					waitDialog.dismiss();
				if (emailRecipients.size() > 1) {

					// Posted with this command so that the chooser can carry on with the same
					// record.
					runOnUiThread(new TextRecipientRunnable(this, command));
				}
			}

		}

		// Built with the default or the chosen address. It is started only when no chooser or
		// error took over.
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		if (!shouldSkip) {
			if (command.getDate() != null
					&& command.getDate().equalsIgnoreCase("MessagePredicate")
					&& command.getStatus() != null) {
				// sms_body carries the spoken message into the draft when date names
				// "MessagePredicate".
				it.putExtra("sms_body", command.getStatus());
			}

			if (cluzeeService != null)
				cluzeeService
						.speakWithVoice(
								"Here is your text draft. Please review and hit send",
								voiceOption);

			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			startActivity(it);
		}
	}

	/**
	 * Speaks a confirmation when cluzeeService is set, then opens the nearby theaters page in the
	 * browser.
	 */
	public void theatersNearby() {
		if (cluzeeService != null)
			cluzeeService.speakWithVoice("Ok. I am looking for theaters nearby",
					voiceOption);

		startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("http://mobile.fandango.com/theaters?&aid=lst_SELECTION.Theaters&from=home&aid=10600265&pid=5073789")));
	}

	/**
	 * Speaks a confirmation when cluzeeService is set, then opens MoviesTopTenActivity.
	 */
	public void topTenMovies() {
		if (cluzeeService != null)
			cluzeeService.speakWithVoice("I am looking for top ten movies",
					voiceOption);

		startActivity(new Intent(this, MoviesTopTenActivity.class));
	}

	/**
	 * Replaces only spaces with %20 and leaves other characters unchanged. askGKBuddy uses it for
	 * the city in the geocoding URL. Example: "San Diego" becomes "San%20Diego".
	 */
	public String urlEncode(String searchstring) {
		StringBuffer buf = new StringBuffer();
		char[] chars = searchstring.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			if (chars[i] == ' ') {
				buf.append("%20");
			} else
				buf.append(chars[i]);
		}
		return buf.toString();
	}

	/**
	 * Opens a video search page for the lowercased location. Without a term it asks and sets
	 * lookingForPredicateVideo, but "Video" is not one of the ids that restart recognition.
	 */
	public void videoSearchCommand(Record command) {
		if (command.getDetail() != null
				&& StringUtils.isNotBlank(command.getDetail())
				&& StringUtils.isNotEmpty(command.getDetail())
				&& command.getLocation() != null
				&& StringUtils.isNotBlank(command.getLocation())
				&& StringUtils.isNotEmpty(command.getLocation())) {
			String query = "";

			if (command.getDetail() != null)
				query = command.getLocation().toLowerCase();

			String url = "http://www.youtube.com/results?search_query=" + query;

			if (cluzeeService != null)
				cluzeeService.speakWithVoice("Searching videos for " + query,
						voiceOption);
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			startActivity(i);

		} else {
			lookingForPredicateVideo = true;
			if (!voiceOption.equals("default")) {
				utterance = "Video";
				iSpeechAction("What do you want me to search?");
			} else {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Video");
				mTts.speak("What do you want me to search?",
						TextToSpeech.QUEUE_FLUSH, params);
			}
		}
	}

	/**
	 * Opens a browser search with the lowercased location appended raw. Without a term it asks
	 * with id "Yahoo", which restarts recognition, and processVoiceInstruction's Yahoo branch uses
	 * the answer.
	 */
	public void yahooCommand(Record command) {
		if (command.getDetail() != null
				&& StringUtils.isNotBlank(command.getDetail())
				&& StringUtils.isNotEmpty(command.getDetail())
				&& command.getLocation() != null
				&& StringUtils.isNotBlank(command.getLocation())
				&& StringUtils.isNotEmpty(command.getLocation())) {
			String query = "";

			if (command.getDetail() != null)
				query = command.getLocation().toLowerCase();

			String url = "http://search.yahoo.com/search?p=" + query
					+ "&fr=ush-mobile&ygmasrchbtn=Web+Search";

			if (cluzeeService != null)
				cluzeeService.speakWithVoice("Searching for " + query,
						voiceOption);
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			startActivity(i);

		} else {

			lookingForPredicateYahoo = true;
			if (!voiceOption.equals("default")) {
				utterance = "Yahoo";
				iSpeechAction("What do you want me to search?");
			} else {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Yahoo");
				mTts.speak("What do you want me to search?",
						TextToSpeech.QUEUE_FLUSH, params);
			}

		}
	}
}
