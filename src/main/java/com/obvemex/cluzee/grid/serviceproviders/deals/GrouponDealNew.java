/*
 * Gson target for a deal object, reading the title, dealUrl, pitchHtml and tags keys; any key that
 * is absent leaves its field null.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GrouponDealNew {
	// these are actually deal objects
	
	@SerializedName("title")
	public String title;
	@SerializedName("dealUrl")
	public String dealUrl;
	@SerializedName("pitchHtml")
	public String pitchHtml;
	@SerializedName("tags")
	public List<Tag> tags;
	
}
