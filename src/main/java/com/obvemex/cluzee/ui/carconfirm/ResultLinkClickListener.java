/*
 * Opens a contact's link on click. It takes the ContactEntry at the stored position in the list,
 * parses its link into a Uri and starts an ACTION_VIEW intent. The intent is started through the
 * activity held by the given AirlineItemClickListener.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvemex.cluzee.ui.ContactEntry;

import java.util.List;

class ResultLinkClickListener implements View.OnClickListener {
    private final List items;
    private final int position;

    final AirlineItemClickListener activity;

    ResultLinkClickListener(AirlineItemClickListener listener, List i, int p) {
        this.activity = listener;
        items = i;
        position = p;
    }

    public void onClick(View v) {
        try {
            String phoneNumber = ((ContactEntry) items.get(position)).getLink();
            Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(phoneNumber));
            activity.activity.startActivity(callIntent);
        } catch (Exception e) {
            System.out.println("Failed to invoke call...");
        }
    }
}
