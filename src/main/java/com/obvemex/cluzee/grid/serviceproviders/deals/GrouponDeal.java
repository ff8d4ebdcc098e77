/*
 * Mutable holder for one deal's title, description, division, URL and tag names. Every field
 * starts as an empty string or an empty list, so a getter returns that default rather than null
 * until its setter runs.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

import java.util.ArrayList;

public class GrouponDeal {
	String title = "";
	String desc = "";
	String division = "";
	String dealUrl = "";
	ArrayList<String> tags = new ArrayList<String>();
	
	public String getDealUrl() {
		return dealUrl;
	}
	public String getDesc() {
		return desc;
	}
	public String getDivision() {
		return division;
	}
	public ArrayList<String> getTags() {
		return tags;
	}
	public String getTitle() {
		return title;
	}
	public void setDealUrl(String dealUrl) {
		this.dealUrl = dealUrl;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setDivision(String division) {
		this.division = division;
	}
	/**
	 * Keeps the caller's own list, so later changes to that list show through getTags.
	 */
	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
