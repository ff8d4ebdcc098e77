package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.LocationListener;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.widget.Toast;
import com.veldenia.fluentsoftsdk.Console;
import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.ui.dailybrief.DailyBriefActivity;
import com.obvemex.cluzee.ui.flowers.FloristOneListActivity;
import com.obvemex.cluzee.ui.local.gasstations.YelpGasStationsListActivity;
import com.obvemex.cluzee.ui.local.parking.ParkingSearchFinalActivity;
import com.obvemex.cluzee.ui.local.taxi.TaxiMagicInputActivity;
import com.obvemex.cluzee.ui.pdp.ReminderManagerActivity;
import com.obvemex.cluzee.ui.pdp.ScheduleActivity;
import com.obvemex.cluzee.ui.personalradio.AstrologyActivity;
import com.obvemex.cluzee.ui.personalradio.HealthNewsActivity;
import com.obvemex.cluzee.ui.personalradio.MovieChannelActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.personalradio.SportsChannelActivity;
import com.obvemex.cluzee.ui.personalradio.StocksActivity;
import com.obvemex.cluzee.ui.personalradio.TravelChannelActivity;
import com.obvemex.cluzee.ui.personalradio.TwitterChannelActivity;
import com.obvemex.cluzee.ui.personalradio.WikiActivity;
import com.obvemex.cluzee.ui.php.PhpAddCaloriesActivity;
import com.obvemex.cluzee.ui.php.PhpExerciseHomeActivity;
import com.obvemex.cluzee.ui.php.PhpFoodHomeActivity;
import com.obvemex.cluzee.ui.php.PhpHomeActivity;
import com.obvemex.cluzee.ui.pkgtracker.PackageTrackerActivity;
import com.obvemex.cluzee.ui.pnm.PNMMapActivity;
import com.obvemex.cluzee.ui.pnm.TextMemoActivity;
import com.obvemex.cluzee.ui.pnm.TextMemoListActivity;
import com.obvemex.cluzee.ui.carconfirm.AirlineDirectoryActivity;
import com.obvemex.cluzee.ui.carconfirm.CurrencyConverterActivity;
import com.obvemex.cluzee.ui.carconfirm.ExpediaCarSearchActivity;
import com.obvemex.cluzee.ui.carconfirm.ExpediaHotelSearchActivity;
import com.obvemex.cluzee.ui.carconfirm.FlightTrackerActivity;
import com.obvemex.cluzee.ui.carconfirm.MyTripsListActivity;
import com.obvemex.cluzee.ui.social.friendslocator.FoursquareActivity;
import com.obvemex.cluzee.ui.social.friendslocator.FoursquareVenueList;
import com.obvemex.cluzee.ui.tipcalculator.TipCalcActivity;
import com.obvemex.cluzee.ui.weather.WeatherUpdatedActivity;
import com.obvemex.cluzee.util.Aes;
import com.obvemex.cluzee.util.GeoLookup;
import a.a.a.a.a.b.d;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.OAuthAuthorization;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class CluzeeBaseActivity extends Activity implements LocationListener,
TextToSpeech.OnInitListener {
  public CluzeeService s;
  org.c.a_2 s1;
  public int status = 0;

  boolean lookingForPredicateLocalSearch;
  boolean lookingForConfirmationFB;

  boolean lookingForConfirmationTwitter;

  String fbMsgStr;

  String twitterMsgStr;

  String consumer_key;
  String consumer_secret;

  boolean lookingForPredicateGoogle;
  boolean lookingForPredicateYahoo;
  boolean lookingForPredicateBing;

  boolean lookingForPredicateMap;

  boolean lookingForPredicateNavigation;

  boolean lookingForPredicateNews;
  boolean lookingForPredicateImage;
  boolean lookingForPredicateVideo;
  boolean lookingForPredicateMovie;
  HashMap movieIndex;

  boolean lookingForPredicateFB;

  boolean lookingForPredicateTwitter;

  boolean lookingForPredicateOpen;

  String utterance;
  String voiceOption;
  public TextToSpeech mTts;
  public ProgressDialog waitDialog;

  public void processVoiceInstruction(String recordtxt) {

    waitDialog = ProgressDialog.show(this, "Cluzee Search..",
        " Working on your request.. Please wait ... ", true);

    if (lookingForConfirmationFB) {
      // facebook confirmation case
      lookingForConfirmationFB = false;
      String msgStr = fbMsgStr;
      fbMsgStr = "";
      if (recordtxt.toLowerCase().contains("update")) {

        facebookUpdate(msgStr);
      } else if (recordtxt.toLowerCase().contains("cancel")) {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Cancelling facebook update");
        } else {
          mTts.speak("Cancelling facebook update", TextToSpeech.QUEUE_FLUSH,

          null);
        }

      } else {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Sorry, I did not understand the response. Cancelling the facebook update.");
        } else {
          mTts.speak("Sorry, I did not understand the response. Cancelling the facebook update.",
              TextToSpeech.QUEUE_FLUSH, null);
        }

      }
      // facebook confirmation case ends

    } else if (lookingForPredicateFB) {
      // facebook update msg request case
      lookingForPredicateFB = false;

      if (recordtxt.toLowerCase().contains("cancel")) {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Cancelling facebook update");
        } else {
          mTts.speak("Cancelling facebook update", TextToSpeech.QUEUE_FLUSH,
              null);
        }
      } else if (recordtxt != null && org.a.a.b.j.d(recordtxt)
          && org.a.a.b.j.b(recordtxt)) {

        lookingForConfirmationFB = true;
        if (!voiceOption.equals("default")) {
          utterance = "FB";

          fbMsgStr = recordtxt;
          this.iSpeechAction("Update facebook..  " + " "
              + fbMsgStr
              + " Please say update or cancel");
        } else {

          HashMap myHashAlarm = new HashMap();
          myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "FB");
          fbMsgStr = recordtxt;
          mTts.speak("Update facebook..  " + " "
              + fbMsgStr
              + " Please say update or cancel", TextToSpeech.QUEUE_FLUSH,
              myHashAlarm);

        }

      }

      // facebook update msg request case ends
    }

    // Twitter confirmation case
    else if (lookingForConfirmationTwitter) {
      lookingForConfirmationTwitter = false;
      String msgStr = twitterMsgStr;
      twitterMsgStr = "";

      if (recordtxt.toLowerCase().contains("update")) {

        try {

          Twitter TwitterMain = null;
          ConfigurationBuilder cb = null;
          Configuration config = null;
          AccessToken access = null;

          String userTwitter = "";
          String passwordTwitter = "";

          Aes aes = new Aes();

          SharedPreferences pm = this.getSharedPreferences("SocialSettings",
              MODE_PRIVATE);

          userTwitter = pm.getString("twitteruser", "");

          String encrypted = pm.getString("twitterpass", "");
          String passkey = "YOUR_ENCRYPTION_KEY";

          passwordTwitter = aes.decrypt(passkey, encrypted);

          if (msgStr != null)
            msgStr = GeoLookup.capitalizeSentences(msgStr.toLowerCase());
          if (userTwitter != null && org.a.a.b.j.d(userTwitter)
              && org.a.a.b.j.b(userTwitter) && passwordTwitter != null
              && org.a.a.b.j.d(passwordTwitter)
              && org.a.a.b.j.b(passwordTwitter)) {

            cb = new ConfigurationBuilder();
            cb.setOAuthConsumerKey(consumer_key);
            cb.setOAuthConsumerSecret(consumer_secret);
            cb.setUseSSL(true);

            config = cb.build();
            OAuthAuthorization auth = new OAuthAuthorization(config);
            access = auth.getOAuthAccessToken(userTwitter, passwordTwitter);
            TwitterFactory factory = new TwitterFactory(config);
            TwitterMain = factory.getInstance();
            TwitterMain.setOAuthAccessToken(access);

            Status status = TwitterMain.updateStatus(msgStr);
            if (!voiceOption.equals("default")) {
              this.iSpeechAction("Successfully updated the status to "
                  + status.getText());
            } else {
              mTts.speak("Successfully updated the status to "
                  + status.getText(), TextToSpeech.QUEUE_FLUSH, null);
            }
            Toast toast = Toast.makeText(getApplicationContext(),
                "Successfully updated the status to [" + status.getText()
                    + "].", Toast.LENGTH_LONG);
            toast.show();

          } else {
            if (!voiceOption.equals("default")) {
              this.iSpeechAction("Failed to update status. Please verify Twitter username and password under Settings and try again.");
            } else {
              mTts.speak("Failed to update status. Please verify Twitter username and password under Settings and try again.",
                  TextToSpeech.QUEUE_FLUSH, null);
            }
            Toast toast = Toast
                .makeText(
                    getApplicationContext(),
                    "Please ver Twitter username/password under Settings and try again",
                    Toast.LENGTH_LONG);
            toast.show();
          }

        } catch (TwitterException te) {

          if (!voiceOption.equals("default")) {
            this.iSpeechAction("Failed to update status. If the problem persists, please contact Cluzee Support.");
          } else {
            mTts.speak(
                "Failed to update status. If the problem persists, please contact Cluzee Support. ",
                TextToSpeech.QUEUE_FLUSH, null);
          }

          Toast toast = Toast
              .makeText(
                  getApplicationContext(),
                  "Failed to update status - if the problem persists, please contact Cluzee Support",
                  Toast.LENGTH_LONG);
          toast.show();
        } catch (Exception e) {

          if (!voiceOption.equals("default")) {
            this.iSpeechAction("Failed to update status. If the problem persists, please contact Cluzee Support.");
          } else {
            mTts.speak(
                "Failed to update status. If the problem persists, please contact Cluzee Support. ",
                TextToSpeech.QUEUE_FLUSH, null);
          }

          Toast toast = Toast
              .makeText(
                  getApplicationContext(),
                  "Failed to update status - if the problem persists, please contact Cluzee Support",
                  Toast.LENGTH_LONG);
          toast.show();
        }

      } else if (recordtxt.toLowerCase().contains("cancel")) {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Cancelling twitter update");
        } else {
          mTts.speak("Cancelling twitter update", TextToSpeech.QUEUE_FLUSH,
              null);
        }

      } else {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Sorry, I did not understand the response. Cancelling the twitter update.");
        } else {
          mTts.speak("Sorry, I did not understand the response. Cancelling the twitter update.",
              TextToSpeech.QUEUE_FLUSH, null);
        }

      }
      // Twitter confirmation case ends

    } else if (lookingForPredicateTwitter) {
      // Twitter update msg request case
      lookingForPredicateTwitter = false;

      if (recordtxt.toLowerCase().contains("cancel")) {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Cancelling twitter update");
        } else {
          mTts.speak("Cancelling twitter update", TextToSpeech.QUEUE_FLUSH,
              null);
        }
      } else if (recordtxt != null && org.a.a.b.j.d(recordtxt)
          && org.a.a.b.j.b(recordtxt)) {

        lookingForConfirmationTwitter = true;
        if (!voiceOption.equals("default")) {
          utterance = "FB";

          twitterMsgStr = recordtxt;
          this.iSpeechAction("Update twitter..  "
              + " "
              + twitterMsgStr
              + " Please say update or cancel");
        } else {

          HashMap myHashAlarm = new HashMap();
          myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "FB");
          twitterMsgStr = recordtxt;
          mTts.speak("Update twitter..  " + " "
              + twitterMsgStr
              + " Please say update or cancel", TextToSpeech.QUEUE_FLUSH,
              myHashAlarm);

        }

        // twitter update msg request case ends
      }
    } else if (lookingForPredicateMovie) {
      lookingForPredicateMovie = false;

      localBusinessSearchForPredicate(recordtxt);

    }

    else if (lookingForPredicateLocalSearch) {
      // local search case
      lookingForPredicateLocalSearch = false;

      Intent intent = new Intent(this, YelpSearchListActivity.class);

      intent.putExtra("category", recordtxt.toLowerCase());
      intent.putExtra("fromhome", true);
      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      this.startActivity(intent);

      // local search case ends


    } else if (lookingForPredicateGoogle) {
      // google search case
      lookingForPredicateGoogle = false;

      Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
      intent.putExtra(SearchManager.QUERY, recordtxt);
      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(intent);

      // google search case ends

    } else if (lookingForPredicateYahoo) {
      // yahoo search case
      lookingForPredicateYahoo = false;

      String url = "http://search.yahoo.com/search?p=" + recordtxt+"&fr=ush-mobile&ygmasrchbtn=Web+Search";

      Intent intentyahoo = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(intentyahoo);
      // yahoo search case ends

    } else if (lookingForPredicateImage) {
      // Image search case here
      lookingForPredicateImage = false;

      String url = "http://google.com/search?q=" + recordtxt + "&tbm=isch";

      Intent imageIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(imageIntent);

      // Image search case ends here
    } else if (lookingForPredicateVideo) {
      // video search case here
      lookingForPredicateVideo = false;

      String url = "http://www.youtube.com/results?search_query=" + recordtxt;

      Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(videoIntent);

      // video case ends here
    } else if (lookingForPredicateNews) {
      // News case here
      lookingForPredicateNews = false;

      String url = "https://www.google.com/#q=" + recordtxt + "&tbm=nws";

      Intent newsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(newsIntent);

      // news search case ends here

    } else if (lookingForPredicateBing) {
      // bing search case
      lookingForPredicateBing = false;

      String url = "http://m.bing.com/search/search.aspx?Q="
          + recordtxt
          + "&d=&dl=&pq=bill+gates&a=results&MID=1";

      Intent searchIntentbing = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }
      startActivity(searchIntentbing);
      // bing search case ends
    }

    else if (lookingForPredicateOpen) {
      lookingForPredicateOpen = false;

      PackageManager pm = getPackageManager();

      Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
      mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
      List<ResolveInfo> launchables = pm.queryIntentActivities(mainIntent,
          0);

      Collections.sort(launchables,
          new ResolveInfo.DisplayNameComparator(pm));

      // index of the last launcher entry whose label contains the spoken name, -1 if none
      int resultAppIndex = -1;

      for (int i = 0; i < launchables.size(); i++) {
        if (launchables.get(i).loadLabel(pm).toString()
            .toLowerCase()
            .contains(recordtxt.toLowerCase())) {
          resultAppIndex = i;

        }
      }

      if (resultAppIndex != -1) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        i.setComponent(new ComponentName(
            launchables.get(resultAppIndex).activityInfo.applicationInfo.packageName,
            launchables.get(resultAppIndex).activityInfo.name));

        startActivity(i);
      } else {
        if (!voiceOption.equals("default")) {
          this.iSpeechAction("Sorry, I cannot find that application");
        } else {
          if (mTts != null)
            mTts.speak("Sorry, I cannot find that application",
                TextToSpeech.QUEUE_FLUSH, null);
        }
      }

    } else if (lookingForPredicateMap) {

      lookingForPredicateMap(recordtxt);
    } else if (lookingForPredicateNavigation) {

      lookingForPredicateNavigation(recordtxt);

    } else {
      Record record = null;

      HashMap responseHash = new HashMap();

      String resp = "";
      URL url;
      try {
        url = new URL(
            "http://brain-server.example:8080/examples/cluzeebrainv1/"
                + textEncode(recordtxt.toLowerCase()));

        URLConnection yc = url.openConnection();
        BufferedReader in = new BufferedReader(new InputStreamReader(
            yc.getInputStream()));
        String inputLine;

        while ((inputLine = in.readLine()) != null) {

          resp += inputLine;

          if (org.a.a.b.j.d(inputLine)
              && org.a.a.b.j.b(inputLine)) {

            String splitResult[] = inputLine.split("=");

            responseHash.put(splitResult[0], splitResult[1]);

          }

        }
        in.close();

      } catch (MalformedURLException e) {

        e.printStackTrace();
      } catch (IOException e) {

        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (resp != null && resp.contains("FirstPassResults")) {

        record = new Record();

        String[] rowResult = resp.split("#");
        String title = rowResult[1];
        String detail = rowResult[2];
        String location = rowResult[3];
        String code = rowResult[4];
        String notes = rowResult[5];
        String date = rowResult[6];
        String status = rowResult[7];
        record.setTitle(title);
        record.setDetail(detail);
        record.setLocation(location);
        record.setCode(code);
        record.setNotes(notes);
        record.setDate(date);
        record.setStatus(status);

        if (record != null
            && record.getTitle().equalsIgnoreCase("RecipeCommand")) {

          Intent intent = new Intent(this, RecipeActivity.class);
          if ( record.getDetail() != null
           && record.getDetail().equalsIgnoreCase("Name") && record.getLocation() != null)
            intent.putExtra("foodname", record.getLocation().toLowerCase());
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("BuyCommand")) {
          String url2 = "http://www.amazon.com/gp/aw/s/ref=is_box_?k=";

          if ( record.getDetail() != null
           && record.getDetail().equalsIgnoreCase("Name") && record.getLocation() != null) {
            url2 += record.getLocation().toLowerCase();
          }
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }

          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url2)));
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TipCalcCommand")) {
          Intent intent = new Intent(this, TipCalcActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("MapOfCommand")) {

          mapOfCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("NavigateToCommand")) {
          navigateToCommand(record);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TaxiCommand")) {

          Intent intent = new Intent(this, TaxiMagicInputActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          intent.putExtra("fromhome", true);
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CallHomeCommand")) {

          callHomeCommand(record);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CallWorkCommand")) {
          callWorkCommand(record);

        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("FindRestaurantCommand")) {

          findRestaurant(record);
        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("ReserveTableCommand")) {

          Intent intent = new Intent(this, RestaurantSearchActivity.class);
          intent.putExtra("default", "Reserve Table");
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("MediaCommand")) {

          if (record.getDetail() != null && record.getLocation()!=null && org.a.a.b.j.d(record.getLocation())
              && org.a.a.b.j.b(record.getLocation())) {
            String query = record.getLocation();

            try {
              Intent searchIntent = new Intent();
              searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              searchIntent.setAction(MediaStore.INTENT_ACTION_MEDIA_SEARCH);
              searchIntent.putExtra(SearchManager.QUERY, query);
              startActivity(Intent.createChooser(searchIntent, "Search for "
                  + query));

            } catch (Exception e) {
              String url4 = "http://www.youtube.com/results?search_query=" + query;

              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url4)));

            }

          } else {

            try {
              String query = "Default";
              Intent searchIntent = new Intent();
              searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              searchIntent.setAction(MediaStore.INTENT_ACTION_MEDIA_SEARCH);
              searchIntent.putExtra(SearchManager.QUERY, query);
              startActivity(Intent.createChooser(searchIntent, "Search for "
                  + query));

            } catch (Exception e) {
              String url4 = "http://www.youtube.com/results?search_query=" + "Default";


              startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url4)));
            }

          }

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("VoicemailCommand")) {

          Intent callIntent = new Intent();
          callIntent.setAction(Intent.ACTION_DIAL);
          TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
          String voiceNumber = tm.getVoiceMailNumber();

          if (voiceNumber != null && org.a.a.b.j.d(voiceNumber)
              && org.a.a.b.j.b(voiceNumber)) {

            if (s != null) {

              s.speakWithVoice("Click dial to listen to your voice mails",
                  voiceOption);
            }
            callIntent.setData(Uri.parse("tel:" + voiceNumber));
            startActivity(callIntent);
          } else {
            Toast toast = Toast.makeText(getApplicationContext(),
                "Cannot find your voicemail number", Toast.LENGTH_LONG);
            toast.show();
          }
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("BatteryCommand")) {

          BroadcastReceiver br = new BatteryReceiver(this);
          registerReceiver(br, new IntentFilter(
              Intent.ACTION_BATTERY_CHANGED));
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FlightModeCommand")) {

          if (record.getDetail() != null && record.getLocation()!=null) {
            if (record.getLocation().equals("Status")) {
              boolean isAirplaneMode = Settings.System.getInt(
                  getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;

              if (isAirplaneMode) {
                Toast toast = Toast.makeText(getApplicationContext(),
                    "Airplane Mode: ON", Toast.LENGTH_LONG);

                toast.show();

              } else {

                Toast toast = Toast.makeText(getApplicationContext(),
                    "Airplane Mode: OFF", Toast.LENGTH_LONG);

                toast.show();
              }

            } else if (record.getLocation().equals("ON")) {
              Settings.System.putInt(getContentResolver(),
                  Settings.System.AIRPLANE_MODE_ON, 1);
              Toast toast = Toast.makeText(getApplicationContext(),
                  "Airplane Mode: ON", Toast.LENGTH_LONG);
              toast.show();
              Intent intent = new Intent(
                  Intent.ACTION_AIRPLANE_MODE_CHANGED);
              intent.putExtra("state", 1);
              sendBroadcast(intent);
            } else if (record.getLocation().equals("OFF")) {
              Settings.System.putInt(getContentResolver(),
                  Settings.System.AIRPLANE_MODE_ON, 0);
              Toast toast = Toast.makeText(getApplicationContext(),
                  "Airplane Mode: OFF", Toast.LENGTH_LONG);
              toast.show();
              Intent intent = new Intent(
                  Intent.ACTION_AIRPLANE_MODE_CHANGED);
              intent.putExtra("state", 0);
              sendBroadcast(intent);
            }

          }
        } else if (record != null
            && record.getTitle().equalsIgnoreCase(
                "FindGasStationsCommand")) {
          Intent intent = new Intent(this, YelpGasStationsListActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          intent.putExtra("fromhome", true);
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("AirlineCommand")) {

          if (s != null) {

            s.speakWithVoice("Opening Airline Directory",
                voiceOption);
          }

          Intent intent = new Intent(this, AirlineDirectoryActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FindParkingCommand")) {

          if (s != null) {

            s.speakWithVoice("Looking for parking lots near here",
                voiceOption);
          }

          Intent intent = new Intent(this, ParkingSearchFinalActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PackageTrackerCommand")) {

          Intent intent = new Intent(this, PackageTrackerActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FlowersCommand")) {

          Intent intent = new Intent(this, FloristOneListActivity.class);
          if (s != null) {

            s.speakWithVoice("Searching flowers", voiceOption);
          }

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CluzeeCommand")) {

          // this command takes no action here

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("EmailCommand")) {
          emailCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TextCommand")) {
          textCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("DailyBriefCommand")) {

          Intent intent = new Intent(this, DailyBriefActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpCommand")) {

          Intent intent = new Intent(this, PhpHomeActivity.class);
          if (s != null) {

            s.speakWithVoice("Opening Health Planner",
                voiceOption);
          }

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpDiaryCommand")) {

          Intent intent = new Intent(this, PhpHomeActivity.class);
          intent.putExtra("default", "Diary");
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpCaloriesCommand")) {

          Intent intent = new Intent(this, PhpAddCaloriesActivity.class);
          intent.putExtra("voicecommand", "true");
          intent.putExtra("refdate",
              Calendar.getInstance().getTimeInMillis());
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpFoodCommand")) {

          Intent intent = new Intent(this, PhpFoodHomeActivity.class);
          if (record.getDetail() != null && record.getLocation()!=null) {
            intent.putExtra("foodname", record.getLocation()
                .toLowerCase());
            intent.putExtra("refdate", Calendar.getInstance()
                .getTimeInMillis());
            if (s != null) {

              s.speakWithVoice("Opening health planner to add food "
                  + record.getLocation().toLowerCase(), voiceOption);
            }
          } else {
            if (s != null) {

              s.speakWithVoice("Opening health planner to add food ",
                  voiceOption);

            }

          }

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("PhpExerciseCommand")) {

          Intent intent = new Intent(this, PhpExerciseHomeActivity.class);
          if (record.getDetail() != null && record.getLocation()!=null) {
            intent.putExtra("exercisename", record.getLocation()
                .toLowerCase());
            intent.putExtra("refdate", Calendar.getInstance()
                .getTimeInMillis());
            if (s != null) {

              s.speakWithVoice("Opening health planner to add exercise "
                  + record.getLocation().toLowerCase(),
                  voiceOption);
            }
          } else {
            if (s != null) {

              s.speakWithVoice("Opening health planner to add exercise ",
                  voiceOption);

            }

          }

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("OpenCommand")) {

          openCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CameraCommand")) {

          if (s != null) {

            s.speakWithVoice("Enjoy.. Capture the moment",
                voiceOption);
          }

          Intent intent = new Intent(
              MediaStore.ACTION_IMAGE_CAPTURE);

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CallCommand")) {

          callCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("SearchCommand")) {

          searchCommand(record);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("GoogleCommand")) {

          googleCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("BingCommand")) {

          bingCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("YahooCommand")) {

          yahooCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("ImageSearchCommand")) {

          imageSearchCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("VideoSearchCommand")) {

          videoSearchCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("NewsSearchCommand")) {

          newsSearchCommand(record);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("TaxiCommand")) {

          Intent intent = new Intent(this, TaxiMagicInputActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          intent.putExtra("fromhome", true);
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("EventsCommand")) {
          eventsCommand(record);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("MoviesNearbyCommand")) {
          moviesNearby();
        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("TheatersNearbyCommand")) {
          theatersNearby();
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TopTenMoviesCommand")) {
          topTenMovies();
        } else

        if ((record != null
            && record.getTitle().equalsIgnoreCase(
                "FindMovieTicketsForCommand") || (record != null
                && record.getTitle()
                .equalsIgnoreCase("MovieTicketsForCommand")))) {

          prepareMovieIndex();
          String resultUrl = "";
          boolean resultFound = false;

          if (record.getDetail() != null && record.getLocation()!=null
              && org.a.a.b.j.d(record.getLocation().trim())
              && org.a.a.b.j.b(record.getLocation().trim())) {

            if (movieIndex.containsKey(record.getLocation()) && resultFound == false) {
              resultUrl = (String) movieIndex.get(record
                  .getLocation());
              resultFound = true;

            }

            if (resultFound == false) {
              // look up movies whose title contains the spoken text
              Set<Map.Entry<String, String>> entries2 = movieIndex
                  .entrySet();

              for (Map.Entry<String, String> entry : entries2) {
                if (entry.getKey().toLowerCase()
                    .contains(record.getLocation().toLowerCase())) {
                  resultUrl = entry.getValue();
                  resultFound = true;

                }

              }
            }

            if (resultFound == false) {
              // otherwise take the title with the highest similarity score
              d soundMatcher = new d();
              float highestScore = 0f;

              Set<Map.Entry<String, String>> entries = movieIndex
                  .entrySet();

              for (Map.Entry<String, String> entry : entries) {
                if (soundMatcher.a(record.getLocation(),
                    entry.getKey()) > highestScore) {
                  highestScore = soundMatcher.a(
                      record.getLocation(), entry.getKey());
                  resultUrl = entry.getValue();

                }
              }
            }

            Intent movieTicketIntent = new Intent(Intent.ACTION_VIEW);
            movieTicketIntent.setData(Uri.parse(resultUrl));
            startActivity(movieTicketIntent);

          }
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("PRCommand")) {
          Intent intent = new Intent(this, NewsActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("NewsChannelCommand")) {
          Intent intent = new Intent(this, NewsActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("StocksChannelCommand")) {
          Intent intent = new Intent(this, StocksActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("AstroChannelCommand")) {
          Intent intent = new Intent(this, AstrologyActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("TwitterChannelCommand")) {
          Intent intent = new Intent(this, TwitterChannelActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("WeatherChannelCommand")) {
          Intent intent = new Intent(this, WeatherUpdatedActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("TrafficChannelCommand")) {
          Toast.makeText(
              this,
              "I cannot report traffic incidents in your area. Traffic service is currently unavailable",
              Toast.LENGTH_SHORT).show();

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("HealthChannelCommand")) {
          Intent intent = new Intent(this, HealthNewsActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("WikiChannelCommand")) {
          Intent intent = new Intent(this, WikiActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("TravelChannelCommand")) {
          Intent intent = new Intent(this, TravelChannelActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("SportsChannelCommand")) {
          Intent intent = new Intent(this, SportsChannelActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("MoviesChannelCommand")) {
          Intent intent = new Intent(this, MovieChannelActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("DealsChannelCommand")) {
          Intent intent = new Intent(this, DailyDealsActivity.class);
          intent.putExtra("fromhome", true);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && (record.getTitle().equalsIgnoreCase("NoteCommand") || record
            .getTitle().equalsIgnoreCase("Note2Command"))) {

          Intent intent = new Intent(this, TextMemoListActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        }

        else if (record != null
            && ((record.getTitle().equalsIgnoreCase("AddNote3Command")) || (record
            .getTitle().equalsIgnoreCase("AddNote2Command")) || (record
            .getTitle().equalsIgnoreCase("AddNoteCommand")))) {

          Intent intent = new Intent(this, TextMemoActivity.class);

          if (record.getDetail() != null && record.getLocation()!=null
              && org.a.a.b.j.d(record.getLocation().trim())
              && org.a.a.b.j.b(record.getLocation().trim()))
            intent.putExtra("notetext", GeoLookup
                .capitalizeSentences(record.getLocation()
                    .toLowerCase()));

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }

          startActivity(intent);
        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("NoteMapCommand")) {

          Intent intent = new Intent(this, PNMMapActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("NoteAdd2Command")) {

          Intent intent = new Intent(this, ReminderManagerActivity.class);
          intent.putExtra("addreminder", "true");

          if (record.getDetail() != null && record.getLocation()!=null
              && org.a.a.b.j.d(record.getLocation().trim())
              && org.a.a.b.j.b(record.getLocation().trim()))
            intent.putExtra("notetext", GeoLookup
                .capitalizeSentences(record.getLocation()
                    .toLowerCase()));

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("NoteAddCommand")) {

          Intent intent = new Intent(this, ScheduleActivity.class);
          intent.putExtra("fromhome", true);
          intent.putExtra("default", "Reminders");
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FriendsLocatorCommand")) {

          Intent intent = new Intent(this, FoursquareActivity.class);
          intent.putExtra("default", "Friends Locator");
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CheckInCommand")) {

          Intent intent = new Intent(this, FoursquareVenueList.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FlightStatusCommand")) {

          Intent intent = new Intent(this, FlightTrackerActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("AppCommand")) {

          appCommand(record);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FindHotelsInCommand")) {

          Intent intent = new Intent(this, ExpediaHotelSearchActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("BookHotelCommand")) {
          Intent intent = new Intent(this, ExpediaHotelSearchActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("CarCommand")) {
          Intent intent = new Intent(this, ExpediaCarSearchActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("RentCarCommand")) {
          Intent intent = new Intent(this, ExpediaCarSearchActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("CurrencyConversionCommand")) {

          Intent intent = new Intent(this, CurrencyConverterActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle()
            .equalsIgnoreCase("AirlineDirectoryCommand")) {
          Intent intent = new Intent(this, AirlineDirectoryActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        } else if (record != null
            && record.getTitle().equalsIgnoreCase("WeatherCommand")) {

          Intent intent = new Intent(this, WeatherUpdatedActivity.class);
          if (record.getDetail() != null && record.getLocation()!=null)
            intent.putExtra("city", record.getLocation().toLowerCase());

          if (record.getCode() != null && record.getNotes()!=null)
            intent.putExtra("day", record.getNotes().toLowerCase());

          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FindCommand")) {

          if (record.getDetail() != null && record.getLocation()!=null && org.a.a.b.j.b(record.getLocation())
              && org.a.a.b.j.d(record.getLocation())) {

            Intent intent = new Intent(this, YelpSearchListActivity.class);

            intent.putExtra("category", record.getLocation().toLowerCase());
            intent.putExtra("fromhome", true);
            if (waitDialog != null && waitDialog.isShowing()) {
              waitDialog.dismiss();
            }
            startActivity(intent);

          }

          else {

            lookingForPredicateLocalSearch = true;
            if (!voiceOption.equals("default")) {
              utterance = "Find";

              this.iSpeechAction("Please specify the local business name or type you want me to search");
            } else {

              HashMap myHashAlarm = new HashMap();
              myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                  "Find");
              mTts.speak(
                  "Please specify the local business name or type you want me to search",
                  TextToSpeech.QUEUE_FLUSH, myHashAlarm);
            }

          }

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("FindNearHereCommand")) {

          Intent intent = new Intent(this, LocalSearchHomeActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("CluzeeCommand")) {

          Intent intent = new Intent(this, Console.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);

        }

        else if (record != null
            && record.getTitle().equalsIgnoreCase("PDPSummaryCommand")) {

          Intent intent = new Intent(this, ScheduleActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("MyTripsCommand")) {

          Intent intent = new Intent(this, MyTripsListActivity.class);
          if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
          }
          startActivity(intent);
        } else if (record != null
            && record.getTitle().equalsIgnoreCase("FacebookUpdateCommand")) {
          if (record.getDetail() != null
              && record.getDetail().equalsIgnoreCase("SocialUpdate")) {
            if (record.getLocation()!=null && org.a.a.b.j.d(record.getLocation())
                && org.a.a.b.j.b(record.getLocation())) {

              lookingForConfirmationFB = true;
              if (!voiceOption.equals("default")) {
                utterance = "FB";

                fbMsgStr = record.getLocation();
                this.iSpeechAction("Update facebook..   "
                    + record.getLocation()
                    + " Please say update or cancel");
              } else {

                HashMap myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "FB");
                fbMsgStr = record.getLocation();
                mTts.speak("Update facebook..   "
                    + record.getLocation()
                    + " Please say update or cancel",
                    TextToSpeech.QUEUE_FLUSH, myHashAlarm);

              }

            }

            else {

              lookingForPredicateFB = true;
              if (!voiceOption.equals("default")) {
                utterance = "FBPredicate";

                this.iSpeechAction("Please say the message you want me to post");
              } else {

                HashMap myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "FBPredicate");
                mTts.speak("Please say the message you want me to post", TextToSpeech.QUEUE_FLUSH,
                    myHashAlarm);
              }

            }

          }

        }

        // twitter api update
        else if ((record != null
            && record.getTitle().equalsIgnoreCase("TwitterUpdateCommand")
            || (record.getTitle()
                .equalsIgnoreCase("TwitterUpdate2Command")) || (record
            .getTitle().equalsIgnoreCase("TwitterUpdate3Command")))) {
          if (record.getDetail() != null
              && record.getDetail().equalsIgnoreCase("SocialUpdate")) {
            if (record.getLocation()!=null&& org.a.a.b.j.d(record.getLocation())
                && org.a.a.b.j.b(record.getLocation())) {

              lookingForConfirmationTwitter = true;
              if (!voiceOption.equals("default")) {
                utterance = "Twitter";

                twitterMsgStr = record.getLocation();
                this.iSpeechAction("Update Twitter..   " + record.getLocation()
                    + " Please say update or cancel");
              } else {

                HashMap myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "Twitter");
                twitterMsgStr = record.getLocation();
                mTts.speak( "Update Twitter..   " + record.getLocation()
                    + " Please say update or cancel",
                    TextToSpeech.QUEUE_FLUSH, myHashAlarm);

              }

            }

            else {
              // twitterstatus empty

              lookingForPredicateTwitter = true;
              if (!voiceOption.equals("default")) {
                utterance = "TwitterPredicate";

                this.iSpeechAction("Please say the message you want me to post");
              } else {

                HashMap myHashAlarm = new HashMap();
                myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "TwitterPredicate");
                mTts.speak("Please say the message you want me to post",
                    TextToSpeech.QUEUE_FLUSH, myHashAlarm);
              }

            }

          }
          // twitter api update ends
        }

      } else {

        // no command recognized: ask the general-knowledge helper
        askGKBuddy(recordtxt.toLowerCase(), responseHash, resp);

      }

      if (waitDialog != null && waitDialog.isShowing()) {
        waitDialog.dismiss();
      }

    }

    if (waitDialog != null && waitDialog.isShowing()) {
      waitDialog.dismiss();
    }

  }

}
