package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.ui.essentials.ParsedCommand;
import com.obvemex.cluzee.ui.movies.MoviesTopTenActivity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.c.a_2;
import org.a.a.b.j;
import a.a.a.a.a.b.d;

public class CluzeeBaseActivity extends Activity implements
		TextToSpeech.OnInitListener, LocationListener {

	public TextToSpeech mTts;
	boolean locationFound;
	boolean lookingForPredicateYahoo;
	boolean lookingForPredicateBing;
	boolean lookingForPredicateVideo;
	public String searchEnginePreference;
	public int soundexMatchIdx = 0;
	public Location location;
	public ArrayList<ParsedCommand> emailRecipients = new ArrayList<ParsedCommand>();
	boolean shouldSkip = false;
	a_2 helper;
	public ProgressDialog waitDialog;

	boolean lookingForPredicateGoogle;
	String utterance;
	String voiceOption;

	public static int VOICE_RECOGNITION_REQUEST_CODE = 1234;

	/**
	 * location must be non-null, because its coordinates are read before any check. When no usable
	 * address is found, a fixed apology is spoken, but the toast still shows the raw address
	 * value.
	 */
	public void resolveWhereAmI() {
		String add = getAddrFromLatLong(location.getLatitude(),
				location.getLongitude());
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
		if (cluzeeService != null) {

			if (add != null && j.b(add) && j.d(add))
				cluzeeService.speakWithVoice(add, voiceOption);
			else
				cluzeeService.speakWithVoice("Sorry, I could not find your "
						+ "current location", voiceOption);
		}
		Toast.makeText(getApplicationContext(), add, Toast.LENGTH_LONG).show();
	}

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
	 * Each branch needs both the detail and the location to pass the same checks before it
	 * searches at once. Otherwise it sets that engine's lookingForPredicate flag and asks the user
	 * for a search term. The flag and the utterance id ("Google", "Yahoo", "Bing") tell the reply
	 * handler which engine the follow-up answer belongs to. searchEnginePreference and voiceOption
	 * must be non-null here, because equalsIgnoreCase and equals are called on them directly.
	 */
	public void searchCommand(Record command) {
		// Every stored profile is passed to DisplayContact before the search runs. The database is
		// reopened first and closed once the loop ends.
		ProfileDatabase db = new ProfileDatabase(this);
		db.reopen();
		Cursor profiles = db.getAllProfiles();
		if (profiles.moveToFirst()) {
			do {
				DisplayContact(profiles);
			} while (profiles.moveToNext());
		}
		db.close();

		if (searchEnginePreference.equalsIgnoreCase("Google")) {
			if (command.getDetail() != null
					&& j.d(command.getDetail())
					&& j.b(command.getDetail())
					&& command.getLocation() != null
					&& j.d(command.getLocation())
					&& j.b(command.getLocation())) {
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
				// Any voiceOption other than "default" speaks through iSpeechAction, keyed by the
				// utterance field. "default" uses the local TextToSpeech with the same id as an
				// utterance parameter, and mTts must already be initialised for this path.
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
					&& j.d(command.getDetail())
					&& j.b(command.getDetail())
					&& command.getLocation() != null
					&& j.d(command.getLocation())
					&& j.b(command.getLocation())) {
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
					&& j.d(command.getDetail())
					&& j.b(command.getDetail())
					&& command.getLocation() != null
					&& j.d(command.getLocation())
					&& j.b(command.getLocation())) {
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
					&& j.d(command.getDetail())
					&& j.b(command.getDetail())
					&& command.getLocation() != null
					&& j.d(command.getLocation())
					&& j.b(command.getLocation())) {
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
	 * Only spaces and colons are escaped, for a query string. For example, "a b:c" becomes
	 * "a+b%3ac". All other characters, including & and #, pass through unchanged. searchstring
	 * must be non-null.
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
	 * The three chooser methods read emailRecipients in list order, so item i in the dialog maps
	 * to entry i of each array handed to the listener. An empty list produces an empty dialog.
	 */
	public void showChoices(String instruction, String message) {
		if (cluzeeService != null) {
			cluzeeService
					.speakWithVoice(
							"I found multiple contacts with that name."
									+ " Please select one from the list.",
							voiceOption);
		}
		String[] locationsArray = new String[emailRecipients.size()];
		String[] namesArray = new String[emailRecipients.size()];

		for (int i = 0; i < emailRecipients.size(); i++) {
			locationsArray[i] = emailRecipients.get(i).getTarget();
			namesArray[i] = emailRecipients.get(i).getPredicate();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Recipient");

		builder.setItems(namesArray, new SearchRecipientListener(this,
				locationsArray, instruction, message));

		AlertDialog alert = builder.create();
		alert.show();
	}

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

			// The label shows the value in parentheses only when the value is present and passes
			// the check. For example, a predicate "ann" with value v is shown as "ann (v)".
			// Otherwise the bare predicate is used.
			if (emailRecipients.get(i).getValue() != null
					&& j.d(emailRecipients.get(i).getValue())
					&& j.d(emailRecipients.get(i).getValue())) {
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
		builder.setItems(namesArray, new EmailChoiceListener(this, emailArray,
				namesArray));

		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * When category is null, locCategory gets "%20restaurant" appended. The suffix is already
	 * URL-escaped, so the receiving activity gets a single search term. When both arguments are
	 * null, the unfiltered list opens.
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
	 * This builds an SMS draft for a spoken contact name. Exact substring matches on the display
	 * name are collected into emailRecipients. If none match, the closest name by matcher score is
	 * tried instead. With exactly one match the draft opens directly. With more than one, the
	 * draft is skipped and a chooser runs on the UI thread.
	 */
	public void textCommand(Record command) {
		// The list is reset on every call, so recipients from an earlier command never carry over
		// into this one's choices.
		emailRecipients = new ArrayList<ParsedCommand>();
		String[] to = { "5555555555" };
		Uri uri = Uri.parse("smsto:5555555555");

		// predicate present to complete location
		if (command.getDetail() != null
				&& command.getDetail().equalsIgnoreCase("ToPredicate")
				&& command.getLocation() != null
				&& j.b(command.getLocation())
				&& j.d(command.getLocation())) {

			// check for a contact with that name
			d matcher = new d();

			ArrayList<String> contacts = new ArrayList<String>();

			String[] from = { ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME };
			Cursor cu = managedQuery(ContactsContract.Contacts.CONTENT_URI,
					from, null, null, ContactsContract.Contacts.DISPLAY_NAME);
			// A name is kept as the fallback only if its score is strictly above the best so far,
			// starting from 0. If every score is 0 or lower, maxMatchId stays null and no fallback
			// lookup happens.
			float maxDistance = 0.0f;
			// index must always equal the cursor's current row. It is stored as soundexMatchIdx
			// and later used with moveToPosition, both inside this loop and in the second query.
			int index = 0;
			String maxMatchId = null;
			if (cu != null) {
				cu.moveToFirst();

				for (; !cu.isAfterLast(); cu.moveToNext()) {
					// read the contact name from the cursor's current position
					String name = cu.getString(1);
					// remember the closest soundex match as a fallback
					try {
						float distance = matcher.a(name,
								command.getLocation().toLowerCase());
						if (distance > maxDistance) {
							maxDistance = matcher.a(name, command.getLocation()
									.toLowerCase());
							soundexMatchIdx = index;
							maxMatchId = name;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					if (name != null
							&& command.getLocation() != null
							&& j.d(name)
							&& j.b(name)
							&& name.toLowerCase().contains(
									command.getLocation().toLowerCase())) {
						// contact found in the index

						ParsedCommand c1 = new ParsedCommand();
						contacts.add(name.toLowerCase());
						c1.setPredicate(name.toLowerCase());

						// Get all phone numbers.
						ContentResolver cr = this.getContentResolver();

						// This moves the cursor back to the row it is already on, so the outer
						// loop carries on from there. That only holds while index stays in step
						// with the loop.
						if (cu.moveToPosition(index)) {
							String contactId = cu.getInt(0) + "";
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
									// Only mobile numbers are kept. If a contact has several, the
									// last one the cursor returns wins, both in to[0] and in the
									// recipient value.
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
								&& j.d(c1.getValue())
								&& j.b(c1.getValue())) {
							emailRecipients.add(c1);
						} else {
							c1.setValue("Mobile no. not available");
							emailRecipients.add(c1);
						}

					}
					index++;
				}
			}

			// close the cursor
			cu.close();
			if (emailRecipients.size() == 0) {
				// no name contains the spoken text: look up the closest soundex match
				if (maxMatchId != null) {
					ParsedCommand c1 = new ParsedCommand();
					c1.setPredicate(maxMatchId.toLowerCase());

					// The same projection and sort order are used as in the first query. That way
					// soundexMatchIdx points at the same contact, as long as the contacts do not
					// change between the two queries.
					Cursor cu1 = managedQuery(
							ContactsContract.Contacts.CONTENT_URI, from, null,
							null, ContactsContract.Contacts.DISPLAY_NAME);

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

					}

					cu1.close();

					if (emailRecipients.size() != 0) {
						to[0] = emailRecipients.get(0).getValue();
						uri = Uri.parse("smsto:" + to[0]);
					} else {

						// shouldSkip stops the draft at the end of the method from opening.
						// Nothing in this method sets it back to false.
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
				to[0] = emailRecipients.get(0).getValue();
				uri = Uri.parse("smsto:" + to[0]);

			} else if (emailRecipients.size() > 1) {
				// The wait dialog is dismissed before the chooser is posted, so the two do not
				// overlap. waitDialog must be non-null on this path, because this line does not
				// check for null.
				shouldSkip = true;
				if (waitDialog.isShowing())
					waitDialog.dismiss();
				if (emailRecipients.size() > 1) {

					runOnUiThread(new TextRecipientRunnable(this, command));
				}
			}

		}

		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// The message body is added only when the command's date field carries the
		// "MessagePredicate" marker and a status text is present.
		if (!shouldSkip) {
			if (command.getDate() != null
					&& command.getDate().equalsIgnoreCase("MessagePredicate")
					&& command.getStatus() != null) {
				it.putExtra("sms_body", command.getStatus());
			}

			if (cluzeeService != null)
				cluzeeService
						.speakWithVoice(
								"Here is your text draft. Please review and hit send",
								voiceOption);

			// Throughout this class the wait dialog is dismissed before each startActivity. That
			// way it is gone before the next screen opens.
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			startActivity(it);
		}
	}

	public void theatersNearby() {
		if (cluzeeService != null)
			cluzeeService.speakWithVoice("Ok. I am looking for theaters nearby",
					voiceOption);

		startActivity(new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("http://mobile.fandango.com/theaters?&aid=lst_SELECTION.Theaters&from=home&aid=10600265&pid=5073789")));
	}

	public void topTenMovies() {
		if (cluzeeService != null)
			cluzeeService.speakWithVoice("I am looking for top ten movies",
					voiceOption);

		startActivity(new Intent(this, MoviesTopTenActivity.class));
	}

	/**
	 * Only spaces are escaped. For example, "new york" becomes "new%20york". Every other character
	 * is copied as is.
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
	 * This works like the search branches above. With a usable detail and location it opens the
	 * video results page. Otherwise it sets lookingForPredicateVideo and prompts under the "Video"
	 * utterance id.
	 */
	public void videoSearchCommand(Record command) {
		if (command.getDetail() != null
				&& j.d(command.getDetail())
				&& j.b(command.getDetail())
				&& command.getLocation() != null
				&& j.d(command.getLocation())
				&& j.b(command.getLocation())) {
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
	 * This is the same flow as the Yahoo branch of searchCommand, but it lowercases the location
	 * when building the query rather than afterwards.
	 */
	public void yahooCommand(Record command) {
		if (command.getDetail() != null
				&& j.d(command.getDetail())
				&& j.b(command.getDetail())
				&& command.getLocation() != null
				&& j.d(command.getLocation())
				&& j.b(command.getLocation())) {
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
