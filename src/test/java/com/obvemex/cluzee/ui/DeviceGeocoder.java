package com.obvemex.cluzee.ui;

import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder for the tests that set it with @Config(shadows = DeviceGeocoder.class):
 * a place name is found among the places the stand-in server knows (stubs/data/places.txt), as
 * the device's geocoding service would find it; a reverse lookup finds nothing, as with
 * Robolectric's own geocoder.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

	@Implementation
	protected List<Address> getFromLocationName(String name, int maxResults) throws IOException {
		List<Address> found = new ArrayList<>();
		double[] point = standin.StandInServer.place(name);
		// An unknown name or a maxResults of 0 gives an empty list; otherwise at most one address
		// is returned.
		if (point != null && maxResults > 0) {
			Address address = new Address(Locale.US);
			address.setLatitude(point[0]);
			address.setLongitude(point[1]);
			found.add(address);
		}
		return found;
	}

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		// Reverse lookups always find nothing.
		return new ArrayList<>();
	}
}
