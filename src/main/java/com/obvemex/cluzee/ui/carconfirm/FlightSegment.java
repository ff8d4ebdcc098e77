/*
 * Holds one flight leg: flight number, airline, origin and destination, departure and arrival
 * times, status, gate, terminal and seat. It also has several free-text fields and a selected
 * flag. The fields are package-private, so code in this package can read ones without getters,
 * such as airline or seat, directly.
 */
package com.obvemex.cluzee.ui.carconfirm;

import java.util.Date;

public class FlightSegment {

	String flightNumber;

	String airline;

	String origin;

	String destination;

	Date departure;

	Date arrival;

	String status;

	String gate;

	String terminal;
	
	String seat;
	
	boolean selected;
	
	String notes;
	
	String code; 
	
	String reference;
	
	String label;
	
	public String getDestination() {
		return destination;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public void setDeparture(Date departure) {
		this.departure = departure;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getGate() {
		return gate;
	}

	/**
	 * Every String field starts as an empty string, so getters return non-null text until a setter
	 * stores null. departure and arrival stay null and selected stays false until they are set.
	 */
	public FlightSegment() {
		super();
		this.flightNumber = "";
		this.airline = "";
		this.origin = "";
		this.destination = "";
		this.status = "";
		this.gate = "";
		this.terminal = "";
		this.seat = "";
		this.notes = "";
		this.code = "";
		this.reference = "";
		this.label = "";
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public void setArrival(Date arrival) {
		this.arrival = arrival;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public Date getDeparture() {
		return departure;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public Date getArrival() {
		return arrival;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setGate(String gate) {
		this.gate = gate;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

}
