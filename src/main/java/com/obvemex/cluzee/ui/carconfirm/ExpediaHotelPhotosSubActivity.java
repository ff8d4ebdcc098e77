/*
 * Loads a hotel's photos from the hotel info API into a gallery. onCreate requests the info
 * document with the hotel id and session id from its extras and turns each HotelImage element into
 * a HotelImage holding caption, full URL and thumbnail URL. It then hands this activity to the
 * gallery's adapter and click listener.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Gallery;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Photos tab of the hotel details: the hotel's photos (hotel v3 info) in a gallery; a tapped
 * photo shows large with its caption.
 */
public class ExpediaHotelPhotosSubActivity extends Activity {

	ArrayList<HotelImage> photos = new ArrayList<HotelImage>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expediahotelphotosubview);
		Bundle bundle = getIntent().getExtras();
		try {
			NodeList images = ExpediaHotelListActivity.hotelInfo(bundle.getInt("hotelid"), bundle.getString("sessionid")).getElementsByTagName("HotelImage");
			for (int i = 0; i < images.getLength(); i++) {
				Element e = (Element) images.item(i);
				photos.add(new HotelImage(ExpediaHotelListActivity.text(e, "caption"), ExpediaHotelListActivity.text(e, "url"), ExpediaHotelListActivity.text(e, "thumbnailUrl")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failed request is only printed; the gallery is still set up with whatever photos were
		// read before the failure.
		Gallery gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setAdapter(new PhotoGalleryAdapter(this, this));
		gallery.setOnItemClickListener(new PhotoItemClickListener(this));
	}
}
