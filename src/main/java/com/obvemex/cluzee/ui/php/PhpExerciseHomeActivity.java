package com.obvemex.cluzee.ui.php;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

/**
 * The Class PhpExerciseHomeActivity.
 */
public class PhpExerciseHomeActivity extends TabActivity {

	/** The default tab. */
	String defaultTab = "All";
	
	/** The tab host. */
	TabHost tabHost;
	
	/** The exercise name. */
	String exerciseName = "";
	
	/** The ref date. */
	public long refDate;

	/**
	 * Creates the tab view.
	 *
	 * @param context the context
	 * @param text the text
	 * @return the view
	 */
	private static View createTabView(final Context context, final String text) {
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
		TextView tv = (TextView) view.findViewById(R.id.tabsText);
		tv.setText(text);
		return view;
	}

	/**
	 * Inits the tab host.
	 */
	private void initTabHost() {
		// Get TabHost Refference
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
	}

	/**
	 * Adds the tab.
	 *
	 * @param v the view
	 * @param title the title
	 */
	private void addTab(final View v,final String title)
	{		 
	    // The tab label view is inflated with the TabHost's context so it picks up the tab layout
	    // styling.
	    View tabview = createTabView(tabHost.getContext(), title);
	    Intent i;
	    Intent intent;

	    TabHost.TabSpec setContent;
	    // The title is also the tab tag, so it must match the "default" extra given to
	    // setCurrentTabByTag.
	    if(title.equals("All"))	    	
	    {
	    	i = new Intent(new Intent(this, PhpExerciseTracker.class));
	    	i.addCategory(Intent.CATEGORY_TAB);
	    	// Only the "All" tab receives the exercise name; the other tabs get just the reference
	    	// date.
	    	intent = i.putExtra("exercisename",exerciseName).putExtra("refdate",refDate); 
			setContent = tabHost.newTabSpec(title).setIndicator(tabview).setContent(intent);
	    }
	    else if(title.equals("Recent"))
	    {
	    	i = new Intent(new Intent(this, PhpFrequentExerciseTracker.class));
	    	i.addCategory(Intent.CATEGORY_TAB);
			intent = i.putExtra("refdate",refDate);
	    	setContent = tabHost.newTabSpec(title).setIndicator(tabview).setContent(intent);
	    	
	    }
	    else
	    {
	    	i = new Intent(new Intent(this, PhpCustomExerciseListActivity.class));
	    	i.addCategory(Intent.CATEGORY_TAB);
			intent = i.putExtra("refdate",refDate);
	    	setContent = tabHost.newTabSpec(title).setIndicator(tabview).setContent(intent);
	    	
	    }
	    
	    
	    tabHost.addTab(setContent);
	}

	/**
	 * Opens the Cluzee screen.
	 *
	 * @param view the view
	 */
	public void onClick(View view) {
		Intent i = new Intent(this, PhpCluzeeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom,R.anim.hold);
		startActivity(i);
	}

	/* (non-Javadoc)
	 * @see android.app.TabActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		if (extras != null) { 
			// getLong returns 0 when "refdate" is missing, and that 0 is passed on to every tab.
			refDate = extras.getLong("refdate");
			if (extras.getString("exercisename") != null)
				exerciseName = extras.getString("exercisename");
			if (extras.getString("default") != null)
				defaultTab = extras.getString("default");
		}
		 // set the content view for this Activity
		setContentView(R.layout.customtabactivity_php);
		// setup must run before any tab is added, because TabActivity hosts the tabs' activities.
		initTabHost();
		tabHost.getTabWidget().setDividerDrawable(
				R.drawable.tab_divider);
		
		// Tab order here fixes the tab positions; the TextView argument is not used by addTab.
		addTab(new TextView(this),"All");
		addTab(new TextView(this),"Recent");
		addTab(new TextView(this),"Custom");
		
		// An unknown tag such as "Daily" leaves the first tab selected.
		tabHost.setCurrentTabByTag(defaultTab);
		// The listener is attached after the initial selection, so setting the default tab does
		// not trigger it.
		tabHost.setOnTabChangedListener(new ExerciseTabListener(this));
	}
}
