/*
 * Shows a multi-choice list of shopping items read from an XML resource and keeps the checked
 * titles in shared preferences. onCreate builds the list, then reapplies the saved checks. onPause
 * saves the current checks again. The saved form is one comma-joined string of titles, and rows
 * are matched back to it by exact title.
 */
package com.obvemex.cluzee.ui.personalprofile;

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

import org.xmlpull.v1.XmlPullParserException;

public class PersonalFavoritesActivity extends ListActivity {

	/**
	 * Same text as the literal used below as both the preferences file name and the key.
	 */
	final String prefsKey = "shoppinglist";
	private String items[] = new String[0];
	private ArrayList<String> checkedItems = new ArrayList<String>();
	private ListView listView = null;

	public PersonalFavoritesActivity() {
	}

	/**
	 * Clears every row, then saves, which stores an empty string.
	 */
	final void uncheckAll() {
		final int len = listView.getAdapter().getCount();
		for (int i = 0; i < len; i++) {
			listView.setItemChecked(i, false);
		}
		saveCheckedItems();
	}

	private void restoreCheckedItems() {
		final SharedPreferences prefs = getSharedPreferences("shoppinglist",
				MODE_PRIVATE);
		boolean isShoppingListExist = prefs.contains("shoppinglist");
		if (isShoppingListExist) {
			String listString = prefs.getString("shoppinglist", "");
			// A stored "Milk,Eggs" splits into Milk and Eggs; an empty stored string yields one
			// empty entry, which matches no non-empty title.
			final String[] c = listString.split(",");
			checkedItems.addAll(Arrays.asList(c));
			// Needs the adapter already set, since rows are checked by walking its items.
			final int len = listView.getAdapter().getCount();
			for (int i = 0; i < len; i++) {
				String item = (String) listView.getAdapter().getItem(i);
				if (checkedItems.contains(item)) {
					listView.setItemChecked(i, true);
				}
			}
		}
	}

	final void saveCheckedItems() {
		final SharedPreferences prefs = getSharedPreferences("shoppinglist",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		final String data = buildCheckedString();
		editor.putString("shoppinglist", data);
		// commit writes synchronously, so the data is stored before onPause returns.
		editor.commit();
	}

	// Comma-separated list of the checked item titles
	private String buildCheckedString() {
		final int len = listView.getAdapter().getCount();
		String ret = "";
		for (int i = 0; i < len; i++) {
			if (listView.isItemChecked(i)) {
				// Commas go only between titles: checked rows titled Milk and Bread give
				// "Milk,Bread".
				if (ret.length() > 0) {
					ret += "," + listView.getItemAtPosition(i);
				} else {
					ret += listView.getItemAtPosition(i);
				}
			}
		}
		return ret;
	}

	/**
	 * Collects the title attribute of each item element in R.xml.shoppinglist, in document order.
	 */
	private ArrayList<String> loadItemsFromXml() {
		ArrayList<String> list = new ArrayList<String>();
		final XmlResourceParser xpp = getResources().getXml(R.xml.shoppinglist);
		// -1 matches neither end nor start tag, so the first pass only advances the parser.
		int eventType = -1;
		while (eventType != xpp.END_DOCUMENT) {
			if (eventType == xpp.START_TAG) {
				if (xpp.getName().equals("item")) {
					// A missing title attribute yields null, which is added as is.
					String title = xpp.getAttributeValue(null, "title");
					list.add(title);
				}
			}
			try {
				eventType = xpp.next();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personaldigitalprofile_favorites);

		Button saveButton = (Button) findViewById(R.id.btnSave);
		saveButton.setOnClickListener(new FavoritesSaveListener(this));

		Button resetButton = (Button) findViewById(R.id.btnClear);
		resetButton.setOnClickListener(new FavoritesResetListener(this));

		ArrayList<String> llItems = loadItemsFromXml();
		listView = getListView();
		// A transparent cache colour hint stops the rows from turning black while scrolling over a
		// custom background.
		listView.setCacheColorHint(0);
		items = llItems.toArray(new String[0]);

		listView.setAdapter(new ArrayAdapter(this,
				android.R.layout.simple_list_item_multiple_choice, items));
		// Unfocusable rows let a tap toggle the checkbox.
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Runs after the adapter and multiple-choice mode are set, because setItemChecked needs
		// both.
		restoreCheckedItems();
	}

	@Override
	protected void onPause() {
		// Saving on pause keeps the checks when the user switches tabs or leaves the screen.
		saveCheckedItems();
		super.onPause();
	}
}
