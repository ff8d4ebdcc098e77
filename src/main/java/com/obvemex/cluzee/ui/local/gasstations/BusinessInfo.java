/*
 * Holds one business's name, street, coordinates, categories and mobile URL as plain fields behind
 * accessors. Latitude, longitude and categories have only setters here, and the package-visible
 * loaded flag starts false and is never changed in this class.
 */
package com.obvemex.cluzee.ui.local.gasstations;

public class BusinessInfo {
	private String name;
	private String street;
	private double latitude, longitude;
	private String categories;
	private String mobileUrl;
	boolean loaded = false;
	
	public String getMobileUrl () {
		return this.mobileUrl;
	}
	
	public void setLatitude (double lat) {
		this.latitude = lat;
	}
	
	public void setCategories (String categories) {
		this.categories = categories;
	}
	
	public String getName () {
		return this.name;
	}
	
	public void setLongitude (double longtd) {
		this.longitude = longtd;
	}
	
	public void setMobileUrl (String mUrl) {
		this.mobileUrl = mUrl;
	}
	
	public String getStreet () {
		return this.street;
	}
	
	public void setName (String nm) {
		this.name = nm;
	}
	
	public void setStreet (String str) {
		this.street = str;
	}
}
