/*
 * Pairs a division id with a latitude and longitude. The constructor sets all three values, and
 * the class itself offers only getters.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

public class GrouponDivision {
	String divisionId;
	double latitude;
	double longitude;
	
	public GrouponDivision(String id, double lat, double lon) {
		this.divisionId = id;
		this.latitude = lat;
		this.longitude = lon;	
	}
	
	public String getDivisionId() {
		return divisionId;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	
	
}
