/*
 * Stand-in for the xAD local listing search (local.xad.com/rest/local) and for the maker's listing
 * servers (backend.example and listings-backend.example:8080/examples/dbconnectionp/<phones> and
 * .../amdbconnection/<phones>), over the businesses of stubs/data/businesses.txt. The search takes
 * the businesses within 25 miles of lat/long (or of the loc place of places.txt) where each word
 * of the term i begins a word of the name or categories (f_cat=Restaurants keeps the restaurants
 * only), up to n; the best rated one comes as the paid listing (with the attribution text), the
 * others as organic listings, nearest first, in the <listing l_id> XML ResultFetcher parses. The
 * listing servers answer, for the asked phone numbers of restaurants, the OpenTable line
 * "name;street;city;state;zip;phone;restId;lat;lng" and the menu line "phone;menuUrl".
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ListingsHandler implements HttpHandler {

	static final String ATTRIBUTION = "Sponsored listings by xAD";

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/examples/")) {
			String[] parts = path.substring("/examples/".length()).split("/", 2);
			List<String> phones = Arrays.asList(parts.length > 1 ? parts[1].split(",") : new String[0]);
			StringBuilder lines = new StringBuilder();
			for (String[] row : StandInServer.rows("businesses.txt")) {
				if (!row[1].contains("Restaurants") || !phones.contains(phone(row))) {
					continue;
				}
				String[] cityStateZip = row[3].split(",\\s*|\\s+(?=\\d{5}$)");
				if (parts[0].equals("amdbconnection")) {
					lines.append(phone(row)).append(";http://www.allmenus.com/").append(BusinessSearchHandler.alias(row)).append("/menu/\n");
				} else {
					lines.append(row[0]).append(';').append(row[2]).append(';').append(cityStateZip[0]).append(';').append(cityStateZip[1])
							.append(';').append(cityStateZip[2]).append(';').append(phone(row)).append(';')
							.append(Math.abs(BusinessSearchHandler.alias(row).hashCode()) % 100000).append(';').append(row[5]).append(';')
							.append(row[6]).append('\n');
				}
			}
			StandInServer.reply(exchange, 200, "text/plain", lines.toString());
			return;
		}
		Map<String, String> query = StandInServer.query(exchange);
		double[] point = query.containsKey("lat")
				? new double[] { Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("long")) }
				: StandInServer.place(query.getOrDefault("loc", ""));
		List<String[]> found = new ArrayList<>();
		if (point != null) {
			for (String[] row : StandInServer.rows("businesses.txt")) {
				if (matches(row, query.getOrDefault("i", "")) && StandInServer.miles(point, BusinessSearchHandler.coordinates(row)) <= BusinessSearchHandler.RADIUS_MILES
						&& (!"Restaurants".equals(query.get("f_cat")) || row[1].contains("Restaurants"))) {
					found.add(row);
				}
			}
		}
		found.sort(Comparator.comparingDouble(row -> StandInServer.miles(point, BusinessSearchHandler.coordinates(row))));
		found = found.subList(0, Math.min(Integer.parseInt(query.getOrDefault("n", "20")), found.size()));
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\"?><results>");
		if (!found.isEmpty()) {
			String[] paid = found.stream().max(Comparator.comparingDouble(row -> Double.parseDouble(row[7]))).get();
			out.append("<paid_listings><attribution><text>").append(ATTRIBUTION).append("</text></attribution>")
					.append(listing(paid, point)).append("</paid_listings><organic_listings>");
			for (String[] row : found) {
				if (row != paid) {
					out.append(listing(row, point));
				}
			}
			out.append("</organic_listings>");
		}
		StandInServer.reply(exchange, 200, "text/xml", out.append("</results>").toString());
	}

	/** Whether each word of the term (a plural's "s" dropped) begins a word of the name or categories. */
	static boolean matches(String[] row, String term) {
		String text = " " + (row[0] + " " + row[1]).toLowerCase().replaceAll("[^a-z0-9']+", " ");
		for (String word : term.toLowerCase().trim().split("[^a-z0-9']+")) {
			if (!text.contains(" " + (word.length() > 3 && word.endsWith("s") ? word.substring(0, word.length() - 1) : word))) {
				return false;
			}
		}
		return true;
	}

	/** The ten digits of the business's phone, as xAD writes them. */
	static String phone(String[] row) {
		String digits = row[4].replaceAll("\\D", "");
		return digits.substring(Math.max(0, digits.length() - 10));
	}

	static String listing(String[] row, double[] point) {
		String[] street = row[2].split(" ", 2);
		boolean numbered = street.length == 2 && street[0].matches("\\d+");
		String[] cityStateZip = row[3].split(",\\s*|\\s+(?=\\d{5}$)");
		String alias = BusinessSearchHandler.alias(row);
		StringBuilder out = new StringBuilder("<listing l_id=\"X").append(Math.abs(alias.hashCode()) % 1000000).append("\"><name>")
				.append(RssHandler.xml(row[0])).append("</name>");
		if (numbered) {
			out.append("<s_num>").append(street[0]).append("</s_num>");
		}
		out.append("<s_name>").append(RssHandler.xml(numbered ? street[1] : row[2])).append("</s_name><city>").append(cityStateZip[0])
				.append("</city><state>").append(cityStateZip[1]).append("</state><zip>").append(cityStateZip[2]).append("</zip><dist>")
				.append(String.format("%.2f", StandInServer.miles(point, BusinessSearchHandler.coordinates(row)))).append("</dist><s_desc>")
				.append(RssHandler.xml(row[1].replace(",", ", ") + ", rated " + row[7] + " by " + row[8] + " reviewers")).append("</s_desc><lat>")
				.append(row[5]).append("</lat><long>").append(row[6]).append("</long><url type=\"business\"><display>www.")
				.append(alias.replaceAll("-[a-z]+$", "").replace("-", "")).append(".com</display>");
		for (String category : row[1].split(",")) {
			out.append("<cat>").append(RssHandler.xml(category)).append("</cat>");
		}
		return out.append("<click>http://local.xad.com/rest/click?l_id=").append(Math.abs(alias.hashCode()) % 1000000).append("</click><phone>")
				.append(phone(row)).append("</phone></url></listing>").toString();
	}
}
