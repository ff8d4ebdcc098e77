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

import org.a.a.b.j;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CluzeeBaseActivity extends Activity implements LocationListener, TextToSpeech.OnInitListener {
	
	/**
	 * Helper fields needed to provide text-to-speech.
	 */
	public TextToSpeech mTts;
	public String ttsString = "";
	public int status = 0;
	public static final int PAGE_COUNT = 3;
	public int soundexMatchIdx = 0;
	
	public CluzeeService s;
	org.c.a_2 s1;	
	
	public ProgressDialog dialog;
	public ProgressDialog waitDialog; 
	
	public static final String TAG = "CluzeeBaseActivity";
	/**
	 * This request code is static and mutable, so every instance shares one value.
	 */
	public static int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	public ArrayList<ParsedCommand> emailRecipients= new ArrayList<ParsedCommand>();
	boolean shouldSkip = false;
	public LocationManager locationManager;
	public GeoLookup utilities = new GeoLookup();
	public String bestProvider;
	public Location location;
	final String NEWS_SOURCE = "voicechoice";
	final String NEWS_SOURCE_IDX = "voicechoiceidx";
	boolean locationFound = false;
	/**
	 * The connection holds a reference to this activity so it can hand the bound service back to
	 * it.
	 */
	public ServiceConnection mConnection = new CluzeeServiceConnection(this);
	
	    /** Prepare text-to-speech engine. */
	private void prepareTTSEngine() {
	    // Initialization is asynchronous; the listener is called once it completes.
	    try {
	    	// Any exception during setup is printed and swallowed, so s1 may remain null
	    	// afterwards.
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
	
	public String searchEnginePreference = "";
	
	/**
	 * Only spaces are encoded; every other character passes through unchanged. For example, "new
	 * york" becomes "new%20york".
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
	 * Replaces the search engine preference only when the cursor is non-null and its
	 * "searchengine" value is non-null and passes the check. Otherwise the earlier preference,
	 * initially "", is kept.
	 */
	public void DisplayContact(Cursor contactCursor) {

		if(contactCursor !=null)
		{
			if (contactCursor.getString(contactCursor.getColumnIndex("searchengine")) != null &&
					org.a.a.b.j.d(contactCursor.getString(contactCursor.getColumnIndex("searchengine")))) {

				searchEnginePreference = contactCursor.getString(contactCursor.getColumnIndex("searchengine"));
			}

		}
		}

	
	public HashMap movieMap;
	HashMap movieIndex = new HashMap();
	public List<String> movieList = new ArrayList<String>();
	String [] MOVIES;	
	String utterance = "";
	String voiceOption = "default";
	
	RecordFactory cluzeeBrain;
	public String currentCommand = "";
	
	String[] strDays = new String[] { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
	
	/**
	 * Acts only when the detail equals "Name", ignoring case, and the location holds a non-null
	 * app name that passes both checks below. In every other case it returns without doing
	 * anything.
	 */
	public void appCommand(Record record){
		if(record.getDetail() != null){
			if(record.getDetail().equalsIgnoreCase("Name")){
				if(record.getLocation() != null && org.a.a.b.j.b(record.getLocation())){
					if(org.a.a.b.j.d(record.getLocation())){
						 // to list all installed applications:
						     PackageManager packageManager = getPackageManager();
						     Intent intent = new Intent(Intent.ACTION_MAIN, null);
						     intent.addCategory(Intent.CATEGORY_LAUNCHER);

						     List<ResolveInfo> applist = packageManager.queryIntentActivities(intent, 0);

						     // to sort the list:
						     Collections.sort(applist, new ResolveInfo.DisplayNameComparator(packageManager));

						     // -1 marks "no match" and stays -1 when the list is empty or nothing
						     // contains the name.
						     int count = -1;

						     for (int p=0; p<applist.size(); p++) {
							     // The first match wins. Labels and the spoken name are both
							     // lowercased, and the name is trimmed, so "camera" matches a
							     // label like "Camera Pro". Because the list is sorted by display
							     // name first, the result is the alphabetically earliest app whose
							     // label contains the name.
							     String temp = applist.get(p).loadLabel(packageManager).toString().toLowerCase();
							     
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
							     // NEW_TASK starts the found app in its own task rather than on
							     // top of this activity's stack.
							     in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
							     in.setComponent(new ComponentName(applist.get(count).activityInfo.applicationInfo.packageName, applist.get(count).activityInfo.name));
							     startActivity(in);
						     }else{
								 // Any voice option other than "default" speaks through
								 // iSpeechAction. With the default option, nothing is spoken while
								 // mTts is still null.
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
	
	public void openCommand(Record record) {
		if (record.getDetail() != null
				&& record.getDetail().equalsIgnoreCase("AppName")) {
			if (record.getLocation() != null
					&& j.b(record.getLocation())
					&& j.d(record.getLocation())) {
				final PackageManager pm = getPackageManager();
				boolean isFound = false;
				// get a list of installed apps.
				Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
				mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				List<ResolveInfo> packages = pm.queryIntentActivities(
						mainIntent, 0);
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

	boolean lookingForPredicateGoogle = false;
	boolean lookingForPredicateYahoo = false;
	boolean lookingForPredicateBing = false;
	boolean lookingForPredicateMap = false;
	boolean lookingForPredicateNavigation = false;
	boolean lookingForPredicateOpen = false;
	boolean lookingForPredicateLocalSearch = false;
	boolean lookingForPredicateMovie = false;
	boolean lookingForPredicateFB = false;
	boolean lookingForConfirmationFB = false;
	boolean lookingForPredicateImage = false;
	boolean lookingForPredicateVideo = false;
	boolean lookingForPredicateNews = false;
	String fbMsgStr = "";
	boolean lookingForPredicateTwitter = false;
	boolean lookingForConfirmationTwitter = false;
	String twitterMsgStr = "";
	
	
	boolean brainInitialized = false;
	
	
	
	
	
	
	String zipcode = "";
	
	String consumer_key = "YOUR_CONSUMER_KEY";
	String consumer_secret = "YOUR_CONSUMER_SECRET";
	
	Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	Bundle fbBundle;
	
	boolean isDroid = false;

	void doBindService() {
	    // Bind to CluzeeService, creating it if it is not running yet.
	    bindService(new Intent(this, 
	    		CluzeeService.class), mConnection, Context.BIND_AUTO_CREATE);
	}

	public String getInstallationId(Context context){
		
		// "UNKNOWN" is returned when preferences or the editor are unavailable, and nothing is
		// stored in that case.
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
				// nextInt(99999999) yields 0 to 99999998, so ids range from "ID0" to "ID99999998".
				// The id is generated once and stored under "InstallId", and later calls return
				// the stored value.
				int randomisedNumber = rand.nextInt(99999999);
				installationId = "ID" + randomisedNumber;
				editor.putString("InstallId", installationId);

				// commit writes synchronously, so the id is persisted before it is returned.
				editor.commit();

			} else {
				installationId = prefs.getString("InstallId", "UNKNOWN");
				return installationId;
			}
		}
		return installationId;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		mTts = new TextToSpeech(this, this);

		Random random = new Random();
		VOICE_RECOGNITION_REQUEST_CODE = random.nextInt(99999999);
		
		location = new Location("dummyprovider");
	    location.setLatitude(41.86);
	    location.setLongitude(87.68);
	    
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		
		locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		bestProvider = locationManager.getBestProvider(criteria, true);
		doBindService();
		prepareTTSEngine();

		if (bestProvider == null) {
			
			Toast.makeText(getApplicationContext(),
					"Please enable location service on your phone", Toast.LENGTH_LONG).show();
		} else {
			Location lastKnown = locationManager.getLastKnownLocation(bestProvider);
			if (lastKnown != null) {
				location = lastKnown;
			}
			locationFound = true;
		}
		
	}

	@Override
	public void onDestroy() {
		if (s != null) {
			s.stopSpeaking();
		}
		unbindService(mConnection);
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		
		if (status == TextToSpeech.SUCCESS) {
			int result = mTts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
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
		
		this.location = location;

	}

	@Override
	protected void onPause() {
		
		
		if (s != null) {
			s.stopSpeaking();
		}
		super.onPause();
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
			locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
		}
	}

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
		String installationId = getInstallationId(CluzeeBaseActivity.this);
		
		FlurryAgent.b(true);
		FlurryAgent.a(false);
		FlurryAgent.b(installationId);
		
		FlurryAgent.a(CluzeeBaseActivity.this, "YOUR_FLURRY_API_KEY");
			
		FlurryAgent.a("Cluzee Base");
		SharedPreferences settings = getSharedPreferences("voicechoice", 0);
		if(settings.contains("voicechoiceidx")){
		    int voiceIdx = settings.getInt("voicechoiceidx", 0);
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

	public void onUtteranceCompleted(String utteranceId) {

		if (utteranceId.equalsIgnoreCase("Google")
				|| utteranceId.equalsIgnoreCase("Yahoo")
				|| utteranceId.equalsIgnoreCase("Bing")
				|| utteranceId.equalsIgnoreCase("Map")
				|| utteranceId.equalsIgnoreCase("Navigate")
				|| utteranceId.equalsIgnoreCase("Open")
				|| utteranceId.equalsIgnoreCase("Find")) {	

			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,	RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

			startActivityForResult(intent,
					VOICE_RECOGNITION_REQUEST_CODE);
		
		}
	}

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
      			doc.getDocumentElement().normalize();
      			Element docEle = doc.getDocumentElement();
      	 
      			NodeList nl = doc.getElementsByTagName("item");
       		 
      			for (int s = 0; s < nl.getLength(); s++) {
    	 
    				Node itemNode = nl.item(s);
      			    if (itemNode.getNodeType() == Node.ELEMENT_NODE) {
      			    	Element eElement = (Element) itemNode;
      					Element titleElement = (Element) eElement.getElementsByTagName("title").item(0);       					
      					String title = titleElement.getChildNodes().item(0).getNodeValue();   
      					movieList.add(title);
      					
      					// the movie id sits between the first '_' and the next '/' of the link
      					Element linkElement = (Element) eElement.getElementsByTagName("link").item(0);
      					NodeList linkList = linkElement.getChildNodes();
      					int index1 = linkList.item(0).getNodeValue().indexOf("_") + 1;   				
      					int index2 = linkList.item(0).getNodeValue().indexOf("/", index1);
      					String id = linkList.item(0).getNodeValue().substring(index1, index2);  					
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
	 * Listening starts only if some activity handles speech recognition and a location is known.
	 * The result comes back under VOICE_RECOGNITION_REQUEST_CODE, which the result handling must
	 * match.
	 */
	public void speak(android.view.View v) {
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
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
     * Returns the first line of the converter's reply, or "NA" when the request fails.
     */
    public String convertCurrency(String fromCurr, String toCurr, double amount){
    	String result="NA";
    	try {
    		URL oracle = new URL("http://www.exchangerate-api.com/"+fromCurr+"/"+toCurr+"/"+amount+"?k=YOUR_API_KEY");
			java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(oracle.openStream()));
			result = in.readLine();
    	    in.close();

    	} catch (java.net.MalformedURLException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    	return result;
    }
}
