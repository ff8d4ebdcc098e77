/*
 * Stand-in for the knowledge engine's web API (api.wolframalpha.com/v2/query?input=...): it
 * answers arithmetic ("what is 12 times 7"), unit conversions ("how many feet in a mile", "5
 * miles in kilometers"), dates ("how many days until christmas", "what day is today") and the
 * questions of stubs/data/facts.txt, as an "Input interpretation" pod and a "Result" pod with
 * plaintext and a picture (/v2/image/<n>.png). Other input is not understood (success="false").
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class KnowledgeHandler implements HttpHandler {

	/** Units: name (and plural) to its size in the dimension's base unit (meter, gram, liter). */
	static final Map<String, double[]> UNITS = new HashMap<>();

	static {
		String[] table = { "inch:0:0.0254", "foot:0:0.3048", "feet:0:0.3048", "yard:0:0.9144", "mile:0:1609.344",
				"meter:0:1", "kilometer:0:1000", "centimeter:0:0.01", "ounce:1:28.3495", "pound:1:453.592", "gram:1:1",
				"kilogram:1:1000", "cup:2:0.236588", "liter:2:1", "gallon:2:3.78541", "quart:2:0.946353" };
		for (String row : table) {
			String[] unit = row.split(":");
			UNITS.put(unit[0], new double[] { Double.parseDouble(unit[1]), Double.parseDouble(unit[2]) });
		}
	}

	static final Map<String, MonthDay> HOLIDAYS = Map.of("christmas", MonthDay.of(12, 25), "new year", MonthDay.of(1, 1),
			"halloween", MonthDay.of(10, 31), "valentine", MonthDay.of(2, 14), "independence day", MonthDay.of(7, 4));

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// Every pod picture here is the same plain one-colour image, whereas Wolfram|Alpha's pod
		// images render each pod's own content.
		if (exchange.getRequestURI().getPath().startsWith("/v2/image/")) {
			StandInServer.replyImage(exchange, 0xd05010);
			return;
		}
		String input = StandInServer.query(exchange).getOrDefault("input", "").trim();
		String answer = input.isEmpty() ? null : answer(input.toLowerCase(Locale.US).replaceAll("[?!]", "").trim());
		if (answer == null) {
			StandInServer.reply(exchange, 200, "text/xml", "<queryresult success=\"false\" error=\"false\" numpods=\"0\"/>");
			return;
		}
		StandInServer.reply(exchange, 200, "text/xml", "<queryresult success=\"true\" error=\"false\" numpods=\"2\">"
				+ pod("Input interpretation", input, 1) + pod("Result", answer, 2) + "</queryresult>");
	}

	static String pod(String title, String text, int image) {
		return "<pod title=\"" + RssHandler.xml(title) + ":\" error=\"false\"><subpod title=\"\"><plaintext>" + RssHandler.xml(text)
				+ "</plaintext><img src=\"http://api.wolframalpha.com/v2/image/" + image + ".png\" alt=\"\"/></subpod></pod>";
	}

	static String answer(String q) throws IOException {
		String expression = q.replaceAll("^(what is|what's|how much is|calculate)\\s+", "").replace("plus", "+")
				.replace("minus", "-").replace("multiplied by", "*").replace("times", "*").replace("divided by", "/")
				.replace("x", "*").trim();
		if (expression.matches("[0-9.+\\-*/() ]+") && expression.matches(".*[0-9].*")) {
			return number(new Arithmetic(expression.replace(" ", "")).sum());
		}
		Matcher units = Pattern.compile("(?:how many|convert)?\\s*([0-9.]*)\\s*([a-z]+?)s? (?:in|to|are in) (?:an? |one )?([a-z]+?)s?$")
				.matcher(q.replaceAll("^how many ", "how many 1 "));
		if (units.find() && UNITS.containsKey(units.group(2)) && UNITS.containsKey(units.group(3))) {
			double[] from = UNITS.get(units.group(2));
			double[] to = UNITS.get(units.group(3));
			if (from[0] == to[0]) {
				boolean howMany = q.startsWith("how many");
				double[] a = howMany ? to : from;
				double[] b = howMany ? from : to;
				double amount = units.group(1).isEmpty() ? 1 : Double.parseDouble(units.group(1));
				String unit = howMany ? units.group(2) : units.group(3);
				return number(amount * a[1] / b[1]) + " " + (unit.equals("feet") ? unit : unit + "s");
			}
		}
		LocalDate today = LocalDate.now();
		if (q.matches(".*(what day is|what is the date|what's the date|today's date).*")) {
			return today.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US));
		}
		if (q.contains("days until") || q.contains("days till") || q.contains("days to")) {
			for (Map.Entry<String, MonthDay> holiday : HOLIDAYS.entrySet()) {
				if (q.contains(holiday.getKey())) {
					LocalDate next = holiday.getValue().atYear(today.getYear());
					if (next.isBefore(today)) {
						next = next.plusYears(1);
					}
					return ChronoUnit.DAYS.between(today, next) + " days";
				}
			}
		}
		for (String[] fact : StandInServer.rows("facts.txt")) {
			boolean all = true;
			for (String word : fact[0].split(" ")) {
				all &= q.contains(word);
			}
			if (all) {
				return fact[1];
			}
		}
		return null;
	}

	static String number(double value) {
		return value == Math.rint(value) && Math.abs(value) < 1e15 ? String.valueOf((long) value)
				: String.valueOf(Math.round(value * 10000) / 10000.0);
	}

	/** A sum of products of numbers and bracketed sums. */
	static class Arithmetic {
		final String text;
		int at;

		Arithmetic(String text) {
			this.text = text;
		}

		double sum() {
			double value = product();
			while (at < text.length() && (text.charAt(at) == '+' || text.charAt(at) == '-')) {
				value = text.charAt(at++) == '+' ? value + product() : value - product();
			}
			return value;
		}

		double product() {
			double value = factor();
			while (at < text.length() && (text.charAt(at) == '*' || text.charAt(at) == '/')) {
				value = text.charAt(at++) == '*' ? value * factor() : value / factor();
			}
			return value;
		}

		double factor() {
			if (text.charAt(at) == '(') {
				at++;
				double value = sum();
				at++;
				return value;
			}
			if (text.charAt(at) == '-') {
				at++;
				return -factor();
			}
			int start = at;
			while (at < text.length() && (Character.isDigit(text.charAt(at)) || text.charAt(at) == '.')) {
				at++;
			}
			return Double.parseDouble(text.substring(start, at));
		}
	}
}
