/*
 * Shows a spoken question and its answer: onCreate reads the question from the launching intent,
 * normalizes its capitalization, picks the voice saved in preferences, shows a progress dialog and
 * starts WolframSearchTask. That task binds the speech service through bindCluzeeService, fills
 * answerView, resultsLayout and url, and dismisses the dialog, so these fields are state shared
 * with the task. Speech stops on pause and destroy, and the binding is released only if the task
 * made it.
 */
package com.obvemex.cluzee.ui.gkbuddy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GK Buddy Answer Activity
 * 
 */
public class GKBuddyAnswerActivity extends Activity {

	/**
	 * Uppercases each lowercase letter that follows ?, ! or . plus any whitespace, one match per
	 * pass with a fresh matcher on the rewritten text, then uppercases the first character when
	 * the text has two or more characters; "hi. how? ok" becomes "Hi. How? Ok", while a
	 * one-character "a" stays as it is.
	 */
	public static String capitalizeSentences(String s) {
		Pattern pp = Pattern.compile("([\\?!\\.]\\s*)([a-z])");
		Matcher mm = pp.matcher(s);
		while (mm.find()) {
			String word = "" + mm.group(1) + mm.group(2).toUpperCase();
			s = mm.replaceFirst( word );
			mm = pp.matcher(s);
		}
		if(s != null && s.length() > 1) {
			return String.format("%s%s",
				    Character.toUpperCase(s.charAt(0)), s.substring(1));
		} else {
			return s;
		}
	}

	/**
	 * Shares the InstallId preference with GKBuddyActivity, so both screens report the same id.
	 */
	public String getInstallationId(Context context) {

		String id = "UNKNOWN";
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		if (prefs != null) {
			if (prefs.contains("InstallId")) {
				id = prefs.getString("InstallId", "UNKNOWN");
			} else {
				Editor ed = prefs.edit();
				if (ed != null) {
					id = "ID" + new Random().nextInt(99999999);
					ed.putString("InstallId", id);
					ed.commit();
				}
			}
		}

		return id;

	}

	LinearLayout resultsLayout;
	String question = "";

	String spareQuery = "";
	CluzeeService service;
	String url = "";
	/**
	 * Read by WolframSearchTask for both of its query builds.
	 */
	static String appId = "YOUR_WOLFRAM_APP_ID";
	TextView answerView;
	ProgressDialog progressDialog;
	final String voiceChoicePref = "voicechoice";
	final String voiceIndexKey = "voicechoiceidx";
	String voiceName = "default";
	String spareText = "";

	private ServiceConnection serviceConnection = new AnswerServiceConnection(
			this);

	/**
	 * Volatile because bindCluzeeService runs on the task's background thread, while onDestroy
	 * reads the flag on the main thread.
	 */
	private volatile boolean serviceBound = false;

	void bindCluzeeService() {
		Intent cluzeeService = new Intent(this, CluzeeService.class);
		bindService(cluzeeService, serviceConnection, Context.BIND_AUTO_CREATE);
		serviceBound = true;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		getWindow().setFormat(PixelFormat.RGBA_8888);

	}

	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
		intent.putExtra("query", question);
		startActivity(intent);
		return;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gkbuddyansweractivity);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			question = extras.getString("question");
			// Lowercasing first means only sentence starts end up capitalized, e.g. "WHO IS he"
			// becomes "Who is he".
			question = capitalizeSentences(question.toLowerCase());

			SharedPreferences prefs = getSharedPreferences(voiceChoicePref,
					MODE_PRIVATE);
			if (prefs.contains(voiceIndexKey)) {
				int idx = prefs.getInt(voiceIndexKey, 0);
				// Indexes 0 to 3 pick a named voice; any other stored index, including negatives,
				// falls through to "ukenglishmale". Without the key, the "default" voice set above
				// stays.
				if (idx == 0) {
					voiceName = "default";
				} else {
					if (idx == 1) {
						voiceName = "usenglishfemale";
					} else {
						if (idx == 2) {
							voiceName = "usenglishmale";
						} else {
							if (idx == 3) {
								voiceName = "ukenglishfemale";
							} else {
								voiceName = "ukenglishmale";
							}
						}
					}
				}
			}

			TextView questionView = (TextView) findViewById(R.id.gkbuddyquestion);
			answerView = (TextView) findViewById(R.id.gkbuddyanswer);
			questionView.setText(question);

			progressDialog = ProgressDialog.show(this, "Please wait..",
					"Searching for the answer..", true);

			// The task binds the speech service and queries in the background, and renders the
			// answer on the UI thread.
			WolframSearchTask wst = new WolframSearchTask(this, this);
			wst.execute();

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (service != null) {
			service.stopSpeaking();
		}

		// Unbinds here only when the search task made the bind.
		if (serviceBound) {
			serviceBound = false;
			unbindService(serviceConnection);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (service != null) {
			service.stopSpeaking();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		String installId = getInstallationId(this);
		FlurryAgent.b(true);
		FlurryAgent.a(false);
		FlurryAgent.b(installId);

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		FlurryAgent.a("GKBuddy Answer");
	}

	@Override
	protected void onStop() {
		super.onStop();

		// stop tracking session with Flury
		FlurryAgent.onEndSession(this);
	}

}
