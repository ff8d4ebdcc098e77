/*
 * When a category button is chosen, resolves the nearest grid id through the profile, looks that
 * id up with a new GridClient, and stores the returned latitude and longitude on the
 * PersonalDigitalProfile; a null point leaves the old coordinates unchanged.
 */
package com.obvemex.cluzee.ui.personalprofile;

import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.grid.geo.model.GridClient;
import com.obvemex.cluzee.ui.CategorySelectedListener;

class GridItemCallback implements CategorySelectedListener {
    final PersonalDigitalProfile profile;

    GridItemCallback(PersonalDigitalProfile aThis) {
        this.profile = aThis;
    }

    @Override
    public void onCategorySelected(String clickedButtonId) {
        GridClient client = new GridClient();
        String nearestGridId = this.profile.profile.findNearestGridId(clickedButtonId);
        GeoPoint2 point = client.findLocation(nearestGridId);
        if (point != null) {
            this.profile.latitude = point.getLatitude();
            this.profile.longitude = point.getLongitude();
        }
    }
}
