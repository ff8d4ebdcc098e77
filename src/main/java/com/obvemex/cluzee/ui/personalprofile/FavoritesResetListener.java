/*
 * On click, calls uncheckAll on PersonalFavoritesActivity; this listener itself writes nothing to
 * storage.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.view.View;

class FavoritesResetListener implements View.OnClickListener {
    final PersonalFavoritesActivity activity;

    FavoritesResetListener(PersonalFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.uncheckAll();
    }
}
