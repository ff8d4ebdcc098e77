package com.obvemex.cluzee.ui.misc;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the conversion response.
 */
public class CurrencyResponse {

	// Gson fills this field from the JSON key "a"
	@SerializedName("a")
	private String text;

	public String getText() {
		return text;
	}
}
