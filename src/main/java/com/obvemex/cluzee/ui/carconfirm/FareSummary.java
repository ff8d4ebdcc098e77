/*
 * Holds fare figures and the flight segments they cover. The constructor starts segments as an
 * empty list. setSegments replaces that list with whatever is passed, including null. total is
 * stored as given and is not computed from baseFare and taxes.
 */
package com.obvemex.cluzee.ui.carconfirm;

import java.util.ArrayList;

public class FareSummary {

	double baseFare;
	
	double taxes;

	double total;

	double amount;
	
	String currency = "";
	
	String notes = "";

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
	
	public FareSummary() {
		super();
		segments = new ArrayList<FlightSegment>();
	}

	public void setSegments(ArrayList<FlightSegment> segments) {
		this.segments = segments;
	}

	ArrayList<FlightSegment> segments;
	
	public ArrayList<FlightSegment> getSegments() {
		return segments;
	}

	public void setBaseFare(double baseFare) {
		this.baseFare = baseFare;
	}

	public void setTaxes(double taxes) {
		this.taxes = taxes;
	}

	public void setTotal(double total) {
		this.total = total;
	}

}
