/*
 * Walks the flower shop from the product list through checkout and order confirmation, and checks
 * that the checkout and confirmation screens refuse bad input with the REFUSED toast and stay
 * open. open can start any of these screens directly, passing extras as name and value pairs, so
 * the failure tests skip the earlier steps. text reads a TextView on the current screen, and type
 * passes field=value steps to the harness.
 */
package com.obvemex.cluzee.ui.flowers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FloristOneListActivityTest {

	/**
	 * Both refusal tests compare the latest toast with this exact text, so any change to the
	 * screens' wording must be made here too.
	 */
	static final String REFUSED = "Error occurred. Please verify the details you submitted and try again. If the problem persists, contact Cluzee Support";

	Start app = new Start();

	/**
	 * Extras alternate name and value; an odd count makes extras[i + 1] throw
	 * ArrayIndexOutOfBoundsException.
	 */
	void open(Class<? extends android.app.Activity> screen, String... extras) {
		app.launch();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		app.screens.push(Robolectric.buildActivity(screen, intent).setup());
		app.settle();
	}

	String text(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	void type(String... fields) {
		for (String field : fields) {
			app.act("type:" + field);
		}
	}

	@Test
	public void twoCategoriesListTheirProductsAndAnOrderReachesItsConfirmation() {
		open(FloristOneListActivity.class);
		assertEquals("[0] Dozen Red Roses 64.95\n[1] Sunny Birthday Bouquet 49.95\n[2] Get Well Tulips 39.95\n"
				+ "[3] Birthday Balloon Basket 54.50\n[4] Peaceful White Lilies 74.00\n",
				Start.texts(app.current().findViewById(R.id.ListView01)));
		// Choosing Birthday narrows the list to three products, one of which was not on the first
		// list.
		app.act("tap:Category");
		app.act("tap:Birthday");
		assertEquals("[0] Sunny Birthday Bouquet 49.95\n[1] Birthday Balloon Basket 54.50\n[2] Birthday Fruit Basket 59.99\n",
				Start.texts(app.current().findViewById(R.id.ListView01)));
		app.act("tap:Birthday Fruit Basket");
		app.act("tap:Order");
		// Date opens a picker and OK accepts its default, so the order gets a delivery date
		// without one being typed.
		app.act("tap:Date");
		app.act("tap:OK");
		type("recipientname=Ann Lee", "recipientstreet=233 S Wacker Dr", "recipientcity=Chicago", "recipientzip=60606",
				"recipientphone=3125550100", "cardmessage=Happy birthday & love");
		app.act("tap:State");
		app.act("tap:IL");
		app.act("tap:Continue");
		assertTrue(app.current() instanceof FloristOneOrderConfirmActivity);
		app.act("tap:Card Type");
		app.act("tap:Visa");
		app.act("tap:Expiry");
		app.act("tap:OK");
		type("ccnumber=4111111111111111", "ccseccode=123", "customername=Bo Lee", "customerstreet=1 E Main St",
				"customercity=Dallas", "customerstate=TX", "customerzip=75201", "customerphone=2145550100",
				"customeremail=bo@mail.example");
		app.act("tap:Place Order");
		assertTrue(app.current() instanceof FloristOneOrderConfirmationPage);
		assertTrue(text(R.id.status).startsWith("Order Number: "));
		assertEquals("Birthday Fruit Basket", text(R.id.item));
		// The expected subtotal is the basket's 59.99 plus the 14.99 service charge: 59.99 + 14.99
		// = 74.98.
		assertEquals("$14.99", text(R.id.service));
		assertEquals("$74.98", text(R.id.subtotal));
	}

	@Test
	public void aCheckoutWithoutTheZipGetsTheMessageAndStays() {
		// Only product extras are passed, so every recipient field, the zip among them, is empty
		// when Continue is tapped.
		open(FloristOneCheckoutActivity.class, "code", "F1-101", "name", "Dozen Red Roses", "price", "64.95");
		app.act("tap:Continue");
		assertTrue(app.current() instanceof FloristOneCheckoutActivity);
		assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aBadCardNumberGetsTheMessageAndPlacesNoOrder() {
		// The data from every earlier step arrives as extras, including an ordertotal of 79.94,
		// which is 64.95 + 14.99.
		open(FloristOneOrderConfirmActivity.class, "code", "F1-101", "name", "Dozen Red Roses", "price", "64.95",
				"deliverydate", "2999-01-01", "recipientname", "Ann Lee", "recipientstreet", "233 S Wacker Dr",
				"recipientcity", "Chicago", "recipientstate", "IL", "recipientzip", "60606", "recipientphone",
				"3125550100", "cardmessage", "", "servicechargetotal", "14.99", "ordertotal", "79.94");
		// The card number differs only in its last digit from the one accepted in the first test.
		type("cctype=VI", "ccnumber=4111111111111112", "ccseccode=123", "ccexpdate=12/2999", "customername=Bo Lee",
				"customerstreet=1 E Main St", "customercity=Dallas", "customerstate=TX", "customerzip=75201",
				"customerphone=2145550100", "customeremail=bo@mail.example");
		app.act("tap:Place Order");
		assertTrue(app.current() instanceof FloristOneOrderConfirmActivity);
		assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
	}
}
