/*
 * Holds one car booking's pickup and return details, vehicle, supplier, price breakdown,
 * confirmation code, currency and card fields as plain values behind getters and setters, with no
 * checks or logic. The no-argument constructor is what makes the string fields read as empty
 * rather than null before any setter runs.
 */
package com.obvemex.cluzee.ui.carconfirm;

public class BookingDetails {
 
	String pickupLocation;
	String pickupDate;
	
	String returnLocation;
	String returnDate;
	String vehicleClass;
	String vehicleType;
	String vehicleName;
	
	String reserved;
	String reserved2;
	String supplier;
	/**
	 * The four amounts are independent: no method here derives totalAmount from baseRate,
	 * taxAmount and feeAmount, so a caller that changes one of the parts must set the total
	 * itself. Unset amounts read as 0.0.
	 */
	double baseRate;
	double taxAmount;
	double feeAmount;
	double totalAmount;
	
	String confirmationCode;
	String currency;
	
	/**
	 * Card number and holder are kept as plain strings; the setters apply no formatting or
	 * validation.
	 */
	String cardNumber;
	String cardHolder;
	
	/**
	 * Sets every String field to the empty string, including the ones without a getter; a setter
	 * called later with null still stores null, since none of the setters guard against it.
	 */
	public BookingDetails()
	{
		this.pickupLocation = "";
		this.pickupDate = "";
		
		this.returnLocation = "";
		this.returnDate = "";
		this.vehicleClass = "";
		this.vehicleType = "";
		this.vehicleName = "";
		
		this.reserved = "";
		this.reserved2 = "";
		this.supplier = "";
		this.confirmationCode = "";
		this.currency = "";
		
		this.cardNumber = "";
		this.cardHolder = "";
	}
	
	public String getCardHolder() {
		return cardHolder;
	}
	public void setBaseRate(double baseRate) {
		this.baseRate = baseRate;
	}
	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}
	public String getConfirmationCode() {
		return confirmationCode;
	}
	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}
	public void setConfirmationCode(String confirmationCode) {
		this.confirmationCode = confirmationCode;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setFeeAmount(double feeAmount) {
		this.feeAmount = feeAmount;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public String getPickupLocation() {
		return pickupLocation;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setPickupLocation(String pickupLocation) {
		this.pickupLocation = pickupLocation;
	}
	public String getPickupDate() {
		return pickupDate;
	}
	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}
	public String getReturnLocation() {
		return returnLocation;
	}
	public void setReturnLocation(String returnLocation) {
		this.returnLocation = returnLocation;
	}
	public String getReturnDate() {
		return returnDate;
	}
	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
	public String getVehicleType() {
		return vehicleType;
	}
	public void setVehicleClass(String vehicleClass) {
		this.vehicleClass = vehicleClass;
	}
	public String getVehicleName() {
		return vehicleName;
	}
	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}
	public String getSupplier() {
		return supplier;
	}
	public void setVehicleName(String vehicleName) {
		this.vehicleName = vehicleName;
	}
	public double getBaseRate() {
		return baseRate;
	}
	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}
	public double getTaxAmount() {
		return taxAmount;
	}
	
	public double getFeeAmount() {
		return feeAmount;
	}
	
	public double getTotalAmount() {
		return totalAmount;
	}
	
	
}
