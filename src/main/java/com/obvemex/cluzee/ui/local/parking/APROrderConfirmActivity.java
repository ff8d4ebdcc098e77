/*
 * Collects buyer, address and card details for an airport parking reservation chosen earlier. Its
 * search token, lot id, name, dates and amounts arrive as extras and are summarised at the top.
 * submitOrder requires every field to be filled and the expiry to split into two parts around a
 * slash. It then passes the lot keys and all form values, with month and year separated, to
 * AirportParkingCheckoutActivity. The state is kept in a field set by selectState rather than read
 * back from the view.
 */
package com.obvemex.cluzee.ui.local.parking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import com.obvemex.cluzee.ui.R;

public class APROrderConfirmActivity extends Activity {

	static final String[] STATES = { "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI", "WY" };
	/**
	 * Labels for the card-type list built as dialog 3.
	 */
	final CharSequence[] cardTypes = { "Visa", "MasterCard", "American Express", "Discover" };

	/**
	 * These stay "" without extras; a single missing key makes its field null.
	 */
	String searchToken = "";
	String parkingLotProductId = "";
	String parkingLotName = "";
	String arrival = "";
	String departure = "";
	/**
	 * Set only by selectState; submitOrder checks this value rather than the view's text.
	 */
	String state = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aprorderconfirm);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			searchToken = extras.getString("searchtoken");
			parkingLotProductId = extras.getString("parkinglotproductid");
			parkingLotName = extras.getString("parkinglotname");
			arrival = extras.getString("arrival");
			// getDouble returns 0.0 for a missing key, so the summary then reads, for example,
			// "Total: 0.0".
			departure = extras.getString("departure");
			((TextView) findViewById(R.id.summary)).setText(parkingLotName + "\n" + arrival + " - " + departure
					+ "\nTotal: " + extras.getDouble("total") + " (tax " + extras.getDouble("tax") + ", with tax "
					+ extras.getDouble("totalwithtax") + ")\nPaying today: " + extras.getDouble("payingtoday"));
		}
		findViewById(R.id.cctype).setOnClickListener(new CardTypeDialogClickListener(this));
		findViewById(R.id.submit).setOnClickListener(new OrderSubmitClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 3 is the card-type list and id 1 is the expiry picker, starting today; other ids get
		// no dialog.
		if (id == 3) {
			return new AlertDialog.Builder(this).setTitle("Card type")
					.setItems(cardTypes, new CardTypeSelectListener(this, cardTypes)).create();
		}
		if (id == 1) {
			Calendar c = Calendar.getInstance();
			return new DatePickerDialog(this, new ExpiryDateSetListener2(this), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		}
		return null;
	}

	public void showExpiryDialog(View view) {
		showDialog(1);
	}

	public void showStateDialog(View view) {
		new AlertDialog.Builder(this).setTitle("State").setItems(STATES, new StateSelectListener(this, STATES)).show();
	}

	void selectState(String state) {
		this.state = state;
		((TextView) findViewById(R.id.state)).setText(state);
	}

	String field(int id) {
		return ((TextView) findViewById(id)).getText().toString().trim();
	}

	void submitOrder() {
		String[] required = { field(R.id.firstname), field(R.id.lastname), field(R.id.address), field(R.id.city), state,
				field(R.id.zipcode), field(R.id.email), field(R.id.phone), field(R.id.cctype), field(R.id.cardnumber),
				field(R.id.ccv), field(R.id.ccexpdate) };
		// isBlank already covers empty; the first blank value, the state included, stops with a
		// single toast.
		for (String value : required) {
			if (org.apache.commons.lang3.StringUtils.isBlank(value) || org.apache.commons.lang3.StringUtils.isEmpty(value)) {
				Toast.makeText(getApplicationContext(), "Please fill in all the fields", Toast.LENGTH_LONG).show();
				return;
			}
		}
		// Exactly one slash is needed. Text with no slash gives one part and "1/2/3" gives three.
		// A trailing slash as in "7/" also gives one part, because split drops trailing empty
		// strings.
		String[] expiry = field(R.id.ccexpdate).split("/");
		if (expiry.length != 2) {
			Toast.makeText(getApplicationContext(), "Please enter the expiry date as M/yyyy", Toast.LENGTH_LONG).show();
			return;
		}
		String personParking = field(R.id.personparking);
		Intent intent0 = new Intent(APROrderConfirmActivity.this, AirportParkingCheckoutActivity.class);
		intent0.putExtra("searchtoken", searchToken);
		intent0.putExtra("parkinglotproductid", parkingLotProductId);
		// A blank person-parking field falls back to the full name: "Ann" and "Lee" give "Ann
		// Lee".
		intent0.putExtra("personparking", personParking.length() > 0 ? personParking : field(R.id.firstname) + " " + field(R.id.lastname));
		intent0.putExtra("address", field(R.id.address));
		intent0.putExtra("city", field(R.id.city));
		intent0.putExtra("state", state);
		intent0.putExtra("zipcode", field(R.id.zipcode));
		intent0.putExtra("email", field(R.id.email));
		intent0.putExtra("firstname", field(R.id.firstname));
		intent0.putExtra("lastname", field(R.id.lastname));
		intent0.putExtra("cctype", field(R.id.cctype));
		intent0.putExtra("cardnumber", field(R.id.cardnumber));
		// Trimmed so that input like "7 / 30" sends "7" and "30".
		intent0.putExtra("expmonth", expiry[0].trim());
		intent0.putExtra("expyear", expiry[1].trim());
		intent0.putExtra("ccv", field(R.id.ccv));
		intent0.putExtra("phone", field(R.id.phone));
		startActivity(intent0);
	}
}
