/*
 * Bare holder for one row's views: title and subtitle text, a photo, and two layouts.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ViewHolder {
	TextView titleView;
	TextView subtitleView;
	ImageView photoView;
	RelativeLayout container;
	LinearLayout detailsLayout;

}
