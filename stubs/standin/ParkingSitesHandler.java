/*
 * Stand-in for the parking-sites API (services.parkingcarma.com/api/site.svc/search?latitude=
 * &longitude=&radius=, values possibly in quotes), over stubs/data/parkingsites.txt: the sites
 * within the radius (miles) of the point, nearest first, as <site id description latitude
 * longitude/> elements of a <sites> reply.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ParkingSitesHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = StandInServer.query(exchange);
		double[] point = { number(query, "latitude"), number(query, "longitude") };
		double radius = number(query, "radius");
		List<String[]> found = new ArrayList<>();
		for (String[] row : StandInServer.rows("parkingsites.txt")) {
			if (StandInServer.miles(point, site(row)) <= radius) {
				found.add(row);
			}
		}
		found.sort(Comparator.comparingDouble(row -> StandInServer.miles(point, site(row))));
		StringBuilder sites = new StringBuilder();
		for (String[] row : found) {
			sites.append("<site id=\"").append(row[0]).append("\" description=\"").append(RssHandler.xml(row[1]))
					.append("\" latitude=\"").append(row[2]).append("\" longitude=\"").append(row[3]).append("\"/>");
		}
		StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><sites>" + sites + "</sites>");
	}

	static double number(Map<String, String> query, String name) {
		return Double.parseDouble(query.getOrDefault(name, "0").replace("\"", ""));
	}

	static double[] site(String[] row) {
		return new double[] { Double.parseDouble(row[2]), Double.parseDouble(row[3]) };
	}
}
