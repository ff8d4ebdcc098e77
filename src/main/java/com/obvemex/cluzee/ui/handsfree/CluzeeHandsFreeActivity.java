/*
 * Hands-free home screen showing a three-page swipeable view whose page indicator follows the
 * current page. The page listener is built in the constructor and the adapter as a field, and both
 * get this activity. onCreate attaches them to the PagedView and sets up the indicator. The
 * listener then calls setActiveDot on each page change. The public launch methods take a View so
 * layout buttons can name them as click handlers, and each one starts another screen or a system
 * app.
 */
package com.obvemex.cluzee.ui.handsfree;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.RestaurantSearchActivity;
import com.obvemex.cluzee.ui.SocialHomeActivity;
import com.obvemex.cluzee.ui.dailybrief.DailyBriefActivity;
import com.obvemex.cluzee.ui.local.gasstations.YelpGasStationsListActivity;
import com.obvemex.cluzee.ui.local.parking.ParkingSearchFinalActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.pnm.TextMemoListActivity;
import com.obvemex.cluzee.ui.psm.GoogleSearchActivity;
import com.obvemex.cluzee.ui.carconfirm.TravelActivity;

import greendroid.widget.PageIndicator;
import greendroid.widget.PagedView;

public class CluzeeHandsFreeActivity extends CluzeeBaseActivity {
	
	/**
	 * Created in the constructor so it exists before onCreate hands it to the PagedView.
	 */
	private PagedView.OnPagedViewChangeListener pageChangeListener;
    HandsFreePagerAdapter pagerAdapter = new HandsFreePagerAdapter(this);
	private PageIndicator pageIndicator;
	/**
	 * A single empty address, so the mail app opens with no real recipient filled in.
	 */
	String[] emailRecipients = new String[]{""};
	
    public CluzeeHandsFreeActivity() {
        pageChangeListener = new HandsFreePageListener(this);        
    }

    /**
     * Needs pageIndicator, which is only assigned in onCreate.
     */
    final void setActiveDot(int index) {
        pageIndicator.setActiveDot(index);
    }
    
    public void launchBrief(View v) {
    	startActivity(new Intent (this, DailyBriefActivity.class));
    }
    
    public void launchEmail(View v) {
		// ACTION_SEND with a plain-text type lets any app that accepts text answer. If none is
		// installed, startActivity throws ActivityNotFoundException.
		Intent email = new Intent(Intent.ACTION_SEND);
 		email.setType("text/plain");
 		email.putExtra(android.content.Intent.EXTRA_EMAIL, emailRecipients);

 		// send the Intent to the OS to look for an email application
 		startActivity(email);   
    }
    
    public void launchGasStations(View v) {
    	startActivity(new Intent (this, YelpGasStationsListActivity.class));
    }
    
    public void launchMusic(View v){
    	// An implicit action string, so the system picks the player.
    	startActivity(new Intent ("android.intent.action.MUSIC_PLAYER"));
    }
    
    public void launchNotes(View v) {
    	startActivity(new Intent (this, TextMemoListActivity.class));
    }
    
    public void launchPSM(View v) {
    	startActivity(new Intent (this, GoogleSearchActivity.class));
    }
    
    public void launchPTM(View v) {
    	startActivity(new Intent (this, TravelActivity.class));
    }
    
    public void launchParking(View v) {
    	startActivity(new Intent (this, ParkingSearchFinalActivity.class));
    }
    
    public void launchPhone(View v) {
    	// ACTION_DIAL with no data opens the dialer empty and places no call.
    	startActivity(new Intent (Intent.ACTION_DIAL));
    }
    
    public void launchRestaurants(View v) {
    	startActivity(new Intent (this, RestaurantSearchActivity.class));
    }
    
    public void launchSocial(View v) {
    	startActivity(new Intent (this, SocialHomeActivity.class));
    }
    
    public void launchText(View v) {
    	// A view intent on a bare "sms:" URI with an empty "sms_body" extra; which app answers
    	// depends on the device.
    	Uri uri = Uri.parse("sms:");
		Intent text = new Intent(Intent.ACTION_VIEW, uri);
		String strText = "";
		text.putExtra("sms_body", strText);
		startActivity(text);
    }
    
    public void launchZikTok(View v) {
    	startActivity(new Intent (this, NewsActivity.class));
    }
	
    @Override    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.paged_view_handsfree);
        
        // Both the listener and the adapter must be set on the PagedView before its page is read
        // for the first dot.
        PagedView pagedView = (PagedView) findViewById(R.id.paged_view);
        pagedView.setOnPageChangeListener(pageChangeListener);
        pagedView.setAdapter(pagerAdapter);
        
        pageIndicator = (PageIndicator) findViewById(R.id.page_indicator_other);
        // Three dots, one per page the indicator is meant to show.
        pageIndicator.setDotCount(3);
        // Syncs the first dot with whatever page the view starts on, because no change event fires
        // for the starting page.
        setActiveDot(pagedView.getCurrentPage());
		
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}	
	
	@Override	
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		
	}
	

}
