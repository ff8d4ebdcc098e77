/*
 * Carries one car rental's details: pickup and return places and dates, vehicle type, daily rate,
 * booking code, vendor and vendor phone, a comment, money amounts and passenger count. It only
 * stores what its setters receive. totalCost is set directly and is not computed here from
 * dailyRate, discount, taxAmount or feeAmount.
 */
package com.obvemex.cluzee.ui.carconfirm;

public class RentalRecord {
	private String pickupLocation;
	private String returnLocation;
	/**
	 * The dates are raw strings, so their format is whatever the caller passed; nothing here
	 * parses or compares them.
	 */
	private String pickupDate;
	private String returnDate;
	private String vehicleType;
	/**
	 * The money fields are doubles that default to 0.0, so an unset rate, discount, tax or fee
	 * reads as zero rather than as missing.
	 */
	private double dailyRate;
	private String bookingCode;
	private double discount;
	private String vendor;
	private String vendorPhone;
	/**
	 * comment and the other String fields have no initializer, so their getters return null until
	 * a setter runs.
	 */
	private String comment;
	private double taxAmount;
	private double feeAmount;
	private double totalCost;
	/**
	 * Defaults to 0 until setPassengerCount is called; no range is checked.
	 */
	private int passengerCount;


	public String getComment() {
		return comment;
	}


	public void setDiscount(double discount) {
		this.discount = discount;
	}


	public void setPassengerCount(int passengerCount) {
		this.passengerCount = passengerCount;
	}


	public void setComment(String comment) {
		this.comment = comment;
	}


	public double getDiscount() {
		return discount;
	}

	public void setTotalCost(double totalCost) {
		this.totalCost = totalCost;
	}

	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}

	public String getBookingCode() {
		return bookingCode;
	}

	public void setDailyRate(double dailyRate) {
		this.dailyRate = dailyRate;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public int getPassengerCount() {
		return passengerCount;
	}

	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public void setPickupLocation(String pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setFeeAmount(double feeAmount) {
		this.feeAmount = feeAmount;
	}

	public void setReturnLocation(String returnLocation) {
		this.returnLocation = returnLocation;
	}

	public String getPickupLocation() {
		return pickupLocation;
	}

	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}

	public String getReturnLocation() {
		return returnLocation;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public double getTotalCost() {
		return totalCost;
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public String getPickupDate() {
		return pickupDate;
	}

	public void setVendorPhone(String vendorPhone) {
		this.vendorPhone = vendorPhone;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public double getTaxAmount() {
		return taxAmount;
	}

	public double getFeeAmount() {
		return feeAmount;
	}

	public String getVendor() {
		return vendor;
	}
}
