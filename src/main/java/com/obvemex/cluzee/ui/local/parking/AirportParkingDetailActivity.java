/*
 * Shows one parking lot's details and price breakdown, all taken from intent extras. onCreate
 * copies every extra into fields and then fills the layout's text views. checkout forwards the
 * booking identifiers, amounts and dates to APROrderConfirmActivity. Amounts are shown with
 * Double.toString, without currency formatting.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class AirportParkingDetailActivity extends Activity{
	
	/**
	 * The "" defaults hold only when there are no extras; otherwise getString gives null for any
	 * missing key.
	 */
	String searchToken = "";
	String parkingLotProductId = "";
	String parkingLotName = "";
	String operatingHours = "";
	String arrivalInfo = "";
	String pickupInfo = "";
	String rating = "";
	String airportTransport = "";
	String salesMessage = "";
	String street = "";
	String city = "";
	String state = "";
	String zip = "";
	/**
	 * Amounts default to 0.0, and getDouble also returns 0.0 for a missing key.
	 */
	double serviceFee;
	double totalApr;
	double totalLot;
	double total;
	double tax;
	double payingToday;
	double totalExcludingTax;
	double totalWithTax;
	/**
	 * Has no initializer, so it is null when the activity starts without extras.
	 */
	String explanation;
	String arrival = "";
	String departure = "";
	
	/**
	 * The View parameter fits a layout onClick handler. It forwards the token, product id, name,
	 * every amount and both dates under the same keys onCreate reads. The hours, address, rating
	 * and texts are not forwarded.
	 */
	public void checkout(View view)
	{
		Intent intent0 = new Intent(AirportParkingDetailActivity.this, APROrderConfirmActivity.class);
		intent0.putExtra("searchtoken", searchToken);
		intent0.putExtra("parkinglotproductid", parkingLotProductId);
		intent0.putExtra("parkinglotname", parkingLotName);
		intent0.putExtra("servicefee", serviceFee);
		intent0.putExtra("totalapr", totalApr);
		intent0.putExtra("totallot", totalLot);
		intent0.putExtra("total", total);
		intent0.putExtra("payingtoday", payingToday);
		intent0.putExtra("tax", tax);
		intent0.putExtra("totalexctax", totalExcludingTax);
		intent0.putExtra("totalwithtax", totalWithTax);
		intent0.putExtra("arrival", arrival);
		intent0.putExtra("departure", departure);
		startActivity(intent0);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.airportparkingdetailactivity);
        setTheme(R.style.Theme_White); 
        
        Bundle extras = getIntent().getExtras(); 
        
		if(extras != null)
		{
			searchToken = extras.getString("searchtoken");
			parkingLotProductId = extras.getString("parkinglotproductid");
			parkingLotName = extras.getString("parkinglotname");
			operatingHours = extras.getString("opshrs");
			arrivalInfo = extras.getString("arrivalinfo");
			pickupInfo = extras.getString("pickupinfo");
			rating = extras.getString("rating");
			airportTransport = extras.getString("airporttransport");
			salesMessage = extras.getString("salesmsg");
			street = extras.getString("street");
			city = extras.getString("city");
			state = extras.getString("state");
			zip = extras.getString("zip");
			serviceFee = extras.getDouble("servicefee");
			totalApr = extras.getDouble("totalapr");
			totalLot = extras.getDouble("totallot");
			total = extras.getDouble("total");
			tax = extras.getDouble("tax");
			payingToday = extras.getDouble("payingtoday");
			totalExcludingTax = extras.getDouble("totalexctax");
			totalWithTax = extras.getDouble("totalwithtax");
			explanation = extras.getString("explanation");
			arrival = extras.getString("arrival");
			departure = extras.getString("departure");
		}
    	
		  TextView tname = (TextView) findViewById(R.id.taxiname);
		  tname.setText(parkingLotName);
		  TextView taddr = (TextView) findViewById(R.id.taxiaddress);
		  // Gives two lines such as "1 Main St" and "City, ST 00000"; a null part appears as the
		  // text "null" because of string concatenation.
		  taddr.setText(street + "\n" + city + ", " + state + " " + zip);
		  
		  TextView opshrs = (TextView) findViewById(R.id.opshrs);
		  opshrs.setText(operatingHours);	  
		  TextView arrinfo = (TextView) findViewById(R.id.arrinfo);
		  arrinfo.setText(arrivalInfo);  
		  TextView pickupinfo = (TextView) findViewById(R.id.pickupinfo);
		  pickupinfo.setText(pickupInfo);    
		  TextView airporttransport = (TextView) findViewById(R.id.airporttransport);
		  airporttransport.setText(airportTransport);
		  TextView salesmsg = (TextView) findViewById(R.id.salesmsg);
		  salesmsg.setText(salesMessage);
		  TextView totalapr = (TextView) findViewById(R.id.totalapr);
		  // Double.toString prints the shortest form, e.g. 10.0 as "10.0" and 12.5 as "12.5".
		  totalapr.setText(Double.toString(totalApr));
		  // These local TextViews share the field names, so this. is needed to read the stored
		  // amounts.
		  TextView serviceFee = (TextView) findViewById(R.id.servicefee);
		  serviceFee.setText(Double.toString(this.serviceFee));
		  TextView totalLot = (TextView) findViewById(R.id.totallot);
		  totalLot.setText(Double.toString(this.totalLot));
		  TextView total = (TextView) findViewById(R.id.total);
		  total.setText(Double.toString(this.total));
		  TextView tax = (TextView) findViewById(R.id.tax);
		  tax.setText(Double.toString(this.tax));
		  TextView payingToday = (TextView) findViewById(R.id.payingtoday);
		  payingToday.setText(Double.toString(this.payingToday));
		  TextView totalExctax = (TextView) findViewById(R.id.totalexctax);
		  totalExctax.setText(Double.toString(this.totalExcludingTax));
		  TextView totalWithTax = (TextView) findViewById(R.id.totalwithtax);
		  totalWithTax.setText(Double.toString(this.totalWithTax));
		  // The local view shadows the field, so this.explanation supplies the text, which is null
		  // when it was not passed in.
		  TextView explanation = (TextView) findViewById(R.id.explanation);
		  explanation.setText(this.explanation);
	}
}
