/*
 * Opens the gas-station list from the home screen and checks the station names in adapter order,
 * with the attribution row marked instead of named. It then checks that tapping a station opens a
 * detail screen showing its address.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.YelpRestaurant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YelpGasStationsListActivityTest {

	@Test
	public void listsTheGasStationsNearTheDeviceAndARowOpensItsDetail() {
		Start app = new Start();
		// startActivity is called on the screen that launch returns, and settle runs before
		// app.current() is read as the list screen.
		app.launch().startActivity(new Intent(app.current(), YelpGasStationsListActivity.class));
		app.settle();
		android.widget.ListView list = app.current().findViewById(R.id.ListView02);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			YelpRestaurant station = (YelpRestaurant) list.getAdapter().getItem(i);
			// Attribution rows are marked rather than named, so the expected string ends with that
			// marker.
			names.append(station.attribution ? "(Yelp)" : station.getName()).append(';');
		}
		assertEquals("Mobil;Shell;BP;(Yelp);", names.toString());
		app.act("tap:BP");
		assertTrue(app.current() instanceof YelpGasDetailActivity);
		assertTrue(Start.texts(app.current().getWindow().getDecorView()).contains("1600 N Clybourn Ave,Chicago, IL 60642"));
	}
}
