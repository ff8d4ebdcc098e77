/*
 * Turns a spoken or typed events request into a ticket listing opened in a browser. onCreate fills
 * the search box from the launching intent, picks a starting location (last known fix or fixed
 * fallback coordinates) and shows a location dialog that a location update or DismissDialogThread
 * closes. LocalSearchTask runs localBusinessSearch in the background: it sends the query to a
 * remote service, splits the '#'-separated reply, maps the event category name to a numeric code,
 * fetches a locator page for the current latitude and longitude to find a region number, and opens
 * an events URL. The location field is shared: onLocationChanged replaces it while updates are
 * requested between onResume and onPause, and each handled search reads it.
 */
package com.obvemex.cluzee.ui.local.events;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.ui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.htmlparser.jericho.MasonTagTypes;
import net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes;
import net.htmlparser.jericho.PHPTagTypes;
import net.htmlparser.jericho.Source;
import net.htmlparser.jericho.Element;

public class EventsCluzeeActivity extends Activity implements LocationListener  {
    /**
     * Set from the launching intent's extras in onCreate and copied into the search box.
     */
    String currentCommand = "";
    /**
     * Package-visible so DismissDialogThread can close it; created in onCreate and also dismissed
     * by onLocationChanged.
     */
    ProgressDialog progressDialog;
    private LocationManager locationManager;
    /**
     * Best enabled provider chosen in onCreate; null when none is enabled, in which case onResume
     * requests no updates.
     */
    private String locationProvider;
    /**
     * Position used to build the locator URL; onCreate always leaves it non-null, and
     * onLocationChanged overwrites it.
     */
    private Location location;

	/**
	 * Replaces each space with %20 and copies every other character unchanged, e.g. "music today"
	 * becomes "music%20today"; no other character is escaped.
	 */
	private String encodeSpaces(String elem) 
	{
		StringBuffer dataBuffer = new StringBuffer();
	      
	    char arr[] = elem.toCharArray();
	    for (int subindex = 0; subindex < arr.length; subindex++)
	    {
	        if (' ' == arr[subindex])
	        {
	            dataBuffer.append("%20");
	        }
	        else 
	        {
	            dataBuffer.append(arr[subindex]); 
	        }
	    }
	    return dataBuffer.toString();
	}

