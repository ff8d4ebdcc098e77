/*
 * Handles a tap in the recent packages dialog by passing activity.recentValues[which] to
 * activity.recentPackages, so which must be a valid index into that array.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import android.content.DialogInterface;

class RecentPackageClickListener implements DialogInterface.OnClickListener {
	final PackageTrackerActivity activity;
	
	RecentPackageClickListener(final PackageTrackerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.recentPackages(activity.recentValues[which]);
	}
}
