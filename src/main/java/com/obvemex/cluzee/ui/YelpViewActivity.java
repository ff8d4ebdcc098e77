/*
 * Hosts a Yelp business list. onCreate shows the yelp layout and starts YelpViewTask with this
 * activity, and openDetailActivity opens YelpDetailActivity for one row. Nothing in this class
 * fills businesses or jsonParser, so openDetailActivity relies on businesses holding rows in
 * list-position order. The lifecycle overrides only call the superclass.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class YelpViewActivity extends Activity
	implements OnTouchListener{
	boolean isActive = false;
	boolean isBusy = false;
	String label = "";
	
	ArrayList<YelpRestaurant> businesses;
	
	org.json.simple.parser.JSONParser jsonParser;
	
	/**
	 * Same download as in YelpSearchListActivity: every "o.jpg" becomes "m.jpg", and any failure
	 * returns null.
	 */
	Drawable loadImageFromUrl(String url2) {
		Drawable drawable = null;
		try {
			url2 = url2.replace("o.jpg", "m.jpg");
			InputStream is = (InputStream) new URL(url2).getContent();
			drawable = Drawable.createFromStream(is, "src name");
		} catch (Exception e) {
			drawable = null;
		}
		return drawable;	
	}
	
	/**
	 * Unlike the search list, this opens YelpDetailActivity. A bad position, a null businesses
	 * list or unparseable coordinate text is printed, and nothing opens.
	 */
	public void openDetailActivity(int position) {
		try {
			Intent myIntent = new Intent(this, YelpDetailActivity.class);
			myIntent.putExtra("name", businesses.get(position).getName());
			myIntent.putExtra("street", businesses.get(position).getAddress());
			myIntent.putExtra("phone", businesses.get(position).getPhone());
			myIntent.putExtra("reviewpresent", 0);
			myIntent.putExtra("latitude", Double.parseDouble(businesses.get(position).getLatitude()));
			myIntent.putExtra("longitude", Double.parseDouble(businesses.get(position).getLongitude()));
			myIntent.putExtra("mobileurl", businesses.get(position).getUrl());
			startActivity(myIntent);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Starts the home screen without finishing this activity.
	 */
	public void goHome(View v) {
		Intent intent = new Intent(this, CluzeeHomeActivity.class);
		startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.yelp);	    
	    YelpViewTask yelpTask = new YelpViewTask(this, this);
        yelpTask.execute(new String[0]);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	
}
