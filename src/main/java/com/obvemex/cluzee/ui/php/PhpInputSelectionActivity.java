package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;

/**
 * Asks what to add to the diary: food, exercise or calories, for the day given as "refdate" (today
 * when none is given).
 */
public class PhpInputSelectionActivity extends Activity {

	/**
	 * Day the new entries go to, in milliseconds.
	 */
	long refDate;

	ListView listView;

	/**
	 * The listener that opens the screen of the chosen row.
	 */
	AdapterView.OnItemClickListener selectionListener() {
		return new SelectionItemClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpinputselection);
		// Without a "refdate" extra the current time is used, so entries go to today.
		refDate = getIntent().getLongExtra("refdate", System.currentTimeMillis());
		listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.phone_row_php, R.id.tvContact,
				new String[] { "Add Food", "Add Exercise", "Add Calories" }));
		// Taken from selectionListener() so PhpInputActivity can swap it; rows are Food 0,
		// Exercise 1, Calories 2.
		listView.setOnItemClickListener(selectionListener());
	}
}
