package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.facebook.android.Facebook;
import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.command.RecordFactory;
import com.obvemex.cluzee.ui.essentials.ParsedCommand;
import com.obvemex.cluzee.util.GeoLookup;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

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
}
