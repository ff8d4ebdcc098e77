/*
 * Shows the current top-ten box-office movies in a list, with a progress dialog while they load.
 * onCreate settles a location the same way MovieCluzeeActivity does, synchronously reads the
 * new-movies feed into titles and the title maps, then shows the dialog and starts a
 * MovieLoadTask. loadTopTenFeed parses the top-ten feed into MovieItem objects in m_movies. The
 * viewOrders runnable, a MovieListUpdater, copies m_movies into the adapter and closes the dialog.
 * loadPosterDrawable fetches a poster image by URL.
 */
package com.obvemex.cluzee.ui.movies;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MoviesTopTenActivity extends ListActivity implements LocationListener {
	
	/**
	 * Read by MovieListUpdater, which fills adapter from m_movies and dismisses this dialog.
	 */
	ProgressDialog m_ProgressDialog = null;
    MovieRowAdapter adapter;
    ArrayList<MovieItem> m_movies = null;
    private Runnable viewOrders = new MovieListUpdater(this);
	private LocationManager locationManager;
	private String 	provider;
	private Location lastLocation;
	List<String> titles = new ArrayList<String>();
	/**
	 * Filled by loadNewMoviesFeed and keyed by title: titleToId holds the id text cut from each
	 * item link and titleToUrl the whole link.
	 */
	HashMap titleToId = new HashMap();
	HashMap titleToUrl = new HashMap();
	String statusText ="";
	
	 @Override
	 public void onCreate(Bundle icicle) {
		
	     super.onCreate(icicle);
	     setContentView(R.layout.moviestopten);
	     // Fallback coordinates, set before the provider lookup and again after it, because
	     // getLastKnownLocation may return null.
	     lastLocation = new Location("dummyprovider");
		 lastLocation.setLatitude(41.86);
		 lastLocation.setLongitude(-87.68);
		 locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		 Criteria criteria = new Criteria();
		 provider = locationManager.getBestProvider(criteria, true);
		 if (provider != null) {
			lastLocation = locationManager.getLastKnownLocation(provider);
		 } else {
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
		 }
		 if (lastLocation == null) {
			lastLocation = new Location("dummyprovider");
			lastLocation.setLatitude(41.86);
			lastLocation.setLongitude(-87.68);
		 }
		 // Runs on the UI thread and blocks onCreate until the feed has downloaded or failed.
		 loadNewMoviesFeed();
		 m_movies = new ArrayList<MovieItem>();
		 // Indeterminate dialog shown while the task runs; both MovieListUpdater and
		 // onLocationChanged dismiss it.
		 m_ProgressDialog = ProgressDialog.show(MoviesTopTenActivity.this, "Please wait...", "Retrieving data ...", true);
	     new MovieLoadTask(this).execute(new String[0]);
	 }
	 
	 /**
	  * Replaces m_movies with a new list and fills it from the top-ten feed. Exactly ten items are
	  * read by index; when the feed has fewer, NodeList.item returns null, the node access throws,
	  * and the list keeps the items added so far. The description is always set to empty, and the
	  * poster URL comes from the enclosure element's url attribute.
	  */
	 final void loadTopTenFeed() {
		try {
		m_movies = new ArrayList<MovieItem>();
		DocumentBuilderFactory  dbf = DocumentBuilderFactory.newInstance();
		try {
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// not every platform parser supports these features
		}
     	DocumentBuilder db = null;
		
    	try {
			db = dbf.newDocumentBuilder();
			Document doc = db.parse(new URL("https://www.fandango.com/rss/top10boxoffice.rss").openStream());
			doc.getDocumentElement().normalize();
			doc.getDocumentElement();
			NodeList itemList = doc.getElementsByTagName("item");
			for (int i = 0; i <10; i++) {
		    	 MovieItem item = new MovieItem();
		    	 // A node that is not an element still adds an item whose fields are all empty.
		    	 Node node = itemList.item(i);
		    	 if (node.getNodeType() == Node.ELEMENT_NODE) {
		    	 Element child = (Element)node;
		    	 Element title = (Element)child.getElementsByTagName("title").item(0);
		    	 item.setTitle(title.getChildNodes().item(0).getNodeValue());
		    	 Element link = (Element)child.getElementsByTagName("link").item(0);
		    	 item.setLink(link.getChildNodes().item(0).getNodeValue());
		    	 Element description = (Element)child.getElementsByTagName("description").item(0);
		    	 description.getChildNodes();
		    	 item.setDescription("");
		    	 Element enclosure = (Element)child.getElementsByTagName("enclosure").item(0);
			     // getAttribute returns an empty string when the enclosure element has no url
			     // attribute.
			     String thumbNail = enclosure.getAttribute("url");
		    	 item.setImageUrl(thumbNail);
		    	 }
		    	 m_movies.add(item);
			}
			Log.i("ARRAY", "" + m_movies.size());
	    } catch (IOException e) {
	    	e.printStackTrace();
	    } catch (SAXException e) {
	    	e.printStackTrace();
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
		} catch (Exception e) {
			Log.e("BACKGROUND_PROC", e.getMessage());
		}
		
	 }
	 
	 /**
	  * Returns whatever URL.getContent yields; loadPosterDrawable expects an InputStream for image
	  * content.
	  */
	 public Object fetchContent(String url) throws IOException {
		    URL m = new URL(url);
		    Object o = m.getContent();
		    return o;
	 }
	 
	 /**
	  * Returns the poster as a Drawable, or null when the URL is malformed, the fetch fails with
	  * IOException, or the stream cannot be decoded.
	  */
	 final Drawable loadPosterDrawable(Context appcontext, String uri, String title) {
		Drawable d = null;
		try {
			InputStream is = (InputStream) fetchContent(uri);
			d = Drawable.createFromStream(is, "src");
		} catch (MalformedURLException e) {
		    e.printStackTrace();
		} catch (IOException e) {
		    e.printStackTrace();
		}
		return d;
	 }
	 
	 @Override
	 public void onLocationChanged(Location location) {
			lastLocation =location;
			// Every new fix also dismisses the progress dialog, whether or not loading has
			// finished.
			m_ProgressDialog.dismiss();
	 }
		
	@Override
	protected void onPause() {
		super.onPause();
		// Updates stop while the activity is paused; onResume requests them again at most every 20
		// seconds or every metre moved.
		locationManager.removeUpdates(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (provider != null) {
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
		}
	}
	
	@Override
	public void onProviderDisabled(String provider) {
		
	}
	
	@Override
	public void onProviderEnabled(String provider) {
		
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	
	/**
	 * Same parse as MovieCluzeeActivity.loadNewMoviesFeed, but the titles go into this class's
	 * titles list; any failure is printed and ends the loop, keeping the items read so far.
	 */
	public void loadNewMoviesFeed() {
		DocumentBuilderFactory  dbf = DocumentBuilderFactory.newInstance();
		try {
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
		    	 String movie =title.getChildNodes().item(0).getNodeValue();
		    	 titles.add(movie);
		    	 Element link = (Element)child.getElementsByTagName("link").item(0);
			     NodeList links= link.getChildNodes();
			     // The id is the text between the first underscore and the next slash in the link;
			     // for example, "/some-movie_123456/overview" gives "123456".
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
}
