/*
 * Receives the results of a Facebook dialog on behalf of FacebookUpdateActivity. Each of the four
 * callbacks has an empty body, so cancelling, completing or failing the dialog has no effect in
 * this listener.
 */
package com.obvemex.cluzee.ui;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

class FacebookDialogListener implements DialogListener
{
	final FacebookUpdateActivity activity;
	
	FacebookDialogListener(FacebookUpdateActivity activityParam)
	{
		activity = activityParam;
	}

	@Override
	public void onCancel() {
		
	}

	@Override
	public void onComplete(Bundle values) {
		
	}

	@Override
	public void onError(DialogError e) {
		
	}

	@Override
	public void onFacebookError(FacebookError e) {
		
	}

}
