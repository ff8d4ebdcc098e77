/*
 * Gson fills deals from the JSON key of the same name.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

import java.util.List;

public class GrouponResponse {
	
	List<GrouponDealNew> deals;

}
