/*
 * Runs a parking search near the activity's last location on a background thread, then shows the
 * results in the activity's list. The constructor creates the activity's progress dialog, and
 * onPreExecute shows it. doInBackground calls searchGarages, and onPostExecute hands off to
 * showResults, which installs the adapter and dismisses the dialog. searchGarages refills the
 * activity's shared businesses list, giving each entry a photo and a star image. Unless the
 * response cannot be parsed, it ends the list with an attribution entry that list click handling
 * relies on. Both return paths give null, and showResults ignores its argument.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpApiClient;
import com.obvemex.cluzee.ui.YelpRestaurant;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

class ParkingSearchTask extends AsyncTask<String, Void, String> {
	/**
	 * Context used for the progress dialog and the list adapter.
	 */
	Context context;

	final YelpSearchAPRListActivity activity;

	public ParkingSearchTask(YelpSearchAPRListActivity activity, Context ctx) {
		this.activity = activity;
		this.context = ctx;
		// The dialog is created in the constructor, so onPreExecute only sets its message and
		// shows it.
		this.activity.progressDialog = new ProgressDialog(this.context);
	}

	@Override
	protected String doInBackground(String... params) {
		String stuff = searchGarages(params);
		return stuff;
	}

	@Override
	protected void onPreExecute() {
		this.activity.progressDialog.setMessage("Please wait, Cluzee is searching parking garages..");
		this.activity.progressDialog.show();
	}

	@Override
	protected void onPostExecute(String result) {
		this.showResults(result);
	}

	protected String searchGarages(String... strings) {
		// Init to bind Cluzee core service
		activity.bindCluzeeService();

		// A fresh list replaces the old one before any fetch, so a failed search never leaves
		// earlier results behind.
		activity.businesses = new ArrayList<YelpRestaurant>();
		YelpApiClient yelpApi = new YelpApiClient();
		// The search runs synchronously on this background thread with the term parking and
		// lastLocation's coordinates, so lastLocation must be set before the task executes.
		String searchResponseJSON = yelpApi
				.searchByCoordinates(
						"parking",
						activity.lastLocation.getLatitude(),
						activity.lastLocation.getLongitude());

		JSONParser parser = new JSONParser();
		JSONObject response = null;
		try {
			response = (JSONObject) parser.parse(searchResponseJSON);
		} catch (ParseException e) {
			System.out.println("Error: could not parse JSON response:");
			System.out.println(searchResponseJSON);
			// A response that cannot be parsed ends this search, leaving the list empty.
			return null;
		}
		// A missing businesses key gives null here; the size call below then throws inside the
		// try, and only the attribution entry is added.
		JSONArray businessesJSON = (JSONArray) response.get("businesses");
		try {
			// An exception for any one business, such as a missing key or an unmatched rating,
			// ends the whole loop, though entries already added are kept.
			for (int i = 0; i < businessesJSON.size(); i++) {
				JSONObject bizJSON = (JSONObject) businessesJSON.get(i);
				JSONObject boundsJSON = (JSONObject) bizJSON.get("location");
				JSONArray addresseJSON = (JSONArray) boundsJSON
						.get("display_address");
				JSONArray categoriesJSON = (JSONArray) bizJSON
						.get("categories");
				// Titles are joined with a comma and a space, with none after the last, so titles
				// A and B give A, B.
				String allCategories = "";
				if (categoriesJSON != null && categoriesJSON.size() > 0) {
					for (int z = 0; z < categoriesJSON.size(); z++) {
						JSONObject catJSON = (JSONObject) categoriesJSON.get(z);
						String category = catJSON.get("title")
								.toString();
						if (z < categoriesJSON.size() - 1) {
							allCategories += category + ", ";
						} else {
							allCategories += category;
						}
					}
				}
				JSONObject geos = (JSONObject) bizJSON.get("coordinates");
				Double lat = (Double) geos.get("latitude");
				Double lon = (Double) geos.get("longitude");
				String displayAdd = "";
				if (addresseJSON != null) {
					// The address array's JSON text has its brackets and double quotes stripped,
					// leaving its parts separated by the commas of that text.
					displayAdd = addresseJSON.toString()
							.replaceAll("\\[", "")
							.replaceAll("\\]", "").replaceAll("\"", "");
				}

				// review_count and rating are parsed from their string forms, so a missing or
				// non-numeric value throws and ends the loop.
				YelpRestaurant business = new YelpRestaurant(bizJSON.get("name")
						.toString(), displayAdd, bizJSON
						.get("alias").toString(),
						Integer.parseInt(bizJSON
								.get("review_count").toString()), "", bizJSON
								.get("image_url").toString(),
						bizJSON.get("phone").toString(), bizJSON
						.get("url").toString(), lat.toString(), lon.toString(),
						allCategories,
						Double.parseDouble(bizJSON
								.get("rating").toString()));
				Drawable imgDr = activity.loadImage(bizJSON.get("image_url")
						.toString());
				Drawable yelpRatingImage = null;
				// The match is on the rating written as a decimal: "3" and "3.5" match, but "3.25"
				// does not. With no match the drawable stays null, and the cast below throws into
				// the catch.
				String ratingText = String.valueOf(Double.parseDouble(bizJSON
						.get("rating").toString()));
				if (ratingText.equals("0.0")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_0);
				} else if (ratingText.equals("1.0")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_1);
				} else if (ratingText.equals("1.5")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_1_half);
				} else if (ratingText.equals("2.0")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_2);
				} else if (ratingText.equals("2.5")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_2_half);
				} else if (ratingText.equals("3.0")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_3);
				} else if (ratingText.equals("3.5")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_3_half);
				} else if (ratingText.equals("4.0")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_4);
				} else if (ratingText.equals("4.5")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_4_half);
				} else if (ratingText.equals("5.0")) {
					yelpRatingImage = activity.getResources().getDrawable(
							R.drawable.stars_small_5);
				}
				// The chosen star bitmap is wrapped in a new BitmapDrawable bound to the
				// activity's resources before it is stored on the business.
				Bitmap bitmap = ((BitmapDrawable) yelpRatingImage).getBitmap();
				ByteArrayOutputStream blob = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 0, blob);
				Drawable scaled = new BitmapDrawable(activity.getResources(),
						bitmap);

				business.setImage(imgDr);
				business.setRatingImage(scaled);
				activity.businesses.add(business);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Added after the loop whether or not it completed, so on this path the list always ends
		// with this entry; its coordinate strings are fixed values.
		YelpRestaurant attrbiz = new YelpRestaurant("", "", "", 0, "", "", "",
				"", "42.1617", "88.1425", "", 0.0);
		attrbiz.attribution = true;
		activity.businesses.add(attrbiz);

		return null;
	}

	protected void showResults(String result) {
		// Speech plays only when the service is connected and enabled and the activity came from
		// home. The service was bound in searchGarages, so it is still null here if the connection
		// has not yet arrived.
		if (activity.cluzeeService != null && activity.cluzeeService.isEnabled()
				&& activity.fromHome) {
			activity.cluzeeService
					.speak("Here are the parking garages near here. To view them on the map, use the control at the top.",
							activity.voiceName);

		}
		
		LinearLayout bottombarlayout = (LinearLayout) activity
				.findViewById(R.id.LinearLayout03);
		bottombarlayout.setOrientation(LinearLayout.VERTICAL);
		bottombarlayout.setGravity(Gravity.BOTTOM);
		ListView activity_listView = (ListView) activity
				.findViewById(R.id.ListView02);
		activity_listView.setEmptyView(activity
				.findViewById(R.id.empty1));
		// The old adapter is cleared first, so the list drops its previous rows before the new
		// businesses are attached.
		activity_listView.setAdapter(null);
		YelpSearchResultAdapter arrayadapter = new YelpSearchResultAdapter(
				this.activity, context, R.layout.yelprow, this.activity.businesses);
		activity_listView.setAdapter(arrayadapter);
		// The listener receives this task so it can reach the activity and open details by
		// position.
		activity_listView.setOnItemClickListener(new ParkingItemClickListener(this));
		if (this.activity.progressDialog.isShowing()) this.activity.progressDialog.dismiss();
	}
}
