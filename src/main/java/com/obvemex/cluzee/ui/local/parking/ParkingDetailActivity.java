/*
 * Shows one parking place's name, address, distance, opening hours, rates and attribute list, and
 * offers call, map and navigation actions from buttons. onCreate copies the launching intent's
 * extras into the fields, fills the text views from them, and attaches a listener built with this
 * activity to each action button and to the logo. makeCall, navigate and showMap read phone,
 * latitude and longitude from those fields, so they use whatever onCreate last stored.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

public class ParkingDetailActivity extends Activity 
{
	/**
	 * Six action labels, filled in onCreate. Because the array is static, every instance shares it
	 * and each onCreate rebuilds it.
	 */
	static String[] actionLabels;
	/**
	 * The defaults last only when the intent has no extras at all. Latitude and longitude are kept
	 * as text so they can be joined straight into the URIs built by navigate and showMap.
	 */
	String name="", street = "", phone = "5555550100", latitude = "42.1617", longitude="88.1425", reserved1="", reserved2="";
	String openAll="", openMonday="", openTuesday="", openWednesday="", openThursday="", openFriday="", openSaturday="", openSunday="";
	String rate1Hour="", rate6Hours="", rate12Hours="", rate24Hours="";
	String[] attributes;
	/**
	 * Shown with " mi" appended. It stays 0.0 when there are no extras.
	 */
	double distance;
	
	/**
	 * Builds an ACTION_CALL intent with a tel: URI; a phone of 5555550100 gives tel:5555550100.
	 * Any exception from starting the call is caught and only printed, so the screen stays as it
	 * is.
	 */
	public void makeCall()
	{
		   try
		   {
			   Intent phoneIntent = new Intent(Intent.ACTION_CALL);
			   phoneIntent.setData(Uri.parse("tel:"+phone));
			   startActivity(phoneIntent);
		   }
		   catch (Exception e)
		   {
		   System.out.println("Calling...");
		   }
		}
		
		public void navigate()
		{
			// Puts both coordinates in one query; latitude "42.1617" and longitude "88.1425" give
			// google.navigation:q=42.1617,88.1425. If no installed activity handles this URI,
			// startActivity throws ActivityNotFoundException, and nothing here catches it.
			Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+latitude+","+longitude));
			
			startActivity(i);
			
		}
	
		
		@Override
		public void onCreate(Bundle savedInstanceState) 
		{
		        super.onCreate(savedInstanceState);
		      
		        setContentView(R.layout.localparkingdetailactivity);
		       
		        //apply the white theme
		        this.setTheme(R.style.Theme_White);
		        
		        // Once extras exist, every field below is overwritten. A missing string key gives
		        // null and a missing double gives 0.0, so the field defaults no longer apply.
		        Bundle b = getIntent().getExtras();
		        
		        if(b!=null)
		        {
		        	 name = b.getString("name");
		        	 street = b.getString("street");
		        	 phone = b.getString("phone");
		        	 // Turns the double into text, e.g. 42.1617 becomes "42.1617", for later URI
		        	 // building.
		        	 latitude = Double.toString(b.getDouble("latitude"));
		        	 longitude = Double.toString(b.getDouble("longitude"));
		        	 distance = b.getDouble("dist");
		        	 
		        	 openAll = b.getString("allopen");
		        	 openMonday = b.getString("monopen");
		        	 openTuesday = b.getString("tueopen");
		        	 openWednesday = b.getString("wedopen");
		        	 openThursday = b.getString("thuopen");
		        	 openFriday = b.getString("friopen");
		        	 openSaturday = b.getString("satopen");
		        	 openSunday = b.getString("sunopen");
		        	 
		        	 rate1Hour = b.getString("rate1hr");
		        	 rate6Hours = b.getString("rate6hr");
		        	 rate12Hours = b.getString("rate12hr");
		        	 rate24Hours = b.getString("rate24hr");
		        	 
		        	 // This may be null when the key is absent; the attribute display below checks
		        	 // for that.
		        	 attributes = b.getStringArray("attrlist");
		        }
		        
		        actionLabels = new String[6];
				actionLabels[0] = "Call";
				actionLabels[1] = "Map";
				actionLabels[2] = "Directions";
				actionLabels[3] = "Share";
				actionLabels[4] = "Reserve";
				actionLabels[5] = "Reviews";
			    
					
				// Each view lookup relies on localparkingdetailactivity containing these ids, and
				// findViewById only works after setContentView above.
				TextView tv = (TextView)findViewById(R.id.taxiname);
				tv.setText(name);
			    
				tv = (TextView)findViewById(R.id.taxiaddress);
				tv.setText(street);
		    
		    
		    tv = (TextView)findViewById(R.id.taxidist);
		    // No rounding is done, so a distance of 0.5 shows "0.5 mi" and a long double shows all
		    // its digits.
		    tv.setText(distance + " mi");
		    
		    //handle the action button clicks. Start corresponding tasks
		    final ImageButton callPhone = (ImageButton)findViewById(R.id.callbtn);
		    // Each listener is built with this activity.
		    callPhone.setOnClickListener(new CallClickListener(this));
		    
		    final ImageButton mapApp = (ImageButton)findViewById(R.id.mapbtn);
		    mapApp.setOnClickListener(new MapClickListener(this));
		    
		    final ImageButton navigateApp = (ImageButton)findViewById(R.id.navbtn);
		    navigateApp.setOnClickListener(new NavigateClickListener(this));

		    final ImageButton visitWebsite = (ImageButton)findViewById(R.id.webbtn);
		    // The web button gets an EmailClickListener.
		    visitWebsite.setOnClickListener(new EmailClickListener(this)); 
		    
		    
		    tv = (TextView)findViewById(R.id.openall);
		    tv.setText(openAll);
		    
		    tv = (TextView)findViewById(R.id.openmon);
		    tv.setText(openMonday);
		    
		    tv = (TextView)findViewById(R.id.opentues);
		    tv.setText(openTuesday);
		    
		    tv = (TextView)findViewById(R.id.openwed);
		    tv.setText(openWednesday);
		    
		    tv = (TextView)findViewById(R.id.openthu);
		    tv.setText(openThursday);
		    
		    tv = (TextView)findViewById(R.id.openfri);
		    tv.setText(openFriday);
		    
		    tv = (TextView)findViewById(R.id.opensat);
		    tv.setText(openSaturday);
		    
		    tv = (TextView)findViewById(R.id.opensun);
		    tv.setText(openSunday);
		    
		    tv = (TextView)findViewById(R.id.onehr);
		    // Each rate is shown as given with a dollar sign in front, e.g. "5" shows as "$5".
		    tv.setText("$"+rate1Hour);
		    
		    tv = (TextView)findViewById(R.id.sixhrs);
		    tv.setText("$"+rate6Hours);
		    
		    tv = (TextView)findViewById(R.id.twelvehrs);
		    tv.setText("$"+rate12Hours);
		    
		    tv = (TextView)findViewById(R.id.twentyfourhrs);
		    tv.setText("$"+rate24Hours);
		    
		    tv = (TextView)findViewById(R.id.disclaimer);
		    // Html.fromHtml renders the strong tag, so only the "Disclaimer:" label appears in
		    // bold.
		    tv.setText(Html.fromHtml("<strong>Disclaimer:</strong>"+"These rates assume that the current time is the arrival time. If you arrive after the current time, the above rates may change."));
		    
		   tv = (TextView)findViewById(R.id.attributes);
		   // When the list is null or empty, the attributes view keeps whatever text the layout
		   // gave it.
		   if(attributes != null && attributes.length > 0)
		   {
			   String attributeText = "";
			   
			   for(int i=0;i<attributes.length;i++)
			   {
				   // Each attribute goes on its own line. For example, {"Covered","Valet"} gives
				   // "Covered\nValet\n", which ends with a newline.
				   attributeText = attributeText+attributes[i]+"\n";
			   }
			   tv.setText(attributeText);
		   }
		   
		   ImageView imgv = (ImageView)findViewById(R.id.attrlogo);
		   imgv.setImageDrawable(getResources().getDrawable(R.drawable.bestparkinglogonew));
		   // The logo click goes to an AttributeLogoClickListener built with this activity.
		   imgv.setOnClickListener(new AttributeLogoClickListener(this));
		}
		
		   public void sendSimpleEmail()
			{
				// A plain-text share intent with no subject, body or recipient extras.
				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				
				startActivity(sendIntent);
			}
			
		
			public void showMap()
			{
				// Sets both the start address and the destination to the place's own coordinates.
				Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr="+latitude+","+longitude+"&daddr="+latitude+","+longitude));
				
				startActivity(i);
				
			}
			
			
}
