package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;
import com.flurry.android.FlurryAgent;
import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.util.Logger;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.a.a.b.j;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class CluzeeBaseActivity extends Activity implements TextToSpeech.OnInitListener, LocationListener {
	public static int VOICE_RECOGNITION_REQUEST_CODE = 1234;

	public Location location;
	public LocationManager locationManager;
	public String bestProvider;
	public TextToSpeech mTts;
	public ServiceConnection mConnection;
	public CluzeeService s;
	public String ttsString = "";
	public String currentCommand;

	public int status = 0;
	public ProgressDialog waitDialog;
	
	boolean lookingForPredicateGoogle, lookingForPredicateYahoo,
			lookingForPredicateBing, lookingForPredicateMap,
			lookingForPredicateNavigation, lookingForPredicateOpen, lookingForPredicateLocalSearch,
			lookingForPredicateNews;
	String utterance, voiceOption;
	org.c.a_2 s1;
	boolean locationFound;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null && data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {
			if (requestCode == VOICE_RECOGNITION_REQUEST_CODE
					&& resultCode == RESULT_OK) {
				ArrayList<String> matches = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				if (matches == null || matches.size() == 0) {
					lookingForPredicateGoogle = false;
					lookingForPredicateBing = false;
					lookingForPredicateMap = false;
					lookingForPredicateNavigation = false;
					lookingForPredicateOpen = false;
					lookingForPredicateYahoo = false;
					lookingForPredicateLocalSearch = false;
				} else {
					currentCommand = matches.get(0);
					if(currentCommand != null){
						Map<String, String> params = new HashMap<String, String>();
						params.put("voiceinstr", currentCommand);
						FlurryAgent.a("Voice instruction", params);
					}
					if ((matches.get(0).toLowerCase().equals("mirror"))
							|| (matches.get(0).toLowerCase()
									.equals("display mirror"))
							| (matches.get(0).toLowerCase()
									.equals("show mirror"))) {
						startActivity(new Intent(CluzeeBaseActivity.this,MirrorActivity.class));
					} else if ((matches.get(0).toLowerCase().equals("help"))
							|| (matches.get(0).toLowerCase()
									.equals("display help"))
							| (matches.get(0).toLowerCase()
									.equals("show help"))
							| (matches.get(0).toLowerCase().contains("what help"))
							|| (matches.get(0).toLowerCase()
									.contains("what can you do for me"))) {
						startActivity(new Intent(CluzeeBaseActivity.this,CluzeeHelpActivity.class));
					}else if ((matches.get(0).toLowerCase().equals("settings"))
							|| (matches.get(0).toLowerCase()
									.contains("display settings"))
							| (matches.get(0).toLowerCase()
									.contains("show settings"))
							| (matches.get(0).toLowerCase()
									.contains("system settings"))
							|| (matches.get(0).toLowerCase()
									.contains("device settings"))) {
						startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
					} else if (matches.get(0).toLowerCase().startsWith("spell") && !matches.get(0).toLowerCase().contains("word")) {
						String word= "";
						String[] parts = matches.get(0).split(" ");
						String w = parts[0];
						for(int i=1;i<parts.length;i++){
							word+= parts[i];
							word+= " ";
						}
						String spelledWord = "";
						char[] ch = word.toCharArray();
						for(int i=0;i<ch.length;i++){
							if(ch[i] =='a'){
								spelledWord += "ay. ";
							} else {
								spelledWord += (ch[i]);
								spelledWord += ". ";
							}
						}
						if(s != null){
							if(j.d(spelledWord) | j.b(spelledWord)){
								Toast.makeText(getApplicationContext(), word, Toast.LENGTH_LONG).show();
								s.speakWithVoice(spelledWord, voiceOption);
							} else {
								Toast.makeText(getApplicationContext(), "Please specify the word to spell", Toast.LENGTH_LONG).show();
								s.speakWithVoice("Please specify the word to spell", voiceOption);
							}
						}
					} else {
						processVoiceInstruction(matches.get(0));
					}
				}
			} else {
				lookingForPredicateGoogle = false;
				lookingForPredicateBing = false;
				lookingForPredicateMap = false;
				lookingForPredicateNavigation = false;
				lookingForPredicateOpen = false;
				lookingForPredicateYahoo = false;
				lookingForPredicateLocalSearch = false;
			}
		} else {
			lookingForPredicateGoogle = false;
			lookingForPredicateBing = false;
			lookingForPredicateMap = false;
			lookingForPredicateNavigation = false;
			lookingForPredicateOpen = false;
			lookingForPredicateYahoo = false;
			lookingForPredicateLocalSearch = false;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	String[] MOVIES; 
	public List<String> movieList;
	

	public String movieNameEncode(String movieName) {
		StringBuffer sb = new StringBuffer();
		char[] ch = movieName.toCharArray();
		for (int k = 0; k < ch.length; k++) {
			if (ch[k] == ' ') {
				sb.append("");
			} else if (ch[k] == ':') {
				sb.append("%3a");
			} else {
				sb.append(ch[k]);
			}

		}
		return sb.toString();
	}

	public void moviesNearby() {
		if (s != null) {
			s.speakWithVoice("Ok. I am looking for movies playing nearby", voiceOption);
		}
		startActivity(
						new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobile.fandango.com/movies?&amp;aid=lst_SELECTION.Movies&amp;from=home&aid=YOUR_AFFILIATE_ID&pid=YOUR_PUBLISHER_ID")));
	}

	public void navigateToCommand(Record record) {
		if (record.getDetail() != null
				&& record.getDetail().equalsIgnoreCase("MapNavigatePlace")) {
			if (record.getLocation() != null
					&& j.b(record.getLocation())
					&& j.d(record.getLocation())) {
				if (record.getLocation().toLowerCase().contains("home")) {
					ProfileDatabase pDb = new ProfileDatabase(this);
					pDb.reopen();
					Cursor c = pDb.getAllProfiles();
					if (c.moveToFirst()) {
						if (c != null) {
							if (c.getString(8) != null
									&& j.d(c.getString(8))) {
							if (s != null) {
									s.speakWithVoice("Directions to home", voiceOption);
								}
							Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+c.getString(8)));
								if (waitDialog != null && waitDialog.isShowing()) {
									waitDialog.dismiss();
								}
								startActivity(navigation);
							} else {
								status = 1;
								if (s != null) {
									s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);
								}
							}
						}
					} else {
						status = 1;
						if (s != null) {
							s.speakWithVoice("Cannot find home address in your personal profile. Please click menu and update personal profile", voiceOption);
						}
					}
					pDb.close();
				} else if (record.getLocation().toLowerCase().contains("work")
						|| record.getLocation().toLowerCase()
								.contains("office")) {
					ProfileDatabase pDb = new ProfileDatabase(this);
					pDb.reopen();
					Cursor c = pDb.getAllProfiles();
					if (c != null && c.moveToFirst()) {
						if (c != null) {
							if (c.getString(7) != null
									&& j.d(c.getString(7))) {
								if (s != null) {
									s.speakWithVoice("Directions to work", voiceOption);
								}
								Intent navigation = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+c.getString(7)));
								if (waitDialog != null && waitDialog.isShowing()) {
										waitDialog.dismiss();
								}
								startActivity(navigation);
							} else {
								status = 2;
								if (s != null) {
									s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);
								}
							}
						}
					} else {
						status = 2;
						if (s != null) {
							s.speakWithVoice("Cannot find work address in your personal profile. Please click menu and update personal profile", voiceOption);
						}
					}
					pDb.close();
				} else {
					if (record.getLocation() != null) {
							if (s != null) {
							s.speakWithVoice("Directions to " + record.getLocation(), voiceOption);
						}
						Intent navigation = new 
								Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + record.getLocation()));
						if (waitDialog != null && waitDialog.isShowing()) {
							waitDialog.dismiss();
						}
						startActivity(navigation);
					}
				}
			} else {
				lookingForPredicateNavigation = true;
				HashMap<String, String> myHashAlarm = new HashMap<String, String>();
				myHashAlarm.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"Navigate");
				if(voiceOption.equals("default")){
					mTts.speak("Please specify the location you need directions for", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
				} else {
					iSpeechAction("Please specify the location you need directions for");
				}
				
			}
		}
	}

	public void newsSearchCommand(Record record) {
		if (record.getDetail() != null
				&& j.d(record.getDetail())
				&& j.b(record.getDetail())
				&& (record.getLocation() != null && j.d(record
						.getLocation()) && j.b(record.getLocation()))) {
			String location = "";
			if(record.getDetail() != null){
				location = record.getLocation().toLowerCase();
			}
			String str = "https://www.google.com/#q="+location+"&tbm=nws";
			if (this.s != null) {
				s.speakWithVoice("Searching news for " + location, voiceOption);
			}
			Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
			if (waitDialog != null && waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			startActivity(myIntent);
		} else {
			lookingForPredicateNews = true;
			if(voiceOption.equals("default")){
				HashMap<String, String> myHashAlarm = new HashMap<String, String>();
				myHashAlarm.put(
						TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
						"News");
				mTts.speak("What do you want me to search?", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
			} else {
				utterance = "News";
				iSpeechAction("What do you want me to search?");
			}
			
		}
	}
	
	}
