/*
 * Posts the text of an autocomplete box as a Twitter status using a fixed consumer key and access
 * token, without reading any saved user credentials. speak starts speech recognition under a
 * random request code drawn in onCreate. onActivityResult puts the first recognized phrase into
 * the box so it can be posted.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.facebook.android.Facebook;

import java.util.ArrayList;
import java.util.Random;

import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;

public class SocialUpdateActivity extends Activity {

	/**
	 * Static and overwritten by each onCreate with a random value below 99999999; speak and
	 * onActivityResult both use the latest value.
	 */
	private static int requestCode = 1234;
	
	String text = "";

	// Facebook AppName -> Cluzee        
	Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");

	public void localBusinessSearch(View v) {					

		// The default factory instance gets its consumer pair and access token set directly, so no
		// token exchange happens before the post.
		Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer("YOUR_TWITTER_CONSUMER_KEY_3", 
				"YOUR_TWITTER_CONSUMER_SECRET_3");
		twitter.setOAuthAccessToken(new AccessToken (			
				"YOUR_TWITTER_ACCESS_TOKEN",
				"YOUR_TWITTER_ACCESS_TOKEN_SECRET"));
		Status status = null;
		try {
			status = twitter.updateStatus(((AutoCompleteTextView) 
					findViewById(R.id.edit)).getText().toString());
		} catch (TwitterException e) {			
			e.printStackTrace();
		}
		// A TwitterException leaves status null, so a failure shows no toast and only prints its
		// trace.
		if (status != null) {
			Toast.makeText(getApplicationContext(), "Successfully updated the status to [" + status.getText() + "].", Toast.LENGTH_SHORT).show();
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
		AutoCompleteTextView textView = (AutoCompleteTextView) 
				findViewById(R.id.edit);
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
