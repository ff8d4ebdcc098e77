/*
 * Stand-in for the taxi-dispatch (SMS summon) API: www.ridecharge.com/en/services/sms/summon_taxi/
 * PHONE?api_key=&address=&name=&time=&format=xml. The number is valid when it holds 10 digits (or 11
 * starting with 1) once spaces, dashes, dots and brackets are dropped; the text message is sent when
 * the number is valid, the address is not empty and the time reads H:mm or H:mm:ss. The reply is
 * <sms-summon-taxi><number-valid/><number/><sms-sent/></sms-summon-taxi>.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class TaxiDispatchHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = StandInServer.query(exchange);
		String path = exchange.getRequestURI().getRawPath();
		String number = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
		String digits = number.replaceAll("[\\s().+-]", "");
		boolean valid = digits.matches("1?\\d{10}");
		String address = query.getOrDefault("address", "").trim();
		String time = query.getOrDefault("time", "");
		boolean sent = valid && !address.isEmpty() && !address.equals("null") && time.matches("\\d{1,2}:\\d{2}(:\\d{2})?");
		String phone = valid ? digits.substring(digits.length() - 10) : number;
		StandInServer.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><sms-summon-taxi>"
				+ "<number-valid>" + valid + "</number-valid><number>" + RssHandler.xml(phone.isEmpty() ? "none" : phone)
				+ "</number><sms-sent>" + sent + "</sms-sent></sms-summon-taxi>");
	}
}
