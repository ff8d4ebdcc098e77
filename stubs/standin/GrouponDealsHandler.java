/*
 * Stand-in for the Groupon deals API (partner-api.groupon.com/deals.json and
 * api.groupon.com/v2/deals.xml): the deals of the division the request names, from
 * stubs/data/deals.txt, paged by offset and limit, as the JSON that the app's gson model reads or
 * as the XML deal list.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;

class GrouponDealsHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = StandInServer.query(exchange);
		String division = query.getOrDefault("division_id", "");
		int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
		int limit = Integer.parseInt(query.getOrDefault("limit", "50"));
		boolean xml = exchange.getRequestURI().getPath().endsWith(".xml");
		StringBuilder deals = new StringBuilder();
		int index = 0;
		// row: division|title|deal url|pitch html|tag,tag
		for (String[] row : StandInServer.rows("deals.txt")) {
			if (!row[0].equals(division) || index++ < offset || index > offset + limit) {
				continue;
			}
			if (xml) {
				deals.append("<deal><title>").append(RssHandler.xml(row[1])).append("</title><dealUrl>").append(RssHandler.xml(row[2]))
						.append("</dealUrl><pitchHtml>").append(RssHandler.xml(row[3])).append("</pitchHtml></deal>");
				continue;
			}
			StringBuilder tags = new StringBuilder();
			for (String tag : row[4].split(",")) {
				tags.append(tags.length() == 0 ? "" : ",").append("{\"name\":").append(StandInServer.json(tag.trim())).append('}');
			}
			deals.append(deals.length() == 0 ? "" : ",").append("{\"title\":").append(StandInServer.json(row[1]))
					.append(",\"dealUrl\":").append(StandInServer.json(row[2]))
					.append(",\"pitchHtml\":").append(StandInServer.json(row[3]))
					.append(",\"tags\":[").append(tags).append("]}");
		}
		if (xml) {
			StandInServer.reply(exchange, 200, "text/xml", "<response><deals>" + deals + "</deals></response>");
		} else {
			StandInServer.reply(exchange, 200, "application/json", "{\"deals\":[" + deals + "]}");
		}
	}
}
