/*
 * Restaurant lookup screen where the user types or speaks a term, and the search button opens the
 * restaurant search list with that term as the category. Speech goes out under a request code
 * chosen in onCreate and carried across recreation in the saved state. onActivityResult accepts
 * only a result bearing that code and writes its best match into the box.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Random;

public class xADRestaurantLookupActivity extends Activity {
	/**
	 * Static, so every instance of this screen shares one code and the latest onCreate overwrites
	 * it; 1234 holds only until the first onCreate.
	 */
	private static int requestCode = 1234;
    
    String selectedCategory = ""; 
    
    
    
    public void localBusinessSearch(View view) {
    	Intent intent = new Intent(xADRestaurantLookupActivity.this, xADRestaurantSearchListActivity.class);
    	EditText edit = (EditText)findViewById(R.id.edit);
    	selectedCategory = edit.getText().toString();
    	// Empty text is sent as is.
    	intent.putExtra("category", selectedCategory);
    	startActivity(intent);
    	
    }
    
    public void speak(View view) {
    	Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    	intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee Search..");
    	startActivityForResult(intent, requestCode);
		
    }
    
    /**
     * Handle the results from the voice recognition activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	// The parameter shadows the static field, so the class name is needed to reach the stored
    	// code.
    	if (requestCode == xADRestaurantLookupActivity.requestCode && resultCode == RESULT_OK)
    	{
    		// Put the best match into the search box
    		ArrayList<String> matches = data.getStringArrayListExtra(
    				RecognizerIntent.EXTRA_RESULTS);
    		EditText textView = (EditText)findViewById(R.id.edit);
    		// The recognizer orders matches by confidence, so the first one is the best guess.
    		textView.setText(matches.get(0));
    	}
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restaurantlookup);
        // A fresh random code in the range 0 to 99999998 is picked for each new creation. A
        // recreated activity restores its saved code, so a pending result still matches.
        if (savedInstanceState != null && savedInstanceState.containsKey("requestCode")) {
            requestCode = savedInstanceState.getInt("requestCode");
        } else {
            requestCode = new Random().nextInt(99999999);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore the same code if the activity is recreated while the
        // recognizer is still open.
        outState.putInt("requestCode", requestCode);

    }
}
