/*
 * Collects hotel search criteria and starts the hotel list with them as extras. Buttons open list
 * or date dialogs through small listener classes. The choices come back through selectState,
 * selectOption, the apply*Choice methods and the date listeners, and are kept in state, rooms, the
 * guests grid or the text fields. performSearch copies all of these into the intent for
 * ExpediaHotelListActivity, which builds its request from the same r<n><key> names.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

/**
 * Hotel search form: city, state, check-in (address) and check-out (zip) dates, rooms and per room
 * the adults, children and child ages. Search opens the hotel list.
 */
public class ExpediaHotelSearchActivity extends Activity {

	/**
	 * The two-letter codes offered in the state dialog, DC included. The picked code becomes the
	 * "state" extra.
	 */
	static final String[] STATES = { "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI", "WY" };
	static final String[] COUNTS = { "0", "1", "2", "3", "4" };
	static final String[] AGES = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17" };
	/**
	 * Column suffixes of the guests grid. Column k of room n is both the button id and the extra
	 * key "r" + n + KEYS[k], so KEYS[0] for room 2 is "r2a".
	 */
	static final String[] KEYS = { "a", "nc", "c1", "c2", "c3", "c4" };

	String state = "";
	String rooms = "1";
	// per room 1..4: adults, children, ages of children 1..4
	int[][] guests = new int[5][6];

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.expediahotelsearch);
		// guests has five rows so rooms can be indexed 1 to 4 directly, and row 0 is never used.
		// Room 1 starts with one adult, rooms 2 to 4 with none, and every child count and age
		// starts at 0.
		for (int n = 1; n <= 4; n++) {
			guests[n][0] = n == 1 ? 1 : 0;
		}
		findViewById(R.id.search).setOnClickListener(new SearchActionClickListener(this));
		findViewById(R.id.checkin).setOnClickListener(new SearchDialog0ClickListener(this));
		findViewById(R.id.checkout).setOnClickListener(new SearchDialog1ClickListener(this));
		// The rooms dialog offers 1 to 4, matching the four grid rows the search sends.
		findViewById(R.id.state).setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("State")
				.setItems(STATES, new SearchStateDialogListener(this, STATES)).show());
		findViewById(R.id.rooms).setOnClickListener(v -> new AlertDialog.Builder(this).setTitle("Rooms")
				.setItems(new String[] { "1", "2", "3", "4" }, new SearchOptionDialogListener(this, new String[] { "1", "2", "3", "4" })).show());
		// Each of the 24 grid buttons gets its own listener instance bound to this activity.
		findViewById(R.id.r1a).setOnClickListener(new SearchBMode1ClickListener(this));
		findViewById(R.id.r2a).setOnClickListener(new SearchBMode2ClickListener(this));
		findViewById(R.id.r3a).setOnClickListener(new SearchBMode3ClickListener(this));
		findViewById(R.id.r4a).setOnClickListener(new SearchBMode4ClickListener(this));
		findViewById(R.id.r1nc).setOnClickListener(new SearchCMode1ClickListener(this));
		findViewById(R.id.r2nc).setOnClickListener(new SearchCMode2ClickListener(this));
		findViewById(R.id.r3nc).setOnClickListener(new SearchCMode3ClickListener(this));
		findViewById(R.id.r4nc).setOnClickListener(new SearchCMode4ClickListener(this));
		findViewById(R.id.r1c1).setOnClickListener(new SearchDMode1ClickListener(this));
		findViewById(R.id.r2c1).setOnClickListener(new SearchDMode2ClickListener(this));
		findViewById(R.id.r3c1).setOnClickListener(new SearchDMode3ClickListener(this));
		findViewById(R.id.r4c1).setOnClickListener(new SearchDMode4ClickListener(this));
		findViewById(R.id.r1c2).setOnClickListener(new SearchEMode1ClickListener(this));
		findViewById(R.id.r2c2).setOnClickListener(new SearchEMode2ClickListener(this));
		findViewById(R.id.r3c2).setOnClickListener(new SearchEMode3ClickListener(this));
		findViewById(R.id.r4c2).setOnClickListener(new SearchEMode4ClickListener(this));
		findViewById(R.id.r1c3).setOnClickListener(new SearchFMode1ClickListener(this));
		findViewById(R.id.r2c3).setOnClickListener(new SearchFMode2ClickListener(this));
		findViewById(R.id.r3c3).setOnClickListener(new SearchFMode3ClickListener(this));
		findViewById(R.id.r4c3).setOnClickListener(new SearchFMode4ClickListener(this));
		findViewById(R.id.r1c4).setOnClickListener(new SearchGMode1ClickListener(this));
		findViewById(R.id.r2c4).setOnClickListener(new SearchGMode2ClickListener(this));
		findViewById(R.id.r3c4).setOnClickListener(new SearchGMode3ClickListener(this));
		findViewById(R.id.r4c4).setOnClickListener(new SearchGMode4ClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Calendar c = Calendar.getInstance();
		// Id 0 opens the check-in picker at today's date. Any other id opens the check-out picker
		// at tomorrow, because c is moved forward a day only after the id 0 case has returned.
		if (id == 0) {
			return new DatePickerDialog(this, new SearchAddressDateListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		}
		c.add(Calendar.DAY_OF_MONTH, 1);
		return new DatePickerDialog(this, new SearchZipDateListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Pads to two digits, so 7 becomes "07" and 12 stays "12". Values of 100 or more pass through
	 * unchanged.
	 */
	String formatDatePart(int value) {
		return value < 10 ? "0" + value : String.valueOf(value);
	}

	void selectState(String s) {
		state = s;
		((Button) findViewById(R.id.state)).setText(s);
	}

	void selectOption(String s) {
		rooms = s;
		((Button) findViewById(R.id.rooms)).setText(s + " room(s)");
	}

	private void ask(String title, String[] options, android.content.DialogInterface.OnClickListener listener) {
		new AlertDialog.Builder(this).setTitle(title).setItems(options, listener).show();
	}

	/**
	 * Counts offer 0 to 4 and ages 1 to 17. The room number n is handed to the dialog listener
	 * together with the option array.
	 */
	void onFirstButtonClick(int n) { ask("Adults", COUNTS, new SearchOptionModeDialogListener(this, COUNTS, n)); }
	void onSecondButtonClick(int n) { ask("Children", COUNTS, new SearchOptionModeBDialogListener(this, COUNTS, n)); }
	void onThirdButtonClick(int n) { ask("Age of child 1", AGES, new SearchOptionModeCDialogListener(this, AGES, n)); }
	void onFourthButtonClick(int n) { ask("Age of child 2", AGES, new SearchOptionModeDDialogListener(this, AGES, n)); }
	void onFifthButtonClick(int n) { ask("Age of child 3", AGES, new SearchOptionModeEDialogListener(this, AGES, n)); }
	void onSixthButtonClick(int n) { ask("Age of child 4", AGES, new SearchOptionModeFDialogListener(this, AGES, n)); }

	/**
	 * Stores the parsed choice in the grid and shows it on the button found by resource name. For
	 * example, a choice of "9" with n 3 and k 4 sets guests[3][4] to 9 and the text of r3c3.
	 */
	private void apply(String s, int n, int k) {
		guests[n][k] = Integer.parseInt(s);
		((Button) findViewById(getResources().getIdentifier("r" + n + KEYS[k], "id", getPackageName()))).setText(s);
	}

	void applyFirstChoice(String s, int n) { apply(s, n, 0); }
	void applySecondChoice(String s, int n) { apply(s, n, 1); }
	void applyThirdChoice(String s, int n) { apply(s, n, 2); }
	void applyFourthChoice(String s, int n) { apply(s, n, 3); }
	void applyFifthChoice(String s, int n) { apply(s, n, 4); }
	void applySixthChoice(String s, int n) { apply(s, n, 5); }

	/**
	 * The check-in and check-out dates are read from the address and zip fields, and the rooms
	 * count is passed as a string.
	 */
	void performSearch() {
		Intent intent = new Intent(this, ExpediaHotelListActivity.class);
		intent.putExtra("city", ((EditText) findViewById(R.id.city)).getText().toString());
		intent.putExtra("state", state);
		intent.putExtra("arrival", ((EditText) findViewById(R.id.address)).getText().toString());
		intent.putExtra("departure", ((EditText) findViewById(R.id.zip)).getText().toString());
		intent.putExtra("rooms", rooms);
		// All six values of all four rooms, 24 extras in all, are sent whatever the rooms count.
		// The list screen reads only the first rooms rooms and, for each room, only as many ages
		// as its child count.
		for (int n = 1; n <= 4; n++) {
			for (int k = 0; k < 6; k++) {
				intent.putExtra("r" + n + KEYS[k], guests[n][k]);
			}
		}
		startActivity(intent);
	}
}
