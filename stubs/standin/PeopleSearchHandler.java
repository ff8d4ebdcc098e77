/*
 * Stand-in for the xAD residential and reverse look-up API (local.xad.com): /rest/residential finds
 * the listings of stubs/data/people.txt by last name (l_name), /rest/reverse by phone number (the
 * digits of i) or by address (i held in the street); /rest/notify takes the click reports. The
 * answer is the <listing l_id> XML PeopleSearchListActivity parses.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

class PeopleSearchHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = StandInServer.query(exchange);
		if (path.startsWith("/rest/notify")) {
			StandInServer.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\"?><notify status=\"ok\"/>");
			return;
		}
		boolean byName = path.startsWith("/rest/residential");
		String key = (byName ? query.getOrDefault("l_name", "") : query.getOrDefault("i", "")).trim().toLowerCase();
		String digits = key.replaceAll("\\D", "");
		StringBuilder out = new StringBuilder();
		for (String[] person : StandInServer.rows("people.txt")) {
			boolean match;
			if (byName) {
				match = !key.isEmpty() && person[2].toLowerCase().equals(key);
			} else if (digits.length() >= 7 && digits.length() == key.replaceAll("[\\s()+.-]", "").length()) {
				match = person[5].replaceAll("\\D", "").endsWith(digits);
			} else {
				match = !key.isEmpty() && (person[3] + ", " + person[4]).toLowerCase().contains(key);
			}
			if (match) {
				out.append("<listing l_id=\"").append(person[0]).append("\"><name>").append(RssHandler.xml(person[1] + " " + person[2]))
						.append("</name><s_name>").append(RssHandler.xml(person[3] + ", " + person[4])).append("</s_name><phone>")
						.append(person[5]).append("</phone><lat>").append(person[6]).append("</lat><long>").append(person[7])
						.append("</long></listing>");
			}
		}
		StandInServer.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\"?><results>" + out + "</results>");
	}
}
