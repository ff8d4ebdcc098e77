/*
 * Lists car offers for the search in the intent extras and starts the booking flow for a tapped
 * one. onCreate posts a getCarAvailability query through carRequest, turns each CarAvailability
 * element into a BookingDetails and binds them to the list. openBooking then passes the search
 * extras plus the offer's fields on. carRequest is static and also serves the bookCar request of
 * ExpediaCarConfirmActivity, so both screens share one endpoint and form layout.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Car offers for the searched airport, pick-up and drop-off times and class (travel XML interface,
 * resType=car); a tapped offer opens its booking screen.
 */
public class ExpediaCarListActivity extends Activity {

	/**
	 * Offers in reply order; openBooking reads them by list position.
	 */
	ArrayList<BookingDetails> cars = new ArrayList<BookingDetails>();
	Bundle extras;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.expediacarlist);
		extras = getIntent().getExtras();
		try {
			// The request runs synchronously inside onCreate, so the list appears only after the
			// reply has been parsed.
			Document doc = carRequest(
					"<CarSessionRequest method=\"getCarAvailability\">" +
					"<CarAvailabilityQuery>" +
					"<cityCode>" + extras.getString("city") + "</cityCode>" +
					"<pickUpDateTime>" + extras.getString("pickupdate") + "</pickUpDateTime>" +
					"<dropOffDateTime>" + extras.getString("dropoffdate") + "</dropOffDateTime>" +
					"<classCode>" + extras.getString("classcode") + "</classCode>" +
					"</CarAvailabilityQuery></CarSessionRequest>");
			// A service message is shown but parsing goes on, so any offers in the same reply are
			// still listed.
			NodeList error = doc.getElementsByTagName("presentationMessage");
			if (error.getLength() > 0) {
				((TextView) findViewById(R.id.message)).setText(error.item(0).getTextContent());
			}
			NodeList offers = doc.getElementsByTagName("CarAvailability");
			for (int i = 0; i < offers.getLength(); i++) {
				Element e = (Element) offers.item(i);
				BookingDetails car = new BookingDetails();
				car.setSupplier(ExpediaHotelListActivity.text(e, "supplier"));
				car.setVehicleClass(ExpediaHotelListActivity.text(e, "vehicleClass"));
				car.setVehicleType(ExpediaHotelListActivity.text(e, "vehicleType"));
				car.setVehicleName(ExpediaHotelListActivity.text(e, "vehicleName"));
				car.setPickupLocation(ExpediaHotelListActivity.text(e, "pickupLocation"));
				car.setPickupDate(ExpediaHotelListActivity.text(e, "pickupDate"));
				car.setReturnLocation(ExpediaHotelListActivity.text(e, "returnLocation"));
				car.setReturnDate(ExpediaHotelListActivity.text(e, "returnDate"));
				// The four amounts must parse as numbers; a bad value throws, the catch below ends
				// the loop, and offers already added stay in the list.
				car.setBaseRate(Double.parseDouble(ExpediaHotelListActivity.text(e, "baseRate")));
				car.setTaxAmount(Double.parseDouble(ExpediaHotelListActivity.text(e, "taxAmount")));
				car.setFeeAmount(Double.parseDouble(ExpediaHotelListActivity.text(e, "feeAmount")));
				car.setTotalAmount(Double.parseDouble(ExpediaHotelListActivity.text(e, "totalAmount")));
				car.currency = ExpediaHotelListActivity.text(e, "currency");
				cars.add(car);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set up outside the try, so the list is bound even when the request or parsing fails,
		// then possibly empty.
		ListView list = (ListView) findViewById(R.id.ListView01);
		list.setAdapter(new CarRentalAdapter(this, this, R.layout.carrow, cars));
		list.setOnItemClickListener(new CarListItemClickListener(this));
	}

	/** Opens the booking screen of the chosen offer, with the search it answers. */
	void openBooking(int index) {
		BookingDetails car = cars.get(index);
		Intent intent = new Intent(this, ExpediaCarBookActivity.class);
		// The search extras (city, pickupdate, dropoffdate, classcode) are copied first so the
		// booking request can repeat them; the offer keys are then added beside them.
		intent.putExtras(extras);
		intent.putExtra("supplier", car.getSupplier());
		intent.putExtra("vehicleclass", car.vehicleClass);
		intent.putExtra("vehicletype", car.getVehicleType());
		intent.putExtra("vehiclename", car.getVehicleName());
		intent.putExtra("pickuplocation", car.getPickupLocation());
		intent.putExtra("pickupdatetime", car.getPickupDate());
		intent.putExtra("returnlocation", car.getReturnLocation());
		intent.putExtra("returndatetime", car.getReturnDate());
		intent.putExtra("baserate", car.getBaseRate());
		intent.putExtra("taxamount", car.getTaxAmount());
		intent.putExtra("feeamount", car.getFeeAmount());
		intent.putExtra("totalamount", car.getTotalAmount());
		intent.putExtra("currency", car.currency);
		startActivity(intent);
	}

	/** Posts a car request (resType=car) with its XML to the travel service and parses the answer. */
	static Document carRequest(String xml) throws Exception {
		// Builds a form body of five URL-encoded name=value pairs joined by &, with the XML as the
		// last value; e.g. the resType pair reads resType=car.
		String data = URLEncoder.encode("cid", "UTF-8") + "=" + URLEncoder.encode("YOUR_CID", "UTF-8");
		data += "&" + URLEncoder.encode("resType", "UTF-8") + "=" + URLEncoder.encode("car", "UTF-8");
		data += "&" + URLEncoder.encode("intfc", "UTF-8") + "=" + URLEncoder.encode("ws", "UTF-8");
		data += "&" + URLEncoder.encode("apiKey", "UTF-8") + "=" + URLEncoder.encode("YOUR_API_KEY", "UTF-8");
		data += "&" + URLEncoder.encode("xml", "UTF-8") + "=" + URLEncoder.encode(xml, "UTF-8");
		URLConnection conn = new URL("http://api.ean.com/external/xmlinterface.jsp").openConnection();
		// Turning on output makes the connection send the body as a POST; the writer is closed
		// before the reply is read.
		conn.setDoOutput(true);
		OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
		wr.write(data);
		wr.flush();
		wr.close();
		// Any network or parse error propagates to the caller, and both callers catch it.
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(conn.getInputStream());
	}
}
