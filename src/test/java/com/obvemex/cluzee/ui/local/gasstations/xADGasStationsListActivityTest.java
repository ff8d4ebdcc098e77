/*
 * Lists xAD gas stations at two device positions and checks the names in adapter order, with
 * featured rows shown as (xAD), then opens a station's detail screen and checks its street extra.
 * stations pushes a fresh list each time and replays the last known GPS position, so the list's
 * wait ends before the list is read.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.YelpBusiness;
import com.obvemex.cluzee.ui.local.taxi.xADTaxiDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class xADGasStationsListActivityTest {

	final Start app = new Start();

	String stations() {
		app.screens.push(Robolectric.buildActivity(xADGasStationsListActivity.class,
				new Intent(app.current(), xADGasStationsListActivity.class).putExtra("fromhome", true)).setup());
		app.settle();
		// The device reports its position again, which closes the list's "Please wait" dialog.
		Location here = app.current().getSystemService(LocationManager.class).getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// The position is read back from the GPS provider, so whichever location step ran last is
		// replayed unchanged.
		app.act("location:" + here.getLatitude() + "," + here.getLongitude());
		ListView list = app.current().findViewById(R.id.ListView01);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			YelpBusiness station = (YelpBusiness) list.getAdapter().getItem(i);
			names.append(station.getFeatured() ? "(xAD)" : station.getAlias()).append(';');
		}
		return names.toString();
	}

	@Test
	public void theStationsAroundTheDeviceAreListedAndARowOpensItsDetail() {
		app.launch();
		assertEquals("Mobil;Shell;BP;(xAD);", stations());
		// A new position before the second call makes the fresh list show the stations around that
		// position.
		app.act("location:32.78,-96.80");
		assertEquals("Exxon;(xAD);", stations());
		app.act("tap:Exxon");
		assertEquals(xADTaxiDetailActivity.class, app.current().getClass());
		// The expected street is written with a literal backslash-n, which is turned into a real
		// line break before the comparison.
		assertEquals("2300 N Akard St\\nDallas TX".replace("\\n", "\n"), app.current().getIntent().getStringExtra("street"));
	}
}
