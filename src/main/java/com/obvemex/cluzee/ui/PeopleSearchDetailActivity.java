/*
 * Shows the actions for one listing as a six-row menu and carries them out with intents: dialing
 * its phone, opening a map or a navigation route to its coordinates, and starting a plain-text
 * share. onCreate copies the listing's fields from the launching intent's extras into instance
 * fields, and the action methods read those fields. Before dialing, makeCall reports a "call"
 * event for the location id over HTTP and toasts the header text that comes back.
 */
package com.obvemex.cluzee.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

public class PeopleSearchDetailActivity extends ListActivity {
	
	String name = "";
	String street = "";
	String phone = "5555550100";
	String latitude = "42.1617";
	String longitude = "88.1425";
	String locationId = "";
	String notificationMessage = "";
	
	/**
	 * Sends a GET to the notify endpoint with the event type, location id and user id as query
	 * parameters, inserted without URL encoding. It returns the response headers joined with no
	 * separators: a header "Server" with value "x" adds "HeaderName: ServerHeaderValue: x". On any
	 * exception the stack trace is printed and the text built so far is returned, so the result
	 * may be empty or partial.
	 */
	public String requestNotify(String evtType, String lid, String userId, String dev) 
	{
		String returnString = "";
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try 
		{
			DocumentBuilder builder = factory.newDocumentBuilder();
			URL uri = new URL("http://local.xad.com/rest/notify?" + "t=" + evtType +
							  "&k=YOUR_XAD_API_KEY" + "&l_id=" +
							  lid + "&uid=" + userId +
							  "&v=1.1");
			URLConnection connection = uri.openConnection();
			
// Retrieve Response Headers
			Map<String, List<String>>headerFields = connection.getHeaderFields();
			Set<String> hdrKeys = headerFields.keySet();
			for (String k:hdrKeys)
			{
				returnString += "HeaderName: " + k;
				List<String> lval=(List<String>)headerFields.get(k);
				Iterator<String> it = lval.iterator();
				while(it.hasNext())
				{
					String val = it.next();
					returnString += "HeaderValue: " + val;
				}
			}

// Read the response
			InputStream is = connection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			// The body is read to the end and not kept, so only the headers feed the result.
			String line = reader.readLine();
			while(line != null) 
			{
				line = reader.readLine();
			}
			reader.close();
		    return returnString;
		} 
		catch (MalformedURLException me) 
		{
			me.printStackTrace();
		} 
		catch (IOException ie) 
		{
			ie.printStackTrace();
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return returnString;
    }
	
	public void onItemPicked(int index)
	{
		
	}
	
	public void noOp() {}
	
	public void makeCall() 
	{
		/*
		 * Send Notify to Xad
		 */
		String notifyResult = requestNotify("call", locationId, "AndroidTestUsr1", "Android");
		Toast.makeText(getApplicationContext(), notifyResult, Toast.LENGTH_SHORT).show();
        try 
        {
        	// ACTION_CALL dials at once instead of opening the dialer. If starting it throws, the
        	// exception is swallowed and only a console line is printed.
        	Intent phoneCallIntent = new Intent(Intent.ACTION_CALL);
        	phoneCallIntent.setData(Uri.parse("tel:" + phone));
        	startActivity(phoneCallIntent);
        }
        catch (Exception e)
        {
          	System.out.println("Calling...");
        }
   
		
	}
	
	public void navigate() 
	{
		// Both coordinates go into a single q parameter as "lat,long": latitude "1.5" and
		// longitude "2.5" give q=1.5,2.5.
		Intent navigationIntent = new Intent(android.content.Intent.ACTION_VIEW,
        android.net.Uri.parse("google.navigation:q=" + latitude + "," +  longitude));
        startActivity(navigationIntent);
		
	}
	
	static String[] menuItems;
	
	 @Override
     public void onCreate(Bundle savedInstanceState) {
           super.onCreate(savedInstanceState);
           
           // Bundle.getString returns null for a missing key. So once any extras are present, each
           // absent key replaces its field's default with null.
           Bundle extras = getIntent().getExtras();
           if(extras != null)
           {
            	name = extras.getString("name");
     			street = extras.getString("street");
     			phone = extras.getString("phone");
     			latitude = extras.getString("latitude");
     			longitude = extras.getString("longitude");
     			locationId = extras.getString("locationid");
           }

           // The rows follow this array's order, so a click on Call reports position 0 and a click
           // on Reviews reports position 5.
           menuItems = new String[6];
           menuItems[0] = "Call";
           menuItems[1] = "Map";
           menuItems[2] = "Directions";
           menuItems[3] = "Share";
           menuItems[4] = "Reserve";
           menuItems[5] = "Reviews";
           
           setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item,
           menuItems));
           // Configure the ListView
           ListView listView = getListView();
           listView.setTextFilterEnabled(true);
           // 0x382D2C is 3681580. Subtracting 2^24 gives -13095636, which as an int is 0xFF382D2C:
           // the same RGB with full alpha, so the background is opaque.
           listView.setBackgroundColor(Integer.parseInt("382D2C", 16) - 16777216);
           listView.setCacheColorHint(0);
           listView.setOnItemClickListener(new PeopleSearchDetailClickListener(this));
	 }
	
	public void sendSimpleEmail() 
	{
		// No recipient, subject or text extras are set, so the receiving app starts with an empty
		// plain-text message.
		Intent intent = new Intent(Intent.ACTION_SEND); 
		intent.setType("text/plain"); 
		startActivity(intent);			
	}

	public void showMap() 
	{
		// Start and destination are the same coordinates, so the route request begins and ends at
		// that one point.
		Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW,
	    android.net.Uri.parse("http://maps.google.com/maps?" + "saddr=" + latitude + "," +  longitude +
	    "&daddr=" + latitude + "," +  longitude));
	    startActivity(mapIntent);			
	}	
}
