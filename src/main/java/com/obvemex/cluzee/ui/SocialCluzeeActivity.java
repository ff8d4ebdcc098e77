/*
 * Composes a social status update, typed or dictated, and posts it to Twitter with credentials
 * saved in the SocialSettings preferences. onCreate preloads the text box from the currentCommand
 * extra and picks a random request code that speak and onActivityResult share, so a recognized
 * phrase replaces the box text. socialUpdate and twitterUpdate both read the box, decrypt the
 * stored password with Aes, exchange username and password for an access token through twitter4j
 * and post. They differ in endpoint setup, in how the text is recased and in their error messages.
 * Facebook updates are not offered, and cancel goes to SocialHomeActivity.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.obvemex.cluzee.util.Aes;
import com.obvemex.cluzee.util.GeoLookup;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Random;

import twitter4j.Status;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.OAuthAuthorization;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class SocialCluzeeActivity extends Activity {

    /**
     * Static, so every instance shares it; each onCreate replaces it with a random value from 0 to
     * 99999998, and results are matched against the latest value.
     */
    private static int requestCode = 1234;
    String currentCommand = "";

    // Facebook AppName -> Cluzee        
	Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	
	String consumerKey = "YOUR_TWITTER_CONSUMER_KEY";
	String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET";

	/**
	 * Starts SocialHomeActivity; this activity is not finished here.
	 */
	public void cancel(View v) {
		Intent i = new Intent(this, SocialHomeActivity.class);
		startActivity(i);
	}

	/**
	 * Only tells the user Facebook updates are unavailable; nothing is posted.
	 */
	public void facebookUpdate (View v) {
		
		Toast.makeText(getApplicationContext(), 
        		"Sorry, Facebook update service is not available right now..", 
        		Toast.LENGTH_SHORT).show();
	}
	
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is used only when its code matches the current requestCode and recognition
        // succeeded; the first entry of the results list is the recognizer's top match.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
                ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                EditText edit = (EditText) findViewById(R.id.edit);
                edit.setText(thingsYouSaid.get(0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.socialcluzeeactivity);
		
        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
        
        Bundle bundle = getIntent().getExtras();      
	    if (bundle != null) {	        
	    	// The extra is set by SocialInputActivity.onClick; when it is absent but other extras
	    	// exist, getString returns null and the box is cleared.
	    	currentCommand = bundle.getString("currentCommand");
	    	EditText edit = (EditText) findViewById(R.id.edit);
	        edit.setText(currentCommand);
	    }
	    // Replaces the shared static code, so a result still pending for an older instance will no
	    // longer match.
	    requestCode = new Random().nextInt(99999999);
	}
	
	public void socialUpdate(View v) {
		String message;
		
		EditText updateReq = (EditText) findViewById(R.id.edit);            
        // A missing view yields an empty message, which the blank check below then rejects.
        if (updateReq != null)
            message = updateReq.getText().toString();
        else 
            message = "";
			
		 // Empty or whitespace-only text stops here with a prompt and posts nothing.
		 if (StringUtils.isBlank(message) || StringUtils.isEmpty(message)) {
	        	Toast.makeText(getApplicationContext(), 
	            		"Please enter message", 
	            		Toast.LENGTH_LONG).show();
	            return;
	        }
		
		try	{	
		
			Aes aes = new Aes();
				
					
			// Credentials live in the private SocialSettings preferences under twitteruser and
			// twitterpass; missing keys read as empty strings, which the check below rejects.
			SharedPreferences preferences = getSharedPreferences("SocialSettings", Activity.MODE_PRIVATE);
	
			String twitterUser = preferences.getString("twitteruser", "");
			String twitterPass;	
	        
			String encTwitterPass = preferences.getString("twitterpass", "");
	        // Any exception from decrypt lands in the generic catch, whose toast shows its
	        // message.
	        twitterPass = aes.decrypt("YOUR_ENCRYPTION_KEY", encTwitterPass); 		

			// The text is lowercased before GeoLookup.capitalizeSentences, so its original casing
			// is not kept; twitterUpdate posts the text unchanged.
			if (message != null)
				message = GeoLookup.capitalizeSentences(message.toLowerCase());
			
			// Username and password must both be non-null and pass both StringUtils checks, or the user is
			// sent to Settings.
			if (twitterUser == null || !StringUtils.isNotBlank(twitterUser) || !StringUtils.isNotEmpty(twitterUser) ||
					  twitterPass == null || !StringUtils.isNotBlank(twitterPass) || !StringUtils.isNotEmpty(twitterPass)) {

				Toast.makeText(
						getApplicationContext(),
						"Please ver Twitter username/password under Settings and try again",
						Toast.LENGTH_LONG).show();
				return;
			}

				ConfigurationBuilder confbuilder = new ConfigurationBuilder();
		        // Endpoints are set explicitly, with the REST base at API version 1.1; the
		        // authentication URL is the request-token endpoint.
		        confbuilder.setOAuthAuthenticationURL("https://api.twitter.com/oauth/request_token");

		        confbuilder.setOAuthAccessTokenURL("https://api.twitter.com/oauth/access_token");
		        confbuilder.setOAuthAuthorizationURL("https://api.twitter.com/oauth/authorize");
		        confbuilder.setOAuthRequestTokenURL("https://api.twitter.com/oauth/request_token");

		        confbuilder.setRestBaseURL("https://api.twitter.com/1.1/");
		        confbuilder.setOAuthConsumerKey(consumerKey);
		        confbuilder.setOAuthConsumerSecret(consumerSecret);
		        		        
		        Configuration configuration = confbuilder.build();
		        
				OAuthAuthorization auth = new OAuthAuthorization(configuration);
				// Exchanges the stored username and password for an access token (xAuth) before
				// any post; a failure throws TwitterException.
				AccessToken token = auth.getOAuthAccessToken(twitterUser, twitterPass);

				Twitter twitter = new TwitterFactory(configuration).getInstance();
				
				twitter.setOAuthAccessToken(token);

				// The returned Status carries the text as accepted by Twitter, which the success
				// toast echoes.
				Status status = twitter.updateStatus(message);
				
				Toast.makeText(getApplicationContext(),
						"Successfully updated the status to [" + status.getText() + "].", Toast.LENGTH_LONG).show();
		} catch (TwitterException te) {			
			// Twitter errors show the library's message; other failures land in the next catch and
			// show their own message.
			Toast.makeText(getApplicationContext(), "Failed to update status - " + te.getMessage(), Toast.LENGTH_LONG).show();
		} catch (Exception x) {			
			Toast.makeText(getApplicationContext(), "Failed to update status - " + x.getMessage(), Toast.LENGTH_LONG).show();
		}	
	}
	
	/**
	 * Fire an intent to start the speech recognition activity
	 */
	public void speak(View v) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
	    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

	    // Tags the request with the current static requestCode, which onActivityResult compares
	    // against.
	    startActivityForResult(intent, requestCode);
	}
	
	public void twitterUpdate(View v) {		
		String message;

		EditText updateReq = (EditText) findViewById(R.id.edit);
		if (updateReq != null)
			message = updateReq.getText().toString();
		else
			message = "";

		if (StringUtils.isBlank(message) || StringUtils.isEmpty(message)) {
			Toast.makeText(getApplicationContext(), 
					"Please enter message", 
					Toast.LENGTH_LONG).show();
			return;
		}

        try {        
        	Aes aes = new Aes();
          
            SharedPreferences preferences = getSharedPreferences("SocialSettings", Activity.MODE_PRIVATE);            
             
            String twitterUser = preferences.getString("twitteruser", "");   
            String twitterPass ;
            
            String encTwitterPass = preferences.getString("twitterpass", "");
            twitterPass = aes.decrypt("YOUR_ENCRYPTION_KEY", encTwitterPass);

            // Reads the box again for the text to post, without the recasing socialUpdate applies.
            String statusText = ((EditText) findViewById(R.id.edit)).getText().toString();
            		
            // Same credential rule as socialUpdate: both the username and the decrypted password
            // must have non-whitespace content.
            if (twitterUser == null || !StringUtils.isNotBlank(twitterUser) || !StringUtils.isNotEmpty(twitterUser) ||
    				twitterPass == null || !StringUtils.isNotBlank(twitterPass) || !StringUtils.isNotEmpty(twitterPass)) {
            	
            	Toast.makeText(getApplicationContext(), 
	              		"Please set Twitter username/password under Settings", 
	              		Toast.LENGTH_LONG).show();
            	return;
            }
            
            // Only the consumer key, the secret and SSL are set here; endpoints stay at the
            // twitter4j defaults.
            ConfigurationBuilder confbuilder = new ConfigurationBuilder();
    		confbuilder.setOAuthConsumerKey(consumerKey);
    		confbuilder.setOAuthConsumerSecret(consumerSecret);
    		confbuilder.setUseSSL(true);
    		Configuration configuration = confbuilder.build();
    		
    		OAuthAuthorization auth = new OAuthAuthorization(configuration);
    		AccessToken token = auth.getOAuthAccessToken(twitterUser, twitterPass);
    		
    		Twitter twitter = new TwitterFactory(configuration).getInstance();
    		twitter.setOAuthAccessToken(token);

    		Status status = twitter.updateStatus(statusText);
    		
    		Toast.makeText(getApplicationContext(), 
    				"Successfully updated the status to [" + status.getText() + "].", 
    				Toast.LENGTH_LONG).show();
    	
        }  
        catch (TwitterException te) {
        	// Both failure paths show the same generic message; only the second prints a stack
        	// trace.
        	Toast.makeText(getApplicationContext(), "Failed to update status - if the problem persists, please contact Cluzee Support", Toast.LENGTH_LONG).show();
        }
        catch (Exception x) {
        	x.printStackTrace();
			Toast.makeText(getApplicationContext(), "Failed to update status - if the problem persists, please contact Cluzee Support", Toast.LENGTH_LONG).show();
		}		
	}	
}
