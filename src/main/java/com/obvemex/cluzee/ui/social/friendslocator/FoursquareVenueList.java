/*
 * Lists venues and checks the user in to one when its row is tapped. onCreate prepares the
 * credential store and settles on a location from the last known fix or fixed fallback
 * coordinates. It then wires VenueClickListener and starts SettingsFetchTask, which calls getApi
 * and therefore needs the credential store. Location updates are requested only between onResume
 * and onPause, and they replace the stored Location without changing latitude or longitude.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.app.ListActivity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.ecs.android.foursquare.oauth2.store.CredentialStore;
import com.ecs.android.foursquare.oauth2.store.SharedPreferencesCredentialStore;
import com.obvemex.cluzee.ui.R;

import fi.jalbevia.foursquare.api.FoursquareApi;
import fi.jalbevia.foursquare.api.entities.CompactVenue;
import fi.jalbevia.foursquare.api.io.DefaultIOHandler;

import java.util.ArrayList;
import java.util.List;

public class FoursquareVenueList extends ListActivity implements LocationListener {
 
    private FoursquareApi api;
    private SharedPreferences prefs;
    private CredentialStore credentialStore;
 
    double latitude;
    double longitude;
 
    private LocationManager locationManager;
    // Provider stores the name of the chosen location provider
    private String bestProvider;
    private Location location;
    
    /**
     * Builds the API client once, from credentials read on the first call, so credentialStore must
     * already be set by onCreate; the version is applied on every call.
     */
    public FoursquareApi getApi() {
        if (api == null) {
            com.google.a.a.a.a.a.d credentials = credentialStore.read();
            api = new FoursquareApi(
                "YOUR_FOURSQUARE_CLIENT_ID",
                "YOUR_FOURSQUARE_CLIENT_SECRET",
                "myapp://oauthresponse",
                credentials.a,
                new DefaultIOHandler()
            );
        }
        api.setVersion("20131016");
 
        return api;
    }
    /**
     * Assumes the list adapter is a VenueListAdapter; VenueListAdapter.getView calls this for each
     * row it binds.
     */
    final CompactVenue getVenue(int position) { return 
            ((VenueListAdapter)getListAdapter()).getItem(position);
        }
    
    /**
     * Read by VenueClickListener, which indexes it by the clicked row id, so it must stay in the
     * same order as the rows shown.
     */
    List<CompactVenue> venues =  new ArrayList<CompactVenue>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.places_list);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        credentialStore = new SharedPreferencesCredentialStore(prefs);
        
        
        // Any placeLat and placeLng values read here are overwritten below by the chosen location.
        if(getIntent().getExtras() != null) {
            latitude = getIntent().getExtras().getDouble("placeLat");
            longitude = getIntent().getExtras().getDouble("placeLng");
        }
        
        location = new Location("dummyprovider");
		location.setLatitude(41.86);
		location.setLongitude(-87.68);

		// Get Reference to Location Manager
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// Specify Location Provider criteria
		Criteria criteria = new Criteria();
		
		// With enabledOnly true this is null when no enabled provider matches, which also skips
		// the update request in onResume.
		bestProvider = locationManager.getBestProvider(criteria, true);
		
		if (bestProvider != null) {
			location = locationManager.getLastKnownLocation(bestProvider);
		} else {
			Toast.makeText(getApplicationContext(),
					"Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
		}
    	
		// A provider can exist without a stored fix, so the fallback coordinates are set again.
		if (location == null) {

			location = new Location("dummyprovider");
			location.setLatitude(41.86);
			location.setLongitude(-87.68);
		}
        
        latitude = location.getLatitude();
        longitude = location.getLongitude();
         
        getListView().setOnItemClickListener(new VenueClickListener(this));
 
        // On success this task chains into CheckinsLoadTask; otherwise it asks the user to log in.
        new SettingsFetchTask(this).execute();
    }
    
    @Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onLocationChanged(Location location) {
		this.location = location;
	}

	@Override
	protected void onPause() {
		super.onPause();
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
		// no provider is available while location services are disabled
		if (bestProvider != null) {
			locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
		}
		
	}
	
	
}
