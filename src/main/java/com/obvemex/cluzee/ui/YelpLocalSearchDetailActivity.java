/*
 * Displays a business's name and street from the launching intent's extras in the same layout the
 * plain detail screen uses, and attaches a listener object, built with this activity, to each of
 * four image buttons. Its fields are filled once in onCreate and are what the other methods turn
 * into browser, dialer, navigation and map intents. When the intent carries no extras, the
 * hard-coded defaults are used.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

public class YelpLocalSearchDetailActivity extends Activity
{


	String businessName = "";
	String street="";
	String phone = "5555550100";
	String latitude = "42.1617";
	String longitude = "88.1425";
	String mobileUrl = "";

	int reviewPresent;


	public void openMobileUrl()
	{
		// Open the mobile URL in the browser
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		i.addCategory(Intent.CATEGORY_BROWSABLE);
		// An empty mobileUrl gives an empty data URI.
		i.setData(Uri.parse(mobileUrl));
		startActivity(i);
	}


	public void makeCall()
	{
		// Failures from startActivity, for example no permission to place calls directly, land in
		// the catch and are only printed to standard output.
		try
		{
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:" + phone));
			startActivity(callIntent);
		}
		catch (Exception e)
		{
			System.out.println("Calling...");
		}
	}

	public void navigate() {
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse("google.navigation:q=" + this.latitude + "," + this.longitude));
		startActivity(intent);
	}

	/**
	 * Static, so the array is shared by all instances of this class and rebuilt by each onCreate.
	 */
	static String[] menuLabels;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yelpdetailactivity);


		Bundle extras = getIntent().getExtras();
		// Keys missing from an existing bundle give null strings, 0.0 coordinates and a
		// reviewPresent of 0 instead of the defaults.
		if (extras != null)
		{
			this.businessName = extras.getString("name");
			this.street = extras.getString("street");
			this.phone =  extras.getString("phone");
			this.latitude = Double.toString(extras.getDouble("latitude"));
			this.longitude = Double.toString(extras.getDouble("longitude"));
			this.mobileUrl =  extras.getString("mobileurl");
			this.reviewPresent =   extras.getInt("reviewpresent");
		}


		menuLabels = new String[6];

		menuLabels[0] = "Call";
		menuLabels[1] = "Map";
		menuLabels[2] = "Directions";
		menuLabels[3] = "Share";
		menuLabels[4] = "Reserve";
		menuLabels[5] = "Reviews";


		TextView businessName = (TextView) findViewById(R.id.taxiname);
		businessName.setText(this.businessName);

		TextView address = (TextView) findViewById(R.id.taxiaddress);
		address.setText(this.street);


		ImageButton btnCall = (ImageButton) findViewById(R.id.callbtn);
		btnCall.setOnClickListener(new YelpLocalSearchDetailCallClickListener(this));

		ImageButton btnMap = (ImageButton) findViewById(R.id.mapbtn);
		btnMap.setOnClickListener(new YelpLocalSearchDetailMapClickListener(this));

		ImageButton btnNav = (ImageButton) findViewById(R.id.navbtn);
		btnNav.setOnClickListener(new YelpLocalSearchDetailNavigateClickListener(this));

		ImageButton btnWeb = (ImageButton) findViewById(R.id.webbtn);
		btnWeb.setOnClickListener(new YelpLocalSearchDetailActionClickListener(this));

	}



	public void showMap()
	{
		// Start and destination are the same business point, e.g.
		// saddr=42.1617,88.1425&daddr=42.1617,88.1425 with the defaults.
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
				Uri.parse("http://maps.google.com/maps?saddr=" + this.latitude + "," + this.longitude +
						"&daddr=" + this.latitude + "," + this.longitude));
		startActivity(intent);
	}


	public void sendSimpleEmail()
	{

		// ACTION_SEND of type text/plain with no extras, so the receiving app gets no prefilled
		// content.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		startActivity(emailIntent);

	}

}
