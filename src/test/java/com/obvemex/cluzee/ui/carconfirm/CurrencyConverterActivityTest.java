/*
 * Converts two amounts on the currency screen reached through Trip Planner, then checks that an
 * empty amount brings a toast and leaves the previous result shown.
 */
package com.obvemex.cluzee.ui.carconfirm;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterActivityTest {

	@Test
	public void twoAmountsAreConvertedAndAnEmptyAmountGetsTheMessage() {
		Start app = new Start();
		app.launch();
		app.act("tap:Trip Planner");
		app.act("tap:Currency Converter");
		app.act("type:amount=100");
		app.act("tap:Convert");
		TextView result = app.current().findViewById(R.id.result);
		// 100 USD giving 92.00 EUR is a rate of 0.92; later, 40 GBP giving 7500.00 JPY is 187.5
		// yen per pound. Each pair of taps opens a chooser by its current label and picks the new
		// currency.
		assertEquals("100 USD = 92.00 EUR", result.getText().toString());
		app.act("tap:US Dollar (USD)");
		app.act("tap:British Pound (GBP)");
		app.act("tap:Euro (EUR)");
		app.act("tap:Japanese Yen (JPY)");
		app.act("type:amount=40");
		app.act("tap:Convert");
		assertEquals("40 GBP = 7500.00 JPY", result.getText().toString());
		app.act("type:amount=");
		app.act("tap:Convert");
		assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast());
		assertEquals("40 GBP = 7500.00 JPY", result.getText().toString());
	}
}
