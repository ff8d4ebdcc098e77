/*
 * Hands-free activity that listens for a trigger phrase with native phrase-spotting routines and
 * handles spoken commands from the platform speech recognizer. startListening and launchZikTok1
 * each run runPhrasespot on a new worker thread. That method feeds recorder buffers to the native
 * matcher and reports its state as status codes 259 and 273 through statusHandler. Recognizer
 * results come back in onActivityResult, which acts on a known keyword or calls startListening
 * again. Static fields hold the recorder, its thread, the context and the files directory these
 * methods share; onStart rebuilds the recorder when it is missing or not running, and onStop stops
 * it while recording.
 */
package com.veldenia.fluentsoftsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.AlarmClock;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.MirrorActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.RestaurantSearchActivity;
import com.obvemex.cluzee.ui.SocialHomeActivity;
import com.obvemex.cluzee.ui.dailybrief.DailyBriefActivity;
import com.obvemex.cluzee.ui.handsfree.CluzeeHandsfreeTrigger;
import com.obvemex.cluzee.ui.handsfree.HandsFreePagerAdapter;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.local.gasstations.YelpGasStationsListActivity;
import com.obvemex.cluzee.ui.local.parking.ParkingSearchFinalActivity;
import com.obvemex.cluzee.ui.pnm.TextMemoListActivity;
import com.obvemex.cluzee.ui.psm.GoogleSearchActivity;
import com.obvemex.cluzee.ui.carconfirm.TravelActivity;

