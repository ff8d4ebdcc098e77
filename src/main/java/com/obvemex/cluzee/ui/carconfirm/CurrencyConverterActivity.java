/*
 * Converts a typed amount between two currencies through a remote calculator and shows the line
 * "amount FROM = result TO". The name and phone fields display the source and target currency
 * names, and both pick dialogs take the same parallel name and code arrays. Conversion itself uses
 * the defaultFromCurrency and defaultToCurrency fields.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.misc.CurrencyResponse;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

/*
 * Category: Trip Planner
 * Converts an amount from one currency to another; the currencies are chosen from lists
 * (from: name field, to: phone field) and converted by the same service as misc's converter.
 */
public class CurrencyConverterActivity extends Activity {

	/**
	 * Index i here matches index i of currencyCodes, so a picked row gives both the label and the
	 * code; the arrays must keep the same order and length, ten each.
	 */
	final String[] currencyNames = { "US Dollar (USD)", "Euro (EUR)", "British Pound (GBP)", "Japanese Yen (JPY)",
			"Canadian Dollar (CAD)", "Australian Dollar (AUD)", "Swiss Franc (CHF)", "Indian Rupee (INR)",
			"Mexican Peso (MXN)", "Chinese Yuan (CNY)" };
	final CharSequence[] currencyCodes = { "USD", "EUR", "GBP", "JPY", "CAD", "AUD", "CHF", "INR", "MXN", "CNY" };

	/**
	 * Start as USD and EUR, matching the labels onCreate puts in the two fields.
	 */
	String defaultFromCurrency = "USD";
	String defaultToCurrency = "EUR";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.currencyconverter);

		setNameText(currencyNames[0]);
		setPhoneText(currencyNames[1]);
		((EditText) findViewById(R.id.name)).setOnClickListener(new ConvertButtonListener(this));
		((EditText) findViewById(R.id.phone)).setOnClickListener(new ClearButtonListener(this));
	}

	public void showFromCurrencyDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Convert from");
		builder.setItems(currencyNames, new CurrencyFromSelectListener(this, currencyNames, currencyCodes));
		builder.create().show();
	}

	public void showToCurrencyDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Convert to");
		builder.setItems(currencyNames, new CurrencyToSelectListener(this, currencyNames, currencyCodes));
		builder.create().show();
	}

	public void setNameText(String text) {
		((EditText) findViewById(R.id.name)).setText(text);
	}

	public void setPhoneText(String text) {
		((EditText) findViewById(R.id.phone)).setText(text);
	}

	public void convert(View view) {
		String amount = ((EditText) findViewById(R.id.amount)).getText().toString().trim();
		// An amount that is blank after trimming shows a toast and leaves the result text
		// unchanged.
		if (amount.equals("")) {
			Toast.makeText(getApplicationContext(), "Please enter amount", Toast.LENGTH_SHORT).show();
			return;
		}
		((TextView) findViewById(R.id.result)).setText(amount + " " + defaultFromCurrency + " = "
				+ convertCurrency(amount, defaultFromCurrency, defaultToCurrency) + " " + defaultToCurrency);
	}

	/**
	 * Returns the first token of the converter's reply, or "NA" when the request fails.
	 */
	String convertCurrency(String amount, String from, String to) {
		// Any failure, including a network error or a reply without text, is printed and leaves
		// the result as NA.
		String result = "NA";
		try {
			String googleUrl = "http://www.google.com/ig/calculator?hl=en&";
			// For amount 100 from USD to EUR the query is q=100USD%3D%3FEUR, where %3D%3F is the
			// encoded "=?".
			googleUrl = googleUrl + "q=" + URLEncoder.encode(amount, "UTF-8") + from + "%3D%3F" + to;

			InputStreamReader reader = new InputStreamReader(new URL(googleUrl).openStream(), "UTF-8");
			CurrencyResponse response = new Gson().fromJson(reader, CurrencyResponse.class);
			// The reply text is split on runs of whitespace and only the first token is kept, so a
			// text of 92.5 Euros yields 92.5.
			result = response.getText().split("\\s+")[0];
			reader.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
