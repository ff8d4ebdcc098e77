/*
 * Holds one latitude and longitude in degrees, set by the constructor and read through the two
 * getters; GridClient returns it.
 */
package com.obvemex.cluzee.grid.geo.model;

/**
 * A latitude and longitude pair in degrees.
 */
public class GeoPoint2 {

	double latitude;
	double longitude;

	public GeoPoint2(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
