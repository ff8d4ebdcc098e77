/*
 * Fetches air availability for the trip passed in the launching intent, turns the XML reply into
 * fares with their flight segments, and lists those fares. onCreate does it in order: read the
 * extras, post a form-encoded XML query, parse every Segment element into segments while keeping
 * segmentKeys at the same indexes, then resolve each fare's FlightSegment keys against those lists
 * to build fareResults. The ListView is bound to fareResults after parsing, so a failed request
 * shows whatever fares were built before the failure. openFlightDetail later flattens one chosen
 * fare into extras for the detail screen.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;

import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Keeps the parsed results in instance lists, so they last only as long as this activity instance
 * and are filled once per onCreate.
 */
public class ExpediaFlightListActivity extends Activity {
		/**
		 * Copies the fare at index in fareResults into extras, with one set of numbered keys per
		 * segment (suffix 0 to n-1) and "segments" holding n so the receiver knows how many
		 * suffixes to read; index must be a valid position in fareResults. The extras carry the
		 * values as the parser stored them: "airline" is the airline name held in destination,
		 * "flight" joins the airline code held in origin with the flight number held in status,
		 * and "from" and "to" are the origin and destination city codes held in gate and terminal.
		 */
		final void openFlightDetail(int index) {
		FareSummary fare = fareResults.get(index);
		Intent intent = new Intent(this, ExpediaFlightDetailActivity.class);
		intent.putExtra("amount", fare.getAmount());
		intent.putExtra("total", fare.total);
		intent.putExtra("segments", fare.getSegments().size());
		// Uses the same pattern as the parser, so times appear as the service sent them:
		// month/day/year, a 12-hour clock and an AM/PM marker.
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm aaa");
		for (int i = 0; i < fare.getSegments().size(); i++) {
			FlightSegment segment = fare.getSegments().get(i);
			intent.putExtra("airline" + i, segment.getDestination());
			intent.putExtra("flight" + i, segment.origin + " " + segment.status);
			intent.putExtra("from" + i, segment.getGate());
			intent.putExtra("to" + i, segment.getTerminal());
			intent.putExtra("departure" + i, format.format(segment.getDeparture()));
			intent.putExtra("arrival" + i, format.format(segment.getArrival()));
		}
		startActivity(intent);
	}

        	ArrayList<FareSummary> cachedFares = new ArrayList<FareSummary>();
	
	/**
	 * Fares in reply order; the list adapter is built over this list and openFlightDetail indexes
	 * into it.
	 */
	ArrayList<FareSummary> fareResults = new ArrayList<FareSummary>();
	
	/**
	 * Each parsed segment sits at the same index as its key in segmentKeys; the two lists are
	 * appended together and must stay in step for the key lookup in the fare loop.
	 */
	ArrayList<FlightSegment> segments = new ArrayList<FlightSegment>();
	ArrayList<String> segmentKeys = new ArrayList<String>();
	