    /**
     * Called from LocalSearchTask's background thread. A network failure is printed and leaves
     * content empty, which sends the search to the unrecognized-command message. The five date
     * branches below share one flow and differ only in the days value of the final listing URL.
     */
    public void localBusinessSearch(String searchLabel)
    {
    	Record record = new Record();
    	HashMap<String, Object> responseMap = new HashMap<String, Object>();
    	
    	String content = "";
    	try{
        	
            // The query is lowercased and space-encoded, then appended as the last path segment,
            // e.g. "Music Today" ends the URL with music%20today.
            URL url = new URL("http://brain.example:8080/examples/brainv1/"+encodeSpaces(searchLabel.toLowerCase()));
            URLConnection conn = url.openConnection();
            

            // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            // Lines are joined with no separator, so the reply's line breaks are dropped before it
            // is split on '#'.
            while ((line = rd.readLine()) != null) {
                content+=line;
            }
            rd.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
		
    	// Only a reply mentioning both FirstPassResults and EventsCommand is handled; any other
    	// reply shows the unrecognized-command message. A handled reply must hold at least eight
    	// '#'-separated fields, since indexes 1 to 7 are read.
    	if(content!=null && content.contains("FirstPassResults") && content.contains("EventsCommand"))
    	{
    		// Field 0 is skipped; e.g. "a#b#c#Today#here#Music#d#e" gives date Today, location
    		// here and category Music.
    		String[] arrayResponse = content.split("#");
    		String keywordType  = arrayResponse[1];
    	    String command      = arrayResponse[2];
    	    String date = arrayResponse[3]; 
    	    String xlocation = arrayResponse[4];
    	    String eventCategory = arrayResponse[5];
    	    String eventName = arrayResponse[6];
    	    String topic   = arrayResponse[7];
    	    String category = "";
    	    // A category code is chosen only when the location field is non-empty; otherwise, and
    	    // for any unmatched name, it is 9999. Names match after trimming and ignoring case,
    	    // and Arts, Art and Theater all give 1606.
    	    if(xlocation!=null && xlocation.length() > 0)
    	    {
    	    	if(eventCategory!=null && eventCategory.length() > 0 && eventCategory.trim().equalsIgnoreCase("AllEvents"))
    	    		category = "9999";	
    	    	else if(eventCategory!=null && eventCategory.length() > 0 && eventCategory.trim().equalsIgnoreCase("Music"))
    	    		category = "1605";
    	    	else if(eventCategory!=null && eventCategory.length() > 0 && (eventCategory.trim().equalsIgnoreCase("Arts") || eventCategory.trim().equalsIgnoreCase("Art") || eventCategory.trim().equalsIgnoreCase("Theater")))
    	    		category = "1606";
    	    	else if(eventCategory!=null && eventCategory.length() > 0 && eventCategory.trim().equalsIgnoreCase("Family"))
    	    		category = "1607";
    	    	else if(eventCategory!=null && eventCategory.length() > 0 && eventCategory.trim().equalsIgnoreCase("Sports"))
    	    		category = "1608";
    	    	else if(eventCategory!=null && eventCategory.length() > 0 && eventCategory.trim().equalsIgnoreCase("Popular"))
    	    		category = "0";
    	    	else
    	    		category = "9999";	
    	    	
    	    }
    	    else
    	    	category = "9999";
    	    	
    		// The date field picks the days value for the listing URL: Today 1, Tomorrow 2, This
    		// weekend 123, Next weekend 124, and anything else 1; matching trims and ignores case.
    		if(date!=null && date.length() > 0 && date.trim().equalsIgnoreCase("Today"))
    		{
    			try{
    	    		// Locator request built from the current location and category code; with the
    	    		// fallback position it carries lat=41.86 and long=-87.68.
    	    		String xurl = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude()+"&category="+category;
    	    		
    	    		String url;
    	            if(xurl.indexOf(':') == -1)
    	                url = "file:" + xurl;
    	            else
    	                url = xurl;
    	           // These parser tag-type registrations are static calls made before the page is
    	           // fetched, and they are repeated on every search that reaches this point.
    	           MicrosoftConditionalCommentTagTypes.register();
    	           PHPTagTypes.register();
    	           PHPTagTypes.PHP_SHORT.deregister();
    	           MasonTagTypes.register();
    			   // Source fetches the page from the URL; fullSequentialParse then parses the
    			   // whole document before any elements are queried.
    			   Source webPageFetcher = new Source(new URL(url));
    		
    			   webPageFetcher.fullSequentialParse();
    	           List<Element> nodes = webPageFetcher.getAllElements("li");
    	    		
    	           String pageurl=null;
    	           int paramid = 0;
 	    			// Only li elements that have a class attribute are examined; the href of the
 	    			// first child of an li whose class contains apagenum becomes pageurl. Once
 	    			// pageurl is set it is parsed again for every later classed li, so the region
 	    			// comes from the last apagenum link seen.
 	    			for (Element element : nodes) {
 	    				String classVal = element.getAttributeValue("class");	 
 	    				 if(classVal!=null)
 	    				 {
 	    		 			if (classVal.contains("apagenum")) 
 	    	 	    			{
 	    	 	    				List<?> childElements = element.getChildElements();
 	    	 	    				// Expects the matching li to have at least one child element
 	    	 	    				// carrying the link.
 	    	 	    				Element childElement = (Element) childElements.get(0);
 	    	 	    				String href = childElement.getAttributeValue("href");
 	    			 				pageurl = href;
 	    	 	    			
 	    	 	    			}
 	    			 		
	    			 			if(pageurl!=null)
	    			 			{
	    			 				// For an href ending in "&region=35", the text after the
	    			 				// marker, "35", becomes paramid.
	    			 				String toSearch = "&region=";
	    		    	    		int index  =  pageurl.indexOf(toSearch);
	    				    	    // If "&region=" is missing, indexOf gives -1 and parsing
	    				    	    // starts at offset 7; any text after the number makes parseInt
	    				    	    // throw.
	    				    	    String paramvalue = pageurl.substring(index+toSearch.length());
	    				    	    int paramvalueint = Integer.parseInt(paramvalue);
	    			 				paramid = paramvalueint;
	    			 				
	    			 			}
 	    	 	    		
 	    		 			}
	    	            }
	    			 		// The listing URL starts with days=1 and the category code; a region
	    			 		// is appended, and the browser opened, only when a nonzero region was
	    			 		// parsed, otherwise a message goes to standard output.
	    			 		String applicableURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&days=1&category="+category;
	    			 		if(paramid!=0)
 	    				    {
	    			 			applicableURL = applicableURL+"&region="+paramid;
 	    				    	// Opens the listing in whatever app handles ACTION_VIEW for this
 	    				    	// URL.
 	    				    	startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(applicableURL)));
	    		 			} else {
	    		    	    	System.out.println("Location not found");
	    		    	    }
	    		}catch(Exception e){
	    		   // Any failure in fetching, parsing or launching is printed and ends the search
	    		   // with nothing shown to the user.
	    		   e.printStackTrace();	  
	    		   
	    		}//Try Ends
    	}else if(date!=null && date.length() > 0 && date.trim().equalsIgnoreCase("Tomorrow"))
    	{
			try{
	    		// Same flow as the Today branch; only the days value of the final URL differs.
	    		String xurl = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude()+"&category="+category;
	    		
	    		String url;
                if(xurl.indexOf(':') == -1)
                    url = "file:" + xurl;
                else
                    url = xurl;
               MicrosoftConditionalCommentTagTypes.register();
               PHPTagTypes.register();
               PHPTagTypes.PHP_SHORT.deregister();
               MasonTagTypes.register();
			   Source webPageFetcher = new Source(new URL(url));
		
			   webPageFetcher.fullSequentialParse();
	           List<Element> nodes = webPageFetcher.getAllElements("li");
	    		
	           String pageurl=null;
	           int paramid = 0;
	      
					
	    			for (Element element : nodes) {
	    				String classVal = element.getAttributeValue("class");	 
	    				 if(classVal!=null)
	    				 {
	    		 			if (classVal.contains("apagenum")) 
	    	    			{
	    	    				List<?> childElements = element.getChildElements();
	    	    				Element childElement = (Element) childElements.get(0);
	    	    				String href = childElement.getAttributeValue("href");
	    	    				pageurl = href;
	    	    			}
	    		 			if(pageurl!=null)
	    		 			{
	    		 				String toSearch = "&region=";
	    	    	    		int index  =  pageurl.indexOf(toSearch);
	    			    	    String paramvalue = pageurl.substring(index+toSearch.length());
	    			    	    int paramvalueint = Integer.parseInt(paramvalue);
	    		 				paramid = paramvalueint;
	    		 				
	    		 			}
	    				}
	             }
	    	     // Tomorrow uses days=2.
	    	     String applicableURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&days=2&category="+category;
	    			 if(paramid!=0)
 	    				    {
 	    				    	applicableURL = applicableURL+"&region="+paramid;
 	    				    
 	    				    	startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(applicableURL)));
	    		 			}
	    		    	    else
	    		    	    {
	    		    	    	System.out.println("Location not found");
	    		    	    }
	    		 			
	    		 						
						}catch(Exception e){
	    		   e.printStackTrace();	       
	    		}
    	}else if(date!=null && date.length() > 0 && date.trim().equalsIgnoreCase("This weekend"))
    	{
			try{
	    		// Same flow again, ending with days=123.
	    		String xurl = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude()+"&category="+category;
	    		
	    		String url;
                if(xurl.indexOf(':') == -1)
                    url = "file:" + xurl;
                else
                    url = xurl;
               MicrosoftConditionalCommentTagTypes.register();
               PHPTagTypes.register();
               PHPTagTypes.PHP_SHORT.deregister();
               MasonTagTypes.register();
			   Source webPageFetcher = new Source(new URL(url));
		
			   webPageFetcher.fullSequentialParse();
	           List<Element> nodes = webPageFetcher.getAllElements("li");
	    		
	           String pageurl=null;
	           String applicableURL = null;
	           int paramid = 0;
	  
					
	    			for (Element element : nodes) {
	    				String classVal = element.getAttributeValue("class");	 
	    				 if(classVal!=null)
	    				 {
	    		 			if (classVal.contains("apagenum")) 
	    	    			{
	    	    				List<?> childElements = element.getChildElements();
	    	    				Element childElement = (Element) childElements.get(0);
	    	    				String href = childElement.getAttributeValue("href");
	    	    				pageurl = href;
	    	    			}
	    		 			if(pageurl!=null)
	    		 			{
	    		 				String toSearch = "&region=";
	    	    	    		int index  =  pageurl.indexOf(toSearch);
	    			    	    String paramvalue = pageurl.substring(index+toSearch.length());
	    			    	    int paramvalueint = Integer.parseInt(paramvalue);
	    		 				paramid = paramvalueint;
	    		 				
	    		 			}
	    				}
	             }
	    			 applicableURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&days=123&category="+category;
	    			 	if(paramid!=0)
 	    				    {
 	    				    	applicableURL = applicableURL+"&region="+paramid;
 	    				    
 	    				    	startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(applicableURL)));
	    		 			}
	    		    	    else
	    		    	    {
	    		    	    	System.out.println("Location not found");
	    		    	    }
	    		 			
	    		 						
						}catch(Exception e){
	    		   e.printStackTrace();	       
	    		}
    	}else if(date!=null && date.length() > 0 && date.trim().equalsIgnoreCase("Next weekend")) 
    	{
			try{
	    		// Same flow again, ending with days=124.
	    		String xurl = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude()+"&category="+category;
	    		
	    		String url;
                if(xurl.indexOf(':') == -1)
                    url = "file:" + xurl;
                else
                    url = xurl;
               MicrosoftConditionalCommentTagTypes.register();
               PHPTagTypes.register();
               PHPTagTypes.PHP_SHORT.deregister();
               MasonTagTypes.register();
			   Source webPageFetcher = new Source(new URL(url));
		
			   webPageFetcher.fullSequentialParse();
	           List<Element> nodes = webPageFetcher.getAllElements("li");
	    		
	           String pageurl=null;
	           String applicableURL =null;
	           int paramid = 0;
	      
	    									
	    			for (Element element : nodes) {
	    				String classVal = element.getAttributeValue("class");	 
	    				 if(classVal!=null)
	    				 {
	    		 			if (classVal.contains("apagenum")) 
	    	    			{
	    	    				List<?> childElements = element.getChildElements();
	    	    				Element childElement = (Element) childElements.get(0);
	    	    				String href = childElement.getAttributeValue("href");
	    	    				pageurl = href;
	    	    			}
	    		 			if(pageurl!=null)
	    		 			{
	    		 				String toSearch = "&region=";
	    	    	    		int index  =  pageurl.indexOf(toSearch);
	    			    	    String paramvalue = pageurl.substring(index+toSearch.length());
	    			    	    int paramvalueint = Integer.parseInt(paramvalue);
	    		 				paramid = paramvalueint;
	    		 				
	    		 			}
	    				}
	             }
	    			 applicableURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&days=124&category="+category;
	    			 	if(paramid!=0)
 	    				    {
 	    				    	applicableURL = applicableURL+"&region="+paramid;
 	    				    
 	    				    	startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(applicableURL)));
	    		 			}
	    		    	    else
	    		    	    {
	    		    	    	System.out.println("Location not found");
	    		    	    }
	    		 			
	    		 						
						}catch(Exception e){
	    		   e.printStackTrace();	       
	    		}
    	}else
    	{
    		try{
	    		// Any other or empty date value lands here and uses days=1, as Today does.
	    		String xurl = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude()+"&category="+category;
	    		
	    		String url;
                if(xurl.indexOf(':') == -1)
                    url = "file:" + xurl;
                else
                    url = xurl;
               MicrosoftConditionalCommentTagTypes.register();
               PHPTagTypes.register();
               PHPTagTypes.PHP_SHORT.deregister();
               MasonTagTypes.register();
			   Source webPageFetcher = new Source(new URL(url));
		
			   webPageFetcher.fullSequentialParse();
	           List<Element> nodes = webPageFetcher.getAllElements("li");
	    		
	           String pageurl=null;
	           String applicableURL = null;
	           int paramid = 0;
	      
					
	    			for (Element element : nodes) {
	    				String classVal = element.getAttributeValue("class");	 
	    				 if(classVal!=null)
	    				 {
	    		 			if (classVal.contains("apagenum")) 
	    	    			{
	    	    				List<?> childElements = element.getChildElements();
	    	    				Element childElement = (Element) childElements.get(0);
	    	    				String href = childElement.getAttributeValue("href");
	    	    				pageurl = href;
	    	    			}
	    		 			if(pageurl!=null)
	    		 			{
	    		 				String toSearch = "&region=";
	    	    	    		int index  =  pageurl.indexOf(toSearch);
	    			    	    String paramvalue = pageurl.substring(index+toSearch.length());
	    			    	    int paramvalueint = Integer.parseInt(paramvalue);
	    		 				paramid = paramvalueint;
	    		 				
	    		 			}
	    				}
	             }
	    			 applicableURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&days=1&category="+category;
	    			 	if(paramid!=0)
 	    				    {
 	    				    	applicableURL = applicableURL+"&region="+paramid;
 	    				    
 	    				    	startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse(applicableURL)));
	    		 			}
	    		    	    else
	    		    	    {
	    		    	    	System.out.println("Location not found");
	    		    	    }
	    		 			
	    		 						
						}catch(Exception e){
	    		   e.printStackTrace();	       
	    		}
    		
    	}
    	
    	
    	
    	}else
    	{
    		// This method runs on a background thread and the text view may only be changed on the
    		// UI thread, so the update is posted.
    		runOnUiThread(new UnrecognizedCommandRunnable(EventsCluzeeActivity.this));
    	}
    }
    	
	     /**
	      * Button handler; each click starts a new LocalSearchTask, so repeated clicks run
	      * separate background searches.
	      */
	     public void localBusinessSearch1(View v){
	    	new LocalSearchTask(this).execute();
	      }

	
    /**
     * Opens the ticket site's mobile home page without running a search.
     */
    public void searchEvents(View view)
    {  
    	startActivity( new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.ticketmaster.com")));
       
        
    }
    
    public void temp(View view)
    {  
    	
    }
    
    
    /////////////////For Voice Recognition //////////////////////////////////////
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1234 matches the request code used by speak; only successful recognitions are handled.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            ArrayList<String> thoughts = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            EditText et = (EditText) findViewById(R.id.edit);
            // The first result is the recognizer's best match; it fills the search box but does
            // not start a search.
            et.setText(thoughts.get(0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Launches free-form speech recognition with a listening prompt; the result comes back to
     * onActivityResult under request code 1234.
     */
    public void speak(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

        startActivityForResult(intent, 1234);
    }
   
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eventscluzeeactivity);
        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);

        Bundle extras = getIntent().getExtras();
        if(extras!=null)
        {
        	// The command passed by the launching screen is shown in the search box so it can be
        	// edited or searched.
        	currentCommand = extras.getString("currentCommand");
        	EditText editText = (EditText) findViewById(R.id.edit);
        	editText.setText(currentCommand);
        }
        
        // Fallback location until a real one is known
       location = new Location("dummyprovider");
	   location.setLatitude(41.86);
       location.setLongitude(-87.68);
        
        // Get the location manager
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Define the criteria how to select the location provider -> use
        // default
        Criteria criteria = new Criteria();
        // true limits the choice to enabled providers; with an empty Criteria any enabled one may
        // be returned, and null means none is enabled.
        locationProvider = locationManager.getBestProvider(criteria, true);
        // Initialize the location fields
        if(locationProvider!=null)
        {
        	// getLastKnownLocation can return null when the provider has no fix yet, replacing the
        	// fallback; the check below restores it.
        	location = locationManager.getLastKnownLocation(locationProvider);
        	
        } else
		{
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();		
		}
        if (location == null)
        {
    	    location = new Location("dummyprovider");
    		location.setLatitude(41.86);
       
        	location.setLongitude(-87.68);
		   		
        }
        //Please wait dialog setup
        progressDialog = ProgressDialog.show(EventsCluzeeActivity.this,
				"Please wait...", "Finding your current location...", true);
		// The indeterminate dialog closes on the first location update or after five seconds,
		// whichever comes first.
		new DismissDialogThread(this).start();
		
		if (location == null)
        {
    	    location = new Location("dummyprovider");
    		location.setLatitude(41.86);
       
        	location.setLongitude(-87.68);
		   		
        }
		/////////End of Please wait dialog
    }

    
    /* Request updates at startup */
    @Override
    protected void onResume() {
      super.onResume();
      if (locationProvider != null) {
        // Asks for updates at least 20000 ms and 1 m apart, delivered to onLocationChanged.
        locationManager.requestLocationUpdates(locationProvider, 20000, 1, this);
      }
    }

    /* Remove the locationlistener updates when Activity is paused */
    @Override
    protected void onPause() {
      super.onPause();
      // Stops updates while paused so the listener is not called in the background; onResume
      // registers again.
      locationManager.removeUpdates(this);
    }
    
    @Override
    public void onLocationChanged(Location location) {
        // Replaces the shared location that the next search reads, and closes the location dialog
        // once a fix arrives.
        this.location = location;
        progressDialog.dismiss();
      }

      /**
       * Provider and status changes are not acted on.
       */
      @Override
      public void onProviderDisabled(String provider) {
       }

      @Override
      public void onProviderEnabled(String provider) {
      }

      @Override
      public void onStatusChanged(String provider, int status, Bundle extras) {
      }

    

}
