/*
 * Hosts the nutrition section as four tabs, Daily, Monthly, News and Diary, each showing an
 * embedded activity. onCreate reads the "default" tab name and "refdate" from the intent and
 * copies the bundled "pdp1" database from assets when the file is absent. It then reads the
 * calorie goal from ProfileDatabase and builds the tabs; the Daily tab's helper text depends on
 * that goal, and only its activity receives refDate. onStart and onStop open and close a Flurry
 * analytics session tagged with a per-install id kept in default shared preferences. The menu key
 * and toggleMenu both switch the cluzeemenu panel between hidden and shown.
 */
package com.obvemex.cluzee.ui.php;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.personalprofile.PersonalDigitalProfile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class PhpHomeActivity extends TabActivity {

TabHost tabHost;
/**
 * Text of the last non-null goal read in onCreate, or "-" when there is none.
 */
String dailyGoal="-";
/**
 * Tag selected once the tabs exist; it must equal one of the four names given to addTab.
 */
String defaultTab = "Daily";
/**
 * Stays -1 unless the intent carries refdate; forwarded only to the Daily tab.
 */
long refDate = -1;
	
/**
 * Inflates the tab indicator layout and sets its label text.
 */
private static View makeTabView(Context context, String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg,null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view;
	}
	
/**
 * Chooses the tab content by name; any name other than Daily, Monthly or News falls through to the
 * diary activity, and the name also becomes the tab's tag.
 */
private void addTab(View v, String s) 
	{		
		TabSpec spec;
		//Create a new TabSpec using tab host
		if (s.equals("Daily")) {
			View tabview = makeTabView(tabHost.getContext(),s);
			TextView myText = (TextView) findViewById(R.id.mytext);
			try {
				// The goal counts as set only when it parses as an integer strictly between 0 and
				// 9999: "2000" gets the daily message, while "-", a blank, "0" or "9999" get the
				// prompt to add a goal, and "abc" reaches it through the NumberFormatException
				// catch.
				if (dailyGoal==null || dailyGoal.equalsIgnoreCase("-") || !org.apache.commons.lang3.StringUtils.isNotBlank(dailyGoal) || !org.apache.commons.lang3.StringUtils.isNotEmpty(dailyGoal) || Integer.parseInt(dailyGoal)<=0 || Integer.parseInt(dailyGoal)>=9999) {
				    myText.setText("Here is your monthly calorie summary. I am not sure what your daily calories goal is. Please add goal in personal profile");
				} else {
					myText.setText("Here is your daily calorie summary. Tap here any time to use PHP voice commands.");
				}
					
			} catch (NumberFormatException e) {
				myText.setText("Here is your monthly calorie summary. I am not sure what your daily calories goal is. Please add goal in personal profile");
			}
			
			Intent myintent = new Intent(new Intent(this,TestPHPSwitcher.class));
			myintent.putExtra("refdate", refDate);
			myintent.addCategory("android.intent.category.TAB");
			spec = tabHost.newTabSpec(s).setIndicator(tabview)        
					.setContent(myintent);
		} else if (s.equals("Monthly")){
			View tabview = makeTabView(tabHost.getContext(),s);
			Intent myintent = new Intent(new Intent(this,PhpMonthlyActivity.class));
			myintent.addCategory("android.intent.category.TAB");
			spec = tabHost.newTabSpec(s).setIndicator(tabview)        
					.setContent(myintent);
		} else if (s.equals("News")) {
			View tabview = makeTabView(tabHost.getContext(),s);
			Intent myintent = new Intent(new Intent(this,HealthNewsActivity.class));
			myintent.addCategory("android.intent.category.TAB");
			spec = tabHost.newTabSpec(s).setIndicator(tabview)        
					.setContent(myintent);
		} else {
			View tabview = makeTabView(tabHost.getContext(),s);
			Intent myintent = new Intent(new Intent(this,PhpDiaryActivity.class));
			myintent.addCategory("android.intent.category.TAB");
			spec = tabHost.newTabSpec(s).setIndicator(tabview)        
					.setContent(myintent);
		}
		
		tabHost.addTab(spec);
	}

	private void setupTabHost() {
	        tabHost = (TabHost) findViewById(android.R.id.tabhost);
	        tabHost.setup();
	  }
	
/**
 * Copies the pdp1 asset to the path onCreate checks, in 1024-byte chunks until read reports end of
 * stream.
 */
private void copyPdpDatabase() throws IOException {
		InputStream myInput = 
				getBaseContext().getAssets().open("pdp1");
		String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/pdp1";
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

/**
 * Returns the stored id when present; otherwise creates "ID" plus a random number from 0 to
 * 99999998, unpadded, and commits it so later calls return the same value. Returns "UNKNOWN" when
 * prefs or its editor is null.
 */
public String getInstallId(Context context) {
    String installId = "UNKNOWN";
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    if (prefs == null) {
        return "UNKNOWN";
    }
    if (prefs.contains("InstallId")) {
        return prefs.getString("InstallId", "UNKNOWN");
    }
    SharedPreferences.Editor editor = prefs.edit();
    if (editor == null) {
        return "UNKNOWN";
    }

    installId = "ID" + new Random().nextInt(99999999);
    editor.putString("InstallId", installId);
    editor.commit();

    return installId;
}

	/**
	 * The menu key shows or hides the in-layout menu and returns true without calling super; other
	 * keys go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_MENU) {
			toggleMenuVisibility();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}	
	
	
	public void onClick(View v) {
		 Intent intent = new Intent(this,PhpCluzeeActivity.class);
		 overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
   		 startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customtabactivity_php);
		
 	    
 	    Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.getString("default")!=null) {
			    defaultTab = extras.getString("default");
			}
			refDate = extras.getLong("refdate", -1);
		}
		
		File fileP;
		
		File file = new File("/data/data/com.obvemex.cluzee.ui/databases");
		file.mkdirs();
		String[] files = file.list();

		
		if (files == null) {
			System.out.println("There are no files");
		} else {
			for (int i=0; i<files.length; i++) {
				
				String nameOfFile = files[i];
				
			}
		}
		
		
		fileP = new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1"); {
		
		// Any IOException from creating or copying deletes the file, so a later launch copies
		// again instead of keeping a partial database.
		try {
			if (!fileP.exists()) {
				if (fileP.createNewFile()) {
					copyPdpDatabase();
				} else {
					System.out.println("File creation unsuccessful");
				}
			}
		} catch (FileNotFoundException e){
			e.printStackTrace();
			fileP.delete();
		} catch (IOException e) {
			e.printStackTrace();
			fileP.delete();
		}
		}
	
		ProfileDatabase myDb = new ProfileDatabase(this);
		myDb.reopen();
		Cursor myCursor = myDb.getCalorieGoal();
		
		// Every row is read and the last non-null value wins; no rows leaves dailyGoal at "-".
		if (myCursor.moveToFirst()) {
            do {
						if (myCursor.getString(0)!=null){ 
							dailyGoal = myCursor.getString(0);
						}
			} while (myCursor.moveToNext());
		} else {
			System.out.println("No records found");
		}
		
		myDb.close();
 		
 		// Must come before addTab, which uses tabHost.
 		setupTabHost();
 		tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

 		addTab(new TextView(this), "Daily");
 		addTab(new TextView(this), "Monthly");
 		addTab(new TextView(this), "News");
 		addTab(new TextView(this), "Diary");
 		
 		
 		// The listener is attached after this selection, so the initial choice does not reach
 		// HomeTabListener.
 		tabHost.setCurrentTabByTag(defaultTab);
 		tabHost.setOnTabChangedListener(new HomeTabListener(this));
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        
        String installId = this.getInstallId(this);
        FlurryAgent.b(true);
        FlurryAgent.a(false);
    	FlurryAgent.b(installId);

    	// Opens an analytics session for this activity; onStop ends it, so the two calls must stay
    	// paired.
    	FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    	FlurryAgent.a("PHP");
    }
@Override
    protected void onStop() {
       super.onStop();
       FlurryAgent.onEndSession(this);
     }

public void toggleReader(View v) {
  }
  
public void openProfile(View v) {
	  startActivity(new Intent(this,PersonalDigitalProfile.class));
  }
  
/**
 * Flips cluzeemenu between GONE and VISIBLE; any other state, such as INVISIBLE, becomes GONE.
 */
public void toggleMenu(View v) {
	  LinearLayout menuView = (LinearLayout) findViewById(R.id.cluzeemenu);
		if (menuView.getVisibility()==LinearLayout.GONE) {
			menuView.setVisibility(LinearLayout.VISIBLE);
		} else {
			menuView.setVisibility(LinearLayout.GONE);
		}
  }
  
public void openHelp(View v) {
	  startActivity(new Intent(this,CluzeeHelpActivity.class));
  }
  
public void goHome(View v) {
	  startActivity(new Intent(this,CluzeeHomeActivity.class));
  }
  
  public void toggleMenuVisibility() {
      
      LinearLayout menuView = (LinearLayout) findViewById(R.id.cluzeemenu);
		if (menuView.getVisibility()==LinearLayout.GONE) {
			menuView.setVisibility(LinearLayout.VISIBLE);
		} else {
			menuView.setVisibility(LinearLayout.GONE);
		}
  }
	
}
