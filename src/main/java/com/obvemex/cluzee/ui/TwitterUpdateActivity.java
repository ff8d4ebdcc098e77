/*
 * Posts a fixed test status to Twitter with the username and password saved in the SocialSettings
 * preferences. onCreate sets autocomplete suggestions and draws a random request code, which speak
 * and onActivityResult use to put the first recognized phrase into the box. localBusinessSearch
 * ignores the box: it decrypts the stored password with Aes, exchanges the credentials for an
 * access token through twitter4j and posts the same fixed text each time.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.obvemex.cluzee.util.Aes;

import java.util.ArrayList;
import java.util.Random;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.OAuthAuthorization;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterUpdateActivity extends Activity {

	/**
	 * Static and replaced in every onCreate with a random value from 0 to 99999998, so all
	 * instances share the latest code.
	 */
	private static int requestCode = 1234;
	
	/**
	 * Dropdown suggestions for the edit box; text outside this list is still accepted.
	 */
	static final String[] categories = new String[] {  
		"ATM Locations", "Accident & Health Insurance", 
		"Accident Attorneys", "Accident Attorneys" };

	String query = "";

	public void localBusinessSearch(View v) {	
		
		try	{	
			Aes aes = new Aes();
				
			SharedPreferences preferences = getSharedPreferences("SocialSettings", Activity.MODE_PRIVATE);
	        // Missing keys read as empty strings and, with no check here, go straight into the
	        // token exchange.
	        String twitterUser = preferences.getString("twitteruser", "");
	        String twitterPass;
	        String encTwitterPass = preferences.getString("twitterpass", "");
	        twitterPass = aes.decrypt("YOUR_ENCRYPTION_KEY", encTwitterPass);

	        String consumerKey = "YOUR_TWITTER_CONSUMER_KEY";
			String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";
		
			ConfigurationBuilder confbuilder = new ConfigurationBuilder();
	        confbuilder.setOAuthConsumerKey(consumerKey);
	        confbuilder.setOAuthConsumerSecret(consumerSecret);
	        confbuilder.setUseSSL(true);
	        Configuration configuration = confbuilder.build();
			OAuthAuthorization auth = new OAuthAuthorization(configuration);
			// Exchanges the username and password for an access token (xAuth); a failure throws
			// TwitterException before anything is posted.
			AccessToken token = auth.getOAuthAccessToken(twitterUser, twitterPass);

			Twitter twitter = new TwitterFactory(configuration).getInstance();
			twitter.setOAuthAccessToken(token);

			// Posts a fixed text; nothing typed or spoken into the box is sent.
			twitter.updateStatus("Test Hello Updated 111");
		} catch (TwitterException te) {			
			// Failures only go to standard output or the stack trace; the user sees no message.
			System.out.println(" Failed : " + te.getMessage()); 
		} catch (Exception x) {
			x.printStackTrace();
		}			
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			AutoCompleteTextView edit = (AutoCompleteTextView) findViewById(R.id.edit);
			edit.setText(thingsYouSaid.get(0));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autocomplete_1);	
		requestCode = new Random().nextInt(99999999);
		ArrayAdapter adapter = new ArrayAdapter(this, 
				android.R.layout.simple_dropdown_item_1line, categories);
		AutoCompleteTextView textView = (AutoCompleteTextView) 
				findViewById(R.id.edit);
		textView.setAdapter(adapter);
	}

	/**
	 * Fire an intent to start the speech recognition activity
	 */
	public void speak(View v) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

		startActivityForResult(intent, requestCode);
	}	
}
