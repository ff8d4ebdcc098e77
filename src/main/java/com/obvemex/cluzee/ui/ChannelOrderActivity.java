/*
 * Keeps a saved, comma-separated channel list in a reorderable list. onCreate loads it from
 * private preferences and shows it through a drag-and-drop adapter. The three listeners are
 * attached only when the layout supplies a DragNDropListView. saveSelections writes the adapter's
 * current order back under the same key. That key is the one ChannelSelectionListActivity writes
 * its checked titles to, so this screen reorders the channels that screen selected.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ericharlow.DragNDrop.DragListener;
import com.ericharlow.DragNDrop.DragNDropAdapter;
import com.ericharlow.DragNDrop.DragNDropListView;
import com.ericharlow.DragNDrop.DropListener;
import com.ericharlow.DragNDrop.RemoveListener;

import java.util.ArrayList;
import java.util.Arrays;

public class ChannelOrderActivity extends ListActivity {
  /**
   * Used as both the preferences file name and the key inside it.
   */
  final String prefsKey = "channellist";
  private ArrayList<String> channels = new ArrayList<String>();
  
  
  /**
   * Each listener holds this activity. None of them take effect until onCreate attaches them.
   */
  private DropListener dropListener = new ChannelOrderDropListener(this);
    private RemoveListener removeListener = new ChannelRemoveListener(this);
    private DragListener dragListener = new ChannelDragListener(this);
 
    
    /**
     * Appends to channels rather than replacing it, and leaves it empty when the key is absent.
     * "a,b,c" becomes [a, b, c], while a stored empty string yields one empty entry, because
     * splitting "" returns [""].
     */
    private void loadChannels() {
    	SharedPreferences prefs = getSharedPreferences(prefsKey, Activity.MODE_PRIVATE);
    	if (prefs.contains(prefsKey)) {
    		String theChannels = prefs.getString(prefsKey, "");
    		String[] theChannelsArr = theChannels.split(",");
			this.channels.addAll(Arrays.asList(theChannelsArr));
    	}
    }
    
    /**
     * Reads the adapter rather than channels, so drag reorderings are captured. Items B, A, C in
     * display order give "B,A,C", and an empty adapter gives "".
     */
    private String buildSelectionString() {
    	ListAdapter adapter = this.getListAdapter();
    	int total = ((DragNDropAdapter)adapter).getCount();
    	String answer = "";
    	
    	for (int i = 0; i < total; i++) {
    		if (answer.length() > 0) answer += ",";
        	answer += ((DragNDropAdapter)adapter).getItem(i);
    	}
    	return answer;
    }
    
  public void countItems() {
		   ListAdapter adapter = this.getListAdapter();
	    	((DragNDropAdapter)adapter).getCount();
  }
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prchannelorderview);
        
        
        // Must run before the adapter is built, since the adapter list is copied from channels.
        loadChannels();
        
        ArrayList<String> lst = new ArrayList<String>(this.channels.size());
        for (int i = 0; i < this.channels.size(); i++) {
        	lst.add(channels.get(i));
        }
        
        // Each row inflates dragitem and shows its text in TextView01.
        ListAdapter adapter = new DragNDropAdapter(this,new int[]{R.layout.dragitem}, new int[]{R.id.TextView01}, lst );
        setListAdapter(adapter);

        ListView listView = getListView();
        if(listView instanceof DragNDropListView){
                ((DragNDropListView)listView).setDropListener(dropListener);
                ((DragNDropListView)listView).setRemoveListener(removeListener);
                ((DragNDropListView)listView).setDragListener(dragListener);
        }

        
    }
    
    /**
     * The View parameter lets a layout button name this as its click handler. commit writes
     * synchronously and replaces the previous value.
     */
    public void saveSelections(View button) {
    	SharedPreferences.Editor editor = getSharedPreferences(prefsKey, Activity.MODE_PRIVATE).edit();
    	editor.putString(prefsKey, buildSelectionString());
    	editor.commit();
    }
  
  
}
