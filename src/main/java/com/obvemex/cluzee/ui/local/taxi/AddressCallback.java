/*
 * Takes an address chosen for xADTaxiListActivity and updates the activity from it. A blank
 * address makes the activity's service speak a warning, if a service is bound. Any other address
 * is stored in lastQuery, turned into currentPoint from two scores, shown in a toast, and the
 * listings are then reloaded.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.widget.Toast;

import com.obvemex.cluzee.grid.geo.model.GeoPoint2;
import com.obvemex.cluzee.ui.CategorySelectedListener;

class AddressCallback implements CategorySelectedListener {

            final xADTaxiListActivity activity;

            AddressCallback(xADTaxiListActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onCategorySelected (String address) {
                
                try {
                    // An empty or missing address triggers a spoken warning and stops processing.
                    if (address == null || org.apache.commons.lang3.StringUtils.isBlank(address) || org.apache.commons.lang3.StringUtils.isEmpty(address))
                    {
                        if (activity.service != null)
                        {
                            activity.service.speakWithVoice("Sorry, I cannot find your address information in your profile. Please update personal profile", "usenglishmale");
                        }
                        return;
                    }
                    
                    activity.lastQuery = address;
                    
                    // Both scores are computed from lastQuery, so the assignment above must come
                    // first; together they become the two coordinates of currentPoint.
                    double nameScore = activity.getNameScore(activity.lastQuery);
                    double categoryScore = activity.getCategoryScore(activity.lastQuery);
                    
                    activity.currentPoint = new GeoPoint2(nameScore, categoryScore);
                    
                    Toast.makeText(activity.getApplicationContext(), 
                            "New Address: " + activity.lastQuery 
                            + "Latitude: " + activity.currentPoint.getLatitude() + 
                            "Longitude: " + activity.currentPoint.getLongitude(),
                            Toast.LENGTH_SHORT).show();
                    // Reloading comes last, once lastQuery and currentPoint both hold the new
                    // values.
                    activity.loadListings();
                } catch (Exception ex)
                {
                    // Any exception from scoring, building the point or the toast is only printed;
                    // when it happens before the line above, the listings are not reloaded.
                    ex.printStackTrace();
                }
            }
        }
