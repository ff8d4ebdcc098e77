/*
 * Shows a one-card channel screen and reads a message aloud with text-to-speech. onCreate starts
 * the speech engine, which reports back through onInit later. It then reads the comma-separated
 * "stocks" preference, takes each entry's name from before its last '-', and picks the card text
 * and spoken text depending on whether any names were found. onInit speaks whatever myText1 holds
 * when the engine is ready. goHome and onDestroy stop and shut down the engine.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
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

public class StocksActivity extends Activity implements TextToSpeech.OnInitListener{
	
	
	private TextToSpeech mTts;
	private String myText1;
	private boolean mIsTTSReady = false;
	
	/**
	 * The public method taking one View has the signature a layout onClick attribute needs. It
	 * silences and releases the engine before starting the home activity with request code 0.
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
		myMsg12.setText("Stocks Channel");
		
		mTts = new TextToSpeech(this,this);
		
		// A permit-all policy lets this thread do disk and network work without StrictMode
		// reporting violations.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		LinearLayout myLayout = (LinearLayout) findViewById(R.id.LinearLayout03);
		myLayout.setOrientation(LinearLayout.VERTICAL);
		myLayout.setGravity(Gravity.BOTTOM);
		
		ListView list2 = (ListView) findViewById(R.id.ListView02);
		list2.setAdapter(null);
		
		NewsItem2 task;
		ArrayList<NewsItem2> lK12 = new ArrayList<NewsItem2>();
        
        ArrayList<String> theStocks = new ArrayList<String>();
        
        //load shared preferences            
		try {
			SharedPreferences preferences = getSharedPreferences("stockslist", MODE_PRIVATE);			
			String stocksList = preferences.getString("stocks", "");
			// For example, "Alpha Corp-ACP,Beta-BT" yields "Alpha Corp" and "Beta", because each
			// name is cut at the last '-'. An entry with no '-' gives an index of -1, and
			// substring(0,-1) throws. The catch below then stops parsing but keeps the names
			// already added.
			if(!stocksList.equals("")){									
				String[] stocks = stocksList.split(",");									
				if(stocks.length>1){					
					for(int i=0; i<stocks.length; i++){
						
						int nsep = stocks[i].lastIndexOf('-'); 
						String stockName = stocks[i].substring(0,nsep);
						String stockSymbol = stocks[i].substring(nsep+1);
						theStocks.add(stockName);
					}
				}
				else{
					int nsep = stocksList.lastIndexOf('-'); 
					String stockName = stocksList.substring(0,nsep);
					String stockSymbol = stocksList.substring(nsep+1);
					theStocks.add(stockName);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Each branch adds exactly one card. Finding stocks shows the unavailable notice; finding
		// none asks the user to pick stocks.
		if(theStocks.size()>0)
		{
			task = new NewsItem2("Sorry, Stocks channel is temporarily unavailable.", "", 0, 0, 0);
    		
            lK12.add(task);		
		
		myText1 = "Sorry, Stocks channel is temporarily unavailable.";
		}
		else
		{
			task = new NewsItem2("Please use settings to build your stocks portfolio", "", 0, 0, 0);
    		
            lK12.add(task);	    		
			myText1 = "I could not find any stocks selected in your stocks portfolio. Please use settings to add your favorite stocks.";
		}		
		
		list2.setAdapter(new DarkCardAdapter(this, lK12));
					
	}
	

	@Override
	public void onDestroy() {
		// Stopping and shutting down the engine here releases it when the activity ends, even if
		// goHome was never called.
		if (mTts != null) {
			mTts.stop();
			mTts.shutdown();
		}

		super.onDestroy();
	}
	
	@Override
	public void onInit(int status) {

		if (status == TextToSpeech.SUCCESS) {

			// If US English data is missing or unsupported, the failure is only logged and nothing
			// is spoken.
			int result = mTts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) 
			{
				Log.e("TextToSpeechDemo", "Language is not available.");
			}
			else
			{
				// A queue mode of 0 is QUEUE_FLUSH, so any speech already queued is dropped in
				// favour of myText1.
				mTts.speak(myText1, 0, null);
			}	

		} else {
			Log.e("TextToSpeechDemo", "Could not initialize TextToSpeech.");
		}
	}

}
