/*
 * Listens for a spoken request, turns the best transcription into a command, and opens the screen
 * or system action that matches it. Startup runs `onCreate`, then `startActivation`, then
 * `startRecognition`, and `getRecognizer` starts listening. Results return through `onResults`, or
 * through `onActivityResult` when `launchRecognizer` was used, and reach `onRecognitionResults`,
 * which resets the UI and calls `localBusinessSearch`. That method asks a `RecordFactory` to
 * classify the text and dispatches on the record title. Unrecognised or general-knowledge commands
 * go to `queryRemoteBrain`, which maps key=value lines from an HTTP service to a screen and
 * otherwise falls back to a knowledge query. The last known location, the recognizer and the
 * activator are fields shared across these paths and the activity lifecycle.
 */
package com.obvemex.cluzee.ui.handsfree;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.b.a.c_2;
import com.b.a.h;
import com.b.a.i;
import com.b.a.k;
import com.b.a.m;
import com.b.a.r;
import com.veldenia.fluentsoftsdk.Console_car;
import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.command.RecordFactory;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.ContactEntry;
import com.obvemex.cluzee.ui.DailyDealsActivity;
import com.obvemex.cluzee.ui.LocalSearchHomeActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.RestaurantSearchActivity;
import com.obvemex.cluzee.ui.YelpRestaurantListActivity;
import com.obvemex.cluzee.ui.YelpRestaurantSearchListActivity;
import com.obvemex.cluzee.ui.YelpSearchListActivity;
import com.obvemex.cluzee.ui.dailybrief.DailyBriefActivity;
import com.obvemex.cluzee.ui.flowers.FloristOneListActivity;
import com.obvemex.cluzee.ui.gkbuddy.GKBuddyAnswerActivity;
import com.obvemex.cluzee.ui.local.gasstations.YelpGasStationsListActivity;
import com.obvemex.cluzee.ui.local.parking.ParkingSearchFinalActivity;
import com.obvemex.cluzee.ui.local.taxi.TaxiMagicInputActivity;
import com.obvemex.cluzee.ui.pdp.ScheduleActivity;
import com.obvemex.cluzee.ui.php.HealthNewsActivity;
import com.obvemex.cluzee.ui.personalradio.AstrologyActivity;
import com.obvemex.cluzee.ui.personalradio.MovieChannelActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.personalradio.SportsChannelActivity;
import com.obvemex.cluzee.ui.personalradio.StocksActivity;
import com.obvemex.cluzee.ui.personalradio.TrafficFinalActivity;
import com.obvemex.cluzee.ui.personalradio.TravelChannelActivity;
import com.obvemex.cluzee.ui.personalradio.TwitterChannelActivity;
import com.obvemex.cluzee.ui.personalradio.WikiActivity;
import com.obvemex.cluzee.ui.carconfirm.FlightTrackerActivity;
import com.obvemex.cluzee.ui.social.friendslocator.FoursquareActivity;
import com.obvemex.cluzee.ui.social.friendslocator.FoursquareVenueList;
import com.obvemex.cluzee.ui.weather.WeatherUpdatedActivity;
import com.obvemex.cluzee.ui.weather.WorldWeatherViewActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import root.gast.speech.RecognizerIntentFactory;
import root.gast.speech.SpeechRecognitionUtil;
import root.gast.speech.activation.ClapperActivator;
import root.gast.speech.activation.MovementActivator;
import root.gast.speech.activation.SpeechActivator;
import root.gast.speech.activation.SpeechActivatorFactory;
import root.gast.speech.activation.WordActivator;

/**
 * Registered as its own speech `RecognitionListener` by `getRecognizer`. Its `LocationListener`
 * methods only keep `lastLocation` current while the activity is resumed.
 */
