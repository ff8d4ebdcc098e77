/*
 * Stand-in for the FlightStats flight-status API (https://api.flightstats.com/flex/flightstatus/rest/v2
 * /xml/flight/status/<carrier>/<flight>/dep/<yyyy>/<MM>/<dd>): the flight of stubs/data/flights.txt
 * on the asked day, its status computed from the clock (S before the departure, A in the air, L once
 * landed), its scheduled gate times, terminals, gates and baggage claim, with the departure and
 * arrival airports (names from stubs/data/airports.txt) in the appendix. The request is echoed last,
 * with its (empty) airport filter, as FlightTrackerActivity reads the second-to-last <airport> as the
 * arrival. An unknown flight gives no <flightStatus>.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

class FlightStatusHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String[] p = exchange.getRequestURI().getPath().split("/");
		int n = p.length;
		// The appId and appKey that FlightStats requires are not checked here.
		String carrier = p[n - 6], number = p[n - 5];
		LocalDate day = LocalDate.of(Integer.parseInt(p[n - 3]), Integer.parseInt(p[n - 2]), Integer.parseInt(p[n - 1]));
		StringBuilder airports = new StringBuilder(), statuses = new StringBuilder();
		for (String[] f : StandInServer.rows("flights.txt")) {
			if (!f[0].equalsIgnoreCase(carrier) || !f[1].equals(number)) {
				continue;
			}
			LocalDateTime dep = day.atTime(LocalTime.parse(f[4]));
			LocalDateTime arr = day.atTime(LocalTime.parse(f[5]));
			arr = arr.isBefore(dep) ? arr.plusDays(1) : arr;
			LocalDateTime now = LocalDateTime.now();
			// Only S, A and L come out here; FlightStats also gives other codes, such as C for
			// cancelled and D for diverted.
			String status = now.isBefore(dep) ? "S" : now.isBefore(arr) ? "A" : "L";
			airports.append(airport(f[2])).append(airport(f[3]));
			statuses.append("<flightStatus><carrierFsCode>").append(f[0]).append("</carrierFsCode><flightNumber>").append(f[1])
					.append("</flightNumber><departureAirportFsCode>").append(f[2]).append("</departureAirportFsCode><arrivalAirportFsCode>")
					.append(f[3]).append("</arrivalAirportFsCode><status>").append(status)
					.append("</status><operationalTimes><scheduledGateDeparture><dateLocal>").append(dep).append(":00.000")
					.append("</dateLocal></scheduledGateDeparture><scheduledGateArrival><dateLocal>").append(arr).append(":00.000")
					.append("</dateLocal></scheduledGateArrival></operationalTimes><airportResources><departureTerminal>").append(f[6])
					.append("</departureTerminal><departureGate>").append(f[7]).append("</departureGate><arrivalTerminal>").append(f[8])
					.append("</arrivalTerminal><arrivalGate>").append(f[9]).append("</arrivalGate><baggage>").append(f[10])
					.append("</baggage></airportResources></flightStatus>");
		}
		StandInServer.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><responseFlightStatus><appendix><airports>"
				+ airports + "</airports></appendix><flightStatuses>" + statuses + "</flightStatuses><request><airline><requestedCode>"
				+ RssHandler.xml(carrier) + "</requestedCode></airline><flight><requested>" + RssHandler.xml(number)
				+ "</requested></flight><date><year>" + day.getYear() + "</year><month>" + day.getMonthValue() + "</month><day>"
				+ day.getDayOfMonth() + "</day></date><airport/></request></responseFlightStatus>");
	}

	static String airport(String code) throws IOException {
		for (String[] a : StandInServer.rows("airports.txt")) {
			if (a[0].equals(code)) {
				return "<airport><fs>" + code + "</fs><name>" + RssHandler.xml(a[1]) + "</name></airport>";
			}
		}
		return "";
	}
}
