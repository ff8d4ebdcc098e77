/*
 * Shows the booking result. onCreate reads an itinerary id and a confirmation number from the
 * intent extras and shows the confirmation number in the status view.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class ExpediaOrderConfirmationActivity extends Activity {

	String orderSessionId;
	String itineraryId;
	String confirmationNumber;
	String orderTotal;
	String orderCurrency;
	
	public ExpediaOrderConfirmationActivity(){
		this.orderSessionId = "";
		this.itineraryId = "";
		this.confirmationNumber = "";
		this.orderTotal = "";
		this.orderCurrency = "";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.expediaorderconfirmation);
        
        // read in session info
        Bundle bundle = getIntent().getExtras(); 
        // Without extras the fields stay "". A bundle that lacks a key yields null, which prints
        // as "null" in the status text.
        if (bundle != null) {
    		itineraryId = bundle.getString("itineraryid");
    		confirmationNumber = bundle.getString("confirmationnumber");
        }   
        
        TextView tv = (TextView)findViewById(R.id.status);
        tv.setText("Confirmation: " + confirmationNumber);
    }
}
