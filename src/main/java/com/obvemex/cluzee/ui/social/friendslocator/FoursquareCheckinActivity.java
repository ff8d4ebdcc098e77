/*
 * Displays the mylocation_friends layout when created and has no other behavior or state of its
 * own.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.app.Activity;
import android.os.Bundle;

import com.obvemex.cluzee.ui.R;

public class FoursquareCheckinActivity  extends  Activity {


	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mylocation_friends);
	}
}
