/*
 * Shows one station's name and street and offers call, map, navigation and website actions through
 * four image buttons wired to the listener classes. onCreate copies the station from the intent
 * extras into string fields. The action methods later turn those fields into intents and start
 * other activities with them. The field defaults survive only when the intent carries no extras at
 * all.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class YelpGasDetailActivity extends Activity {
	/**
	 * Defaults apply only without extras. When extras exist every field is overwritten: a missing
	 * string key gives null, and a missing latitude or longitude gives "0.0".
	 */
	String name="", street="", phone="5550100199", latitude="42.1617", longitude="88.1425", mobileUrl= "";
	/**
	 * Static, so all instances share it; each onCreate replaces it with a fresh six-entry array.
	 */
	static String [] actionLabels;
	int reviewPresent;
	
	public void openWebsite () {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.BROWSABLE");
		intent.setData(Uri.parse(mobileUrl));
		startActivity(intent);
	}
	
	/**
	 * ACTION_CALL places the call directly. Any exception from starting it is caught and only
	 * prints a line, so the tap then has no visible effect.
	 */
	public void makeCall () {
		try {
			Intent intent = new Intent(Intent.ACTION_CALL);
			intent.setData(Uri.parse("tel:"+phone));
			startActivity(intent);
		}
		catch (Exception e) {
			System.out.println("Calling...");
		}
	}
	
	public void navigate () {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse("google.navigation:q="+latitude+","+longitude));
		startActivity(intent);
	}
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	
	    super.onCreate(savedInstanceState);
	  
	    setContentView(R.layout.yelpdetailactivity);
	  
	    Bundle extras = getIntent().getExtras();
	    if (extras != null){
	    	name = extras.getString("name");
	    	street = extras.getString("street");
	    	phone = extras.getString("phone");
	    	// Coordinates arrive as doubles and are kept as text, ready to be concatenated into
	    	// the navigation and map URIs.
	    	latitude = Double.toString(extras.getDouble("latitude"));
	    	longitude = Double.toString(extras.getDouble("longitude"));
	    	mobileUrl = extras.getString("mobileurl");
	    	reviewPresent = extras.getInt("reviewpresent");
	    	
	    }
	   
	   actionLabels = new String[6];
	   actionLabels[0] = "Call";
	   actionLabels[1] = "Map";
	   actionLabels[2] = "Directions";
	   actionLabels[3] = "Share";
	   actionLabels[4] = "Reserve";
	   actionLabels[5] = "Reviews";
	   
	   
	   ((TextView)findViewById(R.id.taxiname)).setText(name);
	   ((TextView)findViewById(R.id.taxiaddress)).setText(street);
	   
	   ((ImageButton)findViewById(R.id.callbtn)).setOnClickListener(new CallClickListener(this));
	   ((ImageButton)findViewById(R.id.mapbtn)).setOnClickListener(new MapClickListener(this));
	   ((ImageButton)findViewById(R.id.navbtn)).setOnClickListener(new NavigateClickListener(this));
	   ((ImageButton)findViewById(R.id.webbtn)).setOnClickListener(new WebClickListener(this));
	}

	/**
	 * Starts an ACTION_SEND intent of type text/plain that carries no text or recipients.
	 */
	public void sendSimpleEmail() {
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    startActivity(intent);
	}
	
	public void showMap () {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, 
	             Uri.parse("http://maps.google.com/maps?saddr="+latitude+","+longitude+"&daddr="+latitude+","+longitude));
		 startActivity(intent);
	}
}
