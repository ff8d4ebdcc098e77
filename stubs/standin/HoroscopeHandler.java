/*
 * Stand-in for the daily horoscope feed (www.astrology.com/horoscopes/daily-horoscope.rss): one item
 * per sign, its reading made for the day from two phrases of stubs/data/horoscopes.txt and closed,
 * as the feed does, by "More horoscopes".
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;

class HoroscopeHandler implements HttpHandler {

	static final String[] SIGNS = { "Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio",
			"Sagittarius", "Capricorn", "Aquarius", "Pisces" };

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		java.util.List<String> phrases = java.nio.file.Files.readAllLines(java.nio.file.Paths.get("stubs", "data", "horoscopes.txt"));
		phrases.removeIf(line -> line.isBlank() || line.startsWith("#"));
		long day = LocalDate.now().toEpochDay();
		StringBuilder items = new StringBuilder();
		for (int sign = 0; sign < SIGNS.length; sign++) {
			String reading = phrases.get((int) ((day + sign * 3) % phrases.size())) + " "
					+ phrases.get((int) ((day * 7 + sign) % phrases.size()));
			items.append("<item><title>").append(SIGNS[sign]).append(" Daily Horoscope for ").append(LocalDate.now())
					.append("</title><link>http://www.astrology.com/horoscopes/").append(SIGNS[sign].toLowerCase())
					.append("</link><description>").append(RssHandler.xml(reading + " More horoscopes for " + SIGNS[sign]))
					.append("</description></item>");
		}
		StandInServer.reply(exchange, 200, "application/rss+xml",
				"<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Daily Horoscopes</title>" + items + "</channel></rss>");
	}
}
