/*
 * Stand-in for the florist's SOAP service (www.floristone.com/webservices4/flowershop.cfc) and its
 * product pictures (/pics/<code>.png, /pics/<code>t.png, one plain colour a product): getProducts
 * pages the products of a category in stubs/data/flowers.txt; getTotal adds up the products'
 * prices, the florist's service charge and the affiliate's charge and tax; placeOrder checks the
 * recipient, customer and card (Luhn check, expiry) and that the total is right, and answers an
 * order number or a SOAP fault.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class FlowerShopHandler implements HttpHandler {

	static final BigDecimal SERVICE_CHARGE = new BigDecimal("14.99");
	static final AtomicInteger ORDERS = new AtomicInteger(100000);

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/pics/")) {
			String code = path.substring(6).replaceAll("t?\\.\\w+$", "");
			StandInServer.replyImage(exchange, code.hashCode() * 0x9E3779B9 & 0xffffff);
			return;
		}
		Element call;
		try {
			Element body = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(exchange.getRequestBody()).getDocumentElement().getElementsByTagName("SOAP-ENV:Body").item(0);
			call = (Element) body.getElementsByTagName("*").item(0);
		} catch (Exception e) {
			fault(exchange, "Malformed request");
			return;
		}
		String op = call.getTagName().replaceAll(".*:", "");
		String answer;
		try {
			answer = op.equals("getProducts") ? products(call) : op.equals("getTotal") ? total(call, text(call, "recipientZip")).toXml()
					: op.equals("placeOrder") ? order(call) : null;
		} catch (IllegalArgumentException e) {
			fault(exchange, e.getMessage());
			return;
		}
		if (answer == null) {
			fault(exchange, "Unknown operation " + op);
			return;
		}
		StandInServer.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><ns1:" + op
				+ "Response xmlns:ns1=\"http://webservices4\"><" + op + "Return>" + answer + "</" + op
				+ "Return></ns1:" + op + "Response></soapenv:Body></soapenv:Envelope>");
	}

	static String text(Element parent, String tag) {
		NodeList found = parent.getElementsByTagName(tag);
		return found.getLength() == 0 ? "" : found.item(0).getTextContent().trim();
	}

	/** The products of the category, numProducts of them from startAt (1 is the first). */
	static String products(Element call) throws IOException {
		String category = text(call, "category");
		int count = Integer.parseInt(text(call, "numProducts"));
		int start = Integer.parseInt(text(call, "startAt"));
		StringBuilder out = new StringBuilder();
		int n = 0;
		for (String[] row : StandInServer.rows("flowers.txt")) {
			if (("," + row[0] + ",").contains("," + category + ",") && ++n >= start && n < start + count) {
				String pics = "https://www.floristone.com/pics/" + row[1];
				out.append("<products><code>").append(row[1]).append("</code><name>").append(RssHandler.xml(row[2]))
						.append("</name><price>").append(row[3]).append("</price><thumbnail>").append(pics)
						.append("t.png</thumbnail><image>").append(pics).append(".png</image><description>")
						.append(RssHandler.xml(row[4])).append("</description></products>");
			}
		}
		return "<products>" + out + "</products><total>" + n + "</total>";
	}

	static class Total {
		BigDecimal sub = BigDecimal.ZERO;
		BigDecimal service;
		BigDecimal tax;

		BigDecimal order() {
			return sub.add(service).add(tax);
		}

		String toXml() {
			return "<subTotal>" + sub + "</subTotal><serviceChargeTotal>" + service + "</serviceChargeTotal><taxTotal>" + tax
					+ "</taxTotal><orderTotal>" + order() + "</orderTotal>";
		}
	}

	/** The order's total from the shop's prices; the recipient's zip must be a US one. */
	static Total total(Element call, String zip) throws IOException {
		if (!zip.matches("\\d{5}")) {
			throw new IllegalArgumentException("Invalid recipient zip code");
		}
		Total total = new Total();
		NodeList items = call.getElementsByTagName("item");
		for (int i = 0; i < items.getLength(); i++) {
			String code = text((Element) items.item(i), "code");
			String price = null;
			for (String[] row : StandInServer.rows("flowers.txt")) {
				price = row[1].equals(code) ? row[3] : price;
			}
			if (price == null) {
				throw new IllegalArgumentException("Invalid product code " + code);
			}
			total.sub = total.sub.add(new BigDecimal(price));
		}
		if (items.getLength() == 0) {
			throw new IllegalArgumentException("No products");
		}
		total.service = SERVICE_CHARGE.add(amount(call, "affiliateServiceCharge"));
		total.tax = amount(call, "affiliateTax");
		return total;
	}

	static BigDecimal amount(Element call, String tag) {
		try {
			return new BigDecimal(text(call, tag).isEmpty() ? "0" : text(call, tag));
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Invalid " + tag);
		}
	}

	static String order(Element call) throws IOException {
		for (String party : new String[] { "recipient", "customer" }) {
			Element who = (Element) call.getElementsByTagName(party).item(0);
			for (String tag : new String[] { "name", "address1", "city", "state", "zip", "phone" }) {
				if (who == null || text(who, tag).isEmpty()) {
					throw new IllegalArgumentException("Missing " + party + " " + tag);
				}
			}
		}
		if (text((Element) call.getElementsByTagName("customer").item(0), "email").isEmpty()) {
			throw new IllegalArgumentException("Missing customer email");
		}
		String number = text(call, "ccNum").replaceAll("[ -]", "");
		if (!number.matches("\\d{13,19}") || !luhn(number)) {
			throw new IllegalArgumentException("Invalid credit card number");
		}
		if (!text(call, "ccType").matches("VI|MC|AX|DI")) {
			throw new IllegalArgumentException("Invalid credit card type");
		}
		if (!text(call, "ccSecCode").matches("\\d{3,4}")) {
			throw new IllegalArgumentException("Invalid security code");
		}
		try {
			int year = Integer.parseInt(text(call, "ccExpYear"));
			YearMonth expiry = YearMonth.of(year < 100 ? 2000 + year : year, Integer.parseInt(text(call, "ccExpMonth")));
			if (expiry.isBefore(YearMonth.now())) {
				throw new IllegalArgumentException("Credit card expired");
			}
			String date = text(call, "deliveryDate");
			if (LocalDate.parse(date.substring(0, Math.min(10, date.length()))).isBefore(LocalDate.now())) {
				throw new IllegalArgumentException("Delivery date has passed");
			}
		} catch (java.time.DateTimeException | NumberFormatException e) {
			throw new IllegalArgumentException("Invalid expiry or delivery date");
		}
		Total total = total(call, text((Element) call.getElementsByTagName("recipient").item(0), "zip"));
		if (amount(call, "orderTotal").compareTo(total.order()) != 0) {
			throw new IllegalArgumentException("Order total does not match " + total.order());
		}
		// No card is charged and nothing is sent to a florist here, unlike the real service; a
		// passing order only takes the next number of an in-memory counter that starts at 100001
		// each time the server starts.
		return "<orderNumber>" + ORDERS.incrementAndGet() + "</orderNumber>";
	}

	static boolean luhn(String number) {
		int sum = 0;
		for (int i = 0; i < number.length(); i++) {
			int digit = number.charAt(number.length() - 1 - i) - '0';
			sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
		}
		return sum % 10 == 0;
	}

	static void fault(HttpExchange exchange, String message) throws IOException {
		StandInServer.reply(exchange, 500, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><soapenv:Fault>"
				+ "<faultcode>soapenv:Server</faultcode><faultstring>" + RssHandler.xml(message)
				+ "</faultstring></soapenv:Fault></soapenv:Body></soapenv:Envelope>");
	}
}
