/*
 * Stand-in for the MapQuest directions API (www.mapquestapi.com/directions/v1/route): one leg from
 * the "from" point to the "to" place (a "latitude,longitude" pair or a place of
 * stubs/data/places.txt), with its straight-line distance in miles and its driving time in seconds
 * at 30 miles an hour. A place it does not know gives a route with no legs.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

class DirectionsHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = StandInServer.query(exchange);
		double[] from = StandInServer.place(query.getOrDefault("from", ""));
		double[] to = StandInServer.place(query.getOrDefault("to", ""));
		String legs = "";
		if (from != null && to != null) {
			// Straight-line miles, unlike MapQuest's route distance, which follows the roads.
			double miles = StandInServer.miles(from, to);
			legs = "<leg><distance>" + String.format("%.3f", miles) + "</distance><time>" + Math.round(miles / 30 * 3600)
					+ "</time></leg>";
		}
		StandInServer.reply(exchange, 200, "text/xml",
				"<?xml version=\"1.0\"?><response><route><legs>" + legs + "</legs></route></response>");
	}
}
