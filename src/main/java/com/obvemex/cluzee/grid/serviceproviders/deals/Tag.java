/*
 * Plain Gson target for a tag's name, slug and url keys.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

public class Tag {
	
	public String name;
	public String slug;
	public String url;
}
