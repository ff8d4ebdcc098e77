/*
 * Shows a taxi's name and street passed as extras and wires the call, map, navigation and web
 * buttons to listener objects given this activity. The helper methods turn the stored phone,
 * coordinates and mobile URL into call, navigation, map, browser and share intents. Without extras
 * the field defaults are used.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

/**
 * detail view for a taxi picked from the yelp list
 *
 */
public class YelpTaxiDetailActivity extends Activity {
	
	String taxiName="";
	String taxiStreet="";
	/**
	 * Kept only when there are no extras; with extras but no phone key, getString gives null and
	 * the call URI becomes "tel:null".
	 */
	String phone="5555550100";
	/**
	 * Replaced in onCreate whenever extras exist, where a missing coordinate key reads as 0.0.
	 */
	String latitude="42.1617";
	String longitude="88.1425";
	String mobileUrl="";
	int reviewPresent;

	/**
	 * Static, so all instances share it; each onCreate replaces it with the six labels.
	 */
	static
	String[] menuItems; // Menu items
	
	/**
	 * open the url in browser
	 */
	public void openMobileUrl() {
		// Uses mobileUrl as read from the mobileurl extra in onCreate.
		Intent browserIntent = new Intent();
		
		browserIntent.setAction(Intent.ACTION_VIEW); 
		
		browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);

		// Specify the data as url
		browserIntent.setData(Uri.parse(mobileUrl)); 

		// Start the intent
		startActivity(browserIntent);
	}
	
	/**
	 * open a plain text send intent
	 */
	public void sendSimpleEmail() {
	    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	    
	    // Only the type is set, so the send target opens with no recipient, subject or text.
	    emailIntent.setType("text/plain");
	    startActivity(emailIntent);
	}
	
	/**
	 * make a call
	 */
	public void makeCall() {
		try{
			// ACTION_CALL dials at once; any failure to start it, such as a missing call
			// permission, is caught and only prints a line to standard output.
			Intent phoneIntent = new Intent(Intent.ACTION_CALL);
			phoneIntent.setData(Uri.parse("tel:"+phone));
			startActivity(phoneIntent);
		}
		catch(Exception e){
			System.out.println("Calling...");
		}
	}
	
	/**
	 * navigate to the given lat and long
	 */
	public void navigate() {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
		Uri.parse("google.navigation:q="+latitude+","+longitude));
		startActivity(intent);

	}
	
	/**
	 * show the location on the map
	 */
	public void showMap() {
		// Start and destination are the same point, so the map opens on the taxi's location.
		Intent intent = new Intent(Intent.ACTION_VIEW,
		Uri.parse("http://maps.google.com/maps?saddr="+latitude+","+longitude+"&daddr="
					+latitude+","+longitude));
		startActivity(intent);

	}
	
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.yelpdetailactivity);
	    
		Bundle extras = getIntent().getExtras(); 
		
		if (extras != null)
		{
				taxiName = extras.getString("name");
				taxiStreet = extras.getString("street");
				phone = extras.getString("phone");
				// Double.toString turns 41.88 into "41.88", and a missing key gives "0.0".
				latitude = Double.toString(extras.getDouble("latitude"));
				longitude = Double.toString(extras.getDouble("longitude"));
				mobileUrl = extras.getString("mobileurl");
				reviewPresent = extras.getInt("reviewpresent");
		} 
		
		  
		  menuItems = new String[]{"Call", "Map", "Directions", "Share", "Reserve", "Reviews"};
		
		final TextView txtTaxiName = (TextView) findViewById(R.id.taxiname);
		txtTaxiName.setText(taxiName);
		
		final TextView txtTaxiAddress = (TextView) findViewById(R.id.taxiaddress);
		txtTaxiAddress.setText(taxiStreet);
		
		ImageButton buttonCall = (ImageButton)findViewById(R.id.callbtn);
		// Each listener receives this activity; the web button is bound to the detail listener.
		buttonCall.setOnClickListener(new YelpCallClickListener(this));

		ImageButton buttonNavigate = (ImageButton)findViewById(R.id.mapbtn);
		buttonNavigate.setOnClickListener(new YelpMapClickListener(this));

		ImageButton buttonDirect = (ImageButton)findViewById(R.id.navbtn);
		buttonDirect.setOnClickListener(new YelpNavigateClickListener(this));
		
		ImageButton buttonDetail = (ImageButton)findViewById(R.id.webbtn);
		buttonDetail.setOnClickListener(new YelpDetailClickListener(this));
		
	}
	
}
