/*
 * Builds a sectioned list in code and makes that ListView the whole content view, without
 * inflating a layout file. The list has three labelled sections, and each one is backed by its own
 * adapter class over a pair of LabelHolder rows.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FilteringFinalActivity extends Activity {
    /**
     * Puts the two values under the keys title and caption in a new HashMap, so each call yields
     * an independent row; null arguments are stored as given.
     */
    public Map<String,?> createItem(String title, String caption) {
        Map<String,String> item = new HashMap<String,String>();
 
        item.put("title", title);
        item.put("caption", caption);
 
        return(item);
    }
 
    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);

        List<Map<String,?>> events=new LinkedList<Map<String,?>>();
 
        events.add(createItem("Birthdays", "John Doe\t\t\t\t\t\t\tTuesday\nSend Flowers"));
        events.add(createItem("Anniversary", "Jane Roe\t\t\t\t\t\t\tToday\nSend Flowers"));

        List<Map<String,?>> snews=new LinkedList<Map<String,?>>();
        
        snews.add(createItem("News", "President Obama visiting Chicago"));
        snews.add(createItem("Weather", "High:56F\tLow:36F\tMostly Sunny"));
        snews.add(createItem("Traffic", "No incidents reported"));
 
        
        // Each section passes its LabelHolder array twice, together with this activity as both of
        // the first two arguments, and reuses the list_item_filtering row layout.
        SectionedAdapter adapter=new SectionedAdapter(this);
        
        /* add the facebook, twitter, email/sms sections */
        
        LabelHolder[] facebook = new LabelHolder[] {
        		new LabelHolder("Alex Carter"),
        		new LabelHolder("Sam Porter")
        };

        adapter.addSection("Facebook Updates", 
                           new FilteringItemAdapter(this, this,
                        		   					R.layout.list_item_filtering, facebook, facebook));
        

        LabelHolder[] twitter = new LabelHolder[] {
        		new LabelHolder("Maya Collins"),
        		new LabelHolder("Tom Becker")
        };

        adapter.addSection("Twitter Updates", 
                           new FilteringOptionAdapter(this, this,
                        		   				 R.layout.list_item_filtering, twitter, twitter));
        
        
        LabelHolder[] email_sms = new LabelHolder[] {
        		new LabelHolder("Lee Morgan"),
        		new LabelHolder("Pat Quinn")
        };

        adapter.addSection("Email/SMS Messages", 
                           new FilteringCriteriaAdapter(this, this,
                        		   				   R.layout.list_item_filtering, email_sms, email_sms));
        
        // The ListView is created directly here, so setContentView has to receive it after
        // construction. The adapter is attached first so that the view has its rows when shown.
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
       
        setContentView(listView);
    }
}