import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Console_car extends CluzeeBaseActivity {
	// Request code for the speech recognizer activity
	private static int speechRequestCode;
	/**
	 * False when fssdk failed to load; runPhrasespot checks it before making any native call.
	 */
	static boolean nativeLoaded;

	static {

		//Load the native executables; a host without them goes straight to speech recognition
		try {
			System.loadLibrary("fssdk");
			nativeLoaded = true;
		} catch (UnsatisfiedLinkError e) {
			nativeLoaded = false;
		}
		// onActivityResult compares against this value to tell recognizer results apart from the
		// results of other requests.
		speechRequestCode = 1234;
	}

	// Phrase spotting JNI routines
	public native long phrasespotInit(String path);    
	/**
	 * Returns null until the phrase is matched; runPhrasespot treats any non-null result as a hit.
	 */
	public native String phrasespotPipe( long ptr , ByteBuffer buffer , long fileType );    
	public native void phrasespotClose( long ptr );

	/**
	 * Assigned in onCreate; blinkSpeakButton animates it, and the stop branches of launchZikTok
	 * and launchZikTok1 clear the animation and reset its text.
	 */
	public static Button speakButton = null;

	protected static Sample sample = null;

	//Set to 5 for phrase spotting
	public static int bufferCount = 0;

	//The wrapper class that starts/stops recording
	protected static Record recorder = null;
	/**
	 * Runs the recorder; replaced whenever the constructor, onCreate or onStart creates a new
	 * Record.
	 */
	protected static Thread recorderThread = null;

	/**
	 * writeFile opens files through this context, so it must be set before copyRawResource runs.
	 */
	protected static Context appContext = null;

	/**
	 * Handed to phrasespotInit; onCreate builds it from getFilesDir with a trailing slash.
	 */
	public static String filesDirPath = null;

	public static TextView statusText = null;

	public static Button secondaryButton = null;
	public static Button tertiaryButton = null;

	private PageIndicator pageIndicator;
	/**
	 * Refreshed and shown in a toast on every onStart.
	 */
	private boolean networkOnline = false;	

	HandsFreePagerAdapter pagedAdapter = new HandsFreePagerAdapter(this);

	final void setActiveDot(int index) {
		pageIndicator.setActiveDot(index);
	}

	/**
	 * Returns true when the system reports any active network, without consulting that network's
	 * connected state.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager 
		= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null;
	}

	private PagedView.OnPagedViewChangeListener pageChangeListener = new PagedViewChangeListener(this);

	/**
	 * Runs on a worker thread started by startListening or launchZikTok1, and blocks until a
	 * phrase matches or recording stops.
	 */
	public void runPhrasespot() {
		if (!nativeLoaded) {
			sendStatusMessage(273, null);
			return;
		}
		long p = this.phrasespotInit( filesDirPath );

		// A zero handle means init failed: nothing is recorded and no status message is sent from
		// this call.
		if( p != 0 ){ 
			recorder.startRecording();
			// Sent once recording has started; the loop below then takes each chunk from
			// getBuffer.
			sendStatusMessage(259, null);       
			// In phrase spotting mode, exit when record stops or a result is found.
			while (recorder.isRecording()) {
				ByteBuffer buffer;
				try {
					buffer = recorder.getBuffer();
				} catch (InterruptedException e) {
					throw new IllegalStateException("WorkerThread: getBuffer failed");
				}

				// Each buffer is matched using the recorder's fileType; a non-null result means
				// the phrase was heard, so recording is stopped and the loop ends.
				String matchResult = phrasespotPipe( p, buffer, recorder.fileType );
				if( matchResult != null ){
					recorder.stopRecording();
					break;
				}

			}

			// Sent on both exits, whether a match was found or recording stopped, and always
			// before the native handle is closed.
			sendStatusMessage(273, null);
			phrasespotClose(p);
		}    		
	}

	/**
	 * Receives every status code from sendStatusMessage, including codes sent from the
	 * phrase-spotting worker thread.
	 */
	final Handler statusHandler = new StatusMessageHandler(this);
	String lastCommand = "";

	/**
	 * Builds a fresh Message for statusHandler from the code, adding the text under key txt only
	 * when s is non-null.
	 */
	void sendStatusMessage(int message, String s) {      
		Message msg = new Message();
		msg.what = message;

		if (s != null) {
			Bundle bundle = new Bundle();
			bundle.putString("txt", s);
			msg.setData(bundle);
		}

		statusHandler.sendMessage(msg);
	}

	public void blinkSpeakButton()
	{
		// Fades alpha from 1 to 0 over 1000 ms and back, repeating until clearAnimation, so one
		// full blink takes 2 s.
		Animation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(1000); //You can manage the time of the blink with this parameter
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);        
		speakButton.startAnimation(anim);
	}

	/**
	 * Copies a raw resource into app-private storage under the given file name.
	 */
	public void copyRawResource(int resource, String file) {
		// The buffer is sized from available() and filled by a single read; on any exception the
		// error is logged and nothing is written.
		InputStream in = null;
		byte[] buffer = null;
		try {
			in = getResources().openRawResource(resource);
			int size = in.available();
			buffer = new byte[size];
			in.read(buffer);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("CluzeeHandsFreeActivity", "Failed to open resource");
			return;
		}

		// A failed writeFile is only logged; the caller receives no signal.
		if (!writeFile(file, buffer)) {
			Log.e("CluzeeHandsFreeActivity", "COPYDATA FAILED: file=" + file);
		} else{
			Log.i("CluzeeHandsFreeActivity", "COPIED DATA: file=" + file);
		}
	}

	/**
	 * The platform creates the activity through this constructor; setup happens in onCreate.
	 */
	public Console_car() {		
	}

	/**
	 * Sets appContext before copying because writeFile opens files through it.
	 */
	public Console_car(String filesDirPath, Activity c) {
		super();

		appContext = this;

		this.filesDirPath = filesDirPath;
		// Always copy asset files into app storage.
		copyRawResource(R.raw.lts_en_us_9_5_2,"lts_en_us_9.5.2.raw");    	 
		copyRawResource(R.raw.names,"names.txt");
		copyRawResource(R.raw.hbg_gendermodel,"hbg_gendermodel.raw");
		copyRawResource(R.raw.heycluzee_inf20_v0_iter20_10,"heycluzee_inf20_v0_iter20_10.raw");
		copyRawResource(R.raw.heycluzee_inf20_v0_iter20_net,"heycluzee_inf20_v0_iter20_net.raw");

		this.bufferCount = 5;        
		recorder = new Record();
		
		// The recorder runs on its own thread; runPhrasespot later pulls buffers from it.
		recorderThread = new Thread( recorder );	
		recorderThread.start();
	}

	/**
	 * Write to non-external storage files from Java
	 * @return true on write success, false on failure
	 */
	public static Boolean writeFile(String file,byte[] data){

		try {
			FileOutputStream out = appContext.openFileOutput(file, Context.MODE_PRIVATE);
			out.write(data);
			out.close();
		} catch (Exception e) {
			Log.e("CluzeeHandsFreeActivity", "writeStorage: " + e.getMessage());
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * onActivityResult calls this again after each empty, failed or unrecognized result, so every
	 * round gets a new worker thread.
	 */
	public void startListening()
	{
		blinkSpeakButton();
		Thread thread = new Thread(new PhrasespotWorkerB(this)); thread.start();		
	}

	/**
	 * True between onStart and onStop; startSpeechRecognition does nothing while it is false.
	 */
	boolean listening = true;

	public void startSpeechRecognition()
	{
		if(listening)
		{

			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL , RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT , "How can I help you?");

			// The result returns to onActivityResult under speechRequestCode.
			startActivityForResult(intent, speechRequestCode);
		}
	}

	/**
	 * Like the other launch methods, this ignores its View argument and starts one screen or
	 * system action.
	 */
	public void launchBrief(View v)
	{
		Intent intent = new Intent(this, DailyBriefActivity.class);
		this.startActivity(intent);
	}

	/**
	 * Holds a single empty address, which is placed in EXTRA_EMAIL for the send intent.
	 */
	String emailRecipients[] = {""};

	public void launchEmail(View v)
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("plain/text");
		intent.putExtra(Intent.EXTRA_EMAIL, emailRecipients);        		
		this.startActivity(intent);
	}

	public void launchGasStations(View v)
	{
		Intent intent = new Intent(this, YelpGasStationsListActivity.class);
		this.startActivity(intent);
	}

	public void launchMusic(View v)
	{
		Intent intent = new Intent("android.intent.action.MUSIC_PLAYER");
		this.startActivity(intent);
	}

	public void launchNotes(View v)
	{
		Intent intent = new Intent(this, TextMemoListActivity.class);
		this.startActivity(intent);	        
	}

	public void launchPSM(View v)
	{
		Intent intent = new Intent(this, GoogleSearchActivity.class);
		this.startActivity(intent);	        
	}

	public void launchPTM(View v)
	{
		Intent intent = new Intent(this,TravelActivity.class);
		this.startActivity(intent);
	}

	public void launchParking(View v)
	{
		Intent intent = new Intent(this,ParkingSearchFinalActivity.class);
		this.startActivity(intent);
	}

	public void launchPhone(View v)
	{
		Intent intent = new Intent(Intent.ACTION_DIAL);
		this.startActivity(intent);
	}

	public void launchRestaurants(View v)
	{
		Intent intent = new Intent(this, RestaurantSearchActivity.class);
		this.startActivity(intent);	        
	}

	public void launchSocial(View v)
	{
		Intent intent = new Intent(this, SocialHomeActivity.class);
		this.startActivity(intent);
	}

	public void launchText(View v)
	{
		// Opens messaging on a bare sms: URI, with no number and an empty body.
		Uri uri = Uri.parse("sms:");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.putExtra("sms_body", ""); 
		this.startActivity(intent);	        
	}

	/**
	 * Works as a toggle: while recording it stops the recorder and resets the button; otherwise it
	 * opens the hands-free trigger screen.
	 */
	public void launchZikTok(View v)
	{
		if(recorder.isRecording())
		{
			recorder.stopRecording();
			speakButton.clearAnimation();
			speakButton.setText("Tap & Speak");
		}
		else
		{
			Intent intent = new Intent(this, CluzeeHandsfreeTrigger.class);
			this.startActivity(intent);
		}
	}

	/**
	 * Has the same stop branch as launchZikTok; otherwise it starts phrase spotting directly on a
	 * new worker thread.
	 */
	public void launchZikTok1(View v)
	{
		if(recorder.isRecording())
		{
			recorder.stopRecording();
			speakButton.clearAnimation();
			speakButton.setText("Tap & Speak");
		}
		else
		{
			blinkSpeakButton();
			Thread thread = new Thread(new PhrasespotWorkerA(this)); thread.start();
		}
	}

	@Override
	protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {

		// When there is no result data, listening restarts whatever the request code was.
		if (data != null && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
			if (requestCode == speechRequestCode
					&& resultCode == RESULT_OK) {

				ArrayList<String> capturedWords = data.getStringArrayListExtra(
						RecognizerIntent.EXTRA_RESULTS);

				// A missing or empty list gets a toast and a fresh listening round.
				if(capturedWords == null || capturedWords.size() == 0)
				{				
					Toast.makeText(getApplicationContext(), "Cannot process the voice instruction, please try again..", Toast.LENGTH_LONG).show();
					startListening();
				}
				else
				{
					currentCommand = capturedWords.get(0);
					//Capture the voice instructions here
					if (currentCommand != null) {
						Map<String, String> articleParams = new HashMap<String, String>();
						articleParams.put("voiceinstr", currentCommand);					
						com.flurry.android.f.a("Voice instruction",articleParams);	           
					}

					// Only the first phrase is compared, lowercased and as a whole: "Help me"
					// becomes "help me", misses every keyword and falls through to the retry
					// toast.
					if(capturedWords.get(0).toLowerCase().equals("mirror"))
					{			
						Intent intent = new Intent(this, MirrorActivity.class);
						this.startActivity(intent);
					}
					else if(capturedWords.get(0).toLowerCase().equals("help"))
					{		
						Intent intent = new Intent(this, CluzeeHelpActivity.class);
						this.startActivity(intent);
					}
					else if(capturedWords.get(0).toLowerCase().equals("spell"))
					{
						String name = "Z. E. B. R. ay.";

						Toast.makeText(getApplicationContext(), "Spell - " + name, Toast.LENGTH_LONG).show();
					}
					else if(capturedWords.get(0).toLowerCase().equals("alarm"))
					{
						// Opens the alarm setter preset to hour 12, minute 35.
						Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
						intent.putExtra(AlarmClock.EXTRA_HOUR, 12);
						intent.putExtra(AlarmClock.EXTRA_MINUTES, 35);
						this.startActivity(intent);
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Cannot recognize the voice instruction - " + currentCommand, Toast.LENGTH_LONG).show();
						startListening();
					}
				}
			}
			else
			{
				// Reached for results under another request code, or for a recognizer result that
				// was not RESULT_OK.
				Toast.makeText(getApplicationContext(), "Cannot recognize the command", Toast.LENGTH_LONG).show();
				startListening();
			}
		}
		else
		{
			startListening();
		}

		// The base class sees only the results of other requests; this one is dispatched above.
		if (requestCode != speechRequestCode) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must contain paged_view, page_indicator_other and speak, since all three are
		// looked up below.
		setContentView(R.layout.paged_view_handsfree);

		// setup PagedView here.
		PagedView pagedView = (PagedView) findViewById(R.id.paged_view);

		// setup events here.
		pagedView.setOnPageChangeListener(pageChangeListener);
		pagedView.setAdapter(pagedAdapter);

		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator_other);
		// The dot count is fixed at 3 whatever the adapter holds.
		pageIndicator.setDotCount(3);
		setActiveDot(pagedView.getCurrentPage());

		speakButton = (Button)findViewById(R.id.speak);		

		// Set before the copies because writeFile opens files through appContext.
		appContext = getApplicationContext();
		// The trailing slash is added here; this string is what phrasespotInit receives.
		filesDirPath = getFilesDir().toString()+"/";

		// Always copy asset files into app storage.
		copyRawResource(R.raw.lts_en_us_9_5_2,"lts_en_us_9.5.2.raw");    	 
		// openFileOutput in MODE_PRIVATE truncates, so each create replaces the stored copies.
		copyRawResource(R.raw.names,"names.txt");
		copyRawResource(R.raw.hbg_gendermodel,"hbg_gendermodel.raw");
		copyRawResource(R.raw.heycluzee_inf20_v0_iter20_10,"heycluzee_inf20_v0_iter20_10.raw");
		copyRawResource(R.raw.heycluzee_inf20_v0_iter20_net,"heycluzee_inf20_v0_iter20_net.raw");

		this.bufferCount = 5;
		// onStart, which runs next, finds this recorder and creates another only if it reports
		// that it is not running.
		recorder = new Record();
		recorderThread = new Thread(recorder);	
		recorderThread.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Re-enables startSpeechRecognition, which onStop disabled.
		listening = true;
		if (recorder == null || !recorder.isRunning()) {
			recorder = new Record();
			recorderThread = new Thread(recorder);
			recorderThread.start();
		}
		networkOnline = isNetworkAvailable();
		Toast.makeText(this, "Network available? " + networkOnline, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onStop() {
		// Keeps startSpeechRecognition from launching the recognizer while the activity is hidden.
		listening = false;
		// If we're hidden, not listening for activity or phrases.    	
		if (recorder != null && recorder.isRecording()) {            
            recorder.stopRecording();            
            // After release the static recorder is rebuilt in onStart.
            recorder.release();            
        }
		super.onStop();
	}
}
