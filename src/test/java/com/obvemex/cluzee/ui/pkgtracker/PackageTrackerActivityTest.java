/*
 * Exercises the package tracker. A tracking number is typed or spoken, a carrier is picked, and
 * Track fills the detail fields and the event list. open() launches the app and pushes a set-up
 * tracker straight onto Start's screens stack, then calls settle, the same way the other directly
 * opened screens are started. The helpers read the shown fields back as text so one equality can
 * check several of them. The last test checks the toasts for a missing number, a missing carrier
 * and an empty recent list.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackageTrackerActivityTest {

	Start app = new Start();

	/** Opens the tracker as the Essentials menu does. */
	void open() {
		app.launch();
		// Built from an Intent aimed at the current screen and fully set up before being pushed,
		// so its views exist when the act steps look for them.
		app.screens.push(Robolectric.buildActivity(PackageTrackerActivity.class, new Intent(app.current(), PackageTrackerActivity.class)).setup());
		app.settle();
	}

	String shown(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	/**
	 * Joins the five detail fields with bars in layout order. The ids don't say what each carrier
	 * puts there: for UPS, creationdate holds the tracking number and updationdate the status.
	 */
	String details() {
		return shown(R.id.creationdate) + "|" + shown(R.id.updationdate) + "|" + shown(R.id.shipdate) + "|"
				+ shown(R.id.deliverydate) + "|" + shown(R.id.service);
	}

	/**
	 * Flattens the event list through Start.texts. The expected strings show one row per line,
	 * each prefixed with its index in brackets.
	 */
	String events() {
		return Start.texts(app.current().findViewById(R.id.ListView01));
	}

	@Test
	public void twoParcelsOnTwoCarriersShowTheirDetailsAndAreListedUnderRecent() {
		open();
		app.act("type:edit=1Z999AA10123456784");
		app.act("tap:Carrier");
		app.act("tap:UPS");
		app.act("tap:Track");
		// UPS fills number, status, ship date, delivery date and service name, with dates as
		// yyyyMMdd.
		assertEquals("1Z999AA10123456784|DELIVERED|20261201|20261204|UPS GROUND", details());
		assertEquals("[0] DELIVERED - CHICAGO,IL  20261204 104200\n[1] OUT FOR DELIVERY - CHICAGO,IL  20261204 061000\n"
				+ "[2] ARRIVAL SCAN - HODGKINS,IL  20261202 230500\n[3] ORIGIN SCAN - DALLAS,TX  20261201 183000\n", events());
		app.act("type:edit=794698123456");
		app.act("tap:Carrier");
		app.act("tap:FedEx");
		app.act("tap:Track");
		// FedEx fills the same five fields with ISO timestamps and N/A for the delivery date not
		// yet known.
		assertEquals("794698123456|In transit|2026-12-02T00:00:00|N/A|FedEx Express Saver", details());
		assertEquals("[0] 2026-12-05T08:15:00 Departed FedEx location MEMPHIS,TN\n"
				+ "[1] 2026-12-04T21:40:00 Arrived at FedEx location MEMPHIS,TN\n"
				+ "[2] 2026-12-02T16:05:00 Picked up NEW YORK,NY\n", events());
		// Recent lists earlier lookups as carrier-number. Tapping one refills both the number and
		// the carrier.
		app.act("tap:Recent");
		app.act("tap:UPS-1Z999AA10123456784");
		assertEquals("1Z999AA10123456784", shown(R.id.edit));
		assertEquals("UPS", shown(R.id.carrier));
	}

	@Test
	public void aSpokenUspsNumberShowsItsSummaryAndHidesTheOtherCarriersRows() {
		open();
		app.act("tap:Speak");
		// The spoken number comes with spaces. The number shown after Track has them removed.
		app.act("say:9400 1102 0088 1234 5678 90");
		app.act("tap:Carrier");
		app.act("tap:USPS");
		app.act("tap:Track");
		assertEquals("9400110200881234567890", shown(R.id.creationdate));
		assertEquals("Your item was delivered at 11:20 am on December 6, 2026 in EVANSTON, IL 60201.", shown(R.id.updationdate));
		// USPS shows a summary sentence in the second field and hides the ship date row entirely.
		assertEquals(View.GONE, app.current().findViewById(R.id.shipdatelayout).getVisibility());
		assertEquals("[0] Out for Delivery, December 6, 2026, 7:45 am, EVANSTON, IL 60201\n"
				+ "[1] Arrived at USPS Regional Facility, December 4, 2026, 2:10 am, CHICAGO, IL 60607\n"
				+ "[2] Acceptance, December 3, 2026, 5:00 pm, DALLAS, TX 75201\n", events());
	}

	@Test
	public void aNumberAndACarrierAreAskedForFirst() {
		open();
		// Track with nothing entered asks for the number first. Once a number is typed, the next
		// Track asks for the carrier.
		app.act("tap:Track");
		assertEquals("Please enter tracking number", ShadowToast.getTextOfLatestToast());
		app.act("type:edit=794698123456");
		app.act("tap:Track");
		assertEquals("Please select package type", ShadowToast.getTextOfLatestToast());
		app.act("tap:Recent");
		// No Track succeeded in this test, so Recent has nothing to offer.
		assertEquals("No recent entries found", ShadowToast.getTextOfLatestToast());
	}
}
