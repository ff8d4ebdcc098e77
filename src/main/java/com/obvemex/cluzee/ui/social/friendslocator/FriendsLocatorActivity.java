package com.obvemex.cluzee.ui.social.friendslocator;

import com.google.android.maps.MapActivity;

/**
 * Map tab of FoursquareActivity, for the friends' check-ins.
 */
public class FriendsLocatorActivity extends MapActivity {

    /**
     * No route is drawn; MapActivity requires the answer.
     */
    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }
}
