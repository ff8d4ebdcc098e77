/*
 * Queries a remote XML search service on creation and shows each listing's summary as a row. Each
 * listing's fields go into static parallel arrays that share one index per row. The intent's type
 * extra picks the query: "psearch" runs a residential name search, and any other value runs a
 * reverse lookup. openDetail hands the chosen row's fields to PeopleSearchDetailActivity, and
 * notifyClick reports a click for a location id.
 */
package com.obvemex.cluzee.ui;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PeopleSearchListActivity extends ListActivity 
{
	  /**
	   * These arrays are static, so every instance and every detail launch read whatever the most
	   * recent onCreate stored.
	   */
	  static String[] summaries;
	  static String[] names;
	  static String[] streets;
	  static String[] phones;
	  static String[] latitudes;
	  static String[] longitudes;
	  static String[] locationIds;
	
	static final String[] countryNames = new String[] {
		 "Afghanistan", "Albania", "Algeria", "American Samoa",   
		 "Andorra", "Angola", "Anguilla" };
	  
	  /**
	   * Replaces each space with %20 and copies every other character unchanged, so "Main St"
	   * becomes "Main%20St" and an empty string gives an empty result.
	   */
	  public String encodeSpaces(String x)
	  {
		  StringBuffer encodedString = new StringBuffer();
		  char[] chars = x.toCharArray();
		  for (int i=0; i<chars.length; i++){
			  if (chars[i]==' ') encodedString.append("%20");
			  else encodedString.append(chars[i]);
		  }
	  return(encodedString.toString());
	  }
		
	 /**
	  * Works like the detail screen's notify request with the event type fixed to "click". The
	  * headers are joined into the returned string and the body lines are echoed to standard
	  * output. On an exception the text built so far is returned.
	  */
	 public String notifyClick(String lid, String userId, String dev) 
	 {
		String returnString = "";
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try 
		{
			DocumentBuilder builder = factory.newDocumentBuilder();
			URL uri = new URL("http://local.xad.com/rest/notify?" + "t=click" +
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
			// Read the response and write to system out
			InputStream is = connection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			String line = reader.readLine();
			while(line != null) 
			{
				System.out.println(line);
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

	/**
	 * The index must be valid for the static arrays. The extra keys match the ones the detail
	 * activity reads in its onCreate.
	 */
	public void openDetail(int index)
    {
    		Intent contactIntent = new Intent(this, PeopleSearchDetailActivity.class);
    		contactIntent.putExtra("name", names[index]);
    		contactIntent.putExtra("street", streets[index]);
    		contactIntent.putExtra("phone", phones[index]);
    		contactIntent.putExtra("latitude", latitudes[index]);
    		contactIntent.putExtra("longitude", longitudes[index]);
    		contactIntent.putExtra("locationid", locationIds[index]);
    		startActivity(contactIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
          super.onCreate(savedInstanceState);
          
          // Each array starts with one null slot. If the request or the parse fails before the
          // arrays are resized, the null-to-empty pass below leaves the list with a single blank
          // row.
          summaries = new String[1];
          
          names = new String[1];
          
          streets = new String[1];
          
          phones = new String[1];
          
          latitudes = new String[1];
          
          longitudes = new String[1];
          
          locationIds = new String[1];
          // create the call to the remote service.
          // get the response.
          // create an xml parser
          // parse the response
          // run thru each element and add it to the list
      	  DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      	  String searchType = "";
      	  
  	    try 
  	    {
  	    	// These defaults hold only when the intent has no extras. With extras, a missing key
  	    	// reads as null, and a null category appears as the text "null" in the query.
  	    	String category = "pizza";
  	    	Bundle extras = getIntent().getExtras();
  	        if(extras != null)
  	        {
  	            category = extras.getString("category");
  	            searchType = extras.getString("type");
  	        }
  	    		
  		  DocumentBuilder builder = factory.newDocumentBuilder();
  		  // A type of "psearch", in any case, builds the residential query with the category as
  		  // l_name; any other type builds the reverse query with it as i.
  		  // ReverseLookupByAddrActivity sends "rlkupAddr", so it takes the reverse branch.
  		  String queryString = searchType.equalsIgnoreCase("psearch") ?  
  		  	"http://local.xad.com/rest/residential?" + "&k=YOUR_XAD_API_KEY" + "&l_name=" +
  			category + "&loc=60010" + "&auto_imp=1&uid=AndroidTestUsr1&v=1.1" :
  			"http://local.xad.com/rest/reverse?" + "k=YOUR_XAD_API_KEY" + "&uid=AndroidTestUsr1&loc=60010&i=" +
  			category + "&n=10&auto_imp=1&nbor=1&v=1.1"; 
  		  // The whole URL is escaped here, so a category "Main St" ends up as
  		  // "...i=Main%20St&n=10...". Only spaces are changed.
  		  queryString = encodeSpaces(queryString);
  		  Document document = builder.parse(new URL(queryString).openStream());
  	      
  	      document.getDocumentElement().normalize();
  	      Element rootElement = document.getDocumentElement();
  	      NodeList nodes = document.getElementsByTagName("listing");
  	      
  	      // one slot per listing
  	      summaries = new String[nodes.getLength()];
  	      names = new String[nodes.getLength()];
  	      streets = new String[nodes.getLength()];
  	      phones = new String[nodes.getLength()];
  	      latitudes = new String[nodes.getLength()];
  	      longitudes = new String[nodes.getLength()];
  	      locationIds = new String[nodes.getLength()];
  	        
  	      for (int i = 0; i < nodes.getLength(); i++) 
  	      {
  	    	  Element element = null;
  	    	  
  	        	Node node = nodes.item(i);
  	        	if (node.getNodeType() == Node.ELEMENT_NODE) 
  	            {  	        		
  	        		// tempString carries the name into the summary. It stays empty when the
  	        		// listing has no name element, while names[i] stays null in that case.
  	        		String tempString = "";
  	        		element = (Element) node;
  	        		NodeList nameList = null;
  	        		nameList = element.getElementsByTagName("name");
  	        		if(nameList != null)
  	        		{
  	        			Element titleElement = null;
  	        			titleElement = (Element) nameList.item(0);
  	        			// assign the name
  	        			if(titleElement != null)
  	        			{
  	        				nameList = titleElement.getChildNodes();
  	        				names[i] = nameList.item(0).getNodeValue();
  	        				tempString = nameList.item(0).getNodeValue();
  	        			}
  	        		}
  	        		
  	        		Element streetElement = null;
  	        		NodeList streetList = null;
  	        		// s_name is optional: when it is absent the street is stored as an empty
  	        		// string, so the summary still gets its street line.
  	        		streetList = (element.getElementsByTagName("s_name") != null && 
  	        						element.getElementsByTagName("s_name").getLength() != 0)?
  	        				element.getElementsByTagName("s_name"):null;
  	        		if(streetList != null)
  	        		{
  	        			streetElement = (Element) streetList.item(0);
  	        			streetList = streetElement.getChildNodes();
  	        			streets[i] = streetList.item(0).getNodeValue();
  	        		}
  	        		else
  	        		{
  	        			streets[i] = "";
  	        		}
  	        		
  	        		Element phoneElement = null;
  	        		NodeList phoneList = null;
  	        		// phone, lat and long are read without null checks, so a listing that lacks
  	        		// one throws. The catch below then ends the loop, keeping the rows already
  	        		// filled and leaving later slots null.
  	        		phoneList = element.getElementsByTagName("phone");
  	        		phoneElement = (Element) phoneList.item(0);
  	        		phoneList = phoneElement.getChildNodes();
  	        		phones[i] = phoneList.item(0).getNodeValue();
  	        		
  	        		Element latElement = null;
  	        		NodeList latList = null;
  	        		latList = element.getElementsByTagName("lat");
  	        		latElement = (Element) latList.item(0);
  	        		latList = latElement.getChildNodes();
  	        		latitudes[i] = latList.item(0).getNodeValue();
  	        		
  	        		Element longElement = null;
  	        		NodeList longList = null;
  	        		longList = element.getElementsByTagName("long");
  	        		longElement = (Element) longList.item(0);
  	        		longList = longElement.getChildNodes();
  	        		longitudes[i] = longList.item(0).getNodeValue();
  	        		
  	        		// Now we have to write these into a new list item
  	        		String locationId = element.getAttribute("l_id");
  	        		locationIds[i] = locationId;
  	        		// For name "Joe's", street "Main St", lat "42.1" and long "-88.1", the summary
  	        		// has three lines, the last being "Latitude: 42.1 Longitude: -88.1".
  	        		String summary = tempString + "\n" + streets[i] + "\n" +
  	        						"Latitude: " + latList.item(0).getNodeValue() + " Longitude: " +
  	        						longList.item(0).getNodeValue();
  	        		summaries[i] = summary;
  	            }
  	        }
  	    }
  	    catch (IOException ie) 
  	    {
  	      ie.printStackTrace();
  	    }
  	    catch (SAXException se) 
  	    {
  		  se.printStackTrace();
  		}
  		catch (Exception e) 
  		{
  		  e.printStackTrace();
  		}
  	  
          // Slots left null by a failed or partial parse, or by skipped nodes, become empty
          // strings so the adapter has text for every row.
          for (int i = 0; i < summaries.length; i++)
          {
        	  if (summaries[i] == null) summaries[i] = "";
          }
          setListAdapter(new ArrayAdapter<String>(this, R.layout.list_item, summaries));
          ListView listView = getListView();
          listView.setTextFilterEnabled(true);
          listView.setBackgroundColor(Integer.parseInt("382D2C", 16) - 16777216);
          listView.setCacheColorHint(0);
          listView.setOnItemClickListener(new PeopleSearchListClickListener(this));
    }
}
