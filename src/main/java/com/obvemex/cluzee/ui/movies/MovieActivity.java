/*
 * Runs a voice-driven movie screen. On creation it picks a location (the last known fix or fixed
 * fallback coordinates), downloads a top-ten feed into the shared static titles, and looks up a
 * postal code. Recognized speech goes to a SearchThread. localBusinessSearch sends one command to
 * a remote service, splits its '#'-separated reply, and dispatches to nearby movies, nearby
 * theaters, top ten, or a ticket lookup; anything else opens MovieCluzeeActivity. The ticket
 * lookup scrapes a search page for a six-digit movie id and opens a ticket link. When
 * cluzeeService is non-null it speaks replies in the voice chosen in onStart.
 */
package com.obvemex.cluzee.ui.movies;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.util.GeoLookup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import net.htmlparser.jericho.MasonTagTypes;
import net.htmlparser.jericho.MicrosoftConditionalCommentTagTypes;
import net.htmlparser.jericho.PHPTagTypes;
import net.htmlparser.jericho.Source;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MovieActivity extends Activity implements LocationListener {
	/**
	 * Static, so every instance shares it. onCreate replaces it with a random value in [0,
	 * 99999999), and onActivityResult accepts only results carrying the current value.
	 */
	private static int speechRequestCode = 1234;
	ProgressDialog locationDialog;
	private Location lastLocation;
	/**
	 * Static slots shared by all instances, filled in onCreate with lowercased feed titles. A
	 * failed or short download leaves older or null slots in place, so every reader skips nulls.
	 */
	static String[] topTenTitles = new String[10];
	private LocationManager locationManager;
	private String locationProvider;
	String pendingText="";
	CluzeeService cluzeeService;
	/**
	 * Created with the activity and unbound in onDestroy; bindCluzeeService binds this same
	 * object.
	 */
	private ServiceConnection serviceConnection=new MovieServiceConnection(this);
	ProgressDialog searchDialog;
	String lastCommand="";
	final String voicePrefsName = "voicechoice";
	final String voicePrefsIndexKey = "voicechoiceidx";
	GeoLookup speechHelper=new GeoLookup();
	/**
	 * Set only once, at the end of onCreate; later location updates do not recompute it.
	 */
	String postalCode="";
	/**
	 * Replaced in onStart from the saved preference, and passed to every speakWithVoice call.
	 */
	String voiceName="default";
	/**
	 * Fire an intent to start the speech recognition activity.
	 */
	public void speak(View view) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

		// Now we have everything ready to start the Speech Recognizer
		startActivityForResult(intent, speechRequestCode);
	}

	public void goHome(View view) {
		Intent intent=new Intent(this, CluzeeHomeActivity.class);
		startActivity(intent);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		// Any other request code or a cancelled recognizer is ignored, apart from the call to
		// super.
		if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
			ArrayList<String> resultstring = resultData.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			final ArrayList<String> commands=resultstring;
			// The first recognized phrase is kept for the fallback MovieCluzeeActivity launch; the
			// full list of alternatives goes to the thread.
			lastCommand=resultstring.get(0).toString();
			// localBusinessSearch dismisses this dialog at its end, if it is still showing.
			searchDialog = ProgressDialog.show(this, "Cluzee Search..", " Searching Movies.. Please wait ... ", true);
			Thread thread = new SearchThread(this,commands);
			thread.start();	
		}
		super.onActivityResult(requestCode, resultCode, resultData);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.moviesearch);
		Random rng=new Random();
		// This request code is randomized before speak can use it, and onActivityResult compares
		// against the new value.
		speechRequestCode = rng.nextInt(99999999);
		((LinearLayout)findViewById(R.id.cluzeemenu)).setVisibility(View.GONE);
		TextView examplesText=(TextView)findViewById(R.id.examples);
		examplesText.setText(Html.fromHtml(getString(R.string.movieexamples)));
		// These fallback coordinates are set again below because getLastKnownLocation can return
		// null even when a provider exists.
		lastLocation=new Location("dummyprovider");
		lastLocation.setLatitude(41.86);
		lastLocation.setLongitude(-87.68);

		// Get the location manager
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Define the criteria how to select the location provider
		Criteria criteria = new Criteria();

		// Empty criteria with enabledOnly set to true yields null when no provider is enabled; in
		// that case only a toast is shown and the fallback location stays.
		locationProvider = locationManager.getBestProvider(criteria, true);
		if(locationProvider != null){
			lastLocation = locationManager.getLastKnownLocation(locationProvider);
		}else{
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
		}

		if(lastLocation==null){
			lastLocation=new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		}
		
		// onLocationChanged dismisses this dialog on the first fix; a DismissDialogThread is also
		// started with this activity.
		locationDialog = ProgressDialog.show(this, "Please wait...", "Finding your current location...", true);
		Thread dismissMovieLoadDialogThread = new DismissDialogThread(this);
		dismissMovieLoadDialogThread.start();	
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		// keep entity references unexpanded in the downloaded feed
		dbFactory.setExpandEntityReferences(false);
		DocumentBuilder dBuilder;
		Document doc;
		URL url;
		try {
			dBuilder = dbFactory.newDocumentBuilder();
			// The download and parse run right here in onCreate. Any failure is only printed,
			// which leaves topTenTitles as it was.
			url = new URL("http://www.fandango.com/rss/top10boxofficemobile.rss?pid=YOUR_PARTNER_ID&a=YOUR_AFFILIATE_ID?pid=");
			doc = dBuilder.parse(url.openStream());
			doc.getDocumentElement().normalize();

			Element rElement=doc.getDocumentElement();
			NodeList nodes=doc.getElementsByTagName(("item"));

			// Exactly ten items are read. If the feed has fewer, nodes.item returns null, and the
			// resulting exception lands in the catch below, keeping the titles already stored.
			for(int index=0;index<10;index+=1)
			{
				Node currentNode = nodes.item(index);
				if(currentNode.getNodeType() == Node.ELEMENT_NODE){
					Element nodeElement=(Element)currentNode;
					Element mainElement=(Element) nodeElement.getElementsByTagName("title").item(0);

					String rawTitle=mainElement.getChildNodes().item(0).getNodeValue();
					String finaltitle=extractTitle(rawTitle);

					topTenTitles[index]=finaltitle;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A postal code is derived once from whichever location was chosen above; the ticket links
		// use it.
		postalCode=zipFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude());
	}
	/**
	 * Handles one spoken command. It fetches the remote reply, takes the command class from field
	 * 1 and the spoken title from field 3, then branches. Every path ends by dismissing
	 * searchDialog, so the dialog must already exist before this method is called.
	 */
	public void localBusinessSearch(String command){
		Record cluzeeRecord = new Record();
		Map<String,String> pieces=new HashMap<String,String>();

		String response = "";

		try {
			// If the request fails, response stays empty, commandClass stays null, and control
			// reaches the final else branch, which opens MovieCluzeeActivity.
			URL url = new URL("http://brain.example:8080/examples/cluzeebrainv1/"+encodeSpaces(command.toLowerCase()));
			URLConnection conn = url.openConnection();			

			// Get the response
			BufferedReader rd = new BufferedReader(
					new InputStreamReader(conn.getInputStream()));
			String line;
			while ((line = rd.readLine()) != null) {
				response += line;
			}
			rd.close();

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String commandClass=null;
		String brain=null;
		String desc=null;
		String btext1=null;
		String btext2=null;
		String btext3=null;
		String onComp=null;

		if(response!=null&&response.contains("FirstPassResults"))
		{
			// For example, "FirstPassResults#TopTenMoviesCommand#b#c#d#e#f#g" splits into eight
			// parts: parts[1] is the class and parts[3] the title. split drops trailing empty
			// strings, so a reply ending in empty fields has fewer than eight parts and counts as
			// unrecognized.
			String[] parts=response.split("#");
			if(parts.length>=8){
			commandClass=parts[1];
			brain=parts[2];
			btext1=parts[3];
			desc=parts[4];
			btext2=parts[5];
			btext3=parts[6];
			onComp=parts[7];
			}
		}

		if(commandClass!=null&&commandClass.length()>0&&commandClass.trim().equalsIgnoreCase("MoviesNearbyCommand"))
		{
			moviesNearby();
		}
		else if(commandClass!=null&&commandClass.length()>0&&commandClass.trim().equalsIgnoreCase("TheatersNearbyCommand"))
		{
			theatersNearby();
		}		
		else if(commandClass!=null&&commandClass.length()>0&&commandClass.trim().equalsIgnoreCase("TopTenMoviesCommand"))
		{
			topTenMovies();
		}
		else if(commandClass!=null&&commandClass.length()>0&&(commandClass.trim().equalsIgnoreCase("FindMovieTicketsForCommand")||commandClass.trim().equalsIgnoreCase("MovieTicketsForCommand")))
		{
			//check if btext1 is null or empty
			//if yes then lookup nearby movies and return else go on next step
			if(btext1!=null&&btext1.length()>0&&StringUtils.isNotEmpty(btext1)&&StringUtils.isNotBlank(btext1))
			{
				//pick the top ten title that scores closest to the spoken one
				try{
					if(btext1==null||btext1.length()<=0)
						btext1="";
					a.a.a.a.a.b.d matcher=new a.a.a.a.a.b.d();
					float newScoreRating=0.0f;
					String bestMatch=null;
					// Keeps the title with the largest value returned by matcher.a. The comparison
					// is strict, so a tie keeps the earlier slot. If no title scores above zero,
					// bestMatch stays null and encodeQuery throws, ending in the catch below.
					for(int i=0;i<topTenTitles.length;i++)
					{
						if(topTenTitles[i]!=null&&matcher.a(btext1, topTenTitles[i])>newScoreRating)
						{
							newScoreRating=matcher.a(btext1, topTenTitles[i]);
							bestMatch=topTenTitles[i];
						}
					}
					if(cluzeeService!=null)
						cluzeeService.speakWithVoice("Ok. Let me check", this.voiceName);

					// The same title is encoded two ways: with '+' for the search query, and with
					// spaces removed for matching inside result links.
					String movieSearch=encodeQuery(bestMatch);
					String titlePath=encodeTitleForPath(bestMatch);
					String s_fixedURL="http://www.fandango.com/GlobalSearch.aspx?aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID&q="+movieSearch;

					int detectCol=s_fixedURL.indexOf(':');
					// If no usable prefix construct one
					if(detectCol==-1)  
						s_fixedURL="file:"+s_fixedURL;

					// register the extra tag types before parsing the page
					MicrosoftConditionalCommentTagTypes.register();
					PHPTagTypes.register();
					// The short PHP form is deregistered right after registering the PHP types, so
					// only the other PHP tag types are recognized when parsing.
					PHPTagTypes.PHP_SHORT.deregister();
					MasonTagTypes.register();
					// The page is fetched over the network; fullSequentialParse parses the whole
					// document before getAllElements queries it.
					Source fetcher = new Source(new URL(s_fixedURL));
					fetcher.fullSequentialParse();


					String currentURL=null;
					Integer movieID = null;

					// A div with class "image" sets currentURL to its first child's href.
					// currentURL is not reset per div, so later divs re-test the last link found.
					List<net.htmlparser.jericho.Element> images = fetcher.getAllElements("div");
					for(net.htmlparser.jericho.Element image : images){

						String src = image.getAttributeValue("class");
						if (src!=null)
						{
							//look for href attribute

							if (src.equalsIgnoreCase("image"))
							{
								List<net.htmlparser.jericho.Element> anchors=image.getChildElements();
								net.htmlparser.jericho.Element aTag=(net.htmlparser.jericho.Element)anchors.get(0);
								currentURL= aTag.getAttributeValue("href");
							}

							if(currentURL!=null)
							{
								String search=titlePath+"_";						
								int stringIndex=currentURL.indexOf(titlePath+"_");

								if(stringIndex!=-1)
								{
									// Takes the six characters after the title path and an
									// underscore. For example, path "somemovie" and href
									// ".../somemovie_123456/..." give 123456. Fewer than six
									// digits there makes parseInt throw, which the catch below
									// handles.
									String movieIDString=currentURL.substring(stringIndex + search.length(), stringIndex+ search.length()+6);
									movieID=Integer.parseInt(movieIDString);
									break;

								}
							}
						}
					}
					String movieURL;
					// A missing or zero id falls through to the containment retry below.
					if(movieID!=null&&movieID!=0)
					{
						// With no postal code, a fixed code is used in the link instead.
						if(postalCode!=null&&postalCode!="")
							movieURL="http://mobile.fandango.com/linkjsp?"+"m="+movieID.intValue()+"&z="+postalCode+"&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID";
						else
							movieURL="http://mobile.fandango.com/linkjsp?"+"m="+movieID.intValue()+"&z=60604&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID";

						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(movieURL)));
					}
					else
					{
						//we could not find a movie
						//now retry with every top ten title that contains the spoken one
						if(matchesTopTen(btext1))
						{
							for(int i=0;i<topTenTitles.length;i++)
							{
								if(topTenTitles[i]!=null&&topTenTitles[i].contains(btext1))
								{
									//determine the movieID
									String topTitle=topTenTitles[i];
									movieSearch=encodeQuery(topTitle);
									titlePath=encodeTitleForPath(topTitle);

									s_fixedURL="http://www.fandango.com/GlobalSearch.aspx?aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID&q="+movieSearch;

									detectCol=s_fixedURL.indexOf(':');
									// If no usable prefix construct one
									if(detectCol==-1)  
										s_fixedURL="file:"+s_fixedURL;

									MicrosoftConditionalCommentTagTypes.register();
									PHPTagTypes.register();
									PHPTagTypes.PHP_SHORT.deregister();
									MasonTagTypes.register();
									fetcher = new Source(new URL(s_fixedURL));
									fetcher.fullSequentialParse();


									currentURL=null;
									movieID = null;

									images = fetcher.getAllElements("div");
									for(net.htmlparser.jericho.Element image : images){

										String src = image.getAttributeValue("class");
										if (src!=null)
										{
											//look for href attribute

											if (src.equalsIgnoreCase("image"))
											{
												List<net.htmlparser.jericho.Element> anchors=image.getChildElements();
												net.htmlparser.jericho.Element aTag=(net.htmlparser.jericho.Element)anchors.get(0);
												currentURL= aTag.getAttributeValue("href");
											}

											if(currentURL!=null)
											{
												String search=titlePath+"_";						
												int stringIndex=currentURL.indexOf(titlePath+"_");

												if(stringIndex!=-1)
												{
													String movieIDString=currentURL.substring(stringIndex + search.length(), stringIndex+ search.length()+6);
													movieID=Integer.parseInt(movieIDString);
													break;

												}
											}
										}
									}

									if(movieID!=null&&movieID!=0)
									{
										if(postalCode!=null&&postalCode!="")
											movieURL="http://mobile.fandango.com/linkjsp?"+"m="+movieID.intValue()+"&z="+postalCode+"&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID";
										else
											movieURL="http://mobile.fandango.com/linkjsp?"+"m="+movieID.intValue()+"&z=60604&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID";

										startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(movieURL)));
									}
								}
							}
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Movie not found",Toast.LENGTH_SHORT).show();
						}
					}
				}
				catch(Exception e){

					// A failure anywhere in the ticket lookup is only printed; execution continues
					// to the dialog dismissal below.
					System.out.println(e.toString());

				}
			}
			else
			{
				moviesNearby();
			}	
		}	
		else
		{
			//show pop up
			Intent intent = new Intent(this, MovieCluzeeActivity.class);
			// MovieCluzeeActivity receives the first recognized phrase under this key.
			intent.putExtra("currentCommand", lastCommand);
			overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
			startActivity(intent);

		}
		if(searchDialog.isShowing())
			searchDialog.dismiss();
	}
	/**
	 * Replaces only spaces, so "top ten movies" becomes "top%20ten%20movies". Other characters,
	 * including '#', '&' and '/', pass through unchanged into the URL path.
	 */
	private String encodeSpaces(String checkString)
	{
		StringBuffer encodedMessage = new StringBuffer();
		char[] originalCharacters = checkString.toCharArray();
		for(int i=0;i<originalCharacters.length;i+=1)
		{
			if(originalCharacters[i]==' ')
				encodedMessage.append("%20");

			else
				encodedMessage.append(originalCharacters[i]);
		}

		return encodedMessage.toString();
	}
	/**
	 * Returns the fixed default when the geocoder finds no address or throws IOException. With an
	 * address it returns that address's postal code, which may itself be null.
	 */
	public String zipFromLocation(double latitude, double longitude){
		String retZip="60606";
		Geocoder gcd = new Geocoder(this);
		List<Address> addresses;
		try {
			addresses = gcd.getFromLocation(latitude, longitude, 1);
			if (addresses != null && !addresses.isEmpty()){
				retZip = addresses.get(0).getPostalCode();
			}
		} catch (IOException e) {

		}
		return retZip;
	}
	/**
	 * Removes spaces and turns ':' into "%3a", so "star wars: x" becomes "starwars%3ax". This must
	 * match how titles appear inside the scraped result links.
	 */
	public String encodeTitleForPath(String originalTitle)
	{
		StringBuffer encodedMessage = new StringBuffer();
		char[] originalCharacters = originalTitle.toCharArray();
		for(int i=0;i<originalCharacters.length;i+=1)
		{
			if(originalCharacters[i]==' ')
				encodedMessage.append("");

			else if(originalCharacters[i]==':')
				encodedMessage.append("%3a");
			else
				encodedMessage.append(originalCharacters[i]);
		}

		return encodedMessage.toString();

	}
	/**
	 * Speaks only when the service is bound, then opens the nearby-movies page in a browser view.
	 */
	public void moviesNearby()
	{
		if(cluzeeService!=null)
			cluzeeService.speakWithVoice("Ok. I am looking for movies playing nearby", this.voiceName);
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://mobile.fandango.com/movies?&amp;aid=lst_SELECTION.Movies&amp;from=home&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID")));
	}
	public void theatersNearby()
	{
		if(cluzeeService!=null)
			cluzeeService.speakWithVoice("Ok. I am looking for theaters nearby", this.voiceName);
		startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://mobile.fandango.com/theaters?&aid=lst_SELECTION.Theaters&from=home&aid=YOUR_AFFILIATE_ID&pid=YOUR_PARTNER_ID")));
	}
	/**
	 * Opens MoviesTopTenActivity rather than a web page.
	 */
	public void topTenMovies()
	{
		if(cluzeeService!=null)
			cluzeeService.speakWithVoice("I am looking for top ten movies", this.voiceName);
		Intent intent = new Intent(this,MoviesTopTenActivity.class);
		startActivity(intent);
	}
	/**
	 * Uses case-sensitive substring matching. The stored titles are lowercase, so any capital
	 * letters in the candidate prevent a match. An empty candidate matches any non-null slot.
	 */
	public boolean matchesTopTen(String candidate)
	{
		boolean match=false;

		for(int i=0;i<topTenTitles.length;i++)
		{
			if(topTenTitles[i]!=null&&topTenTitles[i].contains(candidate))
			{
				match=true;
				break;
			}
		}

		return match;
	}
	/**
	 * Turns spaces into '+' and ':' into "%3a", so "star wars: x" becomes "star+wars%3a+x". Other
	 * characters are left as they are.
	 */
	public String encodeQuery(String originalString)
	{
		StringBuffer encodedMessage = new StringBuffer();
		char[] originalCharacters = originalString.toCharArray();
		for(int i=0;i<originalCharacters.length;i+=1)
		{
			if(originalCharacters[i]==' ')
				encodedMessage.append("+");

			else if(originalCharacters[i]==':')
				encodedMessage.append("%3a");
			else
				encodedMessage.append(originalCharacters[i]);
		}
		return encodedMessage.toString();
	}
	@Override
	public void onLocationChanged(Location location) {
		lastLocation=location;
		locationDialog.dismiss();		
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
	protected void onResume() {
		super.onResume();
		// Requests updates at most every 20000 ms or 1 m of movement. This is skipped when
		// onCreate found no provider.
		if(locationProvider!=null)
			locationManager.requestLocationUpdates(locationProvider, 20000, 1, this);

	}

	@Override
	protected void onPause() {
		if(cluzeeService!=null)
			cluzeeService.stopSpeaking();
		super.onPause();
		locationManager.removeUpdates(this);
	}

	public void changeLocation(View view) {
	}
	/**
	 * Called from the menu key; toggleMenu does the same for view clicks. Both flip the menu
	 * between GONE and VISIBLE.
	 */
	public void toggleMenuLayout()
	{
		LinearLayout menuLayout=(LinearLayout)findViewById(R.id.cluzeemenu);
		if(menuLayout.getVisibility()==View.GONE)
		{
			menuLayout.setVisibility(View.VISIBLE);
		}
		else {
			//hide the layout
			menuLayout.setVisibility(View.GONE);
		}
	}
	public void onClick(View view) {
		Intent intent=new Intent(this, MovieCluzeeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		startActivity(intent);

	}
	public void toggleMenu(View v) {
		LinearLayout menuLayout=(LinearLayout)findViewById(R.id.cluzeemenu);
		if(menuLayout.getVisibility()==View.GONE)
		{
			menuLayout.setVisibility(View.VISIBLE);
		}
		else {
			//hide the layout
			menuLayout.setVisibility(View.GONE);
		}

	}
	public void openHelp(View v) {

	}
	public void toggleReader(View v) {
		if(cluzeeService!=null)
			cluzeeService.toggleSpeech(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retCode=false;

		if(keyCode==KeyEvent.KEYCODE_MENU){
			toggleMenuLayout();
			retCode=true;
		}
		else{
			retCode=super.onKeyDown(keyCode, event);
		}
		return retCode;
	}
	/**
	 * BIND_AUTO_CREATE creates the service if needed; the connection object is the
	 * serviceConnection field that onDestroy unbinds.
	 */
	void bindCluzeeService()
	{
		Intent service=new Intent(this,CluzeeService.class);
		bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	/**
	 * Keeps the text between the first space and the character before the first '$', in lowercase.
	 * For example, "1. Some Title $12.3M" gives "some title". With no '$' in the string, substring
	 * throws, and onCreate's catch handles it.
	 */
	public String extractTitle(String feedTitle)
	{
		String justTitle=feedTitle.substring(feedTitle.indexOf(" ")+1,feedTitle.indexOf("$")-1);
		justTitle=justTitle.toLowerCase();

		return justTitle;
	}

	@Override
	protected void onStart() {
		super.onStart();
			
		//lets lookup the shared preferences to get the user's desired voice configuration
		SharedPreferences voicePrefs = getSharedPreferences(voicePrefsName, Context.MODE_PRIVATE);
		// Voice choices 0 to 3 map to named voices, and any other stored value selects
		// "ukenglishmale". Without the key, voiceName keeps its current value.
		if(voicePrefs.contains(voicePrefsIndexKey))
		{
			int voiceChoice=voicePrefs.getInt(voicePrefsIndexKey, 0);
			if(voiceChoice==0)
				this.voiceName="default";
			else if(voiceChoice==1)
				this.voiceName="usenglishfemale";
			else if(voiceChoice==2)
				this.voiceName="usenglishmale";
			else if(voiceChoice==3)
				this.voiceName="ukenglishfemale";
			else
				this.voiceName="ukenglishmale";

		}
		
		(new TopMoviesTask(this)).execute();

	}
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		if(cluzeeService!=null)
			cluzeeService.stopSpeaking();
		unbindService(serviceConnection);
	}
}
