/*
 * Stand-in for a news feed: an RSS document of the items in a data file under stubs/data whose
 * first column is the feed the request asks for (a query parameter's value, or the host and path),
 * each dated today.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

class RssHandler implements HttpHandler {

	private final String file;
	private final String parameter;

	/** parameter: the query parameter that names the feed, or null when the host and path name it. */
	RssHandler(String file, String parameter) {
		this.file = file;
		this.parameter = parameter;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String feed = parameter == null ? exchange.getRequestURI().getHost() + exchange.getRequestURI().getPath()
				: StandInServer.query(exchange).getOrDefault(parameter, "");
		StringBuilder items = new StringBuilder();
		String today = java.time.ZonedDateTime.now().format(java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME);
		// row: feed|title|link|description
		for (String[] row : StandInServer.rows(file)) {
			if (row[0].equals(feed)) {
				items.append("<item><title>").append(xml(row[1])).append("</title><link>").append(xml(row[2]))
						.append("</link><description>").append(xml(row[3])).append("</description><pubDate>").append(today)
						.append("</pubDate></item>");
			}
		}
		StandInServer.reply(exchange, 200, "application/rss+xml",
				"<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>" + xml(feed) + "</title>" + items
						+ "</channel></rss>");
	}

	static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
