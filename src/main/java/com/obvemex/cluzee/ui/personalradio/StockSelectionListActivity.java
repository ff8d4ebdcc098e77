/*
 * Shows stock titles read from an XML resource as a multiple-choice checklist and keeps the
 * checked titles in the activity's private preferences. onCreate wires the Save and Clear buttons
 * to listener classes that receive this activity, loads the titles with loadStockTitles, binds
 * them, and only then calls restoreChecked. saveChecked stores the checked titles as one
 * comma-joined string under prefKey, and it runs on every onPause and after uncheckAll.
 * restoreChecked relies on the adapter and the multiple-choice mode already being set.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StockSelectionListActivity extends ListActivity {
	private String[] stockNames = new String[] {};

	/**
	 * Assigned in onCreate. uncheckAll, saveChecked and buildCheckedString all dereference it, so
	 * calling them before onCreate throws a NullPointerException.
	 */
	private ListView listView = null;
	/**
	 * Preference key for saved todo list.
	 */
	final String prefKey = "todolist";
	/**
	 * Items restored as checked.
	 */
	private ArrayList<String> checkedItems = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ListActivity requires this layout to contain a ListView with the id android.R.id.list.
		// The layout must also hold btnSave and btnClear, or the lookups below return null.
		setContentView(R.layout.stockselection);
		
		final Button saveButton = (Button) findViewById(R.id.btnSave);
		saveButton.setOnClickListener(new SaveSelectionsClickListener(this));
		
		final Button uncheckButton = (Button) findViewById(R.id.btnClear);
		uncheckButton.setOnClickListener(new StockSelectionActionListener(this));
		
		ArrayList<String> stockList = loadStockTitles();
		
		listView = getListView();
		// A cache color hint of 0 is transparent, so the list's background stays visible while it
		// scrolls.
		listView.setCacheColorHint(0);
		stockNames = (String[]) stockList.toArray(new String[0]);
		
		listView.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_multiple_choice, stockNames));
		listView.setItemsCanFocus(false);
		// setItemChecked has no effect in the default CHOICE_MODE_NONE, so this must come before
		// restoreChecked.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);		
		restoreChecked();
	}

	@Override
	protected void onPause() {
		// The selection is saved before the superclass runs, so it is written each time the
		// activity leaves the foreground.
		saveChecked();
		super.onPause();
	}

	/**
	 * Sets all items to unchecked and saves the selection.
	 */
	final void uncheckAll() {
		int mCount = listView.getAdapter().getCount();
		for (int i = 0; i < mCount; i++) {
			listView.setItemChecked(i, false);
		}
		saveChecked();
	}

	/**
	 * Restores previously checked items IF any are saved.
	 * 
	 */
	private void restoreChecked() {
		// getPreferences returns a store private to this activity class, so the save and restore
		// paths always use the same file.
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		
		if (prefs.contains(prefKey)) {
			// For example, "A,C" splits into "A" and "C", and the rows whose titles equal one of
			// these exactly are checked. A title that itself contains a comma is split apart and
			// so never matches.
			String savedItems = prefs.getString(prefKey, "");
			checkedItems.addAll(Arrays.asList(savedItems.split(",")));
			int mCount = listView.getAdapter().getCount();
			for (int i = 0; i < mCount; i++) {
				String currentItem = (String) listView.getAdapter().getItem(i);
				if (checkedItems.contains(currentItem)) {
					listView.setItemChecked(i, true);
				}
			}
		}
	}

	/**
	 * Saves checked items to shared preferences.
	 * 
	 */
	final void saveChecked() {
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		editor.putString(prefKey, buildCheckedString());
		editor.commit();
	}

	/**
	 * Builds string to be saved. Iterates through and builds a comma separated
	 * string.
	 * 
	 * @return String selected items.
	 */
	private String buildCheckedString() {
		// Joins the checked titles in list order with no trailing comma. For example, if positions
		// 0 and 2 hold "A" and "C", the result is "A,C". If nothing is checked, the result is
		// empty.
		int mCount = listView.getAdapter().getCount();
		String myCheckedItems = "";
		for (int i = 0; i < mCount; i++) {
			if (listView.isItemChecked(i)) {
				if (myCheckedItems.length() > 0) {
					myCheckedItems += "," + listView.getItemAtPosition(i);
				} else {
					myCheckedItems += listView.getItemAtPosition(i);
				}

			}

		}
		return myCheckedItems;
	}
	
	private ArrayList<String> loadStockTitles() {
		ArrayList<String> stockList = new ArrayList<String>();
		XmlResourceParser parser = getResources().getXml(R.xml.stockslist);
		// -1 matches no parser event, so the first pass skips the tag test and calls next(), which
		// moves to the first real event.
		int eventType = -1;
		
		while(eventType != XmlPullParser.END_DOCUMENT) {
			// Only start tags named "item" add a row, and their title attribute becomes the row
			// text. If an item has no title attribute, getAttributeValue returns null and null is
			// added.
			if(eventType == XmlPullParser.START_TAG && parser.getName().equals("item")) {
				String feedName = parser.getAttributeValue(null, "title");
				stockList.add(feedName);
			}
			try {
				// If next() throws, the stack trace is printed and eventType keeps its previous
				// value before the loop test runs again.
				eventType = parser.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return stockList;
	}
}
