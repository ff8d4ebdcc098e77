/*
 * Holds one tag name in a single public, mutable field.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

public class GrouponTag {
	public String name;
}
