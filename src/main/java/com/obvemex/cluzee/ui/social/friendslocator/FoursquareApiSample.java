package com.obvemex.cluzee.ui.social.friendslocator;

import com.google.android.maps.MapActivity;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

/**
 * Map activity holding overlay items, client settings and a login flag; it defines no methods of
 * its own beyond the required route-display override.
 */
public class FoursquareApiSample extends MapActivity {
  private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
  String clientId = null;
  String clientSecret = null;
  String redirectUri = null;
  private boolean loggedIn = false;

  @Override
  protected boolean isRouteDisplayed() {
    return false;
  }
}
