package com.obvemex.cluzee.ui.carconfirm;

/**
 * Holds one traveler's name parts, email and phone, an index and an amount, plus several free-text
 * fields. The fields are package-private, so same-package code can reach ones without accessors,
 * such as key, label, group or type, directly.
 */
public class TravelerInfo {

	String title;

	String firstName = "";

	String lastName = "";

	String email = "";

	String phone = "";

	/**
	 * index and amount default to 0 and 0.0 until their setters run.
	 */
	int index;

	String key = "";

	String label = "";
	
	String group = "";

	String type = "";

	String status = "";

	String reference = "";
	
	String notes = "";

	String summary = "";
	
	String extra = "";
	
	String remark = "";

	double amount;

	public String getTitle() {
		return title;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public double getAmount() {
		return amount;
	}


	/**
	 * title is the only String field with no initializer, so setting it here means every String
	 * field starts non-null. firstName and lastName are reassigned to the same empty value their
	 * initializers already gave them.
	 */
	public TravelerInfo() {
		super();
		this.title = "";
		this.firstName = "";
		this.lastName = "";
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

}
