/*
 * Top-level reply shape: Gson places the meta and response objects here.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

public class YipitResponse {

	public Meta meta;
	public Response response;
}
