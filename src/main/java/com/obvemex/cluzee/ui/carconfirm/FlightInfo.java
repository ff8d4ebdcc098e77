/*
 * Carries one list row's data for the trip screens, with fields for flight, contact, airport and
 * carrier details plus generic title, subtitle and detail text. Each list adapter in this package
 * reads a different subset of these fields. Every String field starts as the empty string.
 */
package com.obvemex.cluzee.ui.carconfirm;

public class FlightInfo {
	String title="";
	String subtitle="";
	String detail="";
	String displayName="";
	String notes="";
	
	public String getCarrier() {
		return carrier;
	}
	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * Null is ignored here and in setDepartureAirport, so these two fields keep their previous
	 * value, empty by default, and ItineraryListAdapter does not join the text "null" from values
	 * passed through these setters.
	 */
	public void setCarrier(String carrier) {
		if(carrier!=null)
			this.carrier = carrier;
	}
	public String getDepartureAirport() {
		return departureAirport;
	}
	public void setDepartureAirport(String departureAirport) {
		if(departureAirport!=null)
			this.departureAirport = departureAirport;
	}
	String passengerName="";
	String flightNumber="";
	String airline="";
	String departureTime="";
	String contactName="";
	String contactPhone="";
	String arrivalAirport="";
	String carrier="";
	String departureAirport="";
	int type;
	
	
	
	public String getArrivalAirport() {
		return arrivalAirport;
	}
	/**
	 * Unlike setCarrier, this setter and the remaining ones store null as given.
	 */
	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}
	public String getContactName() {
		return contactName;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public String getContactPhone() {
		return contactPhone;
	}
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	public String getAirline() {
		return airline;
	}
	public void setAirline(String airline) {
		this.airline = airline;
	}
	public String getDepartureTime() {
		return departureTime;
	}
	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}
	public String getPassengerName() {
		return passengerName;
	}
	public void setPassengerName(String passengerName) {
		this.passengerName = passengerName;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public String getDisplayName() {
		return displayName;
	}
	/**
	 * displayName is the main text ItineraryListAdapter shows for a row.
	 */
	public void setDisplayName(String value) {
		this.displayName = value;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setNotes(String value) {
		this.notes = value;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDetail() {
		return detail;
	}
	public void setSubtitle(String value) {
		this.subtitle = value;
	}
	public void setDetail(String value) {
		this.detail = value;
	}
	/**
	 * The list screens keep the row's _id (cursor column 0) in arrivalAirport.
	 */
	public String getRowId() {
		return arrivalAirport;
	}
	/**
	 * Returns the same arrivalAirport value as getRowId, so setArrivalAirport changes both.
	 */
	public String getRecordId() {
		return arrivalAirport;
	}
	/**
	 * Reads the title field, the same value SegmentListAdapter shows as a row's heading.
	 */
	public String getTripName() {
		return title;
	}
}
