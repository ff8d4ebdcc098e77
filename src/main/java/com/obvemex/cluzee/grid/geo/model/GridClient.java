package com.obvemex.cluzee.grid.geo.model;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

/**
 * Finds the coordinates of a place name with the geocoding service.
 */
public class GridClient {

	/**
	 * The place must already have its spaces encoded. Returns null when the service finds no
	 * coordinates or cannot be reached.
	 */
	public GeoPoint2 findLocation(String place) {
		XPath xpath = XPathFactory.newInstance().newXPath();
		try {
			// The place goes into the URL as given, so any character other than an encoded space
			// must already be URL-safe.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse("https://maps.googleapis.com/maps/api/geocode/xml?address=" + place + "&sensor=true");
			String lat = xpath.evaluate("//GeocodeResponse/result/geometry/location/lat/text()", doc);
			String lng = xpath.evaluate("//GeocodeResponse/result/geometry/location/lng/text()", doc);
			// XPath returns only the first result's text. An empty match makes parseDouble throw,
			// and the catch turns that into null.
			return new GeoPoint2(Double.parseDouble(lat), Double.parseDouble(lng));
		} catch (Exception e) {
			return null;
		}
	}
}
