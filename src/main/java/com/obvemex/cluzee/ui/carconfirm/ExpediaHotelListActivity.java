/*
 * Fetches hotels for the searched city from the hotel list API and shows them in a list. onCreate
 * reads the extras set by the search form, builds a request URL signed by apiQuery, parses the XML
 * reply into RentalRecord objects in hotels, keeps the customer session id and binds the list to
 * HotelListAdapter. The static apiQuery, hotelInfo and text helpers also serve the map and photos
 * tabs. openHotelDetails forwards a tapped hotel, the search extras and the session id to the
 * details screen.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Hotels of the searched city (hotel v3 list): name, location, price, rating and distance.
 */
public class ExpediaHotelListActivity extends Activity {

	ProgressDialog progressDialog;
	/**
	 * Stays at a location with provider "none", whose latitude and longitude are 0, when there is
	 * no last GPS fix or the lookup throws.
	 */
	Location lastLocation = new Location("none");
	ArrayList<RentalRecord> hotels = new ArrayList<RentalRecord>();
	/**
	 * Empty until the list reply carries a customerSessionId. hotelInfo calls and the details
	 * screen reuse it.
	 */
	String sessionId = "";
	Bundle extras;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.expediahotellist);
		extras = getIntent().getExtras();
		try {
			Location known = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (known != null) {
				lastLocation = known;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog and its HotelDialogDismissThread start before the request below, which runs
		// inside onCreate itself.
		progressDialog = ProgressDialog.show(this, "", "Searching hotels...", true);
		new HotelDialogDismissThread(this).start();
		TextView message = (TextView) findViewById(R.id.message);
		try {
			StringBuilder url = new StringBuilder("http://api.ean.com/ean-services/rs/hotel/v3/list?" + apiQuery() + "&countryCode=US&_type=xml");
			url.append("&city=").append(URLEncoder.encode(extras.getString("city"), "UTF-8"));
			url.append("&stateProvinceCode=").append(URLEncoder.encode(extras.getString("state"), "UTF-8"));
			url.append("&arrivalDate=").append(URLEncoder.encode(extras.getString("arrival"), "UTF-8"));
			url.append("&departureDate=").append(URLEncoder.encode(extras.getString("departure"), "UTF-8"));
			int rooms = Integer.parseInt(extras.getString("rooms"));
			// Each room becomes one parameter: its adult count followed by one comma-separated age
			// per child, read from the r<n>a, r<n>nc and r<n>c<k> extras. For example, room 1 with
			// 2 adults and children aged 5 and 9 gives "&room1=2,5,9". The "rooms" extra is a
			// string and is parsed first.
			for (int n = 1; n <= rooms; n++) {
				url.append("&room").append(n).append("=").append(extras.getInt("r" + n + "a"));
				for (int k = 1; k <= extras.getInt("r" + n + "nc"); k++) {
					url.append(",").append(extras.getInt("r" + n + "c" + k));
				}
			}
			InputStream in = new URL(url.toString()).openStream();
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			// A presentationMessage is shown in the message view, but parsing goes on, so any
			// hotels in the same reply are still listed.
			NodeList error = doc.getElementsByTagName("presentationMessage");
			if (error.getLength() > 0) {
				message.setText(error.item(0).getTextContent());
			}
			NodeList session = doc.getElementsByTagName("customerSessionId");
			if (session.getLength() > 0) {
				sessionId = session.item(0).getTextContent();
			}
			NodeList summaries = doc.getElementsByTagName("HotelSummary");
			for (int i = 0; i < summaries.getLength(); i++) {
				Element e = (Element) summaries.item(i);
				RentalRecord hotel = new RentalRecord();
				// RentalRecord holds hotel data under its own names. hotelId goes into the
				// passenger count, name into the booking code, lowRate into the discount,
				// hotelRating into the total cost, and latitude and longitude into the tax and fee
				// amounts. openHotelDetails reads hotelId and rating back from these.
				hotel.setPassengerCount(Integer.parseInt(text(e, "hotelId")));
				hotel.setBookingCode(text(e, "name"));
				hotel.setPickupDate(text(e, "locationDescription"));
				hotel.setVehicleType(text(e, "address1"));
				hotel.setPickupLocation(text(e, "city"));
				hotel.setReturnLocation(text(e, "stateProvinceCode"));
				hotel.setComment(text(e, "shortDescription"));
				// A missing numeric tag gives "" from text, and parsing "" throws. The catch below
				// then ends the loop, and the hotels already added are kept.
				hotel.setDiscount(Double.parseDouble(text(e, "lowRate")));
				hotel.setTotalCost(Double.parseDouble(text(e, "hotelRating")));
				hotel.setTaxAmount(Double.parseDouble(text(e, "latitude")));
				hotel.setFeeAmount(Double.parseDouble(text(e, "longitude")));
				hotel.setVendor(text(e, "thumbNailUrl"));
				hotels.add(hotel);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The adapter is set even after a failure, so an error leaves an empty or partial list.
		ListView list = (ListView) findViewById(R.id.ListView01);
		list.setAdapter(new HotelListAdapter(this, this, R.layout.hotelrow, hotels));
		list.setOnItemClickListener(new HotelListItemClickListener(this));
	}

	/** The hotel API's common parameters, signed with the MD5 of key, secret and unix time. */
	static String apiQuery() throws Exception {
		String apiKey = "YOUR_API_KEY";
		// The signature is the lowercase hex MD5 of the API key, a second fixed string and the
		// current Unix time in seconds. Each of the 16 digest bytes becomes two hex digits, giving
		// 32 characters.
		String stamp = apiKey + "YOUR_SHARED_SECRET" + (System.currentTimeMillis() / 1000L);
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(stamp.getBytes());
		StringBuilder sig = new StringBuilder();
		for (byte b : md.digest()) {
			sig.append(String.format("%02x", b));
		}
		return "minorRev=5&cid=YOUR_CID&apiKey=" + apiKey + "&sig=" + sig
				+ "&customerUserAgent=Android&customerIpAddress=127.0.0.1&locale=en_US&currencyCode=USD";
	}

	/** The hotel v3 info of the hotel (photos, location). */
	static Document hotelInfo(int hotelId, String sessionId) throws Exception {
		// Requests the info for one hotel with options=0, sending back the session id from the
		// list search, and parses the XML reply into a DOM document. Any network or parse failure
		// is thrown to the caller.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new URL("http://api.ean.com/ean-services/rs/hotel/v3/info?"
				+ apiQuery() + "&hotelId=" + hotelId + "&options=0&customerSessionId=" + sessionId + "&_type=xml").openStream());
	}

	/**
	 * Returns the text of the first descendant element with the tag, at any depth, or "" when
	 * there is none.
	 */
	static String text(Element e, String tag) {
		NodeList nodes = e.getElementsByTagName(tag);
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
	}

	/**
	 * Returns null when the URL cannot be opened or the stream cannot be decoded as an image.
	 */
	final Drawable loadDrawable(Context context, String url, String name) {
		try {
			return Drawable.createFromStream(new URL(url).openStream(), name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Rounds by formatting with at most two decimals and parsing the result back. US symbols keep
	 * the decimal point a period so Double.valueOf can read it. For example, 3.14159 gives "3.14"
	 * and 2.0 gives "2".
	 */
	double roundTwoDecimals(double d) {
		DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
		return Double.valueOf(twoDForm.format(d));
	}

	/**
	 * Uses the spherical law of cosines: the central angle in degrees, times 60 nautical miles per
	 * degree, times 1.1515 gives statute miles. Unit 'K' converts to kilometres with 1.609344, and
	 * any other unit returns miles. One degree of longitude along the equator gives about 69.09
	 * miles or 111.19 km.
	 */
	double distanceMiles(double lat1, double lon1, double lat2, double lon2, char unit) {
		double theta = Math.toRadians(lon1 - lon2);
		double a = Math.toRadians(lat1);
		double b = Math.toRadians(lat2);
		// Rounding can push the cosine slightly above 1 for identical points, and acos of that is
		// NaN. Clamping to 1 makes the distance 0 instead.
		double dist = Math.toDegrees(Math.acos(Math.min(1, Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(theta)))) * 60 * 1.1515;
		return unit == 'K' ? dist * 1.609344 : dist;
	}

	/**
	 * Copies every search extra into the details intent, then adds the session id and the fields
	 * of the hotel at this list position. "destid" is sent as an empty string.
	 */
	void openHotelDetails(int index) {
		RentalRecord hotel = hotels.get(index);
		Intent intent = new Intent(this, ExpediaHotelDetailsNewActivity.class);
		intent.putExtras(extras);
		intent.putExtra("sessionid", sessionId);
		intent.putExtra("hotelid", hotel.getPassengerCount());
		intent.putExtra("shortdesc", hotel.getComment());
		intent.putExtra("locationdesc", hotel.getPickupDate());
		intent.putExtra("hotelrating", hotel.getTotalCost());
		intent.putExtra("destid", "");
		startActivity(intent);
	}
}
