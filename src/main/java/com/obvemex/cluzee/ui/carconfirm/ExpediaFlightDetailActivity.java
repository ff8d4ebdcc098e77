/*
 * Shows a chosen fare from intent extras and lets the user pick a card type. onCreate joins the
 * fare and total with a two-line block for each flight segment into one text view. A tap on the
 * card-type view goes through FlightDetailClickListener to showDeliveryOptions, whose list dialog
 * passes cardTypes to CreditCardTypeListener.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

/**
 * The chosen fare: its price and total, and each of its flights (airline, flight number,
 * airports, departure and arrival). The card type is picked from a list.
 */
public class ExpediaFlightDetailActivity extends Activity {

	final CharSequence[] cardTypes = { "Visa", "MasterCard", "American Express", "Discover" };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expediaflightdetail);
		Bundle extras = getIntent().getExtras();
		StringBuilder summary = new StringBuilder("Fare: $" + extras.getDouble("amount") + "  Total: $" + extras.getDouble("total"));
		// Segment keys carry the index as a suffix, so a "segments" of 2 reads airline0 through
		// arrival1. A missing count reads as 0, and only the fare line is shown.
		for (int i = 0; i < extras.getInt("segments"); i++) {
			summary.append("\n").append(extras.getString("airline" + i)).append(" ").append(extras.getString("flight" + i))
					.append("\n").append(extras.getString("from" + i)).append(" ").append(extras.getString("departure" + i))
					.append(" - ").append(extras.getString("to" + i)).append(" ").append(extras.getString("arrival" + i));
		}
		((TextView) findViewById(R.id.summary)).setText(summary.toString());
		findViewById(R.id.cctype).setOnClickListener(new FlightDetailClickListener(this));
	}

	void showDeliveryOptions() {
		new AlertDialog.Builder(this).setTitle("Card type").setItems(cardTypes, new CreditCardTypeListener(this, cardTypes)).show();
	}
}