                    /**
         * The first read of Flights after a New Flight is loaded
         */
        @Override
        public void onCreate(Bundle icicle) {
            super.onCreate(icicle);
            setContentView(R.layout.expediaflightlist);
            
    		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        	 try {
        		       		 
        		 DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
         		
        		 String orgCode = "";
        		 String destCode = "";
        		 String depDateTime = "";
        		 String arrDateTime = "";
        		 String askedClass = "";
	    		
        		 Bundle extras = getIntent().getExtras();
        		 
    		     // Without extras the query goes out with empty codes and dates, and the empty
    		     // return time makes it a one-way request.
    		     if(extras !=null)
    		     {
    		    	 orgCode =  extras.getString("city");
    		    	 destCode = extras.getString("destination");
    		    	 depDateTime = extras.getString("depdatetime");
    		    	 arrDateTime = extras.getString("arrdatetime");
    		    	 // the round-trip form holds the label, e.g. "Economy/Coach (Y)"; the one-way form the code
    		    	 askedClass = extras.getString("fareclass").replaceAll(".*\\((.)\\)$", "$1");
    		     }
    		     
    		     // Any network, XML, date or number failure inside this block is printed and ends
    		     // parsing, and the fares already added stay in fareResults.
    		     try {
    		     	      
  	               // Construct data
  	               String data1 = URLEncoder.encode("cid", "UTF-8") + "=" + URLEncoder.encode("YOUR_CID", "UTF-8");
  	               data1 += "&" + URLEncoder.encode("resType", "UTF-8") + "=" + URLEncoder.encode("air", "UTF-8");
     	               data1 += "&" + URLEncoder.encode("intfc", "UTF-8") + "=" + URLEncoder.encode("ws", "UTF-8");
              	               data1 += "&" + URLEncoder.encode("apiKey", "UTF-8") + "=" + URLEncoder.encode("YOUR_API_KEY", "UTF-8");
  	               // The query XML is built by concatenation and then URL-encoded as the value of
  	               // the xml form field. tripType is R when a return time was given and O
  	               // otherwise, so an empty arrdatetime gives O with an empty returnDateTime. The
  	               // fare class comes from the regex above: "Economy/Coach (Y)" becomes "Y", while
  	               // a bare "Y" does not match and passes through unchanged.
  	               data1 += "&" + URLEncoder.encode("xml", "UTF-8") + "=" + URLEncoder.encode(
 	    		 		        "<AirSessionRequest method=\"getAirAvailability\">" +
    			  		        "<AirAvailabilityQuery>" +
      						    "<originCityCode>" + orgCode + "</originCityCode>" +
      						    "<destinationCityCode>" + destCode + "</destinationCityCode>" +
      						    "<departureDateTime>" + depDateTime + "</departureDateTime>" +
      						    "<returnDateTime>" + arrDateTime + "</returnDateTime>" +
      						    "<fareClass>" + askedClass + "</fareClass>" +
      						    "<tripType>" + (arrDateTime.length() > 0 ? "R" : "O") + "</tripType>" +
      						    "<Passengers>" +
	      					    "<adultPassengers>1</adultPassengers></Passengers>" +
      						    "<xmlResultFormat>2</xmlResultFormat>" +
      						    "<searchType>2</searchType></AirAvailabilityQuery>" +
      						    "</AirSessionRequest>", "UTF-8");
   		    	           // Send data
   		    	   		        URL url = new URL("http://api.ean.com/external/xmlinterface.jsp");
   		    	   	           // setDoOutput(true) lets the connection send a request body, which
   		    	   	           // carries data1 as a POST.
   		    	   	           URLConnection conn2 = url.openConnection();
   		    	   	          conn2.setDoOutput(true);
  		    	   	           OutputStreamWriter wr = new OutputStreamWriter(conn2.getOutputStream());
  		    	   	           wr.write(data1);

  		    	   	           wr.flush();
  		    	   	           // The whole body is written before getInputStream is called to read
  		    	   	           // the reply.
  		    	   	           wr.close();
                   		    	   	         	        
    		    	           // Create the DOM object from the XML input stream obtained above
         		    	        Document doc = docBuilder.parse (conn2.getInputStream());
    		    	        
    		    	        // Normalize text representation
    		    	        doc.getDocumentElement().normalize();
    		    	        doc.getDocumentElement();
   		    	   	
    		    	        // Segment elements are collected from anywhere in the document. Each
    		    	        // one needs a key attribute and every child tag read below with text
    		    	        // in it; otherwise item(0) is null and the resulting exception stops
    		    	        // parsing.
    		    	        NodeList hotel = doc.getElementsByTagName("Segment");
   			    			
    		    	    	 DateFormat formatter =  new SimpleDateFormat("MM/dd/yyyy hh:mm aaa");

   			    			for(int i = 0; i < hotel.getLength(); i++) 
   			    	        {
   			    				FlightSegment mySegment = new FlightSegment();
   			    				
   			    	            Node current = hotel.item(i);
   			    	            // Non-element nodes are skipped, so the FlightSegment made for
   			    	            // them is dropped and neither list grows.
   			    	            if (current.getNodeType() == Node.ELEMENT_NODE) 
   			    	            {
   			    	                Element currentSegment = (Element) current;   			    	               
   			    	                mySegment.setFlightNumber(currentSegment.getAttribute("key"));
   			    	                segmentKeys.add(currentSegment.getAttribute("key"));
   			    	                // Fields are filled from differently named tags: origin takes
   			    	                // airlineCode, destination the airline name, status the flight
   			    	                // number, gate the origin city code and terminal the
   			    	                // destination city code. openFlightDetail reads them back in
   			    	                // the same mapping.
   			    	                mySegment.setOrigin(((Element)currentSegment.getElementsByTagName("airlineCode").item(0)).getChildNodes().item(0).getNodeValue() );
   			    	                mySegment.setDestination(((Element)currentSegment.getElementsByTagName("airline").item(0)).getChildNodes().item(0).getNodeValue());
   			    	                mySegment.setStatus(((Element)currentSegment.getElementsByTagName("flightNumber").item(0)).getChildNodes().item(0).getNodeValue());
   			    	            	mySegment.setGate(((Element)currentSegment.getElementsByTagName("originCityCode").item(0)).getChildNodes().item(0).getNodeValue());
   			    	            	mySegment.setTerminal(((Element)currentSegment.getElementsByTagName("destinationCityCode").item(0)).getChildNodes().item(0).getNodeValue());
   			    	            	// Times must match the formatter pattern; other text makes
   			    	            	// parse throw ParseException, which stops parsing.
   			    	            	mySegment.setDeparture(formatter.parse(((Element)currentSegment.getElementsByTagName("departureDateTime").item(0)).getChildNodes().item(0).getNodeValue()));
   			    	            	mySegment.setArrival(formatter.parse(((Element)currentSegment.getElementsByTagName("arrivalDateTime").item(0)).getChildNodes().item(0).getNodeValue()));

   			    	            	segments.add(mySegment);
   			    	            }
    			    	         }   			    
   			    	    			
    			    	        	// Each AirAvailabilityReply element becomes one fare, and its
    			    	        	// prices are parsed as doubles, so a missing or non-numeric
    			    	        	// value throws.
    			    	        	NodeList fares = doc.getElementsByTagName("AirAvailabilityReply");

   			    	        for(int i = 0; i < fares.getLength(); i++) 
   			    	        {
   			    	        	FareSummary myFare = new FareSummary();
   			    				
   			    	            Node current = fares.item(i);
     	    	            if (current.getNodeType() == Node.ELEMENT_NODE) 
    	    	            {
    	    	                Element currentFare = (Element) current;   			    	               

    	    	                // amount takes nativeBaseFare and total takes displayTotalPrice;
    	    	                // these are the two values openFlightDetail sends on.
    	    	                myFare.setAmount(Double.parseDouble(((Element)currentFare.getElementsByTagName("nativeBaseFare").item(0)).getChildNodes().item(0).getNodeValue()));
                   	    	                myFare.setBaseFare(Double.parseDouble(((Element)currentFare.getElementsByTagName("nativeTotalPrice").item(0)).getChildNodes().item(0).getNodeValue()));
                   	    	                myFare.setTaxes(Double.parseDouble(((Element)currentFare.getElementsByTagName("displayBaseFare").item(0)).getChildNodes().item(0).getNodeValue()));
                	    	            	myFare.setTotal(Double.parseDouble(((Element)currentFare.getElementsByTagName("displayTotalPrice").item(0)).getChildNodes().item(0).getNodeValue()));
      
    	    	            		NodeList Fareinfo = currentFare.getElementsByTagName("FlightSegment");  // number of segments in this fare
    	    	            		ArrayList<FlightSegment> foundSeg = new ArrayList<FlightSegment>();

    	    	            		// Each FlightSegment child points to a Segment parsed earlier
    	    	            		// through its segmentKey text instead of repeating that
    	    	            		// segment's data.
    	    	            		for(int j = 0; j < Fareinfo.getLength(); j++) 
    			    	            	{

        	    	                    Node fare = Fareinfo.item(j);
         	    	            if (fare.getNodeType() == Node.ELEMENT_NODE) 
    	    	            {
    	    	            	Element currentFareSegment = (Element) fare;   			    	               
 
    	    	            		 Element segmentOutgoing = (Element) ((Element)currentFareSegment.getElementsByTagName("segmentOutgoing").item(0));
     	    	            		 NodeList outgoing = segmentOutgoing.getChildNodes();
      
        	    	            		 Element segmentKey = (Element) ((Element)currentFareSegment.getElementsByTagName("segmentKey").item(0));
     	    	            		 NodeList segmentKeyNames = segmentKey.getChildNodes(); 
      
     	    	            		 Element fareClass = (Element) ((Element)currentFareSegment.getElementsByTagName("fareClass").item(0));
    	    	            		 NodeList fareClassName = fareClass.getChildNodes(); 
   
    	    	            		 // indexOf returns -1 for a key with no parsed Segment, and
    	    	            		 // segments.get(-1) then throws, ending parsing through the
    	    	            		 // inner catch.
    	    	            		 int foundIndex = segmentKeys.indexOf(segmentKeyNames.item(0).getNodeValue());
    	    	            		 // Boolean.parseBoolean gives true only for "true" in any
    	    	            		 // letter case, so any other segmentOutgoing text sets
    	    	            		 // selected to false.
    	    	            		 segments.get(foundIndex).setSelected(Boolean.parseBoolean(outgoing.item(0).getNodeValue()));

    	    	            		 // Every fare that names this key shares the same
    	    	            		 // FlightSegment object, so the fare class and selected flag
    	    	            		 // hold the values from the last fare processed.
    	    	            		 segments.get(foundIndex).setAirline(fareClassName.item(0).getNodeValue());
    	    	            		
    	    	            		 foundSeg.add(segments.get(foundIndex));
                     	    	            }
     	    	            		}

                     	    	            myFare.setSegments(foundSeg); // adding the segment info
    			    	            		
				    	                    	// A fare is added only after all its segment keys
				    	                    	// have resolved.
				    	                    	fareResults.add(myFare);

                     	   	     	            }
               	    	            }
			    		     } 
    		    	        
	    		     catch (Exception e) {
	    		     e.printStackTrace();
	    		 }

	 }   

	  	  catch(Exception e)
	  		
	  	  {
	  		  
	  		  // This outer catch covers a failure to create the DocumentBuilder, which leaves
	  		  // fareResults empty.
	  		  System.out.println(e.toString());
	  	  }

	  	  // Runs after both catches, so the list is always bound, possibly to an empty
	  	  // fareResults.
	  	  ListView lv = (ListView) findViewById(R.id.ListView01);
          lv.setAdapter(new FlightListAdapter(this, this, R.layout.flightrow, fareResults));
          lv.setFastScrollEnabled(true);
          lv.setOnItemClickListener(new FlightListItemClickListener(this));       
        }			
   
 }
