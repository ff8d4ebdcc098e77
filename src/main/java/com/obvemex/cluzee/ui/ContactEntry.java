package com.obvemex.cluzee.ui;

/**
 * One row of the app's lists: a name with a phone (or subtitle), a mail, web or details text, and
 * for deals a link. Menu rows hold title, subtitle and an example phrase.
 */
public class ContactEntry {

	/**
	 * Both flags are public and false by default, and callers set them directly.
	 */
	public boolean isFooter = false;
	public boolean attribution = false;

	private String name;
	private String phone;
	private String details;
	private String url;

	public ContactEntry() {
	}

	public ContactEntry(String name, String phone, String details) {
		this.name = name;
		this.phone = phone;
		this.details = details;
	}

	public ContactEntry(String name, String phone, String details, String url) {
		this(name, phone, details);
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * getPhone, getMobile and getPhoneNumber all return the second constructor argument.
	 */
	public String getMobile() {
		return phone;
	}

	public String getPhoneNumber() {
		return phone;
	}

	/**
	 * getWebsite, getLink and getDetails all return the third argument.
	 */
	public String getWebsite() {
		return details;
	}

	public String getLink() {
		return details;
	}

	public String getDetails() {
		return details;
	}

	/** The link given to the four-argument constructor, else the third argument. */
	public String getUrl() {
		return url != null ? url : details;
	}
}
