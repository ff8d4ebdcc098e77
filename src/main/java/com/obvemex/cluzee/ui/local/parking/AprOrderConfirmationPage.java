/*
 * Shows the order status and confirmation number passed in the intent extras, plus a note that a
 * confirmation email follows.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class AprOrderConfirmationPage extends Activity {
	
	/**
	 * Both stay empty when no extras arrive; a missing key inside extras that are present yields
	 * null, which prints as "null".
	 */
	public String status = "";
	public String confirmation = "";
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aprorderconfirmation);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	status = extras.getString("status");
        	confirmation = extras.getString("confirmation");
        }
        TextView tv = (TextView) findViewById(R.id.status);
        tv.setText("Order Status: " + status + "\nConfirmation: " + confirmation
        		+ "\n\nYou will also receive a confirmation email with the details.");
    }
}
