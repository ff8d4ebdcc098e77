/*
 * Hosts a list of friends as BusinessInfo rows and the Foursquare client that its tasks use.
 * onCreate sets up preferences and the credential store, reads optional coordinates, then starts
 * CheckSettingsTask. FriendsListAdapter calls back into getFriend and loadImage for every row it
 * binds.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.ecs.android.foursquare.oauth2.store.CredentialStore;
import com.ecs.android.foursquare.oauth2.store.SharedPreferencesCredentialStore;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.local.gasstations.BusinessInfo;

import fi.jalbevia.foursquare.api.FoursquareApi;
import fi.jalbevia.foursquare.api.entities.CompactVenue;
import fi.jalbevia.foursquare.api.io.DefaultIOHandler;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FriendsListActivity extends ListActivity {
 
    private FoursquareApi api;
    private SharedPreferences prefs;
    private CredentialStore credentialStore;
    private List<CompactVenue> venues =  new ArrayList<CompactVenue>();
 
    double latitude;
    double longitude;
 
   
    
    /**
     * Fetches the URL's content as an InputStream and decodes it; any failure, such as a bad URL
     * or content that is not a stream, returns null.
     */
    Drawable loadImage(String url)
	{
	     Drawable d = null;
		
		try{
			d = Drawable.createFromStream((InputStream) new URL(url).getContent(), "src name");
		    
		} catch(Exception  e) {
	     
		}
		
		return d;
		
	}
	
	/**
	 * Assumes the list adapter is a FriendsListAdapter.
	 */
	BusinessInfo getFriend(int position) { return 
			((FriendsListAdapter)getListAdapter()).getItem(position);
	}

	ArrayList<BusinessInfo> friends =  new ArrayList<BusinessInfo>();
    
    /**
     * Unlike FoursquareVenueList, this reads credentials through a new store rather than the
     * credentialStore field; the client is built once and its version is set on every call.
     */
    public FoursquareApi getApi() {
        if (api == null) {
        	
			prefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			final com.google.a.a.a.a.a.d credentials = new SharedPreferencesCredentialStore(prefs).read();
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
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friends_list);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        credentialStore = new SharedPreferencesCredentialStore(prefs);
        
        // Without extras, or without these keys, both coordinates stay 0.0.
        if(getIntent().getExtras() != null) {
            latitude = getIntent().getExtras().getDouble("placeLat");
            longitude = getIntent().getExtras().getDouble("placeLng");
        }
        
        new CheckSettingsTask(this).execute(new Uri[0]);
        
    }
    
	
		
}
