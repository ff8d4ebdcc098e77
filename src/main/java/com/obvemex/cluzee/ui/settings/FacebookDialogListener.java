/*
 * Saves the Facebook access token once the authorization dialog completes, and reports dialog or
 * Facebook errors to the user. On completion the token is read from the activity's Facebook object
 * and written under "fbaccesstoken" in the "SocialSettings" preferences, the same file
 * SocialSettingsActivity.save uses for Twitter credentials. SocialSettingsActivity.fbLogin creates
 * a new listener for each login attempt.
 */
package com.obvemex.cluzee.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Class implementing interface callbacks for Facebook login process
 */
class FacebookDialogListener implements Facebook.DialogListener {
    final SocialSettingsActivity activity;

    FacebookDialogListener(SocialSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        // The token comes from the activity's Facebook object, not from the values bundle.
        String fbAccessToken = activity.facebook.getAccessToken();

        // The token is stored only when it is non-null and passes both StringUtils checks; otherwise nothing
        // is written.
        if (fbAccessToken != null && org.apache.commons.lang3.StringUtils.isNotBlank(fbAccessToken)
            && org.apache.commons.lang3.StringUtils.isNotEmpty(fbAccessToken)) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences keyPairPref = activity.getSharedPreferences(
                "SocialSettings",
                0);
            SharedPreferences.Editor editor = keyPairPref.edit();

            editor.putString("fbaccesstoken", fbAccessToken);

            // commit writes synchronously before returning.
            editor.commit();
        }
    }

    @Override
    public void onFacebookError(FacebookError e) {
        Toast.makeText(activity.getApplicationContext(),
            "Error occured - " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(DialogError e) {
        Toast.makeText(activity.getApplicationContext(),
            "Error occured - " + e.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Cancelling leaves any previously stored token in place.
     */
    @Override
    public void onCancel() {

    }

}
