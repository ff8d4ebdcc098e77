/*
 * Shows a titled dialog with a search box and a list of the given city names. Picking a row is
 * handled by CityItemListener, which reads cityList and dismisses the dialog. The search box's
 * text watcher is attached while the dialog is built and removed in onStop.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.content.Context;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;

public class CityListDialog extends Dialog implements
		android.view.View.OnClickListener     {
	
	private EditText searchBox=null; 
	ListView cityList;
	ArrayAdapter<String> adapter=null;
	
	public CityListDialog(Context context, String[] cities)
    {
	
        super(context);
        
        setContentView(R.layout.citylistview); 
        setTitle("Select City");  
        searchBox =  (EditText) findViewById(R.id.EditBox); 
        // searchWatcher is already set at this point because field initializers run after
        // super(context) and before the rest of the constructor body.
        searchBox.addTextChangedListener(searchWatcher); 
        
        
        cityList = (ListView)findViewById(R.id.List);
        adapter = new ArrayAdapter<String>(context, R.layout.alertdialoglistrow,cities);
        cityList.setAdapter(adapter);
        cityList.setOnItemClickListener(new CityItemListener(CityListDialog.this,context));
        
     
        
        
    }

	
	 private TextWatcher searchWatcher = new CitySearchWatcher(this);
	 @Override
	 public void onStop() {
	    // unregister the search box watcher
	    searchBox.removeTextChangedListener(searchWatcher);
	 }	
		
	public void onClick(View v) 
	{
		 
		
	}
}
