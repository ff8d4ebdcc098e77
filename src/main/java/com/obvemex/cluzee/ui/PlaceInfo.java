/*
 * Plain mutable record of one place: name, distance, phone, website and address, each with a
 * getter and a setter. No value is checked, so an unset string reads as null and an unset distance
 * reads as 0.0.
 */
package com.obvemex.cluzee.ui;

public class PlaceInfo {

	private String name;
	private double distance;
	private String phone;
	private String website;
	private String address;
	
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setDistance(double i) {
		this.distance = i;
	}
	public double getDistance() {
		return distance;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getPhone() {
		return phone;
	}
	public void setWebsite(String website) {
		this.website = website;
	}
	public String getWebsite() {
		return website;
	}
	
}
