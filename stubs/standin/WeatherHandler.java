/*
 * Stand-in for the weather services: WorldWeatherOnline's forecast
 * (api.worldweatheronline.com/.../weather.ashx?q=<city, zip or latitude,longitude>&num_of_days=N),
 * its icons (/images/<code>.png) and WeatherBug's current conditions
 * (api.wxbug.net/getLiveCompactWeatherRSS.aspx?lat=&long= or ?zipcode=). The weather is computed
 * for the place (stubs/data/places.txt) and the day: a seasonal temperature for the latitude, and
 * a day-to-day variation and sky drawn from the place and the date.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;

class WeatherHandler implements HttpHandler {

	static final int[] CODES = { 113, 116, 119, 122, 176, 296, 302, 200, 326 };
	static final String[] SKIES = { "Sunny", "Partly Cloudy", "Cloudy", "Overcast", "Patchy rain possible", "Light rain",
			"Moderate rain", "Thundery outbreaks possible", "Light snow" };

	/** The weather of a day at a place: sky index, high and low in Fahrenheit, wind in miles an hour. */
	static int[] day(double[] place, LocalDate date) {
		double season = Math.cos(2 * Math.PI * (date.getDayOfYear() - 200) / 365.0) * Math.signum(place[0]);
		double mean = 95 - Math.abs(place[0]) + 0.55 * Math.abs(place[0]) * season;
		int seed = (int) Math.floorMod(Math.round(place[0] * 1000) * 31 + Math.round(place[1] * 1000) * 17
				+ date.toEpochDay() * 7919, 100003L);
		int sky = seed % 7;
		if (mean < 35 && sky >= 4) {
			sky = 8;
		} else if (mean > 65 && sky == 6) {
			sky = 7;
		}
		int high = (int) Math.round(mean + 9 + seed % 11 - 5);
		return new int[] { sky, high, high - 14 - seed % 5, 3 + seed % 17 };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = StandInServer.query(exchange);
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/images/")) {
			StandInServer.replyImage(exchange, 0x3070c0);
			return;
		}
		if (path.contains("getLiveCompactWeatherRSS")) {
			double[] place = query.containsKey("zipcode") ? StandInServer.place(query.get("zipcode"))
					: StandInServer.place(query.getOrDefault("lat", "") + "," + query.getOrDefault("long", ""));
			if (place == null) {
				StandInServer.reply(exchange, 200, "text/xml", "<aws:weather xmlns:aws=\"http://www.aws.com/aws\"/>");
				return;
			}
			int[] today = day(place, LocalDate.now());
			StandInServer.reply(exchange, 200, "text/xml", "<aws:weather xmlns:aws=\"http://www.aws.com/aws\">"
					+ "<aws:current-condition icon=\"http://api.wxbug.net/images/" + CODES[today[0]] + ".png\">"
					+ SKIES[today[0]] + "</aws:current-condition><aws:temp>" + (today[1] + today[2]) / 2 + "</aws:temp>"
					+ "<aws:rain-today>" + (today[0] >= 4 ? "0.20" : "0.00") + "</aws:rain-today><aws:wind-speed>" + today[3]
					+ "</aws:wind-speed><aws:wind-direction>NW</aws:wind-direction><aws:gust-speed>" + (today[3] + 6)
					+ "</aws:gust-speed><aws:gust-direction>NW</aws:gust-direction></aws:weather>");
			return;
		}
		// Any key parameter is ignored, whereas WorldWeatherOnline refuses a forecast request that
		// lacks a valid API key.
		double[] place = StandInServer.place(query.getOrDefault("q", ""));
		if (place == null) {
			StandInServer.reply(exchange, 200, "text/xml",
					"<data><error><msg>Unable to find any matching weather location to the query submitted!</msg></error></data>");
			return;
		}
		StringBuilder days = new StringBuilder();
		int count = Integer.parseInt(query.getOrDefault("num_of_days", "5"));
		for (int i = 0; i < count; i++) {
			LocalDate date = LocalDate.now().plusDays(i);
			int[] weather = day(place, date);
			// Each date element holds the weekday name, whereas WorldWeatherOnline gives the date
			// as year-month-day.
			days.append("<weather><date>").append(date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US))
					.append("</date><maxtempF>").append(weather[1]).append("</maxtempF><mintempF>").append(weather[2])
					.append("</mintempF><hourly><windspeedMiles>").append(weather[3]).append("</windspeedMiles><weatherCode>")
					.append(CODES[weather[0]]).append("</weatherCode><weatherIconUrl>http://api.worldweatheronline.com/images/")
					.append(CODES[weather[0]]).append(".png</weatherIconUrl><weatherDesc>").append(SKIES[weather[0]])
					.append("</weatherDesc></hourly></weather>");
		}
		StandInServer.reply(exchange, 200, "text/xml", "<data><request><query>" + RssHandler.xml(query.get("q"))
				+ "</query></request>" + days + "</data>");
	}
}
