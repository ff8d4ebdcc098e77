/*
 * Stand-in for the travel XML interface (POST api.ean.com/external/xmlinterface.jsp, form fields
 * resType and xml), over stubs/data/airports.txt, cars.txt and airlines.txt.
 * resType=car, <CarSessionRequest method="getCarAvailability">: the cars of the asked class at the
 * asked airport, for the days begun between pick-up and drop-off (daily rate x days, the
 * airport's tax, a facility charge of 4.50 a day), as <CarAvailability> elements whose tags are
 * the names of the booking's fields; method="bookCar" checks the offer (supplier and total), the
 * driver and the card (Luhn check, expiry) and answers the <confirmationCode> and <itineraryId>.
 * resType=air, <AirSessionRequest method="getAirAvailability">: for each airline two segments
 * (round trip: out on the departure date and back on the return date; one way: through the
 * airline's hub), leaving the asked time plus the airline's minutes, flying 510 mph plus half an
 * hour, priced from the miles for the fare class (F 3.5, B 2.2 times coach), as <Segment> elements
 * and <AirAvailabilityReply> fares that name them. Errors come as <EanError><presentationMessage>.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

class TravelHandler implements HttpHandler {

	static final SimpleDateFormat SHOWN = new SimpleDateFormat("MM/dd/yyyy hh:mm aa", Locale.US);

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = TwitterHandler.form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		Element request;
		try {
			request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(form.getOrDefault("xml", "").getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		} catch (Exception e) {
			error(exchange, "The request is not valid XML.");
			return;
		}
		String method = request.getAttribute("method");
		if ("car".equals(form.get("resType")) && method.equals("getCarAvailability")) {
			cars(exchange, request);
		} else if ("car".equals(form.get("resType")) && method.equals("bookCar")) {
			bookCar(exchange, request);
		} else if ("air".equals(form.get("resType")) && method.equals("getAirAvailability")) {
			flights(exchange, request);
		} else {
			error(exchange, "Unknown request " + form.get("resType") + " " + method);
		}
	}

	/** The car offers for the request, or the error message (a String). */
	static Object offers(Element query) throws IOException {
		String[] airport = airport(text(query, "cityCode"));
		if (airport == null) {
			return "No cars are available at " + text(query, "cityCode") + ".";
		}
		Date pickUp = time(text(query, "pickUpDateTime"));
		Date dropOff = time(text(query, "dropOffDateTime"));
		if (pickUp == null || dropOff == null) {
			return "Please give the pick-up and drop-off date and time.";
		}
		if (!dropOff.after(pickUp)) {
			return "The drop-off time must be after the pick-up time.";
		}
		long days = (long) Math.ceil((dropOff.getTime() - pickUp.getTime()) / 86400000.0);
		List<String[]> offers = new ArrayList<>();
		for (String[] car : StandInServer.rows("cars.txt")) {
			if (car[1].equalsIgnoreCase(text(query, "classCode"))) {
				double base = cents(Double.parseDouble(car[4]) * days);
				double tax = cents(base * Double.parseDouble(airport[4]) / 100);
				double fee = cents(4.5 * days);
				offers.add(new String[] { "supplier", car[0], "vehicleClass", car[1], "vehicleType", car[2], "vehicleName", car[3],
						"pickupLocation", airport[1], "pickupDate", SHOWN.format(pickUp), "returnLocation", airport[1],
						"returnDate", SHOWN.format(dropOff), "baseRate", "" + base, "taxAmount", "" + tax, "feeAmount", "" + fee,
						"totalAmount", "" + cents(base + tax + fee), "currency", "USD" });
			}
		}
		return offers;
	}

	static void cars(HttpExchange exchange, Element request) throws IOException {
		Object offers = offers(request);
		if (offers instanceof String) {
			error(exchange, (String) offers);
			return;
		}
		StringBuilder list = new StringBuilder();
		for (Object offer : (List<?>) offers) {
			String[] values = (String[]) offer;
			list.append("<CarAvailability>");
			for (int i = 0; i < values.length; i += 2) {
				list.append('<').append(values[i]).append('>').append(RssHandler.xml(values[i + 1])).append("</").append(values[i]).append('>');
			}
			list.append("</CarAvailability>");
		}
		reply(exchange, "<CarAvailabilityResponse><CarAvailabilityList size=\"" + ((List<?>) offers).size() + "\">" + list
				+ "</CarAvailabilityList></CarAvailabilityResponse>");
	}

	static void bookCar(HttpExchange exchange, Element request) throws IOException {
		Object offers = offers(request);
		if (offers instanceof String) {
			error(exchange, (String) offers);
			return;
		}
		String[] chosen = null;
		for (Object offer : (List<?>) offers) {
			if (((String[]) offer)[1].equals(text(request, "supplier"))) {
				chosen = (String[]) offer;
			}
		}
		if (chosen == null) {
			error(exchange, "This car is no longer available.");
			return;
		}
		if (!chosen[23].equals(text(request, "totalAmount"))) {
			error(exchange, "The price of this car is now " + chosen[23] + " USD.");
			return;
		}
		for (String field : new String[] { "firstName", "lastName", "email", "phone", "address1", "city", "stateProvinceCode", "postalCode", "creditCardType" }) {
			if (text(request, field).isBlank() || field.equals("creditCardType") && text(request, field).equals("Card type")) {
				error(exchange, "Please enter the " + field.replaceAll("([A-Z])", " $1").toLowerCase() + ".");
				return;
			}
		}
		String number = text(request, "creditCardNumber").replaceAll("[ -]", "");
		// Only the form of the card is checked here (Luhn digits and an expiry month not yet
		// past). Nothing is authorised or charged, as a real booking would be.
		if (!number.matches("\\d{13,19}") || !FlowerShopHandler.luhn(number)) {
			error(exchange, "The credit card number is not valid.");
			return;
		}
		Calendar now = Calendar.getInstance();
		int month = text(request, "creditCardExpirationMonth").matches("\\d{1,2}") ? Integer.parseInt(text(request, "creditCardExpirationMonth")) : 0;
		int year = text(request, "creditCardExpirationYear").matches("\\d{4}") ? Integer.parseInt(text(request, "creditCardExpirationYear")) : 0;
		if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
			error(exchange, "The credit card has expired or its expiry date is not valid.");
			return;
		}
		// Nothing is stored: the ids are a hash of the supplier, the dates, the card number and
		// the last name. Booking the same car twice gives the same ids, where the real service
		// issues a new itinerary for each booking.
		long code = Math.abs((chosen[1] + chosen[11] + chosen[15] + number + text(request, "lastName")).hashCode());
		reply(exchange, "<CarBookingResponse><itineraryId>" + (10000000 + code % 90000000) + "</itineraryId><confirmationCode>"
				+ chosen[1].substring(0, 2).toUpperCase() + String.format("%06d", code % 1000000) + "</confirmationCode></CarBookingResponse>");
	}

	static void flights(HttpExchange exchange, Element query) throws IOException {
		String[] from = airport(text(query, "originCityCode"));
		String[] to = airport(text(query, "destinationCityCode"));
		Date departure = time(text(query, "departureDateTime"));
		Date back = time(text(query, "returnDateTime"));
		boolean roundTrip = text(query, "tripType").equals("R");
		if (from == null || to == null || from[0].equals(to[0])) {
			error(exchange, "Please choose two different airports that are served.");
			return;
		}
		if (departure == null || roundTrip && back == null) {
			error(exchange, "Please give the departure" + (roundTrip ? " and return" : "") + " date and time.");
			return;
		}
		if (roundTrip && !back.after(departure)) {
			error(exchange, "The return must be after the departure.");
			return;
		}
		String fareClass = text(query, "fareClass");
		double times = fareClass.equals("F") ? 3.5 : fareClass.equals("B") ? 2.2 : 1;
		StringBuilder segments = new StringBuilder();
		StringBuilder fares = new StringBuilder();
		for (String[] airline : StandInServer.rows("airlines.txt")) {
			List<String[][]> legs = new ArrayList<>();
			if (roundTrip) {
				legs.add(new String[][] { from, to });
				legs.add(new String[][] { to, from });
			} else {
				String[] hub = null;
				for (String code : airline[2].split(" ")) {
					if (hub == null && !code.equals(from[0]) && !code.equals(to[0])) {
						hub = airport(code);
					}
				}
				legs.add(new String[][] { from, hub });
				legs.add(new String[][] { hub, to });
			}
			double base = 0;
			StringBuilder named = new StringBuilder();
			Date leaves = new Date(departure.getTime() + Long.parseLong(airline[3]) * 60000);
			for (int i = 0; i < 2; i++) {
				String[] a = legs.get(i)[0];
				String[] b = legs.get(i)[1];
				double miles = StandInServer.miles(new double[] { Double.parseDouble(a[2]), Double.parseDouble(a[3]) },
						new double[] { Double.parseDouble(b[2]), Double.parseDouble(b[3]) });
				long minutes = Math.round((30 + miles / 8.5) / 5) * 5;
				if (i == 1) {
					leaves = roundTrip ? new Date(back.getTime() + Long.parseLong(airline[3]) * 60000) : new Date(leaves.getTime() + 60 * 60000);
				}
				Date lands = new Date(leaves.getTime() + minutes * 60000);
				int number = 100 + Math.abs((airline[0] + a[0] + "-" + b[0]).hashCode()) % 900;
				String key = airline[0] + number + "-" + new SimpleDateFormat("MMdd").format(leaves);
				segments.append("<Segment key=\"").append(key).append("\"><airlineCode>").append(airline[0]).append("</airlineCode><airline>")
						.append(airline[1]).append("</airline><flightNumber>").append(number).append("</flightNumber><originCityCode>")
						.append(a[0]).append("</originCityCode><destinationCityCode>").append(b[0]).append("</destinationCityCode><departureDateTime>")
						.append(SHOWN.format(leaves)).append("</departureDateTime><arrivalDateTime>").append(SHOWN.format(lands))
						.append("</arrivalDateTime></Segment>");
				named.append("<FlightSegment><segmentOutgoing>").append(i == 0 || !roundTrip).append("</segmentOutgoing><segmentKey>").append(key)
						.append("</segmentKey><fareClass>").append(fareClass).append("</fareClass></FlightSegment>");
				base += (Double.parseDouble(airline[4]) + Double.parseDouble(airline[5]) * miles) * times;
				leaves = lands;
			}
			base = cents(base);
			double total = cents(base * 1.075 + 2 * 5.6);
			fares.append("<AirAvailabilityReply><nativeBaseFare>").append(base).append("</nativeBaseFare><nativeTotalPrice>").append(total)
					.append("</nativeTotalPrice><displayBaseFare>").append(base).append("</displayBaseFare><displayTotalPrice>").append(total)
					.append("</displayTotalPrice><nativeCurrencyCode>USD</nativeCurrencyCode>").append(named).append("</AirAvailabilityReply>");
		}
		reply(exchange, "<AirAvailabilityResults><SegmentList>" + segments + "</SegmentList>" + fares + "</AirAvailabilityResults>");
	}

	/** The airports.txt row of the code, or null. */
	static String[] airport(String code) throws IOException {
		for (String[] row : StandInServer.rows("airports.txt")) {
			if (row[0].equalsIgnoreCase(code.trim())) {
				return row;
			}
		}
		return null;
	}

	/** "MM/dd/yyyy" with an hour as "9AM", "9:30 PM" or "09:30 PM" (hour 0 or 12 is the twelfth), or null. */
	static Date time(String text) {
		Matcher m = Pattern.compile("(\\d{1,2})/(\\d{1,2})/(\\d{4}) +(\\d{1,2})(?::(\\d{2}))? *([AP]M)", Pattern.CASE_INSENSITIVE).matcher(text.trim());
		if (!m.matches()) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(1)) - 1, Integer.parseInt(m.group(2)),
				Integer.parseInt(m.group(4)) % 12 + (m.group(6).equalsIgnoreCase("PM") ? 12 : 0), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)));
		return c.getTime();
	}

	static double cents(double amount) {
		return Math.round(amount * 100) / 100.0;
	}

	static String text(Element e, String tag) {
		return e.getElementsByTagName(tag).getLength() > 0 ? e.getElementsByTagName(tag).item(0).getTextContent() : "";
	}

	static void reply(HttpExchange exchange, String body) throws IOException {
		StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body);
	}

	static void error(HttpExchange exchange, String message) throws IOException {
		reply(exchange, "<EanError><handling>RECOVERABLE</handling><category>DATA_VALIDATION</category><presentationMessage>"
				+ RssHandler.xml(message) + "</presentationMessage></EanError>");
	}
}
