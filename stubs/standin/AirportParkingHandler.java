/*
 * Stand-in for the airport-parking reservations API (api.airportparkingreservations.com/v3),
 * over stubs/data/airportlots.txt. search (checkindate, checkoutdate as MM/dd/yyyy, checkintime,
 * checkouttime as HH:mm, airport_id) answers the airport's lots with the stay's prices (days
 * begun x the daily rate, 10 % tax, the lot's service fee) under a search token naming the
 * airport and the dates, each value under the name of the extra the lot's detail reads. checkout
 * (a POSTed form) checks the token, the lot, the card number (13 to 16 digits) and the expiry
 * (this month or later) and answers <status>200</status> with the confirmation <id>, or the
 * status 400 with the error.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

class AirportParkingHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.endsWith("/checkout")) {
			Map<String, String> form = TwitterHandler.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String error = check(form);
			String body = error == null
					? "<status>200</status><order><id>APR" + String.format("%06d", Math.abs((form.get("search_token") + form.get("parkinglotsproduct_id") + form.get("cardnumber")).hashCode()) % 1000000) + "</id></order>"
					: "<status>400</status><error>" + RssHandler.xml(error) + "</error>";
			StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + body + "</response>");
			return;
		}
		Map<String, String> query = StandInServer.query(exchange);
		String airport = query.getOrDefault("airport_id", "");
		String in = query.getOrDefault("checkindate", "") + " " + query.getOrDefault("checkintime", "");
		String out = query.getOrDefault("checkoutdate", "") + " " + query.getOrDefault("checkouttime", "");
		long days;
		try {
			days = (long) Math.ceil((time(out).getTime() - time(in).getTime()) / 86400000.0);
		} catch (ParseException e) {
			days = 0;
		}
		if (days <= 0) {
			StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><status>400</status><error>Check-out must follow check-in</error></response>");
			return;
		}
		String token = "APR-" + airport + "-" + in.replaceAll("[^0-9]", "") + "-" + out.replaceAll("[^0-9]", "");
		StringBuilder lots = new StringBuilder();
		for (String[] row : StandInServer.rows("airportlots.txt")) {
			if (!row[0].equalsIgnoreCase(airport)) {
				continue;
			}
			double lot = Math.round(Double.parseDouble(row[12]) * days * 100) / 100.0;
			double fee = Double.parseDouble(row[13]);
			double tax = Math.round(lot * 10) / 100.0;
			double total = Math.round((lot + fee + tax) * 100) / 100.0;
			String[][] values = { { "searchtoken", token }, { "parkinglotproductid", row[1] }, { "parkinglotname", row[2] },
					{ "street", row[3] }, { "city", row[4] }, { "state", row[5] }, { "zip", row[6] }, { "opshrs", row[7] },
					{ "arrivalinfo", row[8] }, { "pickupinfo", row[9] }, { "airporttransport", row[10] }, { "salesmsg", row[11] },
					{ "rating", "" }, { "explanation", days + " day(s) at " + row[12] + " a day" }, { "arrival", in }, { "departure", out },
					{ "servicefee", "" + fee }, { "totalapr", "" + fee }, { "totallot", "" + lot }, { "total", "" + total },
					{ "tax", "" + tax }, { "payingtoday", "" + fee }, { "totalexctax", "" + Math.round((lot + fee) * 100) / 100.0 },
					{ "totalwithtax", "" + total } };
			lots.append("<parkinglot>");
			for (String[] value : values) {
				lots.append('<').append(value[0]).append('>').append(RssHandler.xml(value[1])).append("</").append(value[0]).append('>');
			}
			lots.append("</parkinglot>");
		}
		StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response><status>200</status><parkinglots>" + lots + "</parkinglots></response>");
	}

	static Date time(String text) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm");
		format.setLenient(false);
		return format.parse(text.trim());
	}

	static String check(Map<String, String> form) throws IOException {
		String token = form.getOrDefault("search_token", "");
		if (!token.matches("APR-[A-Z]{3}-\\d{12}-\\d{12}")) {
			return "Unknown search token";
		}
		boolean found = false;
		for (String[] row : StandInServer.rows("airportlots.txt")) {
			found |= token.startsWith("APR-" + row[0] + "-") && row[1].equals(form.get("parkinglotsproduct_id"));
		}
		if (!found) {
			return "Unknown parking lot";
		}
		if (!form.getOrDefault("cardnumber", "").matches("\\d{13,16}")) {
			return "Invalid card number";
		}
		Calendar now = Calendar.getInstance();
		try {
			int month = Integer.parseInt(form.getOrDefault("expmonth", ""));
			int year = Integer.parseInt(form.getOrDefault("expyear", ""));
			if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
				return "Card expired";
			}
		} catch (NumberFormatException e) {
			return "Invalid expiry date";
		}
		return null;
	}
}
