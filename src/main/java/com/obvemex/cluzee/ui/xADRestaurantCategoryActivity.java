/*
 * Restaurant category picker with three inputs: a filterable list of fixed cuisine names, a text
 * box that speech recognition can fill, and a button that opens the restaurant search list for the
 * box's text. Voice input goes out under request code 1234 and returns through onActivityResult,
 * which writes the top match into the box. The search itself starts only when the user presses the
 * button, and it reads the box at that moment. Row clicks are handed to CategoryClickListener.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import java.util.ArrayList;

public class xADRestaurantCategoryActivity extends Activity {
    /**
     * Shown as the list rows in this order; typing with the list focused filters these strings by
     * prefix.
     */
    static final String[] categories = new String[] {
        "African", "American", "Asian", "Barbecue", "Basque", "Brazilian", "Breakfast", "Brunch", 
        "British", "Buffet", "Cafes", "Cajun", "Creole", "Californian", "Caribbean", 
        "Chinese", "Delicatessens", "Dessert", "European", "Fast Food", "French", "German", "Greek", 
        "Hawaiian", "Indian", "Indonesian", "Italian", "Japanese", "Korean", "Kosher", "Mediterranian", 
        "Mexican", "Middle Eastern", "Pizza", "Pubs", "Russian", "Seafood", "South American", 
        "Spanish", "Steakhouse", "Sushi", "Thai", "Turkish", "Vegetarian", "Vietnamese"
      };

    private ListView listView;
    String selectedCategory = ""; 
    
    
    
    public void localBusinessSearch(View view) {
    	Intent intent = new Intent(xADRestaurantCategoryActivity.this, xADRestaurantSearchListActivity.class);
    	AutoCompleteTextView edit = (AutoCompleteTextView)findViewById(R.id.edit);
    	// Typed or voice-filled text is sent exactly as it stands, empty text included, and is
    	// also kept in selectedCategory.
    	selectedCategory = edit.getText().toString();
    	intent.putExtra("category", selectedCategory);
    	// Stored as the text "false", not as a boolean extra.
    	intent.putExtra("hidecontrols", "false");
    	startActivity(intent);
    	
    }
    
    public void speak(View view) {
    	Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
  
    	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    	intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee Search..");
    	startActivityForResult(intent, 1234);
		
    }
    
    /**
     * Handle the results from the voice recognition activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// Results from any other request, or a cancelled recognizer, leave the box unchanged and
    	// skip the read of the results list.
    	if (requestCode == 1234 && resultCode == RESULT_OK)
    	{
    		// Put the best match into the search box
    		ArrayList<String> matches = data.getStringArrayListExtra(
    				RecognizerIntent.EXTRA_RESULTS);
    		AutoCompleteTextView textView = (AutoCompleteTextView)findViewById(R.id.edit);
    		// The recognizer orders matches by confidence, so only the first and most likely one
    		// is used.
    		textView.setText(matches.get(0));
    	}
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.autocomplete_3);

        listView = (ListView) findViewById(R.id.ListView01);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, categories));
        listView.setTextFilterEnabled(true);
    	// A transparent cache colour hint stops rows from flashing a solid background while
    	// scrolling.
    	listView.setCacheColorHint(0);
    	listView.setOnItemClickListener(new CategoryClickListener(this));

    }
}
