/*
 * Runs a hands-free voice assistant screen: a worker thread feeds recorded audio into native
 * phrase spotting until the wake phrase is heard, then the platform speech recognizer is launched
 * and its best result is parsed into a command. processVoiceInstruction sends known command titles
 * to local handlers and the rest to routeVoiceCommand, which asks a remote service for key=value
 * hints. Handlers share currentLocation, voiceName, restaurants, questionText and answerText, fill
 * the same list and layout views, and speak through the inherited service when it is set. onCreate
 * must run first to copy model files and set the fallback location and voice; onStart starts
 * recording.
 */
package com.veldenia.fluentsoftsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.db.ReminderDb;
import com.obvemex.cluzee.command.RecordFactory;
import com.obvemex.cluzee.speech.command.parser.VoiceCommand;
import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.ListingSearch;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.RestaurantAdapter;
import com.obvemex.cluzee.ui.RestaurantSearchActivity;
import com.obvemex.cluzee.ui.SectionedAdapter;
import com.obvemex.cluzee.ui.YelpBusiness;
import com.obvemex.cluzee.ui.handsfree.CluzeeHandsFreeActivity;
import com.obvemex.cluzee.ui.pdp.Appointment;
import com.obvemex.cluzee.ui.personalradio.LightRowAdapter;
import com.obvemex.cluzee.ui.personalradio.NewsItem;
import com.obvemex.cluzee.ui.personalradio.NewsItem2;
import com.obvemex.cluzee.ui.xADRestaurantListActivity;
import com.obvemex.cluzee.ui.xADRestaurantSearchListActivity;

