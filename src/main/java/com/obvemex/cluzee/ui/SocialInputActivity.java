/*
 * Shows HTML-formatted examples of social commands and, on click, forwards the current command to
 * SocialCluzeeActivity for posting.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.facebook.android.Facebook;

public class SocialInputActivity extends CluzeeBaseActivity {

	// Facebook AppName -> Cluzee        
	Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");
	
	 String consumerKey = "YOUR_TWITTER_CONSUMER_KEY_2";
	 String consumerSecret = "YOUR_TWITTER_CONSUMER_SECRET_2";
	
	public void onClick(View v) {
		Intent i = new Intent(SocialInputActivity.this,
			SocialCluzeeActivity.class);
			// SocialCluzeeActivity.onCreate reads this extra and puts it into its text box.
			i.putExtra("currentCommand", currentCommand);
			
	    // Same slide animation pair that SocialCluzeeActivity applies in its own onCreate.
	    overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		startActivity(i);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.socialinputactivity);
		
		TextView examples = (TextView) findViewById(R.id.examples);
		String twitterUser = this.getString(R.string.socialexamples);
	    // fromHtml renders the markup in the socialexamples string resource, so tags there show as
	    // formatting rather than raw text.
	    examples.setText(Html.fromHtml(twitterUser));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void temp(View v) {
	}

}
