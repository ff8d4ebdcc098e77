/*
 * Gson puts the integer found under the meta object's code key here.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

public class Meta {
	
	public int code;

}
