/*
 * Gson fills these public fields from a deal JSON object using the snake_case keys named in
 * SerializedName; a key that is absent leaves its field null.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Deal {

	@SerializedName("yipit_title")
	public String yipitTitle;
	@SerializedName("yipit_url")
	public String yipitUrl;
	@SerializedName("tags")
	public List<Tag> tags;
	@SerializedName("mobile_url")
	public String mobileUrl;
		
}