import org.apache.commons.lang3.StringUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class Console_orig extends CluzeeBaseActivity implements LocationListener, TextToSpeech.OnInitListener 
{
    private static SpeechRecognizer speechRecognizer = null;
    /**
     * Loads the native library that implements phrasespotInit, phrasespotPipe and phrasespotClose;
     * it runs once when the class is loaded, so a missing library fails at that point rather than
     * at the first native call.
     */
    static
    {
        System.loadLibrary("fssdk");
    }

	static String apiKey = "YOUR_SDK_KEY";

    /**
     * Static and shared by every instance; onCreate sets it to 5.
     */
    public static int mode = 0;

    /**
     * Static so worker code can see it: runPhraseSpotting keeps looping only while this is
     * non-null, and startListening calls stop on it. onStart creates a fresh one whenever no live
     * recording thread exists.
     */
    protected static Record recordTask = null;
    /**
     * Application context stored by onCreate; saveFile depends on it, so saveFile fails before
     * onCreate has run.
     */
    protected static Context appContext = null;
    /**
     * Private files directory with a trailing slash, so a file name can be appended directly.
     */
    public static String filesDirPath = null;

    public static TextView statusView = null;
    public static Button button = null;
    public static Button secondaryButton = null;

    /**
     * Built lazily on the first processVoiceInstruction call, guarded by parserReady, so creating
     * the activity does not pay for parser setup.
     */
    RecordFactory commandParser;

    /**
     * Registered for updates in onResume and unregistered in onPause, onStop and onDestroy, so
     * fixes arrive only while the screen is in the foreground.
     */
    private LocationManager locationManager;
	private String locationProvider;
	/**
	 * Never null after onCreate: it starts as fixed fallback coordinates, is replaced by the last
	 * known fix if one exists, and then by each onLocationChanged update. Every listing, weather
	 * and address lookup reads it.
	 */
	private Location currentLocation;

	/**
	 * Result list of the most recent listing search; each show method that searches replaces it
	 * before building its adapter.
	 */
	ArrayList <YelpBusiness> restaurants;
	
	ProgressDialog waitDialog;
	
	boolean busy = false;
	
	/**
	 * Preference file and key read in onCreate to turn a stored index into voiceName.
	 */
	final String voiceChoicePrefsName = "voicechoice";
	final String voiceChoiceIndexKey = "voicechoiceidx";
	
	/**
	 * Background loader for the daily brief; onPause, onStop and onDestroy cancel it when it has
	 * not finished.
	 */
	private BriefLoadTask briefTask;
	private ListView resultList;
	
	String lastQuery = "";
	
	/**
	 * Set true only when onCreate finds an enabled location provider.
	 */
	boolean hasLocation = false;
	
	/**
	 * Thread that runs recordTask; volatile because lifecycle callbacks replace or clear it.
	 */
	private volatile Thread recordingThread = null;
	
	/**
	 * Voice passed to every speak call; stays "default" unless a voice index is stored in
	 * preferences.
	 */
	String voiceName = "default";
	String spokenText= "";
	
	/**
	 * Answer view looked up and stored here before each SearchAnswerTask is started, since the
	 * task is handed this activity.
	 */
	TextView answerText;
	
	/**
	 * Receives the numbered messages built by sendUiMessage, which runPhraseSpotting posts from
	 * its worker thread so the view work happens on the handler's thread.
	 */
	final Handler uiHandler = new ConsoleOrigHandler(this);
	
	/**
	 * True between onStart and onStop/onDestroy; startListening does nothing while it is false.
	 */
	boolean running = true;
	LinearLayout resultsLayout;
	boolean parserReady = false;
	
    ProgressDialog progressDialog;
    
    String installId = "CluzeeUsr";
    
	/**
	 * Records which saved address was missing when a map or navigation request named home (1) or
	 * work/office (2); these methods do not clear it afterwards.
	 */
	int missingAddressCode = 0;
	
	String weatherText = "";
	/**
	 * Capitalized question text shown in the question view; the unknown-command branch of
	 * processVoiceInstruction shows whatever value it currently holds.
	 */
	String questionText = "";

	/**
	 * The four brief lists are replaced with empty ones before each daily brief load;
	 * showDailyBrief reads element 0 of the news and weather lists, so those two must be filled
	 * first.
	 */
	ArrayList<String> calendarEntries = new ArrayList<String>();
	ArrayList<String> reminderEntries = new ArrayList<String>();
	ArrayList<String> newsEntries = new ArrayList<String>();
	ArrayList<String> weatherEntries = new ArrayList<String>();
	
	Handler progressHandler = new ConsoleOrigProgressHandler(this);
	
	String briefText = "";
	
    /**
     * Appointments appended by loadCalendarEvents for every event found in today's window.
     */
    ArrayList<Appointment> calendarEvents = new ArrayList<Appointment>();
	
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    String[] weekdayNames = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    
    String lastAnswer = "";
	
	/**
	 * Empty hook; onActivityResult calls it with -1 when the recognizer returns without a result.
	 */
	protected void onSpeechEvent(int error) 
	{
	}
	
	/**
	 * Empty hook; onCreate calls it when the platform reports no speech recognition service.
	 */
	protected void onNoSpeechRecognizer() 
	{
	}
	
	/**
	 * Switches from phrase spotting to full recognition: the record task is stopped, the thread
	 * pauses half a second, and the recognizer activity is started for free-form speech with
	 * request code 1234, which onActivityResult matches.
	 */
	public void startListening()
    {
		if(running == true)
		{
			// Stopping the spotting task first means the recognizer is launched only after this
			// activity's recording has been told to end.
			recordTask.stop();
			try {
				Thread.sleep(500);
			} catch (InterruptedException e1) {
	
				e1.printStackTrace();
			}
   	        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
   	 		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
	     	intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "How can I help you?");
	
	     	// Raises the priority of the thread calling startListening, not of the recognizer
	     	// activity.
	     	Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
	     	startActivityForResult(intent, 1234);
		}
    }
	
	/**
     * Offers to call or navigate to the selected list entry.
     */
    public void showActionDialog(int pos)
    {
    	
    	// Item order fixes the index the listener gets: 0 is Call and 1 is Navigate.
    	final String items[] = new String[] {"Call","Navigate"};
    	
    	final int myPos = pos;
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setTitle("Select Action");
    	// The listener receives the tapped list position so it can act on the matching entry.
    	builder.setItems(items, new CallNavigateDialogListener(this, myPos));
    	
    	builder.show();
    }

	/**
	 * Wraps an optional text under the key "txt"; with null text the message carries no data
	 * bundle, so the handler must not assume one for such codes.
	 */
	void sendUiMessage(int what, String text)
	{
		Message msg = new Message();
		msg.what = what;
		if (text != null)
		{
			Bundle data = new Bundle();
			data.putString("txt", text);
			msg.setData(data);
		}
		uiHandler.sendMessage(msg);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

		// Only results for the request code used by startListening are handled here; all others go
		// straight to the superclass.
		if(requestCode == 1234)
		{
			//if you got a successful result
			if(resultCode == RESULT_OK)
			{
				List<String> rt = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// The confidence array may be absent; when present it is read by the same index as
				// the result list.
				float[] confidences = data.getFloatArrayExtra(RecognizerIntent.DETAILS_META_DATA);
				
				if(confidences != null)
				{
					for(int i = 0; i < rt.size(); i++)
					{
						String result = rt.get(i);
						Log.d("Console", i + ": " + result + " score: " + confidences[i]);
					}
				}
				else
				{
					for(int i = 0; i < rt.size(); i++)
					{
						String result = rt.get(i);
						Log.d("Console", i + ": " + result);
					}
				}
				
				// Results are handed on whether or not confidences were supplied; the list is
				// ordered best match first.
				onSpeechResults(rt, confidences);
			}
			else
			{ 
				Log.d("Console", "error code: " + resultCode);
				// On cancel or failure the hook is told with -1 and a new thread is started to
				// resume phrase spotting, so the screen goes back to waiting for the wake phrase.
				onSpeechEvent(-1);
				//we need to restart the phrase spotting
				(new Thread(new ConsoleOrigRunnableA(this))).start();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
    }

	/**
	 * Shows the best recognized phrase in the question view, acts on it through
	 * processVoiceInstruction on the calling thread, then starts SpeechResultsRunnable on a new
	 * thread. An empty result list fails at get(0).
	 */
	public void onSpeechResults(final List<String> results, final float[] confidences)
    {
		TextView yourText = (TextView)findViewById(R.id.yourquestion);
		
		yourText.setText("Your question...");
		
    	String ticker = "";

	    for (int i = 0; i < results.size(); i++)
	    {
	        ticker += results.get(i) + "\n";
	    }

	    TextView gkBuddyText = (TextView)findViewById(R.id.gkbuddyquestion);
	    
	    // The phrase is lowercased and then capitalized per sentence, e.g. "WHAT TIME IS IT"
	    // becomes "What time is it".
	    gkBuddyText.setText(capitalizeSentences(results.get(0).toLowerCase()));
	    
	    processVoiceInstruction(results.get(0));
	    
		(new Thread(new SpeechResultsRunnable(this))).start();
    }
	
	/**
	 * Releases the native handle returned by phrasespotInit.
	 */
	public native void phrasespotClose(long jniInfo);

	/**
	 * Creates native spotting state from model files in the given directory; a return of 0 means
	 * failure, and runPhraseSpotting stops at once in that case.
	 */
	public native long phrasespotInit(String dir);

	/**
	 * Feeds one audio buffer in the given format; a non-null return is how runPhraseSpotting
	 * learns the phrase was detected.
	 */
	public native String phrasespotPipe(long jniInfo, ByteBuffer data, long format);
	
	/**
     * Runs the phrase spotting loop until the wake phrase is detected or recording stops.
     **/
    public void runPhraseSpotting() {
		// Everything after this blocks, so the method is meant for a worker thread; message 259 is
		// sent only if init succeeds.
		long jniInfo = Console_orig.this.phrasespotInit(Console.appDirFull);
		if (jniInfo != 0)
		{
			Console.audioInstance.startRecording();
			// 259: spotting started
			sendUiMessage(259, null);
		}
		else
		{
			return;
		}
        // Runs while the static task still exists and recording is active; clearing recordTask or
        // stopping the recorder from elsewhere ends the loop.
        while(Console_orig.recordTask != null && Console.audioInstance.isRecording()) 
        {
               ByteBuffer b;
               try {
            	   b = Console.audioInstance.getBuffer();
               } catch (InterruptedException e) {
                         // An interrupt while waiting for audio ends the loop by throwing instead
                         // of breaking.
                         throw new IllegalStateException("WorkerThread: getBuffer failed");
               }
               // Checked again because the task can be cleared while this thread was blocked
               // waiting for a buffer.
               if(Console_orig.recordTask == null) 
               {
					break;
               }
               String result = Console_orig.this.phrasespotPipe(jniInfo,b,Console.audioInstance.format);
               // Detection stops recording so the recorder is free for the speech recognizer that
               // follows.
               if(result != null)
               {
					Console.audioInstance.stopRecording();
					break;
               }
        }
        // The native state is closed and message 273 is posted after detection, after the recorder
        // stops, or after the task is cleared.
        Console_orig.this.phrasespotClose(jniInfo);
        // 273: spotting finished
        sendUiMessage(273, null);
    }

	
	/**
	 * Queries a calendar provider path built from the given suffix through managedQuery, so the
	 * cursor's lifetime follows the activity; con must therefore be an Activity. Returns null when
	 * no cursor could be obtained.
	 */
	private static Cursor queryCalendar(String[] proj, String calContent, String uri, Context con) 
	{
		
		Cursor providerCursor = null;
	
		Uri uriC = Uri.parse("content://com.android.calendar/"+uri);
			
		try 
		{
			providerCursor = ((Activity) con).managedQuery(uriC, proj, calContent, null,null);
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		// A second attempt is made when the first query threw or returned no cursor; a failure
		// there is only printed.
		if (providerCursor == null){
			Uri uri2 = Uri.parse("content://com.android.calendar/"+uri);
			try
			{
				providerCursor = ((Activity) con).managedQuery(uri2, proj, calContent, null,null);
			}
			catch (IllegalArgumentException e)
			{
				System.out.println("Failed to get provider at ["+uri2.toString()+"]");
			}
		}
			
		return providerCursor;
		
	}

	/**
	 * Writes the whole buffer to a private app file of that name, replacing any earlier content;
	 * returns false if opening, writing or closing throws.
	 */
	public static Boolean saveFile(String filename, byte[] buffer) {
		try {
			FileOutputStream fos = appContext.openFileOutput(filename, Context.MODE_PRIVATE);
			fos.write(buffer);
			fos.close();
		} catch (Exception e) {
			Log.e("Console", "writeStorage: " + e.getMessage());
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	 
	/**
	 * Uppercases the first lowercase letter after each '.', '?' or '!' plus optional spaces, then
	 * the first character. Each pass fixes one match and rescans from the start, and since fixed
	 * letters no longer match the loop ends. Example: "hi. there! ok" becomes "hi. There! Ok" and
	 * then "Hi. There! Ok".
	 */
	public static String capitalizeSentences(String text)
	{
		final Pattern endOfSentence = Pattern.compile("([\\?!\\.]\\s*)([a-z])");
		Matcher matcher = endOfSentence.matcher(text);
		while(matcher.find())
		{
			text = matcher.replaceFirst(matcher.group(1) + matcher.group(2).toUpperCase());
			matcher = endOfSentence.matcher(text);
		}
		// Text of one character or less is returned without capitalizing its first letter.
		if(text!=null && text.length()>1)
		text = String.format("%s%s",
				Character.toUpperCase(text.charAt(0)),text.substring(1)
		);
		return text;
	}
	
	/**
	 * Downloads the URL content synchronously and decodes it as a drawable; returns null when the
	 * fetch or decode fails, so callers must accept a missing icon.
	 */
	private Drawable loadDrawable(String url)
	{
		Drawable drawable = null;
		try
		{
			drawable = Drawable.createFromStream((InputStream) new URL(url).getContent(), "src name");
		}
		catch (Exception e)
		{
			// the icon is simply left out when it cannot be loaded
		}
		return drawable;
	}
	
	/**
	 * Replaces only spaces with "%20" and copies every other character unchanged, e.g. "weather in
	 * paris" becomes "weather%20in%20paris".
	 */
	private String encodeSpaces(String s)
	{
		StringBuffer sb = new StringBuffer();
		char[] charArr = s.toCharArray();
		for (int i = 0; i < charArr.length; i++)
		{
			if (charArr[i] == ' ')
			{
				sb.append("%20");
			}
			else
			{
				sb.append(charArr[i]);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Copies the bundled reminder database asset to the app's fixed database path in 1024-byte
	 * chunks, overwriting the target; loadReminders calls it only after creating an empty file
	 * there.
	 */
	private void copyReminderDb() throws IOException
	{
		InputStream is = getBaseContext().getAssets().open("reminderdb");
		OutputStream os = new FileOutputStream("/data/data/com.obvemex.cluzee.ui/databases/reminderdb");
		byte[] buffer = new byte[1024];
		int length;
		while ((length = is.read(buffer)) > 0)
		{
			os.write(buffer, 0, length);
		}
		os.flush();
		os.close();
		is.close();
	}
	
	/**
	 * Same chunked copy as for reminders, for the profile database used by loadProfileFirstName.
	 */
	private void copyPdp1Db() throws IOException
	{
		InputStream is = getBaseContext().getAssets().open("pdp1");
		OutputStream os = new FileOutputStream("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
		byte[] buffer = new byte[1024];
		int length;
		while ((length = is.read(buffer)) > 0)
		{
			os.write(buffer, 0, length);
		}
		os.flush();
		os.close();
		is.close();
	}
	
	/**
	 * Collects every calendar id, then for each id queries event instances between the start of
	 * today and the start of tomorrow and appends one Appointment per row to calendarEvents.
	 * Calling it twice without clearing the list adds each event again.
	 */
	public void loadCalendarEvents(Context context)
	{
		ContentResolver cr = context.getContentResolver();
		final Cursor cursor = cr.query(Uri.parse("content://com.android.calendar/calendars"), new String[]{ "_id" }, null, null, null);
		Set<String> calIds = new HashSet<String>();
		while (cursor.moveToNext()) 
		{
			calIds.add(cursor.getString(0));
		}

		for (String id : calIds) 
		{
			Uri.Builder builder = Uri.parse("content://com.android.calendar/instances/when").buildUpon();
			new Date().getTime();
			
			// events from the start of today until the start of tomorrow
			Time time = new Time();
			Date now = new Date();
			time.set(now.getDate(), now.getMonth(), now.getYear()+1900);
			time.normalize(true);
			ContentUris.appendId(builder, time.toMillis(true));
			// Moving to the next day may overflow the month, e.g. 31 January becomes 32 January;
			// toMillis(true) normalizes that to 1 February.
			time.monthDay ++;
			ContentUris.appendId(builder, time.toMillis(true));
			
			Cursor providerCursor = queryCalendar(null, null, "calendars", context);
			if (providerCursor != null && providerCursor.moveToFirst())
			{
				do {
					for(int iCol = 0; iCol < providerCursor.getColumnCount(); iCol++)
					{
					}
				} while (providerCursor.moveToNext());
			}
			
			Cursor eventCursor;
			// The calendar filter column differs by platform level: API 7 and below use
			// "Calendars._id", later ones "calendar_id".
			if (Build.VERSION.SDK_INT <= 7)
			{
				eventCursor = cr.query(builder.build(), new String[] { "title", "begin", "end", "eventLocation", "allDay" }, "Calendars._id=" + id, null, "startDay ASC, startMinute ASC");
			}
			else
			{	
				eventCursor = cr.query(builder.build(), new String[] { "title", "begin", "end", "eventLocation", "allDay" }, "calendar_id=" + id, null, "startDay ASC, startMinute ASC");
			}
		    		
			if(eventCursor != null)
		    {
		        while (eventCursor.moveToNext()) 
			    { 
			        final Appointment appointment = new Appointment();
			        String title = eventCursor.getString(0);
			        if (title != null)
			        	appointment.setTitle(title);
			        
			        Date startDate = new Date(eventCursor.getLong(1));
			        if(startDate != null) 
			        {
			                // Times are built without zero padding, so 9:05 becomes "9:5"; the end
			                // time string goes through setMinute and the end millis through
			                // setEventId.
			                appointment.setHour(startDate.getHours()+":"+startDate.getMinutes());
			                appointment.setStartTime(startDate.getTime());
			        }
			        
			        Date endDate = new Date(eventCursor.getLong(2));
			        if(endDate != null) 
			        {
			                appointment.setMinute(endDate.getHours()+":"+endDate.getMinutes());
			                appointment.setEventId(endDate.getTime());
			        }
			        
			        String eventLocation = eventCursor.getString(3);
			        if (eventLocation != null)
			        	appointment.setDestination(eventLocation);
		    
		            calendarEvents.add(appointment);
	            } 
		    } 
			else
		    {
			    System.out.println("Event cursor is null");
		    }
		}
	}

	/**
	 * Builds a spoken sentence from a forecast condition (cond1) and a day label (cond2). "Looks
	 * like" is added unless the label contains "sunday", and "on" is dropped for today and
	 * tomorrow. Checks run in order, so "partly sunny" reads as nice before "sunny" is tested.
	 * Example: "Mostly Sunny" with "friday" gives "Looks like beautiful weather on friday ".
	 */
	public String buildWeatherSentence(String cond1, String cond2) {
		String greeting = "";
		
		String when = "on";;
		
		String finalSentence = "";
		
		if (!cond2.contains("sunday"))
			greeting = "Looks like";
		
		if (cond2.contains("today") || cond2.contains("tomorrow"))
			when = "";
		
		if (cond1.toLowerCase().contains("partly sunny") || cond1.toLowerCase().contains("clear"))
		{
			finalSentence = greeting+" nice weather " + when + " " + cond2 + " ";
		}
		else if (cond1.toLowerCase().contains("sunny")||cond1.toLowerCase().contains("mostly sunny"))
		{
			finalSentence = greeting+" beautiful weather " + when + " " + cond2 + " ";
		}
		else if (cond1.contains("rain")||cond1.contains("Rain")|| cond1.toLowerCase().contains("cloudy") || cond1.toLowerCase().contains("showers")|| cond1.toLowerCase().contains("thunderstorms"))
		{
			finalSentence = greeting+" rainy day " + when + " " + cond2 + " ";
		}
		else if (cond1.contains("snow")||cond1.contains("Snow"))
		{
			finalSentence = greeting+" it is going to snow " + when + " " + cond2 + " ";
		}
		else
			finalSentence = "Weather "+when+" "+cond2 + " ";
		
		return finalSentence;
	}

	/**
	 * If any of the three flags is set, the question goes to SearchAnswerTask instead. Otherwise
	 * the forecast feed for the current zip code is parsed into one row per forecast element, and
	 * ttsString collects sentences only for the matching day or days, then is spoken. Parse or
	 * network errors are printed and whatever rows were built before the failure are still shown.
	 */
	public void showWeatherForecast(boolean condition1, boolean condition2, boolean condition3, String question, String dayInstance) {
		
		
		if (condition1 || condition2 || condition3)
		{
			
			TextView gkBuddyText = (TextView)findViewById(R.id.gkbuddyquestion);
		    questionText = capitalizeSentences(question);
		    gkBuddyText.setText(questionText);
		    
			answerText = (TextView)findViewById(R.id.gkbuddyanswer);

			new SearchAnswerTask(this, this).execute();
			
			return;
		}
		
		// Zip comes from reverse geocoding the current location, falling back to the default
		// inside getZipFromLatLong.
		String zip = getZipFromLatLong(currentLocation.getLatitude(),currentLocation.getLongitude());
		
		ArrayList<NewsItem> nItems = new ArrayList<NewsItem>();
		String entrywt = "";
		String forecastwt = "";
		
		String currentTitle="";
		String importantPoints = "";
		int placeIt = 0;
		int departmentFlag = 0;
	
		// ttsString is inherited; it is reset here so only this forecast is spoken.
		ttsString = "";
		ListView resultList = (ListView) findViewById(R.id.weatherList);
		
		
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		
		DocumentBuilder dBuilder;
		try
		{
			dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new URL(this.urlEncode("http://api.wxbug.net/getForecastRSS.aspx?ACode=YOUR_WEATHERBUG_ACODE&zipcode="+zip+"&unittype=0&OutputType=1")).openStream());
			
			doc.getDocumentElement().normalize();
			Element docEle = doc.getDocumentElement();
			
			NodeList nl = doc.getElementsByTagName("aws:forecast");
					
				for (int i = 0; i < nl.getLength(); i++) 
				{
					Node node = nl.item(i);
				 
					if (node.getNodeType() == Node.ELEMENT_NODE) 
					{
						Element e = (Element) node;
						
						NodeList nlt = e.getElementsByTagName("aws:title");
						if (nlt != null)
						{
							currentTitle = ((Element)nlt.item(0)).getChildNodes().item(0).getNodeValue();	
							// A forecast element is picked by position for today (index 0) and
							// tomorrow (index 1), by matching its lowercased title otherwise, and
							// for a weekend by titles containing saturday or sunday.
							if (dayInstance.equals("today") && i == 0)
							{
								placeIt = 1;
							}
							else if (dayInstance.equals("tomorrow") && i == 1)
							{
								placeIt = 1;
							}
							else if (dayInstance.equals(currentTitle.toLowerCase()))
							{
								placeIt = 1;
							}
							else if (dayInstance.contains("weekend") && currentTitle.toLowerCase().contains("saturday"))
							{
								// The weekend flag makes the sentence use the element's own title,
								// so a weekend request yields one sentence per weekend day rather
								// than repeating "weekend".
								departmentFlag = 1;
								placeIt = 1;
							}
							else if (dayInstance.contains("weekend") && currentTitle.toLowerCase().contains("sunday"))
							{
								departmentFlag = 1;
								placeIt = 1;
							}
						}
						
						nlt = e.getElementsByTagName("aws:short-prediction");
										
						if (nlt != null)
						{
						
							Element titleE = (Element)nlt.item(0);
							if (titleE != null)
							{
								importantPoints = ((Element)nlt.item(0)).getChildNodes().item(0).getNodeValue();	
								// The short prediction feeds buildWeatherSentence only for picked
								// elements; the flag for a weekend title is cleared right after
								// use.
								if (placeIt == 1)
								{
									if (departmentFlag ==1)
									{
										ttsString += buildWeatherSentence(importantPoints, currentTitle);
										departmentFlag = 0;
									}
									else
									{
										ttsString += buildWeatherSentence(importantPoints, dayInstance);
									}
								}
							}
						}
				
						nlt = e.getElementsByTagName("aws:description");
						
						Element titleE = (Element)nlt.item(0);
			    		
			    		NodeList tList = titleE.getChildNodes();
						
						entrywt = tList.item(0).getNodeValue();
						
						nlt = e.getElementsByTagName("aws:prediction");
						
						titleE = (Element)nlt.item(0);
			    		
			    		tList = titleE.getChildNodes();
						
						forecastwt = tList.item(0).getNodeValue();
						
						// The long prediction follows the sentence for the picked day, and the
						// flag is cleared so the next element is tested afresh.
						if (placeIt == 1)
						{
							ttsString +=  forecastwt;
							placeIt = 0;
						}
						
						nlt = e.getElementsByTagName("aws:image");
						
						titleE = (Element)nlt.item(0);
			    		
			    		tList = titleE.getChildNodes();
						
						String iconImage = tList.item(0).getNodeValue();
						
						Drawable iconEntry = loadDrawable(iconImage);
						
						nlt = e.getElementsByTagName("aws:high");
						
						titleE = (Element)nlt.item(0);
			    		
			    		tList = titleE.getChildNodes();
						
						String high = tList.item(0).getNodeValue();
						
						nlt = e.getElementsByTagName("aws:low");
						
						titleE = (Element)nlt.item(0);
			    		
			    		tList = titleE.getChildNodes();
						
						String low = tList.item(0).getNodeValue();
						
						// Row values: description, long prediction, index parity (0, 1, 0, ...),
						// 0, and index plus 100, then icon, temperatures, title and short
						// prediction.
						NewsItem nItem = new NewsItem(entrywt,forecastwt, i % 2,0,i + 100);
						nItem.setIcon(iconEntry);
			
						nItem.setHigh(high);
						nItem.setLow(low);
						nItem.setTitle(currentTitle);
						
						nItem.setShortPrediction(importantPoints);
						
						nItems.add(nItem);
					}
				}
		 }
		catch (IOException e)
		{
			System.out.println("Exception = "+e);
		 } 
		 catch (SAXException e) 
		 {
			e.printStackTrace();

		 } catch (Exception e) {
				e.printStackTrace();
		 }
		 
		 // Full-width, horizontally centered list with 10/40/10/10 pixel margins.
		 final LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		 lps.gravity = Gravity.CENTER_HORIZONTAL;
		 lps.setMargins(10, 40, 10, 10);

		 resultList.setLayoutParams(lps);
		 
		 WeatherRowAdapter weatherAdapter = new WeatherRowAdapter(this,this,R.layout.weatherrow,nItems);
		 
		 resultList.setAdapter(weatherAdapter);
		 
		 resultList.setVisibility(View.VISIBLE);
		 
		 // Speaking happens only when the inherited service is set; the list is shown either way.
		 if(cluzeeService != null)
	     {	
	             cluzeeService.speak(ttsString, voiceName);
	     }
		
	}
	
	
	
	/**
	 * Keys "title" and "caption" match the from-array given to the SimpleAdapters in
	 * showDailyBrief.
	 */
	public Map<String, ?> makeRowMap(String title, String caption)	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("title", title);
		map.put("caption", caption);
		return map;
	}
	
    /*
     * Use GPS to stay updated with the user's current location
     */
	@Override
	public void onLocationChanged(Location location) 
	{	
		// Later searches, forecasts and address lookups all read this field, so they use the
		// latest fix.
		currentLocation = location;
	}
	
	@Override
	protected void onPause() 
	{
		super.onPause();
		// Updates and the brief load are stopped whenever the screen leaves the foreground.
		if(locationManager != null)
		{
			locationManager.removeUpdates(this);
		}
		if(briefTask != null && briefTask.getStatus() != AsyncTask.Status.FINISHED)
		{
			briefTask.cancel(true);
		}

	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		if(locationManager != null && locationProvider != null)
		{
	        // Asks for updates at most every 20000 ms or every 1 metre of movement, from the
	        // provider chosen in onCreate.
	        locationManager.requestLocationUpdates(locationProvider, 20000, 1, this);	
		}
	}

	/**
	 * Reads a raw resource into one buffer sized by available() and saves it to a private file of
	 * the given name; an open or read failure logs and returns without writing.
	 */
	public void copyRawResource(int resourceId, String filename) {
		byte[] buffer;

		try {
			InputStream is = getResources().openRawResource(resourceId);
			buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("Console", "Failed to open resource");
			
			return;
		}

		if (!saveFile(filename, buffer))
			Log.e("Console", "COPYDATA FAILED: file=" + filename);
		else
			Log.i("Console", "COPIED DATA: file=" + filename);
		
	}
	
	/**
	 * Parses the forecast feed and returns two strings: a spoken summary of the first forecast
	 * element and its prediction alone. Example: "Today's Weather. Sunny. High Temperature
	 * 75℉fahrenheit. Low Temperature 60℉fahrenheit." Any failure replaces both with a
	 * not-available message.
	 */
	public ArrayList<String> fetchWeatherSummary()
	{
		ArrayList<String> summary = new ArrayList<String>();
		String zip = getZipFromLatLong(currentLocation.getLatitude(),currentLocation.getLongitude());
		
		String forecastwt = "";
		String returnText = "";
		
		ArrayList<NewsItem> nItems = new ArrayList<NewsItem>();
		
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		
		DocumentBuilder dBuilder;
		try
		{
			dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new URL("http://api.wxbug.net/getForecastRSS.aspx?ACode=YOUR_WEATHERBUG_ACODE&zipcode="+zip+"&unittype=0&OutputType=1").openStream());
			
			doc.getDocumentElement().normalize();
			Element docEle = doc.getDocumentElement();
			
			NodeList nl = doc.getElementsByTagName("aws:forecast");
			
			returnText += "Today's Weather. ";
			
			for (int i = 0; i < nl.getLength(); i++) 
			{
				Node node = nl.item(i);
			 
				if (node.getNodeType() == Node.ELEMENT_NODE) 
				{
					Element e = (Element) node;
					
					NodeList nlt = e.getElementsByTagName("aws:prediction");
					
					Element titleE = (Element)nlt.item(0);
		    		
		    		NodeList tList = titleE.getChildNodes();
					
					String prediction = tList.item(0).getNodeValue();
					
					// Only the first forecast element, index 0, feeds the returned text; later
					// elements still build rows.
					if (i == 0)
					{
						returnText += prediction+".";
						forecastwt = prediction;
					}
					
					nlt = e.getElementsByTagName("aws:high");
					
					titleE = (Element)nlt.item(0);
		    		
		    		tList = titleE.getChildNodes();
					
					String high = tList.item(0).getNodeValue()+"\u2109";
					
					if (i == 0)
				     returnText += " High Temperature "+ high + "fahrenheit.";
												
					nlt = e.getElementsByTagName("aws:low");
					
					titleE = (Element)nlt.item(0);
		    		
		    		tList = titleE.getChildNodes();
					
					String low = tList.item(0).getNodeValue()+"\u2109";
					
					if (i == 0)
					 returnText += " Low Temperature "+ low+ "fahrenheit.";
					
					NewsItem nItem = new NewsItem("",prediction, i % 2,0,i + 100);
		
					nItem.setHigh(high);
					nItem.setLow(low);
									
					nItems.add(nItem);
				}
			}
		 }
		catch (IOException e)
		{
			System.out.println("Exception = "+e);
			returnText  = "Weather Information not available";
			forecastwt = "Weather information not available";
		 } 
		 catch (SAXException e) 
		 {
			e.printStackTrace();
			returnText  = "Weather Information not available";
			forecastwt = "Weather information not available";

		 } catch (Exception e) {
				e.printStackTrace();
				returnText  = "Weather Information not available";
				forecastwt = "Weather information not available";
		 }
		
		summary.add(returnText);
		summary.add(forecastwt);
		
		return summary;
	}
	
	
	/**
	 * Reads the first five items of the top-stories feed and returns two strings: spoken text, a
	 * leading ".Latest News headlines. " followed by each title and a period, and the titles
	 * joined with newlines. Any failure replaces both with a not-available message.
	 */
	public ArrayList<String> fetchNewsSummary() {
		
		ArrayList<String> summary = new ArrayList<String>();
		String finList="";
		String returnText = "";
		String importantPoints = "";
		
		String entrywt = "";
		
		ArrayList<NewsItem2> nItems = new ArrayList<NewsItem2>();
		
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		
		DocumentBuilder dBuilder;
		try
		{
			dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new URL("http://rss.cnn.com/rss/cnn_topstories.rss").openStream());
			
			doc.getDocumentElement().normalize();
			Element docEle = doc.getDocumentElement();
			
			NodeList nl = doc.getElementsByTagName("item");
			
			returnText += ".Latest News headlines. ";
			
			int maxNum = 5;
			
			for (int i = 0; i < maxNum; i++) 
			{
				Node node = nl.item(i);
			 
				if (node.getNodeType() == Node.ELEMENT_NODE) 
				{
					Element e = (Element) node;
					
					NodeList nlt = e.getElementsByTagName("title");
					
					Element titleE = (Element)nlt.item(0);
		    		NodeList tList = titleE.getChildNodes();
									
					entrywt = tList.item(0).getNodeValue();
					
					returnText += entrywt+ ".";
					
					finList += entrywt+"\n";
					
					nlt = e.getElementsByTagName("description");
					titleE = (Element)nlt.item(0);
					
					tList = titleE.getChildNodes();
					importantPoints = tList.item(0).getNodeValue();

					String regex = "\\<.*?\\>";
					// The non-greedy pattern strips each tag separately, e.g. "<p>Hi
					// <b>all</b></p>" becomes "Hi all".
					importantPoints = importantPoints.replaceAll(regex, "");
									
					NewsItem2 nItem = new NewsItem2(entrywt,importantPoints, i % 2,0,i + 100);
					nItems.add(nItem);
				}
			 }
		}
		catch (IOException e)
		{
			e.printStackTrace();
	        returnText = "News headlines not available";
	        finList = "News headlines not available";
		 } 
		 catch (SAXException e) 
		 {
			e.printStackTrace();
	        returnText = "News headlines not available";
	        finList = "News headlines not available";
		 } catch (Exception e) {
				e.printStackTrace();
		        returnText = "News headlines not available";
		        finList = "News headlines not available";

		 }
        
		summary.add(returnText);
		summary.add(finList);
		
		return summary;
		
	}
	
	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle icicle) 
	{
        super.onCreate(icicle);

        setContentView(R.layout.cluzeehandsfreetrigger);
            
        appContext = getApplicationContext();

        filesDirPath = this.getFilesDir().toString() + "/";
        
        // The three model files are copied out of raw resources on each create, overwriting
        // earlier copies.
        copyRawResource(R.raw.hbg_gendermodel, "hbg_gendermodel.raw");
        copyRawResource(R.raw.heycluzee_inf20_v0_iter20_10, "heycluzee_inf20_v0_iter20_10.raw");
        copyRawResource(R.raw.heycluzee_inf20_v0_iter20_net, "heycluzee_inf20_v0_iter20_net.raw");
       
        mode = 5;
        
        if (!SpeechRecognizer.isRecognitionAvailable(this)){
                onNoSpeechRecognizer();
        }

		
		// Fixed fallback coordinates keep currentLocation non-null when no provider or last fix
		// exists.
		currentLocation = new Location("dummyprovider");
		currentLocation.setLatitude(41.86);
		currentLocation.setLongitude(-87.68);
		
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

		Criteria criteria = new Criteria();
	    // Only enabled providers count; null means none is enabled, and the user is asked to turn
	    // location on.
	    locationProvider = locationManager.getBestProvider(criteria, true);

		if (locationProvider != null) 
		{
			Location lastKnown = locationManager.getLastKnownLocation(locationProvider);
			// keep the fallback location when no fix is known yet
			if (lastKnown != null)
				currentLocation = lastKnown;
	        hasLocation = true;
	    }
		else
		{
			Toast.makeText(getApplicationContext(), "Please enable location service on your phone", Toast.LENGTH_LONG).show();
		}
		
		SharedPreferences prefs = getSharedPreferences(voiceChoicePrefsName, MODE_PRIVATE);
		// Stored index 0 to 3 picks a named voice and any other value the last one; with no stored
		// key voiceName stays "default".
		if(prefs.contains(voiceChoiceIndexKey))
		{
			int choiceIdx = prefs.getInt(voiceChoiceIndexKey, 0);
            
			if (choiceIdx == 0)
			{
				voiceName = "default";				
			}
			else if (choiceIdx == 1)
			{
				voiceName = "usenglishfemale";				
			}

        	else if (choiceIdx == 2)
    		{
				voiceName = "usenglishmale";				
    		}
        	else if (choiceIdx == 3)
    		{
				voiceName = "ukenglishfemale";				
    		}
        	else
        		voiceName = "ukenglishmale";


		}
		
    }
    
    @Override
    protected Dialog onCreateDialog(final int id) 
    {
    	Dialog dialog;
    	switch(id) 
    	{
			 case 100:
				dialog = new Dialog(this,android.R.style.Theme_Translucent);
		        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        dialog.setContentView(R.layout.loading);
		        dialog.setCancelable(true);
		        dialog.setOnCancelListener(new DialogCancelListener(this));
				break;
			default:
				dialog = null;
				break;
		}
		return dialog;
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back finishes the activity but still passes the event to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.finish();
		}
	
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onDestroy()
	{
		// Clearing running first makes a late startListening call do nothing during teardown.
		this.running = false;
		if(this.locationManager != null)
			this.locationManager.removeUpdates(this);
		if(briefTask != null && briefTask.getStatus() != AsyncTask.Status.FINISHED)
			briefTask.cancel(true);
		
		if (Console.audioInstance != null)
		{
			// The recorder is stopped and released only while it is recording.
			if (Console.audioInstance.isRecording())
			{
				Console.audioInstance.stopRecording();
				Console.audioInstance.release();
			}
		}
		
		// The recording thread is interrupted and dropped so nothing still holds it after
		// destruction.
		if(this.recordingThread != null && this.recordingThread.isAlive()) 
		{
			this.recordingThread.interrupt();
			this.recordingThread = null;
		}
		
		super.onDestroy();
	}

	@Override
	public void onProviderDisabled(String arg0) 
	{
	}

	@Override
	public void onProviderEnabled(String provider) 
	{
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) 
	{
	}

	/**
	 * Marks the screen running, starts a new Record task on a new thread when no live recording
	 * thread exists, and then calls launchZikTok.
	 */
	@Override
	protected void onStart()
	{
	    super.onStart();
		running = true;
		{
			if(this.recordingThread != null && this.recordingThread.isAlive()) 
			{
				if (this.recordingThread.isInterrupted())
				{
					this.recordingThread.start();
				}
			}
			else
			{
			    // A fresh static task is created here because onStop and onDestroy drop the old
			    // thread.
			    recordTask = new Record();
			    this.recordingThread = new Thread(recordTask);
				this.recordingThread.start();
			}
			    this.launchZikTok();
		}
	}
	
	@Override
	protected void onStop()
	{
		// Mirrors onDestroy: running is cleared, recording stops, updates and the brief load end,
		// and the thread is dropped so the next onStart builds a new one.
		running = false;
		if(Console.audioInstance != null)
		{
			if (Console.audioInstance.isRecording())
			{
				Console.audioInstance.stopRecording();
				Console.audioInstance.release();
			}
		}
		
		if(this.locationManager != null)
			this.locationManager.removeUpdates(this);
		if(briefTask != null && briefTask.getStatus() != AsyncTask.Status.FINISHED)
			briefTask.cancel(true);
		if(this.recordingThread != null && this.recordingThread.isAlive()) 
		{
			this.recordingThread.interrupt();
			this.recordingThread = null;
		}
		super.onStop();
	}
	
	/**
	 * Makes sure the profile database file exists, copying it from assets if it is missing, then
	 * returns the non-null "fname" of the last profile row that has one, or "" when none does.
	 * Copy errors are only logged.
	 */
	public String loadProfileFirstName()
	{
		String name = "";
		
		new File("/data/data/com.obvemex.cluzee.ui/databases").mkdirs();
		
		try
		{
			File dbPath = new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			if (!dbPath.exists())
			{
				// The empty file is created first; if the asset copy fails it is deleted so the
				// next call tries the copy again.
				if(dbPath.createNewFile()) 
				{
					// Copy the existing db file from assets folder
					try {
						copyPdp1Db();
					} catch (IOException e) {
						dbPath.delete();
						throw e;
					}
				}
				else
				{
					Log.e("Console", "Creation of database file pdp1 unsuccessful");
				}
			}
		}
		catch (FileNotFoundException e)
		{
			Log.e("Console", "FileNotFoundException while creating pdp1", e);
		}
		catch (IOException e)
		{
			Log.e("Console", "IOException while creating pdp1", e);
		}

		ProfileDatabase shh=new ProfileDatabase(this);
		shh.reopen();
		
		Cursor c = shh.getSummary();
		
		if (c.moveToFirst()) 
		{
	       do {
			   if (c.getString(c.getColumnIndex("fname")) != null)
				   name = c.getString(c.getColumnIndex("fname"));
	       }
	       while (c.moveToNext());
	   }
	   else
		   System.out.println("No records found");
		   	
		shh.close();
		
		return name;
	}
    
    /**
     * Builds a sectioned list with calendar strings, reminder rows titled "Reminder", and News,
     * Weather and a fixed Traffic row. newsEntries and weatherEntries must each hold at least one
     * entry, since element 0 is read.
     */
    public void showDailyBrief()
	{
		List<Map<String, ?>> calendarSummary1 = new LinkedList<Map<String, ?>>();

		for (int i=0; i < reminderEntries.size(); ++i)
		{
			calendarSummary1.add(makeRowMap("Reminder", reminderEntries.get(i)));
		}
		List<Map<String, ?>> newsSummary = new LinkedList<Map<String, ?>>();
		
		newsSummary.add(makeRowMap("News", newsEntries.get(0)));
		newsSummary.add(makeRowMap("Weather", weatherEntries.get(0)));
		newsSummary.add(makeRowMap("Traffic", "No incidents reported"));
		
		SectionedAdapter sections = new SectionedAdapter(this);
		
		sections.addSection("Calendar Summary", new ArrayAdapter<String>(this, R.layout.list_item_dailybrief, calendarEntries));
		
		SimpleAdapter reminderAdapter = new SimpleAdapter(this, calendarSummary1, R.layout.list_complex, 
				    new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption });
		
		sections.addSection("Reminders", reminderAdapter);
		 
		SimpleAdapter newsAdapter = new SimpleAdapter(this, newsSummary, R.layout.list_complex, 
			    new String[] { "title", "caption" }, new int[] { R.id.list_complex_title, R.id.list_complex_caption });
		sections.addSection("Personal Radio", newsAdapter);
		
		ListView resultListView = (ListView) findViewById(R.id.weatherList);
		resultListView.setAdapter(sections);
		resultListView.setOnItemClickListener(new ScheduleItemClickListener(this));
		resultListView.setVisibility(View.VISIBLE);

	}
	
	/**
	 * Makes sure the reminder database exists, copying it from assets if it is missing, then
	 * returns the text of each upcoming reminder in cursor order.
	 */
	public ArrayList<String> loadReminders()
	{
		
		File dbdir = new File("/data/data/com.obvemex.cluzee.ui/databases");
		
		dbdir.mkdirs();
		
		String[] filesarray = dbdir.list();
		
		if (filesarray != null)
		{
			for (int m = 0; m < filesarray.length;m++)
			{
				String fileName = filesarray[m];
			}
		}
			
		try
		{
				
			File dbPath = new File("/data/data/com.obvemex.cluzee.ui/databases/reminderdb");
			if (!dbPath.exists()) 
			{
					
				if(dbPath.createNewFile()) 
				{
					// Copy the existing db file from assets folder
					try {
						copyReminderDb();
					} catch (IOException e) {
						dbPath.delete();
						throw e;
					}
				}
				else
				{
					System.out.println("File creation unsuccessful");
				}
						
			}
				
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
			
		ArrayList<String> remindersList = new ArrayList<String>();
		
		ReminderDb rmDb=new ReminderDb(this);
		rmDb.open();

		Cursor starredCursorReminder= rmDb.getUpcomingReminders();
		if (starredCursorReminder != null && starredCursorReminder.moveToFirst())
		{
		  do {
			
			if (starredCursorReminder != null)
			{
				String remindertext = "";
							
				// Null or blank text still adds an empty entry, so the list has one entry per
				// cursor row.
				if (starredCursorReminder.getString(1) != null && StringUtils.isNotBlank(starredCursorReminder.getString(1))) 
					remindertext = remindertext + starredCursorReminder.getString(1);
			
			    remindersList.add(remindertext);
			}
			
		    } while (starredCursorReminder.moveToNext());
		 }

		rmDb.close();
		
		return remindersList;
		
	}

	/**
	 * Reverse-geocodes the current location, shows the address and speaks it; when the geocoder
	 * fails the shown and spoken text is empty.
	 */
	@Override
	public void resolveWhereAmI() 
	{
		
		String address="";
		address = getAddrFromLatLong(currentLocation.getLatitude(),currentLocation.getLongitude());
		
		TextView gkBuddyText = (TextView)findViewById(R.id.gkbuddyanswer);

		gkBuddyText.setText(address);
		gkBuddyText.setVisibility(View.VISIBLE);
		
		
		if(cluzeeService != null)
        {	
        	cluzeeService.speak(address, voiceName);
        }
	}
	
	@Override
	public void respondToPersonalityResp(String query)
	{
		TextView gkBuddyText = (TextView)findViewById(R.id.gkbuddyanswer);

		String response = capitalizeSentences(query.toLowerCase());
		gkBuddyText.setText(response);
    	gkBuddyText.setVisibility(View.VISIBLE);
		
		if(cluzeeService != null)
        {	
        	cluzeeService.speak(response, voiceName);
        }
	}
	
	/**
	 * Same space-only encoding as encodeSpaces, with 32 being the space character; other
	 * characters pass through unencoded.
	 */
	@Override
	public String urlEncode(String s)
	{
		StringBuffer sb = new StringBuffer();
		char[] charArr = s.toCharArray();
		for (int i = 0; i < charArr.length; i++)
		{
			if (charArr[i] == 32)
			{
				sb.append("%20");
			}
			else
			{
				sb.append(charArr[i]);	
			}
		}
		
		return sb.toString();
		
	}
	
	/**
	 * Searches listings for a free-text term near the current location with the stored install id,
	 * shows them in the shared list with row clicks handled by ConsoleRowClickListener, and speaks
	 * a confirmation only when there are results.
	 */
	public void showSearchResults(String query)
	{
		
		restaurants = new ArrayList<YelpBusiness>();
		
		ListingSearch lSearch = new ListingSearch();
		 
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (mPrefs != null)
		{
			 // The install id is read again on every search; without a stored value the field
			 // keeps its current value.
			 if (mPrefs.contains("InstallId"))
			 {
				 installId = mPrefs.getString("InstallId","CluzeeUsr");
			 }
		}
		
		restaurants = lSearch.searchTerm(currentLocation.getLatitude(),currentLocation.getLongitude(), query, true, installId);
		
		String[] rList = new String[restaurants.size()];
		
		for (int i = 0; i < restaurants.size(); i++)
		{
			rList[i] =  restaurants.get(i).getAlias();
		}
		
		
		RestaurantAdapter rAdapter = new RestaurantAdapter(this, restaurants);
		
		resultList = (ListView) findViewById(R.id.weatherList);
		
		resultList.setPadding(10, 40, 10, 10);
		
		resultList.setAdapter(rAdapter);
		resultList.setOnItemClickListener(new ConsoleRowClickListener(this));
		resultList.setVisibility(View.VISIBLE);
		
		if(cluzeeService != null && restaurants != null && restaurants.size() > 0)
        {	
            cluzeeService.speak("Ok. Here are "+ query+" in this area", voiceName);
		}
	}
	
	/**
	 * A null category runs a category search for "restaurant"; a given category runs a term search
	 * with the flag false. The spoken confirmation names the category only when one was given.
	 */
	public void showRestaurantResults(String category)
	{
		
		restaurants = new ArrayList<YelpBusiness>();
		
		ListingSearch lSearch = new ListingSearch();
		 
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (mPrefs != null)
		{
			 if (mPrefs.contains("InstallId"))
			 {
				 installId = mPrefs.getString("InstallId","CluzeeUsr");
			 }
		}
		
		if (category == null)
		{
			restaurants = lSearch.searchCategory(currentLocation.getLatitude(),currentLocation.getLongitude(), "restaurant", true, installId);
		}
		else
		{
			restaurants = lSearch.searchTerm(currentLocation.getLatitude(),currentLocation.getLongitude(), category, false, installId);
		}
		
		String[] rList = new String[restaurants.size()];
		
		for (int i = 0; i < restaurants.size(); i++)
		{
			rList[i] =  restaurants.get(i).getAlias();
		}
		
		
		RestaurantAdapter rAdapter = new RestaurantAdapter(this, restaurants);
		
		resultList = (ListView) findViewById(R.id.weatherList);
		
		resultList.setPadding(10, 50, 10, 10);
		
		resultList.setAdapter(rAdapter);
		resultList.setOnItemClickListener(new ConsoleSelectClickListener(this));
		resultList.setVisibility(View.VISIBLE);
		
		if(cluzeeService != null && restaurants != null && restaurants.size() > 0)
        {	
            if (category != null)
            	cluzeeService.speak("Ok. Here are the "+category+" restaurants in this area", voiceName);
            else
            	cluzeeService.speak("Ok. Here are the restaurants in this area", voiceName);
		}
	}
	
	/**
	 * Reads the first five top-story items, shows them in a light row list and speaks each title
	 * followed by its tag-stripped description. On failure the rows parsed so far are shown and
	 * the text built so far is spoken.
	 */
	public void showNewsHeadlines()
	{
		ArrayList<NewsItem2> nItems = new ArrayList<NewsItem2>();
		
		String returnText = "";
		
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		
		DocumentBuilder dBuilder;
		try
		{
			dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new URL("http://rss.cnn.com/rss/cnn_topstories.rss").openStream());
			
			doc.getDocumentElement().normalize();
			Element docEle = doc.getDocumentElement();
			
			NodeList nl = doc.getElementsByTagName("item");
			
			returnText = "Here are the latest News headlines ";
			
			int maxNum = 5;
			
			for (int i = 0; i < maxNum; i++) 
			{
				Node node = nl.item(i);
			 
				if (node.getNodeType() == Node.ELEMENT_NODE) 
				{
					Element e = (Element) node;
					
					NodeList nlt = e.getElementsByTagName("title");
					
					Element titleE = (Element)nlt.item(0);
		    		NodeList tList = titleE.getChildNodes();
									
					String entrywt = tList.item(0).getNodeValue();
					
					returnText += entrywt;
					
					nlt = e.getElementsByTagName("description");
					titleE = (Element)nlt.item(0);
					
					tList = titleE.getChildNodes();
					String importantPoints = tList.item(0).getNodeValue();

					String regex = "\\<.*?\\>";
					importantPoints = importantPoints.replaceAll(regex, "");
					
					returnText += ". "+importantPoints+". ";
					
					NewsItem2 nItem = new NewsItem2(entrywt,importantPoints, i % 2,0,i + 100);
					nItems.add(nItem);
				}
			 }
		}
		catch (IOException e)
		{
			e.printStackTrace();
		 } 
		 catch (SAXException e) 
		 {
			e.printStackTrace();

		 } catch (Exception e) {
				e.printStackTrace();
		 }
		
		LightRowAdapter rAdapter = new LightRowAdapter(appContext, nItems);
		
		resultList = (ListView) findViewById(R.id.weatherList);
		
		resultList.setPadding(10, 20, 10, 10);
		
		resultList.setAdapter(rAdapter);
		resultList.setVisibility(View.VISIBLE);
		
		if(cluzeeService != null)
	    {	
        	cluzeeService.speak(returnText, voiceName);
	    }
		
	}
	
	/**
	 * Same flow as showNewsHeadlines, reading the sports feed and opening with a sports phrase.
	 */
	public void showSportsHeadlines()
	{
		ArrayList<NewsItem2> nItems = new ArrayList<NewsItem2>();
		
		String returnText = "";
		
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		
		DocumentBuilder dBuilder;
		try
		{
			dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(new URL("http://rss.cnn.com/rss/si_topstories?format=xml").openStream());
			
			doc.getDocumentElement().normalize();
			Element docEle = doc.getDocumentElement();
			
			NodeList nl = doc.getElementsByTagName("item");
			
			returnText = "Here are the latest Sports headlines ";
			
			int maxNum = 5;

			for (int i = 0; i < maxNum; i++) 
			{
				Node node = nl.item(i);
			 
				if (node.getNodeType() == Node.ELEMENT_NODE) 
				{
					Element e = (Element) node;
					
					NodeList nlt = e.getElementsByTagName("title");
					
					Element titleE = (Element)nlt.item(0);
		    		NodeList tList = titleE.getChildNodes();
									
					String entrywt = tList.item(0).getNodeValue();
					
					returnText += entrywt;
					
					nlt = e.getElementsByTagName("description");
					titleE = (Element)nlt.item(0);
					
					tList = titleE.getChildNodes();
					String importantPoints = tList.item(0).getNodeValue();

					String regex = "\\<.*?\\>";
					importantPoints = importantPoints.replaceAll(regex, "");
					
					returnText += ". "+importantPoints+". ";
					
					NewsItem2 nItem = new NewsItem2(entrywt,importantPoints, i % 2,0,i + 100);
					nItems.add(nItem);
				}
			 }
		}
		catch (IOException e)
		{
			e.printStackTrace();
		 } 
		 catch (SAXException e) 
		 {
			e.printStackTrace();

		 } catch (Exception e) {
				e.printStackTrace();
		 }
		
		LightRowAdapter rAdapter = new LightRowAdapter(appContext, nItems);
		
		resultList = (ListView) findViewById(R.id.weatherList);
		
		resultList.setPadding(10, 20, 10, 10);
		
		resultList.setAdapter(rAdapter);
		resultList.setVisibility(View.VISIBLE);
		
		if(cluzeeService != null)
	    {	
        	cluzeeService.speak(returnText, voiceName);
	    }
		
	}
	
	/**
	 * Sends the lowercased command, with spaces encoded, to the remote service and reads each
	 * non-blank reply line as key=value into a map; a line like "a=b=c" stores a to b. Any error
	 * keeps the pairs read so far. The keys then pick a weather, place, time, reply or
	 * general-answer path.
	 */
	public void routeVoiceCommand(String command, String question)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		try
		{
			String response = "";
			URLConnection connection = new URL("http://assistant.example:8080/examples/brainv1/" + encodeSpaces(command.toLowerCase())).openConnection();
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null)
			{
				response += line;
				// each answer line has the form key=value
				if (StringUtils.isNotBlank(line) && StringUtils.isNotEmpty(line))
				{
					String[] pair = line.split("=");
					// A non-blank line without "=" throws here, which ends reading; pairs stored
					// before it are kept.
					map.put(pair[0], pair[1]);
				}
			}
			reader.close();
		}
		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		boolean askWeather = map.containsKey("AskWeather");
		boolean beautifulDay = map.containsKey("BeautifulDay");
		boolean usCity = map.containsKey("UsCity");
		boolean worldCities = map.containsKey("WorldCities");
		
		String localBusiness = "";
		if (map.containsKey("LocalBusiness"))
			localBusiness = map.get("LocalBusiness");
		
		boolean notBeautifulDay = map.containsKey("NotBeautifulDay");
		boolean shouldWear = map.containsKey("ShouldWear");
		boolean shouldACHeaterSprinklers = map.containsKey("ShouldACHeaterSprinklers");
		boolean canShouldIWear = map.containsKey("CanShouldIWear");
		boolean canShouldIRide = map.containsKey("CanShouldIRide");
		boolean canIGoSwimming = map.containsKey("CanIGoSwimming");
		// recognised but not acted on
		map.containsKey("Weather");
		boolean location = map.containsKey("Location");
		
		boolean hasDayInstance = false;
		String dayInstance = "";
		if (map.containsKey("Dayinstance"))
		{
			dayInstance = map.get("Dayinstance");
			hasDayInstance = true;
		}
		
		// recognised but not acted on
		map.containsKey("Wearable");
		map.containsKey("Utility");
		map.containsKey("Vehicle");
		map.containsKey("Taxi");
		map.containsKey("Joke");
		boolean where = map.containsKey("Where");
		map.containsKey("Gloomy");
		boolean hungry = map.containsKey("Hungry");
		
		boolean hasRestaurant = false;
		String restaurant = null;
		if (map.containsKey("Restaurant"))
		{
			restaurant = map.get("Restaurant");
			hasRestaurant = true;
		}
		
		boolean hasRestaurantType = false;
		String restaurantType = null;
		if (map.containsKey("RestaurantType"))
		{
			restaurantType = map.get("RestaurantType");
			hasRestaurantType = true;
		}
		
		boolean hasPersonalityResp = false;
		String personalityResp = "";
		String localSearchTerm = "";
		boolean mcdIntent = false;
		boolean arbyIntent = false;
		boolean dqIntent = false;
		boolean kfcIntent = false;
		boolean paneraIntent = false;
		boolean fastFoodIntent = false;
		boolean bakeryIntent = false;
		boolean medicalIntent = false;
		boolean plumberIntent = false;
		boolean emergencyIntent = false;
		boolean towIntent = false;
		boolean drugStoreIntent = false;
		boolean deptStoreIntent = false;
		boolean groceryIntent = false;
		boolean praiseIntent = false;
		boolean gasStationIntent = false;
		boolean cafeIntent = false;
		boolean barIntent = false;
		boolean localBusinessIntent = false;
		boolean localSearchIntent = false;
		boolean olympicsIntent = false;
		boolean currentTimeIntent = false;
		boolean currentDateIntent = false;
		boolean currentDayIntent = false;
		
		if (map.containsKey("PersonalityResp"))
		{
			personalityResp = map.get("PersonalityResp");
			hasPersonalityResp = true;
			
			if (personalityResp.equals("McdIntent"))
				mcdIntent = true;
			else if (personalityResp.equals("ArbyIntent"))
				arbyIntent = true;
			else if (personalityResp.equals("DqIntent"))
				dqIntent = true;
			else if (personalityResp.equals("KfcIntent"))
				kfcIntent = true;
			else if (personalityResp.equals("PaneraIntent"))
				paneraIntent = true;
			else if (personalityResp.equals("FFIntent") || personalityResp.equals("FindFFIntent"))
				fastFoodIntent = true;
			else if (personalityResp.equals("BakeryIntent") || personalityResp.equals("FindBakeryIntent"))
				bakeryIntent = true;
			else if (personalityResp.equals("MedicalIntent") || personalityResp.equals("FindDoctorIntent") || personalityResp.equals("FindDoctorsIntent"))
				medicalIntent = true;
			else if (personalityResp.equals("FindPlumberIntent"))
				plumberIntent = true;
			else if (personalityResp.equals("EmergencyIntent") || personalityResp.equals("LostIntent"))
				emergencyIntent = true;
			else if (personalityResp.equals("TowIntent"))
				towIntent = true;
			else if (personalityResp.equals("DrugStoreIntent"))
				drugStoreIntent = true;
			else if (personalityResp.equals("DeptStoreIntent"))
				deptStoreIntent = true;
			else if (personalityResp.equals("FindGroceryIntent"))
				groceryIntent = true;
			else if (personalityResp.equals("PraiseIntent"))
				praiseIntent = true;
			else if (personalityResp.equals("FindGasStationIntent"))
				gasStationIntent = true;
			else if (personalityResp.equals("SearchCafeIntent"))
				cafeIntent = true;
			else if (personalityResp.equals("SearchBarIntent"))
				barIntent = true;
			else if (personalityResp.equals("LocalBusinessIntent"))
				localBusinessIntent = true;
			else if (personalityResp.contains("LocalSearchAug"))
			{
				String trimmedResp = personalityResp.trim();
				// The search term is whatever follows the first '-', e.g. "LocalSearchAug-pizza"
				// gives "pizza"; without a '-', indexOf returns -1 and the whole trimmed text is
				// used.
				localSearchTerm = trimmedResp.substring(trimmedResp.indexOf("-") + 1);
				localSearchIntent = true;
			}
			else if (personalityResp.contains("OlympicsIntent"))
				olympicsIntent = true;
			else if (personalityResp.contains("CurrentTimeIntent"))
				currentTimeIntent = true;
			else if (personalityResp.equals("CurrentDateIntent"))
				currentDateIntent = true;
			else if (personalityResp.equals("CurrentDayIntent"))
				currentDayIntent = true;
		}
		
		// Any of the eight weather keys sends the request to showWeatherForecast; only when none
		// is present is the place, time and reply chain below tried, in this order.
		if (!askWeather && !beautifulDay && !notBeautifulDay && !shouldWear && !shouldACHeaterSprinklers && !canShouldIWear && !canShouldIRide && !canIGoSwimming)
		{
			if (where)
			{
				resolveWhereAmI();
			}
			else if (hungry)
			{
				// A hungry request prefers a named restaurant, then a restaurant type, and
				// otherwise lists restaurants in general.
				if (restaurant != null)
					showSearchResults(restaurant);
				else if (restaurantType != null)
					showSearchResults(restaurantType);
				else
					showRestaurantResults(null);
			}
			else if (hasRestaurant)
				showSearchResults(restaurant);
			else if (hasRestaurantType)
				showSearchResults(restaurantType);
			else if (mcdIntent)
				showSearchResults("McDonald");
			else if (arbyIntent)
				showSearchResults("Arby");
			else if (dqIntent)
				showSearchResults("Dairy Queen");
			else if (kfcIntent)
				showSearchResults("KFC");
			else if (paneraIntent)
				showSearchResults("Panera");
			else if (fastFoodIntent)
				showSearchResults("fastfood");
			else if (bakeryIntent)
				showSearchResults("Dunkin Donuts");
			else if (medicalIntent)
				showNearbyPlaces("hospital");
			else if (localBusinessIntent && localBusiness != null)
				showNearbyPlaces(localBusiness);
			else if (plumberIntent)
				showNearbyPlaces("plumber");
			else if (emergencyIntent)
				showNearbyPlaces("emergency");
			else if (towIntent)
				showNearbyPlaces("tow");
			else if (drugStoreIntent)
				showNearbyPlaces("drug store");
			else if (deptStoreIntent)
				showNearbyPlaces("department store");
			else if (praiseIntent)
				((TextView)findViewById(R.id.gkbuddyanswer)).setText("Thank you!");
			else if (groceryIntent)
				showNearbyPlaces("grocery");
			else if (gasStationIntent)
				showGasStations();
			else if (cafeIntent)
				showNearbyPlaces("cafe");
			else if (barIntent)
				showNearbyPlaces("bar");
			else if (localSearchIntent)
				showNearbyPlaces(localSearchTerm);
			else if (olympicsIntent)
				showSportsHeadlines();
			else if (currentTimeIntent || currentDateIntent)
			{
				questionText = capitalizeSentences(command.toLowerCase());
				((TextView)findViewById(R.id.gkbuddyquestion)).setText(questionText);
				// Time and date are answered locally only when the reply named no city or
				// location; otherwise the general-answer task handles the question.
				if (!worldCities && !usCity && !location)
				{
					// Medium date with short time in the default locale.
					String now = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Calendar.getInstance().getTime());
					answerText = (TextView)findViewById(R.id.gkbuddyanswer);
					answerText.setText(now);
					if (cluzeeService != null)
					{
						cluzeeService.speak(now, voiceName);
					}
					answerText.setVisibility(View.VISIBLE);
				}
				else
				{
					questionText = capitalizeSentences(command.toLowerCase());
					((TextView)findViewById(R.id.gkbuddyquestion)).setText(questionText);
					answerText = (TextView)findViewById(R.id.gkbuddyanswer);
					new SearchAnswerTask(this, this).execute();
				}
			}
			else if (currentDayIntent)
			{
				questionText = capitalizeSentences(command.toLowerCase());
				((TextView)findViewById(R.id.gkbuddyquestion)).setText(questionText);
				if (!worldCities && !usCity && !location)
				{
					Calendar calendar = Calendar.getInstance();
					// Example: on Wednesday DAY_OF_WEEK is 4, giving index 3, "Wednesday".
					String day = weekdayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1];
					answerText = (TextView)findViewById(R.id.gkbuddyanswer);
					answerText.setText(day);
					if (cluzeeService != null)
					{
						cluzeeService.speak(day, voiceName);
					}
					answerText.setVisibility(View.VISIBLE);
				}
				else
				{
					questionText = capitalizeSentences(command.toLowerCase());
					((TextView)findViewById(R.id.gkbuddyquestion)).setText(questionText);
					answerText = (TextView)findViewById(R.id.gkbuddyanswer);
					new SearchAnswerTask(this, this).execute();
				}
			}
			else if (hasPersonalityResp && personalityResp != null && !personalityResp.equals("Not Available"))
			{
				respondToPersonalityResp(personalityResp);
			}
			else
			{
				questionText = capitalizeSentences(command.toLowerCase());
				((TextView)findViewById(R.id.gkbuddyquestion)).setText(questionText);
				answerText = (TextView)findViewById(R.id.gkbuddyanswer);
				new SearchAnswerTask(this, this).execute();
			}
		}
		else
		{
			// The three place flags make showWeatherForecast use the general-answer task; with no
			// day given, "today" is used.
			showWeatherForecast(worldCities, usCity, location, question, hasDayInstance && dayInstance != null ? dayInstance.toLowerCase() : "today");
		}
	}
	
	/**
	 * Takes a View so it can be bound as a click handler; opens the hands-free activity with a
	 * top-to-bottom slide.
	 */
	public void displayHfMode(View v)
	{
		Intent myIntent = new Intent(this, CluzeeHandsFreeActivity.class);
		
	    overridePendingTransition(R.anim.slide_top_to_bottom,R.anim.hold);
		
		this.startActivity(myIntent);
	}
	
	/**
	 * Same flow as showNearbyPlaces for the "gas" category, with its own click listener and spoken
	 * line.
	 */
	public void showGasStations()
	{
		restaurants = new ArrayList<YelpBusiness>();
		
		ListingSearch lSearch = new ListingSearch();
		 
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (mPrefs != null)
		{
			 if (mPrefs.contains("InstallId"))
			 {
				 installId = mPrefs.getString("InstallId","CluzeeUsr");
			 }
		}
		
		restaurants = lSearch.searchCategory(currentLocation.getLatitude(),currentLocation.getLongitude(), "gas", true, installId);
		
		String[] rList = new String[restaurants.size()];
		
		for (int i = 0; i < restaurants.size(); i++)
		{
			rList[i] =  restaurants.get(i).getAlias();
		}
		
		
		RestaurantAdapter rAdapter = new RestaurantAdapter(this, restaurants);
		
		resultList = (ListView) findViewById(R.id.weatherList);
		
		resultList.setPadding(10, 50, 10, 10);
		
		resultList.setAdapter(rAdapter);
		resultList.setOnItemClickListener(new ConsoleDetailsRowClickListener(this));
		resultList.setVisibility(View.VISIBLE);
		
		if(cluzeeService != null && restaurants != null && restaurants.size() > 0)
        {	
            cluzeeService.speak("Ok. Here are the gas stations in this area", voiceName);
		}
	}
	
	/**
	 * Same flow as showNearbyPlaces for the "parking" category, with its own click listener and
	 * spoken line.
	 */
	public void showParking()
	{
		
		restaurants = new ArrayList<YelpBusiness>();
		
		ListingSearch lSearch = new ListingSearch();
		 
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (mPrefs != null)
		{
			 if (mPrefs.contains("InstallId"))
			 {
				 installId = mPrefs.getString("InstallId","CluzeeUsr");
			 }
		}
		
		restaurants = lSearch.searchCategory(currentLocation.getLatitude(),currentLocation.getLongitude(), "parking", true, installId);
		
		String[] rList = new String[restaurants.size()];
		
		for (int i = 0; i < restaurants.size(); i++)
		{
			rList[i] =  restaurants.get(i).getAlias();
		}
		
		
		RestaurantAdapter rAdapter = new RestaurantAdapter(this, restaurants);
		
		resultList = (ListView) findViewById(R.id.weatherList);
		
		resultList.setPadding(10, 50, 10, 10);
		
		resultList.setAdapter(rAdapter);
		resultList.setOnItemClickListener(new ParkingClickListener(this));
		resultList.setVisibility(View.VISIBLE);
		
		if(cluzeeService != null && restaurants != null && restaurants.size() > 0)
        {	
            cluzeeService.speak("Ok. Here are the available parking in this area", voiceName);
		}
	}
	
	/**
	 * A command with detail "Category" opens the search list with its location text as the
	 * category and controls shown; any other detail opens the search screen set to "Nearby".
	 */
	@Override
	public void findRestaurant(VoiceCommand r)
	{
		
		if (r.getDetail() != null && r.getDetail().equalsIgnoreCase("Category"))
		{
			Intent rListIntent = new Intent(new Intent(this, xADRestaurantSearchListActivity.class));
			rListIntent.putExtra("category", r.getLocation());
			rListIntent.putExtra("hidecontrols", "false");
			startActivity(rListIntent);
		}
		else
		{
			Intent myIntent = new Intent(this, RestaurantSearchActivity.class);
	 	    myIntent.putExtra("default", "Nearby");
			
			this.startActivity(myIntent);
		}
	}
	
	/**
	 * Stops any recording in progress before starting a new worker thread with
	 * ConsoleOrigRunnableB, so that thread is not competing with a recorder left running.
	 */
	public void launchZikTok()
	{
		if (Console.audioInstance.isRecording() == true)
		{
			Console.audioInstance.stopRecording();
		}
		
		(new Thread(new ConsoleOrigRunnableB(this))).start();
	}
	
	/**
	 * Both null opens the plain list; a category opens the search list for it; otherwise the id
	 * gets "%20restaurant" appended, e.g. "thai" becomes "thai%20restaurant".
	 */
	@Override
	public void showRestaurantList(String category, String id)
	{
		
		if (category == null && id == null)
		{
			Intent rListIntent = new Intent(new Intent(this, xADRestaurantListActivity.class));
	
			 startActivity(rListIntent);
		}
		else
		
		if (category != null)
		{
			 Intent rListIntent = new Intent(this, xADRestaurantSearchListActivity.class);
			 rListIntent.putExtra("category", category);
			 startActivity(rListIntent);
		}
		else
		if (id != null)
		{
			 Intent rListIntent = new Intent(this, xADRestaurantSearchListActivity.class);
			 rListIntent.putExtra("category", id+"%20restaurant");
			 rListIntent.putExtra("hidecontrols", "false");
			 startActivity(rListIntent);
			 
		}
		else		
		{
			 Intent rListIntent = new Intent(this, xADRestaurantSearchListActivity.class);
			 rListIntent.putExtra("category", category);
			 startActivity(rListIntent);
		}
	}

	/**
	 * Clears the answer, results layout and list left by the previous query, parses the text with
	 * the lazily built parser, and dispatches on the command title, ignoring case. A null or
	 * unmatched command shows the current questionText with a fixed apology, which is also spoken.
	 */
	@Override
	public void processVoiceInstruction(String spokenText) 
	{
		final TextView answerText = (TextView)findViewById(R.id.gkbuddyanswer);
		answerText.setVisibility(View.GONE);
		
		LinearLayout resultsDisplay = (LinearLayout) findViewById(R.id.displayResultsView);
		// Removes any web page added by theatersNearby or moviesNearby, since those methods only
		// add views.
		resultsDisplay.removeAllViewsInLayout();
		resultsDisplay.setVisibility(View.GONE);
		
		ListView weatherList = (ListView) findViewById(R.id.weatherList);
		weatherList.setVisibility(View.GONE);
		
		if (!this.parserReady)
		{
			commandParser = new RecordFactory(this);
			
			this.parserReady = true;
		}
		
		VoiceCommand r = commandParser.createRecord(spokenText);
		
		if (r != null && r.getTitle().equalsIgnoreCase("CanNotRecognizeCommand"))
		{
			// Unrecognized and general-knowledge commands go to the remote router only when their
			// detail is "command" and their location field holds the command text.
			if (r.getDetail() != null && r.getDetail().equalsIgnoreCase("command") && r.getLocation() != null)
			{
				routeVoiceCommand(r.getLocation(),spokenText);
			}
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("GKBuddyCommand"))
		{
			if (r.getDetail() != null && r.getDetail().equalsIgnoreCase("command") && r.getLocation() != null)
			{
				routeVoiceCommand(r.getLocation(),spokenText);
			}
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("MapOfCommand"))
		{
			this.mapOfCommand(r);	
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("NavigateToCommand"))
		{
			this.navigateToCommand(r);
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("FindRestaurantCommand"))
		{
			String restCategory = null;
			
			if (r.getDetail() != null && r.getDetail().equalsIgnoreCase("Category"))
				restCategory = r.getLocation();
			
			showRestaurantResults(restCategory);
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("FindGasStationsCommand"))
		{
			showGasStations();
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("FindParkingCommand"))
		{
			showParking();
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("CluzeeCommand"))
		{
			
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("DailyBriefCommand"))
		{
			// The brief's lists are replaced before the task starts so entries from an earlier
			// brief are not mixed in.
			calendarEvents = new ArrayList<Appointment>();
			calendarEntries = new ArrayList<String>();
			reminderEntries = new ArrayList<String>();
			newsEntries = new ArrayList<String>();
			weatherEntries = new ArrayList<String>();
			briefText = "";
			briefTask = new BriefLoadTask(this, this);
			
			briefTask.execute();
			
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("NewsChannelCommand"))
		{
			showNewsHeadlines();
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("SportsChannelCommand"))
		{
			showSportsHeadlines();
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("WeatherCommand"))
		{
			String dayInstance = "today";
			boolean cityGiven = true;
			// A city counts as given when both detail and location are set; the day comes from the
			// notes when code and notes are both set, otherwise "today".
			if (r.getDetail() != null && r.getLocation() != null)
				r.getLocation().toLowerCase();
			else
				cityGiven = false;
			
			if (r.getCode() != null && r.getNotes() != null)
				dayInstance = r.getNotes().toLowerCase();
				
			showWeatherForecast(false, cityGiven, false, spokenText, dayInstance);
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("FindCommand"))
		{
			String searchCat = "";
			// Blank or missing search text does nothing.
			if (r.getDetail() != null && r.getLocation() != null && StringUtils.isNotEmpty(r.getLocation()) && StringUtils.isNotBlank(r.getLocation()))
			{
				searchCat = r.getLocation().toLowerCase();
				
				showNearbyPlaces(searchCat);
			}
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("CluzeeCommand"))
		{
			
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("MoviesNearbyCommand"))
		{
			moviesNearby();
		}
		else
		if (r != null && r.getTitle().equalsIgnoreCase("TheatersNearbyCommand"))
		{
			theatersNearby();
		}
		else
		{
			
			TextView gkBuddyText = (TextView)findViewById(R.id.gkbuddyquestion);
		    gkBuddyText.setText(questionText);
		    
			TextView tv = (TextView)findViewById(R.id.gkbuddyanswer);
	    	tv.setText("Sorry, can not answer your question. I support limited functionality in the Hands free mode. You can ask me about weather, local businesses, restaurants, parking, gas stations, theaters, movies, directions, maps, news and sports headlines, general knowledge questions and daily brief.");
	    			    	
			if(cluzeeService != null)
			{	
	            cluzeeService.speak(tv.getText().toString(), voiceName);
			}
		    
			tv.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Runs a category search near the current location with the stored install id, shows the
	 * results with NearbyPlaceClickListener, and speaks "Ok. Here are the <type> nearby" only when
	 * results exist.
	 */
	public void showNearbyPlaces(String placeType)
	{
		
		restaurants = new ArrayList<YelpBusiness>();
		
		ListingSearch lSearch = new ListingSearch();
		 
		SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		if (mPrefs != null)
		{
			 if (mPrefs.contains("InstallId"))
			 {
				 installId = mPrefs.getString("InstallId","CluzeeUsr");
			 }
		}
		
		restaurants = lSearch.searchCategory(currentLocation.getLatitude(),currentLocation.getLongitude(), placeType, true, installId);
		
		String[] rList = new String[restaurants.size()];
		
		for (int i = 0; i < restaurants.size(); i++)
		{
			rList[i] =  restaurants.get(i).getAlias();
		}
		
		
		RestaurantAdapter rAdapter = new RestaurantAdapter(this, restaurants);
		
		resultList = (ListView) findViewById(R.id.weatherList);
		
		resultList.setPadding(10, 50, 10, 10);
		
		resultList.setAdapter(rAdapter);
		resultList.setOnItemClickListener(new NearbyPlaceClickListener(this));
		resultList.setVisibility(View.VISIBLE);
		
		if(cluzeeService != null && restaurants != null && restaurants.size() > 0)
        {	
            cluzeeService.speak("Ok. Here are the "+ placeType+" nearby", voiceName);
		}
	}
	
	/**
	 * Speaks a notice, then loads the theater listing page in a new JavaScript-enabled WebView
	 * added to the results layout at full size; each call adds another view until
	 * processVoiceInstruction clears the layout.
	 */
	@Override
	public void theatersNearby()
	{
		if(cluzeeService != null)
		{	
            cluzeeService.speak("Ok. I am looking for theaters nearby", voiceName);
		}
			
        WebView displayPage = new WebView(this);
        displayPage.getSettings().setJavaScriptEnabled(true); 
        displayPage.setId(256);
        displayPage.setScrollContainer(true);
 
        // The affiliate and partner query parameters are sent with the page request as they stand.
        final String pageUrl = "http://mobile.fandango.com/theaters?&aid=lst_SELECTION.Theaters&from=home&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID";
        displayPage.setWebViewClient(new WebViewClient());
        displayPage.loadUrl(pageUrl);
        
        resultsLayout = (LinearLayout) findViewById(R.id.displayResultsView);
      
        final LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lps.setMargins(10, 40, 10, 10);
		
		resultsLayout.setLayoutParams(lps);
		
		resultsLayout.addView(displayPage);
        
		resultsLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Same as theatersNearby, loading the movie listing page instead.
	 */
	@Override
	public void moviesNearby()
	{
		if(cluzeeService != null)
		{	
            cluzeeService.speak("Ok. I am looking for movies playing nearby", voiceName);
		}
			
        WebView displayPage = new WebView(this);
        displayPage.getSettings().setJavaScriptEnabled(true); 
        displayPage.setId(256);
        displayPage.setScrollContainer(true);
 
        final String pageUrl = "http://mobile.fandango.com/movies?&amp;aid=lst_SELECTION.Movies&amp;from=home&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID";
        displayPage.setWebViewClient(new WebViewClient());
        displayPage.loadUrl(pageUrl);
        
        resultsLayout = (LinearLayout) findViewById(R.id.displayResultsView);
      
        final LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lps.setMargins(10, 40, 10, 10);
		
		resultsLayout.setLayoutParams(lps);
		
		resultsLayout.addView(displayPage);
        
		resultsLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Joins every address line of the first geocoder match, each followed by a comma, e.g. "1 Main
	 * St" and "Springfield" give "1 Main St,Springfield,". Returns "" when the lookup throws or
	 * finds nothing.
	 */
	@Override
    public String getAddrFromLatLong(double latitude, double longitude) {
	
		String address = "";
		
		Geocoder gcd = new Geocoder(this);
	  
	    try {
	    	List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
	    	
		    if (addresses != null && !addresses.isEmpty())
		    {
		    	Address address2 = addresses.get(0);
		    	StringBuilder addr = new StringBuilder();
		    	
		    	 for (int i = 0; i <= address2.getMaxAddressLineIndex(); i++) {
		           
		    		 addr.append(address2.getAddressLine(i)).append(",");
		       
		    	 }
		    	 
		    	 return addr.toString();
	       }
	    } catch (IOException e) {
	    	// no address is available without the geocoder
	    }
		
	   return address;
	  
   }
	
	/**
	 * Returns the postal code of the first geocoder match, or the default code when the lookup
	 * throws or finds nothing; a match without a postal code yields null.
	 */
	@Override
	public String getZipFromLatLong(double latitude, double longitude) {
		
		String zip = "60606";
		
		Geocoder gcd = new Geocoder(this);
        
        try {
            List<Address> addresses = gcd.getFromLocation(latitude, longitude, 1);
            
	        if (addresses != null && !addresses.isEmpty())
	        {
	        	zip = addresses.get(0).getPostalCode();
	        }
        } catch (IOException e) {
        	// the default zip code is used without the geocoder
        }

        return zip;
	}
		
	/**
	 * Only a MapNavigatePlace command with non-blank location is handled. "home" and then
	 * "work"/"office" read the saved address from the first profile row (columns 8 and 7) and open
	 * it in a web maps query; a missing address sets missingAddressCode instead. Any other place
	 * is queried as spoken.
	 */
	@Override
	public void mapOfCommand(VoiceCommand r)
	{
		HashMap<String,String> map = new HashMap<String,String>();
		if(r.getDetail() != null && r.getDetail().equalsIgnoreCase("MapNavigatePlace") && r.getLocation() != null && StringUtils.isNotEmpty(r.getLocation()) && StringUtils.isNotBlank(r.getLocation()))
		{
			
			if (r.getLocation() != null)
			{
				// "home" is tested first, so a phrase like "home office" uses the home address.
				if (r.getLocation().toLowerCase().contains("home"))
				{
					ProfileDatabase shh=new ProfileDatabase(this);
					   shh.reopen();
			       Cursor c = shh.getAllProfiles();
			       if (c.moveToFirst()) 
				   {
					    if (c != null)
					    {
					    	// column 8 holds the home address
					    	if (c.getString(8) != null && StringUtils.isNotBlank(c.getString(8)))
					    	{
					    		Intent intent = new Intent(Intent.ACTION_VIEW,
						    		    Uri.parse("http://maps.google.com/maps?q=" + c.getString(8)));
					    		startActivity(intent);
					    	
					    	}
					    	else
					    	{
					    		missingAddressCode = 1;
					    	}
					    }
			       }
				   else
				   {
						missingAddressCode = 1;
				   }

				   shh.close();
				}
				else
				if (r.getLocation().toLowerCase().contains("work") || r.getLocation().toLowerCase().contains("office"))
				{
					ProfileDatabase shh=new ProfileDatabase(this);
					   shh.reopen();
			       Cursor c = shh.getAllProfiles();
			       if (c.moveToFirst()) 
				   {
					    if (c != null)
					    {
					    	// column 7 holds the work address
					    	if (c.getString(7) != null && StringUtils.isNotBlank(c.getString(7)))
					    	{
					    		Intent intent = new Intent(Intent.ACTION_VIEW,
						    		    Uri.parse("http://maps.google.com/maps?q=" + c.getString(7)));
					    		startActivity(intent);
					    	
					    	}
					    	else
					    	{
					    		missingAddressCode = 2;
					    	}
					    }
			       }
				   else
				   {
						missingAddressCode = 2;
				   }

				   shh.close();
				}
				else
				{
					Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://maps.google.com/maps?q=" + r.getLocation()));
					startActivity(intent);
				}
			}
			else
			{
				map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
				
			}
		}
		else
		{
			new HashMap<String, String>().put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
		}
	}
	
	/**
	 * Same lookup rules as mapOfCommand, but each address is opened through the navigation URI
	 * scheme for turn-by-turn directions instead of a map view.
	 */
	@Override
	public void navigateToCommand(VoiceCommand r)
	{
		HashMap<String,String> map = new HashMap<String,String>();
		if(r.getDetail() != null && r.getDetail().equalsIgnoreCase("MapNavigatePlace"))
		{
			if (r.getLocation() != null && StringUtils.isNotEmpty(r.getLocation()) && StringUtils.isNotBlank(r.getLocation()))
			{
				
				if (r.getLocation().toLowerCase().contains("home"))
				{
					ProfileDatabase shh=new ProfileDatabase(this);
					   shh.reopen();
			       Cursor c = shh.getAllProfiles();
			       if (c.moveToFirst()) 
				   {
					    if (c != null)
					    {
					    	if (c.getString(8) != null && StringUtils.isNotBlank(c.getString(8)))
					    	{
					    		Intent intent = new Intent(Intent.ACTION_VIEW,
						    		    Uri.parse("google.navigation:q=" + c.getString(8)));
					    		startActivity(intent);
					    	
					    	}
					    	else
					    	{
					    		missingAddressCode = 1;
					    	}
					    }
			       }
				   else
				   {
						missingAddressCode = 1;
				   }

				   shh.close();
				}
				else
				if (r.getLocation().toLowerCase().contains("work") || r.getLocation().toLowerCase().contains("office"))
				{
					ProfileDatabase shh=new ProfileDatabase(this);
					   shh.reopen();
			       Cursor c = shh.getAllProfiles();
			       // This branch also checks the cursor for null before moving to the first row.
			       if (c != null && c.moveToFirst()) 
				   {
					    if (c != null)
					    {
					    	if (c.getString(7) != null && StringUtils.isNotBlank(c.getString(7)))
					    	{
					    		Intent intent = new Intent(Intent.ACTION_VIEW,
						    		    Uri.parse("google.navigation:q=" + c.getString(7)));
					    		startActivity(intent);
					    	
					    	}
					    	else
					    	{
					    		missingAddressCode = 2;
					    	}
					    }
			       }
				   else
				   {
						missingAddressCode = 2;
				   }

				   shh.close();
				}
				else
				{
					if(r.getLocation() != null)
					{
						// Launches the Google Navigation intent
						Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("google.navigation:q=" + r.getLocation()));
						startActivity(intent);
					    
					    return;
					}
				}
				
			
			}else
			{
				map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Navigate");
				
			}
		}
	}
}
