/*
 * Submits an airport parking checkout as soon as the activity is created and passes the outcome to
 * a confirmation screen. onCreate copies booking, contact and card fields from the intent extras,
 * then submitCheckout encodes them into a form body and POSTs it over HTTPS. The XML reply is read
 * for a status element and, when that is "200", an id used as the confirmation code. On a parsed
 * reply, AprOrderConfirmationPage gets Success or Failed and this activity finishes; any exception
 * instead shows a toast and leaves it open.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class AirportParkingCheckoutActivity extends Activity{

	/**
	 * onCreate overwrites these defaults with getString, which gives null for a missing key.
	 */
	String searchToken = "";
	String parkingLotProductId = "";
	String personParking = "";
	String address = "";
	String city = "";
	String state = "";
	String zipCode = "";
	String email = "";
	String firstName = "";
	String lastName = "";
	String cardType = "";
	String cardNumber = "";
	String expMonth = "";
	String expYear = "";
	String ccv = "";
	String phone = "";
	
	/**
	 * Pads single digits, e.g. 7 gives "07" and 12 gives "12". Any n up to 9, including negatives,
	 * gets the leading zero.
	 */
	public String twoDigits(int n) {  
        return (n<=9) ? ("0"+n) : (n+""); 
    }  
	
	/**
	 * String.valueOf turns null into "null", so a missing value is sent as that text. UTF-8 is a
	 * required charset, so the raw-value fallback is not expected to run.
	 */
	private static String formValue(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return String.valueOf(value);
		}
	}
	
	public void submitCheckout()
	{
		HttpURLConnection con = null;
		HttpsURLConnection httpsCon = null;
		 //begin xml parse init
	    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
	    DocumentBuilder b;
	    Document doc;
	    try {
	    	// These three fields are encoded in place, so they are appended raw below; a second
	    	// call would encode them again.
	    	address = URLEncoder.encode(address, "UTF-8");
	    	city = URLEncoder.encode(city, "UTF-8");
	    	email = URLEncoder.encode(email, "UTF-8");
	    }
	    catch (UnsupportedEncodingException e) {
	    	e.printStackTrace();
	    }
	    
		// expMonth must parse as a decimal integer, e.g. "3" becomes "03".
		String urlParameters = "key=" + "APR_API_KEY_PLACEHOLDER" + "&person_parking=" + formValue(personParking) + "&firstname=" + formValue(firstName) + "&lastname=" + formValue(lastName) + "&address1=" + address + "&city=" + city + "&zipcode=" + formValue(zipCode) 
		+ "&country_id=US" + "&state_id=" + formValue(state) + "&email=" + email + "&phone=" + formValue(phone)
		+ "&cardnumber=" + formValue(cardNumber) + "&ccv=" + formValue(ccv) + "&expmonth=" + twoDigits(Integer.parseInt(expMonth)) + "&expyear=" + formValue(expYear) 
		+ "&search_token=" + formValue(searchToken) + "&parkinglotsproduct_id=" + formValue(parkingLotProductId) 
		+ "&format=xml";
		try {

			b = f.newDocumentBuilder();
			URL url = new URL("https://api.airportparkingreservations.com/v3/checkout");
			// The URL is fixed to https, so the HttpsURLConnection branch is the one taken.
			if (url.getProtocol().toLowerCase().equals("https")) {
			    httpsCon = (HttpsURLConnection) url.openConnection();
			    con = httpsCon;
			} else {
			    con = (HttpURLConnection) url.openConnection();
			}
			// Enabling output makes the connection send a POST carrying the form body.
			con.setDoOutput(true);
		    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		    OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());
		    wr.write(urlParameters);
		    wr.flush();

		    // Reading the response completes the request; a failing HTTP status surfaces as an
		    // IOException and shows the toast.
		    doc = b.parse(con.getInputStream());
	        doc.getDocumentElement().normalize();
	        doc.getDocumentElement ();
	        String errorCode = "";
	        // errorCode stays "" when the status element or its text is missing, which leads to
	        // Failed.
	        Element line = (Element) doc.getElementsByTagName("status").item(0);
	        if(line != null)
	        {
	        	NodeList status = line.getChildNodes();
	        	if(status.item(0) != null)
	        	{
	        		errorCode = status.item(0).getNodeValue();
	        	}
	        }
	        
	        // Stays "NA" unless the status is 200 and an id element with text exists.
	        String confCode = "NA";
	        if(errorCode.equalsIgnoreCase("200"))
	        {
	        	line = (Element) doc.getElementsByTagName("id").item(0);
	        	if(line != null)
	            {
	        		NodeList conf = line.getChildNodes();
	            	if(conf.item(0) != null)
	            	{
	            		confCode = conf.item(0).getNodeValue();
	            	}
	            }
	        }
	        // this is the order confirmation page
	        Intent intent0 = new Intent(AirportParkingCheckoutActivity.this, AprOrderConfirmationPage.class); 
	        intent0.putExtra("status", errorCode.equals("200") ? "Success" : "Failed");
	        intent0.putExtra("confirmation", confCode);
	        startActivity(intent0);
	        // Removes this screen from the back stack, so leaving the confirmation page does not
	        // return here.
	        finish();
	    } catch (MalformedURLException e) {
	        e.printStackTrace();
	        Toast toast = Toast.makeText(getApplicationContext(), "Error occured. Please verify the details you submitted and try again. If the problem persistes, contact Cluzee Support", 1);
			toast.show();
	    } catch (IOException e) {
	        e.printStackTrace();
	        Toast toast = Toast.makeText(getApplicationContext(), "Error occured. Please verify the details you submitted and try again. If the problem persistes, contact Cluzee Support", 1);
			toast.show();
	    }
	    catch (Exception e) {
	        e.printStackTrace();
	        Toast toast = Toast.makeText(getApplicationContext(), "Error occured. Please verify the details you submitted and try again. If the problem persistes, contact Cluzee Support", 1);
			toast.show();
	    }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras(); 
		
		if(extras != null)
		{
			searchToken = extras.getString("searchtoken");
			parkingLotProductId = extras.getString("parkinglotproductid");
			personParking = extras.getString("personparking");
			address = extras.getString("address");
			city = extras.getString("city");
			state = extras.getString("state");
			zipCode = extras.getString("zipcode");
			email= extras.getString("email");
			firstName = extras.getString("firstname");
			lastName = extras.getString("lastname");
			cardType = extras.getString("cctype");
			cardNumber = extras.getString("cardnumber");
			expMonth = extras.getString("expmonth");
			expYear = extras.getString("expyear");
			ccv = extras.getString("ccv");
			phone = extras.getString("phone");
		}
		
		// Submission starts at once; this activity sets no layout of its own.
		submitCheckout();

	}

}
