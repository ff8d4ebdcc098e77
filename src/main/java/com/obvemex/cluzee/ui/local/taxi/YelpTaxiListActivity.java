/*
 * Lists taxi businesses near the user. onCreate takes a starting location, starts
 * YelpTaxiSearchTask, copies two bundled databases into the app's databases folder on first run,
 * and reads home and work addresses from the profile database. loadBusinesses reverse-geocodes
 * currentLatLng, searches for "taxi" around it, parses the JSON reply into YelpRestaurant rows
 * with photo and star images, adds a trailing attribution row and binds the list view. Location
 * updates run between onResume and onPause and change only currentLocation. loadBusinesses needs
 * currentLatLng to be non-null, and no method here assigns it.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.util.GeoLookup;
import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.HistoryDialog;
import com.obvemex.cluzee.ui.YelpApiClient;
import com.obvemex.cluzee.ui.YelpRestaurant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

public class YelpTaxiListActivity extends Activity implements LocationListener {
    
    /**
     * Both loadBusinesses and onLocationChanged call this directly, so it must be created before
     * either of them runs.
     */
    ProgressDialog progressDialog;

    private LocationManager locationManager;
    /**
     * Null when no enabled provider matches; onCreate then shows a toast, and onResume registers
     * no updates.
     */
    private String bestProvider;
    
    /**
     * Rebuilt on every loadBusinesses call; openDetail indexes it by list position, with the
     * attribution row always last.
     */
    ArrayList<YelpRestaurant> businesses;
    org.json.simple.parser.JSONParser jsonParser;
    
    String address = "";
    /**
     * Each stays empty unless the first profile row holds a non-blank value; getLocation passes
     * both to HistoryDialog.
     */
    String workAddress = "", homeAddress = "";
    
    /**
     * Starts at a fixed fallback point in onCreate, is replaced by the last known fix when there
     * is one, and is overwritten by each location update.
     */
    Location currentLocation;
    
    /**
     * Read only by toggleReader, and guarded by a null check at each use there.
     */
    CluzeeService cluzeeService;

    GeoPoint2 currentLatLng = null;
    
    /**
     * The text that toggleReader passes to the service's speech toggle.
     */
    private String readerText = "";
    boolean readerEnabled = true;
    
    /**
     * bindCluzeeService binds with this connection object.
     */
    private ServiceConnection serviceConnection = new TaxiServiceConnection2(this);
    GeoLookup geocoder = new GeoLookup();
    
    String userPrefsName = "CluzeeUsr";

    /**
     * Downloads an image on the calling thread. Every "o.jpg" in the URL is replaced with "m.jpg"
     * first, so ".../o.jpg" becomes ".../m.jpg". Any failure returns null, and the row then has no
     * photo.
     */
    final Drawable loadImage(final String url) {
        try {
            String urln = new String(url);
            
            urln = urln.replace("o.jpg", "m.jpg");
            InputStream is = (InputStream) new URL(urln).getContent();
            Drawable d = Drawable.createFromStream(is, "src name");
            return d;
        } catch (Exception e) {
            return null;
        }
    }
    
    // Copies the bundled database asset into the app's databases folder
    private void copyRecEngineDb() throws IOException
    {    
        // Copies the asset in 1 KB chunks until read returns -1. An IOException propagates to
        // onCreate, which then deletes the destination file.
        InputStream data = this.getBaseContext().getAssets().open("cluzeerecengine");
        // The target path is absolute, inside the app's package data folder; onCreate creates the
        // databases folder before any copy runs.
        OutputStream os = new FileOutputStream("/data/data/com.obvemex.cluzee.ui/databases/cluzeerecengine");        
        byte[] buffer = new byte[1024];
        int len;
        while((len = data.read(buffer)) > 0){
            os.write(buffer, 0, len);
        }
        os.flush();
        os.close();
        data.close();
        
    }
    
    // Copies the bundled database asset into the app's databases folder
    private void copyPdpDb() throws IOException
    {    
        // Same chunked copy as copyRecEngineDb, applied to the pdp1 asset.
        InputStream data = this.getBaseContext().getAssets().open("pdp1");
        OutputStream os = new FileOutputStream("/data/data/com.obvemex.cluzee.ui/databases/pdp1");        
        byte[] buffer = new byte[1024];
        int len;
        while((len = data.read(buffer)) > 0){
            os.write(buffer, 0, len);
        }
        os.flush();
        os.close();
        data.close();
        
    }
    
    /**
     * Resolves the address through GeoLookup, with this activity passed as the context.
     */
    public double geocodeLatitude(String address)
    {
        return geocoder.latitude(address, this);
        
    }
    
    /**
     * The flag 1 is the value of Context.BIND_AUTO_CREATE, so binding starts the service if
     * needed. The connection object is told about the result later, not within this call.
     */
    void bindCluzeeService()
    {
        Intent i = new Intent(this, CluzeeService.class);
        bindService(i, serviceConnection, 1);
    }
    
    /**
     * id is a position in businesses. Latitude and longitude are stored as strings and parsed
     * here. A bad index or a non-numeric coordinate is caught and printed, and no screen opens.
     */
    public void openDetail(int id)
    {
        try {
            Intent myIntent = new Intent(this , YelpTaxiDetailActivity.class);
            myIntent.putExtra("name", businesses.get(id).getName());
            myIntent.putExtra("street", businesses.get(id).getAddress());
            myIntent.putExtra("phone", businesses.get(id).getPhone());
            myIntent.putExtra("reviewpresent", 0);
            myIntent.putExtra("latitude", Double.parseDouble(businesses.get(id).getLatitude()));
            myIntent.putExtra("longitude", Double.parseDouble(businesses.get(id).getLongitude()));
            myIntent.putExtra("mobileurl", businesses.get(id).getUrl());
            startActivity(myIntent);
        } catch (Exception le) {
            le.printStackTrace();
        }
    }
    
    public double geocodeLongitude(String address)
    {
        // Longitude lookup through GeoLookup, the counterpart of geocodeLatitude.
        return geocoder.longitude(address, this);

    }
    
    
    
    public void loadBusinesses()
    {
        
        // The postal code is read by an XPath expression over the geocoder's XML reply. The
        // InputSource holds a URL, so evaluate fetches it over the network. On an XPath error the
        // code is printed and zip stays empty.
        String zip = "";
        XPath xpath = XPathFactory.newInstance().newXPath();
        InputSource data = new InputSource("https://maps.googleapis.com/maps/api/geocode/xml?latlng=" + currentLatLng.getLatitude() + "," + currentLatLng.getLongitude() + "&sensor=true");
        try {
            zip = (String)xpath.evaluate("//GeocodeResponse/result/address_component[type=\"postal_code\"]/long_name/text()", data, XPathConstants.STRING);
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        
        
        // A fresh list on each call, so results from an earlier load are dropped.
        businesses = new ArrayList<YelpRestaurant>();
        // Searches for the term "taxi" around currentLatLng and returns the raw JSON text.
        String searchResponseJSON = new YelpApiClient().searchByCoordinates("taxi", currentLatLng.getLatitude(), currentLatLng.getLongitude());
        
        jsonParser = new org.json.simple.parser.JSONParser();
        org.json.simple.JSONObject response = null;
        try {
             response = (org.json.simple.JSONObject) jsonParser.parse(searchResponseJSON);
        } catch (org.json.simple.parser.ParseException pe) {
            System.out.println("Error: could not parse JSON response:");
            System.out.println(searchResponseJSON);
            // A response that cannot be parsed leaves the list with only the attribution row.
        }
        
        // Null when parsing failed.
        org.json.simple.JSONArray businessesArray = response != null ? (org.json.simple.JSONArray) response.get("businesses") : null;
 
 
        // Any exception inside this block, such as a missing field or a failed number parse, ends
        // the loop; rows added before it are kept.
        try {
            int numBusinesses = businessesArray.size();
        
        YelpRestaurant res = null;
        for (int i = 0; i < numBusinesses; i++)
        {
            org.json.simple.JSONObject mobj, addrobj, cjson;
            String cat = "";
            
            mobj = (org.json.simple.JSONObject) businessesArray.get(i);
            
            addrobj = (org.json.simple.JSONObject)mobj.get("location");
            org.json.simple.JSONArray address = (org.json.simple.JSONArray)addrobj.get("display_address");
            
            org.json.simple.JSONArray categories = (org.json.simple.JSONArray)mobj.get("categories");
            if (categories != null && categories.size() > 0)
            {
                // Category titles are joined with ", " and no trailing separator, so "Taxis" and
                // "Airport Shuttles" give "Taxis, Airport Shuttles".
                for(int j=0;j<categories.size();j++)
                {
                    
                    cjson = (org.json.simple.JSONObject)categories.get(j);
                    String ans = cjson.get("title").toString();
                    if (j< categories.size() - 1)
                    {
                        cat = cat + ans + ", ";
                    } else {
                        cat = cat + ans;    
                    }
                }
            }
            
            org.json.simple.JSONObject result = (org.json.simple.JSONObject) mobj.get("coordinates");
            
            
            Double lat = (Double) result.get("latitude");
            Double lng = (Double) result.get("longitude");
            
            String addrt = "";
            // display_address is a JSON array. Its text form has brackets and quotes stripped, so
            // ["1 Main St","Springfield"] becomes 1 Main St,Springfield.
            if (address != null)
            {
                addrt = address.toString().replaceAll("\\[", "");
                addrt = addrt.replaceAll("\\]", "");
                addrt = addrt.replaceAll("\"", "");
            }
            
            
            // Built in this order from name, the cleaned address, alias, review_count, an empty
            // string, image_url, phone, url, the two coordinates as text, the joined categories
            // and rating.
            res = new YelpRestaurant(mobj.get("name").toString(), addrt, mobj.get("alias").toString(), Integer.parseInt(mobj.get("review_count").toString()), "", mobj.get("image_url").toString(), mobj.get("phone").toString(), mobj.get("url").toString(), lat.toString(), lng.toString(), cat, Double.parseDouble(mobj.get("rating").toString()) );
            // Fetched once per business on this thread; d is null when loading fails.
            Drawable d = loadImage(mobj.get("image_url").toString());
            Drawable r = null;
            
            // Only exact half-step strings from "0.0" to "5.0" map to a star image. Any other
            // value leaves r null, and the row is then added without a rating image.
            if (mobj.get("rating").toString().equals("0.0"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_0);
            }
            else if (mobj.get("rating").toString().equals("1.0"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_1);
            }
            else if (mobj.get("rating").toString().equals("1.5"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_1_half);
            }
            else if (mobj.get("rating").toString().equals("2.0"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_2);
            }
            else if (mobj.get("rating").toString().equals("2.5"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_2_half);
            }
            else if (mobj.get("rating").toString().equals("3.0"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_3);
            }
            else if (mobj.get("rating").toString().equals("3.5"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_3_half);
            }
            else if (mobj.get("rating").toString().equals("4.0"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_4);
            }
            else if (mobj.get("rating").toString().equals("4.5"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_4_half);
            }
            else if (mobj.get("rating").toString().equals("5.0"))
            {
                r = getResources().getDrawable(R.drawable.stars_small_5);
            }
            
            Drawable d1 = null;
            if (r != null)
            {
            // The star resource is cast to BitmapDrawable, and its bitmap is wrapped in a new
            // BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable)r).getBitmap();
            // Use the compress method on the Bitmap object to write image to
            // the OutputStream
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
            
            d1 = (Drawable)new BitmapDrawable(getResources(), bitmap);             
            }

            res.setImage(d);
            res.setRatingImage(d1);
            businesses.add(res);
         }
        } catch (Exception me) {
            me.printStackTrace();
        }
        
        
        // Trailing row that carries the attribution
        YelpRestaurant pad = new YelpRestaurant("", "", "", 0, "", "", "", "", "42.1617", "88.1425", "", 0.0);
        // Added even when the search failed, so after a load the list always holds at least this
        // row.
        pad.attribution = true;
        businesses.add(pad);
        
        // Reached whether parsing succeeded or failed, so the dialog closes in both cases.
        if (progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
        
        ListView songListView = (ListView) findViewById(R.id.ListView01);
        songListView.setEmptyView(findViewById(R.id.empty1));
        // The old adapter is detached first, and then the new list is attached.
        songListView.setAdapter(null);
        
        songListView.setAdapter(new YelpTaxiAdapter(this, this, 
                R.layout.yelprow, businesses));
        // Row taps go to YelpListItemClickListener.
        songListView.setOnItemClickListener(new YelpListItemClickListener(this));
    }

    public void getLocation (View view)
    {
        // Offers the saved home and work addresses for choosing; AddressInputListener receives the
        // selection.
        HistoryDialog hd = new HistoryDialog(this, homeAddress, workAddress, new AddressInputListener(this));
        hd.show();
        
    }
    
    public void goHome (View view)
    {
        Intent i = new Intent(this , CluzeeHomeActivity.class);
        startActivity(i);

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
        setContentView(R.layout.yelptaxilistactivity);
        
        // A fixed fallback point is set first and is replaced when a provider is enabled.
        currentLocation = new Location("dummyprovider");
        currentLocation.setLatitude(41.86);
        currentLocation.setLongitude(-87.68);
        
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        bestProvider = locationManager.getBestProvider(criteria, true);
        
        if (bestProvider != null)
        {
            currentLocation = locationManager.getLastKnownLocation(bestProvider);
        } else {
            
              Toast.makeText(getApplicationContext(), 
              "Please enable location service under phone settings for most accurate results",
              Toast.LENGTH_LONG).show();
            
        }
        
        // getLastKnownLocation returns null when the provider has no fix, so the same fallback
        // point is restored.
        if (currentLocation == null) {
            currentLocation = new Location("dummyprovider");
            currentLocation.setLatitude(41.86);
            currentLocation.setLongitude(-87.68);
        }
        // The search task is started before the database copies and the profile read below.
        YelpTaxiSearchTask task = new YelpTaxiSearchTask (this, this);
        task.execute();
        
        File v = new File("/data/data/com.obvemex.cluzee.ui/databases/");
        // mkdirs creates the databases folder when it is missing, so the copies below have
        // somewhere to write.
        v.mkdirs();
        String[] list = v.list();
        if (list == null)
        {
            System.out.println("There are no files");
            
        } else {
            for (int i = 0; i < list.length; i++)
            {
                // Get filename of file or directory
                String filename = list[i];
            }
        }
        
        try {
            File pdpFile = new File ("/data/data/com.obvemex.cluzee.ui/databases/" + "pdp1");
            
            // createNewFile makes an empty file first; a copy that fails partway removes it again,
            // so a later run copies again.
            if(!pdpFile.exists()) {
                if(pdpFile.createNewFile())
                {
                    try {
                        copyPdpDb();
                    } catch (IOException e) {
                        pdpFile.delete();
                        throw e;
                    }
                } else {
                    System.out.println("File creation unsuccessful");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // Same first-run copy as above, this time for the cluzeerecengine database.
        try {
            File pdpFile = new File ("/data/data/com.obvemex.cluzee.ui/databases/" + "cluzeerecengine");
            
            if(!pdpFile.exists()) {
                if(pdpFile.createNewFile())
                {
                    try {
                        copyRecEngineDb();
                    } catch (IOException e) {
                        pdpFile.delete();
                        throw e;
                    }
                } else {
                    System.out.println("File creation unsuccessful");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
       
        ProfileDatabase db = new ProfileDatabase(this);
        db.reopen();
        
        Cursor c = db.getAllProfiles();
        // Only the first profile row is read; with no rows, both addresses stay empty.
        if (c != null && c.moveToFirst())
        {
            // An address is used only when it is non-null and also passes the StringUtils.isNotBlank check.
            if (c.getString(c.getColumnIndex("home_addr")) != null && org.apache.commons.lang3.StringUtils.isNotBlank(c.getString(c.getColumnIndex("home_addr"))))
            {
                homeAddress = c.getString(c.getColumnIndex("home_addr"));
            }
            if (c.getString(c.getColumnIndex("work_addr")) != null && org.apache.commons.lang3.StringUtils.isNotBlank(c.getString(c.getColumnIndex("work_addr"))))
            {
                workAddress = c.getString(c.getColumnIndex("work_addr"));
            }
        }
        
        // Both addresses have been read, so the database is closed here at the end of onCreate.
        db.close();
        
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only currentLocation changes here, so showLocationsOnMap keeps using currentLatLng
        // whenever that is set.
        this.currentLocation = location;
        progressDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Updates are removed on every pause, so no fixes arrive while the screen is hidden.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bestProvider != null)
        {
            // Registered again on every resume, with a minimum of 20000 ms and 1 metre between
            // fixes.
            locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    public void showLocationsOnMap (View view)
    {
        Intent myIntent = new Intent(this , YelpTaxiMapActivity.class);
                
        // currentLatLng takes precedence; the device location is the fallback.
        if (currentLatLng != null)
        {
            myIntent.putExtra("longitude", currentLatLng.getLongitude());
            myIntent.putExtra("latitude",currentLatLng.getLatitude());    
        } else {
            myIntent.putExtra("longitude", currentLocation.getLongitude());
            myIntent.putExtra("latitude",currentLocation.getLatitude());
        }
        
        startActivity(myIntent);
    }
    
    public void toggleReader (View view)
    {
        
        // The speech state is toggled first, so the icon below shows the new state.
        if (cluzeeService != null)
        {
            cluzeeService.toggleSpeech(readerText);
        }
        
        ImageButton readerButton = (ImageButton)findViewById(R.id.readerbtn);
        if (cluzeeService != null)
        {
            // mute1 shows while speech is enabled, and speak1 otherwise; without a service, the
            // icon stays as it is.
            if (cluzeeService.isEnabled())
            {
                readerButton.setImageResource(R.drawable.mute1);
            } else {
                readerButton.setImageResource(R.drawable.speak1);
            }
        }
            
    }
            
}
