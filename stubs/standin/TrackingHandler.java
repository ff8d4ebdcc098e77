/*
 * Stand-in for the carriers' package tracking services: USPS (ShippingAPI.dll, API=TrackV2), UPS
 * (ups.app/xml/Track) and FedEx (the v4 track web service, production and beta). Each reads the
 * tracking number from the request the app posts and answers from stubs/data/parcels.txt in the
 * carrier's own format: the tags the app's parsers match, or the carrier's error for a number it
 * does not know.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TrackingHandler implements HttpHandler {

	static final DateTimeFormatter EVENT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

	private final String carrier;

	TrackingHandler(String carrier) {
		this.carrier = carrier;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		if (carrier.equals("USPS")) {
			String form = URLDecoder.decode(body, StandardCharsets.UTF_8);
			String number = find(form, "<TrackID ID=\"([^\"]*)\"");
			if (!form.startsWith("API=TrackV2&") || number == null) {
				StandInServer.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\"?><Error><Number>80040B19</Number>"
						+ "<Description>XML Syntax Error: Please check the XML request to see if it can be parsed.</Description></Error>");
				return;
			}
			StandInServer.reply(exchange, 200, "text/xml", usps(number, parcel(number)));
		} else if (carrier.equals("UPS")) {
			String number = find(body, "<TrackRequest.*<TrackingNumber>([^<]*)</TrackingNumber>");
			String context = find(body, "<CustomerContext>([^<]*)</CustomerContext>");
			if (!body.contains("<AccessRequest") || number == null) {
				StandInServer.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\"?><TrackResponse>" + upsStatus(context, "0")
						.replace("</Response>", error("Hard", "10001", "The XML document is not well formed") + "</Response>") + "</TrackResponse>");
				return;
			}
			StandInServer.reply(exchange, 200, "text/xml", ups(number, context, parcel(number)));
		} else {
			String number = find(body, "<v4:TrackRequest>.*<v4:PackageIdentifier><v4:Value>([^<]*)</v4:Value>");
			boolean beta = exchange.getRequestURI().getHost().startsWith("wsbeta.");
			if (number == null) {
				StandInServer.reply(exchange, 500, "text/xml", "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">"
						+ "<soapenv:Body><soapenv:Fault><faultcode>soapenv:Client</faultcode><faultstring>Invalid request</faultstring>"
						+ "</soapenv:Fault></soapenv:Body></soapenv:Envelope>");
				return;
			}
			StandInServer.reply(exchange, 200, "text/xml", fedex(number, parcel(number), beta));
		}
	}

	/** The parcel of this carrier with the number, or null. */
	String[] parcel(String number) throws IOException {
		for (String[] row : StandInServer.rows("parcels.txt")) {
			if (row[0].equals(carrier) && row[1].equalsIgnoreCase(number.trim())) {
				return row;
			}
		}
		return null;
	}

	/** The parcel's events, newest first: time, city, state, zip, what happened. */
	static String[][] events(String[] parcel) {
		String[] all = parcel[5].split(";");
		String[][] events = new String[all.length][];
		for (int i = 0; i < all.length; i++) {
			events[i] = all[i].split(",", 5);
		}
		return events;
	}

	static boolean delivered(String[] parcel) {
		return events(parcel)[0][4].startsWith("Delivered");
	}

	static String find(String text, String regex) {
		Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
		return m.find() ? m.group(1) : null;
	}

	static String x(String tag, String value) {
		return "<" + tag + ">" + RssHandler.xml(value) + "</" + tag + ">";
	}

	static String usps(String number, String[] parcel) {
		StringBuilder out = new StringBuilder("<?xml version=\"1.0\"?><TrackResponse><TrackInfo ID=\"" + RssHandler.xml(number) + "\">");
		if (parcel == null) {
			out.append("<Error><Number>-2147219302</Number><Description>The Postal Service could not locate the tracking"
					+ " information for your request. Please verify your tracking number and try again later.</Description></Error>");
		} else {
			String[][] events = events(parcel);
			for (int i = 0; i < events.length; i++) {
				LocalDateTime at = LocalDateTime.parse(events[i][0], EVENT);
				String when = at.format(DateTimeFormatter.ofPattern("MMMM d, yyyy, h:mm a", Locale.US)).replace("AM", "am").replace("PM", "pm");
				String where = events[i][1].toUpperCase() + ", " + events[i][2] + " " + events[i][3];
				String line = i == 0 && delivered(parcel)
						? "Your item was delivered at " + when.substring(when.lastIndexOf(", ") + 2) + " on "
								+ when.substring(0, when.lastIndexOf(", ")) + " in " + where + "."
						: events[i][4] + ", " + when + ", " + where;
				out.append(x(i == 0 ? "TrackSummary" : "TrackDetail", line));
			}
		}
		return out.append("</TrackInfo></TrackResponse>").toString();
	}

	static String upsStatus(String context, String code) {
		return "<Response><TransactionReference>" + x("CustomerContext", context == null ? "" : context)
				+ "<XpciVersion>1.0001</XpciVersion></TransactionReference>" + x("ResponseStatusCode", code)
				+ x("ResponseStatusDescription", code.equals("1") ? "Success" : "Failure") + "</Response>";
	}

	static String error(String severity, String code, String description) {
		return "<Error>" + x("ErrorSeverity", severity) + x("ErrorCode", code) + x("ErrorDescription", description) + "</Error>";
	}

	static String ups(String number, String context, String[] parcel) {
		if (parcel == null) {
			return "<?xml version=\"1.0\"?><TrackResponse>" + upsStatus(context, "0")
					.replace("</Response>", error("Hard", "151018", "Invalid tracking number") + "</Response>") + "</TrackResponse>";
		}
		DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyyMMdd");
		StringBuilder activities = new StringBuilder();
		for (String[] event : events(parcel)) {
			LocalDateTime at = LocalDateTime.parse(event[0], EVENT);
			activities.append("<Activity><ActivityLocation><Address>").append(x("City", event[1].toUpperCase()))
					.append(x("StateProvinceCode", event[2])).append(x("PostalCode", event[3]))
					.append("<CountryCode>US</CountryCode></Address></ActivityLocation><Status><StatusType>")
					.append(x("Code", event[4].startsWith("Delivered") ? "D" : "I")).append(x("Description", event[4].toUpperCase()))
					.append("</StatusType></Status>").append(x("Date", at.format(day)))
					.append(x("Time", at.format(DateTimeFormatter.ofPattern("HHmmss")))).append("</Activity>");
		}
		return "<?xml version=\"1.0\"?><TrackResponse>" + upsStatus(context, "1") + "<Shipment><Service>"
				+ x("Description", parcel[2].toUpperCase()) + "</Service>"
				+ x("ShipmentIdentificationNumber", parcel[1])
				+ x("PickupDate", LocalDate.parse(parcel[3]).format(day))
				+ x("ScheduledDeliveryDate", LocalDate.parse(parcel[4]).format(day))
				+ "<Package>" + x("TrackingNumber", parcel[1]) + activities + "</Package></Shipment></TrackResponse>";
	}

	static String fedex(String number, String[] parcel, boolean beta) {
		String env = beta ? "soapenv" : "SOAP-ENV";
		String p = beta ? "v4:" : "";
		StringBuilder out = new StringBuilder("<" + env + ":Envelope xmlns:" + env + "=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ (beta ? " xmlns:v4=\"http://fedex.com/ws/track/v4\">" : ">") + "<" + env + ":Body><" + p + "TrackReply"
				+ (beta ? ">" : " xmlns=\"http://fedex.com/ws/track/v4\">"));
		if (parcel == null) {
			out.append(x(p + "HighestSeverity", "ERROR")).append("<" + p + "Notifications>").append(x(p + "Severity", "ERROR"))
					.append(x(p + "Source", "trck")).append(x(p + "Code", "9040"))
					.append(x(p + "Message", "This tracking number cannot be found. Please check the number or contact the sender."))
					.append("</" + p + "Notifications>");
		} else {
			boolean done = delivered(parcel);
			out.append(x(p + "HighestSeverity", "SUCCESS")).append("<" + p + "TrackDetails>").append(x(p + "TrackingNumber", parcel[1]))
					.append(x(p + "StatusCode", done ? "DL" : "IT")).append(x(p + "StatusDescription", done ? "Delivered" : "In transit"))
					.append(x(p + "ServiceInfo", parcel[2])).append(x(p + "ShipTimestamp", parcel[3] + "T00:00:00"));
			out.append(done ? x(p + "ActualDeliveryTimestamp", LocalDateTime.parse(events(parcel)[0][0], EVENT) + ":00")
					: x(p + "EstimatedDeliveryTimestamp", parcel[4] + "T23:59:59"));
			for (String[] event : events(parcel)) {
				out.append("<" + p + "Events>").append(x(p + "Timestamp", LocalDateTime.parse(event[0], EVENT) + ":00"))
						.append(x(p + "EventDescription", event[4])).append("<" + p + "Address>")
						.append(x(p + "City", event[1].toUpperCase())).append(x(p + "StateOrProvinceCode", event[2]))
						.append(x(p + "PostalCode", event[3])).append("</" + p + "Address></" + p + "Events>");
			}
			out.append("</" + p + "TrackDetails>");
		}
		return out.append("</" + p + "TrackReply></" + env + ":Body></" + env + ":Envelope>").toString();
	}
}
