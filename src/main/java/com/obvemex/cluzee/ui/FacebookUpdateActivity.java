/*
 * Starts Facebook authorization as soon as the screen is created and hands the outcome to a
 * FacebookDialogListener.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.android.Facebook;

public class FacebookUpdateActivity extends Activity {

    Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID"); 

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Passing the result back to the Facebook object lets it finish the login flow that
            // onCreate started.
            facebook.authorizeCallback(requestCode, resultCode, data);
    }


    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.facebookupdate);
        
        
        facebook.authorize(this, new FacebookDialogListener(this));

    }
}
