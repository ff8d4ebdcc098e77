package com.obvemex.cluzee.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.util.Aes;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Date;

/**
 * Activity class for social settings like Twitter and Facebook credentials
 */
public class SocialSettingsActivity extends Activity 
{
    String status = "";
	Facebook   facebook 	= new Facebook("YOUR_FACEBOOK_APP_ID");
	
    /**
     * Counts files and directories under dir whose last-modified time is more than the given
     * number of days ago, recursing first so a directory emptied of old files can itself be
     * removed. Returns the count; a null or non-directory argument yields 0.
     */
    static int deleteFilesOlderThan(File dir, int days) 
    {
		int ctr = 0;
    	if (dir == null || !dir.isDirectory()) 
		{
			return ctr;
		}

		try 
		{
			// Any exception, including a null listing from an unreadable directory, ends the walk
			// silently and returns the count reached so far.
			for (File f : dir.listFiles()) 
			{
				if (f.isDirectory()) 
				{
					ctr += deleteFilesOlderThan(f, days);
				}
				// The cutoff uses a long factor so days times milliseconds cannot overflow int;
				// for example 2 days gives 172800000 ms. With days of 0 the cutoff is the current
				// moment, so nearly every entry qualifies.
				if (f.lastModified() < new Date().getTime() - days * 24L * 60 * 60 * 1000) 
				{
					if (f.delete())
						ctr++;
				}
			}
		} 
		catch (Exception e) 
		{
		}
		return ctr;
	}


	public static void clearCacheOlderThan(Context context, int days) 
	{
		deleteFilesOlderThan(context.getCacheDir(), days);
	}
    
    /** Called to clear the text fields */
    public void cancel(View view)
    {
        ((EditText) findViewById(R.id.calories)).setText("");
        ((EditText) findViewById(R.id.weight)).setText("");
    }
    
    /** Called to sign in to Facebook */
	public void fbLogin(View view) 
	{
		try {
			facebook.logout(getApplicationContext());
			// Logging out and then clearing the whole cache with 0 days means the authorize dialog
			// does not reuse a prior session. Authorization results arrive in
			// FacebookDialogListener.
			clearCacheOlderThan(this, 0);
			facebook.authorize(this, new String[]{
					"offline_access", "email",
					"publish_stream", "read_stream"
			}, Facebook.FORCE_DIALOG_AUTH, new FacebookDialogListener(this));
		} catch (MalformedURLException e) {
			Toast.makeText(getApplicationContext(), "Error occured - " + e.getMessage(), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), "Error occured - " + e.getMessage(), Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
	}

	/** Called to sign in to Four Square */
	public void fsLogin(View view)
	{
		Intent intent = new Intent().setClass(this, OAuthAccessTokenSettingsActivity.class);
		startActivity(intent);
	}
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cluzeesettings_social);
    }
    
    /**
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop()
    {
        // Call the superclass
        super.onStop();
    }    

    /**
     * Called to save the username and password entered in the UI
     */
    public void save(View view)
    {
	    EditText txtUsername = (EditText)findViewById(R.id.calories);
        EditText txtPassword = (EditText) findViewById(R.id.weight);
	    
	    // Only save when both fields exist and pass the check
	    try
	    {
		    // Both fields must be found and pass the StringUtils.isNotBlank check before anything is written;
		    // otherwise the blank-field message is shown.
		    if ( txtUsername != null && org.apache.commons.lang3.StringUtils.isNotBlank( txtUsername.getText().toString() ) && txtPassword != null && org.apache.commons.lang3.StringUtils.isNotBlank(txtPassword.getText().toString()))
		    {
			    // Declare a new SharedPreferences
			    SharedPreferences TwitterSP = getSharedPreferences( "SocialSettings", 
                                                                    0 );
			    
			    // Declare a new Editor from Social SP
			    SharedPreferences.Editor editor = TwitterSP.edit();

	            new Aes();
	            
			    // Set the TWITTER_USERNAME using the value from the UI.
			    editor.putString( "twitteruser", 
					    			txtUsername.getText().toString() );
			    
			    // Set the TWITTER_PASSWORD using the value from the UI
			    editor.putString( "twitterpass", 
                                    Aes.encrypt("YOUR_ENCRYPTION_KEY", 
                                                txtPassword.getText().toString()) );
			    
			    // Commit the changes.
			    editor.commit();
			    
			    Toast.makeText(getApplicationContext(), "Username / Password saved successfully", Toast.LENGTH_LONG).show();
		    }
		    else
		    {
		    	Toast.makeText(getApplicationContext(), "Username / Password cannot be blank", Toast.LENGTH_LONG).show();
		    }
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    	Toast.makeText(getApplicationContext(), "Failed to save Username / Password", Toast.LENGTH_LONG).show();
	    }
    }
    
	/** Called to sign in to Twitter */
	public void twitterLogin(View view)
	{		
		Intent intent = new Intent().setClass(this, TwitterLoginActivity.class);
        startActivity(intent);
	}
}
