/*
 * Stand-in for the business search (api.yelp.com/v3/businesses/search, its photos on
 * s3-media.fl.yelpcdn.com) and for the maker's restaurants server
 * (restaurants.example:8080/examples/dbconnection/<lat>/<lng>), over stubs/data/businesses.txt.
 * A business matches the search when each word of the term (a trailing "s" dropped) is in its
 * name or categories, and lies within 25 miles of the point (latitude/longitude, or the
 * location's place of places.txt); the matches come best rated first, then nearest, up to the
 * limit, as the Yelp v3 JSON the app parses. The restaurants server answers the restaurants
 * within 25 miles, nearest first, one "name;street;city;state;zip;phone;restId;lat;lng;miles" line
 * each. A photo is a plain square of the business's own colour, sent as octet-stream.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class BusinessSearchHandler implements HttpHandler {

	static final double RADIUS_MILES = 25;

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String host = exchange.getRequestURI().getHost();
		String path = exchange.getRequestURI().getPath();
		if (host != null && host.endsWith("yelpcdn.com")) {
			StandInServer.replyImage(exchange, path.hashCode() & 0xffffff, "application/octet-stream");
		} else if (path.startsWith("/examples/dbconnection/")) {
			String[] point = path.substring("/examples/dbconnection/".length()).split("/");
			restaurants(exchange, new double[] { Double.parseDouble(point[0]), Double.parseDouble(point[1]) });
		} else {
			search(exchange, StandInServer.query(exchange));
		}
	}

	/** The rows of businesses.txt near the point whose name and categories hold every word. */
	static List<String[]> near(double[] point, String term) throws IOException {
		List<String[]> found = new ArrayList<>();
		for (String[] row : StandInServer.rows("businesses.txt")) {
			String text = (row[0] + " " + row[1]).toLowerCase();
			boolean matches = true;
			for (String word : term.toLowerCase().split("\\s+")) {
				String stem = word.endsWith("s") ? word.substring(0, word.length() - 1) : word;
				matches &= text.contains(stem);
			}
			if (matches && StandInServer.miles(point, coordinates(row)) <= RADIUS_MILES) {
				found.add(row);
			}
		}
		return found;
	}

	static double[] coordinates(String[] row) {
		return new double[] { Double.parseDouble(row[5]), Double.parseDouble(row[6]) };
	}

	static String alias(String[] row) {
		return (row[0] + " " + row[3].split(",")[0]).toLowerCase().replaceAll("[^a-z0-9]+", "-");
	}

	void search(HttpExchange exchange, Map<String, String> query) throws IOException {
		double[] point = query.containsKey("latitude")
				? new double[] { Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")) }
				: StandInServer.place(query.getOrDefault("location", ""));
		// Without a latitude or a known location this stub answers an empty list with status 200,
		// unlike Yelp v3, which answers an error.
		List<String[]> found = point == null ? new ArrayList<>() : near(point, query.getOrDefault("term", ""));
		found.sort(Comparator.comparingDouble((String[] row) -> -Double.parseDouble(row[7]))
				.thenComparingDouble(row -> StandInServer.miles(point, coordinates(row))));
		// Any limit is taken here with no upper bound, unlike Yelp v3, which also defaults to 20
		// but rejects a limit above 50.
		int limit = Integer.parseInt(query.getOrDefault("limit", "20"));
		StringBuilder businesses = new StringBuilder();
		for (String[] row : found.subList(0, Math.min(limit, found.size()))) {
			String alias = alias(row);
			StringBuilder categories = new StringBuilder();
			for (String title : row[1].split(",")) {
				categories.append(categories.length() == 0 ? "" : ",").append("{\"title\":").append(StandInServer.json(title)).append('}');
			}
			businesses.append(businesses.length() == 0 ? "" : ",").append("{\"name\":").append(StandInServer.json(row[0]))
					.append(",\"alias\":").append(StandInServer.json(alias))
					.append(",\"review_count\":").append(Integer.parseInt(row[8]))
					.append(",\"image_url\":").append(StandInServer.json("https://s3-media.fl.yelpcdn.com/bphoto/" + alias + "/o.jpg"))
					.append(",\"phone\":").append(StandInServer.json(row[4]))
					.append(",\"url\":").append(StandInServer.json("https://www.yelp.com/biz/" + alias))
					.append(",\"rating\":").append(String.format("%.1f", Math.round(Double.parseDouble(row[7]) * 2) / 2.0))
					.append(",\"location\":{\"display_address\":[").append(StandInServer.json(row[2])).append(',').append(StandInServer.json(row[3])).append("]}")
					.append(",\"categories\":[").append(categories).append(']')
					.append(",\"coordinates\":{\"latitude\":").append(Double.parseDouble(row[5])).append(",\"longitude\":").append(Double.parseDouble(row[6])).append("}}");
		}
		StandInServer.reply(exchange, 200, "application/json", "{\"businesses\":[" + businesses + "],\"total\":" + found.size() + "}");
	}

	void restaurants(HttpExchange exchange, double[] point) throws IOException {
		List<String[]> found = near(point, "restaurant");
		found.sort(Comparator.comparingDouble(row -> StandInServer.miles(point, coordinates(row))));
		StringBuilder lines = new StringBuilder();
		for (String[] row : found) {
			String[] cityStateZip = row[3].split(",\\s*|\\s+(?=\\d{5}$)");
			lines.append(row[0]).append(';').append(row[2]).append(';').append(cityStateZip[0]).append(';').append(cityStateZip[1])
					.append(';').append(cityStateZip[2]).append(';').append(row[4]).append(';').append(Math.abs(alias(row).hashCode()) % 100000)
					.append(';').append(row[5]).append(';').append(row[6]).append(';')
					.append(String.format("%.2f", StandInServer.miles(point, coordinates(row)))).append('\n');
		}
		StandInServer.reply(exchange, 200, "text/plain", lines.toString());
	}
}
