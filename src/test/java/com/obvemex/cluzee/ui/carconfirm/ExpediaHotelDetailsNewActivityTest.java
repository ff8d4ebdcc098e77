/*
 * Opens one hotel from a filled search and checks its summary, photos and location tabs. It then
 * checks both booking paths, a room's own Book button and the Book Hotel button, through to a
 * confirmation. openHotel() launches the app, pushes the search form and fills it; the fields with
 * ids address and zip take the arrival and departure. choose() clicks a button to open its chooser
 * and taps the value, and rooms is set to 2 before the second room's buttons are used.
 */
package com.obvemex.cluzee.ui.carconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExpediaHotelDetailsNewActivityTest {

	Start app = new Start();

	/**
	 * Searches Chicago from Friday to Sunday for two rooms (three adults; one adult with a child of
	 * 7) from the search form the Trip Planner opens, and opens the Lakeshore Grand Hotel.
	 */
	void openHotel() {
		app.launch();
		app.screens.push(Robolectric.buildActivity(ExpediaHotelSearchActivity.class, new Intent(app.current(), ExpediaHotelSearchActivity.class)).setup());
		app.settle();
		app.act("type:city=Chicago");
		app.act("tap:State");
		app.act("tap:IL");
		app.act("type:address=03/05/2027");
		app.act("type:zip=03/07/2027");
		choose(R.id.rooms, "2");
		choose(R.id.r1a, "3");
		choose(R.id.r2a, "1");
		choose(R.id.r2nc, "1");
		choose(R.id.r2c1, "7");
		app.act("tap:Search");
		app.act("tap:Lakeshore Grand Hotel");
	}

	void choose(int button, String value) {
		app.current().findViewById(button).performClick();
		app.settle();
		app.act("tap:" + value);
	}

	String shown(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	@Test
	public void detailsShowTheSummaryPhotosAndMapOfTheHotel() {
		openHotel();
		assertTrue(app.current() instanceof ExpediaHotelDetailsSubActivity);
		assertEquals("Lakeshore Grand Hotel", shown(R.id.taxiname));
		assertEquals("301 E North Water St\nChicago, IL 60611", shown(R.id.taxiaddress));
		assertNotNull(((ImageView) app.current().findViewById(R.id.hotelrating1)).getDrawable());
		assertTrue(shown(R.id.opshrs), shown(R.id.opshrs).contains("Location. Near Navy Pier, Chicago."));
		assertEquals("Quick Facts", shown(R.id.quickfactsheader));
		assertTrue(shown(R.id.quickfacts), shown(R.id.quickfacts).contains("Navy Pier 0.6 mi"));
		assertTrue(shown(R.id.salesmsg), shown(R.id.salesmsg).contains("Room types: Standard King, Two Queen Beds, River View Suite."));

		app.act("tap:Photos");
		ExpediaHotelPhotosSubActivity photos = (ExpediaHotelPhotosSubActivity) app.current();
		// photos is read straight from the activity, so exactly four photos were loaded for this
		// hotel.
		assertEquals(4, photos.photos.size());
		Gallery gallery = (Gallery) photos.findViewById(R.id.gallery);
		// Asking the gallery adapter for position 2 checks that the third photo has a drawable;
		// performItemClick at position 2 then selects it, and its caption appears in gallery1.
		assertNotNull(((ImageView) gallery.getAdapter().getView(2, null, gallery)).getDrawable());
		gallery.performItemClick(null, 2, 2);
		assertEquals("Two Queen Beds", shown(R.id.gallery1));
		assertNotNull(((ImageView) photos.findViewById(R.id.image1)).getDrawable());

		app.act("tap:Location");
		assertEquals("Near Navy Pier", shown(R.id.locationdesc));
		Spanned map = (Spanned) ((TextView) app.current().findViewById(R.id.map)).getText();
		// The map arrives as an ImageSpan inside the text, and its source must carry the center
		// parameter given here.
		assertTrue(map.getSpans(0, map.length(), ImageSpan.class)[0].getSource().contains("center=41.8893,-87.6190&"));
	}

	@Test
	public void ratesOfTheSearchedRoomsLeadThroughTheReservationToTheConfirmation() {
		openHotel();
		app.act("tap:Rates");
		ListView rooms = (ListView) app.current().findViewById(R.id.roomlist);
		String rates = Start.texts(rooms);
		// 189 a night for two rooms, Friday and Saturday 20 % dearer, the third adult 15 % more
		assertTrue(rates, rates.contains("Standard King $487.62 avg/night"));
		assertTrue(rates, rates.contains("River View Suite $828.95 avg/night"));
		// Row 1's own Book button is clicked in a view the adapter builds, since every row carries
		// one; row 1 is Two Queen Beds, as the reservation then shows.
		rooms.getAdapter().getView(1, null, rooms).findViewById(R.id.book).performClick();
		app.settle();

		assertTrue(app.current() instanceof ExpediaHotelReservationActivity);
		assertEquals("Lakeshore Grand Hotel", shown(R.id.taxiname));
		// Three adults in the first room and one in the second make 4, with the single child of 7.
		assertEquals("4 Adults  1 Children", shown(R.id.roomsguests));
		assertEquals("Two Queen Beds", shown(R.id.roomtypedesc));
		assertTrue(shown(R.id.cancellationpolicy), shown(R.id.cancellationpolicy).contains("Free cancellation until 3 PM on 03/04/2027"));
		app.act("tap:Continue");
		// Place Order before agreeing to the terms stays on the confirm screen; only after the
		// terms are ticked does it reach the confirmation.
		app.act("tap:Place Order");
		assertTrue(app.current() instanceof ExpediaHotelConfirmActivity);
		app.act("tap:I agree to the TravelNow Terms & Conditions and understand the cancellation policy.");
		app.act("tap:Place Order");

		assertTrue(app.current() instanceof ExpediaOrderConfirmationActivity);
		assertTrue(shown(R.id.status), shown(R.id.status).matches("Confirmation: 10100103052-\\d+"));
	}

	@Test
	public void bookHotelAboveTheRoomsReservesWithoutARoomType() {
		openHotel();
		app.act("tap:Rates");
		app.act("tap:Book Hotel");
		assertTrue(shown(R.id.cancellationpolicy), shown(R.id.cancellationpolicy).contains("Free cancellation until 3 PM on 03/04/2027"));
		app.act("tap:Continue");
		app.act("tap:I agree to the TravelNow Terms & Conditions and understand the cancellation policy.");
		app.act("tap:Place Order");

		assertTrue(app.current() instanceof ExpediaOrderConfirmationActivity);
		assertTrue(shown(R.id.status), shown(R.id.status).matches("Confirmation: 10100103052-\\d+"));
	}
}
