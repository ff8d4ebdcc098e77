package com.obvemex.cluzee.ui.local.parking;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click handler for the attribution logo: opens the site of the parking data's provider.
 */
class AttributeLogoClickListener implements View.OnClickListener {
	final ParkingDetailActivity detailActivity;

	AttributeLogoClickListener(ParkingDetailActivity detailActivity) {
		this.detailActivity = detailActivity;
	}

	@Override
	public void onClick(View v) {
		// If no app on the device handles ACTION_VIEW for this link, startActivity throws
		// ActivityNotFoundException.
		detailActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bestparking.com")));
	}

}
