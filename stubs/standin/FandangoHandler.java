/*
 * Stand-in for Fandango's movie feeds (www.fandango.com/rss/top10boxoffice.rss and
 * /rss/newmovies.xml): the movies of stubs/data/movies.txt in box-office order, each with its
 * summary, a link that holds its id ("<title>_<id>/"), and a poster (/posters/<id>.png).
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
			StandInServer.replyImage(exchange, 0x802040);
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
