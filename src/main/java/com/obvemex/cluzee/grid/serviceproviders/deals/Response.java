/*
 * Holds the deals array from the response object; YipitHandler returns this list.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

import java.util.List;

public class Response {
	List<Deal> deals;
}
