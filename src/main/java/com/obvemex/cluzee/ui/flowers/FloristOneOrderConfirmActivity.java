/*
 * Final step of the flower order. It receives the whole checkout bundle as extras: product,
 * recipient, delivery date, card message and totals. The user then enters card and customer
 * details, and the order is placed with the florist's SOAP service. confirmOrder copies the form
 * into card and customer on the UI thread and starts PlaceOrderTask. The task's background
 * placeOrder builds the request from order, card and customer and returns the order number.
 * showConfirmation then opens FloristOneOrderConfirmationPage with the same bundle plus a status
 * line, or shows a toast when null came back.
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
 * Takes the card and the customer for the order that the checkout handed on in its extras,
 * places the order with the florist and shows its confirmation.
 */
public class FloristOneOrderConfirmActivity extends Activity {

	/**
	 * Holds every checkout extra, replaced by the intent's extras in onCreate; it is forwarded
	 * unchanged to the confirmation page.
	 */
	Bundle order = new Bundle();
	/**
	 * Order: type code, number, security code, expiry text; replaced in confirmOrder.
	 */
	String[] card = new String[4];
	/**
	 * Order: name, street, city, state, zip, phone, email, the same order party() takes after its
	 * tag.
	 */
	String[] customer = new String[7];

	public void selectState(String state) {
		((EditText) findViewById(R.id.customerstate)).setText(state);
	}

	public void showStates(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select State");
		builder.setItems(FloristOneCheckoutActivity.STATES, new ConfirmStateClickListener(this,
				FloristOneCheckoutActivity.STATES));
		builder.create().show();
	}

