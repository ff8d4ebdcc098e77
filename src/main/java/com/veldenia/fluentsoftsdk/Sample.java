/*
 * Activity that copies four packaged raw resources into app-private storage, shows nine labels in
 * a list and starts a Record on its own thread. onCreate sets appContext and filesDirPath before
 * the copies, because writeFile opens files through appContext. Taps on the list go to a
 * SampleItemClickListener built with this activity.
 */
package com.veldenia.fluentsoftsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;

import java.io.FileOutputStream;
import java.io.InputStream;

public class Sample extends Activity {

	protected static Sample instance = null;

	public static int sampleCount = 0;

	/**
	 * The wrapper class that starts/stops recording
	 */
	protected static Record recorder = null;

	/**
	 * Runs recorder; replaced each time onCreate runs.
	 */
	protected static Thread recorderThread = null;

	protected static Context appContext = null;

	/**
	 * Files directory with a trailing slash, set in onCreate.
	 */
	public static String filesDirPath = null;

	/*
	 * Labels shown in the list.
	 */
	private String[] phraseLabels = {" - BuildList",
			" - BuildGrammar",
			" - BuildIncremental",
			" - RecogList",
			" - RecogGrammar",
			" - Phrasespot",
			" - RecogPipe",
			" - SpeakerVerification",
			" - SpeakerIdentification"};

	private ListView listView = null;

	private ArrayAdapter<String> adapter = null;

	/**
	 * Write to non-external storage files from Java.
	 * 
	 * @return true on write success, false on failure
	 */
	public static Boolean writeFile(String file, byte[] data) {

		// Returns false and logs the message on any exception, so callers must check the result to
		// know the file exists.
		try {
			FileOutputStream out = appContext.openFileOutput(file,
					Context.MODE_PRIVATE);
			out.write(data);
			out.close();
		} catch (Exception e) {
			Log.e("FSSDK", "writeStorage: " + e.getMessage());
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Copies a raw resource into app-private storage under the given file name.
	 */
	public void copyRawResource(int resource, String file) {
		InputStream in = null;
		byte[] buffer = null;
		try {
			in = getResources().openRawResource(resource);
			// The buffer is sized from available() and filled by a single read; on an exception
			// the error is logged and nothing is written.
			int size = in.available();
			buffer = new byte[size];
			in.read(buffer);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("FSSDK", "Failed to open resource");
			return;
		}

		// A false result from writeFile is only logged; the caller gets no signal.
		if (!writeFile(file, buffer)) {
			Log.e("FSSDK", "COPYDATA FAILED: file=" + file);
		} else
			Log.i("FSSDK", "COPIED DATA: file=" + file);
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sensory);
		// Must come before the copies, since writeFile opens files through appContext.
		appContext = getApplicationContext();
		filesDirPath = getFilesDir().toString()+"/";
		// Always copy asset files into app storage.
		copyRawResource(R.raw.lts_en_us_9_5_2,"lts_en_us_9.5.2.raw");    	 
		copyRawResource(R.raw.names,"names.raw");
		copyRawResource(R.raw.heycluzee_inf20_v0_iter20_10,"heycluzee_inf20_v0_iter20_10.raw");
		copyRawResource(R.raw.heycluzee_inf20_v0_iter20_net,"heycluzee_inf20_v0_iter20_net.raw");

		// Each row shows one entry of phraseLabels, so a clicked position indexes that array.
		adapter = new ArrayAdapter<String>(this,R.layout.dataview, phraseLabels);
		listView = (ListView) findViewById(R.id.ListView);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SampleItemClickListener(this));

		// A new recorder and thread replace the static ones on every create.
		recorder = new Record();
		recorderThread = new Thread(recorder);	
		recorderThread.start();
	}
}
