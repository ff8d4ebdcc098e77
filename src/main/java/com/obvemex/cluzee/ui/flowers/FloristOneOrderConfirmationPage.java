/*
 * Shows an order confirmation built from the launching Intent's extras. onCreate copies the
 * strings into public fields, shortens the service charge and order total when they are long, and
 * writes status, item name, delivery date, price, service charge and total into text views, the
 * last three prefixed with a dollar sign.
 */
package com.obvemex.cluzee.ui.flowers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class FloristOneOrderConfirmationPage extends Activity {

	/**
	 * Each field starts empty, so when the Intent carries no extras at all the views show empty
	 * text and bare dollar signs.
	 */
	public String status = "";
	public String name = "";
	public String price = "";
	public String recipientZip = "";
	public String deliveryDate = "";
	public String recipientName = "";
	public String recipientPhone = "";
	public String recipientStreet = "";
	public String recipientCity = "";
	public String recipientState = "";
	public String cardMessage = "";
	public String serviceCharge = "";
	public String orderTotal = "";
		
    /** Called when the activity is first created. */
  @Override
  public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.floristoneorderconfirmation);
     
      Bundle extras = getIntent().getExtras(); 
      if (extras != null) {
    	  status = extras.getString("status"); 
    	  name = extras.getString("name"); 
    	  price = extras.getString("price"); 
    	  deliveryDate = extras.getString("deliverydate"); 
    	  recipientName = extras.getString("recipientname"); 
    	  recipientPhone = extras.getString("recipientphone"); 
    	  recipientStreet = extras.getString("recipientstreet"); 
    	  recipientCity = extras.getString("recipientcity");
    	  recipientState = extras.getString("recipientstate"); 
    	  recipientZip = extras.getString("recipientzip"); 
    	  cardMessage = extras.getString("cardmessage");
    	  // The service charge is only replaced when the extra exists; a non-blank value longer
    	  // than 8 characters keeps its first 6, so "12.3456789" (10 characters) becomes "12.345",
    	  // while "10.00" is kept whole.
    	  if(extras.getString("servicechargetotal")!=null) {
    		  if(org.apache.commons.lang3.StringUtils.isNotEmpty(extras.getString("servicechargetotal")) && org.apache.commons.lang3.StringUtils.isNotBlank(extras.getString("servicechargetotal")) && extras.getString("servicechargetotal").length()>8) {
    			  serviceCharge = extras.getString("servicechargetotal").substring(0, 6);
    		  } else {
    			  serviceCharge = extras.getString("servicechargetotal");
    		  }
    	  }
    	  // The order total is trimmed by the same rule, so a value of 8 characters or fewer, or a
    	  // whitespace-only one, is kept as given.
    	  if(extras.getString("ordertotal")!=null) {
    		  if(org.apache.commons.lang3.StringUtils.isNotEmpty(extras.getString("ordertotal")) && org.apache.commons.lang3.StringUtils.isNotBlank(extras.getString("ordertotal")) && extras.getString("ordertotal").length()>8) {
    			  orderTotal = extras.getString("ordertotal").substring(0, 6);
    		  } else {
    			  orderTotal = extras.getString("ordertotal");
    		  }
    	  }
      }
      
      ((TextView)this.findViewById(R.id.status)).setText(status);
      ((TextView)this.findViewById(R.id.item)).setText(name );
      ((TextView)this.findViewById(R.id.deliverydate)).setText(deliveryDate);
      ((TextView)this.findViewById(R.id.price)).setText("$"+price);
      ((TextView)this.findViewById(R.id.service)).setText("$"+serviceCharge);
      ((TextView)this.findViewById(R.id.subtotal)).setText("$"+orderTotal);
  }
}
