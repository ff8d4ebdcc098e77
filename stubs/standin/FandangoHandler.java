/*
 * Stand-in for Fandango's movie feeds (www.fandango.com/rss/top10boxoffice.rss and
 * /rss/newmovies.xml): the movies of stubs/data/movies.txt in box-office order, each with its
 * summary, a link that holds its id ("<title>_<id>/"), and a poster (/posters/<id>.png, a plain
 * square of the movie's own colour sent as application/octet-stream, as the app reads it as a
 * stream). The site search (/GlobalSearch.aspx?q=<title>) answers an HTML page with one
 * <div class="image"><a href=".../<Title>_<id>/movieoverview"> per movie whose title, without
 * spaces and with ':' as %3a, holds the query (case ignored), the title written that way.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

class FandangoHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/posters/")) {
			StandInServer.replyImage(exchange, path.hashCode() * 0x9E3779B9 & 0xffffff, "application/octet-stream");
			return;
		}
		if (path.equalsIgnoreCase("/GlobalSearch.aspx")) {
			String query = StandInServer.query(exchange).getOrDefault("q", "").replace(" ", "").replace(":", "%3a").toLowerCase();
			StringBuilder results = new StringBuilder();
			for (String[] movie : StandInServer.rows("movies.txt")) {
				String titlePath = movie[1].replace(" ", "").replace(":", "%3a");
				if (!query.isEmpty() && titlePath.toLowerCase().contains(query)) {
					results.append("<div class=\"result\"><div class=\"image\"><a href=\"http://www.fandango.com/").append(titlePath)
							.append('_').append(movie[0]).append("/movieoverview\"><img src=\"http://www.fandango.com/posters/")
							.append(movie[0]).append(".png\"/></a></div><h3>").append(RssHandler.xml(movie[1])).append("</h3></div>");
				}
			}
			StandInServer.reply(exchange, 200, "text/html", "<html><head><title>Search results</title></head><body>" + results + "</body></html>");
			return;
		}
		if (!path.startsWith("/rss/")) {
			StandInServer.reply(exchange, 404, "text/plain", "No stand-in for " + path);
			return;
		}
		StringBuilder items = new StringBuilder();
		for (String[] movie : StandInServer.rows("movies.txt")) {
			String slug = movie[1].toLowerCase().replaceAll("[^a-z0-9]", "");
			items.append("<item><title>").append(RssHandler.xml(movie[1])).append("</title><link>http://www.fandango.com/")
					.append(slug).append('_').append(movie[0]).append("/movieoverview</link><description>")
					.append(RssHandler.xml(movie[2])).append("</description><enclosure url=\"http://www.fandango.com/posters/")
					.append(movie[0]).append(".png\" type=\"image/png\"/></item>");
		}
		StandInServer.reply(exchange, 200, "application/rss+xml",
				"<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Fandango</title>" + items + "</channel></rss>");
	}
}
