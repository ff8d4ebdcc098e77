package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;

import com.obvemex.cluzee.ui.R;

public class ExpediaHotelConfirmActivity extends Activity  {
 
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.expediaorderconfirm);
            CheckBox cb = (CheckBox) findViewById(R.id.plain_cb);
            cb.setText(Html.fromHtml("I agree to the TravelNow <b><u>Terms &amp; Conditions</u></b> and understand the cancellation policy."));
    }
      
    public void placeOrder(View view) 
    {     	
            Intent itinerary = new Intent(this, ExpediaHotelOrderConfirmationActivity.class );    	
    	   	startActivity(itinerary);
    }
}
