/*
 * Collects a taxi request, checks it and hands it to TaxiMagicActivity as intent extras named
 * time, name, phone, address and zip. onCreate hides the menu and takes the last known fix from
 * the best enabled provider, falling back to fixed coordinates, then shows a progress dialog.
 * onStart gets or creates an install id, maps a saved voice index to a voice name and starts
 * TaxiMagicInputLoader. onResume registers this activity for location updates and onPause removes
 * them, so the location field follows new fixes only while the screen is active. Other methods
 * handle voice input under request code 1234, geocoding, the menu, speech toggling and moving to
 * other screens.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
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
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.HistoryDialog;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.personalprofile.PersonalDigitalProfile;
import com.obvemex.cluzee.util.GeoLookup;

import org.apache.commons.lang3.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * the main taxi magic activity
 * 
 */
public class TaxiMagicInputActivity extends Activity implements LocationListener{

	/**
	 * Chosen in onCreate; it is null when no provider is enabled, and then onResume requests no
	 * updates.
	 */
	private LocationManager locationManager;
	private String provider;
	/**
	 * Never null after onCreate: it starts at fixed coordinates, is replaced by the last known fix
	 * when one exists, and then by each update.
	 */
	Location location;
	
	CluzeeService service;
	String pendingText = "";
	GeoLookup helper = new GeoLookup();
	
	/**
	 * Preference file name and key read in onStart to choose voiceName.
	 */
	final String voicePrefsName = "voicechoice";
	final String voiceIndexKey = "voicechoiceidx";
	/**
	 * Passed as they stand to HistoryDialog in getLocation.
	 */
	String zipCode = "";
	String city = "";

	/**
	 * Stays "default" when no voice index is stored.
	 */
	String voiceName = "default";
	ProgressDialog progressDialog;
	
	private ServiceConnection connection = new TaxiMagicInputServiceConnection(this);
	
	/**
	 * copies the database from assets folder into a database in the 
	 * systems folder
	 * 
	 * @throws IOException
	 */
	final void copyDatabaseFromAssets() throws IOException {
		// Copies the asset in 1024-byte chunks to the database path of the same name;
		// FileOutputStream truncates any existing file there first, and read returns -1 at the
		// end, which ends the loop.
		InputStream fileInputStream = getBaseContext().getAssets().open("pdp1");
		OutputStream output = new FileOutputStream(getDatabasePath("pdp1").getPath());
        byte[] buf = new byte[1024];
        int len;
        while ((len = fileInputStream.read(buf)) > 0) {
            output.write(buf, 0, len);
        }
        output.flush();
        output.close();
        fileInputStream.close();
    }

	/**
	 * Passed as the callback of the time picker built in onCreateDialog.
	 */
	TimePickerDialog.OnTimeSetListener timeListener;
	String spokenTime="";
	String pendingName="";
	String pendingPhone="";
	String pendingAddress="";
	String pendingZip="";
	/**
	 * Text handed to the service when the reader is toggled.
	 */
	String readerText="";
	
	/**
	 * Set from the fromhome extra in onCreate; false when that extra is absent.
	 */
	boolean fromHome = false;

