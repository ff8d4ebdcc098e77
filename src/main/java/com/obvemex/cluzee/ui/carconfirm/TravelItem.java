/*
 * Holds an amount with its currency, a label, notes and a list of history strings; the amount
 * starts at 0.0 and the constructor creates an empty history list.
 */
package com.obvemex.cluzee.ui.carconfirm;

import java.util.ArrayList;

public class TravelItem {

	double amount;
	String currency = "";
	String label = "";
	ArrayList<String> history;
	String notes = "";
	
	public TravelItem()
	{
		history = new ArrayList<String>();
	}
	
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amt) {
		this.amount = amt;
	}
	public void setCurrency(String currency){
		this.currency = currency;
	}
	public String getCurrency(){
		return this.currency;
	}
	
	
	
}
