/*
 * Collects the delivery date and recipient details for one florist product, whose code, name and
 * price arrive as extras, and asks the florist's SOAP service for the order total. checkout stores
 * the trimmed recipient zip and starts CheckoutTotalTask. That task's background getTotal posts
 * the request and saves the service charge and order total in fields. Its result then reaches
 * showTotal on the UI thread, which either passes the product, the form values and both amounts to
 * FloristOneOrderConfirmActivity or shows a toast. The fields written in the background are read
 * only after getTotal has returned.
 */
package com.obvemex.cluzee.ui.flowers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Takes the delivery date and the recipient for the product in the extras code, name and price,
 * asks the florist for the order's total and hands everything on to the payment screen.
 */
public class FloristOneCheckoutActivity extends Activity {

	/**
	 * FloristOneOrderConfirmActivity reuses this array for its own state dialog.
	 */
	static final String[] STATES = { "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL",
			"IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM",
			"NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA", "WA", "WV", "WI",
			"WY" };

	/**
	 * Set from extras in onCreate; an extra that is missing there makes the field null rather than
	 * "".
	 */
	String code = "";
	String name = "";
	String price = "";
	/**
	 * Set on the UI thread just before the task starts, so the priced zip is the one on screen
	 * when checkout was tapped.
	 */
	String recipientZip = "";
	/**
	 * Written by getTotal off the UI thread, read later by showTotal; it stays "" until a request
	 * succeeds.
	 */
	String serviceCharge = "";
	String orderTotal = "";

	/**
	 * Zero-pads to two digits: 5 gives "05" and 10 gives "10".
	 */
	public String pad(int c) {
		return (c >= 10) ? String.valueOf(c) : "0" + c;
	}

	public void selectState(String state) {
		((EditText) findViewById(R.id.recipientstate)).setText(state);
	}

	public void showStates(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select State");
		builder.setItems(STATES, new StateSelectListener(this, STATES));
		// The Cancel button closes the list without changing the state field.
		builder.setNegativeButton("Cancel", new NoopDialogListener(this));
		builder.create().show();
	}

	/**
	 * Id 0 is the delivery-date picker, which starts on today's date; other ids get no dialog.
	 * Activity-managed dialogs are created once per id and then reused.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 0) {
			Calendar c = Calendar.getInstance();
			return new DatePickerDialog(this, new CheckoutDateSetListener(this), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		}
		return null;
	}

	String field(int id) {
		return ((TextView) findViewById(id)).getText().toString().trim();
	}

	public void checkout(View view) {
		recipientZip = field(R.id.recipientzip);
		// Runs the network call off the main thread; the empty array only fills the execute
		// arguments.
		new CheckoutTotalTask(this).execute(new String[0]);
	}

	/** Asks the florist for the total of the product delivered to the recipient's zip. */
	boolean getTotal() {
		// Any failure lands in the catch and yields false, and showTotal then shows the error
		// toast. This covers a failed connection, an HTTP error status thrown by getInputStream,
		// bad XML, or a missing element that makes item(0) null.
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(
					"https://www.floristone.com/webservices4/flowershop.cfc").openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			conn.setRequestProperty("SOAPAction", "");
			// The body is written as UTF-8, matching the charset in the Content-Type header.
			Writer writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
			writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
			writer.write("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\r\n");
			writer.write("\txmlns:we=\"http://webservices4\">");
			writer.write("\t<SOAP-ENV:Header/>");
			writer.write("\t<SOAP-ENV:Body>");
			writer.write("\t\t<we:getTotal SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
			writer.write("\t\t\t<APIKey>YOUR_API_KEY</APIKey>");
			writer.write("\t\t\t<APIPassword>YOUR_API_PASSWORD</APIPassword>");
			// htmlEncode escapes characters that would break the XML, so a value such as "A&B" is
			// sent as "A&amp;B".
			writer.write("\t\t\t<recipientZip>" + TextUtils.htmlEncode(recipientZip) + "</recipientZip>");
			writer.write("\t\t\t<products><item><code>" + TextUtils.htmlEncode(code) + "</code><price>"
					+ TextUtils.htmlEncode(price) + "</price></item></products>");
			// Both affiliate amounts are fixed at zero.
			writer.write("\t\t\t<affiliateServiceCharge>0</affiliateServiceCharge>");
			writer.write("\t\t\t<affiliateTax>0</affiliateTax>");
			writer.write("\t\t</we:getTotal>");
			writer.write("\t</SOAP-ENV:Body>");
			writer.write("</SOAP-ENV:Envelope>");
			writer.flush();
			writer.close();

			// Only the text of the first serviceChargeTotal and orderTotal elements is kept, as
			// returned.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(conn.getInputStream());
			serviceCharge = doc.getElementsByTagName("serviceChargeTotal").item(0).getTextContent();
			orderTotal = doc.getElementsByTagName("orderTotal").item(0).getTextContent();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Opens the payment screen with the order, or tells that the florist refused the details. */
	void showTotal(boolean found) {
		if (!found) {
			Toast.makeText(getApplicationContext(), "Error occurred. Please verify the details you submitted and try again. If the problem persists, contact Cluzee Support", Toast.LENGTH_LONG).show();
			return;
		}
		// Carries every value FloristOneOrderConfirmActivity needs for its summary line and its
		// placeOrder request.
		Intent intent = new Intent(this, FloristOneOrderConfirmActivity.class);
		intent.putExtra("code", code);
		intent.putExtra("name", name);
		intent.putExtra("price", price);
		// Form fields are read here, on the UI thread, after the total came back.
		intent.putExtra("deliverydate", field(R.id.time));
		intent.putExtra("recipientname", field(R.id.recipientname));
		intent.putExtra("recipientstreet", field(R.id.recipientstreet));
		intent.putExtra("recipientcity", field(R.id.recipientcity));
		intent.putExtra("recipientstate", field(R.id.recipientstate));
		// Sends the zip that was priced, not a later edit of the field.
		intent.putExtra("recipientzip", recipientZip);
		intent.putExtra("recipientphone", field(R.id.recipientphone));
		intent.putExtra("cardmessage", field(R.id.cardmessage));
		intent.putExtra("servicechargetotal", serviceCharge);
		intent.putExtra("ordertotal", orderTotal);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.floristonecheckout);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			code = extras.getString("code");
			name = extras.getString("name");
			price = extras.getString("price");
		}
		((TextView) findViewById(R.id.product)).setText(name + "  $" + price);
		findViewById(R.id.pickdate).setOnClickListener(new CheckoutShowDialogClickListener(this));
	}
}
