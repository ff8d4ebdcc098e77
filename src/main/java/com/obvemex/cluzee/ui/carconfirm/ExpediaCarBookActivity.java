/*
 * Shows the chosen car offer from the intent extras and hands every extra on unchanged when Book
 * is pressed, so the next screen gets both the search and the offer.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

/**
 * The chosen car offer: supplier, car, pick-up and drop-off, rates and the estimated total with
 * its disclaimer. Book opens the driver and payment form.
 */
public class ExpediaCarBookActivity extends Activity {

	Bundle extras;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expediacarbook);
		extras = getIntent().getExtras();
		((TextView) findViewById(R.id.summary)).setText(summary(extras));
		TextView disclaimer = (TextView) findViewById(R.id.esttotaldisclaimer);
		// The total is underlined through Html.fromHtml and shown as currency code then amount,
		// e.g. USD 123.45.
		disclaimer.setText(Html.fromHtml("<u>Estimated total price: </u>" + extras.getString("currency") + " " + extras.getDouble("totalamount")));
		disclaimer.setOnClickListener(new DisclaimerClickListener2(this));
	}

	/**
	 * Builds a four-line summary from the extras and is reused by ExpediaCarConfirmActivity; a
	 * missing string key prints as null and a missing double as 0.0.
	 */
	static String summary(Bundle extras) {
		return extras.getString("supplier") + ": " + extras.getString("vehiclename") + " (" + extras.getString("vehicletype") + ")"
				+ "\nPick-up: " + extras.getString("pickuplocation") + ", " + extras.getString("pickupdatetime")
				+ "\nDrop-off: " + extras.getString("returnlocation") + ", " + extras.getString("returndatetime")
				+ "\nBase rate: " + extras.getDouble("baserate") + "  Taxes: " + extras.getDouble("taxamount")
				+ "  Fees: " + extras.getDouble("feeamount");
	}

	public void book(View view) {
		Intent intent = new Intent(this, ExpediaCarConfirmActivity.class);
		intent.putExtras(extras);
		startActivity(intent);
	}
}
