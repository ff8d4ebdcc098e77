/*
 * Holds one recognized command as seven public string fields, each with a plain getter and setter.
 * RecordFactory.createRecord sets title, detail and location to defaults. It fills all seven only
 * from a FirstPassResults line, so code, notes, date and status stay null when no such line
 * arrives.
 */
package com.obvemex.cluzee.command;

public class Record {

	public String title = null;
	public String detail = null;
	public String code = null;
	public String date = null;
	public String location = null;
	public String notes = null;
	public String status = null;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	
}
