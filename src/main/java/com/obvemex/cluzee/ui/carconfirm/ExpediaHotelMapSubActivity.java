package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import org.w3c.dom.Element;

/**
 * The Location tab of the hotel details: where the hotel lies and a map of it (hotel v3 info
 * latitude and longitude, static map).
 */
public class ExpediaHotelMapSubActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expediahotelmapsubview);
		Bundle bundle = getIntent().getExtras();
		TextView tv = (TextView) findViewById(R.id.locationdesc);
		// The location text is set before the network call, so it shows even when the fetch fails.
		tv.setText(bundle.getString("locationdesc"));
		try {
			Element info = ExpediaHotelListActivity.hotelInfo(bundle.getInt("hotelid"), bundle.getString("sessionid")).getDocumentElement();
			// Missing tags give "" each, which leaves "," as the map center.
			String latLng = ExpediaHotelListActivity.text(info, "latitude") + "," + ExpediaHotelListActivity.text(info, "longitude");
			tv = (TextView) findViewById(R.id.map);
			// The map is an HTML img tag. The image getter supplies the drawable for its src.
			tv.setText(Html.fromHtml("<img src=\"http://maps.google.com/maps/api/staticmap?center=" + latLng + "&zoom=15&size=300x300&markers=" + latLng
					+ "&sensor=false\">", new MapImageGetter(this), null));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
