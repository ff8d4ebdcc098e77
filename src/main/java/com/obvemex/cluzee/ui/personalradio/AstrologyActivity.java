/*
 * Shows the user's daily horoscope in a list and reads it aloud. onCreate does all the work in
 * order. It copies a bundled database asset into the app's databases directory if the file is
 * missing. It then reads the zodiac sign and birth date from the stored profiles and picks a sign
 * from them. Finally it fetches a horoscope RSS feed synchronously and keeps the items whose title
 * contains that sign. The text gathered in speechText is spoken by onInit once the TextToSpeech
 * engine is ready, and goHome and onDestroy stop and shut down the engine.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AstrologyActivity extends Activity implements
		TextToSpeech.OnInitListener {
	private TextToSpeech tts;
	/**
	 * Text handed to the speech engine in onInit; set while building the list, or set to a prompt
	 * when no horoscope matched.
	 */
	private String speechText;
	private boolean speaking = false;
	/**
	 * Filled from the profile rows in onCreate; the last row with a non-blank value wins, and it
	 * stays empty when no row has one.
	 */
	String zodiacSign = "";
	/**
	 * Parsed with the MM/dd/yyyy pattern, and only when no zodiac sign is stored.
	 */
	String birthDate = "";

	/**
	 * Copies the asset pdp1 into the databases directory in reads of up to 1024 bytes; read
	 * returns -1 at end of stream, which ends the loop. An IOException propagates to onCreate,
	 * which removes the partly written file.
	 */
	private void copyDatabaseFromAssets() throws IOException {
		// open streams for copying
				InputStream inputStream = this.getBaseContext().getAssets()
						.open("pdp1");
				OutputStream outputStream = new FileOutputStream(
						"/data/data/com.obvemex.cluzee.ui/databases/pdp1");
				byte[] buf = new byte[1024];
				int len;
				while ((len = inputStream.read(buf)) > 0) {
					outputStream.write(buf, 0, len);

				}
				outputStream.flush();
				outputStream.close();
				inputStream.close();

	}

	/**
	 * Releases the speech engine before starting the home screen, so the horoscope stops playing
	 * when the user leaves.
	 */
	public void goHome(View view) {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		Intent exampleIntent = new Intent(this, CluzeeHomeActivity.class);
		startActivityForResult(exampleIntent, 0);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.prchannel);
		TextView header = (TextView) findViewById(R.id.header);
		header.setText("Astro Channel");

		// copy the bundled database from assets on first run
		File sd_farr = new File("/data/data/com.obvemex.cluzee.ui/databases");
		// Creates the databases directory if needed; createNewFile below throws an IOException
		// when the parent directory is missing.
		sd_farr.mkdirs();
		String[] irisFiles = sd_farr.list();
		if (irisFiles == null)
			System.out.println("There are no files");
		else {
			for (int i = 0; i < irisFiles.length; i++) {
				// Get filename of file or directory
				String filename = irisFiles[i];
			}
		}
		try {
			File learnDBSource = new File(
					"/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			boolean createSuccessful = false;
			// Copies only when the file is absent, so an existing database file is kept on later
			// launches.
			if (!learnDBSource.exists()) {
				createSuccessful = learnDBSource.createNewFile();
				if (createSuccessful) {
					try {
						copyDatabaseFromAssets();
					} catch (IOException e) {
						// Deletes the file created just above so the next launch finds it missing
						// and retries the copy, instead of keeping an empty or partial file.
						learnDBSource.delete();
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

		// Walks every profile row; values from later rows replace earlier ones, so with several
		// profiles the last non-blank zodiac and birthdate are used.
		ProfileDatabase profileDatabase = new ProfileDatabase(this);
		profileDatabase.reopen();
		Cursor cursorFetchedProfiles = profileDatabase.getAllProfiles();
		if (cursorFetchedProfiles.moveToFirst()) {
			do {
				if (cursorFetchedProfiles.getString(cursorFetchedProfiles
						.getColumnIndex("zodiac")) != null)
					if (org.apache.commons.lang3.StringUtils
							.isNotBlank(cursorFetchedProfiles
									.getString(cursorFetchedProfiles
											.getColumnIndex("zodiac")))) {
						zodiacSign = cursorFetchedProfiles
								.getString(cursorFetchedProfiles
										.getColumnIndex("zodiac"));
					}
				if (cursorFetchedProfiles.getString(cursorFetchedProfiles
						.getColumnIndex("birthdate")) != null)
					if (org.apache.commons.lang3.StringUtils
							.isNotBlank(cursorFetchedProfiles
									.getString(cursorFetchedProfiles
											.getColumnIndex("birthdate")))) {
						birthDate = cursorFetchedProfiles
								.getString(cursorFetchedProfiles
										.getColumnIndex("birthdate"));
					}

			} while (cursorFetchedProfiles.moveToNext());
		}
		profileDatabase.close();

		// The engine initializes asynchronously and calls onInit, which speaks whatever speechText
		// holds at that moment.
		tts = new TextToSpeech(this, this);
		// Lets the feed below be fetched on the main thread, which the default StrictMode policy
		// rejects with a network-on-main-thread error.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout03);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.BOTTOM);
		ListView lv = (ListView) findViewById(R.id.ListView02);
		lv.setAdapter(null);
		String movieTitle = null;
		String movieDescription = null;
		ArrayList<NewsItem2> listItems = new ArrayList<NewsItem2>();

		boolean matchFound = false;
		String userSign = "";
		// A stored sign takes precedence; the birth date is used only when the zodiac column was
		// blank in every row.
		if (zodiacSign != null && org.apache.commons.lang3.StringUtils.isNotEmpty(zodiacSign)
				&& org.apache.commons.lang3.StringUtils.isNotBlank(zodiacSign))
			userSign = zodiacSign;
		else {
			if (birthDate != null && org.apache.commons.lang3.StringUtils.isNotEmpty(birthDate)
					&& org.apache.commons.lang3.StringUtils.isNotBlank(birthDate)) {
				try {
					// The boundary dates use the parsed date's own year (years since 1900 in both
					// getYear and the Date constructor) and zero-based months, so only month and
					// day matter. Example: 08/25/1990 is not before Leo's Aug 23 boundary but is
					// before Virgo's Sep 23, giving Virgo.
					Date date = new SimpleDateFormat("MM/dd/yyyy")
							.parse(birthDate);

					// each date is the first day of the following sign
					Date checkCapricorn = new Date(date.getYear(), 0, 20);
					Date checkAquatius = new Date(date.getYear(), 1, 19);
					Date checkPisces = new Date(date.getYear(), 2, 21);
					Date checkAries = new Date(date.getYear(), 3, 20);
					Date checkTaurus = new Date(date.getYear(), 4, 21);
					Date checkGemini = new Date(date.getYear(), 5, 21);
					Date checkCancer = new Date(date.getYear(), 6, 23);
					Date checkLeo = new Date(date.getYear(), 7, 23);
					Date checkVirgo = new Date(date.getYear(), 8, 23);
					Date checkLibra = new Date(date.getYear(), 9, 23);
					Date checkScorpio = new Date(date.getYear(), 10, 22);
					Date checkSagittarius = new Date(date.getYear(), 11, 22);
					// A date on a boundary day is not before it, so it gets the later sign. Dates
					// from Dec 22 onward fall through to the last else and, like dates before Jan
					// 20, give Capricorn; for example, 12/22 and 01/19 both yield Capricorn.
					if (date.before(checkCapricorn)) {
						userSign = "Capricorn";
					} else if (date.before(checkAquatius))
						userSign = "Aquarius";
					else if (date.before(checkPisces))
						userSign = "Pisces";
					else if (date.before(checkAries))
						userSign = "Aries";
					else if (date.before(checkTaurus))
						userSign = "Taurus";
					else if (date.before(checkGemini))
						userSign = "Gemini";
					else if (date.before(checkCancer))
						userSign = "Cancer";
					else if (date.before(checkLeo))
						userSign = "Leo";
					else if (date.before(checkVirgo)) {
						System.out.println("Date: " + date.toString()
								+ " checkVirgo date: " + checkVirgo.toString());
						userSign = "Virgo";
					} else if (date.before(checkLibra))
						userSign = "Libra";
					else if (date.before(checkScorpio))
						userSign = "Scorpio";
					else if (date.before(checkSagittarius))
						userSign = "Sagittarius";
					else
						userSign = "Capricorn";
				} catch (ParseException e1) {
					// An unparseable birth date leaves userSign empty, which later leads to the
					// prompt asking the user to fill in the profile.
					e1.printStackTrace();
				}
			}
		}
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			int numMovie = 0;
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db
					.parse(new URL(
							"http://www.astrology.com/horoscopes/daily-horoscope.rss")
							.openStream());
			doc.getDocumentElement().normalize();
			Element guideElement = doc.getDocumentElement();
			NodeList nodeList = doc.getElementsByTagName("item");
			// Checks at most the first twelve items; any exception while reading them ends the
			// loop, and the items already added stay in the list.
			for (numMovie = 0; numMovie < 12; numMovie++) {
				Node mainNode = nodeList.item(numMovie);
				if (mainNode.getNodeType() == Node.ELEMENT_NODE) {
					Element childElement = (Element) mainNode;
					movieTitle = ((Element) childElement
							.getElementsByTagName("title").item(0))
							.getChildNodes().item(0).getNodeValue();
					if (userSign != null && org.apache.commons.lang3.StringUtils.isNotBlank(userSign)
							&& org.apache.commons.lang3.StringUtils.isNotEmpty(userSign)) {
						// Matching is a case-sensitive substring test on the item title; for
						// example, a title containing Virgo matches userSign Virgo.
						if (movieTitle.contains(userSign)) {
							// Reset on each match, so when several titles match, all of them are
							// listed but only the last one's text is spoken.
							speechText = "Here are Astro predictions ";

							// The non-greedy pattern removes each tag separately; for example,
							// "<p>Bold</p> day" becomes "Bold day".
							movieDescription = ((Element) childElement
									.getElementsByTagName("description").item(0))
									.getChildNodes().item(0).getNodeValue()
									.toString().replaceAll("\\<.*?\\>", "");
							if (movieDescription != null
									&& org.apache.commons.lang3.StringUtils.isNotBlank(movieDescription)
									&& org.apache.commons.lang3.StringUtils.isNotEmpty(movieDescription)) {
								// Drops everything from the first "More horoscopes" onward, when
								// that phrase is present.
								int index = movieDescription
										.indexOf("More horoscopes");
								if (index != -1)
									movieDescription = movieDescription
											.substring(0, index);
							}

							speechText += movieDescription;
							// The third argument alternates 0 and 1 with the item position; the
							// last argument is the position plus 100.
							listItems.add(new NewsItem2(movieTitle,
									movieDescription, numMovie % 2, 0,
									numMovie + 100));
							matchFound = true;
						}
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// No match means that no sign could be chosen, the feed failed, or no title contained the
		// sign; one prompt row is shown and spoken instead.
		if (!matchFound) {
			movieTitle = "Please select Astro sign or birthdate in your profile to help me prepare Astro report for you.";
			speechText = "Please add astro sign or birthdate in your personal profile to help me prepare astro predictions for you.";
			listItems.add(new NewsItem2(movieTitle, "", 0, 0, 0));
		}
		lv.setAdapter(new DarkRowAdapter(this, listItems));
	}

	@Override
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {

		// Speaks only after the engine reports success and US English is usable; otherwise it just
		// logs.
		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("AstrologyActivity", "Language is not available.");
			} else {
				tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null);
			}

		} else {
			Log.e("AstrologyActivity", "Could not initialize TextToSpeech.");
		}

	}

}