public class CluzeeHandsfreeTrigger extends Activity implements
		LocationListener, RecognitionListener {
	/**
	 * Built with its range and message in `recognizeDirectly`. Nothing in this class shows it.
	 */
	ProgressDialog progressDialog;
	ImageView micImage;
	AnimationDrawable micAnimation;
	/**
	 * Created lazily on the first `localBusinessSearch` call and then reused. `parserReady`
	 * records whether that has happened.
	 */
	RecordFactory recordFactory;
	Canvas canvas;
	Bitmap micBitmap;
	Bitmap baseBitmap;
	int progressColor;
	/**
	 * Created on demand by `getRecognizer` and destroyed and nulled in `onPause`. Always reach it
	 * through `getRecognizer` rather than reading the field.
	 */
	private SpeechRecognizer speechRecognizer;
	private Button speechButton;
	private Button stopButton;
	/**
	 * When this is null, `startActivation` skips activator detection and begins speech recognition
	 * at once. `clearActivator` sets it to null in `onCreate`.
	 */
	private SpeechActivator activator;
	private ViewSwitcher switcher;
	private LocationManager locationManager;
	private String providerName;
	/**
	 * Starts as a fixed fallback coordinate in `onCreate`. It is replaced by the provider's last
	 * known fix and then by each `onLocationChanged` update. `announceLocation` reads it.
	 */
	private Location lastLocation;
	/**
	 * Passed to `engine.a` before every fallback knowledge query in `queryRemoteBrain`.
	 */
	private static String sdkAppKey = "YOUR_APP_ID";
	private int retryCount = 0;
	private Handler handler = new Handler();
	/**
	 * Set only while an activator is detecting. `resetActivation` uses it to decide whether to
	 * restart activation before stopping.
	 */
	private boolean listening = false;
	boolean networkAvailable = false;
	boolean locationAvailable = false;
	/**
	 * Guards the one-time creation of `recordFactory` in `localBusinessSearch`.
	 */
	boolean parserReady = false;
	/**
	 * Records which stored profile address was missing when a map or navigate command named a
	 * place: 1 for home, 2 for work or office.
	 */
	int navigateTarget = 0;
	Paint paint = new Paint();
	Paint outlinePaint = new Paint();
	boolean continuous = true;

	/**
	 * Shared by full and partial results. Bundles without `RESULTS_RECOGNITION` are ignored, and
	 * no confidence scores are passed on.
	 */
	private void handleBundleResults(Bundle bundle) {
		if (bundle != null && bundle.containsKey(SpeechRecognizer.RESULTS_RECOGNITION)) {
			ArrayList<String> results = bundle
					.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
			onRecognitionResults(results, null);
		}
	}

	/**
	 * Replaces every space with %20.
	 */
	private String encodeQuery(String inputQuery) {
		// Only spaces are escaped, so "coffee near me" becomes "coffee%20near%20me"; every other
		// character is copied unchanged. The result is appended to the remote service path in
		// `queryRemoteBrain`.
		StringBuffer sb = new StringBuffer();
		char[] queryArray = inputQuery.toCharArray();
		for (int i = 0; i < queryArray.length; i++) {
			if (queryArray[i] == ' ')
				sb.append("%20");
			else
				sb.append(queryArray[i]);
		}

		return sb.toString();
	}

	/**
	 * Samples connectivity once at startup and shows the result as a toast. `networkAvailable` is
	 * not refreshed later in this class.
	 */
	private void initSensory() {
		listening = false;
		networkAvailable = isNetworkAvailable();
		Toast.makeText(CluzeeHandsfreeTrigger.this,
				"Network available? " + networkAvailable, Toast.LENGTH_LONG)
				.show();
	}

	private boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
		// Any active network counts as available, even one that is still connecting, because only
		// a non-null `NetworkInfo` is checked.
		return activeNetworkInfo != null;

	}

	/**
	 * Called when the main window is created
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cluzeehandsfreetrigger);
		switcher = (ViewSwitcher) findViewById(R.id.switcher);
		micImage = (ImageView) findViewById(R.id.micimage);
		speechButton = (Button) findViewById(R.id.speechbutton);
		stopButton = (Button) findViewById(R.id.stopbutton);
		// The activator is cleared before `startActivation` runs at the end of `onCreate`, so the
		// first start goes straight to recognition.
		clearActivator();

		initSensory();
		// Two separate availability checks are made: the helper library's check shows a dialog
		// that finishes the activity, and the platform check calls the `onSpeechUnavailable` hook.
		if (!SpeechRecognitionUtil.isSpeechAvailable(this)) {
			showSpeechUnavailable();
		}
		if (!SpeechRecognizer.isRecognitionAvailable(this)) {
			onSpeechUnavailable();
		}

		// A fixed fallback coordinate, so `lastLocation` is never null even when no provider is
		// enabled or none has a cached fix.
		lastLocation = new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		Criteria criteria = new Criteria();
		// With an empty `Criteria` and `enabledOnly` true, this picks the best provider that is
		// currently enabled, or returns null when every provider is off. A null result leaves
		// `providerName` null, and `onResume` then requests no updates.
		providerName = locationManager.getBestProvider(criteria, true);
		if (providerName != null) {
			Location lastKnownLocation = locationManager.getLastKnownLocation(providerName);
			if (lastKnownLocation != null) {
				lastLocation = lastKnownLocation;
			}
			// This flag is set once a provider exists, even when it had no cached fix and the
			// fallback coordinate is kept.
			locationAvailable = true;
		} else {
			Toast.makeText(getApplicationContext(),
					"Please enable location service on your phone",
					Toast.LENGTH_LONG).show();
		}
		// Starts listening immediately, before `onResume` runs and before any user tap.
		startActivation();
	}

	/**
	 * Asks the platform `Geocoder` for one address and joins all its lines with a trailing comma
	 * after each, for example "1 Main St,Springfield,". No match or an `IOException` yields an
	 * empty string.
	 */
	public String reverseGeocode(double latitude, double longitude) {
		String formattedAddress = "";
		Geocoder geocoder = new Geocoder(this);
		try {
			List<Address> addresses = geocoder.getFromLocation(latitude,
					longitude, 1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
					sb.append(address.getAddressLine(i)).append(",");
				}
				formattedAddress = sb.toString();
			}
		} catch (IOException e) {
		}

		return formattedAddress;
	}

	/**
	 * Shows the reverse-geocoded address of `lastLocation` as a toast. It runs when the remote
	 * service returns a `Where` key.
	 */
	public void announceLocation() {
		String currentAddress = reverseGeocode(lastLocation.getLatitude(),
				lastLocation.getLongitude());
		Toast.makeText(getApplicationContext(), currentAddress,
				Toast.LENGTH_LONG).show();
	}

	private void clearActivator() {
		activator = null;
	}

	/**
	 * Returns recognition to its inactive state.
	 */
	private void resetActivation() {
		// If an activator was listening, the flag is cleared and activation is started once more.
		// `stopActivation` then runs in every case, so the switcher, listening state and mic
		// animation end in the stopped state.
		if (listening) {
			listening = false;
			startActivation();
		}
		stopActivation();
	}

	/**
	 * Both branches advance the `ViewSwitcher` to its listening view. `stopActivation` calls
	 * `showPrevious`, so start and stop calls need to stay paired to keep the views in step.
	 */
	private void startActivation() {
		if (activator == null) {
			Log.d("CluzeeHandsfreeTrigger", "activator is null");
			startRecognition();
			switcher.showNext();
			refreshUi();
		} else {
			listening = true;
			activator.detectActivation();
			switcher.showNext();
			refreshUi();
		}
	}

	/**
	 * Stops the activator if there is one, returns the switcher to its previous view and stops the
	 * recognizer. It then loads the idle mic drawable and starts it as an animation.
	 */
	private void stopActivation() {
		if (activator != null) {
			activator.stop();
			switcher.showPrevious();
		} else {
			switcher.showPrevious();
		}
		listening = false;
		// `getRecognizer` creates a fresh recognizer if `onPause` already destroyed the old one,
		// so this call never meets a null reference.
		this.getRecognizer().stopListening();
		micImage.setImageResource(R.drawable.handsfreemicp);
		// The cast requires `handsfreemicp` to be an animation-list drawable. The
		// `AnimationDrawable` kept here is the one `onRecognitionResults` later stops.
		micAnimation = (AnimationDrawable) micImage.getDrawable();
		micAnimation.start();
	}

	private void refreshUi() {
		updateActivatorLabel();
		updateStopButtonText();
	}

	/**
	 * With no activator, only the stop button text changes. With an activator, the speech button
	 * shows the label that `SpeechActivatorFactory` returns for it.
	 */
	private void updateActivatorLabel() {
		final String label = SpeechActivatorFactory.getLabel(this, activator);
		if (activator == null) {
			stopButton.setText("Stop Speaking");
		} else {
			speechButton.setText("Speech Activation" + " " + label);
		}
	}

	/**
	 * Picks the stop button text from the concrete activator type. A type not listed falls into
	 * the generic text.
	 */
	private void updateStopButtonText() {
		if (activator == null) {
			stopButton.setText("Stop Speaking");
		} else {
			if (activator instanceof WordActivator) {
				stopButton.setText("Stop listinging for hello");
			} else if (activator instanceof MovementActivator) {
				stopButton.setText("Stop detecting movement");
			} else if (activator instanceof ClapperActivator) {
				stopButton.setText("Stop listening for clap");
			} else {
				stopButton.setText("Other listening happening");
			}
		}
	}

	/**
	 * Builds the recognizer intent and starts in-process recognition through `recognizeDirectly`,
	 * rather than the activity-result path of `launchRecognizer`.
	 */
	private void startRecognition() {
		Log.d("CluzeeHandsfreeTrigger", "starting recognition");

		final Intent intent = buildRecognizerIntent();
		recognizeDirectly(intent);
		refreshUi();
	}

	/**
	 * Starts from the helper library's web-search intent and overrides the language model,
	 * language, prompt and result limits. `sdkVersion` is read but does not affect the intent.
	 */
	private Intent buildRecognizerIntent() {
		Intent intent = RecognizerIntentFactory.getWebSearchRecognizeIntent();
		int sdkVersion = Build.VERSION.SDK_INT;

		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "How can I help you");
		// Up to 100 alternatives may come back, but `onRecognitionResults` acts only on the first
		// one.
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 100);
		// Asks for final results only. `onPartialResults` still forwards any partial bundle it
		// does receive to the same handler.
		intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);

		Log.d("CluzeeHandsfreeTrigger",
				"sending recognizer intent: " + intent.getExtras().toString());
		return intent;
	}

	/**
	 * Called when the endpointer is ready for the user to start speaking.
	 *
	 * @param params
	 *            parameters set by the recognition service. Reserved for future
	 *            use.
	 */
	public void onReadyForSpeech(Bundle params) {
		Log.d("CluzeeHandsfreeTrigger", "ready for speech " + params);
	}

	/**
	 * The user has started to speak.
	 */
	public void onBeginningOfSpeech() {
		System.out.println("Started");
	}

	/**
	 * The sound level in the audio stream has changed. There is no guarantee
	 * that this method will be called.
	 *
	 * @param rmsdB
	 *            the new RMS dB value
	 */
	public void onRmsChanged(float rmsdB) {
		System.out.println("rmsdB - " + rmsdB);
		// Maps the absolute level to one of six mic drawables in bands of about 2 dB. For example,
		// -4.2 gives 4.2, which is under 5 and selects `mica4`. Levels of 11 or more leave the
		// current image in place.
		if (Math.abs(rmsdB) < 1.0f) {
			micImage.setImageResource(R.drawable.mica2);
		} else if (Math.abs(rmsdB) < 3.0f) {
			micImage.setImageResource(R.drawable.mica3);
		} else if (Math.abs(rmsdB) < 5.0f) {
			micImage.setImageResource(R.drawable.mica4);
		} else if (Math.abs(rmsdB) < 7.0f) {
			micImage.setImageResource(R.drawable.mica5);
		} else if (Math.abs(rmsdB) < 9.0f) {
			micImage.setImageResource(R.drawable.mica66);
		} else if (Math.abs(rmsdB) < 11.0f) {
			micImage.setImageResource(R.drawable.mica7);
		}
	}

	/**
	 * More sound has been received. The purpose of this function is to allow
	 * giving feedback to the user regarding the captured audio. There is no
	 * guarantee that this method will be called.
	 *
	 * @param buffer
	 *            a buffer containing a sequence of big-endian 16-bit integers
	 *            representing a single channel audio stream. The sample rate is
	 *            implementation dependent.
	 */
	public void onBufferReceived(byte[] buffer) {
		// Prints the array's identity string, not the audio samples.
		System.out.println("Received - " + buffer.toString());
	}

	/**
	 * Called after the user stops speaking.
	 */
	public void onEndOfSpeech() {
	}

	/**
	 * Called when a network or recognition error occurs.
	 *
	 * @param error
	 *            code is defined in {@link android.speech.SpeechRecognizer}
	 */
	public void onError(int error) {
		// Forwards every recognizer error code to the overridable `onRecognitionError` hook, which
		// is empty here, so errors change no state.
		onRecognitionError(error);

	}

	/**
	 * Called after recognition is successful
	 *
	 * @param results
	 *            the recognition result
	 */
	public void onResults(Bundle results) {
		Log.d("CluzeeHandsfreeTrigger", "full results");
		// Full results follow the same path as partial ones: the first transcription is acted on
		// and activation is reset.
		handleBundleResults(results);
	}

	/**
	 * Called when partial recognition results are available. The callback might
	 * be called at any time between onBeginningOfSpeech and onResults but not
	 * necessarily there might be any partial results. The returned results in
	 * this call represent a complete recognition result as opposed to previous
	 * onPartialResults. The bundle can also be empty if no partial results were
	 * available.
	 *
	 * @param partialResults
	 *            the returned results. To retrieve the results in
	 *            ArrayList<String> format use
	 *            getStringArrayList(String) with RESULTS_RECOGNITION as a key
	 */
	public void onPartialResults(Bundle partialResults) {
		Log.d("CluzeeHandsfreeTrigger", "partial results");
		// A partial bundle holding recognition text triggers the same command dispatch as a final
		// result.
		handleBundleResults(partialResults);
	}

	/**
	 * Called when the event is related to the recognizer lifecycle. This method
	 * is reserved for future events.
	 *
	 * @param eventType
	 *            the type of the occurred event
	 * @param params
	 *            a Bundle containing the passed parameters
	 */
	public void onEvent(int eventType, Bundle params) {

	}

	/**
	 * Empty hook that receives recognizer error codes, and -1 when the recognizer activity returns
	 * without `RESULT_OK`.
	 */
	protected void onRecognitionError(int errorCode) {

	}

	/**
	 * Request code 1234 must match the check in `onActivityResult`, which routes the returned text
	 * into `onRecognitionResults`.
	 */
	public void launchRecognizer(Intent intent) {
		startActivityForResult(intent, 1234);
	}

	/**
	 * Handles only records whose detail is "MapNavigatePlace" and whose location text is
	 * non-blank. A location containing "home" or "work"/"office" is swapped for the address saved
	 * in the profile. Any other text is opened as a maps web query.
	 */
	public void handleMapCommand(Record mapRecord) {
		if (mapRecord.getDetail() != null
				&& mapRecord.getDetail().equalsIgnoreCase("MapNavigatePlace")) {
			if (mapRecord.getLocation() != null
					&& StringUtils.isNotEmpty(mapRecord.getLocation())
					&& StringUtils.isNotBlank(mapRecord.getLocation())) {
				if (mapRecord.getLocation() != null) {
					// The checks are substring tests on lower-cased text, so "homeward" matches
					// home. Home is tested before work, so "home office" resolves to home.
					if (mapRecord.getLocation().toLowerCase().contains("home")) {
						ProfileDatabase pdb = new ProfileDatabase(this);
						pdb.reopen();
						Cursor profileCursor = pdb.getAllProfiles();
						// Only the first profile row is read. Column 8 holds the home address, and
						// column 7 is used for work below.
						if (profileCursor.moveToFirst()) {
							if (profileCursor != null) {
								if (profileCursor.getString(8) != null
										&& StringUtils.isNotBlank(profileCursor.getString(8))) {
									// The stored address is appended to the maps query as it is,
									// without the space escaping that `encodeQuery` applies.
									startActivity(new Intent(
											Intent.ACTION_VIEW, Uri
													.parse("http://maps.google.com/maps?q="
															+ profileCursor
																	.getString(8))));
								} else {
									// A blank stored address or an empty profile table opens
									// nothing and only records the missing target.
									navigateTarget = 1;
								}
							}
						} else {
							navigateTarget = 1;
						}
						pdb.close();
					} else if (mapRecord.getLocation().toLowerCase()
							.contains("work")
							|| mapRecord.getLocation().toLowerCase()
									.contains("office")) {
						ProfileDatabase pdb = new ProfileDatabase(this);
						pdb.reopen();
						Cursor profileCursor = pdb.getAllProfiles();
						if (profileCursor.moveToFirst()) {
							if (profileCursor != null) {
								if (profileCursor.getString(7) != null
										&& StringUtils.isNotBlank(profileCursor.getString(7))) {
									startActivity(new Intent(
											Intent.ACTION_VIEW, Uri
													.parse("http://maps.google.com/maps?q="
															+ profileCursor
																	.getString(7))));
								} else {
									navigateTarget = 2;
								}
							}
						} else {
							navigateTarget = 2;
						}
						pdb.close();
					} else {
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("http://maps.google.com/maps?q="
										+ mapRecord.getLocation())));
					}
				} else {
					Map<String, String> params = new HashMap<String, String>();
					params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
							"Map");
				}
			} else {
				Map<String, String> params = new HashMap<String, String>();
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
			}
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "Map");
		}
	}

	/**
	 * Sends the command to the remote brain service, which answers with
	 * key=value predicates, and opens the screen that matches them. Falls back
	 * to a knowledge query when nothing matches.
	 */
	public void queryRemoteBrain(String command) {
		// Sends the lower-cased, space-escaped command to a fixed HTTP endpoint and reads the body
		// line by line. Each line is a key=value predicate. The predicates are then checked in a
		// fixed order, and the first matching group opens one screen. When none match, the method
		// asks the knowledge engine and shows its answer.
		Map<String, String> brainResponse = new HashMap<String, String>();
		try {
			String responseStr = "";
			URL brainUrl = new URL(
					"http://brain.example:8080/examples/brainv1/"
							+ encodeQuery(command.toLowerCase()));
			URLConnection urlConn = brainUrl.openConnection();
			BufferedReader beepyWhiteBrain = new BufferedReader(
					new InputStreamReader(urlConn.getInputStream()));
			String brainyString;
			// Every line, including blank ones, is added to `responseStr` for logging, but only
			// non-blank lines become map entries. A repeated key keeps its last value.
			while ((brainyString = beepyWhiteBrain.readLine()) != null) {
				responseStr += brainyString;
				if (StringUtils.isNotBlank(brainyString)
						&& StringUtils.isNotEmpty(brainyString)) {
					// The split is on every "=", so for "UsCity=chicago" the key is "UsCity" and
					// the value is "chicago". Text after a second "=" is dropped.
					String foundPredicate[] = brainyString.split("=");
					brainResponse.put(foundPredicate[0], foundPredicate[1]);
				}
			}
			beepyWhiteBrain.close();

			System.out.println("responseStr: " + responseStr);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any exception while connecting or reading is caught above, so dispatch runs on whatever
		// predicates were read, possibly none. An empty map goes to the knowledge-engine fallback.
		boolean containsWeatherPredicate = brainResponse
				.containsKey("AskWeather");
		boolean containsBeautifulDayPredicate = brainResponse
				.containsKey("BeautifulDay");
		String usCityPredicate = "";
		boolean containsUsCity = false;
		// Only "UsCity", "WorldCities", "Dayinstance" and "Restaurant"/"RestaurantType" have a
		// matching boolean. The other string predicates default to an empty string when absent.
		if (brainResponse.containsKey("UsCity")) {
			usCityPredicate = brainResponse.get("UsCity");
			System.out.println("usCityPredicate=" + usCityPredicate);
			containsUsCity = true;
		}
		String worldCitiesPredicate = "";
		boolean containsWorldCities = false;
		if (brainResponse.containsKey("WorldCities")) {
			worldCitiesPredicate = brainResponse.get("WorldCities");
			System.out.println("worldCitiesPredicate=" + worldCitiesPredicate);
			containsWorldCities = true;
		}

		String localBusinessPredicate = "";
		if (brainResponse.containsKey("LocalBusiness")) {
			localBusinessPredicate = brainResponse.get("LocalBusiness");
			System.out.println("localBusinessPredicate=" + localBusinessPredicate);
		}

		boolean containsNotBeautifulDayPredicate = brainResponse
				.containsKey("NotBeautifulDay");
		boolean containsShouldWearPredicate = brainResponse
				.containsKey("ShouldWear");
		boolean containsACHeaterPredicate = brainResponse
				.containsKey("ShouldACHeaterSprinklers");
		boolean containsCanShouldWearPredicate = brainResponse
				.containsKey("CanShouldIWear");
		boolean containsCanShouldRidePredicate = brainResponse
				.containsKey("CanShouldIRide");
		boolean containsCanGoSwimmingPredicate = brainResponse
				.containsKey("CanIGoSwimming");
		boolean containsWeatherLocation = brainResponse
				.containsKey("Weather");

		String locationPredicate = "";
		if (brainResponse.containsKey("Location")) {
			locationPredicate = brainResponse.get("Location");
		}

		String dayPredicate = "";
		boolean containsDayPredicate = false;
		if (brainResponse.containsKey("Dayinstance")) {
			dayPredicate = brainResponse.get("Dayinstance");
			containsDayPredicate = true;
		}

		String wearablePredicate = "";
		if (brainResponse.containsKey("Wearable")) {
			wearablePredicate = brainResponse.get("Wearable");
		}

		String utilityPredicate = "";
		if (brainResponse.containsKey("Utility")) {
			utilityPredicate = brainResponse.get("Utility");
		}

		String vehiclePredicate = "";
		if (brainResponse.containsKey("Vehicle")) {
			vehiclePredicate = brainResponse.get("Vehicle");
		}

		String restaurantType = null;
		String restaurantName = null;
		boolean containsRestaurantType = false;
		boolean containsRestaurantName = false;

		boolean containsHungry = brainResponse.containsKey("Hungry");

		boolean containsTaxi = brainResponse.containsKey("Taxi");

		boolean containsJoke = brainResponse.containsKey("Joke");

		boolean containsWhere = brainResponse.containsKey("Where");

		boolean containsGloomy = brainResponse.containsKey("Gloomy");
		if (containsGloomy) {
			System.out.println("Gloomy predicate found");
		}

		if (brainResponse.containsKey("Restaurant")) {
			restaurantName = brainResponse.get("Restaurant");
			containsRestaurantName = true;
		}

		if (brainResponse.containsKey("RestaurantType")) {
			restaurantType = brainResponse.get("RestaurantType");
			containsRestaurantType = true;
		}

		boolean containsLocalBusinessPredicate = false;
		boolean containsMcDonaldsPredicate = false;
		boolean containsPaneraPredicate = false;
		boolean containsFastFoodPredicate = false;
		boolean containsBakeryPredicate = false;
		boolean containsMedicalPredicate = false;
		boolean containsDrugStorePredicate = false;
		boolean containsDeptStorePredicate = false;
		boolean containsGasPredicate = false;
		boolean containsDQPredicate = false;
		boolean containsKFCPredicate = false;
		boolean containsArbyPredicate = false;
		boolean containsPlumberPredicate = false;
		boolean containsEmergencyPredicate = false;
		boolean containsTowPredicate = false;
		boolean containsGroceryPredicate = false;
		boolean containsFloristPredicate = false;
		boolean containsSearchCafePredicate = false;
		boolean containsSearchBarPredicate = false;
		boolean containsLocalSearchAugPredicate = false;
		boolean containsPraisePredicate = false;
		boolean containsOlympicsPredicate = false;
		boolean containsPersonalityResp = false;
		String localSearchAugPredicate = "";
		String personalityResp = "";

		// "PersonalityResp" carries a single intent name. Each branch sets one matching flag, so
		// at most one brand or category flag comes from it. A value that matches no branch is
		// later shown as a toast unless it is "Not Available".
		if (brainResponse.containsKey("PersonalityResp")) {
			containsPersonalityResp = true;
			personalityResp = brainResponse
					.get("PersonalityResp");
			// "McdIntent" sets the first brand flag, and later dispatch passes that brand name to
			// `openRestaurantSearch`.
			if (personalityResp.equals("McdIntent")) {
				containsMcDonaldsPredicate = true;
				containsLocalBusinessPredicate = false;
			} else if (personalityResp.equals("ArbyIntent")) {
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsArbyPredicate = true;
			} else if (personalityResp.equals("DqIntent")) {
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsDQPredicate = true;
			} else if (personalityResp.equals("KfcIntent")) {
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsKFCPredicate = true;
			} else if (personalityResp.equals("PaneraIntent")) {
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsPaneraPredicate = true;
			} else if (personalityResp.equals("FFIntent")
					| personalityResp.equals("FindFFIntent")) {
				containsFastFoodPredicate = true;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
			} else if (personalityResp.equals("BakeryIntent")
					| personalityResp.equals("FindBakeryIntent")) {
				containsBakeryPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
			} else if (personalityResp.equals("MedicalIntent")
					| personalityResp.equals("FindDoctorIntent")
					| personalityResp.equals("FindDoctorsIntent")) {
				containsMedicalPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("FindPlumberIntent")) {
				containsPlumberPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("EmergencyIntent")
					| personalityResp.equals("LostIntent")) {
				containsEmergencyPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("TowIntent")) {
				containsTowPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("FloristIntent")) {
				containsFloristPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("DrugStoreIntent")) {
				containsDrugStorePredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("DeptStoreIntent")) {
				containsDeptStorePredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("FindGroceryIntent")) {
				containsGroceryPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("PraiseIntent")) {
				containsPraisePredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("FindGasStationIntent")) {
				containsGasPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("SearchCafeIntent")) {
				containsSearchCafePredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("SearchBarIntent")) {
				containsSearchBarPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
				containsLocalSearchAugPredicate = false;
			} else if (personalityResp.equals("LocalBusinessIntent")) {
				containsLocalBusinessPredicate = true;
			} else if (personalityResp.contains("LocalSearchAug")) {
				// The category is everything after the first "-"; for "LocalSearchAug-pizza" it is
				// "pizza".
				String trimmedResp = personalityResp.trim();
				localSearchAugPredicate = trimmedResp.substring(trimmedResp.indexOf("-") + 1);
				containsLocalSearchAugPredicate = true;
				containsFastFoodPredicate = false;
				containsMcDonaldsPredicate = false;
				containsLocalBusinessPredicate = false;
			} else if (personalityResp.contains("OlympicsIntent")) {
				containsOlympicsPredicate = true;
			}
		}

		// Weather predicates come first in the dispatch, so a response with both "AskWeather" and
		// "Taxi" opens the weather screen. Within this block, only the first matching qualifier
		// flag adds its extra.
		if (containsWeatherPredicate || containsBeautifulDayPredicate
				|| containsNotBeautifulDayPredicate || containsShouldWearPredicate
				|| containsACHeaterPredicate || containsCanShouldWearPredicate
				|| containsCanShouldRidePredicate || containsCanGoSwimmingPredicate) {
			Intent weatherActivity = new Intent(this,
					WeatherUpdatedActivity.class);
			weatherActivity.putExtra("command", command);
			// The U.S. city extra is set on the first intent. If a world city is also present, the
			// intent below replaces it and that extra is lost.
			if (containsUsCity && usCityPredicate != null) {
				weatherActivity.putExtra("city", usCityPredicate.toLowerCase());
			}
			// A world city switches to the world weather screen. The command is re-added because
			// the new intent starts empty.
			if (containsWorldCities && worldCitiesPredicate != null) {
				weatherActivity = new Intent(this,
						WorldWeatherViewActivity.class);
				weatherActivity.putExtra("city",
						worldCitiesPredicate.toLowerCase());
				weatherActivity.putExtra("command", command);
			}
			// The day extra is added after any switch, so it reaches whichever intent is finally
			// started.
			if (containsDayPredicate && dayPredicate != null) {
				weatherActivity.putExtra("day", dayPredicate.toLowerCase());
			}
			if (containsBeautifulDayPredicate) {
				weatherActivity.putExtra("beautifulday", "true");
			} else if (containsNotBeautifulDayPredicate) {
				weatherActivity.putExtra("notbeautifulday", "true");
			} else if (containsShouldWearPredicate) {
				weatherActivity.putExtra("shouldwear", "true");
				weatherActivity.putExtra("wearable", wearablePredicate);
			} else if (containsACHeaterPredicate) {
				weatherActivity.putExtra("shouldacheatersprinklers", "true");
				weatherActivity.putExtra("utility", utilityPredicate);
			} else if (containsCanShouldWearPredicate) {
				weatherActivity.putExtra("canshouldiwear", "true");
				weatherActivity.putExtra("wearable", wearablePredicate);
			} else if (containsCanShouldRidePredicate) {
				weatherActivity.putExtra("canshouldiride", "true");
				weatherActivity.putExtra("vehicle", vehiclePredicate);
			} else if (containsCanGoSwimmingPredicate) {
				weatherActivity.putExtra("canigoswimming", "true");
			}
			startActivity(weatherActivity);
		} else if (containsWhere) {
			announceLocation();
		} else if (containsTaxi) {
			Intent taxiHomeActivity = new Intent(this,
					TaxiMagicInputActivity.class);
			taxiHomeActivity.putExtra("fromhome", true);
			startActivity(taxiHomeActivity);
		} else if (containsHungry) {
			openRestaurantSearch(restaurantName, restaurantType);
		} else if (containsRestaurantName) {
			openRestaurantSearch(restaurantName, null);
		} else if (containsRestaurantType) {
			openRestaurantSearch(null, restaurantType);
		} else if (containsFloristPredicate) {
			startActivity(new Intent(this, FloristOneListActivity.class));
		} else if (containsMcDonaldsPredicate) {
			openRestaurantSearch("McDonald", null);
		} else if (containsArbyPredicate) {
			openRestaurantSearch("Arby", null);
		} else if (containsDQPredicate) {
			openRestaurantSearch("Dairy Queen", null);
		} else if (containsKFCPredicate) {
			openRestaurantSearch("KFC", null);
		} else if (containsPaneraPredicate) {
			openRestaurantSearch("Panera", null);
		} else if (containsFastFoodPredicate) {
			openRestaurantSearch(null, "fastfood");
		} else if (containsBakeryPredicate) {
			openRestaurantSearch("Dunkin Donuts", null);
		} else if (containsMedicalPredicate) {
			Intent gasStationIntent = new Intent(this,
					YelpSearchListActivity.class);
			gasStationIntent.putExtra("category", "hospital");
			gasStationIntent.putExtra("fromhome", true);
			startActivity(gasStationIntent);
		} else if (containsLocalBusinessPredicate
				&& localBusinessPredicate != null) {
			Intent businessIntent = new Intent(this,
					YelpSearchListActivity.class);
			businessIntent.putExtra("category", localBusinessPredicate);
			businessIntent.putExtra("fromhome", true);
			startActivity(businessIntent);
		} else if (containsPlumberPredicate) {
			Intent plumberIntent = new Intent(this,
					YelpSearchListActivity.class);
			plumberIntent.putExtra("category", "plumber");
			plumberIntent.putExtra("fromhome", true);
			startActivity(plumberIntent);
		} else if (containsEmergencyPredicate) {
			Intent emergencyIntent = new Intent(this,
					YelpSearchListActivity.class);
			emergencyIntent.putExtra("category", "emergency");
			emergencyIntent.putExtra("fromhome", true);
			startActivity(emergencyIntent);
		} else if (containsTowPredicate) {
			Intent towIntent = new Intent(this, YelpSearchListActivity.class);
			towIntent.putExtra("category", "tow");
			towIntent.putExtra("fromhome", true);
			startActivity(towIntent);
		} else if (containsDrugStorePredicate) {
			Intent drugStoreIntent = new Intent(this,
					YelpSearchListActivity.class);
			drugStoreIntent.putExtra("category", "drug store");
			drugStoreIntent.putExtra("fromhome", true);
			startActivity(drugStoreIntent);
		} else if (containsDeptStorePredicate) {
			Intent deptStoreIntent = new Intent(this,
					YelpSearchListActivity.class);
			deptStoreIntent.putExtra("category", "department store");
			deptStoreIntent.putExtra("fromhome", true);
			startActivity(deptStoreIntent);
		} else if (containsPraisePredicate) {
			Toast.makeText(getApplicationContext(), "Thank you!",
					Toast.LENGTH_LONG).show();
		} else if (containsGroceryPredicate) {
			Intent groceryIntent = new Intent(this, YelpSearchListActivity.class);
			groceryIntent.putExtra("category", "grocery");
			groceryIntent.putExtra("fromhome", true);
			startActivity(groceryIntent);
		} else if (containsGasPredicate) {
			Intent gasStationsIntent = new Intent(this,
					YelpGasStationsListActivity.class);
			gasStationsIntent.putExtra("fromhome", true);
			startActivity(gasStationsIntent);
		} else if (containsSearchCafePredicate) {
			Intent searchCafeIntent = new Intent(this,
					YelpSearchListActivity.class);
			searchCafeIntent.putExtra("category", "cafe");
			searchCafeIntent.putExtra("fromhome", true);
			startActivity(searchCafeIntent);
		} else if (containsSearchBarPredicate) {
			Intent searchBarIntent = new Intent(this,
					YelpSearchListActivity.class);
			searchBarIntent.putExtra("category", "bar");
			searchBarIntent.putExtra("fromhome", true);
			startActivity(searchBarIntent);
		} else if (containsLocalSearchAugPredicate) {
			Intent businessIntent = new Intent(this,
					YelpSearchListActivity.class);
			businessIntent.putExtra("category", localSearchAugPredicate);
			businessIntent.putExtra("fromhome", true);
			startActivity(businessIntent);
		} else if (containsOlympicsPredicate) {
			Intent sportsIntent = new Intent(this,
					SportsChannelActivity.class);
			startActivity(sportsIntent);
		} else if (containsPersonalityResp && personalityResp != null
				&& !personalityResp.equals("Not Available")) {
			showToast(personalityResp);
		} else {
			// Knowledge-engine fallback, used when no predicate matched, including when the HTTP
			// request failed.
			String remoteBrainResponse = "";
			List<ContactEntry> contactEntries = new ArrayList<ContactEntry>();
			// Configures the engine with the app key and the "plaintext" argument, then builds a
			// query for the raw command.
			com.b.a.a_2 engine = new com.b.a.a_2();
			engine.a(sdkAppKey);
			engine.c("plaintext");
			k query = engine.a();
			query.b(command);

			// Read before the request is made, so the answer screen receives it even when the
			// request throws.
			String urlQuery = query.B();

			m queryResult;
			try {
				queryResult = engine.a(query);
				// If `b()` returns true, the error message is used. If `a()` returns false, the
				// not-understood message is used. Otherwise the text is taken from the response.
				if (queryResult.b()) {
					remoteBrainResponse = "There was an error. No results available. Tap on Cluzee bar above to run a web search";
				} else if (!queryResult.a()) {
					remoteBrainResponse = "Query was not understood; No results available. Tap on Cluzee bar above to run a web search";
				} else {
					i[] pods = queryResult.c();
					int podIndex = 0;
					remoteBrainResponse = "";
					// Only the plain text of the second pod is used as the answer.
					for (i pod : pods) {
						if (!pod.b()) {
							if (podIndex == 1) {
								r[] subpods = pod.c();
								for (r subpod : subpods) {
									com.b.a.c.a_2[] elements = subpod.a();
									for (com.b.a.c.a_2 element : elements) {
										if (element instanceof h) {
											remoteBrainResponse = ((h) element)
													.a();
										}

									}
								}
							}
						}
						podIndex++;
					}
				}
			} catch (c_2 e) {
				remoteBrainResponse = "There was an error. No results available. Tap on Cluzee bar above to run a web search";
			}
			// The answer screen opens in every fallback case, including errors, with the question,
			// the answer text and the query URL.
			Intent gkBrainResponse = new Intent(this, GKBuddyAnswerActivity.class);
			gkBrainResponse.putExtra("question", command);
			gkBrainResponse.putExtra("answer", remoteBrainResponse);
			gkBrainResponse.putExtra("url", urlQuery);
			startActivity(gkBrainResponse);
			// The entry is added to a local list that goes out of scope when the method returns.
			contactEntries.add(new ContactEntry("My Best Guess: \n"
					+ remoteBrainResponse, "", ""));
		}
	}

	/**
	 * A name takes precedence over a type. Both null opens the general restaurant list, and a type
	 * alone searches for that type plus "%20restaurant".
	 */
	public void openRestaurantSearch(String restaurantName,
			String restaurantType) {
		if (restaurantName == null && restaurantType == null) {
			Intent findRestaurantsIntent = new Intent(new Intent(this,
					YelpRestaurantListActivity.class));
			startActivity(findRestaurantsIntent);
		} else if (restaurantName != null) {
			Intent restaurantSearchIntent = new Intent(this,
					YelpRestaurantSearchListActivity.class);
			restaurantSearchIntent.putExtra("category", restaurantName);
			startActivity(restaurantSearchIntent);
		} else if (restaurantType != null) {
			Intent restaurantSearchIntent = new Intent(this,
					YelpRestaurantSearchListActivity.class);
			// "thai" becomes "thai%20restaurant". Here the space is pre-escaped, unlike the
			// free-text categories passed elsewhere.
			restaurantSearchIntent.putExtra("category", restaurantType
					+ "%20restaurant");
			restaurantSearchIntent.putExtra("hidecontrols", "false");
			startActivity(restaurantSearchIntent);
		} else {
			Intent restaurantSearchIntent = new Intent(this,
					YelpRestaurantSearchListActivity.class);
			restaurantSearchIntent.putExtra("category", restaurantName);
			startActivity(restaurantSearchIntent);
		}

	}

	/**
	 * The joined `recognitionResults` string is built but unused, and confidence scores are
	 * ignored. Only the top hypothesis drives the command, so `results` must hold at least one
	 * entry.
	 */
	public void onRecognitionResults(List<String> results, float[] confidenceScores) {
		String recognitionResults = "";
		for (int i = 0; i < results.size(); i++) {
			recognitionResults += results.get(i) + "\n";
		}
		// This must run before `micAnimation.stop()`, because it always reaches `stopActivation`,
		// which assigns `micAnimation`.
		resetActivation();
		micAnimation.stop();
		micImage.setImageResource(R.drawable.cluzeemicplain);
		// The top transcription enters command dispatch. Any screen it opens starts while this
		// activity is still listening-reset.
		localBusinessSearch(results.get(0));

	}

	public void showSpeechUnavailable() {
		AlertDialogs.createDialog(this, "Error", "Speech Not Available",
				new FinishClickListener(this)).show();
	}

	/**
	 * Sets up a progress dialog and a blank bitmap the size of the plain mic image, which this
	 * class does not use later. It then starts the recognizer with the given intent.
	 */
	public void recognizeDirectly(Intent recIntent) {
		System.out.println("recognizeDirectly called");

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("File downloading ...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(100);

		baseBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.cluzeemicplain);
		progressColor = Color.RED;
		micBitmap = Bitmap.createBitmap(baseBitmap.getWidth(),
				baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(micBitmap);

		// The recognizer requires a calling-package extra, so one is supplied when the caller did
		// not set it.
		if (!recIntent.hasExtra("calling_package")) {
			recIntent.putExtra("calling_package", "com.dummy");
		}

		// `startListening` reports through this activity's `RecognitionListener` callbacks, not
		// through `onActivityResult`.
		getRecognizer().startListening(recIntent);
	}

	/**
	 * Mirrors `handleMapCommand` but launches a navigation URI instead of a maps query. Home uses
	 * profile column 8 and work or office uses column 7. Records whose detail is not
	 * "MapNavigatePlace" are ignored.
	 */
	public void handleNavigateCommand(Record navigateRecord) {
		if (navigateRecord.getDetail() != null
				&& navigateRecord.getDetail().equalsIgnoreCase("MapNavigatePlace")) {
			if (navigateRecord.getLocation() != null
					&& StringUtils.isNotEmpty(navigateRecord.getLocation())
					&& StringUtils.isNotBlank(navigateRecord.getLocation())) {
				// Substring match on lower-cased text: "take me home" matches. Home is tested
				// before work.
				if (navigateRecord.getLocation().toLowerCase().contains("home")) {
					ProfileDatabase pdb = new ProfileDatabase(this);
					pdb.reopen();
					Cursor profileCursor = pdb.getAllProfiles();
					if (profileCursor.moveToFirst()) {
						if (profileCursor != null) {
							if (profileCursor.getString(8) != null
									&& StringUtils.isNotBlank(profileCursor.getString(8))) {
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("google.navigation:q="
												+ profileCursor
														.getString(8))));
							} else {
								navigateTarget = 1;
							}
						}
					} else {
						navigateTarget = 1;
					}
					pdb.close();
				} else if (navigateRecord.getLocation().toLowerCase()
						.contains("work")
						|| navigateRecord.getLocation().toLowerCase()
								.contains("office")) {
					ProfileDatabase pdb = new ProfileDatabase(this);
					pdb.reopen();
					Cursor profileCursor = pdb.getAllProfiles();
					// The work branch also checks the cursor for null before moving it. The home
					// branch above calls `moveToFirst` directly.
					if (profileCursor != null && profileCursor.moveToFirst()) {
						if (profileCursor != null) {
							if (profileCursor.getString(7) != null
									&& StringUtils.isNotBlank(profileCursor.getString(7))) {
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("google.navigation:q="
												+ profileCursor
														.getString(7))));
							} else {
								navigateTarget = 2;
							}
						}
					} else {
						navigateTarget = 2;
					}
					pdb.close();

				} else {
					// Any other non-blank location is passed to navigation unescaped, so "Union
					// Station" becomes the query "Union Station".
					if (navigateRecord.getLocation() != null) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("google.navigation:q="
										+ navigateRecord.getLocation())));
					}
				}
			} else {
				Map<String, String> params = new HashMap<String, String>();
				params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"Navigate");
			}
		}
	}

	public void showToast(String caption) {
		Toast.makeText(getApplicationContext(), caption, Toast.LENGTH_LONG)
				.show();
	}

	protected void onSpeechUnavailable() {

	}

	/**
	 * A "Category" detail searches restaurants by the record's location text. Any other detail
	 * opens the restaurant search screen with "Nearby" preselected.
	 */
	public void handleFindRestaurant(Record record) {
		if (record.getDetail() != null
				&& record.getDetail().equalsIgnoreCase("Category")) {
			Intent findRestaurantsIntent = new Intent(new Intent(this,
					YelpRestaurantSearchListActivity.class));
			findRestaurantsIntent.putExtra("category", record.getLocation());
			findRestaurantsIntent.putExtra("hidecontrols", "false");
			startActivity(findRestaurantsIntent);
		} else {
			Intent findRestaurantsIntent = new Intent(this,
					RestaurantSearchActivity.class);
			findRestaurantsIntent.putExtra("default", "Nearby");
			startActivity(findRestaurantsIntent);
		}
	}

	/**
	 * Creates the recognizer lazily and registers this activity as its listener. Because `onPause`
	 * destroys and nulls it, the next call after a resume builds a new one.
	 */
	protected SpeechRecognizer getRecognizer() {
		if (speechRecognizer == null) {
			speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
			speechRecognizer.setRecognitionListener(this);
		}
		return speechRecognizer;
	}

	/**
	 * Main command dispatcher. It classifies the recognized text into a `Record` and matches its
	 * title case-insensitively against a fixed list in order. The first match wins, and a null
	 * record or unknown title does nothing.
	 */
	public void localBusinessSearch(String businessName) {
		// The factory is created once per activity instance and reused for later commands.
		if (!parserReady) {
			recordFactory = new RecordFactory(this);
			parserReady = true;
		}
		// Both "CanNotRecognizeCommand" and "GKBuddyCommand" send the record's location text, not
		// the original phrase, to `queryRemoteBrain`. This happens only when the detail is
		// "command".
		Record record = recordFactory.createRecord(businessName);
		if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"CanNotRecognizeCommand")) {
			if (record.getDetail() != null
					&& record.getDetail().equalsIgnoreCase(
							"command") && record.getLocation() != null) {
				queryRemoteBrain(record.getLocation());
			}
		} else if (record != null
				&& record
						.getTitle()
						.equalsIgnoreCase("GKBuddyCommand")) {
			if (record.getDetail() != null
					&& record.getDetail()
							.equalsIgnoreCase("command") && record.getLocation() != null) {
				queryRemoteBrain(record.getLocation());
			}
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"MapOfCommand")) {
			// Map, navigate and restaurant commands pass the whole record to their handlers, which
			// check its detail and location.
			handleMapCommand(record);
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"NavigateToCommand")) {
			handleNavigateCommand(record);
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"FindRestaurantCommand")) {
			handleFindRestaurant(record);
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"ReserveTableCommand")) {
			Intent findRestaurantsIntent = new Intent(this,
					RestaurantSearchActivity.class);
			findRestaurantsIntent.putExtra("default", "Reserve Table");
			startActivity(findRestaurantsIntent);
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"MediaCommand")) {
			// With a non-blank location, a chooser for the media-search action opens with that
			// text. Otherwise the query "Default" is searched.
			if (record.getDetail() != null && record.getLocation() != null
					&& StringUtils.isNotBlank(record.getLocation())
					&& StringUtils.isNotEmpty(record.getLocation())) {
				String query = record.getLocation();
				// `FLAG_ACTIVITY_NEW_TASK` is set on the inner intent before it is wrapped in the
				// chooser.
				try {
					Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(MediaStore.INTENT_ACTION_MEDIA_SEARCH);
					intent.putExtra(SearchManager.QUERY, query);
					startActivity(Intent.createChooser(intent,
							"Search for " + query));
				} catch (Exception e) {
					// If starting the chooser throws, the same query opens as a video search web
					// URL instead, unescaped.
					String url = "http://www.youtube.com/results?search_query="
							+ query;
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(url)));
				}
			} else {
				try {
					Intent intent = new Intent();
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(MediaStore.INTENT_ACTION_MEDIA_SEARCH);
					intent.putExtra(SearchManager.QUERY, "Default");
					startActivity(Intent.createChooser(
							intent,
							"Search for "
									+ "Default"));
				} catch (Exception e) {
					String url = "http://www.youtube.com/results?search_query="
							+ "Default";
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(url)));
				}
			}
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"VoicemailCommand")) {
			// Opens the dialer prefilled with the device's voicemail number. It does not place a
			// call. A missing or blank number shows a toast instead.
			Intent callIntent = new Intent();
			callIntent.setAction(Intent.ACTION_DIAL);
			String voiceMailNumber = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
					.getVoiceMailNumber();
			if (voiceMailNumber != null
					&& StringUtils.isNotBlank(voiceMailNumber)
					&& StringUtils.isNotEmpty(voiceMailNumber)) {
				callIntent.setData(Uri.parse("tel:" + voiceMailNumber));
				startActivity(callIntent);
			} else {
				Toast.makeText(getApplicationContext(),
						"Cannot find your voicemail number",
						Toast.LENGTH_LONG).show();
			}
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"BatteryCommand")) {
			// The receiver is registered for the sticky battery broadcast and is not unregistered
			// in this class.
			BatteryLevelReceiver bReceiver = new BatteryLevelReceiver(this);
			registerReceiver(bReceiver, new IntentFilter(
					Intent.ACTION_BATTERY_CHANGED));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"FindGasStationsCommand")) {
			Intent gasStationsIntent = new Intent(this,
					YelpGasStationsListActivity.class);
			gasStationsIntent.putExtra("fromhome", true);
			startActivity(gasStationsIntent);
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"FindParkingCommand")) {
			startActivity(new Intent(this, ParkingSearchFinalActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase("CluzeeCommand")) {
			// No action for this command here.
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"DailyBriefCommand")) {
			startActivity(new Intent(this, DailyBriefActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"CameraCommand")) {
			startActivity(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase("PRCommand")) {
			startActivity(new Intent(this, NewsActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"NewsChannelCommand")) {
			startActivity(new Intent(this, NewsActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"StocksChannelCommand")) {
			startActivity(new Intent(this, StocksActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"AstroChannelCommand")) {
			startActivity(new Intent(this, AstrologyActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"TwitterChannelCommand")) {
			startActivity(new Intent(this, TwitterChannelActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"WeatherChannelCommand")) {
			startActivity(new Intent(this, WeatherUpdatedActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"TrafficChannelCommand")) {
			startActivity(new Intent(this, TrafficFinalActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"HealthChannelCommand")) {
			startActivity(new Intent(this, HealthNewsActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"WikiChannelCommand")) {
			startActivity(new Intent(this, WikiActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"TravelChannelCommand")) {
			startActivity(new Intent(this, TravelChannelActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"SportsChannelCommand")) {
			startActivity(new Intent(this, SportsChannelActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"MoviesChannelCommand")) {
			startActivity(new Intent(this, MovieChannelActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"DealsChannelCommand")) {
			Intent dealsActivity = new Intent(this,
					DailyDealsActivity.class);
			dealsActivity.putExtra("fromhome", true);
			startActivity(dealsActivity);
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"FriendsLocatorCommand")) {
			Intent friendsLocatorIntent = new Intent(this,
					FoursquareActivity.class);
			friendsLocatorIntent.putExtra("default", "Friends Locator");
			startActivity(friendsLocatorIntent);
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"CheckInCommand")) {
			startActivity(new Intent(this, FoursquareVenueList.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"FlightStatusCommand")) {
			startActivity(new Intent(this, FlightTrackerActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"WeatherCommand")) {
			// The city extra comes from the record's location when its detail is set. The day
			// extra comes from the record's notes when its code is set. The full spoken phrase is
			// always passed as "command".
			Intent weatherActivity = new Intent(this,
					WeatherUpdatedActivity.class);
			if (record.getDetail() != null && record.getLocation() != null) {
				weatherActivity.putExtra("city", record.getLocation()
						.toLowerCase());
			}
			if (record.getCode() != null && record.getNotes() != null) {
				weatherActivity.putExtra("day", record.getNotes()
						.toLowerCase());
			}
			weatherActivity.putExtra("command", businessName);
			startActivity(weatherActivity);
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase("FindCommand")) {
			// Runs a category search with the lower-cased location, but only when the detail is
			// set and the location is non-blank. Otherwise nothing opens.
			if (record.getDetail() != null
					&& record.getLocation() != null
					&& StringUtils.isNotEmpty(record.getLocation())
					&& StringUtils.isNotBlank(record.getLocation())) {
				Intent filterSearchIntent = new Intent(this,
						YelpSearchListActivity.class);
				filterSearchIntent.putExtra("category", record.getLocation()
						.toLowerCase());
				filterSearchIntent.putExtra("fromhome", true);
				startActivity(filterSearchIntent);
			}
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase("FindNearHereCommand")) {
			startActivity(new Intent(this, LocalSearchHomeActivity.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"CluzeeCommand")) {
			startActivity(new Intent(this, Console_car.class));
		} else if (record != null
				&& record.getTitle().equalsIgnoreCase(
						"PDPSummaryCommand")) {
			startActivity(new Intent(this, ScheduleActivity.class));
		}
	}

	/**
	 * Receives results from the recognizer activity started by `launchRecognizer`. It logs each
	 * hypothesis, with its score when present, then joins the same path as in-process results.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1234) {
			if (resultCode == RESULT_OK) {
				List<String> results = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				float[] scores = data
						.getFloatArrayExtra("android.speech.DETAILS");
				// Scores are optional in the result. When they are present, they are read at the
				// same index as each result.
				if (scores == null) {
					for (int i = 0; i < results.size(); i++) {
						Log.d("CluzeeHandsfreeTrigger", i + ": " + results.get(i));
					}
				} else {
					for (int i = 0; i < results.size(); i++) {
						Log.d("CluzeeHandsfreeTrigger", i + ": " + results.get(i)
								+ " score: " + scores[i]);
					}
				}
				onRecognitionResults(results, scores);
			} else {
				Log.d("CluzeeHandsfreeTrigger", "error code: " + resultCode);
				// A cancelled or failed recognizer activity is reported to the error hook as -1.
				onRecognitionError(-1);
			}
		}
		// The superclass is called for every request code, including 1234 after it has been
		// handled.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Id 100 gives a translucent, untitled loading dialog that can be cancelled, with cancellation
	 * passed to `TriggerCancelListener`. Any other id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 100:
			dialog = new Dialog(this, android.R.style.Theme_Translucent);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.loading);
			dialog.setCancelable(true);
			dialog.setOnCancelListener(new TriggerCancelListener(this));
			break;
		}
		return dialog;
	}

	/**
	 * Stops activation and the recognizer before the activity is torn down.
	 */
	protected void onDestroy() {
		stopActivation();
		super.onDestroy();
	}

	/**
	 * Replaces the cached location. The new value is read the next time `announceLocation` runs.
	 */
	public void onLocationChanged(Location location) {
		this.lastLocation = location;
	}

	public void onProviderDisabled(String provider) {

	}

	public void onProviderEnabled(String provider) {

	}

	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	/**
	 * Releases the recognizer and location updates whenever the activity leaves the foreground.
	 * `onResume` requests updates again.
	 */
	protected void onPause() {
		super.onPause();
		// Activation is stopped here only when an activator exists. Without one, the recognizer is
		// still stopped, cancelled and destroyed below.
		if (activator != null) {
			stopActivation();
		}
		// The recognizer is destroyed and dropped; getRecognizer() makes a new one when needed.
		if (getRecognizer() != null) {
			getRecognizer().stopListening();
			getRecognizer().cancel();
			getRecognizer().destroy();
			speechRecognizer = null;
		}
		// Stops the updates that `onResume` registered with this activity as listener.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
		}
	}

	/**
	 * Activation is restarted here only when an activator exists. Without one, recognition is not
	 * restarted on resume.
	 */
	protected void onResume() {
		super.onResume();
		if (activator != null) {
			startActivation();
		}
		// Requests updates at most every 20000 ms or after a move of 1 m, and only when `onCreate`
		// found an enabled provider.
		if (locationManager != null && providerName != null) {
			locationManager.requestLocationUpdates(providerName,
					20000L, 1.0f, this);
		}
	}
}
