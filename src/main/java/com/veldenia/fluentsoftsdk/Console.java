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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.RestaurantSearchActivity;
import com.obvemex.cluzee.ui.YelpRestaurantListActivity;
import com.obvemex.cluzee.ui.YelpRestaurantSearchListActivity;
import com.obvemex.cluzee.ui.SectionedAdapter;
import com.obvemex.cluzee.ui.YelpApiClient;
import com.obvemex.cluzee.ui.YelpRestaurant;
import com.obvemex.cluzee.ui.handsfree.AlertDialogs;
import com.obvemex.cluzee.ui.handsfree.CluzeeHandsFreeActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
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
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import root.gast.speech.SpeechRecognitionUtil;

/**
 * Hands-free console activity. Captures microphone audio with {@link Record},
 * feeds it to the native wake-phrase spotter and then handles the recognized
 * voice instruction.
 */
public class Console extends CluzeeBaseActivity implements LocationListener,
		TextToSpeech.OnInitListener {
	/**
	 * Dialog id recognized by onCreateDialog, which builds a translucent, titleless, cancelable
	 * loading dialog for it; any other id yields null.
	 */
	private static final int DIALOG_LOADING = 100;
	com.obvemex.cluzee.command.RecordFactory cluzeeBrain;
	/**
	 * Shared speech recognizer. getSpeechRecognizer creates it only when null, while
	 * recognizeDirectly replaces it with a fresh instance on every call, so temp relies on one of
	 * them having run first.
	 */
	static SpeechRecognizer recognizer = null;
	public static int sample = 0;
	/**
	 * Message codes for sendMsg: the value goes into Message.what and, when text is given, the
	 * text travels in the bundle under the key "txt".
	 */
	protected static final int MSG_PRINT = 256;
	protected static final int MSG_STARTSAMPLE = 257;
	protected static final int MSG_ENDSAMPLE = 258;
	protected static final int MSG_RECORDING = 259;
	protected static final int MSG_CLUZEE = 273;
	/**
	 * Recorder shared between the UI thread and the spotting thread. onStart creates it and
	 * runSample1 starts it and blocks on its buffers; calling stop() from any thread ends the
	 * spotting loop, because the loop checks isRecording on each pass.
	 */
	protected static Record audioInstance = null;
	/**
	 * Application context set in onCreate. The static writeStorage writes through it, so a call
	 * made before onCreate fails inside the try block and returns false.
	 */
	protected static Context context = null;
	/**
	 * Private files directory with a trailing slash, handed to phrasespotInit as the folder
	 * holding the model files that onCreate copies there.
	 */
	public static String appDirFull = null;
	public static TextView text = null;
	public static Button next = null;
	public static Button start = null;
	private static final String TAG = "Console";
	static String appid;
	ImageView image;
	AnimationDrawable lightsAnimation;
	AudioManager audioManager;
	private ListView list;
	/**
	 * Name of the SharedPreferences file that onCreate reads for the voice choice.
	 */
	boolean isNetworkAvailable = false;
	final String NEWS_SOURCE = "voicechoice";
	/**
	 * Key inside that preferences file holding an integer voice index, which onCreate maps to a
	 * voiceOption name.
	 */
	final String NEWS_SOURCE_IDX = "voicechoiceidx";
	public static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	public static final int UNKNOWN_ERROR = -1;
	TextView answerView;
	LinearLayout waResponseLayout;
	/**
	 * Last text passed to asyncPrint.
	 */
	String returnVal = "";
	/**
	 * Recognition intent most recently built by startRecognition.
	 */
	Intent targetIntent;
	/**
	 * Capitalized form of the current utterance. It is set before KnowledgeQueryTask starts and is
	 * shown again by the fallback reply in processVoiceInstruction.
	 */
	String question = "";
	/**
	 * Set in onCreate when any enabled provider exists, even if that provider has no last-known
	 * fix yet.
	 */
	boolean locationFound = false;
	/**
	 * Thread running the Record instance. It is volatile because lifecycle callbacks test,
	 * interrupt and null it, and onStart creates a new one whenever it is null or no longer alive.
	 */
	private volatile Thread athread = null;
	private LocationManager locationManager;
	private String bestProvider;
	/**
	 * Current position used by geocoding, forecasts and business searches. onCreate seeds it with
	 * fixed coordinates and replaces it with the provider's last-known fix when one exists;
	 * onLocationChanged overwrites it afterwards.
	 */
	private Location location;

	/**
	 * Voice name passed to every speak call; it stays "default" unless the saved preference picks
	 * another.
	 */
	String voiceOption = "default";
	String ttsStr = "";

	ProgressDialog progressBar;
	/**
	 * Daily brief task started for DailyBriefCommand. onPause, onStop and onDestroy cancel it with
	 * interruption if it has not finished.
	 */
	private DailyBriefTask startCluzeeBriefTask;

	/**
	 * Map keys read by the SimpleAdapters in prepareDailyBrief; createItem writes the same literal
	 * keys.
	 */
	public static final String ITEM_TITLE = "title";
	public static final String ITEM_CAPTION = "caption";

	String url = "";

	/**
	 * Weekday names indexed by Calendar.DAY_OF_WEEK minus one. SUNDAY is 1, so it maps to index 0,
	 * "Sunday"; SATURDAY is 7 and maps to index 6.
	 */
	String[] strDays = new String[] { "Sunday", "Monday", "Tuesday",
			"Wednesday", "Thursday", "Friday", "Saturday" };

	// Data Structures to store information about the daily brief
	ArrayList<com.obvemex.cluzee.ui.pdp.Appointment> pdpItemList = new ArrayList<com.obvemex.cluzee.ui.pdp.Appointment>();
	/**
	 * Lists that buildTtsString fills and prepareDailyBrief displays. processVoiceInstruction
	 * replaces them with empty lists before each daily brief, so entries never carry over from one
	 * brief to the next.
	 */
	ArrayList<String> calendarUpdates = new ArrayList<String>();
	ArrayList<String> reminderUpdates = new ArrayList<String>();
	ArrayList<String> newsHeadlines = new ArrayList<String>();
	ArrayList<String> weatherUpdates = new ArrayList<String>();
	/**
	 * Handler bound to this activity. prString below is reset to empty at the start of each daily
	 * brief.
	 */
	Handler progressHandler = new ProgressHandler2(this);
	String prString = "";

	/**
	 * Conversation context. currIntent becomes "Weather" after a weather request and is cleared by
	 * most other commands, and askGKBuddy uses it to treat a later utterance that carries only a
	 * city as another weather request. The two predicates hold the last city and day.
	 */
	String currIntent = "";
	String currLocPredicate = "";
	String currDayPredicate = "";

	String waResults = "";

	/**
	 * Receives every message built by sendMsg, so the spotting thread can hand control back
	 * without touching views itself.
	 */
	final Handler myHandler = new ConsoleStartHandler(this);

	/**
	 * Cleared by the static initializer when the native library cannot load; runSample1 then skips
	 * spotting and posts MSG_CLUZEE at once.
	 */
	static boolean nativeLoaded = true;

	static {
		try {
			// Loaded once, when the class initializes. An UnsatisfiedLinkError is caught, so the
			// activity still starts without the native methods.
			System.loadLibrary("fssdk");
		} catch (UnsatisfiedLinkError e) {
			// No wake-phrase engine on this device: listen with the speech recognizer at once
			nativeLoaded = false;
		}
		appid = "YOUR_WOLFRAM_APP_ID";
	}

	/**
	 * Copies a raw resource into a private file of the given name. The whole resource is read into
	 * memory first and then written with writeStorage; each failure is logged rather than thrown,
	 * so callers cannot tell whether the copy worked.
	 */
	public void copyData(int resource, String filename) {
		byte[] data = null;
		try {
			InputStream b = getResources().openRawResource(resource);
			// The array is sized from available() and filled with a single read call.
			data = new byte[b.available()];
			b.read(data);
			b.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "Failed to open resource");
			return;
		}

		boolean res = writeStorage(filename, data);
		if (!res) {
			Log.e(TAG, "COPYDATA FAILED: file=" + filename);
		} else {
			Log.i(TAG, "COPIED DATA: file=" + filename);
		}
	}

	/**
	 * Writes the bytes to a private file, replacing any existing content, and reports success as a
	 * Boolean. Any exception, including one caused by an unset static context, is logged and
	 * turned into false.
	 */
	public static Boolean writeStorage(String filename, byte data[]) {
		try {
			FileOutputStream internalOutputStream;
			internalOutputStream = context.openFileOutput(filename,
					Context.MODE_PRIVATE);
			internalOutputStream.write(data);
			internalOutputStream.close();
		} catch (Exception e) {
			Log.e(TAG, "writeStorage: " + e.getMessage());
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Pushes count bytes from the buffer into the spotter instance. runSample1 treats a non-null
	 * return as a detected wake phrase and null as no detection.
	 */
	public native String phrasespotPipe(long inst, ByteBuffer buffer, long count);

	/**
	 * Builds a spotter from the model files in the given folder and returns its handle; runSample1
	 * treats 0 as failure.
	 */
	public native long phrasespotInit(String datdir);

	/**
	 * Releases a handle returned by phrasespotInit; runSample1 calls it once, after its loop ends.
	 */
	public native void phrasespotClose(long inst);

	public native long recogPipeInit(String datdir);

	public native void recogPipeClose(long inst);

	public native long recogPipePipe(long inst, ByteBuffer buffer, long count,
			String textOut);

	/**
	 * Stores the text and posts it as MSG_PRINT, so it may be called from the spotting thread.
	 */
	public void asyncPrint(final String in) {
		this.returnVal = in;
		sendMsg(MSG_PRINT, in);
	}

	/*
	 * Takes audio from the recorder's buffer and sends it for analysis in the
	 * native shared libraries
	 */
	public void runSample1() {
		// With no native library there is nothing to spot: MSG_CLUZEE is posted immediately and
		// the recorder is never started.
		if (!nativeLoaded) {
			sendMsg(MSG_CLUZEE, null);
			return;
		}
		// A zero handle means the spotter could not be built from appDirFull. In that case the
		// method returns without starting the recorder or posting any message.
		long inst = phrasespotInit(appDirFull);
		if (inst != 0) {
			// The recorder starts only after the spotter exists, and MSG_RECORDING tells the
			// handler that listening has begun.
			audioInstance.start();
			sendMsg(MSG_RECORDING, null);
			// The loop ends when another thread stops the recorder (launchZikTok,
			// startRecognition, onStop) or when a wake phrase is found below.
			while (audioInstance != null && audioInstance.isRecording()) {
				ByteBuffer buf = null;
				try {
					buf = audioInstance.getBuffer(); // the getBuffer function
														// will wait till the
														// buffer is available
				} catch (InterruptedException e) {
					// An interrupt while waiting is rethrown as an unchecked exception, which ends
					// this worker thread.
					throw new IllegalStateException(
							"WorkerThread: getBuffer failed");
				}
				// The recorder's bufferSize is passed as the byte count for every buffer.
				if (audioInstance != null) {
					// Send the buffer to the wake phrase recognition engine
					String ret = phrasespotPipe(inst, buf, audioInstance.bufferSize);
					if (ret != null)// if null that means no wake phrase
									// detected
					{
						// Detected phrase
						audioInstance.stop();
						// The recorder has just been stopped, so the microphone is free before the
						// handoff, and break leaves the loop at once instead of waiting for the
						// next isRecording check.
						break;
					}
				}
			}
			// The spotter handle is released before the handoff message is posted.
			phrasespotClose(inst);
			sendMsg(MSG_CLUZEE, null);// hand control back to the UI thread
		}
	}

	public native short speakerVerificationInit(short samplesPerFrame,
			String initFile);

	public native short speakerVerificationLoadUser(long inst, String file);

	public native short speakerVerificationPipe(long inst, ByteBuffer Buffer,
			long count);

	public native short speakerVerificationResult(long inst, short result,
			short minVoiceLength, short scoreThreshold, String scoreAsText);

	public native void speakerVerificationClose(long inst);

	public native short speakerIdentificationInit(short samplesPerFrame,
			short ids, String initFile);

	public native short speakerIdentificationPipe(long inst, ByteBuffer Buffer,
			long count);

	public native short speakerIdentificationResult(long inst, short ids,
			short idToScore, short minVoiceLength, short scoreThreshold);

	public native void speakerIdentificationClose(long inst);

	public native void recogGrammar(String path);

	public native void recogList(String list);

	public native void buildGrammar(String path);

	public native void buildList(String list);

	public native void buildIncremental(String path);

	/**
	 * Builds a fresh Message with what set to msgType. The bundle is attached only for non-null
	 * text, so for MSG_CLUZEE and MSG_RECORDING handlers must expect no "txt" entry.
	 */
	void sendMsg(int msgType, String txt) {
		Message msg = new Message();
		msg.what = msgType;

		if (txt != null) {
			Bundle bundle = new Bundle();
			bundle.putString("txt", txt);
			msg.setData(bundle);
		}

		myHandler.sendMessage(msg);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cluzeehandsfreetriggerdirect);

		// Both statics must be set before the copyData calls below, because writeStorage writes
		// through context and the spotter later reads from appDirFull.
		context = this.getApplicationContext();
		appDirFull = this.getFilesDir().toString() + "/";

		// The three model files are copied on every create, overwriting any earlier copy, so a
		// changed raw resource takes effect on the next launch.
		copyData(R.raw.hbg_gendermodel, "hbg_gendermodel.raw");
		copyData(R.raw.heycluzee_inf20_v0_iter20_10,
				"heycluzee_inf20_v0_iter20_10.raw");
		copyData(R.raw.heycluzee_inf20_v0_iter20_net,
				"heycluzee_inf20_v0_iter20_net.raw");
		sample = 5;

		image = (ImageView) findViewById(R.id.imageView1);

		// directSpeechNotAvailable is an empty hook here, so on devices without a recognizer
		// nothing visible happens at this point.
		if (!SpeechRecognizer.isRecognitionAvailable(this)) {
			directSpeechNotAvailable();
		}

		// Dummy Location to handle situations where location cannot be
		// determined
		location = new Location("dummyprovider");
		// Fallback coordinates used when no provider or fix is available, so later lookups always
		// have a location to work with.
		location.setLatitude(41.86);
		location.setLongitude(-87.68);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// An empty Criteria accepts any provider, and passing true limits the choice to enabled
		// ones. A null result means no provider is enabled.
		bestProvider = locationManager.getBestProvider(criteria, true);
		if (bestProvider != null) {
			// A fresh provider may have no last-known fix. In that case the fallback stays in
			// place until onLocationChanged fires.
			Location lastKnown = locationManager.getLastKnownLocation(bestProvider);
			if (lastKnown != null) {
				location = lastKnown;
			}
			locationFound = true;
		} else {
			Toast.makeText(getApplicationContext(),
					"Please enable location service on your phone",
					Toast.LENGTH_LONG).show();
		}

		// Voice index mapping: 0 is default, 1 to 3 pick the first three named voices, and any
		// other value, such as 4, 7 or a negative number, falls through to ukenglishmale. With no
		// saved key, voiceOption keeps "default".
		SharedPreferences settings = getSharedPreferences(NEWS_SOURCE, 0);
		if (settings.contains(NEWS_SOURCE_IDX)) {
			int idx = settings.getInt(NEWS_SOURCE_IDX, 0);
			if (idx == 0) {
				voiceOption = "default";
			} else if (idx == 1) {
				voiceOption = "usenglishfemale";
			} else if (idx == 2) {
				voiceOption = "usenglishmale";
			} else if (idx == 3) {
				voiceOption = "ukenglishfemale";
			} else {
				voiceOption = "ukenglishmale";
			}
		}

		// Prepares the sound player that startActivator uses for its cue sound.
		SoundPlayer.getInstance().init(this);
	}

	/**
	 * Restarts wake-phrase spotting. Any recording still running is stopped, which ends an older
	 * spotting loop, and a new thread runs runSample1, which starts the recorder again.
	 * audioInstance must already exist, which onStart ensures.
	 */
	public void launchZikTok() {
		if (audioInstance.isRecording()) {
			audioInstance.stop();
		}

		new Thread(new Runnable() {
			public void run() {
				runSample1();
			}
		}).start();
	}

	/**
	 * Builds the spoken daily brief and fills calendarUpdates, reminderUpdates, weatherUpdates and
	 * newsHeadlines along the way. It reads the calendar provider and two databases and makes
	 * several network requests, so it blocks its calling thread for as long as those take.
	 */
	public String buildTtsString() {
		DateTime clock = new DateTime();
		// Hours run from 0 to 23. Below 12 is morning, 12 to 16 is afternoon and 17 onward is
		// evening, so 16:59 greets with afternoon and 17:00 with evening.
		int timeOfDay = clock.getHourOfDay();

		String tmpTtsString = "";

		if (timeOfDay < 12) {
			tmpTtsString = tmpTtsString + "Good Morning ";

		} else if (timeOfDay >= 12 && timeOfDay < 17) {
			tmpTtsString = tmpTtsString + "Good Afternoon ";

		} else {
			tmpTtsString = tmpTtsString + "Good Evening ";
		}

		// Fetch the name of the user through a database operation
		String name = getName();
		tmpTtsString = tmpTtsString + name;

		// readCalendar appends to pdpItemList without clearing it, so the count spoken next covers
		// everything added since the list was last replaced.
		readCalendar(this);
		tmpTtsString = tmpTtsString + "You have " + pdpItemList.size()
				+ " meetings today in your calendar. ";
		if (pdpItemList != null && pdpItemList.size() > 0) {
			for (int i = 0; i < pdpItemList.size(); i++) {
				long startTime = pdpItemList.get(i).getStartTime();
				// Splits a short time such as "9:30 AM" into "9", "30" and "AM", which is spoken
				// as "9 30AM". A whole hour like "10:00 AM" drops the "00" to give "10 AM", and a
				// 24-hour "14:00" with no space yields "14" with empty minutes and suffix.
				String st = DateFormat.getTimeInstance(DateFormat.SHORT)
						.format(startTime);
				int index = st.indexOf(":");
				int index1 = st.indexOf(" ");
				String strTmp = st.substring(0, index);
				String strTmp1 = st.substring(index + 1, index1 < 0 ? st.length() : index1);
				if (strTmp1.equalsIgnoreCase("00")) {
					strTmp1 = "";
				}
				String strTmp2 = index1 < 0 ? "" : st.substring(index1 + 1);

				// readCalendar stores each event's end time through setEventId, so this value is
				// the finish time, formatted the same way as the start.
				long finishTime = pdpItemList.get(i).getEventId();
				String sf = DateFormat.getTimeInstance(DateFormat.SHORT)
						.format(finishTime);
				int index2 = sf.indexOf(":");
				int index3 = sf.indexOf(" ");
				String strTmp3 = sf.substring(0, index2);
				String strTmp4 = sf.substring(index2 + 1, index3 < 0 ? sf.length() : index3);
				if (strTmp4.equalsIgnoreCase("00")) {
					strTmp4 = "";
				}
				String strTmp5 = index3 < 0 ? "" : sf.substring(index3 + 1);

				tmpTtsString = tmpTtsString + strTmp + " " + strTmp1 + strTmp2
						+ " to " + strTmp3 + " " + strTmp4 + strTmp5 + " "
						+ pdpItemList.get(i).getTitle() + " ";

				// The display list keeps the unsplit formatted times, for example "9:30 AM-10:00
				// AM Standup".
				String calendarEvent = st + "-" + sf + " "
						+ pdpItemList.get(i).getTitle();
				calendarUpdates.add(calendarEvent);
			}
		}

		tmpTtsString = tmpTtsString + "Today's reminders ";

		ArrayList<String> reminders = getReminders();
		// With zero reminders the section is just "There are no reminders set for today " and the
		// loop below adds nothing.
		if (reminders.size() > 0) {
			tmpTtsString = tmpTtsString + "There are " + reminders.size()
					+ " reminders set for today ";
		} else {
			tmpTtsString = tmpTtsString
					+ "There are no reminders set for today ";
		}

		for (int i = 0; i < reminders.size(); i++) {
			reminderUpdates.add(reminders.get(i));
			tmpTtsString = tmpTtsString + " " + reminders.get(i) + " ";
		}

		// Each call to getWeatherContent or getNewsHeadlines fetches again. Element 0 is the
		// spoken text and element 1 the display text, and both methods always return two elements,
		// even on failure.
		tmpTtsString = tmpTtsString + getWeatherContent().get(0) + " "
				+ getNewsHeadlines().get(0) + " ";
		weatherUpdates.add(getWeatherContent().get(0));
		// The display list receives the newline-separated headline titles, while the spoken brief
		// used the sentence form.
		newsHeadlines.add(getNewsHeadlines().get(1));

		return tmpTtsString;
	}

	/**
	 * Collects today's events from every calendar on the device into pdpItemList. It first gathers
	 * calendar ids, then, for each id, queries the instances provider over a window that starts at
	 * local midnight and ends one day later, sorted by start.
	 */
	public void readCalendar(Context context) {
		// Collect the ids of all calendars on the device
		final ContentResolver cr = context.getContentResolver();
		// Only the _id column is needed, to build the per-calendar selection below.
		Cursor cursor = cr.query(Uri.parse("content://com.android.calendar/"
				+ "calendars"), (new String[] { "_id" }), null, null, null);
		// A set drops any repeated id, so each calendar is queried once.
		HashSet<String> calendarIds = new HashSet<String>();

		while (cursor != null && cursor.moveToNext()) {
			final String _id = cursor.getString(0);
			calendarIds.add(_id);
		}

		for (String id : calendarIds) {
			Uri.Builder builder = Uri
					.parse("content://com.android.calendar/instances/when")
					.buildUpon();
			long now = new Date().getTime();

			Time currTime = new Time();
			Date d = new Date();
			// Date.getMonth is zero-based like Time's month field, and getYear counts from 1900,
			// so adding 1900 gives the full year. Setting only day, month and year leaves the time
			// at midnight.
			currTime.set(d.getDate(), d.getMonth(), d.getYear() + 1900);
			currTime.normalize(true);
			// The begin and end instants become the two trailing path segments the instances URI
			// expects, begin first.
			ContentUris.appendId(builder, currTime.toMillis(true));
			currTime.monthDay++;
			ContentUris.appendId(builder, currTime.toMillis(true));

			Cursor managedCursor = getCalendarManagedCursor(null, null, "calendars",
					context);

			if (managedCursor != null) {
				if (managedCursor.moveToFirst()) {
					do {
						for (int j = 0; j < managedCursor.getColumnCount(); j++) {
						}
					} while (managedCursor.moveToNext());
				}
			}

			Cursor eventCursor = null;
			// SDK level 7 and lower filter on a different column name than later levels. The id
			// comes from the provider and is inserted into the selection as is.
			if (Build.VERSION.SDK_INT <= 7) {
				// Do work using string values for versions Eclair and below
				String selection = "Calendars._id=" + id;
				eventCursor = cr.query(builder.build(), new String[] { "title",
						"begin", "end", "eventLocation", "allDay" },
						selection, null, "startDay ASC, startMinute ASC");
			} else {
				// Froyo and above use the calendar_id column
				String selection = "calendar_id=" + id;
				eventCursor = cr.query(builder.build(), new String[] { "title",
						"begin", "end", "eventLocation", "allDay" },
						selection, null, "startDay ASC, startMinute ASC");
			}

			if (eventCursor != null) {
				while (eventCursor.moveToNext()) {
					// Each row becomes one Appointment: title; start as "H:M" text in setHour and
					// as millis in setStartTime; end as "H:M" text in setMinute and as millis in
					// setEventId; and the location as destination.
					com.obvemex.cluzee.ui.pdp.Appointment appnt = new com.obvemex.cluzee.ui.pdp.Appointment();

					final String title = eventCursor.getString(0);
					if (title != null) {
						appnt.setTitle(title);
					}
					Date begin = new Date(eventCursor.getLong(1));
					if (begin != null) {
						// Hours and minutes are not zero-padded, so 09:05 becomes "9:5".
						String strBegin = begin.getHours() + ":"
								+ begin.getMinutes();

						appnt.setHour(strBegin);
						appnt.setStartTime(begin.getTime());
					}
					Date end = new Date(eventCursor.getLong(2));
					if (end != null) {
						String strEnd = end.getHours() + ":"
								+ end.getMinutes();

						appnt.setMinute(strEnd);
						appnt.setEventId(end.getTime());
					}

					final String loc = eventCursor.getString(3);
					if (loc != null) {
						appnt.setDestination(loc);
					}

					pdpItemList.add(appnt);
				}
			} else {
				// Reached when the provider query returns no cursor.
				System.out.println("Event cursor is null");
			}
		}
	}

	/**
	 * Runs an activity-managed query on a calendar provider path. The context must be an Activity
	 * or the cast throws. An IllegalArgumentException is caught on each of the two attempts, and
	 * null is returned when neither yields a cursor.
	 */
	private static Cursor getCalendarManagedCursor(String[] projection,
			String selection, String uri, Context context) {
		Cursor managedCursor = null;
		Uri myUri = Uri.parse("content://com.android.calendar/" + uri);

		try {
			managedCursor = ((Activity) context).managedQuery(myUri,
					projection, selection, null, null);

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		if (managedCursor == null) {
			// try again
			myUri = Uri.parse("content://com.android.calendar/" + uri);
			try {
				managedCursor = ((Activity) context).managedQuery(myUri,
						projection, selection, null, null);
			} catch (IllegalArgumentException e) {
				System.out.println("Failed to get provider at ["
						+ myUri.toString() + "]");
			}
		}
		return managedCursor;
	}

	/**
	 * Fetches a five-day forecast for the postal code of the current location and returns two
	 * strings: a spoken summary of the first day ("Today's Weather. " followed by description,
	 * high and low) and that day's description alone. Any failure replaces both with a
	 * not-available message.
	 */
	public ArrayList<String> getWeatherContent() {
		String tmpTtsString = "";

		ArrayList<String> updates = new ArrayList<String>();

		// Resolves the location field, not this local variable, to a postal code;
		// getZipFromLatLong supplies its default code when the geocoder finds nothing.
		String location = getZipFromLatLong(this.location.getLatitude(),
				this.location.getLongitude());

		final ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem> items = new ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem>();
		String link = "";
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			String requestUrl = "http://api.worldweatheronline.com/premium/v1/weather.ashx?q="
					+ location
					+ "&format=xml&num_of_days=5&key=YOUR_WEATHER_API_KEY";

			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new URL(requestUrl).openStream());
			doc.getDocumentElement().normalize();
			Node channel = doc.getDocumentElement();
			NodeList nlWeather = doc.getElementsByTagName("weather");
			tmpTtsString = tmpTtsString + "Today's Weather. ";

			// All days are parsed, but only the first, s == 0, contributes to the returned text.
			for (int s = 0; s < nlWeather.getLength(); s++) {
				Node weatherNodes = nlWeather.item(s);
				Element eltWeather = null;
				if (weatherNodes.getNodeType() == Node.ELEMENT_NODE) {
					eltWeather = (Element) weatherNodes;

					Element desc = (Element) eltWeather.getElementsByTagName(
							"hourly").item(0);
					String description = ((Element) desc
							.getElementsByTagName("weatherDesc").item(0))
							.getChildNodes().item(0).getNodeValue();
					if (s == 0) {
						tmpTtsString = tmpTtsString + description + " ";
						link = description;
					}

					NodeList nodes = eltWeather
							.getElementsByTagName("maxtempF");
					Element maxTemp = (Element) nodes.item(0);
					NodeList maxtempF = maxTemp.getChildNodes();
					// The suffix is the degrees-Fahrenheit sign, so a value of 75 becomes 75
					// followed by that sign.
					String strMax = maxtempF.item(0).getNodeValue() + "\u2109";
					if (s == 0) {
						tmpTtsString = tmpTtsString + " High Temperature "
								+ strMax;
					}

					nodes = eltWeather.getElementsByTagName("mintempF");
					Element minTemp = (Element) nodes.item(0);
					NodeList mintempF = minTemp.getChildNodes();
					String strMin = mintempF.item(0).getNodeValue() + "\u2109";
					if (s == 0) {
						tmpTtsString = tmpTtsString + " Low Temperature "
								+ strMin;
					}

					final com.obvemex.cluzee.ui.personalradio.NewsItem item = new com.obvemex.cluzee.ui.personalradio.NewsItem(
							"", description, s % 2, 0, 100 + s);
					item.setSource(strMax);
					item.setDate(strMin);
					items.add(item);
				}

			}
		} catch (IOException ex) {
			// Every failure path sets the same fallback pair, so callers can index elements 0 and
			// 1 without checks.
			System.out.println("Exception = " + ex);
			tmpTtsString = "Weather Information not available";
			link = "Weather information not available";
		} catch (SAXException e) {
			e.printStackTrace();
			tmpTtsString = "Weather Information not available";
			link = "Weather information not available";
		} catch (Exception e) {
			e.printStackTrace();
			tmpTtsString = "Weather Information not available";
			link = "Weather information not available";
		}

		updates.add(tmpTtsString);
		updates.add(link);

		return updates;
	}

	/**
	 * Fetches the top-stories RSS feed and returns two strings. The first is a spoken line, "
	 * Latest News headlines " followed by the first five item titles, each trailed by a space; the
	 * second holds the same titles, each followed by a newline.
	 */
	public ArrayList<String> getNewsHeadlines() {
		String tmpTtsString = "";
		String link = "";

		ArrayList<String> updates = new ArrayList<String>();

		final ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem2> items = new ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem2>();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			String requestUrl = "http://rss.cnn.com/rss/cnn_topstories.rss";
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new URL(requestUrl).openStream());
			doc.getDocumentElement().normalize();
			Node channel = doc.getDocumentElement();
			NodeList nlItem = doc.getElementsByTagName("item");

			tmpTtsString = tmpTtsString + " Latest News headlines ";
			// Exactly five items are read. If the feed has fewer, item(s) returns null, the next
			// call throws, and the catch-all replaces both results with the not-available text.
			for (int s = 0; s < 5; s++) {
				Node itemNodes = nlItem.item(s);
				Element eltItem = null;
				if (itemNodes.getNodeType() == Node.ELEMENT_NODE) {
					eltItem = (Element) itemNodes;

					String description = ((Element) eltItem
							.getElementsByTagName("title").item(0))
							.getChildNodes().item(0).getNodeValue();
					tmpTtsString = tmpTtsString + description + " ";
					link = link + description + "\n";

					NodeList nodes = eltItem.getElementsByTagName("description");
					Element descEl = (Element) nodes.item(0);
					String descriptionVal = descEl.getChildNodes().item(0)
							.getNodeValue().toString();
					// Strips markup with a non-greedy tag pattern, so "<p>Storm <b>hits</b></p>"
					// becomes "Storm hits".
					descriptionVal = descriptionVal.replaceAll("\\<.*?\\>", "");

					items.add(new com.obvemex.cluzee.ui.personalradio.NewsItem2(
							description, descriptionVal, s % 2, 0, 100 + s));
				}

			}
		} catch (IOException ex) {
			ex.printStackTrace();
			tmpTtsString = "News headlines not available";
			link = "News headlines not available";
		} catch (SAXException e) {
			e.printStackTrace();
			tmpTtsString = "News headlines not available";
			link = "News headlines not available";
		} catch (Exception e) {
			e.printStackTrace();
			tmpTtsString = "News headlines not available";
			link = "News headlines not available";
		}

		updates.add(tmpTtsString);
		updates.add(link);

		return updates;
	}

	/**
	 * Returns the first name from the profile database, creating that database from the bundled
	 * "pdp1" asset when the file does not yet exist. With several rows the last non-null name
	 * wins; with none the result is "".
	 */
	public String getName() {
		String name = "";
		File sd = getDatabasePath("pdp1").getParentFile();
		// The databases folder may not exist before any database has been opened, so it is created
		// first.
		sd.mkdirs();

		try {
			File sd1 = getDatabasePath("pdp1");
			if (!sd1.exists()) {
				// The empty file is created first and then overwritten by copyDatabase. If the
				// copy fails, the file is deleted so the next call tries again instead of opening
				// an empty database.
				if (sd1.createNewFile()) {
					try {
						copyDatabase();
					} catch (IOException e) {
						sd1.delete();
						throw e;
					}
				} else {
					Log.e(TAG, "Creation of database file pdp1 unsuccessful");
				}
			}
		} catch (FileNotFoundException e) {
			Log.e(TAG, "FileNotFoundException while creating pdp1", e);
		} catch (IOException e) {
			Log.e(TAG, "IOException while creating pdp1", e);
		}

		com.obvemex.cluzee.db.ProfileDatabase profDb = new com.obvemex.cluzee.db.ProfileDatabase(
				this);
		profDb.reopen();
		Cursor c = profDb.getSummary();
		if (c.moveToFirst()) {
			do {
				if (c.getString(c.getColumnIndex("fname")) != null)
					name = c.getString(c.getColumnIndex("fname"));
			} while (c.moveToNext());
		} else {
			System.out.println("No records found");
		}
		profDb.close();

		return name;
	}

	/**
	 * Returns the text of each upcoming reminder, creating the reminder database from its bundled
	 * asset on first use, as getName does. A row whose text is blank still adds an empty string,
	 * so it counts toward the total.
	 */
	public ArrayList<String> getReminders() {
		File sd = null;
		File sd1 = null;
		sd = getDatabasePath("pdp1").getParentFile();
		sd.mkdirs();
		String[] str1 = sd.list();
		if (str1 != null) {
			for (int i = 0; i < str1.length; i++) {
			}
		}
		try {
			sd1 = getDatabasePath("reminderdb");
			// Same create-then-copy pattern as getName, with deletion after a failed copy so a
			// later call retries.
			if (!sd1.exists()) {
				if (sd1.createNewFile()) {
					try {
						copyDatabase1();
					} catch (IOException e) {
						sd1.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ArrayList<String> reminders = new ArrayList<String>();
		String description = "";

		com.obvemex.cluzee.db.ReminderDb reminderDb = new com.obvemex.cluzee.db.ReminderDb(
				this);
		reminderDb.open();
		Cursor c = reminderDb.getUpcomingReminders();
		if (c != null && c.moveToFirst()) {
			do {
				if (c != null) {
					description = "";
					// Only text with a non-whitespace character is kept; otherwise the entry stays
					// empty.
					if (c.getString(1) != null
							&& org.apache.commons.lang3.StringUtils.isNotBlank(c.getString(1))) {
						description = description + c.getString(1);
					}
					reminders.add(description);
				}
			} while (c.moveToNext());
		}
		reminderDb.close();

		return reminders;
	}

	/**
	 * Empty hook called from onCreate when the platform reports no speech recognizer.
	 */
	protected void directSpeechNotAvailable() {
	}

	/**
	 * Shows an error dialog whose listener is built with this activity.
	 */
	public void speechNotAvailable() {
		AlertDialogs.createDialog(this, "Error", "Speech Not Available",
				new ConsoleExitDialogListener(this)).show();
	}

	/**
	 * Asks the recognizer for its supported languages. The answer arrives later through
	 * LanguageDetailsListener, which holds this activity and the requested locale.
	 */
	protected void checkForLanguage(Locale loc) {
		SpeechRecognitionUtil.getLanguageDetails(this,
				new LanguageDetailsListener(this, loc));
	}

	/**
	 * A non-null string is shown as "<str> is available", and null as "language not available".
	 */
	protected void languageCheckResult(String str) {
		if (str != null) {
			AlertDialogs
					.createOkDialog(this, "Cluzee Msg",
							(new StringBuilder(String.valueOf(str)))
									.append(" is available").toString()).show();
		} else {
			AlertDialogs.createOkDialog(this, "Cluzee Msg",
					"language not available").show();
		}
	}

	/**
	 * Starts one recognition session with a new SpeechRecognizer that replaces the static one.
	 * Like all SpeechRecognizer calls it must run on the main thread. The calling_package extra is
	 * filled in only when the intent lacks it.
	 */
	public void recognizeDirectly(Intent inte) {
		if (!inte.hasExtra("calling_package"))
			inte.putExtra("calling_package", "com.dummy");
		recognizer = SpeechRecognizer.createSpeechRecognizer(this);
		recognizer.setRecognitionListener(new RecognitionCallbacks(this));
		recognizer.startListening(inte);
	}

	protected void recognitionFailure(int result) {
	}

	/**
	 * Creates the shared recognizer only once, with the same callbacks that recognizeDirectly
	 * installs.
	 */
	protected SpeechRecognizer getSpeechRecognizer() {
		if (recognizer == null) {
			recognizer = SpeechRecognizer.createSpeechRecognizer(this);
			recognizer.setRecognitionListener(new RecognitionCallbacks(this));
		}
		return recognizer;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_LOADING:
			dialog = new Dialog(this, android.R.style.Theme_Translucent);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.loading);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new DialogCancelListener2(this));
			break;
		default:
			break;
		}

		return dialog;
	}

	/**
	 * Back finishes the activity and still passes the event to the superclass, so the default
	 * handling also runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Updates arrive at most every 20000 ms and after at least 1 m of movement. They are requested
	 * only if onCreate found an enabled provider, and onPause removes them again.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (locationManager != null && bestProvider != null) {
			locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (locationManager != null)
			locationManager.removeUpdates(this);

		// Cancelling with true interrupts the task's thread if it is running, so an in-flight
		// brief is abandoned when the screen leaves the foreground.
		if (startCluzeeBriefTask != null
				&& startCluzeeBriefTask.getStatus() != AsyncTask.Status.FINISHED) {
			startCluzeeBriefTask.cancel(true);
		}
	}

	@Override
	protected void onStop() {
		// Clearing active makes any later startRecognition call do nothing once the activity is
		// stopped.
		active = false;
		// The recorder is released only if it was recording. onStart builds a new one either way,
		// because athread is nulled below.
		if (audioInstance != null && audioInstance.isRecording()) {
			audioInstance.stop();
			audioInstance.release();
		}

		if (locationManager != null)
			locationManager.removeUpdates(this);

		if (startCluzeeBriefTask != null
				&& startCluzeeBriefTask.getStatus() != AsyncTask.Status.FINISHED) {
			startCluzeeBriefTask.cancel(true);
		}

		// The recorder thread is interrupted and dropped, so onStart builds a fresh thread and
		// recorder.
		if (athread != null && athread.isAlive()) {
			athread.interrupt();
			athread = null;
		}

		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Repeats the onStop cleanup. Each step checks its own state first, so running it after
		// onStop does no harm.
		active = false;
		if (locationManager != null)
			locationManager.removeUpdates(this);

		if (startCluzeeBriefTask != null
				&& startCluzeeBriefTask.getStatus() != AsyncTask.Status.FINISHED) {
			startCluzeeBriefTask.cancel(true);
		}

		if (audioInstance != null && audioInstance.isRecording()) {
			audioInstance.stop();
			audioInstance.release();
		}

		if (athread != null && athread.isAlive()) {
			athread.interrupt();
			athread = null;
		}

		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Marks the activity as able to start recognition again.
		active = true;

		if (athread != null && athread.isAlive()) {
			if (athread.isInterrupted()) {
				athread.start();
			}
		} else {
			// A new Record and thread are built whenever no live thread remains, which is always
			// the case after onStop.
			audioInstance = new Record();
			athread = new Thread(audioInstance);
			athread.start();
		}

		// Spotting restarts on every start, so returning to the screen resumes listening for the
		// wake phrase.
		launchZikTok();
	}

	/**
	 * Read by startRecognition. It is true from construction, cleared in onStop and onDestroy, and
	 * set again in onStart.
	 */
	boolean active = true;

	/**
	 * Stops any speech in progress, plays cue sound 1 from the player prepared in onCreate, then
	 * starts recognition. When cluzeeService is null only the cue and the recognition run.
	 */
	final void startActivator() {
		if (cluzeeService != null) {
			cluzeeService.stopSpeaking();
		}

		SoundPlayer.getInstance().playSound(1);

		startRecognition();
	}

	private void startRecognition() {
		if (active) {
			Log.d(TAG, "starting recognition");

			// Stopping the recorder also ends the spotting loop in runSample1 before the
			// recognizer starts.
			if (audioInstance != null && audioInstance.isRecording()) {
				audioInstance.stop();
			}

			try {
				// Sleeps half a second on the calling thread before the recognizer starts; an
				// interrupt only cuts the wait short.
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Free-form recognition asking for up to five candidate transcripts. recognizeDirectly
			// keeps the calling-package value set here, because that extra is then already
			// present.
			targetIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			targetIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			targetIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
					"voice.recognition.test");
			targetIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
			recognizeDirectly(targetIntent);
		}
	}

	/**
	 * Opens the hands-free activity. The View parameter matches the signature a layout click
	 * handler needs, and the transition override is requested before startActivity.
	 */
	public void displayHfMode(View view) {
		Intent intent = new Intent(this, CluzeeHandsFreeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		startActivity(intent);
	}

	/**
	 * Speaks a short confirmation and shows a listing page in a JavaScript-enabled WebView inside
	 * displayResultsView. processVoiceInstruction empties that layout beforehand, so normally only
	 * one such page is shown.
	 */
	@Override
	public void theatersNearby() {
		if (cluzeeService != null) {
			cluzeeService.speak("Ok. I am looking for theaters nearby",
					voiceOption);
		}

		final WebView webPage = new WebView(this);
		webPage.getSettings().setJavaScriptEnabled(true);
		// Fixed id 256 for the WebView; moviesNearby uses the same id.
		final int id = 256;
		webPage.setId(id);
		webPage.setScrollContainer(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		webPage.setWebViewClient(new WebViewClient());
		webPage.loadUrl("http://mobile.fandango.com/theaters?&aid=lst_SELECTION.Theaters&from=home&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID");

		waResponseLayout = (LinearLayout) findViewById(R.id.displayResultsView);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// Margins are in pixels: 10 left, 20 top, 10 right and 0 bottom.
		params.setMargins(10, 20, 10, 0);
		waResponseLayout.setLayoutParams(params);
		waResponseLayout.addView(webPage);
		waResponseLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Same as theatersNearby, with a different confirmation and page.
	 */
	@Override
	public void moviesNearby() {
		if (cluzeeService != null) {
			cluzeeService.speak("Ok. I am looking for movies playing nearby",
					voiceOption);
		}

		final WebView webPage = new WebView(this);
		webPage.getSettings().setJavaScriptEnabled(true);
		final int id = 256;
		webPage.setId(id);
		webPage.setScrollContainer(true);
		webPage.setWebViewClient(new WebViewClient());
		webPage.loadUrl("http://mobile.fandango.com/movies?&amp;aid=lst_SELECTION.Movies&amp;from=home&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID");

		waResponseLayout = (LinearLayout) findViewById(R.id.displayResultsView);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(10, 20, 10, 0);
		waResponseLayout.setLayoutParams(params);
		waResponseLayout.addView(webPage);
		waResponseLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the three-section brief list from the fields that buildTtsString fills, so that
	 * method must have run first. newsHeadlines and weatherUpdates each need at least one entry,
	 * or get(0) throws.
	 */
	public void prepareDailyBrief() {
		final List<Map<String, ?>> menuItems2 = new LinkedList<Map<String, ?>>();

		for (int i = 0; i < reminderUpdates.size(); i++) {
			menuItems2.add(createItem("Reminder", reminderUpdates.get(i)));
		}

		final List<Map<String, ?>> menuItems3 = new LinkedList<Map<String, ?>>();
		// Traffic has fixed text; news and weather come from the entries buildTtsString stored.
		menuItems3.add(createItem("News", newsHeadlines.get(0)));
		menuItems3.add(createItem("Weather", weatherUpdates.get(0)));
		menuItems3.add(createItem("Traffic", "No incidents reported"));

		final SectionedAdapter sa = new SectionedAdapter(this);
		// Calendar entries are plain strings in an ArrayAdapter, while reminders and radio items
		// use two-line rows keyed by ITEM_TITLE and ITEM_CAPTION.
		sa.addSection(
				"Calendar Summary",
				new ArrayAdapter<String>(this, R.layout.list_item_dailybrief,
						calendarUpdates));
		sa.addSection("Reminders", new SimpleAdapter(this, menuItems2,
				R.layout.list_complex,
				new String[] { ITEM_TITLE, ITEM_CAPTION }, new int[] {
						R.id.list_complex_title, R.id.list_complex_caption }));
		sa.addSection("Personal Radio", new SimpleAdapter(this, menuItems3,
				R.layout.list_complex,
				new String[] { ITEM_TITLE, ITEM_CAPTION }, new int[] {
						R.id.list_complex_title, R.id.list_complex_caption }));

		ListView weatherList = (ListView) findViewById(R.id.weatherList);
		weatherList.setAdapter(sa);
		weatherList.setOnItemClickListener(new ConsoleMenuClickListener(this));
		weatherList.setVisibility(View.VISIBLE);
	}

	/**
	 * Offers Call and Navigate for the list row at position. The listener receives the chosen
	 * index: 0 for Call and 1 for Navigate.
	 */
	public void openDetails(int position) {
		String[] actions = { "Call", "Navigate" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Action");
		builder.setItems(actions, new DeviceCallNavigateListener(this, position));
		builder.show();
	}

	/**
	 * Starts turn-by-turn navigation when the command's detail is "MapNavigatePlace" and its
	 * location is not blank. "home" uses the profile's column 8, "work" or "office" uses column 7,
	 * and anything else navigates to the spoken place itself. A missing saved address sets status
	 * to 1 for home or 2 for work.
	 */
	@Override
	public void navigateToCommand(com.obvemex.cluzee.command.Record action) {
		if (action.getDetail() != null
				&& action.getDetail().equalsIgnoreCase("MapNavigatePlace")) {

			if ((action.getLocation() != null
					&& org.apache.commons.lang3.StringUtils.isNotEmpty(action.getLocation()) && org.apache.commons.lang3.StringUtils
						.isNotBlank(action.getLocation()))) {
				// Matching is on the lowercased text and home is tested first, so "home office"
				// goes to the home address.
				if (action.getLocation().toLowerCase().contains("home")) {
					com.obvemex.cluzee.db.ProfileDatabase profDb = new com.obvemex.cluzee.db.ProfileDatabase(
							this);
					profDb.reopen();
					Cursor c = profDb.getAllProfiles();
					if (c.moveToFirst()) {
						if (c != null) {
							// The saved address must be present and non-blank, otherwise no intent
							// is fired.
							if (c.getString(8) != null
									&& org.apache.commons.lang3.StringUtils.isNotBlank(c.getString(8))) {
								startActivity(new Intent(
										android.content.Intent.ACTION_VIEW,
										Uri.parse("google.navigation:q="
												+ c.getString(8))));
							} else {
								status = 1;
							}
						}
					} else {
						status = 1;
					}
					profDb.close();
				} else if (action.getLocation().toLowerCase()
						.contains("work")
						|| action.getLocation().toLowerCase().contains("office")) {
					com.obvemex.cluzee.db.ProfileDatabase profDb = new com.obvemex.cluzee.db.ProfileDatabase(
							this);
					profDb.reopen();
					Cursor c = profDb.getAllProfiles();
					if (c != null && c.moveToFirst()) {
						if (c != null) {
							if (c.getString(7) != null
									&& org.apache.commons.lang3.StringUtils.isNotBlank(c.getString(7))) {
								startActivity(new Intent(
										android.content.Intent.ACTION_VIEW,
										Uri.parse("google.navigation:q="
												+ c.getString(7))));
							} else {
								status = 2;
							}
						}
					} else {
						status = 2;
					}
					profDb.close();
				} else {
					if (action.getLocation() != null) {
						startActivity(new Intent(
								android.content.Intent.ACTION_VIEW, Uri
										.parse("google.navigation:q="
												+ action.getLocation())));
					}
				}
			} else {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"Navigate");
			}
		}
	}

	/**
	 * Uses the same address selection as navigateToCommand but opens a map search URL for the
	 * place instead of navigation. status again becomes 1 or 2 when the home or work address is
	 * missing.
	 */
	@Override
	public void mapOfCommand(com.obvemex.cluzee.command.Record action) {
		if (action.getDetail() != null
				&& action.getDetail().equalsIgnoreCase("MapNavigatePlace")
				&& (action.getLocation() != null && org.apache.commons.lang3.StringUtils
						.isNotEmpty(action.getLocation()))
				&& org.apache.commons.lang3.StringUtils.isNotBlank(action.getLocation())) {
			if (action.getLocation() != null) {
				if (action.getLocation().toLowerCase().contains("home")) {
					com.obvemex.cluzee.db.ProfileDatabase profDb = new com.obvemex.cluzee.db.ProfileDatabase(
							this);
					profDb.reopen();
					Cursor c = profDb.getAllProfiles();
					if (c.moveToFirst()) {
						if (c != null) {
							if (c.getString(8) != null
									&& org.apache.commons.lang3.StringUtils.isNotBlank(c.getString(8))) {
								startActivity(new Intent(
										android.content.Intent.ACTION_VIEW,
										Uri.parse("http://maps.google.com/maps?q="
												+ c.getString(8))));
							} else {
								status = 1;
							}
						}
					} else {
						status = 1;
					}
					profDb.close();
				} else if (action.getLocation().toLowerCase()
						.contains("work")
						|| action.getLocation().toLowerCase().contains("office")) {
					com.obvemex.cluzee.db.ProfileDatabase profDb = new com.obvemex.cluzee.db.ProfileDatabase(
							this);
					profDb.reopen();
					Cursor c = profDb.getAllProfiles();
					if (c.moveToFirst()) {
						if (c != null) {
							if (c.getString(7) != null
									&& org.apache.commons.lang3.StringUtils.isNotBlank(c.getString(7))) {
								startActivity(new Intent(
										android.content.Intent.ACTION_VIEW,
										Uri.parse("http://maps.google.com/maps?q="
												+ c.getString(7))));
							} else {
								status = 2;
							}
						}
					} else {
						status = 2;
					}
					profDb.close();
				} else {
					startActivity(new Intent(
							android.content.Intent.ACTION_VIEW, Uri
									.parse("http://maps.google.com/maps?q="
											+ action.getLocation())));
				}
			} else {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
			}
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
		}
	}

	/**
	 * Shows and speaks weather in one of three ways. With no city flags it uses the postal code of
	 * the current location; with hasUsCities it queries by city name and downloads each day's
	 * icon; otherwise it starts KnowledgeQueryTask for the utterance. processVoiceInstruction
	 * always passes false for the world-city and location flags.
	 */
	public void displayWeather(boolean hasWorldCities, boolean hasUsCities,
			boolean hasLocation, String utterance, String day, String city) {

		if (!hasWorldCities && !hasUsCities && !hasLocation) {
			String cityName = getZipFromLatLong(this.location.getLatitude(),
					this.location.getLongitude());

			java.util.ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem> items = new java.util.ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem>();

			Drawable weatherIcon = null;

			String weatherDate = "";
			String link = "";
			// ttsString is an inherited field. It is reset here so the text spoken at the end
			// covers only this request.
			ttsString = "";

			boolean speak = false;
			boolean weekend = false;
			ListView weatherList = (ListView) findViewById(R.id.weatherList);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				String requestUrl = "http://api.worldweatheronline.com/premium/v1/weather.ashx?q="
						+ cityName
						+ "&format=xml&num_of_days=5&key=YOUR_WEATHER_API_KEY";

				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(new URL(requestUrl).openStream());
				doc.getDocumentElement().normalize();
				Node channel = doc.getDocumentElement();
				NodeList nlWeather = doc.getElementsByTagName("weather");

				boolean dayMatched = false;
				String description = "";

				// Each forecast element is one day, in order, with s == 0 being today. speak marks
				// the day whose description and temperatures are added to ttsString, and it is
				// cleared after that day's low temperature.
				for (int s = 0; s < nlWeather.getLength(); s++) {
					Node weatherNodes = nlWeather.item(s);
					Element eltWeather = null;
					if (weatherNodes.getNodeType() == Node.ELEMENT_NODE) {
						eltWeather = (Element) weatherNodes;

						NodeList dateNodes = eltWeather
								.getElementsByTagName("date");
						if (dateNodes != null) {
							weatherDate = ((Element) dateNodes.item(0))
									.getChildNodes().item(0).getNodeValue();
							// Day selection: "today" matches element 0, "tomorrow" element 1, a
							// day equal to the lowercased date text matches that element, and a
							// day containing "weekend" matches each date containing saturday or
							// sunday. If nothing has matched by the last element, ttsString
							// becomes today's summary from description, so the empty day that
							// processVoiceInstruction passes when no day was heard speaks today's
							// weather.
							if (day.equals("today") && s == 0) {
								speak = true;
								dayMatched = true;
							} else if (day.equals("tomorrow") && s == 1) {
								// Trace for "tomorrow": element 0 only builds description; element
								// 1 sets speak, so ttsString gets the tomorrow summary, the
								// description text, and " High temperature" and " Low temperature"
								// with that day's values.
								speak = true;
								dayMatched = true;
							} else if (day.equals(weatherDate.toLowerCase())) {
								speak = true;
								dayMatched = true;
							} else if (day.contains("weekend")
									&& weatherDate.toLowerCase().contains(
											"saturday")) {
								speak = true;
								dayMatched = true;
								weekend = true;
							} else if (day.contains("weekend")
									&& weatherDate.toLowerCase().contains(
											"sunday")) {
								speak = true;
								dayMatched = true;
								weekend = true;
							} else if (s == nlWeather.getLength() - 1 && !dayMatched) {
								ttsString = description;
								description = "";
							}
						}

						Element desc = (Element) eltWeather
								.getElementsByTagName("hourly").item(0);
						NodeList descList = desc
								.getElementsByTagName("weatherDesc");
						if (descList != null) {
							Element descElem = (Element) descList.item(0);
							if (descElem != null) {
								link = descElem.getChildNodes().item(0)
										.getNodeValue();
								if (speak) {
									// Weekend matches pass the date text as the day to getSummary,
									// so each weekend day is named separately. The flag is reset
									// so the next match starts fresh.
									if (weekend) {
										ttsString = ttsString
												+ getSummary(link, weatherDate,
														city);
										weekend = false;
									} else {
										ttsString = ttsString
												+ getSummary(link, day, city);
									}
								}
								// description always holds today's summary and temperatures; it is
								// spoken only when no requested day matches.
								if (s == 0) {
									description = getSummary(link, "today",
											city);
								}
							}
						}

						String title = ((Element) desc
								.getElementsByTagName("weatherDesc").item(0))
								.getChildNodes().item(0).getNodeValue();

						String description2 = ((Element) desc
								.getElementsByTagName("weatherDesc").item(0))
								.getChildNodes().item(0).getNodeValue();
						if (speak) {
							ttsString = ttsString + description2;
						}

						String weatherCode = ((Element) desc
								.getElementsByTagName("weatherCode").item(0))
								.getChildNodes().item(0).getNodeValue();
						// Each listed code selects the bundled drawable with the same number. An
						// unlisted code leaves weatherIcon as set for the previous day, or null on
						// the first day, because the variable lives outside the loop.
						if (weatherCode != null) {
							if (weatherCode.equals("113")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather113);
							} else if (weatherCode.equals("116")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather116);
							} else if (weatherCode.equals("119")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather119);
							} else if (weatherCode.equals("122")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather122);
							} else if (weatherCode.equals("143")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather143);
							} else if (weatherCode.equals("176")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather176);
							} else if (weatherCode.equals("179")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather179);
							} else if (weatherCode.equals("182")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather182);
							} else if (weatherCode.equals("185")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather185);
							} else if (weatherCode.equals("200")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather200);
							} else if (weatherCode.equals("227")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather227);
							} else if (weatherCode.equals("230")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather230);
							} else if (weatherCode.equals("248")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather248);
							} else if (weatherCode.equals("260")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather260);
							} else if (weatherCode.equals("263")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather263);
							} else if (weatherCode.equals("266")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather266);
							} else if (weatherCode.equals("281")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather281);
							} else if (weatherCode.equals("284")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather284);
							} else if (weatherCode.equals("293")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather293);
							} else if (weatherCode.equals("296")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather296);
							} else if (weatherCode.equals("299")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather299);
							} else if (weatherCode.equals("302")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather302);
							} else if (weatherCode.equals("305")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather305);
							} else if (weatherCode.equals("308")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather308);
							} else if (weatherCode.equals("311")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather311);
							} else if (weatherCode.equals("314")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather314);
							} else if (weatherCode.equals("317")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather317);
							} else if (weatherCode.equals("320")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather320);
							} else if (weatherCode.equals("323")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather323);
							} else if (weatherCode.equals("326")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather326);
							} else if (weatherCode.equals("329")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather329);
							} else if (weatherCode.equals("332")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather332);
							} else if (weatherCode.equals("335")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather335);
							} else if (weatherCode.equals("338")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather338);
							} else if (weatherCode.equals("350")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather350);
							} else if (weatherCode.equals("353")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather353);
							} else if (weatherCode.equals("356")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather356);
							} else if (weatherCode.equals("359")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather359);
							} else if (weatherCode.equals("362")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather362);
							} else if (weatherCode.equals("365")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather365);
							} else if (weatherCode.equals("368")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather368);
							} else if (weatherCode.equals("371")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather371);
							} else if (weatherCode.equals("374")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather374);
							} else if (weatherCode.equals("377")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather377);
							} else if (weatherCode.equals("386")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather386);
							} else if (weatherCode.equals("389")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather389);
							} else if (weatherCode.equals("392")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather392);
							} else if (weatherCode.equals("395")) {
								weatherIcon = getResources().getDrawable(R.drawable.weather395);
							}
						}

						NodeList nodes = eltWeather
								.getElementsByTagName("maxtempF");
						Element maxTemp = (Element) nodes.item(0);
						NodeList maxtempF = maxTemp.getChildNodes();
						String strMax = maxtempF.item(0).getNodeValue() + "\u2109";
						if (speak) {
							ttsString = ttsString + " High temperature "
									+ strMax;
						}
						// Today's values are also added to description, the fallback spoken when
						// no day matched.
						if (s == 0) {
							description = description + " High temperature "
									+ strMax;
						}

						nodes = eltWeather.getElementsByTagName("mintempF");
						Element minTemp = (Element) nodes.item(0);
						NodeList mintempF = minTemp.getChildNodes();
						String strMin = mintempF.item(0).getNodeValue() + "\u2109";
						if (speak) {
							ttsString = ttsString + " Low temperature "
									+ strMin;
							speak = false;
						}
						if (s == 0) {
							description = description + " Low temperature "
									+ strMin;
						}

						// One list row per forecast day carries the description, the icon, the
						// high as source, the low as date, the date text as link and the
						// description again as body, for WeatherAdapter to draw.
						final com.obvemex.cluzee.ui.personalradio.NewsItem item = new com.obvemex.cluzee.ui.personalradio.NewsItem(
								title, description2, s % 2, 0, 100 + s);
						item.setImage(weatherIcon);
						item.setSource(strMax);
						item.setDate(strMin);
						item.setLink(weatherDate);
						item.setBody(link);
						items.add(item);
					}
				}

			} catch (IOException ex) {
				// On any failure the rows parsed so far are still shown, and whatever ttsString
				// holds is spoken.
				System.out.println("Exception = " + ex);
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			params.setMargins(10, 40, 10, 10);
			weatherList.setLayoutParams(params);
			weatherList.setAdapter(new WeatherAdapter(this, this,
					R.layout.weatherrow, items));
			weatherList.setVisibility(View.VISIBLE);

			// Decade forms are spelled out so speech reads them as words; for example, "highs in
			// the 70s" becomes "highs in the seventies".
			if (ttsString != null) {
				ttsString = ttsString.replace("20s", "twenties");
				ttsString = ttsString.replace("30s", "thirties");
				ttsString = ttsString.replace("40s", "forties");
				ttsString = ttsString.replace("50s", "fifties");
				ttsString = ttsString.replace("60s", "sixties");
				ttsString = ttsString.replace("70s", "seventies");
				ttsString = ttsString.replace("80s", "eighties");
				ttsString = ttsString.replace("90s", "nineties");
			}

			if (cluzeeService != null) {
				cluzeeService.speak(ttsString, voiceOption);
			}
		} else if (hasUsCities) {
			// For the city path the city is geocoded first. A failure leaves lat and lon empty and
			// does not stop the forecast request below.
			XPath xpath = XPathFactory.newInstance().newXPath();
			String lat = "";
			String lon = "";
			if (city != null && org.apache.commons.lang3.StringUtils.isNotBlank(city)
					&& org.apache.commons.lang3.StringUtils.isNotEmpty(city)) {
				InputSource inputSrc = new InputSource(
						"https://maps.googleapis.com/maps/api/geocode/xml?address="
								+ urlEncode(city)
								+ "&sensor=true&key=YOUR_GOOGLE_API_KEY");

				try {
					lat = (String) xpath
							.evaluate(
									"//GeocodeResponse/result/geometry/location/lat/text()",
									inputSrc, XPathConstants.STRING);
					lon = (String) xpath
							.evaluate(
									"//GeocodeResponse/result/geometry/location/lng/text()",
									inputSrc, XPathConstants.STRING);
				} catch (Exception e) {
				}
			}

			java.util.ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem> items = new java.util.ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem>();

			String weatherDate = "";
			String link = "";
			ttsString = "";

			boolean speak = false;
			boolean weekend = false;
			ListView weatherList = (ListView) findViewById(R.id.weatherList);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				// urlEncode escapes only spaces, so "new york" is sent as "new%20york".
				String requestUrl = "http://api.worldweatheronline.com/premium/v1/weather.ashx?q="
						+ urlEncode(city)
						+ "&format=xml&num_of_days=5&key=YOUR_WEATHER_API_KEY";

				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = db.parse(new URL(requestUrl).openStream());
				doc.getDocumentElement().normalize();
				Node channel = doc.getDocumentElement();
				NodeList nlWeather = doc.getElementsByTagName("weather");

				boolean dayMatched = false;
				String description = "";

				// Day matching, summaries and temperatures follow the same rules as the
				// current-location branch above.
				for (int s = 0; s < nlWeather.getLength(); s++) {
					Node weatherNodes = nlWeather.item(s);
					Element eltWeather = null;
					if (weatherNodes.getNodeType() == Node.ELEMENT_NODE) {
						eltWeather = (Element) weatherNodes;

						NodeList dateNodes = eltWeather
								.getElementsByTagName("date");
						if (dateNodes != null) {
							weatherDate = ((Element) dateNodes.item(0))
									.getChildNodes().item(0).getNodeValue();
							if (day.equals("today") && s == 0) {
								speak = true;
								dayMatched = true;
							} else if (day.equals("tomorrow") && s == 1) {
								speak = true;
								dayMatched = true;
							} else if (day.equals(weatherDate.toLowerCase())) {
								speak = true;
								dayMatched = true;
							} else if (day.contains("weekend")
									&& weatherDate.toLowerCase().contains(
											"saturday")) {
								speak = true;
								dayMatched = true;
								weekend = true;
							} else if (day.contains("weekend")
									&& weatherDate.toLowerCase().contains(
											"sunday")) {
								speak = true;
								dayMatched = true;
								weekend = true;
							} else if (s == nlWeather.getLength() - 1 && !dayMatched) {
								ttsString = description;
								description = "";
							}
						}

						Element desc = (Element) eltWeather
								.getElementsByTagName("hourly").item(0);
						NodeList descList = desc
								.getElementsByTagName("weatherDesc");
						if (descList != null) {
							Element descElem = (Element) descList.item(0);
							if (descElem != null) {
								link = descElem.getChildNodes().item(0)
										.getNodeValue();
								if (speak) {
									if (weekend) {
										ttsString = ttsString
												+ getSummary(link, weatherDate,
														city);
										weekend = false;
									} else {
										ttsString = ttsString
												+ getSummary(link, day, city);
									}
								}
								if (s == 0) {
									description = getSummary(link, "today",
											city);
								}
							}
						}

						String title = ((Element) desc
								.getElementsByTagName("weatherDesc").item(0))
								.getChildNodes().item(0).getNodeValue();

						String description2 = ((Element) desc
								.getElementsByTagName("weatherDesc").item(0))
								.getChildNodes().item(0).getNodeValue();
						if (speak) {
							ttsString = ttsString + description2;
						}

						String weatherUrl = ((Element) desc
								.getElementsByTagName("weatherIconUrl")
								.item(0)).getChildNodes().item(0)
								.getNodeValue();
						// The icon is downloaded from the URL the service gives for each day; it
						// is null if the download fails.
						Drawable weatherIcon = LoadImageFromWebOperationsWeather(weatherUrl);

						NodeList nodes = eltWeather
								.getElementsByTagName("maxtempF");
						Element maxTemp = (Element) nodes.item(0);
						NodeList maxtempF = maxTemp.getChildNodes();
						String strMax = maxtempF.item(0).getNodeValue() + "\u2109";
						if (speak) {
							ttsString = ttsString + " High temperature "
									+ strMax;
						}
						if (s == 0) {
							description = description + " High temperature "
									+ strMax;
						}

						nodes = eltWeather.getElementsByTagName("mintempF");
						Element minTemp = (Element) nodes.item(0);
						NodeList mintempF = minTemp.getChildNodes();
						String strMin = mintempF.item(0).getNodeValue() + "\u2109";
						if (speak) {
							ttsString = ttsString + " Low temperature "
									+ strMin;
							speak = false;
						}
						if (s == 0) {
							description = description + " Low temperature "
									+ strMin;
						}

						final com.obvemex.cluzee.ui.personalradio.NewsItem item = new com.obvemex.cluzee.ui.personalradio.NewsItem(
								title, description2, s % 2, 0, 100 + s);
						item.setImage(weatherIcon);
						item.setSource(strMax);
						item.setDate(strMin);
						item.setLink(weatherDate);
						item.setBody(link);
						items.add(item);
					}
				}

			} catch (IOException ex) {
				System.out.println("Exception = " + ex);
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_HORIZONTAL;
			params.setMargins(10, 40, 10, 10);
			weatherList.setLayoutParams(params);
			weatherList.setAdapter(new WeatherAdapter(this, this,
					R.layout.weatherrow, items));
			weatherList.setVisibility(View.VISIBLE);

			if (ttsString != null) {
				ttsString = ttsString.replace("20s", "twenties");
				ttsString = ttsString.replace("30s", "thirties");
				ttsString = ttsString.replace("40s", "forties");
				ttsString = ttsString.replace("50s", "fifties");
				ttsString = ttsString.replace("60s", "sixties");
				ttsString = ttsString.replace("70s", "seventies");
				ttsString = ttsString.replace("80s", "eighties");
				ttsString = ttsString.replace("90s", "nineties");
			}

			if (cluzeeService != null) {
				cluzeeService.speak(ttsString, voiceOption);
			}
		} else {
			// Not a local forecast request: the question is shown, and KnowledgeQueryTask answers
			// it into answerView.
			question = capitalizeFirstLetterInEverySentence(utterance);
			TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
			q.setText(question);

			answerView = (TextView) findViewById(R.id.gkbuddyanswer);

			new KnowledgeQueryTask(this, this).execute();
		}

	}

	/**
	 * Uppercases the first lowercase letter after each '.', '!' or '?' plus any whitespace, then
	 * the first character of the text. "hi. how are you? ok" becomes "Hi. How are you? Ok".
	 */
	public static String capitalizeFirstLetterInEverySentence(String text) {
		// If there is a sentence
		Pattern pattern = Pattern.compile("([\\?!\\.]\\s*)([a-z])");
		Matcher matcher = pattern.matcher(text);
		while (matcher.find()) {
			// replaceFirst rebuilds the string, so a new matcher is made and the search restarts
			// from the beginning. The loop ends once no lowercase letter follows any sentence
			// mark.
			text = matcher.replaceFirst(matcher.group(1)
					+ matcher.group(2).toUpperCase());
			matcher = pattern.matcher(text);
		}

		// Capitalize the first character of the text
		if (text != null && text.length() > 1) {
			text = String.format("%s%s", Character.toUpperCase(text.charAt(0)),
					text.substring(1));
		}

		return text;
	}

	/**
	 * Handles one recognized utterance. It hides earlier results, sends the lowercased text to the
	 * language service, and then either dispatches on the command in a "FirstPassResults" reply or
	 * passes the key=value lines to askGKBuddy. The HTTP request runs on the calling thread.
	 */
	@Override
	public void processVoiceInstruction(String utterances) {
		boolean hasUsCities = true;

		// Earlier answer views, result layouts and lists are hidden or emptied, so each reply
		// starts from a blank screen.
		TextView txtView = (TextView) findViewById(R.id.gkbuddyanswer);
		txtView.setVisibility(View.GONE);

		LinearLayout resultsLayout = (LinearLayout) findViewById(R.id.displayResultsView);
		resultsLayout.removeAllViewsInLayout();
		resultsLayout.setVisibility(View.GONE);

		ListView weatherList = (ListView) findViewById(R.id.weatherList);
		weatherList.setVisibility(View.GONE);

		com.obvemex.cluzee.command.Record myAction = new com.obvemex.cluzee.command.Record();

		java.util.HashMap<String, String> resultSet = new java.util.HashMap<String, String>();
		String response = "";

		try {
			// textEncode escapes only spaces, so "weather in new york" is sent as
			// "weather%20in%20new%20york".
			URL url = new URL(
					"http://nlp-service.example:8080/examples/cluzeebrainv1/"
							+ textEncode(utterances.toLowerCase()));

			URLConnection conn = url.openConnection();
			BufferedReader brdReader = new BufferedReader(
					new InputStreamReader(conn.getInputStream()));

			String sLine = "";
			// Every line is appended to response with no separator, and each non-blank line is
			// split on '=' into a key and a value. A non-blank line without '=' throws, the
			// catch-all below stops reading, and response keeps only the lines read so far.
			while ((sLine = brdReader.readLine()) != null) {
				response = response + sLine;
				if (org.apache.commons.lang3.StringUtils.isNotBlank(sLine) && org.apache.commons.lang3.StringUtils.isNotEmpty(sLine)) {
					String[] nameValue = sLine.split("=");
					resultSet.put(nameValue[0], nameValue[1]);
				}
			}

			brdReader.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A command reply needs the marker and more than seven '#'-separated fields; fields 1 to 7
		// are type, detail, location, code, notes, date and status. For
		// "FirstPassResults#WeatherCommand#x#paris#c#tomorrow#d#s" the command is WeatherCommand,
		// the location is paris and the notes are tomorrow.
		if (response != null && response.contains("FirstPassResults")
				&& response.split("#").length > 7) {
			String[] resultList = response.split("#");

			String type = resultList[1];
			String detail = resultList[2];
			String loc = resultList[3];
			String code = resultList[4];
			String notes = resultList[5];
			String date = resultList[6];
			String status = resultList[7];

			myAction.setTitle(type);
			myAction.setDetail(detail);
			myAction.setLocation(loc);
			myAction.setCode(code);
			myAction.setNotes(notes);
			myAction.setDate(date);
			myAction.setStatus(status);

			if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase("MapOfCommand")) {
				// Non-weather commands clear the weather context, so a later city-only utterance
				// is not taken as a weather follow-up.
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				mapOfCommand(myAction);
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase(
							"NavigateToCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				navigateToCommand(myAction);
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase(
							"FindRestaurantCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				// Only a "Category" detail turns the location field into a cuisine; otherwise all
				// restaurants are listed.
				String category = null;
				if (myAction.getDetail() != null
						&& myAction.getDetail()
								.equalsIgnoreCase("Category")) {
					category = myAction.getLocation();
				}
				displayRestaurantList(category);
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase(
							"FindGasStationsCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				displayGasStations();
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase(
							"FindParkingCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				displayParking();
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase("CluzeeCommand")) {
				// No action for this command
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase(
							"DailyBriefCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				// Fresh lists are created before the brief task starts, so buildTtsString fills
				// them from empty.
				pdpItemList = new ArrayList<com.obvemex.cluzee.ui.pdp.Appointment>();
				calendarUpdates = new ArrayList<String>();
				reminderUpdates = new ArrayList<String>();
				newsHeadlines = new ArrayList<String>();
				weatherUpdates = new ArrayList<String>();
				prString = "";
				startCluzeeBriefTask = new DailyBriefTask(this, this);
				startCluzeeBriefTask.execute();
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase("NewsChannelCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				displayNewsHeadlines();
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase(
							"SportsChannelCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				displaySportsHeadlines();
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase("WeatherCommand")) {
				String day = "";
				String city = "";

				currIntent = "Weather";
				// A city is taken only when detail is set and the location is not blank. Otherwise
				// hasUsCities becomes false and displayWeather uses the current location.
				if (myAction.getDetail() != null
						&& org.apache.commons.lang3.StringUtils.isNotBlank(myAction.getLocation())) {
					city = myAction.getLocation().toLowerCase();
					currLocPredicate = city;
				} else {
					hasUsCities = false;
				}

				// The day comes from the notes field when code and notes are both present.
				// Otherwise day stays "", which matches no forecast element and leads
				// displayWeather to speak today's weather.
				if (myAction.getCode() != null && myAction.getNotes() != null) {
					day = myAction.getNotes().toLowerCase();
					currDayPredicate = day;
				}

				displayWeather(false, hasUsCities, false, utterances, day, city);
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase("FindCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				// A search runs only for a non-blank location, lowercased as the search term.
				if (myAction.getDetail() != null
						&& myAction.getLocation() != null
						&& org.apache.commons.lang3.StringUtils.isNotEmpty(myAction.getLocation())
						&& org.apache.commons.lang3.StringUtils.isNotBlank(myAction.getLocation())) {
					displayLocalBusList(myAction.getLocation().toLowerCase());
				}
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase(
							"MoviesNearbyCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				moviesNearby();
			} else if (myAction != null
					&& myAction.getTitle().equalsIgnoreCase(
							"TheatersNearbyCommand")) {
				currIntent = "";
				currLocPredicate = "";
				currDayPredicate = "";
				theatersNearby();
			} else {
				// Unrecognized command: the current question text is shown with a fixed reply,
				// which is also spoken.
				TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
				q.setText(question);
				TextView a = (TextView) findViewById(R.id.gkbuddyanswer);
				a.setText("Sorry, can not answer your question. I support limited functionality in the Hands free mode. You can ask me about weather, local businesses, restaurants, parking, gas stations, theaters, movies, directions, maps, news and sports headlines, general knowledge questions and daily brief.");
				if (cluzeeService != null) {
					cluzeeService
							.speak("Sorry, can not answer your question. I support limited functionality in the Hands free mode. You can ask me about weather, local businesses, restaurants, parking, gas stations, theaters, movies, directions, maps, news and sports headlines, general knowledge questions and daily brief.",
									voiceOption);
				}
				a.setVisibility(View.VISIBLE);
			}
		} else {
			// Without a command reply, the raw key=value pairs and the whole response go to
			// askGKBuddy.
			askGKBuddy(utterances.toLowerCase(), utterances.toLowerCase(),
					resultSet, response);
		}
	}

	/**
	 * Set to 1 when a home address is missing and to 2 when a work address is missing for
	 * navigation or map requests; nothing shown here resets it.
	 */
	int status = 0;

	/**
	 * Reverse-geocodes to the first match and joins its address lines, each followed by a comma,
	 * such as "1 Main St,Springfield,". No match, no lines or an IOException gives "". The lookup
	 * blocks the calling thread.
	 */
	@Override
	public String getAddrFromLatLong(double latitude, double longitude) {
		String city = "";
		Geocoder geocoder = new Geocoder(this);
		try {
			List<Address> addressList = geocoder.getFromLocation(latitude,
					longitude, 1);
			if (addressList != null && !addressList.isEmpty()) {
				Address address = addressList.get(0);
				StringBuilder result = new StringBuilder();
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
					result.append(address.getAddressLine(i)).append(",");
				}
				return result.toString();
			}
		} catch (IOException e) {
		}

		return city;
	}

	/**
	 * Returns the postal code of the first reverse-geocoded match, or the default code when there
	 * is no match or an IOException. A match without a postal code returns null.
	 */
	@Override
	public String getZipFromLatLong(double latitude, double longitude) {
		String zip = "60606";
		Geocoder geocoder = new Geocoder(this);
		try {
			List<Address> addressList = geocoder.getFromLocation(latitude,
					longitude, 1);
			if (addressList != null && !addressList.isEmpty()) {
				Address address = addressList.get(0);
				zip = address.getPostalCode();
			}
		} catch (IOException e) {
		}

		return zip;
	}

	/**
	 * Same as getZipFromLatLong, but geocodes the given address text.
	 */
	@Override
	public String getZipFromAddr(String addr) {
		String zip = "60606";
		Geocoder geocoder = new Geocoder(this);
		try {
			List<Address> addressList = geocoder.getFromLocationName(addr, 1);
			if (addressList != null && !addressList.isEmpty()) {
				Address address = addressList.get(0);
				zip = address.getPostalCode();
			}
		} catch (IOException e) {
		}

		return zip;
	}

	/**
	 * Searches for gas stations around the current location and turns each result into a list row
	 * with a photo and a star image. An attribution footer is appended and the rows are shown in
	 * weatherList. A reply that is not valid JSON returns early and leaves the previous list on
	 * screen.
	 */
	public void displayGasStations() {
		// m_Devices is replaced for each search and holds the rows the adapter shows.
		m_Devices = new ArrayList<YelpRestaurant>();

		YelpApiClient yelp = new YelpApiClient();
		String response = yelp.searchByCoordinates("gas station",
				location.getLatitude(), location.getLongitude());
		parser = new org.json.simple.parser.JSONParser();
		org.json.simple.JSONObject data = null;
		try {
			data = (org.json.simple.JSONObject) parser.parse(response);
		} catch (org.json.simple.parser.ParseException e) {
			System.out.println("Error: could not parse JSON response:");
			System.out.println(response);
			return;
		}

		// Get business info
		org.json.simple.JSONArray businesses = (org.json.simple.JSONArray) data.get("businesses");

		// An exception on any business stops the loop; the rows built so far, plus the footer, are
		// still shown.
		try {
			final int numBusinesses = businesses.size();
			for (int i = 0; i < numBusinesses; i++) {
				org.json.simple.JSONObject business = (org.json.simple.JSONObject) businesses.get(i);
				org.json.simple.JSONObject location = (org.json.simple.JSONObject) business.get("location");
				org.json.simple.JSONArray display_address = (org.json.simple.JSONArray) location
						.get("display_address");
				org.json.simple.JSONArray categories = (org.json.simple.JSONArray) business.get("categories");
				String category = "";
				// Category titles are joined with ", ", so ["Gas Stations","Convenience Stores"]
				// gives "Gas Stations, Convenience Stores".
				if (categories != null && categories.size() > 0) {
					for (int jCat = 0; jCat < categories.size(); jCat++) {
						org.json.simple.JSONObject objJCat = (org.json.simple.JSONObject) categories.get(jCat);
						String cat = objJCat.get("title").toString();
						if (jCat < categories.size() - 1) {
							category = category + cat + ", ";
						} else {
							category = category + cat;
						}
					}
				}

				org.json.simple.JSONObject coordinates = (org.json.simple.JSONObject) business.get("coordinates");
				Double latitude = (Double) coordinates.get("latitude");
				Double longitude = (Double) coordinates.get("longitude");

				String address = "";
				if (display_address != null) {
					// display_address is a JSON array. Its text form has brackets and quotes
					// removed, so ["1 Main St","Town, ST 1"] becomes "1 Main St,Town, ST 1".
					address = display_address.toString().replaceAll("\\[", "");
					address = address.replaceAll("\\]", "");
					address = address.replaceAll("\"", "");
				}

				YelpRestaurant myElement = new YelpRestaurant(
						business.get("name").toString(), address, business
								.get("alias").toString(), Integer
								.parseInt(business.get("review_count")
										.toString()), "", business.get(
								"image_url").toString(), business.get("phone")
								.toString(), business.get("url").toString(),
						latitude.toString(), longitude.toString(), category,
						Double.parseDouble(business.get("rating").toString()));

				Drawable d = LoadImageFromWebOperations(business.get(
						"image_url").toString());
				Drawable d1 = null;

				// The rating text selects a star image in half steps from 0.0 to 5.0. Any other
				// text, such as "4.2", leaves d1 null.
				if (business.get("rating").toString().equals("0.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_0);
				} else if (business.get("rating").toString().equals("1.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1);
				} else if (business.get("rating").toString().equals("1.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1_half);
				} else if (business.get("rating").toString().equals("2.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2);
				} else if (business.get("rating").toString().equals("2.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2_half);
				} else if (business.get("rating").toString().equals("3.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3);
				} else if (business.get("rating").toString().equals("3.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3_half);
				} else if (business.get("rating").toString().equals("4.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4);
				} else if (business.get("rating").toString().equals("4.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4_half);
				} else if (business.get("rating").toString().equals("5.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_5);
				}

				if (d1 != null) {
					final Bitmap bitmap = ((BitmapDrawable) d1).getBitmap();
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
					d1 = new BitmapDrawable(Console.this.getResources(), bitmap);
				}

				myElement.setImage(d);
				myElement.setRatingImage(d1);

				m_Devices.add(myElement);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Marked with attribution = true. It is appended even when no business was parsed, so the
		// list always has at least one row.
		YelpRestaurant footerElement = new YelpRestaurant("", "", "", 0, "", "",
				"", "", "42.1617", "88.1425", "", 0.0);
		footerElement.attribution = true;
		m_Devices.add(footerElement);

		ListView weatherList = (ListView) findViewById(R.id.weatherList);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.setMargins(10, 10, 10, 0);
		weatherList.setLayoutParams(params);
		// Clearing the adapter first detaches the previous list before the new adapter is set.
		weatherList.setAdapter(null);

		BusinessAdapter myadapter = new BusinessAdapter(this, context,
				R.layout.yelprow, m_Devices);
		weatherList.setAdapter(myadapter);
		weatherList.setOnItemClickListener(new ConsoleDetailsListClickListener(
				this));
		weatherList.setVisibility(View.VISIBLE);

		// m_Devices always holds at least the footer here, so the spoken confirmation depends only
		// on cluzeeService being set.
		if (cluzeeService != null && m_Devices != null && m_Devices.size() > 0) {
			cluzeeService.speak("Ok. Here are the gas stations in this area",
					voiceOption);
		}
	}

	/**
	 * Same flow as displayGasStations with "parking" as the search term. Each photo is also
	 * re-encoded as a JPEG-backed bitmap drawable, and the rows use a different click listener.
	 */
	public void displayParking() {
		m_Devices = new ArrayList<YelpRestaurant>();

		YelpApiClient yelp = new YelpApiClient();
		String response = yelp.searchByCoordinates("parking",
				location.getLatitude(), location.getLongitude());
		parser = new org.json.simple.parser.JSONParser();
		org.json.simple.JSONObject data = null;
		try {
			data = (org.json.simple.JSONObject) parser.parse(response);
		} catch (org.json.simple.parser.ParseException e) {
			System.out.println("Error: could not parse JSON response:");
			System.out.println(response);
			return;
		}

		// Get business info
		org.json.simple.JSONArray businesses = (org.json.simple.JSONArray) data.get("businesses");

		try {
			final int numBusinesses = businesses.size();
			for (int i = 0; i < numBusinesses; i++) {
				org.json.simple.JSONObject business = (org.json.simple.JSONObject) businesses.get(i);
				org.json.simple.JSONObject location = (org.json.simple.JSONObject) business.get("location");
				org.json.simple.JSONArray display_address = (org.json.simple.JSONArray) location
						.get("display_address");
				org.json.simple.JSONArray categories = (org.json.simple.JSONArray) business.get("categories");
				String category = "";
				if (categories != null && categories.size() > 0) {
					for (int jCat = 0; jCat < categories.size(); jCat++) {
						org.json.simple.JSONObject objJCat = (org.json.simple.JSONObject) categories.get(jCat);
						String cat = objJCat.get("title").toString();
						if (jCat < categories.size() - 1) {
							category = category + cat + ", ";
						} else {
							category = category + cat;
						}
					}
				}

				org.json.simple.JSONObject coordinates = (org.json.simple.JSONObject) business.get("coordinates");
				Double latitude = (Double) coordinates.get("latitude");
				Double longitude = (Double) coordinates.get("longitude");

				String address = "";
				if (display_address != null) {
					address = display_address.toString().replaceAll("\\[", "");
					address = address.replaceAll("\\]", "");
					address = address.replaceAll("\"", "");
				}

				YelpRestaurant myElement = new YelpRestaurant(
						business.get("name").toString(), address, business
								.get("alias").toString(), Integer
								.parseInt(business.get("review_count")
										.toString()), "", business.get(
								"image_url").toString(), business.get("phone")
								.toString(), business.get("url").toString(),
						latitude.toString(), longitude.toString(), category,
						Double.parseDouble(business.get("rating").toString()));

				Drawable d = LoadImageFromWebOperations(business.get(
						"image_url").toString());
				Drawable d1 = null;

				if (business.get("rating").toString().equals("0.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_0);
				} else if (business.get("rating").toString().equals("1.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1);
				} else if (business.get("rating").toString().equals("1.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1_half);
				} else if (business.get("rating").toString().equals("2.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2);
				} else if (business.get("rating").toString().equals("2.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2_half);
				} else if (business.get("rating").toString().equals("3.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3);
				} else if (business.get("rating").toString().equals("3.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3_half);
				} else if (business.get("rating").toString().equals("4.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4);
				} else if (business.get("rating").toString().equals("4.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4_half);
				} else if (business.get("rating").toString().equals("5.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_5);
				}

				if (d1 != null) {
					final Bitmap bitmap = ((BitmapDrawable) d1).getBitmap();
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
					d1 = new BitmapDrawable(Console.this.getResources(), bitmap);
				}

				Bitmap bm2 = ((BitmapDrawable) d).getBitmap();
				final ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
				bm2.compress(Bitmap.CompressFormat.JPEG, 100, stream2);
				d = new BitmapDrawable(Console.this.getResources(), bm2);

				myElement.setImage(d);
				myElement.setRatingImage(d1);

				m_Devices.add(myElement);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		YelpRestaurant footerElement = new YelpRestaurant("", "", "", 0, "", "",
				"", "", "42.1617", "88.1425", "", 0.0);
		footerElement.attribution = true;
		m_Devices.add(footerElement);

		ListView weatherList = (ListView) findViewById(R.id.weatherList);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.setMargins(10, 10, 10, 0);
		weatherList.setLayoutParams(params);
		weatherList.setAdapter(null);

		BusinessAdapter myadapter = new BusinessAdapter(this, context,
				R.layout.yelprow, m_Devices);
		weatherList.setAdapter(myadapter);
		weatherList.setOnItemClickListener(new ConsoleDetailsGridClickListener(
				this));
		weatherList.setVisibility(View.VISIBLE);

		if (cluzeeService != null && m_Devices != null && m_Devices.size() > 0) {
			cluzeeService.speak(
					"Ok. Here are the available parking in this area",
					voiceOption);
		}
	}

	/**
	 * Searches for "restaurant", or "<category> restaurant" when a category is given (for example
	 * "thai restaurant"), then builds and shows rows as displayGasStations does.
	 */
	public void displayRestaurantList(String category) {
		m_Devices = new ArrayList<YelpRestaurant>();

		YelpApiClient yelp = new YelpApiClient();

		String response = "";

		if (category == null) {
			response = yelp.searchByCoordinates("restaurant",
					location.getLatitude(), location.getLongitude());
		} else {
			response = yelp.searchByCoordinates(category + " restaurant",
					location.getLatitude(), location.getLongitude());
		}
		parser = new org.json.simple.parser.JSONParser();
		org.json.simple.JSONObject data = null;
		try {
			data = (org.json.simple.JSONObject) parser.parse(response);
		} catch (org.json.simple.parser.ParseException e) {
			System.out.println("Error: could not parse JSON response:");
			System.out.println(response);
			return;
		}

		// Get business info
		org.json.simple.JSONArray businesses = (org.json.simple.JSONArray) data.get("businesses");

		try {
			final int numBusinesses = businesses.size();
			for (int i = 0; i < numBusinesses; i++) {
				org.json.simple.JSONObject business = (org.json.simple.JSONObject) businesses.get(i);
				org.json.simple.JSONObject location = (org.json.simple.JSONObject) business.get("location");
				org.json.simple.JSONArray display_address = (org.json.simple.JSONArray) location
						.get("display_address");
				org.json.simple.JSONArray categories = (org.json.simple.JSONArray) business.get("categories");
				String category1 = "";
				if (categories != null && categories.size() > 0) {
					for (int jCat = 0; jCat < categories.size(); jCat++) {
						org.json.simple.JSONObject objJCat = (org.json.simple.JSONObject) categories.get(jCat);
						String cat = objJCat.get("title").toString();
						if (jCat < categories.size() - 1) {
							category1 = category1 + cat + ", ";
						} else {
							category1 = category1 + cat;
						}
					}
				}

				org.json.simple.JSONObject coordinates = (org.json.simple.JSONObject) business.get("coordinates");
				Double latitude = (Double) coordinates.get("latitude");
				Double longitude = (Double) coordinates.get("longitude");

				String address = "";
				if (display_address != null) {
					address = display_address.toString().replaceAll("\\[", "");
					address = address.replaceAll("\\]", "");
					address = address.replaceAll("\"", "");
				}

				YelpRestaurant myElement = new YelpRestaurant(
						business.get("name").toString(), address, business
								.get("alias").toString(), Integer
								.parseInt(business.get("review_count")
										.toString()), "", business.get(
								"image_url").toString(), business.get("phone")
								.toString(), business.get("url").toString(),
						latitude.toString(), longitude.toString(), category1,
						Double.parseDouble(business.get("rating").toString()));

				Drawable d = LoadImageFromWebOperations(business.get(
						"image_url").toString());
				Drawable d1 = null;

				if (business.get("rating").toString().equals("0.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_0);
				} else if (business.get("rating").toString().equals("1.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1);
				} else if (business.get("rating").toString().equals("1.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1_half);
				} else if (business.get("rating").toString().equals("2.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2);
				} else if (business.get("rating").toString().equals("2.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2_half);
				} else if (business.get("rating").toString().equals("3.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3);
				} else if (business.get("rating").toString().equals("3.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3_half);
				} else if (business.get("rating").toString().equals("4.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4);
				} else if (business.get("rating").toString().equals("4.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4_half);
				} else if (business.get("rating").toString().equals("5.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_5);
				}

				if (d1 != null) {
					final Bitmap bitmap = ((BitmapDrawable) d1).getBitmap();
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
					d1 = new BitmapDrawable(Console.this.getResources(), bitmap);
				}

				myElement.setImage(d);
				myElement.setRatingImage(d1);

				m_Devices.add(myElement);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		YelpRestaurant footerElement = new YelpRestaurant("", "", "", 0, "", "",
				"", "", "42.1617", "88.1425", "", 0.0);
		footerElement.attribution = true;
		m_Devices.add(footerElement);

		ListView weatherList = (ListView) findViewById(R.id.weatherList);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.setMargins(10, 10, 10, 0);
		weatherList.setLayoutParams(params);
		weatherList.setAdapter(null);

		BusinessAdapter myadapter = new BusinessAdapter(this, context,
				R.layout.yelprow, m_Devices);
		weatherList.setAdapter(myadapter);
		weatherList.setOnItemClickListener(new ConsoleDetailsTapListener(this));
		weatherList.setVisibility(View.VISIBLE);

		// The spoken line names the category when one was given.
		if (cluzeeService != null && m_Devices != null && m_Devices.size() > 0) {
			if (category != null) {
				cluzeeService
						.speak("Ok. Here are the " + category
								+ " restaurants in this area", voiceOption);
			} else {
				cluzeeService
						.speak("Ok. Here are the restaurants in this area",
								voiceOption);
			}
		}
	}

	/**
	 * Rows of the most recent business search; each display method replaces this list.
	 */
	ArrayList<YelpRestaurant> m_Devices;
	/**
	 * Parser reassigned on every search.
	 */
	org.json.simple.parser.JSONParser parser;
	org.json.simple.JSONArray businesses;

	/**
	 * Uses the category text itself as the search term and speaks "Ok. Here are the <category>
	 * nearby". askGKBuddy passes fixed terms such as "plumber", or the text after the dash of a
	 * LocalSearchAug reply.
	 */
	public void displayLocalBusList(String category) {
		m_Devices = new ArrayList<YelpRestaurant>();

		YelpApiClient yelp = new YelpApiClient();
		String response = yelp.searchByCoordinates(category,
				location.getLatitude(), location.getLongitude());
		parser = new org.json.simple.parser.JSONParser();
		org.json.simple.JSONObject data = null;
		try {
			data = (org.json.simple.JSONObject) parser.parse(response);
		} catch (org.json.simple.parser.ParseException e) {
			System.out.println("Error: could not parse JSON response:");
			System.out.println(response);
			return;
		}

		// Get business info
		org.json.simple.JSONArray businesses = (org.json.simple.JSONArray) data.get("businesses");

		try {
			final int numBusinesses = businesses.size();
			for (int i = 0; i < numBusinesses; i++) {
				org.json.simple.JSONObject business = (org.json.simple.JSONObject) businesses.get(i);
				org.json.simple.JSONObject location = (org.json.simple.JSONObject) business.get("location");
				org.json.simple.JSONArray display_address = (org.json.simple.JSONArray) location
						.get("display_address");
				org.json.simple.JSONArray categories = (org.json.simple.JSONArray) business.get("categories");
				String category1 = "";
				if (categories != null && categories.size() > 0) {
					for (int jCat = 0; jCat < categories.size(); jCat++) {
						org.json.simple.JSONObject objJCat = (org.json.simple.JSONObject) categories.get(jCat);
						String cat = objJCat.get("title").toString();
						if (jCat < categories.size() - 1) {
							category1 = category1 + cat + ", ";
						} else {
							category1 = category1 + cat;
						}
					}
				}

				org.json.simple.JSONObject coordinates = (org.json.simple.JSONObject) business.get("coordinates");
				Double latitude = (Double) coordinates.get("latitude");
				Double longitude = (Double) coordinates.get("longitude");

				String address = "";
				if (display_address != null) {
					address = display_address.toString().replaceAll("\\[", "");
					address = address.replaceAll("\\]", "");
					address = address.replaceAll("\"", "");
				}

				YelpRestaurant myElement = new YelpRestaurant(
						business.get("name").toString(), address, business
								.get("alias").toString(), Integer
								.parseInt(business.get("review_count")
										.toString()), "", business.get(
								"image_url").toString(), business.get("phone")
								.toString(), business.get("url").toString(),
						latitude.toString(), longitude.toString(), category1,
						Double.parseDouble(business.get("rating").toString()));

				Drawable d = LoadImageFromWebOperations(business.get(
						"image_url").toString());
				Drawable d1 = null;

				if (business.get("rating").toString().equals("0.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_0);
				} else if (business.get("rating").toString().equals("1.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1);
				} else if (business.get("rating").toString().equals("1.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1_half);
				} else if (business.get("rating").toString().equals("2.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2);
				} else if (business.get("rating").toString().equals("2.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2_half);
				} else if (business.get("rating").toString().equals("3.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3);
				} else if (business.get("rating").toString().equals("3.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3_half);
				} else if (business.get("rating").toString().equals("4.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4);
				} else if (business.get("rating").toString().equals("4.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4_half);
				} else if (business.get("rating").toString().equals("5.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_5);
				}

				if (d1 != null) {
					final Bitmap bitmap = ((BitmapDrawable) d1).getBitmap();
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
					d1 = new BitmapDrawable(Console.this.getResources(), bitmap);
				}

				myElement.setImage(d);
				myElement.setRatingImage(d1);

				m_Devices.add(myElement);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		YelpRestaurant footerElement = new YelpRestaurant("", "", "", 0, "", "",
				"", "", "42.1617", "88.1425", "", 0.0);
		footerElement.attribution = true;
		m_Devices.add(footerElement);

		ListView weatherList = (ListView) findViewById(R.id.weatherList);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.setMargins(10, 10, 10, 0);
		weatherList.setLayoutParams(params);
		weatherList.setAdapter(null);

		BusinessAdapter myadapter = new BusinessAdapter(this, context,
				R.layout.yelprow, m_Devices);
		weatherList.setAdapter(myadapter);
		weatherList.setOnItemClickListener(new ConsoleDetailsItemClickListener(
				this));
		weatherList.setVisibility(View.VISIBLE);

		if (cluzeeService != null && m_Devices != null && m_Devices.size() > 0) {
			cluzeeService.speak("Ok. Here are the " + category + " nearby",
					voiceOption);
		}
	}

	/**
	 * Searches with the name or type exactly as given, such as "fastfood", with no suffix added;
	 * the rows use their own click listener.
	 */
	public void displayRestaurantListByName(String category) {
		m_Devices = new ArrayList<YelpRestaurant>();

		YelpApiClient yelp = new YelpApiClient();

		String response = "";
		response = yelp.searchByCoordinates(category, location.getLatitude(),
				location.getLongitude());

		parser = new org.json.simple.parser.JSONParser();
		org.json.simple.JSONObject data = null;
		try {
			data = (org.json.simple.JSONObject) parser.parse(response);
		} catch (org.json.simple.parser.ParseException e) {
			System.out.println("Error: could not parse JSON response:");
			System.out.println(response);
			return;
		}

		// Get business info
		org.json.simple.JSONArray businesses = (org.json.simple.JSONArray) data.get("businesses");

		try {
			final int numBusinesses = businesses.size();
			for (int i = 0; i < numBusinesses; i++) {
				org.json.simple.JSONObject business = (org.json.simple.JSONObject) businesses.get(i);
				org.json.simple.JSONObject location = (org.json.simple.JSONObject) business.get("location");
				org.json.simple.JSONArray display_address = (org.json.simple.JSONArray) location
						.get("display_address");
				org.json.simple.JSONArray categories = (org.json.simple.JSONArray) business.get("categories");
				String category1 = "";
				if (categories != null && categories.size() > 0) {
					for (int jCat = 0; jCat < categories.size(); jCat++) {
						org.json.simple.JSONObject objJCat = (org.json.simple.JSONObject) categories.get(jCat);
						String cat = objJCat.get("title").toString();
						if (jCat < categories.size() - 1) {
							category1 = category1 + cat + ", ";
						} else {
							category1 = category1 + cat;
						}
					}
				}

				org.json.simple.JSONObject coordinates = (org.json.simple.JSONObject) business.get("coordinates");
				Double latitude = (Double) coordinates.get("latitude");
				Double longitude = (Double) coordinates.get("longitude");

				String address = "";
				if (display_address != null) {
					address = display_address.toString().replaceAll("\\[", "");
					address = address.replaceAll("\\]", "");
					address = address.replaceAll("\"", "");
				}

				YelpRestaurant myElement = new YelpRestaurant(
						business.get("name").toString(), address, business
								.get("alias").toString(), Integer
								.parseInt(business.get("review_count")
										.toString()), "", business.get(
								"image_url").toString(), business.get("phone")
								.toString(), business.get("url").toString(),
						latitude.toString(), longitude.toString(), category1,
						Double.parseDouble(business.get("rating").toString()));

				Drawable d = LoadImageFromWebOperations(business.get(
						"image_url").toString());
				Drawable d1 = null;

				if (business.get("rating").toString().equals("0.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_0);
				} else if (business.get("rating").toString().equals("1.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1);
				} else if (business.get("rating").toString().equals("1.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_1_half);
				} else if (business.get("rating").toString().equals("2.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2);
				} else if (business.get("rating").toString().equals("2.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_2_half);
				} else if (business.get("rating").toString().equals("3.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3);
				} else if (business.get("rating").toString().equals("3.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_3_half);
				} else if (business.get("rating").toString().equals("4.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4);
				} else if (business.get("rating").toString().equals("4.5")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_4_half);
				} else if (business.get("rating").toString().equals("5.0")) {
					d1 = Console.this.getResources().getDrawable(
							R.drawable.stars_small_5);
				}

				if (d1 != null) {
					final Bitmap bitmap = ((BitmapDrawable) d1).getBitmap();
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
					d1 = new BitmapDrawable(Console.this.getResources(), bitmap);
				}

				myElement.setImage(d);
				myElement.setRatingImage(d1);

				m_Devices.add(myElement);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		YelpRestaurant footerElement = new YelpRestaurant("", "", "", 0, "", "",
				"", "", "42.1617", "88.1425", "", 0.0);
		footerElement.attribution = true;
		m_Devices.add(footerElement);

		ListView weatherList = (ListView) findViewById(R.id.weatherList);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.setMargins(10, 10, 10, 0);
		weatherList.setLayoutParams(params);
		weatherList.setAdapter(null);

		BusinessAdapter myadapter = new BusinessAdapter(this, context,
				R.layout.yelprow, m_Devices);
		weatherList.setAdapter(myadapter);
		weatherList.setOnItemClickListener(new ConsoleDetailsRowClickListener(
				this));
		weatherList.setVisibility(View.VISIBLE);

		if (cluzeeService != null && m_Devices != null && m_Devices.size() > 0) {
			cluzeeService.speak("Ok. Here are " + category + " in this area",
					voiceOption);
		}
	}

	/**
	 * Builds one two-line row map. The literal keys equal ITEM_TITLE and ITEM_CAPTION, which the
	 * SimpleAdapters read.
	 */
	public Map<String, ?> createItem(String title, String caption) {
		Map<String, String> item = new HashMap<String, String>();
		item.put("title", title);
		item.put("caption", caption);
		return item;
	}

	/**
	 * With a "Category" detail, the search list opens for that category with hidecontrols passed
	 * as the string "false". Otherwise the general restaurant search opens with default "Nearby".
	 */
	@Override
	public void findRestaurant(com.obvemex.cluzee.command.Record action) {
		if (action.getDetail() != null
				&& action.getDetail().equalsIgnoreCase("Category")) {
			Intent i = new Intent(new Intent(Console.this,
					YelpRestaurantSearchListActivity.class));
			i.putExtra("category", action.getLocation());
			i.putExtra("hidecontrols", "false");
			startActivity(i);
		} else {
			Intent intent = new Intent(Console.this,
					RestaurantSearchActivity.class);
			intent.putExtra("default", "Nearby");
			startActivity(intent);
		}
	}

	/**
	 * Reads the first five top-stories items and lists each title with its tag-stripped
	 * description. It speaks "Here are the latest News headlines " followed by each title and
	 * description as sentences. On failure, the items gathered so far are shown and the partial
	 * text is spoken.
	 */
	public void displayNewsHeadlines() {
		final ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem2> items = new ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem2>();
		String ttsString = "";
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			String requestUrl = "http://rss.cnn.com/rss/cnn_topstories.rss";
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new URL(requestUrl).openStream());
			doc.getDocumentElement().normalize();
			Node channel = doc.getDocumentElement();
			NodeList nlItem = doc.getElementsByTagName("item");

			ttsString = "Here are the latest News headlines ";
			for (int s = 0; s < 5; s++) {
				Node itemNodes = nlItem.item(s);
				Element eltItem = null;
				if (itemNodes.getNodeType() == Node.ELEMENT_NODE) {
					eltItem = (Element) itemNodes;

					String description = ((Element) eltItem
							.getElementsByTagName("title").item(0))
							.getChildNodes().item(0).getNodeValue();
					ttsString = ttsString + description;

					NodeList nodes = eltItem.getElementsByTagName("description");
					Element descEl = (Element) nodes.item(0);
					String descText = descEl.getChildNodes().item(0)
							.getNodeValue().toString();
					descText = descText.replaceAll("\\<.*?\\>", "");

					// Each item adds ". " after its title and after its description, so the
					// sentences stay separated when spoken.
					ttsString = ttsString + ". " + descText + ". ";

					items.add(new com.obvemex.cluzee.ui.personalradio.NewsItem2(
							description, descText, s % 2, 0, 100 + s));
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The adapter is given the static application context rather than this activity.
		com.obvemex.cluzee.ui.personalradio.LightRowAdapter adapter = new com.obvemex.cluzee.ui.personalradio.LightRowAdapter(
				context, items);
		list = (ListView) findViewById(R.id.weatherList);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.setMargins(10, 10, 10, 0);
		list.setLayoutParams(params);
		list.setAdapter(adapter);
		list.setVisibility(View.VISIBLE);

		if (cluzeeService != null) {
			cluzeeService.speak(ttsString, voiceOption);
		}
	}

	/**
	 * Same as displayNewsHeadlines, but reads the sports feed.
	 */
	public void displaySportsHeadlines() {
		final ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem2> items = new ArrayList<com.obvemex.cluzee.ui.personalradio.NewsItem2>();
		String ttsString = "";
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			String requestUrl = "http://sports.espn.go.com/espn/rss/news";
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new URL(requestUrl).openStream());
			doc.getDocumentElement().normalize();
			Node channel = doc.getDocumentElement();
			NodeList nlItem = doc.getElementsByTagName("item");

			ttsString = "Here are the latest Sports headlines ";
			for (int s = 0; s < 5; s++) {
				Node itemNodes = nlItem.item(s);
				Element eltItem = null;
				if (itemNodes.getNodeType() == Node.ELEMENT_NODE) {
					eltItem = (Element) itemNodes;

					String description = ((Element) eltItem
							.getElementsByTagName("title").item(0))
							.getChildNodes().item(0).getNodeValue();
					ttsString = ttsString + description;

					NodeList nodes = eltItem.getElementsByTagName("description");
					Element descEl = (Element) nodes.item(0);
					String descText = descEl.getChildNodes().item(0)
							.getNodeValue().toString();
					descText = descText.replaceAll("\\<.*?\\>", "");

					ttsString = ttsString + ". " + descText + ". ";

					items.add(new com.obvemex.cluzee.ui.personalradio.NewsItem2(
							description, descText, s % 2, 0, 100 + s));
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		com.obvemex.cluzee.ui.personalradio.LightRowAdapter adapter = new com.obvemex.cluzee.ui.personalradio.LightRowAdapter(
				context, items);
		list = (ListView) findViewById(R.id.weatherList);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_HORIZONTAL;
		params.setMargins(10, 10, 10, 0);
		list.setLayoutParams(params);
		list.setAdapter(adapter);
		list.setVisibility(View.VISIBLE);

		if (cluzeeService != null) {
			cluzeeService.speak(ttsString, voiceOption);
		}
	}

	/**
	 * Answers an utterance that had no command reply by turning resultSet keys into flags and
	 * choosing one handler. Wind, sunrise and sunset need AskWeather and the phrase in the
	 * utterance; a CurrConvIntent response converts currency; utterances with no weather-style
	 * flag go through the chain of local-business, time and personality checks; and any
	 * weather-style flag shows the forecast.
	 */
	public void askGKBuddy(String utterances, String params,
			HashMap<String, String> resultSet, String response) {
		boolean weatherQuery = false;
		boolean beautifulDay = false;
		boolean notBeautifulDay = false;
		boolean shouldHeaterAC = false;
		boolean shouldIWear = false;
		boolean whereAmIQuery = false;
		boolean canIWearQuery = false;
		boolean canIRideQuery = false;
		boolean canISwim = false;
		boolean weatherExists = false;
		boolean tempExists = false;
		boolean locationExists = false;
		String location = "";
		boolean worldCityExists = false;
		String dayInstance = "today";
		boolean dayInstanceExists = false;
		String localBusiness = "";
		boolean localBusinessExists = false;
		boolean wearableExists = false;
		boolean utilityExists = false;
		boolean vehicleExists = false;
		boolean joke = false;
		String restaurantName = null;
		boolean hungerExists = false;
		boolean restaurantNameExists = false;
		String restaurantType = null;
		boolean restaurantTypeExists = false;
		boolean gloomyExists = false;
		boolean taxiExists = false;

		boolean personalityResp = false;
		String personalityRes = "";

		boolean mcdonalds = false;
		boolean arby = false;
		boolean dairyQueen = false;
		boolean kfc = false;
		boolean panera = false;
		boolean food = false;
		boolean bakery = false;
		boolean medical = false;
		boolean plumber = false;
		boolean emergency = false;
		boolean tow = false;
		boolean drugStore = false;
		boolean departmentStore = false;
		boolean praise = false;
		boolean grocery = false;
		boolean gasStation = false;
		boolean searchCafe = false;
		boolean searchBar = false;
		boolean genericLocalSearch = false;
		boolean olympics = false;
		boolean currentTime = false;
		boolean currentDate = false;
		boolean currentDay = false;
		String displayPlace = "";

		if (resultSet.containsKey("AskWeather")) {
			weatherQuery = true;
		} else {
			weatherQuery = false;
		}
		if (resultSet.containsKey("BeautifulDay")) {
			beautifulDay = true;
		} else {
			beautifulDay = false;
		}
		// UsCity supplies the city and sets tempExists, which later selects geocoding by city
		// instead of the current postal code.
		if (resultSet.containsKey("UsCity")) {
			location = resultSet.get("UsCity");
			tempExists = true;
		} else {
			tempExists = false;
		}
		if (resultSet.containsKey("WorldCities")) {
			worldCityExists = true;
		} else {
			worldCityExists = false;
		}
		if (resultSet.containsKey("LocalBusiness")) {
			localBusiness = resultSet.get("LocalBusiness");
		}
		if (resultSet.containsKey("NotBeautifulDay")) {
			notBeautifulDay = true;
		} else {
			notBeautifulDay = false;
		}
		if (resultSet.containsKey("ShouldWear")) {
			shouldIWear = true;
		} else {
			shouldIWear = false;
		}
		if (resultSet.containsKey("ShouldACHeaterSprinklers")) {
			shouldHeaterAC = true;
		} else {
			shouldHeaterAC = false;
		}
		if (resultSet.containsKey("CanShouldIWear")) {
			canIWearQuery = true;
		} else {
			canIWearQuery = false;
		}
		if (resultSet.containsKey("CanShouldIRide")) {
			canIRideQuery = true;
		} else {
			canIRideQuery = false;
		}
		if (resultSet.containsKey("CanIGoSwimming")) {
			canISwim = true;
		} else {
			canISwim = false;
		}
		if (resultSet.containsKey("Weather")) {
			weatherExists = true;
		} else {
			weatherExists = false;
		}
		if (resultSet.containsKey("Location")) {
			locationExists = true;
		} else {
			locationExists = false;
		}
		// The day defaults to "today" and is replaced only when Dayinstance is present.
		if (resultSet.containsKey("Dayinstance")) {
			dayInstance = resultSet.get("Dayinstance");
			dayInstanceExists = true;
		} else {
			dayInstanceExists = false;
		}
		if (resultSet.containsKey("Wearable")) {
			wearableExists = true;
		} else {
			wearableExists = false;
		}
		if (resultSet.containsKey("Utility")) {
			utilityExists = true;
		} else {
			utilityExists = false;
		}
		if (resultSet.containsKey("Vehicle")) {
			vehicleExists = true;
		} else {
			vehicleExists = false;
		}
		if (resultSet.containsKey("Taxi")) {
			taxiExists = true;
		} else {
			taxiExists = false;
		}
		if (resultSet.containsKey("Joke")) {
			joke = true;
		} else {
			joke = false;
		}
		if (resultSet.containsKey("Where")) {
			whereAmIQuery = true;
		} else {
			whereAmIQuery = false;
		}
		if (resultSet.containsKey("Gloomy")) {
			gloomyExists = true;
		} else {
			gloomyExists = false;
		}
		if (resultSet.containsKey("Hungry")) {
			hungerExists = true;
		} else {
			hungerExists = false;
		}
		if (resultSet.containsKey("Restaurant")) {
			restaurantName = resultSet.get("Restaurant");
			restaurantNameExists = true;
		} else {
			restaurantNameExists = false;
		}
		if (resultSet.containsKey("RestaurantType")) {
			restaurantType = resultSet.get("RestaurantType");
			restaurantTypeExists = true;
		} else {
			restaurantTypeExists = false;
		}
		// The PersonalityResp value selects at most one intent flag. Most names are compared
		// exactly, while a few branches use contains; for example "LocalSearchAug-pet store" sets
		// the generic search.
		if (resultSet.containsKey("PersonalityResp")) {
			personalityRes = resultSet.get("PersonalityResp");
			personalityResp = true;

			if (personalityRes.equals("McdIntent")) {
				mcdonalds = true;
			} else if (personalityRes.equals("ArbyIntent")) {
				arby = true;
			} else if (personalityRes.equals("DqIntent")) {
				dairyQueen = true;
			} else if (personalityRes.equals("KfcIntent")) {
				kfc = true;
			} else if (personalityRes.equals("PaneraIntent")) {
				panera = true;
			} else if (personalityRes.equals("FFIntent") || personalityRes.equals("FindFFIntent")) {
				food = true;
			} else if (personalityRes.equals("BakeryIntent") || personalityRes.equals("FindBakeryIntent")) {
				bakery = true;
			} else if (personalityRes.equals("MedicalIntent") || personalityRes.equals("FindDoctorIntent") || personalityRes.equals("FindDoctorsIntent")) {
				medical = true;
			} else if (personalityRes.equals("FindPlumberIntent")) {
				plumber = true;
			} else if (personalityRes.equals("EmergencyIntent") || personalityRes.equals("LostIntent")) {
				emergency = true;
			} else if (personalityRes.equals("TowIntent")) {
				tow = true;
			} else if (personalityRes.equals("FloristIntent")) {
				// Handled as a plain personality response
			} else if (personalityRes.equals("DrugStoreIntent")) {
				drugStore = true;
			} else if (personalityRes.equals("DeptStoreIntent")) {
				departmentStore = true;
			} else if (personalityRes.equals("FindGroceryIntent")) {
				grocery = true;
			} else if (personalityRes.equals("PraiseIntent")) {
				praise = true;
			} else if (personalityRes.equals("FindGasStationIntent")) {
				gasStation = true;
			} else if (personalityRes.equals("SearchCafeIntent")) {
				searchCafe = true;
			} else if (personalityRes.equals("SearchBarIntent")) {
				searchBar = true;
			} else if (personalityRes.equals("LocalBusinessIntent")) {
				localBusinessExists = true;
			} else if (personalityRes.contains("LocalSearchAug")) {
				genericLocalSearch = true;
				// The place is everything after the first dash, so "LocalSearchAug-pet store"
				// gives "pet store".
				displayPlace = personalityRes.trim().substring(
						personalityRes.indexOf("-") + 1);
			} else if (personalityRes.contains("OlympicsIntent")) {
				olympics = true;
			} else if (personalityRes.contains("CurrentTimeIntent")) {
				currentTime = true;
			} else if (personalityRes.equals("CurrentDateIntent")) {
				currentDate = true;
			} else if (personalityRes.equals("CurrentDayIntent")) {
				currentDay = true;
			}
		} else {
			personalityResp = false;
			personalityRes = "";
		}

		String lowerQuestion = utterances.toLowerCase();

		// Wind: with a city, the geocoded latitude and longitude are used; otherwise the current
		// location's postal code. Any exception in the city branch is swallowed, and the screen is
		// left unchanged.
		if (weatherQuery == true
				&& (lowerQuestion.contains("how windy") || lowerQuestion
						.contains("wind speed"))) {
			XPath xpath = XPathFactory.newInstance().newXPath();

			com.obvemex.cluzee.ui.weather.WeatherFetcher weatherFetcherService = new com.obvemex.cluzee.ui.weather.WeatherFetcher();

			if (tempExists) {
				InputSource inputSrc = new InputSource(
						"https://maps.googleapis.com/maps/api/geocode/xml?address="
								+ urlEncode(location)
								+ "&sensor=true&key=YOUR_GOOGLE_API_KEY");

				try {
					String lat = (String) xpath
							.evaluate(
									"//GeocodeResponse/result/geometry/location/lat/text()",
									inputSrc, XPathConstants.STRING);
					String lon = (String) xpath
							.evaluate(
									"//GeocodeResponse/result/geometry/location/lng/text()",
									inputSrc, XPathConstants.STRING);
					// Double.parseDouble throws on an empty coordinate, and the empty catch below
					// absorbs it.
					String ww = weatherFetcherService.fetchWindSpeedByLatLon(
							Double.parseDouble(lat), Double.parseDouble(lon));

					question = capitalizeFirstLetterInEverySentence(utterances
							.toLowerCase());
					TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
					q.setText(question);

					answerView = (TextView) findViewById(R.id.gkbuddyanswer);
					answerView.setText(ww);
					if (cluzeeService != null) {
						cluzeeService.speak("It is " + ww, voiceOption);
					}
					answerView.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
			} else {
				String ww = weatherFetcherService.fetchWindSpeedByZip(
						getZipFromLatLong(this.location.getLatitude(),
								this.location.getLongitude()));

				question = capitalizeFirstLetterInEverySentence(utterances
						.toLowerCase());
				TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
				q.setText(question);

				answerView = (TextView) findViewById(R.id.gkbuddyanswer);
				answerView.setText(ww);
				if (cluzeeService != null) {
					cluzeeService.speak("It is " + ww, voiceOption);
				}
				answerView.setVisibility(View.VISIBLE);
			}
		} else if (weatherQuery == true && lowerQuestion.contains("sunrise")) {
			XPath xpath = XPathFactory.newInstance().newXPath();

			com.obvemex.cluzee.ui.weather.WeatherFetcher weatherFetcherService = new com.obvemex.cluzee.ui.weather.WeatherFetcher();
			// The answer stays "Not available" unless sunrise data arrives. A result is spoken as
			// "At" plus hour:minute and the am/pm marker, like "At 6:12 AM".
			String ttsStr = "Not available";

			com.obvemex.cluzee.ui.weather.SunriseInfo sunriseInfo = new com.obvemex.cluzee.ui.weather.SunriseInfo();

			if (tempExists) {
				InputSource inputSrc = new InputSource(
						"https://maps.googleapis.com/maps/api/geocode/xml?address="
								+ urlEncode(location)
								+ "&sensor=true&key=YOUR_GOOGLE_API_KEY");

				try {
					String lat = (String) xpath
							.evaluate(
									"//GeocodeResponse/result/geometry/location/lat/text()",
									inputSrc, XPathConstants.STRING);
					String lon = (String) xpath
							.evaluate(
									"//GeocodeResponse/result/geometry/location/lng/text()",
									inputSrc, XPathConstants.STRING);
					sunriseInfo = weatherFetcherService.fetchSunriseByLatLon(
							Double.parseDouble(lat), Double.parseDouble(lon));

					if (sunriseInfo != null) {
						ttsStr = "At" + " " + sunriseInfo.getHour() + ":"
								+ sunriseInfo.getMinute() + " "
								+ sunriseInfo.getAmPm();
					}

					question = capitalizeFirstLetterInEverySentence(utterances
							.toLowerCase());
					TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
					q.setText(question);

					answerView = (TextView) findViewById(R.id.gkbuddyanswer);
					answerView.setText(ttsStr);

					if (cluzeeService != null) {
						cluzeeService.speak(ttsStr, voiceOption);
					}
					answerView.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
			} else {
				sunriseInfo = weatherFetcherService
						.fetchSunriseByZip(getZipFromLatLong(
								this.location.getLatitude(),
								this.location.getLongitude()));

				if (sunriseInfo != null) {
					ttsStr = "At" + " " + sunriseInfo.getHour() + ":"
							+ sunriseInfo.getMinute() + " "
							+ sunriseInfo.getAmPm();
				} else {
					ttsStr = "Not available";
				}

				question = capitalizeFirstLetterInEverySentence(utterances
						.toLowerCase());
				TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
				q.setText(question);

				answerView = (TextView) findViewById(R.id.gkbuddyanswer);
				answerView.setText(ttsStr);
				if (cluzeeService != null) {
					cluzeeService.speak(ttsStr, voiceOption);
				}
				answerView.setVisibility(View.VISIBLE);
			}
		} else if (weatherQuery == true && lowerQuestion.contains("sunset")) {
			// Sunset mirrors the sunrise branch, using the sunset fetchers.
			XPath xpath = XPathFactory.newInstance().newXPath();

			com.obvemex.cluzee.ui.weather.WeatherFetcher weatherFetcherService = new com.obvemex.cluzee.ui.weather.WeatherFetcher();
			String ttsStr = "Not available";

			com.obvemex.cluzee.ui.weather.SunsetInfo sunsetInfo = new com.obvemex.cluzee.ui.weather.SunsetInfo();

			if (tempExists) {
				InputSource inputSrc = new InputSource(
						"https://maps.googleapis.com/maps/api/geocode/xml?address="
								+ urlEncode(location)
								+ "&sensor=true&key=YOUR_GOOGLE_API_KEY");

				try {
					String lat = (String) xpath
							.evaluate(
									"//GeocodeResponse/result/geometry/location/lat/text()",
									inputSrc, XPathConstants.STRING);
					String lon = (String) xpath
							.evaluate(
									"//GeocodeResponse/result/geometry/location/lng/text()",
									inputSrc, XPathConstants.STRING);
					sunsetInfo = weatherFetcherService.fetchSunsetByLatLon(
							Double.parseDouble(lat), Double.parseDouble(lon));

					if (sunsetInfo != null) {
						ttsStr = "At" + " " + sunsetInfo.getHour() + ":"
								+ sunsetInfo.getMinute() + " "
								+ sunsetInfo.getAmPm();
					}

					question = capitalizeFirstLetterInEverySentence(utterances
							.toLowerCase());
					TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
					q.setText(question);

					answerView = (TextView) findViewById(R.id.gkbuddyanswer);
					answerView.setText(ttsStr);

					if (cluzeeService != null) {
						cluzeeService.speak(ttsStr, voiceOption);
					}
					answerView.setVisibility(View.VISIBLE);
				} catch (Exception e) {
				}
			} else {
				sunsetInfo = weatherFetcherService
						.fetchSunsetByZip(getZipFromLatLong(
								this.location.getLatitude(),
								this.location.getLongitude()));

				if (sunsetInfo != null) {
					ttsStr = "At" + " " + sunsetInfo.getHour() + ":"
							+ sunsetInfo.getMinute() + " "
							+ sunsetInfo.getAmPm();
				} else {
					ttsStr = "Not available";
				}

				question = capitalizeFirstLetterInEverySentence(utterances
						.toLowerCase());
				TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
				q.setText(question);

				answerView = (TextView) findViewById(R.id.gkbuddyanswer);
				answerView.setText(ttsStr);
				if (cluzeeService != null) {
					cluzeeService.speak(ttsStr, voiceOption);
				}
				answerView.setVisibility(View.VISIBLE);
			}
		} else if (response != null
				&& response.contains("CurrConvIntent")) {
			// Parses the response tail: three characters after "#FROM-", three after "#TO-", and
			// everything after "#UNIT-" as the amount. "#FROM-USD#TO-EUR#UNIT-25" gives USD, EUR
			// and 25.0, answered as "25.0 USD = <result> EUR".
			String from = response
					.substring(response.indexOf("#FROM-") + 6, response
							.indexOf("#FROM-") + 6 + 3);
			String to = response.substring(response.indexOf("#TO-") + 4,
					response.indexOf("#TO-") + 4 + 3);
			String tempUnit = response.substring(response.indexOf("#UNIT-") + 6,
					response.length());
			String cUnit = convertCurrency(from, to, Double.parseDouble(tempUnit));
			cUnit = "" + Double.parseDouble(tempUnit) + " " + from + " = "
					+ cUnit + " " + to;

			question = capitalizeFirstLetterInEverySentence(utterances
					.toLowerCase());
			TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
			q.setText(question);

			answerView = (TextView) findViewById(R.id.gkbuddyanswer);
			answerView.setText(cUnit);
			if (cluzeeService != null) {
				cluzeeService.speak(cUnit, voiceOption);
			}
			answerView.setVisibility(View.VISIBLE);
		} else {
			// This chain runs only when no weather-style flag is set. Branches are tried in order,
			// and the first true one wins.
			if (!(weatherQuery || beautifulDay || notBeautifulDay || shouldIWear
					|| shouldHeaterAC || canIWearQuery || canIRideQuery || canISwim)) {
				if (whereAmIQuery == true) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					resolveWhereAmI();
				} else if (hungerExists) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					// A hunger reply prefers a named restaurant, then a restaurant type, and
					// otherwise lists all restaurants.
					if (restaurantName != null) {
						displayRestaurantListByName(restaurantName);
					} else if (restaurantType != null) {
						displayRestaurantListByName(restaurantType);
					} else {
						displayRestaurantList(null);
					}
				} else if (restaurantNameExists) {
					// A restaurant name or type without a hunger key searches directly and leaves
					// the weather context as it was.
					displayRestaurantListByName(restaurantName);
				} else if (restaurantTypeExists) {
					displayRestaurantListByName(restaurantType);
				} else if (mcdonalds) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayRestaurantListByName("McDonald");
				} else if (arby) {
					currIntent = "";
					currLocPredicate = "";
					displayRestaurantListByName("Arby");
				} else if (dairyQueen) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayRestaurantListByName("Dairy Queen");
				} else if (kfc) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayRestaurantListByName("KFC");
				} else if (panera) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayRestaurantListByName("Panera");
				} else if (food) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayRestaurantListByName("fastfood");
				} else if (bakery) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayRestaurantListByName("Dunkin Donuts");
				} else if (medical) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList("hospital");
				} else if (localBusinessExists && localBusiness != null) {
					// A LocalBusiness value is used only when the personality reply was
					// LocalBusinessIntent.
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList(localBusiness);
				} else if (plumber) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList("plumber");
				} else if (emergency) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList("emergency");
				} else if (tow) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList("tow");
				} else if (drugStore) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList("drug store");
				} else if (departmentStore) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList("department store");
				} else if (praise) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";

					answerView = (TextView) findViewById(R.id.gkbuddyanswer);
					answerView.setText("Thank you!");
					if (cluzeeService != null) {
						cluzeeService.speak("Thank you", voiceOption);
					}
					answerView.setVisibility(View.VISIBLE);
				} else if (grocery) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList("grocery");
				} else if (gasStation) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayGasStations();
				} else if (searchCafe) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList("cafe");
				} else if (searchBar) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displayLocalBusList("bar");
				} else if (genericLocalSearch) {
					displayLocalBusList(displayPlace);
				} else if (olympics) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					displaySportsHeadlines();
				} else if (currentTime) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					question = capitalizeFirstLetterInEverySentence(utterances
							.toLowerCase());
					TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
					q.setText(question);

					// Naming any place sends the question to KnowledgeQueryTask; otherwise the
					// device clock answers.
					if (worldCityExists || tempExists || locationExists) {
						question = capitalizeFirstLetterInEverySentence(utterances
								.toLowerCase());
						TextView q1 = (TextView) findViewById(R.id.gkbuddyquestion);
						q1.setText(question);

						answerView = (TextView) findViewById(R.id.gkbuddyanswer);

						new KnowledgeQueryTask(this, this).execute();
					} else {
						// Time and date answers use a medium date and a short time in the device
						// locale.
						DateFormat df = DateFormat.getDateTimeInstance(
								DateFormat.MEDIUM, DateFormat.SHORT);
						Calendar cal = Calendar.getInstance();
						String dateTime = df.format(cal.getTime());
						answerView = (TextView) findViewById(R.id.gkbuddyanswer);
						answerView.setText(dateTime);

						if (cluzeeService != null) {
							cluzeeService.speak(dateTime, voiceOption);
						}
						answerView.setVisibility(View.VISIBLE);
					}
				} else if (currentDate) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					question = capitalizeFirstLetterInEverySentence(utterances
							.toLowerCase());
					TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
					q.setText(question);

					if (worldCityExists || tempExists || locationExists) {
						question = capitalizeFirstLetterInEverySentence(utterances
								.toLowerCase());
						TextView q1 = (TextView) findViewById(R.id.gkbuddyquestion);
						q1.setText(question);

						answerView = (TextView) findViewById(R.id.gkbuddyanswer);

						new KnowledgeQueryTask(this, this).execute();
					} else {
						DateFormat df = DateFormat.getDateTimeInstance(
								DateFormat.MEDIUM, DateFormat.SHORT);
						Calendar cal = Calendar.getInstance();
						String dateTime = df.format(cal.getTime());
						answerView = (TextView) findViewById(R.id.gkbuddyanswer);
						answerView.setText(dateTime);

						if (cluzeeService != null) {
							cluzeeService.speak(dateTime, voiceOption);
						}
						answerView.setVisibility(View.VISIBLE);
					}
				} else if (currentDay) {
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					question = capitalizeFirstLetterInEverySentence(utterances
							.toLowerCase());
					TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
					q.setText(question);

					if (worldCityExists || tempExists || locationExists) {
						question = capitalizeFirstLetterInEverySentence(utterances
								.toLowerCase());
						TextView q1 = (TextView) findViewById(R.id.gkbuddyquestion);
						q1.setText(question);

						answerView = (TextView) findViewById(R.id.gkbuddyanswer);

						new KnowledgeQueryTask(this, this).execute();
					} else {
						Calendar cal = Calendar.getInstance();
						// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one
						// indexes strDays.
						String day = strDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
						answerView = (TextView) findViewById(R.id.gkbuddyanswer);
						answerView.setText(day);

						if (cluzeeService != null) {
							cluzeeService.speak(day, voiceOption);
						}
						answerView.setVisibility(View.VISIBLE);
					}
				} else if (personalityResp && personalityRes != null
						&& !personalityRes.equals("Not Available")) {
					// Any other personality text, except "Not Available", is read back as the
					// answer.
					currIntent = "";
					currLocPredicate = "";
					currDayPredicate = "";
					respondToPersonalityResp(personalityRes);
				} else if (currIntent.equals("Weather") && tempExists) {
					// Weather follow-up: after a weather answer, an utterance carrying a UsCity
					// key shows that city's forecast, for the new Dayinstance or, if none was
					// given, for today.
					currIntent = "Weather";
					if (dayInstanceExists && dayInstance != null) {
						dayInstance = dayInstance.toLowerCase();
						currDayPredicate = dayInstance;
					} else {
						dayInstance = "today";
					}

					if (tempExists && location != null) {
						currLocPredicate = location.toLowerCase();
					}

					displayWeather(worldCityExists, tempExists, locationExists,
							params, dayInstance, currLocPredicate);
				} else {
					// Everything else becomes a knowledge query for the capitalized utterance.
					question = capitalizeFirstLetterInEverySentence(utterances
							.toLowerCase());
					TextView q = (TextView) findViewById(R.id.gkbuddyquestion);
					q.setText(question);

					answerView = (TextView) findViewById(R.id.gkbuddyanswer);

					new KnowledgeQueryTask(this, this).execute();
				}
			} else {
				// Weather-flag path: the day defaults to "today", the city comes from UsCity, and
				// displayWeather picks its path from the three existence flags.
				currIntent = "Weather";
				if (dayInstanceExists && dayInstance != null) {
					dayInstance = dayInstance.toLowerCase();
					currDayPredicate = dayInstance;
				} else {
					dayInstance = "today";
				}

				if (tempExists && location != null) {
					currLocPredicate = location.toLowerCase();
				}
				displayWeather(worldCityExists, tempExists, locationExists,
						params, dayInstance, currLocPredicate);
			}
		}
	}

	/**
	 * Builds a spoken weather summary for the given description, day and city.
	 */
	public String getSummary(String weatherDesc, String day, String city) {
		String prefix = "";
		String onWord = "";
		String cityPhrase = "";

		// A blank city leaves cityPhrase empty, so the result simply has extra spaces.
		if (org.apache.commons.lang3.StringUtils.isNotBlank(city) && org.apache.commons.lang3.StringUtils.isNotEmpty(city)) {
			cityPhrase = "in " + city;
		}

		// "Looks like" is dropped only for a day containing "sunday".
		if (!day.contains("sunday")) {
			prefix = "Looks like";
		}
		// "on" precedes named days but not today or tomorrow.
		if (!day.contains("today") && !day.contains("tomorrow")) {
			onWord = "on";
		}

		String listenStr = "";

		// Branches are tried in order, so a description containing both "showers" and "snow" takes
		// the rainy branch. ("Partly sunny", "friday", "paris") gives "Looks like nice weather in
		// paris on friday ".
		if (weatherDesc.toLowerCase().contains("partly sunny")
				|| weatherDesc.toLowerCase().contains("clear")) {
			listenStr = prefix + " nice weather " + cityPhrase + " " + onWord
					+ " " + day + " ";
		} else if (weatherDesc.toLowerCase().contains("sunny")
				|| weatherDesc.toLowerCase().contains("mostly sunny")) {
			listenStr = prefix + " beautiful weather " + cityPhrase + " "
					+ onWord + " " + day + " ";
		} else if (weatherDesc.contains("rain") || weatherDesc.contains("Rain")
				|| weatherDesc.toLowerCase().contains("cloudy")
				|| weatherDesc.toLowerCase().contains("showers")
				|| weatherDesc.toLowerCase().contains("thunderstorms")) {
			listenStr = prefix + " rainy day " + cityPhrase + " " + onWord
					+ " " + day + " ";
		} else if (weatherDesc.contains("snow") || weatherDesc.contains("Snow")) {
			listenStr = prefix + " it is going to snow " + cityPhrase + " "
					+ onWord + " " + day + " ";
		} else {
			// Unmatched descriptions get a neutral "Weather in <city> on <day> " line with no
			// prefix.
			listenStr = "Weather " + cityPhrase + " " + onWord + " " + day + " ";
		}

		return listenStr;
	}

	/**
	 * Shows and speaks the comma-joined address of the current location, or an empty text when
	 * geocoding fails.
	 */
	@Override
	public void resolveWhereAmI() {
		String city = getAddrFromLatLong(location.getLatitude(),
				location.getLongitude());

		TextView q = (TextView) findViewById(R.id.gkbuddyanswer);
		q.setText(city);
		q.setVisibility(View.VISIBLE);
		if (cluzeeService != null) {
			cluzeeService.speak(city, voiceOption);
		}
	}

	/**
	 * The text is lowercased before sentence capitalization, so "HELLO THERE. nice day" is shown
	 * and spoken as "Hello there. Nice day".
	 */
	@Override
	public void respondToPersonalityResp(String tmpTtsString) {
		TextView a = (TextView) findViewById(R.id.gkbuddyanswer);
		String personalResp = capitalizeFirstLetterInEverySentence(tmpTtsString
				.toLowerCase());
		a.setText(personalResp);
		a.setVisibility(View.VISIBLE);
		if (cluzeeService != null) {
			cluzeeService.speak(personalResp, voiceOption);
		}
	}

	/**
	 * Opens the restaurant list for a category or a cuisine.
	 */
	@Override
	public void showRestaurantList(String category, String cuisine) {
		// Both null opens the plain restaurant list; a category wins over a cuisine.
		if (category == null && cuisine == null) {
			Intent resultIntent = new Intent(new Intent(Console.this,
					YelpRestaurantListActivity.class));
			startActivity(resultIntent);
		} else if (category != null) {
			Intent i = new Intent(this, YelpRestaurantSearchListActivity.class);
			i.putExtra("category", category);
			startActivity(i);
		} else if (cuisine != null) {
			Intent i = new Intent(this, YelpRestaurantSearchListActivity.class);
			// The cuisine gets an already escaped suffix, so "thai" becomes "thai%20restaurant".
			i.putExtra("category", cuisine + "%20restaurant");
			i.putExtra("hidecontrols", "false");
			startActivity(i);
		} else {
			Intent resultIntent = new Intent(this,
					YelpRestaurantSearchListActivity.class);
			resultIntent.putExtra("category", category);
			startActivity(resultIntent);
		}
	}

	/**
	 * Keeps the latest known location.
	 */
	@Override
	public void onLocationChanged(Location location) {
		// Replaces the fallback or earlier fix; later searches and forecasts read this field.
		this.location = location;
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Downloads an image into a Drawable, first replacing "o.jpg" with "m.jpg" in the URL, so
	 * ".../photo/o.jpg" becomes ".../photo/m.jpg". Any failure returns null, and the download
	 * blocks the calling thread.
	 */
	private Drawable LoadImageFromWebOperations(String url) {

		Drawable d = null;
		try {
			String url1 = url.replace("o.jpg", "m.jpg");
			InputStream is = (InputStream) new URL(url1).getContent();
			d = Drawable.createFromStream(is, "src name");
		} catch (Exception e) {
		}
		return d;
	}

	/**
	 * Same download without the URL rewrite, used for forecast icons; returns null on failure.
	 */
	private Drawable LoadImageFromWebOperationsWeather(String url) {

		Drawable d = null;
		try {
			InputStream is = (InputStream) new URL(url).getContent();
			d = Drawable.createFromStream(is, "src name");
		} catch (Exception e) {
		}
		return d;
	}

	/**
	 * Sends the query to the knowledge service, asking for HTML output, and passes each markup
	 * element's text to printContent; errors are only logged.
	 */
	public void displayWebResults(String query) {
		try {
			String requestUrl = "http://api.wolframalpha.com/v2/query?appid=YOUR_WOLFRAM_APP_ID&input="
					+ textEncode(query) + "&format=html";
			URL url = new URL(requestUrl);

			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(url.openStream());

			NodeList nlMarkup = doc.getElementsByTagName("markup");
			// printContent clears the layout each time, so after the loop the layout shows only
			// what the last markup element produced.
			for (int i = 0; i < nlMarkup.getLength(); i++) {
				// get the markup element
				Node markupItem = nlMarkup.item(i);
				String content = markupItem.getTextContent();
				printContent(content);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * waResponseLayout must be looked up here, before displayWebResults, because printContent
	 * writes into it.
	 */
	public void displayWAResults(String query) {
		waResponseLayout = (LinearLayout) findViewById(R.id.displayResultsView);
		waResponseLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		displayWebResults(query);
	}

	/**
	 * Renders an HTML answer into waResponseLayout. The layout is emptied first; every h2 becomes
	 * a centered black TextView with colons removed, then every img with a src is downloaded and
	 * added as an ImageView, and the layout is made visible at the end.
	 */
	public void printContent(String html) {
		org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(html);

		org.jsoup.select.Elements hTags = doc.select("h2");
		org.jsoup.select.Elements imgTags = doc.select("img[src]");

		waResponseLayout.removeAllViewsInLayout();

		for (Object h2Obj : hTags) {
			org.jsoup.nodes.Element h2Tag = (org.jsoup.nodes.Element) h2Obj;
			TextView text = new TextView(this);
			text.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
			text.setGravity(Gravity.CENTER_HORIZONTAL);
			text.setTextColor(Color.BLACK);
			text.setText(h2Tag.text().replace(":", ""));
			waResponseLayout.addView(text);
		}

		for (Object imgObj : imgTags) {
			org.jsoup.nodes.Element imgTag = (org.jsoup.nodes.Element) imgObj;
			if (imgTag.tagName().equals("img")) {
				try {
					// abs:src resolves the source to an absolute URL. An image that cannot be
					// resolved or downloaded is logged and skipped while the others still load.
					Bitmap bmpImg = BitmapFactory
							.decodeStream(new URL(imgTag.attr("abs:src"))
									.openConnection().getInputStream());
					ImageView img = new ImageView(this);
					img.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
					img.setImageBitmap(bmpImg);
					waResponseLayout.addView(img);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		waResponseLayout.setVisibility(View.VISIBLE);
	}

	ProgressDialog dialog;
	ProgressDialog dialog1;
	ProgressDialog secondDialog;

	/**
	 * Takes the recognizer candidates, shows the first as the question, handles it, then starts a
	 * Sample1DelayedRunnable thread. The list must hold at least one entry, or get(0) throws.
	 */
	public void receiveWhatWasHeard(List<String> results) {
		String resultString = "";

		for (int i = 0; i < results.size(); i++) {
			resultString = resultString + results.get(i) + "\n";
		}

		TextView q = (TextView) findViewById(R.id.yourquestion);
		q.setText("Your question...");

		TextView q1 = (TextView) findViewById(R.id.gkbuddyquestion);
		q1.setText(capitalizeFirstLetterInEverySentence(results.get(0)
				.toLowerCase()));
		// Processing runs before the delayed runnable is started, so the reply is drawn first.
		processVoiceInstruction(results.get(0));
		new Thread(new Sample1DelayedRunnable(this)).start();
	}

	/**
	 * Streams the "pdp1" asset into the database path in 1024-byte chunks; read returns -1 at the
	 * end, which stops the loop. IOExceptions propagate so that getName can delete the partial
	 * file.
	 */
	private void copyDatabase() throws IOException {
		// Open your local db as the input stream
		InputStream myInput = getBaseContext().getAssets().open("pdp1");

		// Path to the just created empty db
		String outFileName = getDatabasePath("pdp1").getPath();

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;

		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	/**
	 * Same copy for the "reminderdb" asset, used by getReminders.
	 */
	private void copyDatabase1() throws IOException {
		InputStream myInput = getBaseContext().getAssets().open("reminderdb");
		String outFileName = getDatabasePath("reminderdb").getPath();
		OutputStream myOutput = new FileOutputStream(outFileName);

		byte[] buffer = new byte[1024];
		int length;

		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * Starts another recognition session on the existing shared recognizer after stopping the
	 * recorder. recognizer must already have been created by recognizeDirectly or
	 * getSpeechRecognizer.
	 */
	public void temp() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
				"voice.recognition.test");
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);

		audioInstance.stop();
		recognizer.startListening(intent);
	}

	boolean brainInitialized = false;

	// Only spaces are escaped
	private String textEncode(String text) {
		// For example, "pizza & beer" becomes "pizza%20&%20beer"; every other character, including
		// '&' and '?', passes through unchanged.
		StringBuffer encoded = new StringBuffer();
		char[] s = text.toCharArray();

		for (int i = 0; i < s.length; i++) {
			if (s[i] == ' ') {
				encoded.append("%20");
			} else {
				encoded.append(s[i]);
			}
		}

		return encoded.toString();
	}

	/**
	 * Same space-only escaping as textEncode, exposed as the base class's urlEncode, so "new york"
	 * becomes "new%20york".
	 */
	@Override
	public String urlEncode(String instruction) {
		StringBuffer URLEncoded = new StringBuffer();
		char[] s = instruction.toCharArray();

		for (int i = 0; i < s.length; i++) {
			if (s[i] == ' ') {
				URLEncoded.append("%20");
			} else {
				URLEncoded.append(s[i]);
			}
		}

		return URLEncoded.toString();
	}
}
