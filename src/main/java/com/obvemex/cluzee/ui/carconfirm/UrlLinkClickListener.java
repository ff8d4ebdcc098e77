/*
 * Opens a contact's web address when clicked. It reads the ContactEntry at a fixed position in
 * items, builds an ACTION_VIEW intent from its URL and starts it through the activity held by the
 * AirlineItemClickListener.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import com.obvemex.cluzee.ui.ContactEntry;

import java.util.List;

class UrlLinkClickListener implements OnClickListener {

    final AirlineItemClickListener activity;
    private final List items;
    private final int position;

    UrlLinkClickListener(AirlineItemClickListener activity, List items, int position) {
        this.activity = activity;
        this.items = items;
        this.position = position;
    }
	
	@Override
	   public void onClick(View v) {
	      // A failure at any step is caught and only a message is printed. Examples are a position
	      // outside items, an element that is not a ContactEntry, or no app able to open the URI.
	      try{
			   String url = ((ContactEntry)items.get(position)).getUrl();
			   Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			   activity.activity.startActivity(i);
		   }catch (Exception ae){
		   	  System.out.println("Failed to invoke call...");
		   }
	   }

}
