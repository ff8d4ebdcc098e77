/*
 * Stand-in for the Foursquare v2 API (api.foursquare.com/v2) and its sign-in and user photos
 * (foursquare.com), over the venues and users of stubs/data/foursquare.txt. The OAuth token
 * exchange (oauth2/access_token) trades a user's sign-in code for an access token; the API answers
 * for the token's user: settings/all, checkins/recent (the latest check-in of each friend, newest
 * first), users/<id> (with the contact phone), checkins/add (records the check-in) and
 * venues/search (the venues within the radius of ll or of the near place, nearest first). Answers
 * are {"meta":{...},"response":{...}}, wrapped as callback(...); with HTTP 200 when a callback is
 * asked for (as the API client does), and meta code 401 without a valid token.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class FoursquareHandler implements HttpHandler {

	/** The users' ids by the access tokens issued to them. */
	static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

	/** Each user's latest check-in: venue id and time in seconds (from the data file, then as made). */
	static final Map<String, String[]> CHECKINS = new ConcurrentHashMap<>();

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = StandInServer.query(exchange);
		if (path.startsWith("/img/users/")) {
			StandInServer.replyImage(exchange, path.hashCode() & 0xffffff, "application/octet-stream");
		} else if (path.equals("/oauth2/access_token")) {
			accessToken(exchange, query);
		} else if (path.startsWith("/v2/")) {
			api(exchange, path.substring(4), query);
		} else {
			StandInServer.reply(exchange, 404, "text/plain", "No such page");
		}
	}

	static void accessToken(HttpExchange exchange, Map<String, String> query) throws IOException {
		String[] user = null;
		for (String[] row : rows("user")) {
			if (row[5].equals(query.get("code"))) {
				user = row;
			}
		}
		// Only the presence of client_id, client_secret and redirect_uri is checked here, not
		// their values, unlike Foursquare, which rejects client credentials it does not know.
		if (!"authorization_code".equals(query.get("grant_type")) || !query.containsKey("client_id")
				|| !query.containsKey("client_secret") || !query.containsKey("redirect_uri")) {
			StandInServer.reply(exchange, 400, "application/json", "{\"error\":\"invalid_request\"}");
		} else if (user == null) {
			StandInServer.reply(exchange, 400, "application/json", "{\"error\":\"invalid_grant\"}");
		} else {
			String token = UUID.randomUUID().toString().replace("-", "");
			TOKENS.put(token, user[1]);
			StandInServer.reply(exchange, 200, "application/json", "{\"access_token\":\"" + token + "\"}");
		}
	}

	void api(HttpExchange exchange, String endpoint, Map<String, String> query) throws IOException {
		// The v version parameter, which Foursquare requires on each v2 call, is never read in
		// this stub; only oauth_token decides the answer.
		String[] self = row("user", TOKENS.get(query.getOrDefault("oauth_token", "")));
		if (self == null) {
			answer(exchange, query, 401, "invalid_auth", "OAuth token invalid or revoked.", "{}");
		} else if (endpoint.equals("settings/all")) {
			answer(exchange, query, 200, null, null, "{\"settings\":{\"sendToTwitter\":" + self[9] + "}}");
		} else if (endpoint.equals("checkins/recent")) {
			recent(exchange, query, self);
		} else if (endpoint.startsWith("users/")) {
			String id = endpoint.substring("users/".length());
			String[] user = row("user", id.equals("self") ? self[1] : id);
			if (user == null) {
				answer(exchange, query, 400, "param_error", "Must provide a valid user ID", "{}");
			} else {
				answer(exchange, query, 200, null, null, "{\"user\":" + user(user).replaceFirst("\\}$", "")
						+ ",\"contact\":{\"phone\":" + StandInServer.json(user[4]) + "}}}");
			}
		} else if (endpoint.equals("checkins/add")) {
			// Any request method is served here, whereas Foursquare accepts checkins/add only as a
			// POST.
			String[] venue = row("venue", query.getOrDefault("venueId", ""));
			if (venue == null) {
				answer(exchange, query, 400, "param_error", "Value " + query.get("venueId") + " is invalid for venue id", "{}");
			} else {
				long now = System.currentTimeMillis() / 1000;
				CHECKINS.put(self[1], new String[] { venue[1], String.valueOf(now) });
				answer(exchange, query, 200, null, null, "{\"checkin\":{\"id\":\"" + UUID.randomUUID().toString().replace("-", "")
						+ "\",\"type\":\"checkin\",\"createdAt\":" + now + ",\"shout\":"
						+ StandInServer.json(query.getOrDefault("shout", "")) + ",\"venue\":" + venue(venue, null) + "}}",
						"{\"type\":\"message\",\"item\":{\"message\":" + StandInServer.json("OK! We've got you @ " + venue[2] + ".") + "}}");
			}
		} else if (endpoint.equals("venues/search")) {
			search(exchange, query);
		} else {
			answer(exchange, query, 404, "endpoint_error", "Endpoint not found", "{}");
		}
	}

	static void recent(HttpExchange exchange, Map<String, String> query, String[] self) throws IOException {
		List<String[]> friends = new ArrayList<>();
		long after = Long.parseLong(query.getOrDefault("afterTimestamp", "0"));
		for (String id : self[6].split(",")) {
			String[] checkin = checkin(id);
			if (checkin != null && Long.parseLong(checkin[1]) > after) {
				friends.add(new String[] { id, checkin[0], checkin[1] });
			}
		}
		friends.sort(Comparator.comparingLong((String[] f) -> -Long.parseLong(f[2])));
		StringBuilder recent = new StringBuilder();
		for (String[] friend : friends.subList(0, Math.min(friends.size(), Integer.parseInt(query.getOrDefault("limit", "100"))))) {
			recent.append(recent.length() == 0 ? "" : ",").append("{\"id\":\"").append(friend[0]).append('-').append(friend[2])
					.append("\",\"type\":\"checkin\",\"createdAt\":").append(friend[2]).append(",\"user\":")
					.append(user(row("user", friend[0]))).append(",\"venue\":").append(venue(row("venue", friend[1]), null)).append('}');
		}
		answer(exchange, query, 200, null, null, "{\"recent\":[" + recent + "]}");
	}

	static void search(HttpExchange exchange, Map<String, String> query) throws IOException {
		double[] point = query.containsKey("ll") ? StandInServer.place(query.get("ll"))
				: StandInServer.place(query.getOrDefault("near", ""));
		if (point == null) {
			answer(exchange, query, 400, "param_error", "Must provide parameters (ll and radius) or (near and radius)", "{}");
			return;
		}
		double radius = Double.parseDouble(query.getOrDefault("radius", "5000"));
		List<String[]> found = new ArrayList<>();
		for (String[] venue : rows("venue")) {
			if (meters(point, venue) <= radius
					&& venue[2].toLowerCase().contains(query.getOrDefault("query", "").toLowerCase())) {
				found.add(venue);
			}
		}
		found.sort(Comparator.comparingDouble(venue -> meters(point, venue)));
		StringBuilder venues = new StringBuilder();
		for (String[] venue : found.subList(0, Math.min(found.size(), Math.min(50, Integer.parseInt(query.getOrDefault("limit", "30")))))) {
			venues.append(venues.length() == 0 ? "" : ",").append(venue(venue, point));
		}
		answer(exchange, query, 200, null, null, "{\"venues\":[" + venues + "]}");
	}

	static double meters(double[] point, String[] venue) {
		return StandInServer.miles(point, new double[] { Double.parseDouble(venue[4]), Double.parseDouble(venue[5]) }) * 1609.344;
	}

	/** A venue as the API gives it; with the distance from the point when there is one. */
	static String venue(String[] venue, double[] point) {
		return "{\"id\":\"" + venue[1] + "\",\"name\":" + StandInServer.json(venue[2]) + ",\"location\":{"
				+ (venue[3].isEmpty() ? "" : "\"address\":" + StandInServer.json(venue[3]) + ",") + "\"lat\":" + venue[4]
				+ ",\"lng\":" + venue[5] + (point == null ? "" : ",\"distance\":" + Math.round(meters(point, venue))) + "}}";
	}

	static String user(String[] user) {
		return "{\"id\":\"" + user[1] + "\",\"firstName\":" + StandInServer.json(user[2]) + ",\"lastName\":"
				+ StandInServer.json(user[3]) + ",\"photo\":\"https://foursquare.com/img/users/" + user[1] + ".png\"}";
	}

	/** A user's latest check-in (venue id, seconds), or null. */
	static String[] checkin(String id) throws IOException {
		String[] user = row("user", id);
		if (user != null && !user[7].isEmpty()) {
			CHECKINS.putIfAbsent(id, new String[] { user[7], String.valueOf(System.currentTimeMillis() / 1000 - 60 * Long.parseLong(user[8])) });
		}
		return CHECKINS.get(id);
	}

	static List<String[]> rows(String kind) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for (String[] row : StandInServer.rows("foursquare.txt")) {
			if (row[0].equals(kind)) {
				rows.add(row);
			}
		}
		return rows;
	}

	static String[] row(String kind, String id) throws IOException {
		for (String[] row : rows(kind)) {
			if (row[1].equals(id)) {
				return row;
			}
		}
		return null;
	}

	static void answer(HttpExchange exchange, Map<String, String> query, int code, String errorType, String errorDetail,
			String response) throws IOException {
		answer(exchange, query, code, errorType, errorDetail, response, "");
	}

	/**
	 * The API's answer with its notifications: HTTP 200 and callback(...) when a callback is asked
	 * for, else the meta code.
	 */
	static void answer(HttpExchange exchange, Map<String, String> query, int code, String errorType, String errorDetail,
			String response, String notifications) throws IOException {
		String json = "{\"meta\":{\"code\":" + code + (errorType == null ? "" : ",\"errorType\":\"" + errorType
				+ "\",\"errorDetail\":" + StandInServer.json(errorDetail)) + "},\"notifications\":[" + notifications
				+ "],\"response\":" + response + "}";
		String callback = query.get("callback");
		if (callback != null) {
			StandInServer.reply(exchange, 200, "application/javascript", callback + "(" + json + ");");
		} else {
			StandInServer.reply(exchange, code, "application/json", json);
		}
	}
}