	public void selectCardType(View view) {
		final CharSequence[] items = { "Visa", "MasterCard", "American Express", "Discover" };
		// The listener gets the code array, which lines up by index with the labels: "Visa" at 0
		// matches "VI".
		final CharSequence[] cctypes = { "VI", "MC", "AX", "DI" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Card Type");
		builder.setItems(items, new ConfirmCardTypeClickListener(this, cctypes));
		builder.create().show();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 3 is the card-expiry date picker, starting on today's date.
		if (id == 3) {
			Calendar c = Calendar.getInstance();
			return new DatePickerDialog(this, new ConfirmExpiryDateSetListener(this), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		}
		return null;
	}

	String field(int id) {
		return ((TextView) findViewById(id)).getText().toString().trim();
	}

	/**
	 * All fields are read on the UI thread before the task starts, so placeOrder never touches
	 * views from the background thread.
	 */
	public void confirmOrder() {
		card = new String[] { field(R.id.cctype), field(R.id.ccnumber), field(R.id.ccseccode), field(R.id.ccexpdate) };
		customer = new String[] { field(R.id.customername), field(R.id.customerstreet), field(R.id.customercity),
				field(R.id.customerstate), field(R.id.customerzip), field(R.id.customerphone), field(R.id.customeremail) };
		new PlaceOrderTask(this).execute(new String[0]);
	}

	/**
	 * Builds one address element named by tag, with the country fixed to US and empty address2 and
	 * institution. Every value is escaped, so a name "Ann & Bo" is sent as "Ann &amp; Bo".
	 */
	String party(String tag, String name, String street, String city, String state, String zip, String phone,
			String email) {
		return "<" + tag + "><address1>" + TextUtils.htmlEncode(street) + "</address1><address2/><city>"
				+ TextUtils.htmlEncode(city) + "</city><country>US</country><email>" + TextUtils.htmlEncode(email)
				+ "</email><institution/><name>" + TextUtils.htmlEncode(name) + "</name><phone>"
				+ TextUtils.htmlEncode(phone) + "</phone><state>" + TextUtils.htmlEncode(state) + "</state><zip>"
				+ TextUtils.htmlEncode(zip) + "</zip></" + tag + ">";
	}

	/** Places the order with the florist; returns its number, or null when it is refused. */
	String placeOrder() {
		// The -1 limit keeps trailing empty parts: "12/30" gives ["12","30"], while text with no
		// slash gives one part and an empty ccExpYear.
		String[] expiry = card[3].split("/", -1);
		// Any failure, including a missing orderNumber element, ends in the catch and returns
		// null.
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(
					"https://www.floristone.com/webservices4/flowershop.cfc").openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			conn.setRequestProperty("SOAPAction", "");
			Writer writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
			writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
			writer.write("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\r\n");
			writer.write("\txmlns:we=\"http://webservices4\">");
			writer.write("\t<SOAP-ENV:Header/>");
			writer.write("\t<SOAP-ENV:Body>");
			writer.write("\t\t<we:placeOrder SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
			writer.write("\t\t\t<APIKey>YOUR_API_KEY</APIKey>");
			writer.write("\t\t\t<APIPassword>YOUR_API_PASSWORD</APIPassword>");
			// The recipient is sent with an empty email.
			writer.write(party("recipient", order.getString("recipientname"), order.getString("recipientstreet"),
					order.getString("recipientcity"), order.getString("recipientstate"), order.getString("recipientzip"),
					order.getString("recipientphone"), ""));
			writer.write(party("customer", customer[0], customer[1], customer[2], customer[3], customer[4], customer[5],
					customer[6]));
			writer.write("\t\t\t<ccInfo><ccExpMonth>" + TextUtils.htmlEncode(expiry[0]) + "</ccExpMonth><ccExpYear>"
					+ TextUtils.htmlEncode(expiry.length > 1 ? expiry[1] : "") + "</ccExpYear><ccNum>"
					+ TextUtils.htmlEncode(card[1]) + "</ccNum><ccSecCode>" + TextUtils.htmlEncode(card[2])
					+ "</ccSecCode><ccType>" + TextUtils.htmlEncode(card[0]) + "</ccType></ccInfo>");
			writer.write("\t\t\t<products><item><code>" + TextUtils.htmlEncode(order.getString("code"))
					+ "</code><price>" + TextUtils.htmlEncode(order.getString("price")) + "</price></item></products>");
			writer.write("\t\t\t<cardMsg>" + TextUtils.htmlEncode(order.getString("cardmessage")) + "</cardMsg>");
			writer.write("\t\t\t<specialInstructions/>");
			writer.write("\t\t\t<deliveryDate>" + TextUtils.htmlEncode(order.getString("deliverydate"))
					+ "</deliveryDate>");
			writer.write("\t\t\t<affiliateServiceCharge>0</affiliateServiceCharge>");
			writer.write("\t\t\t<affiliateTax>0</affiliateTax>");
			// Sends the total that the getTotal call returned on the checkout screen.
			writer.write("\t\t\t<orderTotal>" + TextUtils.htmlEncode(order.getString("ordertotal")) + "</orderTotal>");
			writer.write("\t\t\t<subAffiliateID>0</subAffiliateID>");
			writer.write("\t\t</we:placeOrder>");
			writer.write("\t</SOAP-ENV:Body>");
			writer.write("</SOAP-ENV:Envelope>");
			writer.flush();
			writer.close();

			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(conn.getInputStream());
			// Takes the text of the first orderNumber element in the response.
			return doc.getElementsByTagName("orderNumber").item(0).getTextContent();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Shows the confirmation page of the placed order, or tells that the florist refused it. */
	void showConfirmation(String orderNumber) {
		if (orderNumber == null) {
			Toast.makeText(getApplicationContext(), "Error occurred. Please verify the details you submitted and try again. If the problem persists, contact Cluzee Support", Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(this, FloristOneOrderConfirmationPage.class);
		// putExtras copies every key of the bundle, so the confirmation page sees all checkout
		// values.
		intent.putExtras(order);
		intent.putExtra("status", "Order Number: " + orderNumber);
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.floristoneorderconfirm);

		// Without extras, order stays an empty Bundle and every getString below returns null, so
		// the summary shows "null" values.
		if (getIntent().getExtras() != null) {
			order = getIntent().getExtras();
		}
		((TextView) findViewById(R.id.ordersummary)).setText(order.getString("name") + "  $" + order.getString("price")
				+ " + $" + order.getString("servicechargetotal") + " = $" + order.getString("ordertotal"));
		findViewById(R.id.expdate).setOnClickListener(new ConfirmShowDialogClickListener(this));
		findViewById(R.id.confirm).setOnClickListener(new ConfirmClickListener(this));
	}
}
