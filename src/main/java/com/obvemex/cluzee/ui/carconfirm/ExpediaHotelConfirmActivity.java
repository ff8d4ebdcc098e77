/*
 * Shows a terms checkbox. When the order is placed with the box ticked, it sends a reservation
 * request built from the launching intent's extras. It then opens the confirmation screen with the
 * itinerary id and confirmation numbers read from the XML reply. A failure is printed and leaves
 * the user on this screen.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;

import com.obvemex.cluzee.ui.R;

import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class ExpediaHotelConfirmActivity extends Activity  {
 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.expediaorderconfirm);
            CheckBox cb = (CheckBox) findViewById(R.id.plain_cb);
            // Html.fromHtml renders the bold, underlined terms text inside the checkbox label.
            cb.setText(Html.fromHtml("I agree to the TravelNow <b><u>Terms &amp; Conditions</u></b> and understand the cancellation policy."));
    }
      
    public void placeOrder(View view) 
    {     	
            Intent itinerary = new Intent(this, ExpediaOrderConfirmationActivity.class );    	
            Bundle bundle = getIntent().getExtras();
            // An unticked box ends the method quietly, and no request is sent.
            if (!((CheckBox) findViewById(R.id.plain_cb)).isChecked()) {
                    return;
            }
            try {
                    // The reservation is one GET whose query joins
                    // ExpediaHotelListActivity.apiQuery() with the booking extras, and the reply
                    // is parsed straight from the stream. bundle.getInt gives 0 for a missing key,
                    // and the room-type description defaults to an empty string and is
                    // URL-encoded.
                    Element reply = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new URL("http://api.ean.com/ean-services/rs/hotel/v3/res?"
                                    + ExpediaHotelListActivity.apiQuery() + "&customerSessionId=" + bundle.getString("sessionid") + "&hotelId=" + bundle.getInt("hotelid")
                                    + "&arrivalDate=" + bundle.getString("arrival") + "&departureDate=" + bundle.getString("departure") + "&rooms=" + bundle.getInt("rooms")
                                    + "&adults=" + bundle.getInt("totaladults") + "&children=" + bundle.getInt("totalchildren")
                                    + "&roomTypeDescription=" + URLEncoder.encode(bundle.getString("roomtypedesc", ""), "UTF-8") + "&_type=xml").openStream()).getDocumentElement();
                    itinerary.putExtra("itineraryid", ExpediaHotelListActivity.text(reply, "itineraryId"));
                    itinerary.putExtra("confirmationnumber", ExpediaHotelListActivity.text(reply, "confirmationNumbers"));
            } catch (Exception e) {
                    e.printStackTrace();
                    return;
            }
    	   	// Reached only when the request and both reads succeeded, so the confirmation screen
    	   	// always gets both extras.
    	   	startActivity(itinerary);
    }
}
