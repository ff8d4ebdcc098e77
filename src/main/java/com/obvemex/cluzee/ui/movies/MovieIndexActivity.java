/*
 * Entry screen for the movie feature. It shows example commands as formatted HTML and hides the
 * app menu until the Menu key or a menu button toggles it. Button handlers named in the layout
 * open the search activity, home, profile or help screens. toggleReader flips the inherited speech
 * service and sets the button icon to match its new state.
 */
package com.obvemex.cluzee.ui.movies;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.personalprofile.PersonalDigitalProfile;

public class MovieIndexActivity extends CluzeeBaseActivity{
	
	/**
	 * Called from the Menu key: GONE becomes VISIBLE, and any other state, VISIBLE or INVISIBLE,
	 * becomes GONE.
	 */
	public void toggleMenuVisibility() {
		LinearLayout menuLinear = (LinearLayout)findViewById(R.id.cluzeemenu);
		if (menuLinear.getVisibility()==LinearLayout.GONE) {
			menuLinear.setVisibility(LinearLayout.VISIBLE);
		} else {
			menuLinear.setVisibility(LinearLayout.GONE);
		}
	}

	/**
	 * Same toggle as toggleMenuVisibility, in the View-taking form that a layout onClick handler
	 * needs.
	 */
	public void toggleMenu(View v) {
		LinearLayout menuLinear = (LinearLayout)findViewById(R.id.cluzeemenu);
		if (menuLinear.getVisibility()==LinearLayout.GONE) {
			menuLinear.setVisibility(LinearLayout.VISIBLE);
		} else {
			menuLinear.setVisibility(LinearLayout.GONE);
		}
	}
	
	public void  goHome(View v) {
		startActivity(new Intent(this, CluzeeHomeActivity.class));
	}
	
	/**
	 * While the service is not bound, nothing is toggled and the icon is left unchanged.
	 */
	public void toggleReader(View v) {
		if (cluzeeService !=null) {
			cluzeeService.toggleSpeech("");
		}
		ImageButton imBtn = (ImageButton)findViewById(R.id.readerbtn);
		if (cluzeeService !=null) {
			if (cluzeeService.isEnabled()) {
				imBtn.setImageResource(R.drawable.mute1);
			} else {
				imBtn.setImageResource(R.drawable.speak1);
			}
		}
	}
	
	public void openProfile(View v) {
		startActivity(new Intent(this, PersonalDigitalProfile.class));
	}
	
	public void openHelp(View v) {
		startActivity(new Intent(this, CluzeeHelpActivity.class));
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moviesearch);
        LinearLayout menuLinear = (LinearLayout)findViewById(R.id.cluzeemenu);
        menuLinear.setVisibility(LinearLayout.GONE);
        TextView tvExamples = (TextView)findViewById(R.id.examples);
        tvExamples.setText(Html.fromHtml(getString(R.string.movieexamples)));
    }
    
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Consumes the Menu key to toggle the menu; every other key goes to the default handling.
		if (keyCode== KeyEvent.KEYCODE_MENU) {
			toggleMenuVisibility();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		} 
		return result;
	}
    
	@Override
	protected void onStart() {
		super.onStart();
	}
    
    public void onClick(View v) {
    	 Intent i = new Intent(this, MovieCluzeeActivity.class);
    	 overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
	     this.startActivity( i );
	}
}
