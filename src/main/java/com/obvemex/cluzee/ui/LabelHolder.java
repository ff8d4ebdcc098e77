/*
 * Holds one string, given at construction, and returns it through getText.
 */
package com.obvemex.cluzee.ui;

public class LabelHolder {

	String text;
	
	public LabelHolder(String text) {
		this.text = text;
	}
	
	public String getText () {
		return text;
	}
}
