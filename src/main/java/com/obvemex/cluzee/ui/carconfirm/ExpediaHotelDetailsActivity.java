/*
 * Requests hotel information from the remote XML interface for one fixed hotel id and locale,
 * reads the whole reply as text and shows it in a short toast. Everything runs in onCreate with no
 * layout set, so the toast is the only visible output. Any failure is printed and nothing is
 * shown.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilderFactory;

public class ExpediaHotelDetailsActivity  extends Activity { 
	    	  
               /**
               * Called when the activity is first created. 
               */	   
              @Override
              public void onCreate(Bundle savedInstanceState) {
                      super.onCreate(savedInstanceState); 
                          String resp = "";
                      DocumentBuilderFactory.newInstance();
                   try {
                    	                    	
                            // Construct data
                            String data1 = URLEncoder.encode("cid", "UTF-8") + "=" + URLEncoder.encode("YOUR_CID", "UTF-8");
                            data1 += "&" + URLEncoder.encode("resType", "UTF-8") + "=" + URLEncoder.encode("hotel200631", "UTF-8");
                            data1 += "&" + URLEncoder.encode("intfc", "UTF-8") + "=" + URLEncoder.encode("ws", "UTF-8");
                            // The hotel request goes out as the xml form field, URL-encoded and
                            // joined with & to the other fields in one body.
                            data1 += "&" + URLEncoder.encode("xml", "UTF-8") + "=" + URLEncoder.encode(
                	    	"<HotelSessionRequest method='selectHotelInfoForHotel'><hotelId>161793</hotelId><locale>fr_FR</locale></HotelSessionRequest>");
                                        	    		
                	           // Send data
                	           URL url = new URL("http://api.ean.com/external/xmlinterface.jsp");
                	           URLConnection conn2 = url.openConnection();
               	          // setDoOutput(true) lets the connection send data1 as a request body.
               	          conn2.setDoOutput(true);          	           
              	           OutputStreamWriter wr = new OutputStreamWriter(conn2.getOutputStream());
              	           wr.write(data1);
              	           wr.flush();
              	           
              	           BufferedReader rd = new BufferedReader(new InputStreamReader(conn2.getInputStream()));

              	           String line = "" ;
              	           // Reads the reply line by line and appends each line with "\n", so resp
              	           // ends with a newline, and an empty reply gives an empty toast.
              	           while ((line = rd.readLine()) != null) {
              	            resp = resp  + line + "\n" ;
              	           }

              	           // The writer and the reader are closed only after the whole reply has
              	           // been read.
              	           wr.close();
              	           rd.close();
              	           
              	    		Toast.makeText(getApplicationContext(), resp, Toast.LENGTH_SHORT).show();		        							
                    	} 	
                    	catch (Exception e) 
                    	{
                    		e.printStackTrace();	
                    	}             
	    			}
}
