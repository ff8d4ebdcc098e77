/*
 * Shows the titles of the item elements in the channellist XML resource as a multiple-choice list.
 * Checks are restored from, and written back to, the preferences key shared with
 * ChannelOrderActivity. onCreate must set listView and its adapter before restoreSelections runs,
 * because every helper reads the list through listView. The checked titles are saved by the save
 * button, by the clear button after unchecking all rows, and by onPause.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ListActivity;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;

public class ChannelSelectionListActivity extends ListActivity {
	private String[] items = {};
	private ListView listView = null;
	final String prefsKey = "channellist";
	private ArrayList<String> selected = new ArrayList<String>();
	
	
	
	/**
	 * Unchecks every row before saving, so the stored value becomes "" while the key remains
	 * present.
	 */
	final void clearSelections() {
        int count = listView.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
                listView.setItemChecked(i, false);
        }
        saveSelections();
}
	
	/**
	 * Checks each row whose title appears in the stored list. Stored names missing from the XML
	 * are ignored, and stored order has no effect on which rows are checked. selected is only
	 * appended to, never cleared.
	 */
	private void restoreSelections() {
        SharedPreferences prefs = getSharedPreferences(prefsKey, Activity.MODE_PRIVATE);
        if (prefs.contains(prefsKey)) {
                String theChannels = prefs.getString(prefsKey, "");
                String[] theChannelsArr = theChannels.split(",");
                this.selected.addAll(Arrays.asList(theChannelsArr));

                
                int count = listView.getAdapter().getCount();
                for (int i = 0; i < count; i++) {
                        String cityName = (String)this.listView.getAdapter().getItem(i);
                        if (this.selected.contains(cityName)) {
                                this.listView.setItemChecked(i, true);
                        }
                }
        }
	}
	
	final void saveSelections() {
        SharedPreferences.Editor editor = getSharedPreferences(prefsKey, Activity.MODE_PRIVATE).edit();
        editor.putString(prefsKey,buildSelectionString());
        editor.commit();
	}
	
	/**
	 * Follows row order, not stored order. With rows A, B, C and only A and C checked, the result
	 * is "A,C". With nothing checked it is "".
	 */
	private String buildSelectionString() {
        // This is a simple list of the selected items separated by ','
        int count = listView.getAdapter().getCount();
        String answer = "";
        for (int i = 0; i < count; i++) {
                if (listView.isItemChecked(i)) {
                	if (answer.length() > 0) {
                		answer += "," + listView.getItemAtPosition(i);
                	} else {
                		answer += listView.getItemAtPosition(i);	
                	}
                        
                }
        }
        return answer;
}
	
	/**
	 * eventType starts at -1, so the first pass skips the tag test and just advances the parser.
	 * Titles are collected in document order. An item without a title attribute adds null, since
	 * getAttributeValue returns null when the attribute is absent.
	 */
	private ArrayList<String> loadChannelTitles() {
		ArrayList<String> answer = new ArrayList<String>();
		XmlResourceParser parser = getResources().getXml(R.xml.channellist);
		int eventType = -1; 
          
			  // Collect the title attribute of every item tag
		  while (eventType != XmlResourceParser.END_DOCUMENT){
		      if(eventType == XmlResourceParser.START_TAG)
           {
		    
		        String strNode = parser.getName();
		        if(strNode.equals("item")){
		        	String title = parser.getAttributeValue(null,"title"); 
		        	answer.add(title);
		        } 
		     }
			try {
				// The loop ends only once next() reports END_DOCUMENT.
				eventType = parser.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}		  
		 } // end while
		  
		  return answer;
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stockselection);
        // Both button listeners receive this activity so they can call saveSelections and
        // clearSelections.
        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(
        		new ChannelSelectionSaveClickListener(this));
        
        Button btnClear = (Button) findViewById(R.id.btnClear);
        btnClear.setOnClickListener(
        		new ClearClickListener(this));
        
        ArrayList<String> answer = loadChannelTitles();
        listView = getListView();
        listView.setCacheColorHint(0);
  	    // items keeps the titles array that backs the adapter created below.
  	    items = answer.toArray(new String[] {});
        
        
        listView.setAdapter(new ArrayAdapter<String>(this,  android.R.layout.simple_list_item_multiple_choice, items));
        listView.setItemsCanFocus(false);
        // 2 is ListView.CHOICE_MODE_MULTIPLE. It lets isItemChecked and setItemChecked track
        // several rows at once, matching the multiple-choice row layout.
        listView.setChoiceMode(2);
        // Runs last because it needs both the adapter and the choice mode.
        restoreSelections();
        
        
    }
    
    @Override
    protected void onPause() {
            // Saving here keeps the current checks when the user leaves without pressing save.
            saveSelections();
            super.onPause();
    }
}
