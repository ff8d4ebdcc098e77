/*
 * Fetches deals from a JSON web API by division id or by coordinates and returns the deal list
 * that Gson reads from the reply. Each method builds a query URL, reads the stream into
 * YipitResponse and takes response.deals from it. Any exception is printed, and the method then
 * returns whatever deals held at that moment. The methods are static and share no state.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class YipitHandler {

	/**
	 * Asks for format=json explicitly. Returns null if the request or parse fails before the list
	 * is read.
	 */
	public static List<Deal> getAllYipitDeals(String divisionId) {
		List<Deal> deals = null;
		try {
			URL yipitURL = new URL("http://api.yipit.com/v1/deals?key=YOUR_YIPIT_API_KEY&division="+divisionId+"&format=json");
			URLConnection connection = yipitURL.openConnection();
			InputStream stream = connection.getInputStream();
			
			Gson gson = new Gson();
			YipitResponse yirs = gson.fromJson(new InputStreamReader(stream), YipitResponse.class);
			Response yipitDealResults = yirs.response;
			deals = yipitDealResults.deals;
			
			// If any deal's tags is null, the size call throws. The catch then returns the list
			// that was already read, so even that failure yields the deals.
			for (Deal deal : deals){
				for (int i = 0; i < deal.tags.size(); i++) {
					
				}
			}
			return deals;
			
			
		} catch (Exception e){
			e.printStackTrace();
		}
		return deals;
	}
	
	
	
	public static List<Deal> getYipitDealsForDivisionId(String divisionId) {
		List<Deal> deals = null;
		try {
			// Same request as getAllYipitDeals, but without the format parameter.
			URL yipitURL = new URL("http://api.yipit.com/v1/deals?key=YOUR_YIPIT_API_KEY&division="+divisionId);
			URLConnection connection = yipitURL.openConnection();
			InputStream stream = connection.getInputStream();
			
			Gson gson = new Gson();
			YipitResponse yirs = gson.fromJson(new InputStreamReader(stream), YipitResponse.class);
			Response yipitDealResults = yirs.response;
			deals = yipitDealResults.deals;
			
			for (Deal deal : deals){
			}
		
			return deals;
			
			
		} catch (Exception e){
			e.printStackTrace();
		}
		return deals;
	}
	
	public static List<Deal> getYipitDealsForLatLon(double lat, double lon) {
		List<Deal> deals = null;
		try {
			// Coordinates enter the query as Double.toString text, so 41.88 and -87.63 give
			// lat=41.88&lon=-87.63.
			URL yipitURL = new URL("http://api.yipit.com/v1/deals?key=YOUR_YIPIT_API_KEY&lat="+lat+"&lon="+lon);
			URLConnection connection = yipitURL.openConnection();
			InputStream stream = connection.getInputStream();
			
			Gson gson = new Gson();
			YipitResponse yirs = gson.fromJson(new InputStreamReader(stream), YipitResponse.class);
			Response yipitDealResults = yirs.response;
			deals = yipitDealResults.deals;
			
			for (Deal deal : deals){
			}
			
			return deals;
			
			
		} catch (Exception e){
			e.printStackTrace();
		}
		return deals;
	}
	
	
	public static void main(String[] args){
		getAllYipitDeals("chicago");
	}
	
}
