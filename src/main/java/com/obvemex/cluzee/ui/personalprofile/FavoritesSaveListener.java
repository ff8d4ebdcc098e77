/*
 * On click, shows a short confirmation toast first and then asks PersonalFavoritesActivity to
 * store its checked items through saveCheckedItems.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.view.View;
import android.widget.Toast;

class FavoritesSaveListener implements View.OnClickListener {
    final PersonalFavoritesActivity activity;

    FavoritesSaveListener(PersonalFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.getApplicationContext(), "Your preferences are saved successfully", Toast.LENGTH_SHORT).show();
        activity.saveCheckedItems();
    }
}
