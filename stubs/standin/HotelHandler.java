/*
 * Stand-in for the hotel API (api.ean.com/ean-services/rs/hotel/v3/list?city=&stateProvinceCode=
 * &arrivalDate=&departureDate=MM/dd/yyyy&room1=adults[,age...]...), over stubs/data/hotels.txt:
 * the hotels of the asked city and state as <HotelSummary> elements of a <ns2:HotelListResponse>,
 * the lowRate being the nightly rate of the whole stay's rooms (Friday and Saturday nights 20 %
 * dearer, each adult past two per room 15 % more). Dates missing or the departure not after the
 * arrival give an <EanWsError> with its presentationMessage, as the real service does. Hotel
 * thumbnails (images.travelnow.com/hotels/...) are plain pictures of one colour per hotel.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class HotelHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = StandInServer.query(exchange);
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/hotels/")) {
			StandInServer.replyImage(exchange, path.hashCode() & 0xffffff);
			return;
		}
		if (!path.endsWith("/list")) {
			StandInServer.reply(exchange, 404, "text/plain", "not served");
			return;
		}
		LocalDate arrival;
		LocalDate departure;
		try {
			DateTimeFormatter f = DateTimeFormatter.ofPattern("MM/dd/yyyy");
			arrival = LocalDate.parse(query.getOrDefault("arrivalDate", ""), f);
			departure = LocalDate.parse(query.getOrDefault("departureDate", ""), f);
		} catch (Exception e) {
			error(exchange, "Please enter the arrival and departure dates as MM/dd/yyyy.");
			return;
		}
		if (!departure.isAfter(arrival)) {
			error(exchange, "The departure date must be after the arrival date.");
			return;
		}
		StringBuilder list = new StringBuilder();
		int count = 0;
		for (String[] row : StandInServer.rows("hotels.txt")) {
			if (!row[3].equalsIgnoreCase(query.getOrDefault("city", "").trim())
					|| !(query.getOrDefault("stateProvinceCode", "").isEmpty() || row[4].equalsIgnoreCase(query.get("stateProvinceCode")))) {
				continue;
			}
			double total = 0;
			int nights = 0;
			for (LocalDate d = arrival; d.isBefore(departure); d = d.plusDays(1), nights++) {
				double night = Double.parseDouble(row[8]) * (d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY ? 1.2 : 1);
				for (int n = 1; query.containsKey("room" + n); n++) {
					int adults = Integer.parseInt(query.get("room" + n).split(",")[0]);
					total += night * (1 + 0.15 * Math.max(0, adults - 2));
				}
			}
			count++;
			list.append("<HotelSummary><hotelId>").append(row[0]).append("</hotelId><name>").append(RssHandler.xml(row[1]))
					.append("</name><address1>").append(RssHandler.xml(row[2])).append("</address1><city>").append(row[3])
					.append("</city><stateProvinceCode>").append(row[4]).append("</stateProvinceCode><latitude>").append(row[5])
					.append("</latitude><longitude>").append(row[6]).append("</longitude><hotelRating>").append(row[7])
					.append("</hotelRating><lowRate>").append(Math.round(total / nights)).append("</lowRate><shortDescription>")
					.append(RssHandler.xml(row[9])).append("</shortDescription><locationDescription>").append(RssHandler.xml(row[10]))
					.append("</locationDescription><thumbNailUrl>http://images.travelnow.com/hotels/").append(row[0])
					.append("_t.jpg</thumbNailUrl></HotelSummary>");
		}
		StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ns2:HotelListResponse xmlns:ns2=\"http://v3.hotel.wsapi.ean.com/\"><customerSessionId>"
				+ Long.toHexString(query.toString().hashCode() & 0xffffffffL) + "</customerSessionId><HotelList size=\"" + count + "\">" + list + "</HotelList></ns2:HotelListResponse>");
	}

	static void error(HttpExchange exchange, String message) throws IOException {
		StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ns2:HotelListResponse xmlns:ns2=\"http://v3.hotel.wsapi.ean.com/\"><EanWsError><handling>RECOVERABLE</handling><category>DATA_VALIDATION</category><presentationMessage>"
				+ RssHandler.xml(message) + "</presentationMessage></EanWsError></ns2:HotelListResponse>");
	}
}
