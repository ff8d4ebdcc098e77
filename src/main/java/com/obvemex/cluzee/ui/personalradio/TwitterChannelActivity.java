/*
 * Lists a single fixed notice under a "Twitter Channel" header and speaks that notice after the
 * speech engine calls onInit. Leaving through goHome or destroying the activity stops and shuts
 * down the engine.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The Twitter channel of the personal radio. It has no feed, so like the stocks channel without one it
 * shows and speaks that the channel is unavailable.
 */
public class TwitterChannelActivity extends Activity implements TextToSpeech.OnInitListener{
	
	private TextToSpeech mTts;
	/**
	 * Used as the list row's title and also as the spoken text.
	 */
	private String myText1 = "Sorry, Twitter channel is temporarily unavailable.";
	
	/**
	 * Shuts the speech engine down first so speech does not continue over the home screen.
	 */
	public void goHome(View view)
	{	
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
		}
		Intent intent = new Intent(this, CluzeeHomeActivity.class);
	    startActivityForResult(intent, 0);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prchannel);
		final TextView myMsg12 = (TextView) findViewById(R.id.header);
		myMsg12.setText("Twitter Channel");
		mTts = new TextToSpeech(this,this);
		LinearLayout myLayout = (LinearLayout) findViewById(R.id.LinearLayout03);
		myLayout.setOrientation(LinearLayout.VERTICAL);
		myLayout.setGravity(Gravity.BOTTOM);
		ListView list2 = (ListView) findViewById(R.id.ListView02);
		ArrayList<NewsItem2> lK12 = new ArrayList<NewsItem2>();
		// The description is empty, and the order, category and id are all 0.
		lK12.add(new NewsItem2(myText1, "", 0, 0, 0));
		list2.setAdapter(new DarkCardAdapter(this, lK12));
	}
	
	@Override
	public void onDestroy() {
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
		}
		super.onDestroy();
	}
	
	@Override
	public void onInit(int status) {
		// If the engine fails to start, or US English is missing or unsupported, the notice is
		// only logged, never spoken.
		if (status == TextToSpeech.SUCCESS) {
			int result = mTts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) 
			{
				Log.e("TwitterChannelActivity", "Language is not available.");
			}
			else
			{
				// Passing 0 as the queue mode is QUEUE_FLUSH, which drops pending speech.
				mTts.speak(myText1, 0, null);
			}	
		} else {
			Log.e("TwitterChannelActivity", "Could not initialize TextToSpeech.");
		}
	}
}
