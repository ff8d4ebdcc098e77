/*
 * Stand-in for the currency conversion of Google's calculator (www.google.com/ig/calculator
 * ?q=<amount><FROM>=?<TO>): the amount converted with the rates of stubs/data/rates.txt, as the JSON
 * whose "a" field the converters read ("<result> <currency name>"); an unknown currency or amount
 * gives the calculator's error field and no "a". The exchange-rate API (www.exchangerate-api.com/<FROM>/<TO>/<amount>)
 * answers the converted amount alone on its first line, "NA" for an unknown currency.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CurrencyHandler implements HttpHandler {

	static final Pattern QUERY = Pattern.compile("\\s*([0-9][0-9,]*(?:\\.[0-9]+)?)\\s*([A-Za-z]{3})\\s*=\\s*\\?\\s*([A-Za-z]{3})\\s*");

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().split("/");
		Matcher m = QUERY.matcher(path.length == 4 ? path[3] + path[1] + "=?" + path[2] : StandInServer.query(exchange).getOrDefault("q", ""));
		String[] from = null, to = null;
		for (String[] rate : StandInServer.rows("rates.txt")) {
			from = m.matches() && rate[0].equalsIgnoreCase(m.group(2)) ? rate : from;
			to = m.matches() && rate[0].equalsIgnoreCase(m.group(3)) ? rate : to;
		}
		if (from == null || to == null) {
			StandInServer.reply(exchange, 200, path.length == 4 ? "text/plain" : "application/json", path.length == 4 ? "NA" : "{\"error\":\"4\"}");
			return;
		}
		double amount = Double.parseDouble(m.group(1).replace(",", ""));
		double result = amount / Double.parseDouble(from[2]) * Double.parseDouble(to[2]);
		if (path.length == 4) {
			StandInServer.reply(exchange, 200, "text/plain", String.format(Locale.US, "%.2f", result));
			return;
		}
		StandInServer.reply(exchange, 200, "application/json",
				"{\"a\":" + StandInServer.json(String.format(Locale.US, "%.2f", result) + " " + to[1]) + ",\"error\":\"\"}");
	}
}
