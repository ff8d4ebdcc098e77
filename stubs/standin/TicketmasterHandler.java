/*
 * Stand-in for Ticketmaster's mobile region locator (m.ticketmaster.com/ticket/locator.do?lat=..&long=..):
 * an HTML page whose <li class="apagenum"> links to the events of the region of stubs/data/regions.txt
 * nearest the given point (&region=NNN), as EventsCluzeeActivity scrapes it.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

class TicketmasterHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = StandInServer.query(exchange);
		double[] here = { Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("long")) };
		String[] best = null;
		double bestMiles = Double.MAX_VALUE;
		for (String[] region : StandInServer.rows("regions.txt")) {
			double miles = StandInServer.miles(here, new double[] { Double.parseDouble(region[2]), Double.parseDouble(region[3]) });
			if (miles < bestMiles) {
				best = region;
				bestMiles = miles;
			}
		}
		StandInServer.reply(exchange, 200, "text/html", "<html><body><h1>Events near you</h1><ul><li class=\"apagenum\"><a href=\""
				+ "/ticket/events.do?articles=tmus&category=" + query.get("category") + "&region=" + best[0] + "\">"
				+ RssHandler.xml(best[1]) + "</a></li></ul></body></html>");
	}
}
