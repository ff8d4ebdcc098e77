/*
 * Lists deals near the device, filtered by the saved shopping list. onCreate picks a location,
 * falling back to fixed coordinates. It shows a progress dialog handled by DealsDismissThread,
 * reads a voice index, and starts SearchDealsTask only when opened with the fromhome extra.
 * searchDeals fills listOfPhonebook1, and prepareDealsReport binds it to the list view.
 * speechService may be null, so every use checks it first. Location updates run between onResume
 * and onPause, and the analytics session runs between onStart and onStop.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.grid.serviceproviders.deals.GrouponClient;
import com.obvemex.cluzee.grid.serviceproviders.deals.GrouponDeal;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.local.taxi.xADTaxiMapActivity;
import com.obvemex.cluzee.ui.personalprofile.PersonalDigitalProfile;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DailyDealsActivity extends Activity implements LocationListener  {
	private Location location;
	private LocationManager locationManager;
	private String bestProvider;
	ProgressDialog dialog;
	CluzeeService speechService;
	/**
	 * Names both the preferences file and the key inside it.
	 */
	final String SETTING_SHOPPINGLIST = "shoppinglist";
	private ArrayList<String> selectedItems = new ArrayList<String>();
	/**
	 * Deal rows shown in the list. searchDeals replaces it and always ends it with a footer entry,
	 * and openDetails1 indexes into it by position.
	 */
	List<ContactEntry> listOfPhonebook1 = new ArrayList<ContactEntry>();
	/**
	 * Set only when the search starts. onDestroy unbinds the service only when this is true.
	 */
	boolean serviceStarted = false;
	final String NEWS_SOURCE = "voicechoice";
	final String NEWS_SOURCE_IDX = "voicechoiceidx";
	String voiceOption = "default";
	boolean fromHome = false;
	boolean defaultCriteria = false;

	private ServiceConnection mConnection = new DealsServiceConnection(this);

	/**
	 * BIND_AUTO_CREATE starts CluzeeService if needed, and mConnection receives the connection
	 * callbacks.
	 */
	void doBindService() {
	        bindService(new Intent(this, CluzeeService.class), mConnection, Context.BIND_AUTO_CREATE);
	}	
	
    /**
     * Returns the stored InstallId, or creates "ID" plus a random number from 0 to 99999998 and
     * stores it, so later calls return the same value. A random value of 4821 gives "ID4821".
     * Returns "UNKNOWN" when the preferences or editor are null.
     */
    public String getInstallationId(Context context) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (prefs == null) return "UNKNOWN";
            String id = "UNKNOWN";

            if (prefs.contains("InstallId")) {
                id = prefs.getString("InstallId", "UNKNOWN");

            } else {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (editor == null) {
                            return "UNKNOWN";
                    }
                    final Random random = new Random();
              	id = "ID" + random.nextInt(99999999);
                    editor.putString("InstallId", id);
                    editor.commit();
            }

            return id;
    }	
	
	public void goHome(View button) {
		Intent intent = new Intent(this, CluzeeHomeActivity.class);
        startActivity(intent);	
	}	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dailydealsactivity);
        fromHome = false;
        
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
          this.fromHome = extras.getBoolean("fromhome");
        }
        
        
        
		// The fallback is set first and then may be replaced by the last known fix below.
		location = new Location("dummyprovider");
		location.setLatitude(41.86);
		location.setLongitude(-87.68);

		
        locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // An empty Criteria accepts any provider, and true restricts the choice to enabled ones.
        // The result is null when none is enabled.
        bestProvider = locationManager.getBestProvider(criteria, true);
        if (bestProvider != null) {
    		location = locationManager.getLastKnownLocation(bestProvider);
        } else {
          Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();  	
        }		
		
	    // getLastKnownLocation returns null when the provider has no fix yet, so the fallback is
	    // restored here.
	    if (location == null) {
			location = new Location("dummyprovider");
			location.setLatitude(41.86);
			location.setLongitude(-87.68);	      
	    }
        
        dialog = ProgressDialog.show(this, "Please wait..","Cluzee is searching deals..", true);
        final Thread timer = new DealsDismissThread(this);
		   timer.start();

		   
		   
        LinearLayout newsLayout = (LinearLayout) findViewById(R.id.cluzeemenu);
        // The menu starts hidden, and the menu key or a button toggles it.
        newsLayout.setVisibility(View.GONE);   
        
		SharedPreferences prefs = getSharedPreferences(NEWS_SOURCE, Activity.MODE_PRIVATE);
		// Index 0 maps to default, 1 to 3 to the named voices, and any other value to
		// ukenglishmale. For example, 2 gives usenglishmale. Without the key, voiceOption stays
		// "default".
		if (prefs.contains(NEWS_SOURCE_IDX)) {
		    int idx = prefs.getInt(NEWS_SOURCE_IDX, 0);
		    if (idx == 0) {
		    	voiceOption = "default";
		    } else {
		    	if (idx == 1) {
		    		voiceOption = "usenglishfemale";
		    	} else {
		    		if (idx == 2) {
		    			voiceOption = "usenglishmale";
		    		} else {
		    			if (idx == 3) {
		    				voiceOption = "ukenglishfemale";
		    			} else {
		    				voiceOption = "ukenglishmale";
		    			}
		    		}
		    	}
		    }
		}	        
        
        // location is non-null after the fallback, so this branch depends on fromHome alone.
        if ((location != null) && (this.fromHome)) {
        	  serviceStarted = true;
    		new SearchDealsTask(this,this).execute(new String[0]);    	
        } else {
        	Toast.makeText(this, "Please enable at least one location provider under phone settings", Toast.LENGTH_SHORT).show();
        }
	}
	
	@Override
	public void onDestroy()
	{
	        super.onDestroy();
	        // Speech is stopped before the service is unbound.
	        if (speechService != null) {
	        	speechService.stopSpeaking();
	        }
	        if (serviceStarted) {
	          unbindService(mConnection);   	
	        }
	}	
	
	@Override
	public boolean onKeyDown (int keyCode, KeyEvent event)
	{
	    // The menu key toggles the in-layout menu and consumes the event.
	    if (keyCode == KeyEvent.KEYCODE_MENU) {
	       toggleMenu();
	       return true;
	    }
	    else {
	    	return super.onKeyDown(keyCode, event);
	    }
	}

	
	@Override
	public void onLocationChanged(Location location) {
		this.location = location;		
	}
	
	@Override
	protected void onPause() {
	    if (speechService != null) {
	        	speechService.stopSpeaking();
	    }	
	    super.onPause(); 
	    // Updates registered in onResume are removed here.
	    locationManager.removeUpdates(this);
	}
	
	@Override
	public void onProviderDisabled(String arg0) {
		
	}
	@Override
	public void onProviderEnabled(String arg0) {
		
	}

	@Override
	protected void onResume() {
	  super.onResume();
	  // No enabled provider was found in onCreate
	  if (bestProvider != null) {
	    // Updates arrive at most every 20000 ms and after at least 1 m of movement.
	    // onLocationChanged then replaces the location the next searchDeals uses.
	    locationManager.requestLocationUpdates(bestProvider, 20000, 1, this);
	  }
	}	
	
	@Override
	protected void onStart() {
		super.onStart();
		// The analytics session is configured with the installation id and started here, then
		// ended in onStop.
		String id = getInstallationId(this);
		com.flurry.android.FlurryAgent.b(true);
		com.flurry.android.FlurryAgent.a(false);
		com.flurry.android.FlurryAgent.b(id);
		com.flurry.android.FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		com.flurry.android.FlurryAgent.a("Deals");
	}	
	
	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		com.flurry.android.FlurryAgent.onEndSession(this);
	} 	

	/**
	 * id is the tapped row position. Speech is stopped and the engine cancelled before the deal
	 * URL opens in a viewing activity.
	 */
	public void openDetails1(int id) {
		   String url = listOfPhonebook1.get(id).getUrl();
		    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		    if (speechService != null) {
		    	speechService.stopSpeaking();
		    	speechService.cancelEngine();
		    }
		    startActivity(i);			
	}	
	
	public void openHelp(View button) {
		  Intent intent = new Intent(this,CluzeeHelpActivity.class);
          startActivity(intent);	   
		
	}

	public void openProfile(View button) {
		  Intent intent = new Intent(this,PersonalDigitalProfile.class);
          startActivity(intent);          
	}	

	
	/**
	 * Binds only when there are more than one entry. A size of 1 means only the footer is present,
	 * and the list is left unbound.
	 */
	public void prepareDealsReport() {
		ContactAdapter adapter = new ContactAdapter(this, listOfPhonebook1);
		ListView levelList = (ListView) findViewById(R.id.ListView02);
		if (listOfPhonebook1.size() > 1) { 
		  levelList.setAdapter(adapter);
		  levelList.setOnItemClickListener(new DealsItemClickListener(this));
		}
	}
	
	/**
	 * Items are lowercased. A saved but blank list selects "restaurants" and sets defaultCriteria.
	 * With no saved key, selectedItems keeps its earlier contents, because it is never cleared
	 * between calls.
	 */
	public void searchDeals() {
		listOfPhonebook1 = new ArrayList<ContactEntry>();
			SharedPreferences prefs1 = getSharedPreferences(SETTING_SHOPPINGLIST, Activity.MODE_PRIVATE);
			String shoppingList = "";
			String[] items = null;
			if (prefs1.contains(SETTING_SHOPPINGLIST)) {
			   shoppingList = prefs1.getString(SETTING_SHOPPINGLIST, "").trim();
			   if ((shoppingList != null) && (shoppingList.trim().length() > 0)) {
				   items = shoppingList.split(",");
			         if ((items != null) && (items.length > 0)) {
			        	 for (int i = 0; i < items.length; i++) {
			        	   selectedItems.add(items[i].toLowerCase());
			        	 }
			          } else {
			           if ((shoppingList != null) && (StringUtils.isNotBlank(shoppingList) && StringUtils.isNotEmpty(shoppingList))) {
			               selectedItems.add(shoppingList.toLowerCase());
			           }
			          }			  			   
			   } else {
				   defaultCriteria = true;
				   selectedItems.add("restaurants");
			   }
			}			
			
			
			List<GrouponDeal> deals = new ArrayList<GrouponDeal>();
			GrouponClient grouponClient = new GrouponClient();
			// A null result leaves only the footer in the list.
			deals = grouponClient.getAllGrouponDeals(location.getLatitude(), location.getLongitude());
			if (deals != null) {
				// Filtering applies whenever an item is selected, including the "restaurants"
				// default. With no shopping list saved, every deal is listed unfiltered.
				if ((selectedItems != null) && (selectedItems.size() > 0)) {
					// Item order groups the rows. A deal whose tags contain both "spa" and "food"
					// appears twice, once for each item.
					for (int i = 0; i < selectedItems.size(); i++)	{
						for (int j = 0; j < deals.size(); j++) {
                      		if (deals.get(j).getTags().contains(selectedItems.get(i).toLowerCase())) {
							listOfPhonebook1.add(
						                   new ContactEntry
									       (deals.get(j).getTitle(),
									        deals.get(j).getDivision(),
									        deals.get(j).getDesc(),
									        deals.get(j).getDealUrl()));
                      		}
						}
					}
				} else {
					for (int j = 0; j < deals.size(); j++) {
					listOfPhonebook1.add(
			                   new ContactEntry
						       (deals.get(j).getTitle(),
						        deals.get(j).getDivision(),
						        deals.get(j).getDesc(),
						        deals.get(j).getDealUrl()));		
					}
				}
			}
			// The footer is added even when nothing matched.
			ContactEntry entry1 = new ContactEntry();
			entry1.isFooter = true;
			listOfPhonebook1.add(entry1);			
	}	
	
	public void showLocationsOnMap(View button) {
		Intent intent = new Intent(this,xADTaxiMapActivity.class);
       startActivity(intent);	   		
	}	

	/**
	 * Any visibility other than GONE, including INVISIBLE, becomes GONE.
	 */
	public void toggleMenu() {
        LinearLayout newsLayout = (LinearLayout) findViewById(R.id.cluzeemenu);
        if (newsLayout.getVisibility() == View.GONE) {
        	newsLayout.setVisibility(View.VISIBLE);
        } else {
        	newsLayout.setVisibility(View.GONE);	
        }  		
	}
	
	
	/**
	 * Same toggle, with a View parameter so the layout can use it as an onClick handler.
	 */
	public void toggleMenu(View button) {
        LinearLayout newsLayout = (LinearLayout) findViewById(R.id.cluzeemenu);
        if (newsLayout.getVisibility() == View.GONE) {
        	newsLayout.setVisibility(View.VISIBLE);
        } else {
        	newsLayout.setVisibility(View.GONE);	
        }  		
	}
	
	/**
	 * After toggling, the icon shows mute1 while speech is enabled and speak1 while it is
	 * disabled. The "" argument means re-enabling speaks no text.
	 */
	public void toggleReader(View button) { 
		if (speechService != null) {
		   speechService.toggleSpeech("");
		}
		ImageButton btn = (ImageButton)findViewById(R.id.readerbtn);
 
		if (speechService != null) {	
		if (speechService.isEnabled()) {
			btn.setImageResource(R.drawable.mute1);
		} else {
			btn.setImageResource(R.drawable.speak1);
		}
		}
	}
	
}
