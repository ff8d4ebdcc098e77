/*
 * Lets the user find a movie by typed or spoken text and opens its ticket page in a browser.
 * onCreate settles a location (the last known fix, or fixed fallback coordinates), then
 * synchronously downloads the new-movies RSS feed, filling movieTitleList and the title-to-id and
 * title-to-link maps and copying the titles into the static movieTitles array. The two search
 * handlers match the edit box text against movieTitles and build a ticket URL from the matched
 * movie's id and a postal code. speak starts voice recognition, and onActivityResult copies the
 * top result into the edit box. The location listener keeps lastLocation current between onResume
 * and onPause.
 */
package com.obvemex.cluzee.ui.movies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import a.a.a.a.a.b.d;
import net.htmlparser.jericho.MasonTagTypes;
import net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes;
import net.htmlparser.jericho.PHPTagTypes;
import net.htmlparser.jericho.Source;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MovieCluzeeActivity extends Activity implements LocationListener{
	/**
	 * Static, so every instance shares it; each onCreate replaces it with the feed titles, and
	 * both search handlers scan it. Until then the ten initial slots hold only nulls.
	 */
	static String[] movieTitles =new String[10];
	String query ="";
	String command ="";
	/**
	 * Pairs the request started by speak with onActivityResult; onCreate replaces this shared
	 * value with a random one each time an instance is created.
	 */
	private static int speechRequestCode = 1234;
	List<String> movieTitleList = new ArrayList<String>();
	/**
	 * Raw maps keyed by movie title: titleToId holds the id text cut from each feed link and
	 * titleToUrl the whole link. A repeated title keeps the values of the last item that carried
	 * it.
	 */
	HashMap titleToId = new HashMap();
	HashMap titleToUrl = new HashMap();
	String zipCode ="";
	String status ="";
	/**
	 * Id text of the last title matched by the search passes; localBusinessSearch1 declares a
	 * local int with the same name, which hides this field inside that method.
	 */
	String movieId ="";
	private 	LocationManager locationManager;
	private 	String provider;
	/**
	 * Never null once onCreate has run, because onCreate falls back to fixed coordinates;
	 * onLocationChanged replaces it with each new fix.
	 */
	private Location lastLocation;

    /**
     * Reverse-geocodes the point and returns the postal code of the first address found. The
     * default code is returned when the lookup throws IOException or finds no address, and null
     * can come back when the address has no postal code.
     */
    public String lookupZipCode(double lat, double lng) {
		String zip="60606";
		Geocoder coder = new  Geocoder(this);
		try{
		List<Address> list = coder.getFromLocation(lat, lng, 1);
		if (list!=null && list.isEmpty()==false) {
			Address address = list.get(0);
			zip = address.getPostalCode();
		}
		} catch (IOException e) {
			
		}
		return zip;
	}

	/**
	 * Drops every space and turns every colon into %3a, keeping all other characters; for example
	 * "Star Wars: X" becomes "StarWars%3aX". localBusinessSearch1 uses this form both in the
	 * search URL and to find the movie id in the result links.
	 */
	public String encodeQueryNoSpaces(String url) {
		StringBuffer encodedUrl = new StringBuffer();
		char[] chars = url.toCharArray();
		for (int i=0;i<chars.length;i++) {
			if (chars[i]==' ') {
				encodedUrl.append("");
			} else if (chars[i]==':') {
				encodedUrl.append("%3a");
			}
			else {
				encodedUrl.append(chars[i]);
			}
		}
		return encodedUrl.toString();
	}
	
	/**
	 * Runs on the calling thread, which is the UI thread when called from onCreate, and blocks
	 * until the whole feed has downloaded. Any failure is printed and ends the loop, so the list
	 * and maps keep whatever items were read before it.
	 */
	public void loadNewMoviesFeed() {
		DocumentBuilderFactory  dbf = DocumentBuilderFactory.newInstance();
		try {
			// Turns off external entity loading so that the downloaded document cannot make the
			// parser fetch further resources.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// not every platform parser supports these features
		}
     	
		DocumentBuilder db;
		try{
			db = dbf.newDocumentBuilder();
			Document doc = db.parse(new URL("http://www.fandango.com/rss/newmovies.xml").openStream());
			doc.getDocumentElement().normalize();
			doc.getDocumentElement();
			NodeList itemList = doc.getElementsByTagName("item");
			for (int i = 0; i <itemList.getLength(); i++) {
				 Node node = itemList.item(i);
				 if (node.getNodeType() == Node.ELEMENT_NODE) {
		    	 Element child = (Element)node;
		    	 Element title = (Element)child.getElementsByTagName("title").item(0);
		    	 // Takes the text of the title's first child node; a title element with no text
		    	 // makes this throw, which ends the loop.
		    	 String movie =title.getChildNodes().item(0).getNodeValue();
		    	 movieTitleList.add(movie);
		    	 Element link = (Element)child.getElementsByTagName("link").item(0);
			     NodeList links= link.getChildNodes();
			     // The id is the text between the first underscore and the next slash in the link:
			     // for a link ending in "/some-movie_123456/overview", the start points at the 1
			     // and the slash search gives the end, so mId is "123456". With no underscore the
			     // search starts at 0, and with no later slash substring throws.
			     int movieIdIndex = links.item(0).getNodeValue().indexOf("_") +1;
			     int nextoldIndex = links.item(0).getNodeValue().indexOf("/",movieIdIndex);
			     String mId = links.item(0).getNodeValue().substring(movieIdIndex, nextoldIndex);
			     titleToId.put(movie, mId);
			     titleToUrl.put(movie, links.item(0).getNodeValue());
				 }
			}
		    } catch (IOException e) {
	    	e.printStackTrace();
	    } catch (SAXException e) {
	    	e.printStackTrace();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	
	/**
	 * Same as encodeQueryNoSpaces, except that each space becomes a plus sign; "Star Wars: X"
	 * gives "Star+Wars%3a+X".
	 */
	public String encodeQuery(String url) {
		StringBuffer encodedUrl = new StringBuffer();
		char[] chars = url.toCharArray();
		for (int i=0;i<chars.length;i++) {
			if (chars[i]==' ') {
				encodedUrl.append("+");
			} else if (chars[i]==':') {
				encodedUrl.append("%3a");
			}
			else {
				encodedUrl.append(chars[i]);
			}
		}
		return encodedUrl.toString();
	}
	
	/**
	 * Returns the base ticket URL followed by the movie id and a postal code. The postal code
	 * comes from geocoding lastLocation; when that throws, the field is set to "", and a null or
	 * "" code is replaced by the fixed fallback code. When the title has no entry in titleToId,
	 * only the bare base URL is returned.
	 */
	public String buildMovieUrl(String title) {
		int movieId  =0;
		String movieUrl = "http://mobile.fandango.com/linkjsp?";
		try {
			zipCode = lookupZipCode(lastLocation.getLatitude(), lastLocation.getLongitude());
		} catch(Exception e) {
			e.printStackTrace();
			zipCode ="";
		}
    	String movieIdentifier = (String) titleToId.get(title);
    	if (movieIdentifier !=null) {
    		// parseInt throws NumberFormatException if the feed's id text is not a number; this
    		// method does not catch it, so it reaches the caller's catch block.
    		movieId = Integer.parseInt(movieIdentifier);
    	}
		if (movieId!=0) {
			if (zipCode!=null && zipCode !="") {
				movieUrl += "m=" + movieId + "&z=" + zipCode + "&aid=YOUR_MOBILE_AFFILIATE_ID&pid=YOUR_PARTNER_ID";
			} else {
				movieUrl += "m=" + movieId + "&z=" + "60604" +"&aid=YOUR_MOBILE_AFFILIATE_ID&pid=YOUR_PARTNER_ID";
			}
		}
		return movieUrl;
	}
	
	/**
	 * Finds a movie for the edit box text and opens its ticket URL in a browser, or shows a toast
	 * when nothing matches. The first pass checks whether each title contains the whole text,
	 * ignoring case; the last title that does wins, so empty input matches every title and picks
	 * the last one. Only if that pass finds nothing does the second pass try each
	 * whitespace-separated word, taking the first title that contains the word.
	 */
	public void localBusinessSearch(View v) {   
		EditText et = (EditText)findViewById(R.id.edit);
		String userCommand = et.getText().toString();
		String movieToFind = null;
		int i=0;
		/** Loop to get approx matches **/
		for (i=0;i < movieTitles.length;i++) {
			if (movieTitles[i].toLowerCase().contains(userCommand.toLowerCase())) {
				movieToFind = movieTitles[i];
				movieId =(String) titleToId.get(movieTitles[i]);
			}	
		}
		// toString never returns null, so this test passes whenever the whole-text pass found
		// nothing.
		if (movieToFind  == null && userCommand!=null) {
			StringTokenizer st = new StringTokenizer(userCommand);
			while (st.hasMoreTokens()) {
				String tToken = st.nextToken();
				for (i=0;i < movieTitles.length;i++) {
					// The break only leaves the inner loop, so later tokens can override earlier
					// matches.
					if (movieTitles[i].toLowerCase().contains(tToken.toLowerCase())) {
						movieToFind = movieTitles[i];
						movieId =(String) titleToId.get(movieTitles[i]);
						break;
					} 
			   }
			}
		}
		try {
			if (movieToFind  == null) {
				Toast.makeText(getApplicationContext(), "Movie not found. Please use the controls above to search the movie manually", Toast.LENGTH_LONG).show();
			} else {
				String url ="";
				url = buildMovieUrl(movieToFind);
				startActivity(new Intent(android.content.Intent.ACTION_VIEW, 
			            Uri.parse(url)));
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	
    /**
     * Alternative search that reads the movie id from the site's search results page instead of
     * the feed. After the same two passes as localBusinessSearch, a further pass replaces the
     * match with the title for which sMatcher.a returns the largest value above zero. It then
     * parses the search page for that title and opens the ticket URL with a fixed postal code, or
     * shows a toast when no id is found. Every exception, including the one raised when no title
     * matched at all, is printed and ends the search.
     */
    public void localBusinessSearch1(View v) {
		EditText et = (EditText)findViewById(R.id.edit);
		String userCommand = et.getText().toString();
		String movieToFind = null;
		int i=0;
		try {
			/** Loop to get approx matches **/
			for (i=0;i < movieTitles.length;i++) {
				if (movieTitles[i].toLowerCase().contains(userCommand.toLowerCase())) {
					movieToFind = movieTitles[i];
					movieId =(String) titleToId.get(movieTitles[i]);
				}	
			}
			if (movieToFind  == null && userCommand!=null) {
				StringTokenizer st = new StringTokenizer(userCommand);
				while (st.hasMoreTokens()) {
					String tToken = st.nextToken();
					for (i=0;i < movieTitles.length;i++) {
						if (movieTitles[i].toLowerCase().contains(tToken.toLowerCase())) {
							movieToFind = movieTitles[i];
							movieId =(String) titleToId.get(movieTitles[i]);
							break;
						} 
				   }
				}
			}
			d sMatcher = new d();
			float bestValue =0;
			/** Pick the title with the highest similarity score **/
			for (i=0;i < movieTitles.length;i++) {
				if (sMatcher.a(userCommand, movieTitles[i]) >bestValue) {
					bestValue = sMatcher.a(userCommand, movieTitles[i]);
					movieToFind = movieTitles[i];
				}
			}
			encodeQuery(movieToFind);
			String encodedUrl =  encodeQueryNoSpaces(movieToFind);
			String url = "http://www.fandango.com/GlobalSearch.aspx?aid=YOUR_SEARCH_AFFILIATE_ID&pid=YOUR_PARTNER_ID&q=" + encodedUrl;
			
			String url1 = "";
			String fileUrl = url;
			int movieId = 0;
			String movieIndex ="";
			// A URL without a colon is read as a local file path; the search URL built above
			// starts with a scheme, so fileUrl stays equal to url.
			if (url.indexOf(':') == -1) {
				fileUrl = "file:" + fileUrl;
			}
			// Registers extra tag types with the HTML parser before the page is parsed, so those
			// server-side and conditional-comment tags are recognised as tags; the short PHP form
			// is then removed again.
			MicrosoftConditionalCommentTagTypes.register();
			PHPTagTypes.register();
    		PHPTagTypes.PHP_SHORT.deregister();
    		MasonTagTypes.register();
			Source fe1 = new Source(new URL(fileUrl));
    		fe1.fullSequentialParse();
    		List mList = fe1.getAllElements("div");
			Iterator li = mList.iterator();
			String link = null;
			while(li.hasNext())
			{
				net.htmlparser.jericho.Element element = (net.htmlparser.jericho.Element)li.next();
				String className = element.getAttributeValue("class");
				if (className!=null) {
					// Only a div whose class is image, compared without case, supplies the href,
					// which is taken from that div's first child element.
					if (className.equalsIgnoreCase("image")) {
						List mList1 = element.getChildElements();
						net.htmlparser.jericho.Element anchor = (net.htmlparser.jericho.Element)mList1.get(0);
						link = anchor.getAttributeValue("href");
					}
					if (link!=null) {
						movieIndex = encodedUrl + "_";
						// Example: for encodedUrl "Avatar" and an href containing
						// "Avatar_123456/", movieIndex is "Avatar_" (seven characters), so the
						// substring runs from indx+7 to indx+13 and yields "123456". A shorter
						// tail makes substring throw, and non-digits make parseInt throw; both end
						// in the catch block.
						int indx  = link.indexOf(encodedUrl + "_");
						if (indx!=-1) {
							String movieId1 = link.substring(movieIndex.length() + indx, movieIndex.length() +indx+6);
							movieId = Integer.parseInt(movieId1);
							break;
						}
					}
				
				}
			}
			
			// Unlike buildMovieUrl, this link uses a fixed postal code and does not geocode
			// lastLocation.
			if (movieId !=0) {
				url1 = "http://mobile.fandango.com/linkjsp?";
				url1 =  url1 + "m=" + movieId + "&z=" + 60010;
				startActivity(new Intent(android.content.Intent.ACTION_VIEW, 
			            Uri.parse(url1)));
			} else {
				Toast.makeText(getApplicationContext(), "Movie not found", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}
	
	/**
	 * Opens the mobile movie listings with fixed query parameters; no location or postal code is
	 * passed.
	 */
	public void moviesNearby(View v) {
		startActivity(new Intent(android.content.Intent.ACTION_VIEW, 
	            Uri.parse("http://mobile.fandango.com/movies?&amp;aid=lst_SELECTION.Movies&amp;from=home")));
	}
	
	public void theatersNearby(View v) {
		startActivity(new Intent(android.content.Intent.ACTION_VIEW, 
	            Uri.parse("http://mobile.fandango.com/theaters?&aid=lst_SELECTION.Theaters&from=home")));
		
	}
	
	public void topTenMovies(View v) {
		startActivity(new Intent(this, MoviesTopTenActivity.class));
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   
        // Only the result of the request started by speak under the current code is handled. The
        // first entry, which is the recognizer's best guess, fills the edit box for the search
        // buttons.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
            ArrayList<String>   results = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);
            EditText et = (EditText)findViewById(R.id.edit);
            et.setText(results.get(0));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
	
	/** Called when the activity is first created **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moviesearchcluzeeactivity);
        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
        Bundle myBundle = getIntent().getExtras();
        if (myBundle !=null) {
        	command = myBundle.getString("currentCommand");
        	TextView comTxt1 = (TextView)findViewById(R.id.mytext);
        	comTxt1.setText("Sorry, could not recognize the command. Please use the controls below to search / buy tickets for movies");
        }
        // The new value lies between 0 and 99999998.
        speechRequestCode = new Random().nextInt(99999999);
        // Fallback coordinates, used when no provider is enabled; they are set again below because
        // getLastKnownLocation may return null.
        lastLocation = new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// With empty Criteria and enabledOnly true, this returns an enabled provider, or null when
		// none is enabled. onResume reuses the same provider for location updates.
		provider = locationManager.getBestProvider(criteria, true);
		if (provider != null) {
			lastLocation = locationManager.getLastKnownLocation(provider);
		} else {
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
		}
		if (lastLocation==null) {
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		}
        /** call to fetch the movie titles available **/
        loadNewMoviesFeed();
        // Must follow loadNewMoviesFeed; when the feed failed, the array is empty and both search
        // handlers then find no title.
        movieTitles = movieTitleList.toArray(new String[movieTitleList.size()]);
    }

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onLocationChanged(Location location) {
		lastLocation =location;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops updates while the activity is paused; onResume registers again, so fixes arrive
		// only while the activity is in the foreground.
		locationManager.removeUpdates(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Updates come at most every 20 s or per 1 m moved, when onCreate found a provider.
		if (provider != null) {
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
		}
	}
	
	/**
	 * The recognizer's answer comes back to onActivityResult under speechRequestCode.
	 */
	public void speak(View v) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Display a hint to the user about what he should say.
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
        // Start the Voice recognizer activity for the result.
        startActivityForResult(intent, speechRequestCode);
	}
	
}