	// look up postal code from lat and long
	public String lookupPostalCode(double lat, double longi) {
		// Returned unchanged when the geocoder finds nothing or throws IOException; a found
		// address without a postal code gives null, since Address.getPostalCode returns null then.
		String postalCode = "60606";
		Geocoder coder = new Geocoder(this);
		List<Address> addresses = null;
		try {
			// getFromLocation blocks for network I/O and asks for at most one result.
			addresses = coder.getFromLocation(lat,longi,1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				postalCode = address.getPostalCode();				
			}
		} catch(java.io.IOException e) {
		}
		return postalCode;
	}	
	
	
	// look up address from lat and long
	public String lookupAddress(double lat, double longi) {
		// Returned empty when nothing is found or the lookup fails.
		String myAddress = "";
		Geocoder coder = new Geocoder(this);
		List<Address> addresses = null;
		try {
			addresses = coder.getFromLocation(lat,longi,1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				StringBuilder sb = new StringBuilder();
				// Each line is followed by a comma, so lines "1 Main St" and "Chicago, IL" give "1
				// Main St,Chicago, IL,"; an address with no lines has a max index of -1 and adds
				// nothing.
				for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
					sb.append(address.getAddressLine(i)).append(",");
				}
				myAddress = sb.toString();
			}
		} catch(java.io.IOException e) {
		}
		return myAddress;
	}
	
	// Bind to our service
	void bindToService() {
		Intent intent = new Intent(this, CluzeeService.class);
		bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * to format items in a time dialog, add 0 in front single digit numbers
	 * 
	 * @param n
	 * @return
	 */
	public String twoDigits( int n ) {
        // Pads one-digit values for display, so 7 gives "07" and 12 gives "12".
        return (n<10) ? ("0"+n) : (n+"");
	}
	
	/**
	 * returns the stored install id, creating a random one on first use
	 * @param context
	 * @return
	 */
	public String getInstallId(Context context) {
		// Returns the stored id. On first use it makes "ID" plus an unpadded random number from 0
		// to 99999998, so ids differ in length, and commits it synchronously before returning. A
		// null preference object or editor yields "UNKNOWN" without storing anything.
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
		if(sharedPrefs == null) {
			return "UNKNOWN";
		}

		if (sharedPrefs.contains("InstallId")) {
			return sharedPrefs.getString("InstallId", "UNKNOWN");
		} else {
			SharedPreferences.Editor editor = sharedPrefs.edit();
			if(editor == null) {
				return "UNKNOWN";
			} else {
				String id = "ID"+new Random().nextInt(99999999);
				editor.putString("InstallId", id);
				editor.commit();
				return id;
			}
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    // 1234 matches the request code used by speak; the recognizer lists its best match first,
	    // and that match replaces the edit box text.
	    if (requestCode == 1234 && resultCode == RESULT_OK) {
	        ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
	        final EditText txtBox = (EditText) findViewById(R.id.edit);
	        txtBox.setText(thingsYouSaid.get(0));
	    }

	    super.onActivityResult(requestCode, resultCode, data);
	}

	
	/**
	 * go to the personal digital profile page
	 * 
	 * @param view
	 */
	public void openProfile(View view) {
		Intent intent = new Intent(this, PersonalDigitalProfile.class);
		startActivity(intent);
		// Finishing removes this screen from the back stack, as the other navigation methods also
		// do.
		finish();
	}

	/**
	 * start voice recognizer
	 * 
	 * @param view
	 */
	public void speak(View view) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

		// The result arrives in onActivityResult under this same request code.
		startActivityForResult(intent, 1234);
	}

	/**
	 * go back home
	 * 
	 * @param view
	 */
	public void goHome(View view) {
		{
			Intent intent = new Intent(this, CluzeeHomeActivity.class);
			startActivity(intent);
			finish();
		}
	}
	

	/**
	 * go to the help page
	 * 
	 * @param view
	 */
	public void openHelp(View view) {
		Intent intent = new Intent(this, CluzeeHelpActivity.class);
		startActivity(intent);
		finish();
	}
	
	/**
	 * toggle the reader
	 * 
	 * @param view
	 */
	public void toggleReader(View view) {
		if(service != null) {
			// Speech is toggled first so the icon below shows the new state: mute1 while enabled,
			// speak1 otherwise; with no service nothing changes.
			service.toggleSpeech(readerText);
		}
		
		final ImageButton readerBtn = (ImageButton) findViewById(R.id.readerbtn);
		if(service != null) {
			if(service.isEnabled()) {
				readerBtn.setImageResource(R.drawable.mute1);
			} else {
				readerBtn.setImageResource(R.drawable.speak1);
			}
		}
	}
	
	/**
	 * public method to clear zip code field
	 * 
	 * @param view
	 */
	public void clrTxtZip(View view) {
		final EditText myTextBox = (EditText) findViewById(R.id.zip);
		
		String str= "";
        myTextBox.setText(str);

	}
	
	public void getLocation() {
	    AddressFieldCallback cb = new AddressFieldCallback(this);
	    // The callback is given this activity, and zipCode and city are passed with their current
	    // values.
	    HistoryDialog dialog = new HistoryDialog(this,zipCode, city, cb);
	    dialog.show();
	}
	
	/**
	 * toggle the online/offline menu
	 */
	public void toggleMenu(View view) {
		// Same visibility flip as flipMenuVisibility, but callable from a view.
		final LinearLayout layMenu = (LinearLayout) findViewById(R.id.cluzeemenu);
		
		if(layMenu.getVisibility() == View.GONE) {
			layMenu.setVisibility(View.VISIBLE);
		} else {
			layMenu.setVisibility(View.GONE);
		}
	}

	/**
	 * hide and show the menu on the button press
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// consume this same way here and above, to prevent menu boo from showing
		boolean retval = true;
		
	    // The menu key always toggles the menu and is consumed by returning true; other keys go to
	    // the default handling.
	    if (keyCode == KeyEvent.KEYCODE_MENU) {
	    	flipMenuVisibility();
	    } else {
	    	retval = super.onKeyDown(keyCode, event);
	    }
	    
	    return retval;
	}
	
	/**
	 * flip the visibility
	 */
	public void flipMenuVisibility() {
		final LinearLayout layMenu = (LinearLayout) findViewById(R.id.cluzeemenu);
		
		if(layMenu.getVisibility() == View.GONE) {
			layMenu.setVisibility(View.VISIBLE);
		} else {
			layMenu.setVisibility(View.GONE);
		}

	}

	/**
	 * onclick method to be called by the yelp list
	 * 
	 * @param v
	 */
	public void onClick(View v) {
		
		// launch the yelp taxi list
		Intent intent = new Intent(this, YelpTaxiListActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		startActivity(intent);
		finish();
	}
	
	/**
	 * just create here, the loading is done in a task in onstart
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.taximagic);
		
		Bundle extras = getIntent().getExtras(); 
		if (extras != null)
		{
				fromHome = extras.getBoolean("fromhome");
		} 

		final LinearLayout lineMenu = (LinearLayout) findViewById(R.id.cluzeemenu);
		// The menu starts hidden; the menu key or toggleMenu shows it.
		lineMenu.setVisibility(View.GONE);
		
		// Default point used until a real fix replaces it.
		location = new Location("dummyprovider");
		location.setLatitude(41.860000);
		// The longitude is negative, which puts the point in the western hemisphere.
		location.setLongitude(-87.680000);

		// Get the location manager
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Define the criteria how to select the location provider -> use default
		Criteria criteria = new Criteria();
		// With enabledOnly set to true this returns null when no provider is enabled, which leads
		// to the toast below.
		provider = locationManager.getBestProvider(criteria, true);

		// Initialize the location fields
		if (provider != null) {
			// May return null when the provider has no cached fix, which the fallback below
			// handles.
			location = locationManager.getLastKnownLocation(provider);
		} else {
			Toast.makeText(getApplicationContext(), "Please enable location service under phone settings for most accurate results", Toast.LENGTH_LONG).show();
		}
		// just in case we get a null location, we set to a default location
		if(location==null) {
			location = new Location("dummyprovider");
			location.setLatitude(41.860000);
			location.setLongitude(-87.680000);
		}

		final TextView txt = (TextView) findViewById(R.id.mytext);
		txt.setText("Looking for taxis");
		progressDialog = ProgressDialog.show(TaxiMagicInputActivity.this, "Please wait...", 
		    		"Finding taxis...", true);
	}
	
	/**
	 * create dialog, in this case, a time dialog
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Only id 0 builds a dialog, a 12-hour time picker preset to 11:12; any other id returns
		// null.
		switch(id) {
		case 0:
			final Calendar c = Calendar.getInstance();
			int hour = 11; 
			int minute = 12;

			return new TimePickerDialog(this, timeListener, hour, minute,
					false);
		}
		return null;
	}

	/**
	 * clean up on destroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(service != null) {
			service.stopSpeaking();
		}
		unbindService(connection);
	}

	/**
	 * stop the speech from playing, in an attempt to stop it
	 */
	@Override
	protected void onPause() {
		
	    if(service != null) {
	    	service.stopSpeaking();
	    }

		super.onPause();
		// Stops the updates requested in onResume so no fixes arrive while paused.
		locationManager.removeUpdates(this);
	}
	
	/* Request updates at startup */
	@Override
	protected void onResume() {
		super.onResume();
		if (provider != null) {
			// Updates come at most every 20000 ms and only after moving at least 1 metre, and they
			// are delivered to onLocationChanged.
			locationManager.requestLocationUpdates(provider, 20000, 1, this);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Replaces the stored fix with each update.
		this.location = location;
	}

	/**
	 * Status and provider changes are ignored; only onLocationChanged acts on the listener
	 * callbacks.
	 */
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onProviderDisabled(String provider) {
	}

	/**
	 * get the install id and initialize flurry
	 */
	@Override
	protected void onStart() {
		super.onStart();

		// Read or created before the calls below, one of which takes it as its argument.
		String uniqueID=getInstallId(this);
		com.flurry.android.f.b(true);
		
		com.flurry.android.f.a(false);
		com.flurry.android.f.b(uniqueID);
		
		com.flurry.android.f.a(this, "YOUR_FLURRY_API_KEY");
		com.flurry.android.f.a("Call Taxi");
	
		SharedPreferences prefs = getSharedPreferences(voicePrefsName,0);
		// Indexes 0 to 3 map to the names shown and any other stored value maps to ukenglishmale;
		// with no key stored, voiceName keeps its current value.
		if(prefs.contains(voiceIndexKey)) {
			int voiceIndex = prefs.getInt(voiceIndexKey, 0);
			if(voiceIndex == 0) {
				voiceName = "default";
			} else if(voiceIndex == 1) {
				voiceName = "usenglishfemale";
			} else if(voiceIndex == 2) {
				voiceName = "usenglishmale";
			} else if(voiceIndex == 3) {
				voiceName = "ukenglishfemale";
			} else {
				voiceName = "ukenglishmale";
			}			
		}
		
		// Load data on startup
		TaxiMagicInputLoader loader = new TaxiMagicInputLoader(this, this);
		// Runs every time the activity starts, not only once after onCreate.
		loader.execute();

	}
	
	/**
	 * flurry stop
	 */
	@Override
	protected void onStop() {
	   super.onStop();
	   com.flurry.android.f.a(this);
	}

	
	/**
	 * check the entered fields and start the taxi request
	 */
	public void submit(View view) {
		
        // A missing view leaves its value as the empty string, which the checks below treat as
        // missing.
        final EditText txtTime = (EditText) findViewById(R.id.time);
        String time = "";
        if(txtTime != null) {
        	time = txtTime.getText().toString();
        }

        final EditText txtName = (EditText) findViewById(R.id.name);
        String name = "";
        if(txtName != null) {
        	name = txtName.getText().toString();
        }

        final EditText txtPhone = (EditText) findViewById(R.id.phone);
        String phone = "";
        if(txtPhone != null) {
        	phone = txtPhone.getText().toString();
        }

        final EditText txtAddress = (EditText) findViewById(R.id.address);
        String address = "";
        if(txtAddress != null) {
        	address = txtAddress.getText().toString();
        }

        final EditText txtZip = (EditText) findViewById(R.id.zip);
        String zip = "";
        if(txtZip != null) {
        	zip = txtZip.getText().toString();
        }
        
        // Time and name only produce toasts and do not stop the request; isBlank treats empty or
        // whitespace-only text as missing, so "  " counts as no time.
        if(!StringUtils.isBlank(time) && !StringUtils.isEmpty(time)) {
        	if(StringUtils.isBlank(name) || StringUtils.isEmpty(name)) {
        		Toast.makeText(getApplicationContext(), "Please enter Name",
        				Toast.LENGTH_LONG).show();
        	}
        } else {
        	Toast.makeText(getApplicationContext(), "Please enter time",
        			Toast.LENGTH_LONG).show();
        }
        // Phone, address and zip are checked in that order and the first missing one gets its
        // toast; the request is launched only when all three are present, so an empty time and an
        // empty phone give two toasts.
        if(!StringUtils.isBlank(phone) && !StringUtils.isEmpty(phone)) {
        	if(!StringUtils.isBlank(address) && !StringUtils.isEmpty(address)) {
        		if(!StringUtils.isBlank(zip) && !StringUtils.isEmpty(zip)) {
        			// The extra keys match the ones summonTaxi reads in TaxiMagicActivity.
        			Intent intent = new Intent(this, TaxiMagicActivity.class);
        			intent.putExtra("time", time);
        			intent.putExtra("name", name);
        			intent.putExtra("phone", phone);
        			intent.putExtra("address", address);
        			intent.putExtra("zip", zip);
        			startActivity(intent);
        			// Finishing means that going back from the next screen does not return to this
        			// form.
        			finish();
        		} else {
        			Toast.makeText(getApplicationContext(), "Please enter zip code",
        					Toast.LENGTH_LONG).show();
        		}
        	} else {
        		Toast.makeText(getApplicationContext(), "Please enter address",
        				Toast.LENGTH_LONG).show();
        	}
        } else {
        	Toast.makeText(getApplicationContext(), "Please enter phone number",
        			Toast.LENGTH_LONG).show();
        }
	}
}
