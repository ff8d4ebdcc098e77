/*
 * Shows one chosen hotel room before it is booked. onCreate copies the hotel name, address,
 * rating, guest totals, room type and the two policy texts from the launching intent's extras into
 * fields, then writes them into the layout's views. It picks a star-rating image from the rating
 * and strips markup from both policy texts with formatHtmlText. displayConfirmation then passes
 * every extra it received, unchanged, on to ExpediaHotelConfirmActivity.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpediaHotelReservationActivity extends Activity {
	
	String sessionId;
	String destinationId;
	String searchId;
	int searchRooms;
	int searchAdults;
	int searchChildren;
	String arrival;
	String departure;
	int hotelId;
	
	String hotelName;
	String hotelAddress;
	double hotelRating;
	int totalAdults;
	int totalChildren;
	String roomTypeDesc;
	
	String checkInInstructions;
	String cancellationPolicy;
	
	/**
	 * These defaults only last when the activity starts with no extras at all; otherwise onCreate
	 * overwrites each field it reads from the bundle.
	 */
	public ExpediaHotelReservationActivity(){
		this.sessionId = "";
		this.destinationId = "";
		this.searchId = "";
		this.searchRooms = 0;
		this.searchAdults = 0;
		this.searchChildren = 0;
		arrival = "";
		departure = "";
		this.hotelId = 0;
		this.hotelName = "";
		this.hotelAddress = "";
		this.hotelRating = 4.0;
		this.totalAdults = 0;
		this.totalChildren = 0;
		this.roomTypeDesc = "";
		checkInInstructions = "";
		cancellationPolicy = "";
	}
	
	ArrayList<TravelItem> roomList = new ArrayList<TravelItem>();
	
	private Html.ImageGetter imageGetter = new ReservationImageGetter(this);

	/**
	 * Returns the text unchanged when formatType is 0, 3 or more, or below -1; only -1 and 1 or 2
	 * take a branch.
	 */
	public static String formatHtmlText(String unformattedXML, int formatType) {
		
		// Mode -1 turns every "<...>" run into a space, so "<b>Noon</b>" becomes " Noon ". A tag
		// that contains another "<" loses only its innermost part.
		if (formatType == -1) {
			// removes structure exactly one layer deep between "<" and ">"
			Matcher tags = Pattern.compile("<[^>]*>").matcher(unformattedXML);
			unformattedXML = tags.replaceAll(" ");
		}
		
		if ((formatType > 0) && (formatType < 3) ) {
			// replace the "<" and ">" characters
			Matcher lessThan = Pattern.compile("[<]").matcher(unformattedXML);
			unformattedXML = lessThan.replaceAll("<");
			Matcher greaterThan = Pattern.compile("[>]").matcher(unformattedXML);
			unformattedXML = greaterThan.replaceAll(">");
		}
		
		// Remove the escaped "&lt; &gt;" statements that might be
		// left over after tags have been removed.
		if (formatType == -1){
			// Tags sent in escaped form survive the first pass, so they are removed here too:
			// "&lt;br&gt;Late" becomes " Late". Because of [^&], an escaped tag whose body holds
			// an "&" is left in place.
			Matcher ampLtsAndGts = Pattern.compile("&lt;[^&]*&gt;").matcher(unformattedXML);
			unformattedXML = ampLtsAndGts.replaceAll(" ");
		}
		
		
		return unformattedXML;
	}
	
	/**
	 * Takes a View so it can serve as a layout click handler; putExtras(getIntent()) copies the
	 * whole incoming extras bundle, including keys this activity never reads.
	 */
	public void displayConfirmation(View v) {
		Intent book = new Intent(this, ExpediaHotelConfirmActivity.class);
		book.putExtras(getIntent());

		startActivity(book);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.expediahotelreservationview);
        
        // read in session info... just information we need in case we try to print some things out.
        Bundle bundle = getIntent().getExtras(); 
        // Keys not found in the bundle come back as null for strings and 0 or 0.0 for numbers.
        if (bundle != null) {
    		hotelName = bundle.getString("hotelname");
    		hotelAddress = bundle.getString("hoteladdr");
    		hotelRating = bundle.getDouble("hotelrating");
    		hotelId = bundle.getInt("hotelid");
    		sessionId = bundle.getString("sessionid");
    		arrival = bundle.getString("arrival");
    		departure = bundle.getString("departure");
    		totalAdults = bundle.getInt("totaladults");
    		totalChildren = bundle.getInt("totalchildren");
    		
    		roomTypeDesc = bundle.getString("roomtypedesc");
    		checkInInstructions = bundle.getString("checkininstructions");
    		cancellationPolicy = bundle.getString("cancellationpolicy");
       }   
        
		// Show the hotel details headline and rating
		
		TextView taxiname = (TextView) findViewById(R.id.taxiname);
		taxiname.setText(hotelName);
		
		TextView taxiaddress = (TextView) findViewById(R.id.taxiaddress);
		taxiaddress.setText(hotelAddress);
		
        ImageView imageView = (ImageView) findViewById(R.id.hotelrating1);
        // Exact double comparison is enough here because the sender passes the rating through as a
        // double. Only the eight half steps from 1.5 to 5.0 set an image; any other value,
        // including the 0.0 from a missing key, leaves the layout's default image.
        if (hotelRating == 5.0)
        	imageView.setImageDrawable(getResources().getDrawable(R.drawable.icorating5));
    	else if (hotelRating == 4.5)
    		imageView.setImageDrawable(getResources().getDrawable(R.drawable.icorating45));
    	else if (hotelRating == 4.0)
    		imageView.setImageDrawable(getResources().getDrawable(R.drawable.icorating4));
    	else if (hotelRating == 3.5)
    		imageView.setImageDrawable(getResources().getDrawable(R.drawable.icorating35));
    	else if (hotelRating == 3.0)
    		imageView.setImageDrawable(getResources().getDrawable(R.drawable.icorating3));
    	else if (hotelRating == 2.5)
    		imageView.setImageDrawable(getResources().getDrawable(R.drawable.icorating25));
    	else if (hotelRating == 2.0)
    		imageView.setImageDrawable(getResources().getDrawable(R.drawable.icorating2));
    	else if (hotelRating == 1.5)
    		imageView.setImageDrawable(getResources().getDrawable(R.drawable.icorating15));
		
        TextView totalguestsView = (TextView) findViewById(R.id.roomsguests);
        // With 2 adults and 1 child this reads "2 Adults  1 Children"; the wording does not change
        // for singular counts.
        totalguestsView.setText(new StringBuilder(String.valueOf(totalAdults)).append(" Adults  ").append(totalChildren).append(" Children").toString());
        
        TextView roomTypeDescView = (TextView) findViewById(R.id.roomtypedesc);
        roomTypeDescView.setText(roomTypeDesc);
        
        TextView checkInInstView = (TextView) findViewById(R.id.checkininstructions);
        
        // Policy texts arrive as markup from the rooms screen, so mode -1 reduces them to plain
        // words before display.
        checkInInstView.setText(formatHtmlText(checkInInstructions, -1));
        
        TextView cancellationPolView = (TextView) findViewById(R.id.cancellationpolicy);
        cancellationPolView.setText(formatHtmlText(cancellationPolicy, -1));
	}
}
