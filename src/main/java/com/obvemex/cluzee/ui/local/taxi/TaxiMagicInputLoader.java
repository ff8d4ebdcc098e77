/*
 * Background task that gathers the taxi form's default values and then fills the form on the UI
 * thread. doInBackground binds the activity's service and makes sure the profile database file
 * exists, copying it from assets when the file is first created. It then reads the first profile
 * row into the activity's fields and, when a location is known, looks up place text for it.
 * onPostExecute writes those fields and the current clock time into the form, wires the time and
 * address fields to their handlers, sets the speech button icon and may speak a prompt. The two
 * phases share state only through the activity's fields.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.R;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

class TaxiMagicInputLoader extends AsyncTask{
	Context context;
	final TaxiMagicInputActivity activity;
	
	public TaxiMagicInputLoader(TaxiMagicInputActivity activity, Context context)
    {
		this.activity = activity;
        this.context=context;
    }
	
	/**
	 * Returns null on every path; the work is the activity fields it sets, which fillForm reads
	 * after the background phase.
	 */
	protected String loadProfileAndAddress(String... urls) {
		activity.bindToService();
		
		// mkdirs on the parent makes sure the databases directory exists, so createNewFile below
		// has a folder to write into.
		File f6 = activity.getDatabasePath("pdp1").getParentFile();
        f6.mkdirs();
        
        String list[] = f6.list();
        
        if (list != null)
            for (int i=0; i<list.length; i++)
            {
                String s = list[i];
            }
        
        try {
        	File f= activity.getDatabasePath("pdp1");
        	if(!f.exists())
        	{
	        	// When the copy from assets fails, the new empty file is deleted so the next run
	        	// finds it missing and copies again; the rethrown IOException reaches the outer
	        	// catch and skips the profile read.
	        	boolean created = f.createNewFile();
	        	if(created)
	                try {
	                	activity.copyDatabaseFromAssets();
	                } catch (IOException e) {
	                	f.delete();
	                	throw e;
	                }
	            else
	            	System.out.println("File creation unsuccessful");
        	}
        	// Only the first row of the cursor is read, so any further profiles are ignored.
        	ProfileDatabase db = new ProfileDatabase(context);
        	db.reopen();
        	Cursor c = db.getAllProfiles();
        	if(c != null)
        	{
        		if(c.moveToFirst())
        		{
	        		// A column is copied only when it is non-null and passes StringUtils.isNotBlank, so the activity
	        		// field keeps its earlier value otherwise.
	        		if(c.getString(c.getColumnIndex("home_addr")) != null && StringUtils.isNotBlank(c.getString(c.getColumnIndex("home_addr"))))
	        		{
	        			// Column to field mapping as coded: home_addr goes to zipCode, work_addr
	        			// to city, fname to spokenTime, lname to pendingName and mobile_ph to
	        			// pendingPhone.
	        			activity.zipCode = c.getString(c.getColumnIndex("home_addr"));
	        		}
	        		if(c.getString(c.getColumnIndex("work_addr")) != null && StringUtils.isNotBlank(c.getString(c.getColumnIndex("work_addr"))))
	        		{
	        			activity.city = c.getString(c.getColumnIndex("work_addr"));
	        		}
	        		if(c.getString(c.getColumnIndex("fname")) != null && StringUtils.isNotBlank(c.getString(c.getColumnIndex("fname"))))
	        		{
	        			activity.spokenTime = c.getString(c.getColumnIndex("fname"));
	        		}
	        		if(c.getString(c.getColumnIndex("lname")) != null && StringUtils.isNotBlank(c.getString(c.getColumnIndex("lname"))))
	        		{
	        			activity.pendingName = c.getString(c.getColumnIndex("lname"));
	        		}
	        		if(c.getString(c.getColumnIndex("mobile_ph")) != null && StringUtils.isNotBlank(c.getString(c.getColumnIndex("mobile_ph"))))
	        		{
	        			activity.pendingPhone = c.getString(c.getColumnIndex("mobile_ph"));
	        		}
        		}
        	}
        	db.close();
        	
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
		
		if(activity.location != null)
		{
			// pendingAddress takes lookupPostalCode's result and pendingZip takes lookupAddress's.
			// fillForm puts pendingAddress into the zip field and pendingZip into the address
			// field. With no location, both keep their earlier values.
			activity.pendingAddress = activity.lookupPostalCode(activity.location.getLatitude(), activity.location.getLongitude());
			activity.pendingZip = activity.lookupAddress(activity.location.getLatitude(), activity.location.getLongitude());
		}
		
		return null;
	}

	protected void fillForm(String result)
	{
		// A fresh TimeSetListener is stored on the activity; it writes a picked time back into
		// this form's time field.
		activity.timeListener = new TimeSetListener(this);
		
		EditText eText = (EditText) activity.findViewById(R.id.time);
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);
		// The current time of day in 24-hour form, joined as hour:minute:second, with each part
		// passed through twoDigits.
		eText.setText(new StringBuilder().append(activity.twoDigits(hour)).append(":").append(activity.twoDigits(minute)).append(":").append(activity.twoDigits(second)));
		eText.setOnClickListener(new TimeFieldClickListener(this));
		
		eText = (EditText) activity.findViewById(R.id.name);
		// spokenTime and pendingName are joined with a space; StringBuilder appends a field that
		// was never set as the text null.
		eText.setText(new StringBuilder().append(activity.spokenTime).append(" ").append(activity.pendingName));
		
		eText = (EditText) activity.findViewById(R.id.phone);
		eText.setText(activity.pendingPhone);
		
		eText = (EditText) activity.findViewById(R.id.zip);
		eText.setText(activity.pendingAddress);
		
		eText = (EditText) activity.findViewById(R.id.address);
		eText.setText(activity.pendingZip);
		eText.setOnClickListener(new LocationClickListener(this));
		
		
		ImageButton button = (ImageButton) activity.findViewById(R.id.readerbtn);
		// The icon shows mute1 when speech is enabled and speak1 when it is not; with no service
		// bound, the icon is left unchanged.
		if(activity.service != null)
    	{
    		if(activity.service.isEnabled())
    			button.setImageResource(R.drawable.mute1);
    		else
    			button.setImageResource(R.drawable.speak1);
    	}
		
		if(activity.progressDialog != null && activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
		
		TextView mText = (TextView) activity.findViewById(R.id.mytext);
		mText.setText("Ok. I will get you a taxi. Please confirm the details below.\nIf you want to call one yourself, tap here..");
		// The prompt is spoken only when the service is bound and enabled and fromHome is set;
		// setActivity is called before speak.
		if(activity.service != null && activity.service.isEnabled() && activity.fromHome)
		{
			activity.service.setActivity(activity);
			activity.service.speak("Ok.. Please confirm the details below and I will get you a taxi.. If you want to call one yourself, tap on Cluzee bar.", activity.voiceName);
		}
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return loadProfileAndAddress();
	}

	@Override
	protected void onPostExecute(Object result) {
		// loadProfileAndAddress always returns null, so fillForm always receives null here.
		fillForm((String) result);
	}
}
