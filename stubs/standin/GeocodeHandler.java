/*
 * Stand-in for the Google geocoding API's reverse lookup (maps.googleapis.com/maps/api/geocode/xml
 * ?latlng=LAT,LNG): the postal code of the nearest zip of stubs/data/places.txt, as a
 * GeocodeResponse; a point more than 50 miles from every zip gives ZERO_RESULTS. The forward lookup
 * (?address=PLACE) answers the place's geometry/location lat and lng, or ZERO_RESULTS.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

class GeocodeHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		if (StandInServer.query(exchange).containsKey("address")) {
			double[] found = StandInServer.place(StandInServer.query(exchange).get("address"));
			StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><GeocodeResponse>" + (found == null ? "<status>ZERO_RESULTS</status>"
					: "<status>OK</status><result><geometry><location><lat>" + found[0] + "</lat><lng>" + found[1] + "</lng></location></geometry></result>") + "</GeocodeResponse>");
			return;
		}
		double[] point = StandInServer.place(StandInServer.query(exchange).getOrDefault("latlng", ""));
		String zip = null;
		double nearest = 50;
		for (String[] row : StandInServer.rows("places.txt")) {
			double miles = point == null ? nearest : StandInServer.miles(point, new double[] { Double.parseDouble(row[1]), Double.parseDouble(row[2]) });
			if (row[0].matches("\\d{5}") && miles < nearest) {
				zip = row[0];
				nearest = miles;
			}
		}
		// Only the postal code comes back, unlike Google, whose answer also holds a formatted
		// address and the other address components.
		String result = zip == null ? "<status>ZERO_RESULTS</status>"
				: "<status>OK</status><result><address_component><long_name>" + zip + "</long_name><short_name>" + zip
						+ "</short_name><type>postal_code</type></address_component></result>";
		StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><GeocodeResponse>" + result + "</GeocodeResponse>");
	}
}
