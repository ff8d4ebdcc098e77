/*
 * Checks the parking screens: the city list built from the parking service's sites, its hand-off
 * to the map, replies with fewer sites or a failure, and the parking detail screen with its
 * actions. cityListWith swaps the reply for the service path in StandInServer for a single test.
 * It puts the previous handler back in a finally block, so the shared map is left as it was for
 * other tests even when setup throws.
 */
package com.obvemex.cluzee.ui.local.parking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;
import com.sun.net.httpserver.HttpHandler;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ParkingSearchActivityTest {

	@Test
	public void parkingInTheCityListsTheNearestSitesAndARowShowsItsInfo() {
		Start app = new Start();
		app.launch();
		app.screens.push(Robolectric.buildActivity(ParkingSearchActivity.class, new Intent(app.current(), ParkingSearchActivity.class)).setup());
		app.act("tap:In City");
		assertTrue(app.current() instanceof ParkingByCityActivity);
		ListView sites = app.current().findViewById(R.id.ListView01);
		// At the launch position five sites are listed, each row a "SiteID: ...\nDescription:
		// ...\n" string.
		assertEquals(5, sites.getAdapter().getCount());
		assertEquals("SiteID: 10415\nDescription: Grant Park North Garage, 25 N Michigan Ave\n", sites.getAdapter().getItem(0));
		app.act("tap:Description: Monroe Street Self Park, 350 E Monroe St");
		// Tapping a row opens a dialog whose text includes that site's id.
		assertTrue(Start.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("SiteID: 10433"));
	}

	@Test
	public void theCityListSearchesAroundTheDeviceAndMapGetsTheSitesCoordinates() {
		Start app = new Start();
		app.launch();
		// Reporting Dallas coordinates before the list opens makes it search there, which yields
		// two sites.
		app.act("location:32.78,-96.80");
		app.screens.push(Robolectric.buildActivity(ParkingByCityActivity.class, new Intent(app.current(), ParkingByCityActivity.class)).setup());
		ListView sites = app.current().findViewById(R.id.ListView01);
		assertEquals(2, sites.getAdapter().getCount());
		assertEquals("SiteID: 20318\nDescription: Main Street Garden Parking, 1900 Main St\n", sites.getAdapter().getItem(0));
		app.act("tap:Map");
		Intent map = app.current().getIntent();
		// The map intent carries the sites' latitudes and longitudes as parallel string arrays in
		// list order.
		assertArrayEquals(new String[] { "32.7815", "32.7903" }, map.getStringArrayExtra("latlist"));
		assertArrayEquals(new String[] { "-96.7978", "-96.7994" }, map.getStringArrayExtra("lonlist"));
	}

	/** Opens the city list while the parking service answers with the given reply. */
	static ListView cityListWith(HttpHandler reply) {
		Start app = new Start();
		app.launch();
		// HANDLERS is a static map, keyed by host and path, that every test shares.
		Map<String, HttpHandler> handlers = ReflectionHelpers.getStaticField(StandInServer.class, "HANDLERS");
		String path = "services.parkingcarma.com/api/site.svc/search";
		HttpHandler sites = handlers.put(path, reply);
		try {
			app.screens.push(Robolectric.buildActivity(ParkingByCityActivity.class, new Intent(app.current(), ParkingByCityActivity.class)).setup());
		} finally {
			// put returned the previous handler, which is restored here once the screen is built.
			handlers.put(path, sites);
		}
		return app.current().findViewById(R.id.ListView01);
	}

	@Test
	public void aReplyWithFewerThanFiveSitesListsThoseItHas() {
		ListView list = cityListWith(exchange -> {
			// Two sites in the reply give two rows, so the list is not padded to five.
			byte[] reply = "<sites><site id=\"1\" description=\"North Lot\"/><site id=\"2\" description=\"South Lot\"/></sites>".getBytes();
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(Start.texts(list.getAdapter().getView(1, null, list)).contains("South Lot"));
	}

	@Test
	public void aFailedFetchListsNoSites() {
		ListView list = cityListWith(exchange -> {
			// Status 503 with length -1, which sends no body.
			exchange.sendResponseHeaders(503, -1);
			exchange.close();
		});
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void theParkingDetailShowsHoursAndRatesAndItsActionsOpenTheirApps() {
		Start app = new Start();
		app.launch();
		Intent intent = new Intent(app.current(), ParkingDetailActivity.class).putExtra("name", "Millennium Park Garage")
				.putExtra("street", "5 S Columbus Dr").putExtra("phone", "+13127421168").putExtra("latitude", 41.8819)
				.putExtra("longitude", -87.6221).putExtra("dist", 0.4).putExtra("allopen", "24 hours").putExtra("rate1hr", "24")
				.putExtra("rate24hr", "41").putExtra("attrlist", new String[] { "Covered", "EV charging" });
		app.screens.push(Robolectric.buildActivity(ParkingDetailActivity.class, intent).setup());
		String shown = Start.texts(app.current().getWindow().getDecorView());
		assertTrue(shown, shown.contains("0.4 mi") && shown.contains("24 hours") && shown.contains("$41") && shown.contains("EV charging"));
		app.act("tap:Map");
		app.act("tap:BestParking");
		// Each test starts with a new Start, so index 0 is the map opened by the first tap and
		// index 1 is the BestParking page. The map route starts and ends at the listing's
		// coordinates.
		assertEquals("http://maps.google.com/maps?saddr=41.8819,-87.6221&daddr=41.8819,-87.6221", app.startedElsewhere.get(0).getDataString());
		assertEquals("http://www.bestparking.com", app.startedElsewhere.get(1).getDataString());
	}
}
