/*
 * Collects driver, address and card details for the offer carried in the intent extras and books
 * it. Those extras come through ExpediaCarBookActivity, which forwards the list screen's search
 * and the chosen offer, so this screen repeats the same summary and total. showStates and
 * showCardTypes open pick lists and selectState records the state. confirmBooking reads every form
 * field at call time, posts the bookCar query through ExpediaCarListActivity.carRequest, and
 * either toasts the service's message or opens the order confirmation with its codes.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

import java.util.Calendar;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Driver and payment form of a car booking. Book sends the booking (travel XML interface,
 * resType=car, method bookCar) and opens the order confirmation, or shows the service's error.
 */
public class ExpediaCarConfirmActivity extends Activity {

	/**
	 * Two-letter codes offered by showStates, 50 states plus DC; the chosen code goes into the
	 * request as it stands.
	 */
	static final String[] STATES = { "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL", "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI", "WY" };
	final CharSequence[] cardTypes = { "Visa", "MasterCard", "American Express", "Discover" };
	Bundle extras;
	/**
	 * Empty until selectState runs, in which case the request carries an empty stateProvinceCode.
	 */
	String state = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expediacarconfirm);
		extras = getIntent().getExtras();
		((TextView) findViewById(R.id.summary)).setText(ExpediaCarBookActivity.summary(extras));
		TextView disclaimer = (TextView) findViewById(R.id.esttotaldisclaimer);
		disclaimer.setText(Html.fromHtml("<u>Estimated total price: </u>" + extras.getString("currency") + " " + extras.getDouble("totalamount")));
		disclaimer.setOnClickListener(new DisclaimerClickListener3(this));
		findViewById(R.id.ccexpdate).setOnClickListener(new CarConfirmDialogClickListener(this));
		findViewById(R.id.submit).setOnClickListener(new CarConfirmBookClickListener(this));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Only dialog id 3 is built here, a date picker starting at today with
		// ExpiryDateSetListener2; any other id yields null.
		if (id == 3) {
			Calendar c = Calendar.getInstance();
			return new DatePickerDialog(this, new ExpiryDateSetListener2(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		}
		return null;
	}

	/**
	 * Pads one-digit months with a leading zero, so 3 becomes 03 and 11 stays 11.
	 */
	String formatMonth(int month) {
		return month < 10 ? "0" + month : "" + month;
	}

	public void showStates(View view) {
		new AlertDialog.Builder(this).setTitle("State").setItems(STATES, new StateClickListener(this, STATES)).show();
	}

	/**
	 * Keeps the code for the request and also shows it in the state field.
	 */
	void selectState(String state) {
		this.state = state;
		((TextView) findViewById(R.id.state)).setText(state);
	}

	public void showCardTypes(View view) {
		new AlertDialog.Builder(this).setTitle("Card type").setItems(cardTypes, new CardTypeClickListener(this, cardTypes)).show();
	}

	String field(int id) {
		return ((TextView) findViewById(id)).getText().toString().trim();
	}

	void confirmBooking() {
		// The appended slash makes split yield the month then the year for text like A/B; empty
		// text gives no parts and text without a slash only one, so expiry[0] or expiry[1] throws
		// and the catch shows the failure toast.
		String[] expiry = (field(R.id.ccexpdate) + "/").split("/");
		try {
			// Free-text values are escaped with htmlEncode before going into the XML; the city,
			// dates and class code are the search values forwarded from the list screen.
			Document doc = ExpediaCarListActivity.carRequest(
					"<CarSessionRequest method=\"bookCar\">" +
					"<CarBookingQuery>" +
					"<cityCode>" + extras.getString("city") + "</cityCode>" +
					"<pickUpDateTime>" + extras.getString("pickupdate") + "</pickUpDateTime>" +
					"<dropOffDateTime>" + extras.getString("dropoffdate") + "</dropOffDateTime>" +
					"<classCode>" + extras.getString("classcode") + "</classCode>" +
					"<supplier>" + TextUtils.htmlEncode(extras.getString("supplier")) + "</supplier>" +
					"<totalAmount>" + extras.getDouble("totalamount") + "</totalAmount>" +
					"<firstName>" + TextUtils.htmlEncode(field(R.id.firstname)) + "</firstName>" +
					"<lastName>" + TextUtils.htmlEncode(field(R.id.lastname)) + "</lastName>" +
					"<email>" + TextUtils.htmlEncode(field(R.id.email)) + "</email>" +
					"<phone>" + TextUtils.htmlEncode(field(R.id.phone)) + "</phone>" +
					"<address1>" + TextUtils.htmlEncode(field(R.id.address)) + "</address1>" +
					"<city>" + TextUtils.htmlEncode(field(R.id.city)) + "</city>" +
					"<stateProvinceCode>" + state + "</stateProvinceCode>" +
					"<postalCode>" + TextUtils.htmlEncode(field(R.id.zipcode)) + "</postalCode>" +
					"<creditCardType>" + field(R.id.cctype) + "</creditCardType>" +
					"<creditCardNumber>" + TextUtils.htmlEncode(field(R.id.cardnumber)) + "</creditCardNumber>" +
					"<creditCardExpirationMonth>" + TextUtils.htmlEncode(expiry[0]) + "</creditCardExpirationMonth>" +
					"<creditCardExpirationYear>" + TextUtils.htmlEncode(expiry[1]) + "</creditCardExpirationYear>" +
					"</CarBookingQuery></CarSessionRequest>");
			// A presentationMessage in the reply is treated as an error: its first text is shown
			// and the screen stays open.
			NodeList error = doc.getElementsByTagName("presentationMessage");
			if (error.getLength() > 0) {
				Toast.makeText(this, error.item(0).getTextContent(), Toast.LENGTH_LONG).show();
				return;
			}
			Intent intent = new Intent(this, ExpediaOrderConfirmationActivity.class);
			// A reply with no confirmationCode or itineraryId makes item(0) null, which throws and
			// lands in the catch below.
			intent.putExtra("confirmationnumber", doc.getElementsByTagName("confirmationCode").item(0).getTextContent());
			intent.putExtra("itineraryid", doc.getElementsByTagName("itineraryId").item(0).getTextContent());
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "Booking could not be completed. Please check your details and try again.", Toast.LENGTH_LONG).show();
		}
	}
}
