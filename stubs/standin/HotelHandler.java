/*
 * Stand-in for the hotel API (api.ean.com/ean-services/rs/hotel/v3/...), over stubs/data/hotels.txt:
 * - list?city=&stateProvinceCode=&arrivalDate=&departureDate=MM/dd/yyyy&room1=adults[,age...]...:
 *   the hotels of the asked city and state as <HotelSummary> elements of a <ns2:HotelListResponse>,
 *   the lowRate being the nightly rate of the whole stay's rooms (Friday and Saturday nights 20 %
 *   dearer, each adult past two per room 15 % more);
 * - info?hotelId=: the hotel's <ns2:HotelInformationResponse> (address, rating, descriptions made
 *   from its row, latitude/longitude, and <HotelImage>s: the hotel and each of its room types);
 * - avail?hotelId=&arrivalDate=&departureDate=&room1=...: one <HotelRoomResponse> per room type of
 *   the hotel, its averageRate the list's nightly rate times the room type's factor, with the
 *   cancellation deadline counted back from the arrival;
 * - res?hotelId=&arrivalDate=&departureDate=&rooms=&roomTypeDescription=: books the stay and
 *   answers a new itineraryId and a confirmation number made of the hotel, arrival and nights.
 * Dates missing or the departure not after the arrival, or an unknown hotel, give an <EanWsError>
 * with its presentationMessage, as the real service does. Hotel pictures
 * (images.travelnow.com/hotels/...) and the static map (maps.google.com/maps/api/staticmap?center=)
 * are plain pictures of one colour per picture or place.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

class HotelHandler implements HttpHandler {

	static final AtomicInteger ITINERARIES = new AtomicInteger(100000);

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// The apiKey and cid parameters that the real hotel API requires on each call are never
		// read in this stub.
		Map<String, String> query = StandInServer.query(exchange);
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/hotels/")) {
			StandInServer.replyImage(exchange, path.hashCode() & 0xffffff);
			return;
		}
		if (path.endsWith("/staticmap")) {
			StandInServer.replyImage(exchange, query.getOrDefault("center", "").hashCode() & 0xffffff);
			return;
		}
		String[] hotel = null;
		for (String[] row : StandInServer.rows("hotels.txt")) {
			if (row[0].equals(query.get("hotelId"))) {
				hotel = row;
			}
		}
		if (path.endsWith("/info")) {
			if (hotel == null) {
				error(exchange, "The hotel " + query.get("hotelId") + " is not known.");
				return;
			}
			StringBuilder images = new StringBuilder("<HotelImages>");
			String[] types = hotel[12].split(";");
			for (int k = 0; k <= types.length; k++) {
				images.append("<HotelImage><caption>").append(RssHandler.xml(k == 0 ? hotel[1] : types[k - 1].split(":")[0]))
						.append("</caption><url>http://images.travelnow.com/hotels/").append(hotel[0]).append("_").append(k)
						.append("_b.jpg</url><thumbnailUrl>http://images.travelnow.com/hotels/").append(hotel[0]).append("_").append(k)
						.append("_t.jpg</thumbnailUrl></HotelImage>");
			}
			String description = "<p><b>Location.</b> " + hotel[10] + ", " + hotel[3] + ".</p><p><strong>Hotel.</strong> " + hotel[9]
					+ "</p><ul><li>" + types.length + " room types</li><li>Rated " + hotel[7] + "</li></ul><img src=\"http://images.travelnow.com/hotels/"
					+ hotel[0] + "_0_t.jpg\">";
			StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ns2:HotelInformationResponse xmlns:ns2=\"http://v3.hotel.wsapi.ean.com/\" hotelId=\""
					+ hotel[0] + "\"><customerSessionId>" + RssHandler.xml(query.getOrDefault("customerSessionId", "")) + "</customerSessionId><HotelSummary><hotelId>"
					+ hotel[0] + "</hotelId><name>" + RssHandler.xml(hotel[1]) + "</name><address1>" + RssHandler.xml(hotel[2]) + "</address1><city>" + hotel[3]
					+ "</city><stateProvinceCode>" + hotel[4] + "</stateProvinceCode><postalCode>" + hotel[11] + "</postalCode><hotelRating>" + hotel[7]
					+ "</hotelRating><latitude>" + hotel[5] + "</latitude><longitude>" + hotel[6] + "</longitude></HotelSummary><HotelDetails><propertyInformation>"
					+ RssHandler.xml("<p>" + hotel[1] + " at " + hotel[2] + ", " + hotel[3] + " " + hotel[4] + " " + hotel[11] + ".</p>")
					+ "</propertyInformation><areaInformation>" + RssHandler.xml("<p>" + hotel[13] + "</p>") + "</areaInformation><propertyDescription>"
					+ RssHandler.xml(RssHandler.xml(description)) + "</propertyDescription><hotelPolicy>"
					+ RssHandler.xml("<p>Check-in from " + hotel[14] + ". Free cancellation until " + hotel[15] + " hours before arrival.</p>")
					+ "</hotelPolicy><roomInformation>" + RssHandler.xml("<p>Room types: " + hotel[12].replaceAll(":[0-9.]+", "").replace(";", ", ") + ".</p>")
					+ "</roomInformation><checkInInstructions>" + RssHandler.xml("<p>" + instructions(hotel) + "</p>") + "</checkInInstructions></HotelDetails>"
					+ images + "</HotelImages></ns2:HotelInformationResponse>");
			return;
		}
		if (!path.endsWith("/list") && !path.endsWith("/avail") && !path.endsWith("/res")) {
			StandInServer.reply(exchange, 404, "text/plain", "not served");
			return;
		}
		LocalDate arrival;
		LocalDate departure;
		DateTimeFormatter f = DateTimeFormatter.ofPattern("MM/dd/yyyy");
		try {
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
		if (path.endsWith("/avail")) {
			if (hotel == null) {
				error(exchange, "The hotel " + query.get("hotelId") + " is not known.");
				return;
			}
			double nightly = nightly(hotel, arrival, departure, query);
			LocalDate deadline = arrival.minusDays(Integer.parseInt(hotel[15]) / 24);
			StringBuilder rooms = new StringBuilder();
			for (String type : hotel[12].split(";")) {
				String[] nameFactor = type.split(":");
				rooms.append("<HotelRoomResponse><roomTypeDescription>").append(RssHandler.xml(nameFactor[0]))
						.append("</roomTypeDescription><RateInfos><RateInfo><ChargeableRateInfo currencyCode=\"USD\" averageRate=\"")
						.append(String.format("%.2f", nightly * Double.parseDouble(nameFactor[1]))).append("\"/><cancellationPolicy>")
						.append(RssHandler.xml("Free cancellation until " + hotel[14] + " on " + deadline.format(f) + "; later, the first night is charged."))
						.append("</cancellationPolicy></RateInfo></RateInfos></HotelRoomResponse>");
			}
			StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ns2:HotelRoomAvailabilityResponse xmlns:ns2=\"http://v3.hotel.wsapi.ean.com/\"><customerSessionId>"
					+ RssHandler.xml(query.getOrDefault("customerSessionId", "")) + "</customerSessionId><hotelId>" + hotel[0] + "</hotelId><arrivalDate>" + arrival.format(f)
					+ "</arrivalDate><departureDate>" + departure.format(f) + "</departureDate><hotelName>" + RssHandler.xml(hotel[1]) + "</hotelName><hotelAddress>"
					+ RssHandler.xml(hotel[2]) + "</hotelAddress><hotelCity>" + hotel[3] + "</hotelCity><hotelStateProvince>" + hotel[4]
					+ "</hotelStateProvince><checkInInstructions>" + RssHandler.xml(instructions(hotel)) + "</checkInInstructions>" + rooms
					+ "</ns2:HotelRoomAvailabilityResponse>");
			return;
		}
		if (path.endsWith("/res")) {
			if (hotel == null) {
				error(exchange, "The hotel " + query.get("hotelId") + " is not known.");
				return;
			}
			// A booking here takes no guest or card details and charges nothing, unlike the real
			// reservation call; it only counts an itinerary in memory from 100001 per server
			// start.
			int itinerary = ITINERARIES.incrementAndGet();
			long nights = ChronoUnit.DAYS.between(arrival, departure);
			StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ns2:HotelRoomReservationResponse xmlns:ns2=\"http://v3.hotel.wsapi.ean.com/\"><customerSessionId>"
					+ RssHandler.xml(query.getOrDefault("customerSessionId", "")) + "</customerSessionId><itineraryId>" + itinerary + "</itineraryId><confirmationNumbers>"
					+ hotel[0] + arrival.format(DateTimeFormatter.ofPattern("MMdd")) + nights + "-" + itinerary % 1000
					+ "</confirmationNumbers><processedWithConfirmation>true</processedWithConfirmation><reservationStatusCode>CF</reservationStatusCode><hotelName>"
					+ RssHandler.xml(hotel[1]) + "</hotelName><arrivalDate>" + arrival.format(f) + "</arrivalDate><departureDate>" + departure.format(f)
					+ "</departureDate><numberOfRoomsBooked>" + RssHandler.xml(query.getOrDefault("rooms", "1")) + "</numberOfRoomsBooked><roomDescription>"
					+ RssHandler.xml(query.getOrDefault("roomTypeDescription", "")) + "</roomDescription></ns2:HotelRoomReservationResponse>");
			return;
		}
		StringBuilder list = new StringBuilder();
		int count = 0;
		for (String[] row : StandInServer.rows("hotels.txt")) {
			if (!row[3].equalsIgnoreCase(query.getOrDefault("city", "").trim())
					|| !(query.getOrDefault("stateProvinceCode", "").isEmpty() || row[4].equalsIgnoreCase(query.get("stateProvinceCode")))) {
				continue;
			}
			count++;
			list.append("<HotelSummary><hotelId>").append(row[0]).append("</hotelId><name>").append(RssHandler.xml(row[1]))
					.append("</name><address1>").append(RssHandler.xml(row[2])).append("</address1><city>").append(row[3])
					.append("</city><stateProvinceCode>").append(row[4]).append("</stateProvinceCode><latitude>").append(row[5])
					.append("</latitude><longitude>").append(row[6]).append("</longitude><hotelRating>").append(row[7])
					.append("</hotelRating><lowRate>").append(Math.round(nightly(row, arrival, departure, query))).append("</lowRate><shortDescription>")
					.append(RssHandler.xml(row[9])).append("</shortDescription><locationDescription>").append(RssHandler.xml(row[10]))
					.append("</locationDescription><thumbNailUrl>http://images.travelnow.com/hotels/").append(row[0])
					.append("_t.jpg</thumbNailUrl></HotelSummary>");
		}
		StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ns2:HotelListResponse xmlns:ns2=\"http://v3.hotel.wsapi.ean.com/\"><customerSessionId>"
				+ Long.toHexString(query.toString().hashCode() & 0xffffffffL) + "</customerSessionId><HotelList size=\"" + count + "\">" + list + "</HotelList></ns2:HotelListResponse>");
	}

	/** The nightly price of the asked rooms, averaged over the stay. */
	static double nightly(String[] row, LocalDate arrival, LocalDate departure, Map<String, String> query) {
		double total = 0;
		int nights = 0;
		for (LocalDate d = arrival; d.isBefore(departure); d = d.plusDays(1), nights++) {
			double night = Double.parseDouble(row[8]) * (d.getDayOfWeek() == DayOfWeek.FRIDAY || d.getDayOfWeek() == DayOfWeek.SATURDAY ? 1.2 : 1);
			for (int n = 1; query.containsKey("room" + n); n++) {
				int adults = Integer.parseInt(query.get("room" + n).split(",")[0]);
				total += night * (1 + 0.15 * Math.max(0, adults - 2));
			}
		}
		return total / nights;
	}

	static String instructions(String[] hotel) {
		return "Check-in from " + hotel[14] + " at the front desk of " + hotel[1] + ", " + hotel[2] + ".";
	}

	static void error(HttpExchange exchange, String message) throws IOException {
		// Every error here is wrapped in a HotelListResponse, whichever operation was asked for,
		// while the real service wraps it in that operation's own response element.
		StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ns2:HotelListResponse xmlns:ns2=\"http://v3.hotel.wsapi.ean.com/\"><EanWsError><handling>RECOVERABLE</handling><category>DATA_VALIDATION</category><presentationMessage>"
				+ RssHandler.xml(message) + "</presentationMessage></EanWsError></ns2:HotelListResponse>");
	}
}
