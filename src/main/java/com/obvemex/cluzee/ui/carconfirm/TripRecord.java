/*
 * Stores one trip's text fields: name, from and to cities, pickup and drop-off times, car type,
 * confirmation, vendor, contact and address details, notes, driver and status. Every field is a
 * String that starts empty, so getters return non-null text unless a setter stores null.
 */
package com.obvemex.cluzee.ui.carconfirm;

public class TripRecord {
	private String tripName = "";
	private String fromCity = "";
	private String toCity = "";
	/**
	 * The times are plain strings; nothing in this class parses them or checks pickup against
	 * drop-off.
	 */
	private String pickupTime = "";
	private String dropoffTime = "";
	private String carType = "";
	private String confirmation = "";
	private String vendor = "";
	private String phone = "";
	private String email = "";
	/**
	 * The address parts are kept as separate strings and are not combined or validated here.
	 */
	private String address = "";
	private String city = "";
	private String state = "";
	private String zip = "";
	private String country = "";
	private String notes = "";
	private String driverName = "";
	private String driverPhone = "";
	/**
	 * status accepts any string; no fixed set of values is enforced in this class.
	 */
	private String status = "";

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTripName() {
		return tripName;
	}

	public void setTripName(String tripName) {
		this.tripName = tripName;
	}

	public String getFromCity() {
		return fromCity;
	}

	public void setFromCity(String fromCity) {
		this.fromCity = fromCity;
	}

	public String getToCity() {
		return toCity;
	}

	public void setToCity(String toCity) {
		this.toCity = toCity;
	}

	public String getPickupTime() {
		return pickupTime;
	}

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}

	public String getDropoffTime() {
		return dropoffTime;
	}

	public void setDropoffTime(String dropoffTime) {
		this.dropoffTime = dropoffTime;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}
}
