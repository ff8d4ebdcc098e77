/*
 * Stand-in for the Twitter REST API that twitter4j calls: xAuth (oauth/access_token trades the
 * screen name and password of an account in stubs/data/twitter.txt for an access token) and
 * 1.1/statuses/update.json (posts a status with an issued token). It checks that each request is
 * an OAuth-signed POST and answers what twitter4j reads: the token form, the status JSON, or
 * Twitter's error JSON with its HTTP status.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

class TwitterHandler implements HttpHandler {

	/** The accounts by the access tokens issued to them. */
	static final Map<String, String[]> TOKENS = new ConcurrentHashMap<>();

	static final AtomicLong STATUS_IDS = new AtomicLong(410000000000000000L);

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> oauth = oauth(exchange.getRequestHeaders().getFirst("Authorization"));
		Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		if (!exchange.getRequestMethod().equals("POST")) {
			error(exchange, 405, 0, "This method requires a POST.");
		} else if (!oauth.containsKey("oauth_consumer_key") || !oauth.containsKey("oauth_signature")
				|| !"HMAC-SHA1".equals(oauth.get("oauth_signature_method")) || !oauth.containsKey("oauth_nonce")
				|| !oauth.containsKey("oauth_timestamp")) {
			// Only the presence of the OAuth parameters is checked here. The signature is never
			// verified, and neither is the consumer key. Twitter rejects a request whose HMAC-SHA1
			// signature does not match. The token secret sent in the access token reply is not
			// kept, so nothing could check a signature made with it.
			error(exchange, 400, 215, "Bad Authentication data");
		} else if (path.equals("/oauth/access_token")) {
			accessToken(exchange, form);
		} else if (path.equals("/1.1/statuses/update.json")) {
			update(exchange, TOKENS.get(String.valueOf(oauth.get("oauth_token"))), form.getOrDefault("status", ""));
		} else {
			error(exchange, 404, 34, "Sorry, that page does not exist");
		}
	}

	static void accessToken(HttpExchange exchange, Map<String, String> form) throws IOException {
		if (!"client_auth".equals(form.get("x_auth_mode"))) {
			error(exchange, 401, 32, "Could not authenticate you.");
			return;
		}
		for (String[] account : StandInServer.rows("twitter.txt")) {
			if (account[0].equalsIgnoreCase(form.getOrDefault("x_auth_username", ""))
					&& account[1].equals(form.getOrDefault("x_auth_password", ""))) {
				String token = account[2] + "-" + UUID.randomUUID().toString().replace("-", "");
				TOKENS.put(token, account);
				StandInServer.reply(exchange, 200, "text/html", "oauth_token=" + token + "&oauth_token_secret="
						+ UUID.randomUUID().toString().replace("-", "") + "&user_id=" + account[2] + "&screen_name="
						+ account[0] + "&x_auth_expires=0");
				return;
			}
		}
		error(exchange, 401, 32, "Could not authenticate you.");
	}

	static void update(HttpExchange exchange, String[] account, String status) throws IOException {
		if (account == null) {
			error(exchange, 401, 89, "Invalid or expired token.");
		} else if (status.trim().isEmpty()) {
			error(exchange, 403, 170, "Missing required parameter: status.");
		} else if (status.codePointCount(0, status.length()) > 140) {
			error(exchange, 403, 186, "Status is over 140 characters.");
		} else {
			String createdAt = ZonedDateTime.now(ZoneOffset.UTC)
					.format(DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss Z yyyy", Locale.US));
			// A status that repeats the account's last one is accepted here, whereas Twitter
			// refuses such a duplicate with error code 187.
			long id = STATUS_IDS.incrementAndGet();
			StandInServer.reply(exchange, 200, "application/json", "{\"id\":" + id + ",\"id_str\":\"" + id
					+ "\",\"text\":" + StandInServer.json(status) + ",\"created_at\":\"" + createdAt
					+ "\",\"source\":\"Cluzee\",\"truncated\":false,\"user\":{\"id\":" + account[2] + ",\"id_str\":\""
					+ account[2] + "\",\"name\":" + StandInServer.json(account[3]) + ",\"screen_name\":"
					+ StandInServer.json(account[0]) + ",\"created_at\":\"" + createdAt + "\"}}");
		}
	}

	static void error(HttpExchange exchange, int status, int code, String message) throws IOException {
		StandInServer.reply(exchange, status, "application/json",
				"{\"errors\":[{\"message\":" + StandInServer.json(message) + ",\"code\":" + code + "}]}");
	}

	/** The parameters of an "OAuth k="v", ..." header. */
	static Map<String, String> oauth(String header) {
		Map<String, String> params = new HashMap<>();
		if (header != null && header.startsWith("OAuth ")) {
			for (String pair : header.substring(6).split(",")) {
				String[] kv = pair.trim().split("=", 2);
				if (kv.length == 2) {
					params.put(kv[0], URLDecoder.decode(kv[1].replace("\"", ""), StandardCharsets.UTF_8));
				}
			}
		}
		return params;
	}

	static Map<String, String> form(String body) {
		Map<String, String> params = new HashMap<>();
		for (String pair : body.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		return params;
	}
}
