/*
 * Runs the app as a scripted user under Robolectric. launch() prepares the device: a speech
 * recognizer, a GPS fix, stock apps, media durations read from WAV data, and calendar and contacts
 * providers. It then opens SplashScreen. act() parses one step and hands it to say, tap, type or a
 * device change, then calls settle(). settle() runs the main looper and the AsyncTask pool until
 * things are quiet, turns in-app intents into new screens on the screens stack, and records
 * intents for other apps. The top of screens is current(). Tab screens are mapped to their holder
 * in tabHolders, which tap, dialog and print consult, so launch() must come before any other call.
 */
package com.obvemex.cluzee.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Adapter;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs the app from its launcher SplashScreen under Robolectric and prints each
 * screen. -Dstart.args holds the user's part, steps split by ';': "say:<spoken words>",
 * "tap:<shown text>", "type:<field id>=<text>", "back", "location:<latitude>,<longitude>" (the device's
 * GPS), "event:<HH:mm>,<title>,<place>" (an hour's event today in the device's calendar),
 * "contact:<name>,<e-mail>,<mobile>" (a contact in the device's phonebook), "open:<activity
 * class>" (a screen whose caller is not built yet, with a plain Intent), "web:<url>" (the showing
 * web page redirects to the URL).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * A stack of screen controllers whose top is current(). settle never removes the last
	 * remaining screen, so current() stays valid once launch has run.
	 */
	public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

	/** The intents that the app sent to other apps, oldest first. */
	public final List<Intent> startedElsewhere = new ArrayList<>();

	/** The audio URLs that the device's media player streamed, oldest first. */
	public final List<String> streamed = new ArrayList<>();

	/** The tab screens shown, with the TabActivity that holds each (Robolectric's TabHost embeds none). */
	final Map<Activity, TabActivity> tabHolders = new HashMap<>();

	/**
	 * With start.args unset, the only step is empty and skipped, so run just launches and prints
	 * the first screen. Blank steps, as from a trailing ';', are also skipped.
	 */
	@Test
	public void run() {
		launch();
		print();
		String args = System.getProperty("start.args", "");
		for (String step : args.split(";")) {
			if (step.trim().isEmpty()) {
				continue;
			}
			System.out.println("> " + step.trim());
			act(step.trim());
			print();
		}
	}

	/**
	 * The device: a speech recognizer, a known location, the stock apps that the app manager opens
	 * and a media player that streams audio from its URL; then the launcher starts the app.
	 */
	public Activity launch() {
		// Registered so a package-manager query for ACTION_RECOGNIZE_SPEECH resolves to one
		// activity.
		ResolveInfo recognizer = new ResolveInfo();
		recognizer.activityInfo = new ActivityInfo();
		recognizer.activityInfo.packageName = "com.google.android.voicesearch";
		recognizer.activityInfo.name = "RecognitionActivity";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
		// The fix is simulated on the shared LocationManager before any screen starts; a location
		// step later replaces it.
		LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(41.88);
		here.setLongitude(-87.63);
		shadowOf(locationManager).simulateLocation(here);
		// Each component is added only if absent, so a second launch in the same run does not
		// register it twice.
		ShadowPackageManager apps = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		apps.addActivityIfNotPresent(new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmClock"));
		apps.addActivityIfNotPresent(new ComponentName("com.android.calendar", "com.android.calendar.LaunchActivity"));
		apps.addActivityIfNotPresent(new ComponentName("com.htc.music", "com.htc.music.MediaPlaybackActivity"));
		// A launcher-category query returns this entry, with an ApplicationInfo and the label
		// Calculator, as the only registered launchable app.
		ResolveInfo calculator = new ResolveInfo();
		calculator.activityInfo = new ActivityInfo();
		calculator.activityInfo.packageName = "com.android.calculator2";
		calculator.activityInfo.name = "com.android.calculator2.Calculator";
		calculator.activityInfo.applicationInfo = new ApplicationInfo();
		calculator.activityInfo.applicationInfo.packageName = "com.android.calculator2";
		calculator.nonLocalizedLabel = "Calculator";
		apps.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), calculator);
		// The player's length is the WAV's, fetched from the URL it is given.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			// The data source's URL is read by reflection and the whole response is fetched.
			String url = ReflectionHelpers.getField(source, "dataSource");
			try (InputStream in = new URL(url).openStream()) {
				// In a canonical 44-byte WAV header, offset 28 holds bytes per second and offset
				// 40 the data size. The length in milliseconds is size*1000/rate, for example
				// 88200*1000/44100 = 2000.
				ByteBuffer header = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
				// A URL is recorded only after a successful read, so a failed fetch never appears
				// as spoken.
				streamed.add(url);
				return new ShadowMediaPlayer.MediaInfo(header.getInt(40) * 1000 / header.getInt(28), 0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		});
		// EVENTS and CONTACTS are static, so they are cleared before the providers are registered;
		// each launch then starts with an empty calendar and phonebook.
		DeviceCalendar.EVENTS.clear();
		Robolectric.setupContentProvider(DeviceCalendar.class, "com.android.calendar");
		DeviceContacts.CONTACTS.clear();
		Robolectric.setupContentProvider(DeviceContacts.class, "com.android.contacts");
		try {
			// A failure to start the server, like a failed WAV fetch, aborts the launch as an
			// IllegalStateException.
			standin.StandInServer.start();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// settle() follows whatever the splash screen starts, so launch() returns the screen it
		// ends on.
		screens.push(Robolectric.buildActivity(SplashScreen.class).setup());
		settle();
		return current();
	}

	public Activity current() {
		// Throws NullPointerException before launch, since peek() on an empty stack gives null.
		return screens.peek().get();
	}

	public void act(String step) {
		// The kind ends at the first colon, so "type:edit=a:b" gives the kind type and the value
		// edit=a:b. "back" has no colon, and Math.min keeps its value empty instead of out of
		// range. An unknown kind changes nothing but still settles.
		int colon = step.indexOf(':') < 0 ? step.length() : step.indexOf(':');
		String kind = step.substring(0, colon);
		String value = step.substring(Math.min(colon + 1, step.length()));
		if (kind.equals("say")) {
			say(value);
		} else if (kind.equals("tap")) {
			tap(value);
		} else if (kind.equals("back")) {
			current().onBackPressed();
		} else if (kind.equals("open")) {
			// a screen whose caller is not built yet, with the plain Intent that caller sends
			screens.peek().pause().stop();
			screens.push(Robolectric.buildActivity(classOf(new Intent().setClassName(current(), value)),
					new Intent().setClassName(current(), value)).setup());
		} else if (kind.equals("web")) {
			// the page redirects: the showing WebView's client hears that the URL finished loading
			WebView web = (WebView) ((ViewGroup) current().findViewById(android.R.id.content)).getChildAt(0);
			shadowOf(web).getWebViewClient().onPageFinished(web, value);
		} else if (kind.equals("location")) {
			// For example "41.9,-87.6" gives latitude 41.9 and longitude -87.6.
			String[] latLng = value.split(",");
			Location here = new Location(LocationManager.GPS_PROVIDER);
			here.setLatitude(Double.parseDouble(latLng[0]));
			here.setLongitude(Double.parseDouble(latLng[1]));
			shadowOf(current().getSystemService(LocationManager.class)).simulateLocation(here);
		} else if (kind.equals("event")) {
			// The limit of 3 lets the place contain commas. "18:30,Dinner,Home" adds Dinner at
			// Home today from 18:30:00.000 to 19:30, one hour (3600000 ms) later.
			String[] event = value.split(",", 3);
			java.util.Calendar begin = java.util.Calendar.getInstance();
			begin.set(java.util.Calendar.HOUR_OF_DAY, Integer.parseInt(event[0].split(":")[0]));
			begin.set(java.util.Calendar.MINUTE, Integer.parseInt(event[0].split(":")[1]));
			begin.set(java.util.Calendar.SECOND, 0);
			begin.set(java.util.Calendar.MILLISECOND, 0);
			DeviceCalendar.add(event[1], begin.getTimeInMillis(), begin.getTimeInMillis() + 3600000, event[2]);
		} else if (kind.equals("contact")) {
			// The limit of 3 keeps any further commas in the mobile number.
			String[] contact = value.split(",", 3);
			DeviceContacts.add(contact[0], contact[1], contact[2]);
		} else if (kind.equals("type")) {
			// The limit of 2 lets the text contain '='. "edit=" gives an empty text, which clears
			// the field.
			String[] field = value.split("=", 2);
			int id = current().getResources().getIdentifier(field[0], "id", current().getPackageName());
			// A field in the showing dialog wins over one with the same id on the screen.
			View field0 = dialog() != null ? dialog().findViewById(id) : null;
			((TextView) (field0 != null ? field0 : current().findViewById(id))).setText(field[1]);
		}
		// Every step settles, so the next step and print() see the screen the step led to.
		settle();
	}

	/** Taps the speak bar unless the screen is already listening, then answers with the words. */
	void say(String words) {
		// The speech-recognizer route is tried first and, when it takes the words, nothing else
		// happens.
		Activity activity = current();
		ArrayList<String> heard = new ArrayList<>();
		heard.add(words);
		if (hear(activity, heard)) {
			return;
		}
		// peek leaves the request queued; an already pending recognize-speech request means the
		// screen is listening and needs no tap.
		Intent asked = shadowOf(activity).peekNextStartedActivityForResult() == null ? null
				: shadowOf(activity).peekNextStartedActivityForResult().intent;
		if ((asked == null || !RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(asked.getAction()))
				&& !(activity instanceof CluzeeBaseActivity)) {
			tap("Speak");
			settle();
		} else if (asked == null || !RecognizerIntent.ACTION_RECOGNIZE_SPEECH.equals(asked.getAction())) {
			((CluzeeBaseActivity) activity).speak(null);
			settle();
		}
		// get removes the request, so a later say needs a new one. The result is sent for that
		// request with RESULT_OK and the words as EXTRA_RESULTS.
		asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		ArrayList<String> results = new ArrayList<>();
		results.add(words);
		shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
	}

	/** The vendor's voice consoles listen through a SpeechRecognizer: the words come as its results. */
	boolean hear(Activity activity, ArrayList<String> results) {
		// Only screens of the vendor package named in the condition use this route. It polls at
		// most 60 times, 50 ms apart (about 3 s), and idles the looper each time so a recognizer
		// can be created and start listening. An interrupt ends the wait and returns false.
		for (int wait = 0; wait < 60 && activity.getClass().getName().startsWith("com.veldenia.fluentsoftsdk."); wait++) {
			android.speech.SpeechRecognizer recognizer = org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer();
			if (recognizer != null && shadowOf(recognizer).getLastRecognizerIntent() != null) {
				android.os.Bundle bundle = new android.os.Bundle();
				bundle.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, results);
				shadowOf(recognizer).triggerOnResults(bundle);
				return true;
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				break;
			}
		}
		return false;
	}

	/** The showing dialog of the current screen, if any. */
	Dialog dialog() {
		// The dialog's context is unwrapped through ContextWrapper layers until an Activity is
		// reached. A showing dialog is returned when that Activity is current(), is current()'s
		// tab holder, or could not be found.
		Dialog dialog = ShadowDialog.getLatestDialog();
		android.content.Context owner = dialog == null ? null : dialog.getContext();
		while (owner instanceof android.content.ContextWrapper && !(owner instanceof Activity)) {
			owner = ((android.content.ContextWrapper) owner).getBaseContext();
		}
		return dialog != null && dialog.isShowing()
				&& (owner == null || owner == current() || owner == tabHolders.get(current())) ? dialog : null;
	}

	static android.widget.PopupWindow popup() {
		// The app-wide latest popup window, returned only while it shows.
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup != null && popup.isShowing() ? popup : null;
	}

	void tap(String text) {
		// The search order is popup, dialog, screen, tab indicators and then the tab holder's
		// window; the first match ends the tap.
		if (popup() != null && tap(popup().getContentView(), text)) {
			return;
		}
		Dialog dialog = dialog();
		if (dialog != null && tap(dialog.getWindow().getDecorView(), text)) {
			return;
		}
		if (!tap(current().getWindow().getDecorView(), text) && !tapTab(text)
				&& !(tabHolders.containsKey(current()) && tap(tabHolders.get(current()).getWindow().getDecorView(), text))) {
			// No match anywhere is an error, so a mistyped step stops the run instead of doing
			// nothing.
			throw new IllegalArgumentException("Nothing shows \"" + text + "\"");
		}
	}

	List<TabHost.TabSpec> tabs(TabActivity holder) {
		// The TabSpecs are read by reflection from Robolectric's TabHost shadow.
		return ReflectionHelpers.getField(Shadow.extract(((TabHost) holder.findViewById(android.R.id.tabhost))), "tabSpecs");
	}

	/** Shows the tab screen of the holder's current tab, as the TabHost does on a device. */
	void openTab(TabActivity holder) {
		// getCurrentTab() can be -1 before any tab is picked, so Math.max falls back to the first
		// tab.
		TabHost.TabSpec spec = tabs(holder).get(Math.max(0, ((TabHost) holder.findViewById(android.R.id.tabhost)).getCurrentTab()));
		Intent content = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
		screens.push(Robolectric.buildActivity(classOf(content), content).setup());
		// The holder is recorded so tap, dialog and print can reach it from the tab screen.
		tabHolders.put(current(), holder);
	}

	boolean tapTab(String text) {
		// Works from the holder itself or from one of its tab screens; with neither, the loop does
		// not run and false is returned.
		TabActivity holder = current() instanceof TabActivity ? (TabActivity) current() : tabHolders.get(current());
		for (int i = 0; holder != null && i < tabs(holder).size(); i++) {
			View indicator = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(tabs(holder).get(i))).getIndicatorAsView();
			if (texts(indicator).trim().equals(text)) {
				if (current() != holder) {
					// The showing tab screen is closed before the new one opens, so only one tab
					// screen sits on the holder.
					screens.pop().pause().stop().destroy();
				}
				((TabHost) holder.findViewById(android.R.id.tabhost)).setCurrentTab(i);
				openTab(holder);
				return true;
			}
		}
		return false;
	}

	/** Whether a text view in the view shows exactly the text. */
	static boolean shows(View view, String text) {
		// A TextView decides by itself without recursion; otherwise the first child subtree that
		// matches returns true.
		if (view instanceof TextView) {
			return text.equals(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	boolean tap(View view, String text) {
		// Lists are matched through their adapter, not their child views. Rows are built fresh
		// with getView, so rows scrolled out of sight can be tapped too. The search returns false
		// without looking at the children.
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			Adapter adapter = list.getAdapter();
			// A row that shows the text as one of its lines wins over a row that only holds it.
			for (int exact = 1; exact >= 0; exact--) {
				for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
					View row = adapter.getView(i, null, list);
					// In the exact pass a row must show the text as a whole TextView. In the
					// second pass the text may be part of any line, so tapping "Thai" picks a row
					// showing exactly Thai over one showing Thai Spoon.
					if (exact == 1 ? shows(row, text) : texts(row).contains(text)) {
						list.performItemClick(row, i, adapter.getItemId(i));
						return true;
					}
				}
			}
			return false;
		}
		// A TextView matches when one of its lines equals the text, and any other view when its
		// content description does. Only the view's own visibility is checked.
		if ((view instanceof TextView && java.util.Arrays.asList(((TextView) view).getText().toString().split("\n")).contains(text)
				|| !(view instanceof TextView) && text.equals(String.valueOf(view.getContentDescription())))
				&& view.getVisibility() == View.VISIBLE) {
			view.performClick();
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (tap(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Lets the app's looper and background tasks run, and follows the screens it opens and closes. */
	public void settle() {
		// The harness casts AsyncTask's shared executor to ThreadPoolExecutor so it can count
		// running and queued tasks.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// The loop ends after three rounds in a row with nothing busy; any busy round resets the
		// count. Busy rounds sleep 100 ms and quiet ones 30 ms.
		for (int quiet = 0; quiet < 3;) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
			// The engine's MediaPlayer is read by reflection from a static field and may be null.
			MediaPlayer player = ReflectionHelpers.getStaticField(org.melritix.player.config.TtsEngine.class, "player");
			if (!busy && player != null && player.isPlaying()) {
				// the engine's audio plays to its end: the device's clock runs on while it plays
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration() - player.getCurrentPosition()));
				busy = true;
			}
			Intent next = shadowOf(current()).getNextStartedActivity();
			// A started intent naming a component in the app's own package becomes a new screen.
			// Any other intent is recorded and printed as started elsewhere.
			if (next != null && next.getComponent() != null
					&& next.getComponent().getPackageName().equals(current().getPackageName())) {
				screens.peek().pause().stop();
				screens.push(Robolectric.buildActivity(classOf(next), next).setup());
				// A new TabActivity opens its current tab right away, as its TabHost would on a
				// device.
				if (current() instanceof TabActivity) {
					openTab((TabActivity) current());
				}
				busy = true;
			} else if (next != null) {
				startedElsewhere.add(next);
				System.out.println("--- started: " + next.getAction() + " "
						+ (next.getComponent() != null ? next.getComponent().flattenToShortString() : next.getDataString()));
			}
			// The stack is copied before each pass; the second pass removes screens while it
			// walks.
			for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
				// A tab screen that finishes finishes its holder, as on a device.
				if (screen.get().isFinishing() && tabHolders.containsKey(screen.get())) {
					tabHolders.remove(screen.get()).finish();
				}
			}
			for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
				// A finishing screen is destroyed only while another remains, so the last screen
				// survives even when the app finishes it.
				if (screen.get().isFinishing() && !screen.get().isDestroyed() && screens.size() > 1) {
					boolean top = screen == screens.peek();
					if (top) {
						screen.pause().stop();
					}
					screen.destroy();
					screens.remove(screen);
					if (top) {
						// When the top was removed, the screen below is restarted and resumed. If
						// that screen is a TabActivity, its tab screen is rebuilt, since the old
						// one was destroyed with it.
						screens.peek().restart().resume();
						if (current() instanceof TabActivity && !current().isFinishing()) {
							openTab((TabActivity) current());
						}
					}
					busy = true;
				}
			}
			// When the app finishes its only screen, the loop stops at once instead of counting
			// quiet rounds.
			if (current().isFinishing() && screens.size() == 1 && !busy) {
				break;
			}
			quiet = busy ? 0 : quiet + 1;
			sleep(busy ? 100 : 30);
		}
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			// The intent must name a component explicitly; an implicit intent gives a
			// NullPointerException here.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// The interrupt flag is restored, so a later hear() wait still notices it.
			Thread.currentThread().interrupt();
		}
	}

	/** The texts a view shows, one a line. */
	public static String texts(View view) {
		// Each call gets its own StringBuilder, so list rows can be rendered separately and joined
		// with " | ".
		StringBuilder out = new StringBuilder();
		collect(view, out, "");
		return out.toString();
	}

	static void collect(View view, StringBuilder out, String indent) {
		// An invisible view is skipped with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof AdapterView) {
			Adapter adapter = ((AdapterView<?>) view).getAdapter();
			// Each adapter row becomes one line, such as "[3] Thai Spoon | 11 E Illinois St". A
			// checked row shows "[x]" in place of its index.
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, (ViewGroup) view);
				boolean checked = view instanceof android.widget.AbsListView && ((android.widget.AbsListView) view).isItemChecked(i);
				out.append(indent).append("[").append(checked ? "x" : i).append("] ")
						.append(texts(row).trim().replace("\n", " | ")).append('\n');
			}
		} else if (view instanceof android.widget.EditText) {
			// An edit field shows as "<id: text>", with an empty id when the view has none.
			String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
			out.append(indent).append("<").append(id).append(": ").append(((TextView) view).getText()).append(">\n");
		} else if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text.length() > 0) {
				// Empty TextViews are left out, and buttons are wrapped in parentheses.
				out.append(indent).append(view instanceof android.widget.Button ? "(" + text + ")" : text).append('\n');
			}
		} else if (view instanceof android.widget.LinearLayout
				&& ((android.widget.LinearLayout) view).getOrientation() == android.widget.LinearLayout.HORIZONTAL) {
			// The children of a horizontal row are collected into one line joined by spaces.
			StringBuilder line = new StringBuilder();
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), line, "");
			}
			if (line.length() > 0) {
				out.append(indent).append(line.toString().trim().replace("\n", " ")).append('\n');
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out, indent);
			}
		} else if (view.isClickable() && view.getContentDescription() != null) {
			out.append(indent).append("(").append(view.getContentDescription()).append(")\n");
		}
	}

	/**
	 * These hold what print() last reported, so each toast, spoken text and streamed clip is
	 * printed only once.
	 */
	android.widget.Toast shownToast;
	String spoken;
	int streamedShown;

	/** What the speech service said last, or null. */
	public String lastSpoken() {
		// The stack is walked from the top; the first CluzeeBaseActivity with a service gives the
		// last text spoken by that service's tts field, read by reflection.
		for (ActivityController<? extends Activity> screen : screens) {
			if (screen.get() instanceof CluzeeBaseActivity && ((CluzeeBaseActivity) screen.get()).cluzeeService != null) {
				android.speech.tts.TextToSpeech tts = ReflectionHelpers.getField(((CluzeeBaseActivity) screen.get()).cluzeeService, "tts");
				return shadowOf(tts).getLastSpokenText();
			}
		}
		return null;
	}

	/**
	 * Prints a header with the screen class and title, then the tab holder's texts if any, then
	 * the screen's texts, dialog and popup. After that come any new speech, streamed clips and the
	 * newest toast.
	 */
	void print() {
		Activity activity = current();
		System.out.println("=== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
		if (tabHolders.containsKey(activity)) {
			System.out.print(texts(tabHolders.get(activity).getWindow().getDecorView()));
			System.out.println("--- tab:");
		}
		System.out.print(texts(activity.getWindow().getDecorView()));
		Dialog dialog = dialog();
		if (dialog != null) {
			System.out.println("--- dialog");
			System.out.print(texts(dialog.getWindow().getDecorView()));
		}
		if (popup() != null) {
			System.out.println("--- popup");
			System.out.print(texts(popup().getContentView()));
		}
		if (lastSpoken() != null && !lastSpoken().equals(spoken)) {
			spoken = lastSpoken();
			System.out.println("--- spoken: " + spoken);
		}
		TextToSpeech platform = ShadowTextToSpeech.getLastTextToSpeechInstance();
		// Platform speech is cleared after printing, so the same text is not printed again after a
		// later step.
		if (platform != null && shadowOf(platform).getLastSpokenText() != null && !shadowOf(platform).getLastSpokenText().equals(spoken)) {
			System.out.println("--- spoken: " + shadowOf(platform).getLastSpokenText());
			shadowOf(platform).clearLastSpokenText();
		}
		for (; streamedShown < streamed.size(); streamedShown++) {
			// Each streamed clip is reported by the text query parameter of its URL.
			System.out.println("--- spoken: " + Uri.parse(streamed.get(streamedShown)).getQueryParameter("text"));
		}
		if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != shownToast) {
			shownToast = ShadowToast.getLatestToast();
			System.out.println("--- toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
