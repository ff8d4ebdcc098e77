/*
 * Builds a food screen with three tabs, each hosting a separate activity started from an intent
 * that carries this activity's reference date. onCreate first reads the incoming extras into
 * fields, then prepares the tab host, adds the Search, Recent and My Foods tabs, and selects the
 * tab whose tag matches the requested default. The fields must be filled before addTab runs,
 * because the tab intents are built from them.
 */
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

public class PhpFoodHomeActivity extends TabActivity {
	
  TabHost tabHost;
  String foodName = "";
  String defaultTab = "Search";
  long refDate;
  
  /**
   * Inflates the tab header layout and writes the label into its text view, so each tab gets a
   * custom indicator.
   */
  private static View createTabIndicator(Context context, String label) {
    View tab = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
    TextView tv = (TextView) tab.findViewById(R.id.tabsText);
    tv.setText(label);
    return tab;
  }

  private void setupTabHost() {
    tabHost = (TabHost) findViewById(android.R.id.tabhost);
    tabHost.setup();
  }
  
  private void addTab(View labelView, String label) {
    View tabview = createTabIndicator(tabHost.getContext(), label);
    TabHost.TabSpec spec = null;
    // The label is also the tab tag, so onCreate's setCurrentTabByTag uses these strings; any
    // label other than Search or Recent gets the custom food list.
    if (label.equals("Search")) {
  	  Intent search = new Intent(new Intent(this, PhpFrequentFoodActivity.class));
      search.addCategory(Intent.CATEGORY_TAB);
      // Only the Search tab receives the food name, which stays empty unless the launching intent
      // supplied one.
      search.putExtra("foodname", foodName);
      search.putExtra("refdate", refDate);
      spec = tabHost.newTabSpec(label).setIndicator(tabview).setContent(search);
    } else if (label.equals("Recent")) {
  	  Intent recent = new Intent(new Intent(this, PhpRecentFoodActivity.class));
      recent.addCategory(Intent.CATEGORY_TAB);
      recent.putExtra("refdate", refDate);
      spec = tabHost.newTabSpec(label).setIndicator(tabview).setContent(recent);
    } else {
    	Intent customFoodList = new Intent(new Intent(this, PhpCustomFoodListActivity.class));
    	customFoodList.addCategory(Intent.CATEGORY_TAB);
    	customFoodList.putExtra("refdate", refDate);
    	spec = tabHost.newTabSpec(label).setIndicator(tabview).setContent(customFoodList);
    }
    tabHost.addTab(spec);
  }

public void onClick(View v) {

	Intent passIntent = new Intent(PhpFoodHomeActivity.this, PhpCluzeeActivity.class);
	overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
	startActivity(passIntent);
}
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    Bundle extras = getIntent().getExtras(); 
	if(extras !=null)
	{
		// getLong yields 0 when the launcher sent no refdate.
		refDate = extras.getLong("refdate");
		if(extras.getString("foodname") != null)
			foodName = extras.getString("foodname");
		if(extras.getString("default") != null)
			defaultTab = extras.getString("default");
	}

    setContentView(R.layout.customtabactivity_php);
    setupTabHost();
    
    // All of this must be done before adding any tab
    // (Should be only once)
    tabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);

    // Must add tab before working with it
    // (Have to do it every time)
    addTab(new TextView(this), "Search");
    addTab(new TextView(this), "Recent");
    addTab(new TextView(this), "My Foods");
    
    // Stays on Search unless the launcher passed a default extra naming another tag.
    tabHost.setCurrentTabByTag(defaultTab);
    tabHost.setOnTabChangedListener(new FoodTabChangeListener(this));
  }
}
