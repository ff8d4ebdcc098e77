/*
 * Screen that acts as a launcher hub, whose methods taking a View serve as click handlers that
 * open other Cluzee screens or outside clock, calculator, calendar and music apps. The menu key
 * and toggleMenu show or hide the cluzeemenu panel. Outside apps are found by asking
 * PackageManager whether known package and activity names exist before a launcher intent is built.
 * toggleReader switches speech on the inherited cluzeeService and keeps the reader button's icon
 * in step with it.
 */
package com.obvemex.cluzee.ui.appmanager;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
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

public class ApplicationManagerActivity extends CluzeeBaseActivity {


  /**
   * Flips cluzeemenu between GONE and VISIBLE, so an INVISIBLE menu counts as shown and gets
   * hidden. It does the same as toggleMenu but needs no View, which lets the menu key call it.
   */
  public void toggleCluzeeMenuVisibility() {
    LinearLayout menu = (LinearLayout) findViewById(R.id.cluzeemenu);
    if ( menu.getVisibility() == LinearLayout.GONE) {
      menu.setVisibility(LinearLayout.VISIBLE);
    } else {
      menu.setVisibility(LinearLayout.GONE);
    }
  }

  public void goHome(View arrowPressed) {
    startActivity(new Intent(this, CluzeeHomeActivity.class));
  }
  
  /**
   * Opens the app manager's Cluzee screen and hands over the inherited currentCommand under the
   * extra key "currentCommand".
   */
  public void onClick(View v) {
    Intent i = new Intent(this, ApplicationManagerCluzeeActivity.class);
    i.putExtra("currentCommand", currentCommand);
	overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
    startActivity(i);
  }

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitymanager);
	    TextView tv = (TextView) findViewById(R.id.examples);
	    // The examples text is stored as HTML in resources, so Html.fromHtml parses it and the
	    // TextView shows its markup as formatting.
	    tv.setText(Html.fromHtml(getString(R.string.applicationexamples)));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// The menu key is consumed here by returning true, so it only toggles the Cluzee menu.
		// Every other key goes to the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			toggleCluzeeMenuVisibility();
			result = true;
			break;
		default:
			result = super.onKeyDown(keyCode, event);

		}
		return result;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
    public void openAlarmClock(View v) {
      PackageManager pmc = getPackageManager();
      Intent alartIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

      boolean appFound = false; 

      // Each row holds a display label, a package and an activity. Only the package and activity
      // columns are read.
      String[][] alarmClocks = 
      { 
      { "HTC Alarm Clock", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl"}, 
      { "Standar Alarm Clock", "com.android.deskclock", "com.android.deskclock.AlarmClock"}, 
      { "Froyo Nexus Alarm Clock", "com.google.android.deskclock", "com.android.deskclock.DeskClock"}, 
      { "Moto Blur Alarm Clock", "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock"} 
      }; 

      // Every row is probed, and each installed one overwrites the intent's component. When
      // several clocks exist, the last match in the table is the one launched.
      for (int i=0; i < alarmClocks.length; i++) 
      { 
         String appPackageName = alarmClocks[i][1]; 
         String appActivityName = alarmClocks[i][2]; 
         try { 
                  ComponentName comp = new ComponentName(appPackageName, appActivityName);  
                  // This call only checks that the component exists. It throws
                  // NameNotFoundException when the component is absent, which skips setting the
                  // component and the found flag.
                  pmc.getActivityInfo(comp, PackageManager.GET_META_DATA); 
                  alartIntent.setComponent(comp); 

                  appFound = true; 
         } catch (PackageManager.NameNotFoundException e) { 
               //nothing to do 
         } 
      } 

      // With no match nothing is started, and the click has no effect.
      if (appFound) { 
         startActivity(alartIntent); 
      } 
    } 
    

	public void openCalculator(View arrowPressed) {
	  Intent intent = new Intent();
	  // Targets the calculator by its explicit package and class name.
	  intent.setClassName("com.android.calculator2","com.android.calculator2.Calculator");
	  startActivity(intent);
	}
	
	public void openCalendar(View arrowPressed) {
		String packageName = "com.android.calendar";
		String componentName = "com.android.calendar.LaunchActivity";
	  try {
	    // Checks for the stock calendar package. When it is missing, the fallback names are used
	    // without a second check.
	    getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
	  } catch (PackageManager.NameNotFoundException e) {
			packageName = "com.htc.calendar";
			componentName = "com.htc.calendar.LaunchActivity";
	  }
    ComponentName cn = new ComponentName(packageName, componentName);
	  // An explicit component together with MAIN and LAUNCHER opens the calendar as if from the
	  // home screen.
	  Intent calIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(cn);
    startActivity(calIntent);
  }

	public void openHelp(View arrowPressed) {
    startActivity(new Intent(this, CluzeeHelpActivity.class));
	}
    
    public void openMusicPlayer(View v){
      PackageManager pmc = getPackageManager();
      Intent musicPlayerIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

      boolean appFound = false; 

      String[][] musicPlayers = 
      {  
      { "HTC Music Player", "com.htc.music", "com.htc.music.MediaPlaybackActivity"} 
      }; 

      // Uses the same probe as openAlarmClock, here over a one-row table.
      for (int i=0; i < musicPlayers.length; i++) 
      { 
         String appPackageName = musicPlayers[i][1]; 
         String appActivityName = musicPlayers[i][2]; 
         try { 
                  ComponentName comp = new ComponentName(appPackageName, appActivityName);  
                  pmc.getActivityInfo(comp, PackageManager.GET_META_DATA); 
                  musicPlayerIntent.setComponent(comp); 

                  appFound = true; 
         } catch (PackageManager.NameNotFoundException e) { 
               //nothing to do 
         } 
      } 

      if (appFound) { 
        startActivity(musicPlayerIntent);       
      } 
    }  

    public void openProfile(View view) {
      startActivity(new Intent(this, PersonalDigitalProfile.class));
    }

  public void toggleMenu(View arrowPressed) {
    // Same GONE and VISIBLE flip as toggleCluzeeMenuVisibility, reached from a view click.
    LinearLayout menu = (LinearLayout) findViewById(R.id.cluzeemenu);
    if ( menu.getVisibility() == LinearLayout.GONE) {
      menu.setVisibility(LinearLayout.VISIBLE);
    } else {
      menu.setVisibility(LinearLayout.GONE);
    }
  }

	public void toggleReader(View arrowPressed) {
	  // Speech is toggled first, so isEnabled below reads the new state. When speech is enabled
	  // the button shows the mute icon, otherwise the speak icon. With cluzeeService null, neither
	  // the speech nor the icon changes.
	  if (cluzeeService != null)
      cluzeeService.toggleSpeech("");
    ImageButton readerBtn = (ImageButton) findViewById(R.id.readerbtn);
	  if (cluzeeService != null) {
	    if ( cluzeeService.isEnabled() ) {
		    readerBtn.setImageResource(R.drawable.mute1);
	    } else {
	      readerBtn.setImageResource(R.drawable.speak1);
	    }
	  }
	}

}
