/*
 * Looks up live room availability for one hotel and lists the rooms that can be booked. onCreate
 * reads the hotel id, session, dates and up to four rooms of guests from the intent extras. It
 * builds a signed query string and fetches and parses the XML reply on the spot. From that reply
 * it fills the hotel name, address, policy texts and roomList, then hands the list to a
 * HotelRoomsHost adapter. openReservation and bookHotel both start ExpediaHotelReservationActivity
 * with the fields gathered here; only openReservation also sends the room type of the list entry
 * at a given position.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ExpediaHotelRoomsActivity extends Activity {
	
	String sessionId;
	int searchRooms;
	int searchAdults;
	int searchChildren;
	String searchArrival;
	String searchDeparture;
	int hotelId;
	int selectedRooms;
	int selectedAdults;
	int selectedChildren;
	
	String hotelName;
	String hotelAddress;
	double hotelRating;
	int totalAdults;
	int totalChildren;
	
	/**
	 * The four rooms each hold an adult count, a child count and up to four child ages. roomCount
	 * decides how many of them go into the query.
	 */
	int roomCount;
	int room1Adults;
	int room1Children;
	int room1Child1Age;
	int room1Child2Age;
	int room1Child3Age;
	int room1Child4Age;
	int room2Adults;
	int room2Children;
	int room2Child1Age;
	int room2Child2Age;
	int room2Child3Age;
	int room2Child4Age;
	int room3Adults;
	int room3Children;
	int room3Child1Age;
	int room3Child2Age;
	int room3Child3Age;
	int room3Child4Age;
	int room4Adults;
	int room4Children;
	int room4Child1Age;
	int room4Child2Age;
	int room4Child3Age;
	int room4Child4Age;
	
	String destinationId;
	String arrival;
	String departure;
	
	String checkInInstructions;
	String cancellationPolicy;
	
	public ExpediaHotelRoomsActivity(){
		this.sessionId = "";
		this.searchRooms = 0;
		this.searchAdults = 0;
		this.searchChildren = 0;
		this.searchArrival = "";
		this.searchDeparture = "";
		this.selectedRooms = 0;
		this.selectedAdults = 0;
		this.selectedChildren = 0;
		this.hotelName = "";
		this.hotelAddress = "";
		this.hotelRating = 0.0;
		this.totalAdults = 0;
		this.totalChildren = 0;
		this.roomCount = 0;
		this.room1Adults = 0;
		this.room1Children = 0;
		this.room1Child1Age = 0;
		this.room1Child2Age = 0;
		this.room1Child3Age = 0;
		this.room1Child4Age = 0;
		this.room2Adults = 0;
		this.room2Children = 0;
		this.room2Child1Age = 0;
		this.room2Child2Age = 0;
		this.room2Child3Age = 0;
		this.room2Child4Age = 0;
		this.room3Adults = 0;
		this.room3Children = 0;
		this.room3Child1Age = 0;
		this.room3Child2Age = 0;
		this.room3Child3Age = 0;
		this.room3Child4Age = 0;
		this.room4Adults = 0;
		this.room4Children = 0;
		this.room4Child1Age = 0;
		this.room4Child2Age = 0;
		this.room4Child3Age = 0;
		this.room4Child4Age = 0;
		this.destinationId = "";
		this.arrival = "";
		this.departure = "";
		checkInInstructions = "";
		cancellationPolicy = "";
	}
	
	ArrayList<TravelItem> roomList = new ArrayList<TravelItem>();
	
	/**
	 * position indexes roomList, which holds one entry per response element in document order, so
	 * it must come from the list built in onCreate.
	 */
	public void openReservation(final int position) {		
		Intent reservation = new Intent(this, ExpediaHotelReservationActivity.class);
		reservation.putExtra("sessionid", sessionId);
		reservation.putExtra("hotelid", hotelId);
		reservation.putExtra("rooms", searchRooms);
		reservation.putExtra("adults", searchAdults);
		reservation.putExtra("children", searchChildren);
		reservation.putExtra("arrival", searchArrival);
		reservation.putExtra("departure", searchDeparture);
		
		reservation.putExtra("hotelname", hotelName);
		reservation.putExtra("hoteladdr", hotelAddress);
		reservation.putExtra("hotelrating", hotelRating);
		reservation.putExtra("totaladults", totalAdults);
		reservation.putExtra("totalchildren", totalChildren);
		// The room type description was stored in the item's currency field while parsing, so it
		// is read back from there.
		reservation.putExtra("roomtypedesc", roomList.get(position).getCurrency());
		reservation.putExtra("checkininstructions", checkInInstructions);
		reservation.putExtra("cancellationpolicy", cancellationPolicy);
		
		startActivity(reservation);		
	}
	/**
	 * Same extras as openReservation but without "roomtypedesc", so the reservation screen
	 * receives null for the room type.
	 */
	public void bookHotel(View v) {
		Intent reservation = new Intent(this, ExpediaHotelReservationActivity.class);
		reservation.putExtra("sessionid", sessionId);
		reservation.putExtra("hotelid", hotelId);
		reservation.putExtra("rooms", searchRooms);
		reservation.putExtra("adults", searchAdults);
		reservation.putExtra("children", searchChildren);
		reservation.putExtra("arrival", searchArrival);
		reservation.putExtra("departure", searchDeparture);
		reservation.putExtra("hotelname", hotelName);
		reservation.putExtra("hoteladdr", hotelAddress);
		reservation.putExtra("hotelrating", hotelRating);
		reservation.putExtra("totaladults", totalAdults);
		reservation.putExtra("totalchildren", totalChildren);
		reservation.putExtra("checkininstructions", checkInInstructions);
		reservation.putExtra("cancellationpolicy", cancellationPolicy);
		
		startActivity(reservation);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.expediahotelroomsubview);
        
        // read in session info... we only save session info because we need it for a potential booking.
        Bundle bundle = getIntent().getExtras(); 
        if (bundle != null) {
    		sessionId = bundle.getString("sessionid");
    		hotelId = bundle.getInt("hotelid");
    		hotelRating = bundle.getDouble("hotelrating");
    		destinationId = bundle.getString("destid");
    		arrival = bundle.getString("arrival");
    		departure = bundle.getString("departure");
    		
    		// getInt returns 0 for a missing key, so each guard only keeps the constructor's 0
    		// when a value is absent or zero.
    		if (bundle.getInt("rooms") != 0)
    			roomCount = bundle.getInt("rooms");
    		
    		if (bundle.getInt("room1adults") != 0)
    			room1Adults = bundle.getInt("room1adults");
    		if (bundle.getInt("room1children") != 0)
    			room1Children = bundle.getInt("room1children");
    		if (bundle.getInt("room1c1") != 0)
    			room1Child1Age = bundle.getInt("room1c1");
    		if (bundle.getInt("room1c2") != 0)
    			room1Child2Age = bundle.getInt("room1c2");
    		if (bundle.getInt("room1c3") != 0)
    			room1Child3Age = bundle.getInt("room1c3");
    		if (bundle.getInt("room1c4") != 0)
    			room1Child4Age = bundle.getInt("room1c4");

    		if (bundle.getInt("room2adults") != 0)
    			room2Adults = bundle.getInt("room2adults");
    		if (bundle.getInt("room2children") != 0)
    			room2Children = bundle.getInt("room2children");
    		if (bundle.getInt("room2c1") != 0)
    			room2Child1Age = bundle.getInt("room2c1");
    		if (bundle.getInt("room2c2") != 0)
    			room2Child2Age = bundle.getInt("room2c2");
    		if (bundle.getInt("room2c3") != 0)
    			room2Child3Age = bundle.getInt("room2c3");
    		if (bundle.getInt("room2c4") != 0)
    			room2Child4Age = bundle.getInt("room2c4");
    		
    		if (bundle.getInt("room3adults") != 0)
    			room3Adults = bundle.getInt("room3adults");
    		if (bundle.getInt("room3children") != 0)
    			room3Children = bundle.getInt("room3children");
    		if (bundle.getInt("room3c1") != 0)
    			room3Child1Age = bundle.getInt("room3c1");
    		if (bundle.getInt("room3c2") != 0)
    			room3Child2Age = bundle.getInt("room3c2");
    		if (bundle.getInt("room3c3") != 0)
    			room3Child3Age = bundle.getInt("room3c3");
    		if (bundle.getInt("room3c4") != 0)
    			room3Child4Age = bundle.getInt("room3c4");
    		
    		if (bundle.getInt("room4adults") != 0)
    			room4Adults = bundle.getInt("room4adults");
    		if (bundle.getInt("room4children") != 0)
    			room4Children = bundle.getInt("room4children");
    		if (bundle.getInt("room4c1") != 0)
    			room4Child1Age = bundle.getInt("room4c1");
    		if (bundle.getInt("room4c2") != 0)
    			room4Child2Age = bundle.getInt("room4c2");
    		if (bundle.getInt("room4c3") != 0)
    			room4Child3Age = bundle.getInt("room4c3");
    		if (bundle.getInt("room4c4") != 0)
    			room4Child4Age = bundle.getInt("room4c4");
       }
        
		// Totals add all four rooms whatever roomCount is, so they rely on unused rooms holding 0.
		totalAdults = room1Adults + room2Adults + room3Adults + room4Adults;
		totalChildren = room1Children + room2Children + room3Children + room4Children;
		searchRooms = roomCount;
		searchAdults = totalAdults;
		searchChildren = totalChildren;
		searchArrival = arrival;
		searchDeparture = departure;
	
		// configure things for communicating with Expedia...
		// this mess is all about getting an approved URL to talk to them with.
		long timestamp = (System.currentTimeMillis() / 1000);
		String shaLessSignature;
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// Entity references in the reply are kept as reference nodes instead of being replaced by
		// their text.
		dbf.setExpandEntityReferences(false);
		try {
			// The signature is the MD5 of the API key, the shared secret and the current Unix time
			// in seconds, concatenated in that order.
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(("YOUR_API_KEY" + "YOUR_SHARED_SECRET" + new Long(timestamp).toString()).getBytes());
			byte[] thedigest = md.digest();
			BigInteger  digest = new BigInteger(1,thedigest);	
			// %x of a BigInteger drops leading zero digits, so a digest that starts with byte 0x0a
			// prints as "a..."; the loop pads it back to the full 32 hex characters.
			shaLessSignature = String.format("%02x", digest);
			while (shaLessSignature.length()<32){
				shaLessSignature = "0" + shaLessSignature;
			}

			DocumentBuilder db = dbf.newDocumentBuilder();
			
			String xmlpath = "http://api.ean.com/ean-services/rs/hotel/v3/avail";
			String xmlQuery = ""; 
	
			// build the query string as name/value pairs
			xmlQuery = xmlQuery + "?minorRev=" + "5";
			xmlQuery = xmlQuery + "&cid=" + "YOUR_CID";	
			xmlQuery = xmlQuery + "&apiKey=" + "YOUR_API_KEY";
			xmlQuery = xmlQuery + "&sig=" + shaLessSignature;
			xmlQuery = xmlQuery + "&customerUserAgent=" + "Android";
			xmlQuery = xmlQuery + "&customerIpAddress=" + "127.0.0.1";
			xmlQuery = xmlQuery + "&locale=" + "en_US";
			xmlQuery = xmlQuery + "&currencyCode=" + "USD";
			
			// setup remaining non-room-specific query parameters.
			xmlQuery = xmlQuery + "&hotelId=" + hotelId;
			xmlQuery = xmlQuery + "&options=" + 0;
			xmlQuery = xmlQuery + "&customerSessionId=" + sessionId;
			// arrival and departure are inserted as received, with no encoding or reformatting.
			xmlQuery = xmlQuery + "&_type=xml&arrivalDate=" + arrival + "&departureDate=" + departure + "&includeDetails=true";
			
			// add each room config, up to the number of rooms requested
			String room1grp = "";
			// Each group has the form "roomN=adults[,childAge...]". For 2 adults with children
			// aged 5 and 8 it becomes "room1=2,5,8". A child count outside 0–4 leaves the group
			// empty.
			String room2grp = "";
			String room3grp = "";
			String room4grp = "";
			
			// disallow the alleged ability to have more than 4 children in a room
			if (room1Children == 0)
				room1grp = "room1="+room1Adults;
			else if (room1Children == 1)
				room1grp = "room1="+room1Adults+","+room1Child1Age;
			else if (room1Children == 2)
				room1grp = "room1="+room1Adults+","+room1Child1Age+","+room1Child2Age;
			else if (room1Children == 3)
				room1grp = "room1="+room1Adults+","+room1Child1Age+","+room1Child2Age+","+room1Child3Age;
			else if (room1Children == 4)
				room1grp = "room1="+room1Adults+","+room1Child1Age+","+room1Child2Age+","+room1Child3Age+","+room1Child4Age;
			
			if (room2Children == 0)
				room2grp = "room2="+room2Adults;
			else if (room2Children == 1)
				room2grp = "room2="+room2Adults+","+room2Child1Age;
			else if (room2Children == 2)
				room2grp = "room2="+room2Adults+","+room2Child1Age+","+room2Child2Age;
			else if (room2Children == 3)
				room2grp = "room2="+room2Adults+","+room2Child1Age+","+room2Child2Age+","+room2Child3Age;
			else if (room2Children == 4)
				room2grp = "room2="+room2Adults+","+room2Child1Age+","+room2Child2Age+","+room2Child3Age+","+room2Child4Age;
			
			if (room3Children == 0)
				room3grp = "room3="+room3Adults;
			else if (room3Children == 1)
				room3grp = "room3="+room3Adults+","+room3Child1Age;
			else if (room3Children == 2)
				room3grp = "room3="+room3Adults+","+room3Child1Age+","+room3Child2Age;
			else if (room3Children == 3)
				room3grp = "room3="+room3Adults+","+room3Child1Age+","+room3Child2Age+","+room3Child3Age;
			else if (room3Children == 4)
				room3grp = "room3="+room3Adults+","+room3Child1Age+","+room3Child2Age+","+room3Child3Age+","+room3Child4Age;
			
			if (room4Children == 0)
				room4grp = "room4="+room4Adults;
			else if (room4Children == 1)
				room4grp = "room4="+room4Adults+","+room4Child1Age;
			else if (room4Children == 2)
				room4grp = "room4="+room4Adults+","+room4Child1Age+","+room4Child2Age;
			else if (room4Children == 3)
				room4grp = "room4="+room4Adults+","+room4Child1Age+","+room4Child2Age+","+room4Child3Age;
			else if (room4Children == 4)
				room4grp = "room4="+room4Adults+","+room4Child1Age+","+room4Child2Age+","+room4Child3Age+","+room4Child4Age;
			
			// Only the first roomCount groups are appended, with another "&_type=xml" after them.
			// A roomCount outside 1–4 sends no room groups.
			if (roomCount == 1)
				xmlQuery = xmlQuery + "&" + room1grp + "&_type=xml";
			else if (roomCount == 2)
				xmlQuery = xmlQuery + "&" + room1grp + "&" + room2grp + "&_type=xml";
			else if (roomCount == 3)
				xmlQuery = xmlQuery + "&" + room1grp + "&" + room2grp + "&" + room3grp + "&_type=xml";
			else if (roomCount == 4)
				xmlQuery = xmlQuery + "&" + room1grp + "&" + room2grp + "&" + room3grp + "&" + room4grp + "&_type=xml";
			
			// The request runs inside onCreate, so the screen is built only after the reply
			// arrives or the call fails.
			URL xml = new URL(xmlpath + xmlQuery);  

			// fetch and parse the room availability response
			Document xmlHotelRoom = db.parse(xml.openStream());
			// normalize merges adjacent text nodes, so item(0) below holds an element's whole text
			// rather than only its first piece.
			xmlHotelRoom.getDocumentElement().normalize();
			
			Element rootElement = xmlHotelRoom.getDocumentElement();
			
			// Only the first hotelName element is used. Its first child's value is both shown and
			// kept for the extras sent by openReservation and bookHotel.
			Element e = (Element) xmlHotelRoom.getElementsByTagName("hotelName").item(0);			
			NodeList eChildren = e.getChildNodes();
			
			TextView taxiname = (TextView) findViewById(R.id.taxiname);
			taxiname.setText(eChildren.item(0).getNodeValue());
			hotelName = eChildren.item(0).getNodeValue();
			
			e = (Element) xmlHotelRoom.getElementsByTagName("hotelAddress").item(0);
			eChildren = e.getChildNodes();
			// The address is built as "street\ncity, state" from the first hotelAddress, hotelCity
			// and hotelStateProvince elements.
			String addrFriendlyBuilder = "";
			addrFriendlyBuilder += eChildren.item(0).getNodeValue();
			
			e = (Element) xmlHotelRoom.getElementsByTagName("hotelCity").item(0);
			eChildren = e.getChildNodes();
			addrFriendlyBuilder += "\n";
			addrFriendlyBuilder += eChildren.item(0).getNodeValue();
			
			e = (Element) xmlHotelRoom.getElementsByTagName("hotelStateProvince").item(0);
			eChildren = e.getChildNodes();
			addrFriendlyBuilder += ", ";
			addrFriendlyBuilder += eChildren.item(0).getNodeValue();
			
			// Parse out policy information (check in instructions and cancellation policy)
	        NodeList cI = xmlHotelRoom.getElementsByTagName("checkInInstructions");
            // Unlike the name and address lookups, both policy texts are guarded. If an element is
            // absent or empty, the field keeps its earlier value, which is "" on a fresh start.
            if(cI != null){
        		Element nodeCheckIn = (Element)cI.item(0);
        		if(nodeCheckIn != null){
        			NodeList cI2 = nodeCheckIn.getChildNodes(); // a single sub-element with the first child being text
        			if(cI2 != null && cI2.getLength() > 0){
        				checkInInstructions = cI2.item(0).getNodeValue();
        			}
        		}
            }
            
	        cI = xmlHotelRoom.getElementsByTagName("cancellationPolicy");
            if(cI != null){
        		Element nodeCheckIn = (Element)cI.item(0);
        		if(nodeCheckIn != null){
        			NodeList cI2 = nodeCheckIn.getChildNodes(); // a single sub-element with the first child being text
        			if(cI2 != null && cI2.getLength() > 0){
        				cancellationPolicy = cI2.item(0).getNodeValue();
        			}
        		}
            }
			
			
			// The address view is filled only after the policy parsing, so a failure there leaves
			// the address unset on screen even though it was already built.
			TextView taxiaddress = (TextView) findViewById(R.id.taxiaddress);
			taxiaddress.setText(addrFriendlyBuilder);
			hotelAddress = addrFriendlyBuilder;
			
			// loop through the HotelRoomResponses getting whatever we need from those.
			NodeList hotelSummaries = xmlHotelRoom.getElementsByTagName("HotelRoomResponse");
			// One TravelItem is added per response element, keeping list positions in step with
			// document order.
			for (int i = 0; i < hotelSummaries.getLength(); i++) {
	            TravelItem hotelItem = new TravelItem();
	            Node fromNode = hotelSummaries.item(i);
	            if(fromNode.getNodeType() == Node.ELEMENT_NODE){
	            	Element infoDesc = (Element)fromNode;
	            	
	                // Room info - room type description and average rate
	                e = (Element)infoDesc.getElementsByTagName("roomTypeDescription").item(0);
	                eChildren = e.getChildNodes();
	                // The first roomTypeDescription text goes into the currency field, which
	                // openReservation reads back as the room type.
	                hotelItem.setCurrency(eChildren.item(0).getNodeValue());
	                
	                Element e0 = (Element)infoDesc.getElementsByTagName("ChargeableRateInfo").item(0);
	            	// averageRate is read as an attribute of the first ChargeableRateInfo. An
	            	// empty or non-numeric value throws and ends the loop early.
	            	hotelItem.setAmount(Double.parseDouble(e0.getAttribute("averageRate")));
	            }
	            roomList.add(hotelItem);
			}
			
        } catch (Exception e) {
            // Any failure in the signing, network, parse or lookup steps lands here. The rooms
            // parsed up to that point stay in roomList, and fields not yet set keep their earlier
            // values.
            e.printStackTrace();
        }
		     
		// The adapter is built even after a failure, so the list can be empty or partial. The
		// click listener gets this activity so a tap can reach openReservation.
		HotelRoomsHost adapter = new HotelRoomsHost(this, roomList, sessionId, hotelId, searchRooms, searchAdults, searchChildren, searchArrival, searchDeparture, hotelName, hotelAddress, hotelRating, totalAdults, totalChildren);
		ListView roomSelectionList = (ListView) findViewById(R.id.roomlist);
        roomSelectionList.setAdapter(adapter);
        RoomsItemClickListener itemListener = new RoomsItemClickListener(this);
        roomSelectionList.setOnItemClickListener(itemListener);
	}
}
