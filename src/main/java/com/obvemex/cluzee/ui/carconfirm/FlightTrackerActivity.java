/*
 * Lets the user pick an airline, enter a flight number and a departure date, then fetches that
 * flight's status as XML from the FlightStats flight-status REST service and shows it in a results
 * panel that starts hidden. onCreate fills the date field with today's date and wires the click
 * listeners, and onAirlineSelected splits a chosen "Name - CODE" label into the code typed into
 * the name field and the name kept in airlineCode. submit reads the three input fields, calls
 * fetchFlightStatus on the calling thread and copies the returned TripRecord fields into the
 * panel's text views. fetchFlightStatus also keeps a per-day lookup counter in the "flightstats"
 * preferences, and onStart and onStop bracket a Flurry analytics session tagged with an install id
 * kept in the default preferences.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The suppression covers the deprecated managed-dialog callback and PreferenceManager used below.
 */
@SuppressWarnings("deprecation")
public class FlightTrackerActivity extends Activity {

	/**
	 * Entries follow the same order as the codes that end the labels in showAirlineDialog. Codes
	 * repeat (for example "1I" three times, "PA" three times), so a code alone does not pick out
	 * one carrier.
	 */
	final String[] airlineCodes = { "1D", "1G", "1I", "1I", "1I", "1K", "1L",
			"1N", "1P", "1S", "1U", "1Y", "2F", "2G*", "2Q", "2S", "2V*",
			"3C", "4G*", "4Y", "5A", "5F", "5X", "5Y", "6V", "7A", "7S", "8C",
			"8D", "8E", "8Q*", "8V", "9E", "9K", "9L", "AA", "AL", "AQ", "AQ",
			"AS", "AX", "B4", "B6", "BB", "BK", "BN", "BN", "C5", "C8", "CH",
			"CN", "CO", "CO", "CP", "CS", "DH", "DH", "DL", "DQ", "DV", "E0",
			"E2", "E9", "EJ", "EM", "EO", "ER", "EV", "EZ", "F9", "FE", "FL",
			"FP", "FX", "G4", "G7", "GB", "GB", "GG", "GL", "GNL", "GQ", "GR",
			"GS", "H6", "HA", "HB", "HK", "HP", "HP", "I9", "II", "J7", "JF",
			"JI", "JW", "K4", "K5", "K9", "KO", "KP", "KS", "L2", "L4", "L9",
			"LW", "M5", "M6", "MC", "MG", "MQ", "MY", "N5", "N7", "NA", "NC",
			"NK", "NW", "OH", "OO", "OP", "OW", "OY", "OZ", "PA", "PA", "PA",
			"PI", "PN", "PO", "PS", "PT", "Q5", "QH", "QJ", "QQ", "QX", "R9",
			"RD", "RF", "RP*", "RW", "S5", "SO", "SX", "SY", "T9", "TI", "TW",
			"TZ", "U2", "U5", "U7", "UA", "UG", "UH", "UH", "US", "US",
			"US*", "V2", "VX", "W9", "WA", "WE", "WN", "WO", "XE", "XJ", "XP",
			"Y5", "YV", "YX", "ZA", "ZK", "ZV", "ZW" };

	/**
	 * Holds the text before the last " - " of the chosen label, that is the airline name and not
	 * its code; it stays empty until a label is chosen and is used only in the result title.
	 */
	String airlineCode = "";

	/**
	 * Zero-pads to two digits so dates read as yyyy-MM-dd: 7 gives "07", 12 stays "12".
	 */
	static String padTwoDigits(int n) {
		return (n >= 10) ? String.valueOf(n) : "0" + String.valueOf(n);
	}

	/**
	 * Builds a TripRecord from the service reply, storing parsed values in setters whose names do
	 * not match their content. The record is created before the try block and returned in every
	 * case, so the result is never null. On a parse or network failure it still holds whatever was
	 * set before the exception, and at least trip name "NA".
	 */
	public TripRecord fetchFlightStatus(String airlineCode,
			String flightNumber, String inputDate) {
		// Reads the stored time of the last lookup and the day's count; a date of 0 means no
		// lookup has been recorded yet.
		SharedPreferences prefs = getSharedPreferences("flightstats",
				Context.MODE_PRIVATE);
		long dateMillis = prefs.getLong("date", 0);
		int count = prefs.getInt("counter", -1);

		// count the lookups made on the current day
		if (dateMillis != 0) {
			// Comparing the two instants as formatted calendar days, in the default time zone,
			// tells whether the last lookup was today, whatever the hour.
			String pattern = "yyyy-MM-dd";
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

			Date actualDate = new Date(dateMillis);

			Date newDate = new Date();

			if (simpleDateFormat.format(actualDate).equals(
					simpleDateFormat.format(newDate))) {

				Editor ed = prefs.edit();

				// Same day: the timestamp is refreshed and the count goes up by one, so a third
				// lookup today stores 3.
				ed.putLong("date", new Date().getTime());
				count++;
				ed.putInt("counter", count);
				ed.commit();

			} else {
				// A new day starts the count again at 1 for this lookup.
				Editor ed = prefs.edit();

				ed.putLong("date", new Date().getTime());
				ed.putInt("counter", 1);

				ed.commit();

			}
		} else {
			// First lookup ever: the timestamp is recorded and the count starts at 1.
			Editor ed = prefs.edit();

			ed.putLong("date", new Date().getTime());
			ed.putInt("counter", 1);

			ed.commit();

		}

		// "NA" is the status shown if no flightStatus element is parsed or the request fails.
		TripRecord trip = new TripRecord();
		trip.setTripName("NA");
		List<TripRecord> tripList = new ArrayList<TripRecord>();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
			// inputDate must be "YYYY-MM-DD": characters 0-4, 5-7 and 8-10 become the year, month
			// and day path segments. A shorter string throws inside the try and falls through to
			// the generic catch.
			String urlStr = "https://api.flightstats.com/flex/flightstatus/rest/v2/xml/flight/status/"
					+ airlineCode
					+ "/"
					+ flightNumber
					+ "/dep/"
					+ inputDate.substring(0, 4)
					+ "/"
					+ inputDate.substring(5, 7)
					+ "/"
					+ inputDate.substring(8, 10)
					+ "?appId=YOUR_APP_ID&appKey=YOUR_APP_KEY&utc=false";
			// Opens the URL and parses the reply on the calling thread, so the caller waits until
			// the whole document is read.
			Document doc = builder.parse(new URL(urlStr).openStream());
			doc.getDocumentElement().normalize();

			Element root = doc.getDocumentElement();

			// The entered airline code and flight number are kept in the record before any
			// parsing, so they survive a later parse failure.
			trip.setDriverPhone(airlineCode);
			trip.setStatus(flightNumber);

			Element item;

			// getElementsByTagName returns every "airport" element in the document in document
			// order, at any depth.
			NodeList nodes = doc.getElementsByTagName("airport");

			// Index 0 gives the departure airport (fs code into fromCity, name into toCity); the
			// second-to-last index gives the arrival airport (into pickupTime and dropoffTime).
			// With four airport elements, indexes 0 and 2 are read; with one or two, only index 0
			// is, because the first branch is tested first.
			for (int i = 0; i < nodes.getLength(); i++) {
				if (i == 0) {
					Node node = nodes.item(i);
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element element = (Element) node;

						item = (Element) element.getElementsByTagName("fs")
								.item(0);
						trip.setFromCity(item.getChildNodes().item(0)
								.getNodeValue());

						item = (Element) element.getElementsByTagName("name")
								.item(0);
						trip.setToCity(item.getChildNodes().item(0)
								.getNodeValue());
					}
				} else if (i == nodes.getLength() - 2) {
					// Same two child lookups as the first airport, but written to the arrival
					// fields.
					Node node = nodes.item(i);
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element element = (Element) node;

						item = (Element) element.getElementsByTagName("fs")
								.item(0);
						trip.setPickupTime(item.getChildNodes().item(0)
								.getNodeValue());

						item = (Element) element.getElementsByTagName("name")
								.item(0);
						trip.setDropoffTime(item.getChildNodes().item(0)
								.getNodeValue());
					}
				}
			}

			// Each flightStatus element overwrites the same record fields, so if there are
			// several, the last one in the document wins.
			nodes = doc.getElementsByTagName("flightStatus");

			for (int i = 0; i < nodes.getLength(); i++) {

				Node node = nodes.item(i);
				if (node.getNodeType() == Node.ELEMENT_NODE) {
					Element element = (Element) node;

					// First carrierFsCode under this flight status, stored as the driver name and
					// shown in brackets in the result title.
					item = (Element) element.getElementsByTagName(
							"carrierFsCode").item(0);
					trip.setDriverName(item.getChildNodes().item(0)
							.getNodeValue());

					item = (Element) element.getElementsByTagName("status")
							.item(0);

					// Reads the first text child of the first "status" descendant; if that element
					// has no child, item(0) is null and the call throws into the generic catch.
					String status = item.getChildNodes().item(0).getNodeValue();
					System.out.println("Flight status - " + status);

					if (status != null) {

						// Maps the one- or two-letter status codes to words. "DN" and "U" both
						// become "Unknown", and any other code passes through unchanged.
						if (status.trim().equals("A"))
							status = "Active";
						else if (status.trim().equals("C"))
							status = "Canceled";
						else if (status.trim().equals("D"))
							status = "Diverted";
						else if (status.trim().equals("DN")
								| status.trim().equals("U"))
							status = "Unknown";
						else if (status.trim().equals("L"))
							status = "Landed";
						else if (status.trim().equals("NO"))
							status = "Not Operational";
						else if (status.trim().equals("R"))
							status = "Redirected";
						else if (status.trim().equals("S"))
							status = "Scheduled";
					} else {
						// A null text value is shown as "NA", the same text used when no status is
						// parsed.
						status = "NA";
					}
					trip.setTripName(status);

					NodeList airportResources = element
							.getElementsByTagName("airportResources");
					// Every resource element is optional in the reply, so each is read only when
					// present; an absent one leaves the field as it was.
					for (int j = 0; j < airportResources.getLength(); j++) {

						Node resourceNode = airportResources.item(j);

						if (resourceNode.getNodeType() == Node.ELEMENT_NODE) {

							Element resourceElement = (Element) resourceNode;

							NodeList list = resourceElement
									.getElementsByTagName("departureTerminal");

							// Departure terminal goes to city and departure gate to state; the
							// panel shows them as "Terminal X , Gate Y".
							if (list != null && list.getLength() > 0) {
								item = (Element) list.item(0);
								trip.setCity(item.getChildNodes().item(0)
										.getNodeValue());
							}

							list = resourceElement.getElementsByTagName("departureGate");

							if (list != null && list.getLength() > 0) {
								item = (Element) list.item(0);
								trip.setState(item.getChildNodes().item(0)
										.getNodeValue());
							}

							// Arrival terminal and gate go to zip and country for the second
							// "Terminal , Gate" line.
							list = resourceElement.getElementsByTagName("arrivalTerminal");

							if (list != null && list.getLength() > 0) {
								item = (Element) list.item(0);
								trip.setZip(item.getChildNodes().item(0)
										.getNodeValue());
							}

							list = resourceElement.getElementsByTagName("arrivalGate");

							if (list != null && list.getLength() > 0) {
								item = (Element) list.item(0);
								trip.setCountry(item.getChildNodes().item(0)
										.getNodeValue());
							}

							// Baggage claim is stored in notes and shown on its own line.
							list = resourceElement.getElementsByTagName("baggage");

							if (list != null && list.getLength() > 0) {
								item = (Element) list.item(0);
								trip.setNotes(item.getChildNodes().item(0)
										.getNodeValue());
							}

						}
					}

					// Scheduled local departure time, stored in the email field.
					NodeList scheduledGateDepartures = element
							.getElementsByTagName("scheduledGateDeparture");
					for (int j = 0; j < scheduledGateDepartures.getLength(); j++) {
						Node timeNode = scheduledGateDepartures.item(j);

						if (timeNode.getNodeType() == Node.ELEMENT_NODE) {
							item = (Element) ((Element) timeNode).getElementsByTagName(
									"dateLocal").item(0);

							String date = item.getChildNodes().item(0)
									.getNodeValue();
							if (date != null && date.length() > 0) {
								// Drops the last seven characters: for a 23-character
								// "YYYY-MM-DDThh:mm:ss.SSS" value, length-7 = 16 keeps
								// "YYYY-MM-DDThh:mm". A value shorter than seven characters throws
								// into the generic catch.
								date = date.substring(0, date.length() - 7);
							}
							trip.setEmail(date);
						}

					}

					// Scheduled local arrival time, trimmed the same way and stored in the address
					// field.
					NodeList scheduledGateArrivals = element
							.getElementsByTagName("scheduledGateArrival");

					System.out.println("No of scheduledGateArrival nodes: "
							+ scheduledGateArrivals.getLength());
					for (int j = 0; j < scheduledGateArrivals.getLength(); j++) {
						Node timeNode = scheduledGateArrivals.item(j);

						if (timeNode.getNodeType() == Node.ELEMENT_NODE) {
							item = (Element) ((Element) timeNode).getElementsByTagName(
									"dateLocal").item(0);

							String date = item.getChildNodes().item(0)
									.getNodeValue();
							if (date != null && date.length() > 0) {
								date = date.substring(0, date.length() - 7);
							}
							trip.setAddress(date);
						}

					}
				}
			}

		} catch (IOException e) {
			// Every failure is only printed; the caller gets the partially filled record.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return trip;
	}
	
	/**
	 * Returns a per-install id that is stable across launches: it is read from the default
	 * preferences if present, otherwise created once as "ID" plus a random number from 0 to
	 * 99999998 and saved with commit. It returns "UNKNOWN" if the preferences or their editor are
	 * null.
	 */
	public String getInstallId(Context context)
	{
		String uniqueId = "UNKNOWN";
		
		SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);
		if (prefs == null)
		{
			return uniqueId;
		} else
		{
			if (prefs.contains("InstallId"))
			{
				// The "UNKNOWN" default is returned only if the stored value is null.
				uniqueId = prefs.getString("InstallId", "UNKNOWN");
			} else
			{
				Editor prefEditor = prefs.edit();
				if (prefEditor == null)
				{
					return uniqueId;
				}
				
				Random rand = new Random();
				int randomNumber = rand.nextInt(99999999);
				uniqueId = "ID" + randomNumber;
				prefEditor.putString("InstallId", uniqueId);
				prefEditor.commit();
			}
		}
		
		return uniqueId;
	}
	
	public void showAirlineDialog()
	{
		// Each label ends in " - CODE"; onAirlineSelected relies on the last " - " to split it, so
		// names that contain hyphens ("Boston-Maine", "40-Mile Air") still split correctly.
		List<String> items = new ArrayList<String>();
		
		items.add("Radixx Solutions International - 1D");
		items.add("Galileo International - 1G");
		items.add("NetJets - 1I");
		items.add("Sierra Nevada Airlines - 1I");
		items.add("Sky Trek International Airlines - 1I");
		items.add("Sutra - 1K");
		items.add("Open Skies Consultative Commission - 1L");
		items.add("Navitaire - 1N");
		items.add("Worldspan - 1P");
		items.add("Sabre - 1S");
		items.add("ITA Software - 1U");
		items.add("Electronic Data Systems - 1Y");
		items.add("Frontier Flying Service - 2F");
		items.add("San Juan Airlines - 2G*");
		items.add("Air Cargo Carriers - 2Q");
		items.add("Island Express - 2S");
		items.add("Amtrak - 2V*");
		items.add("RegionsAir - 3C");
		items.add("Advance Leasing Company - 4G*");
		items.add("Yute Air Alaska - 4Y");
		items.add("Alpine Air Express - 5A");
		items.add("Arctic Circle Air Service - 5F");
		items.add("United Parcel Service - 5X");
		items.add("Atlas Air - 5Y");
		items.add("Air Vegas - 6V");
		items.add("Aztec Worldwide Airlines - 7A");
		items.add("Ryan Air Service - 7S");
		items.add("Air Transport International - 8C");
		items.add("Servant Air - 8D");
		items.add("Bering Air - 8E");
		items.add("Baker Aviation - 8Q*");
		items.add("Wright Air Service - 8V");
		items.add("Pinnacle Airlines - 9E");
		items.add("Cape Air - 9K");
		items.add("Colgan Air - 9L");
		items.add("American Airlines - AA");
		items.add("Skywalk Airlines - AL");
		items.add("Aloha Air Cargo - AQ");
		items.add("Aloha Airlines - AQ");
		items.add("Alaska Airlines, Inc. - AS");
		items.add("Trans States Airlines - AX");
		items.add("Bankair - B4");
		items.add("JetBlue Airways - B6");
		items.add("Seaborne Airlines - BB");
		items.add("Potomac Air - BK");
		items.add("Braniff International Airways - BN");
		items.add("Forward Air International Airlines - BN");
		items.add("CommutAir - C5");
		items.add("Chicago Express Airlines - C8");
		items.add("Bemidji Airlines - CH");
		items.add("Westward Airways - CN");
		items.add("Continental Airlines - CO");
		items.add("Continental Express - CO");
		items.add("Compass Airlines - CP");
		items.add("Continental Micronesia - CS");
		items.add("Discovery Airways - DH");
		items.add("Independence Air - DH");
		items.add("Delta Air Lines - DL");
		items.add("Coastal Air - DQ");
		items.add("Nantucket Airlines - DV");
		items.add("Eos Airlines - E0");
		items.add("Rio Grande Air - E2");
		items.add("Boston-Maine Airways - E9");
		items.add("New England Airlines - EJ");
		items.add("Empire Airlines - EM");
		items.add("Express One International - EO");
		items.add("Astar Air Cargo - ER");
		items.add("Atlantic Southeast Airlines - EV");
		items.add("Evergreen International Airlines - EZ");
		items.add("Frontier Airlines - F9");
		items.add("Primaris Airlines - FE");
		items.add("AirTran Airways - FL");
		items.add("Freedom Air - FP");
		items.add("Federal Express - FX");
		items.add("Allegiant Air - G4");
		items.add("GoJet Airlines - G7");
		items.add("Airborne Express - GB");
		items.add("ABX Air - GB");
		items.add("Cargo 360 - GG");
		items.add("Miami Air International - GL");
		items.add("135 Airways - GNL");
		items.add("Big Sky Airlines - GQ");
		items.add("Gemini Air Cargo - GR");
		items.add("Grant Aviation - GS");
		items.add("Hageland Aviation Services - H6");
		items.add("Hawaiian Airlines - HA");
		items.add("Harbor Airlines - HB");
		items.add("Four Star Aviation\u00a0/\u00a0Four Star Cargo - HK");
		items.add("America West Airlines - HP");
		items.add("Hawaiian Pacific Airlines - HP");
		items.add("Indigo - I9");
		items.add("IBC Airways - II");
		items.add("ValuJet Airlines - J7");
		items.add("L.A.B. Flying Service - JF");
		items.add("Midway Airlines - JI");
		items.add("Arrow Air - JW");
		items.add("Kalitta Air - K4");
		items.add("Wings of Alaska - K5");
		items.add("Kalitta Charters - K9");
		items.add("Alaska Central Express - KO");
		items.add("Kiwi International Air Lines - KP");
		items.add("Peninsula Airways - KS");
		items.add("Lynden Air Cargo - L2");
		items.add("Lynx Aviation - L4");
		items.add("Bristow U.S. LLC - L9");
		items.add("Pacific Wings - LW");
		items.add("Kenmore Air - M5");
		items.add("Amerijet International - M6");
		items.add("Air Mobility Command - MC");
		items.add("Champion Air - MG");
		items.add("American Eagle Airlines - MQ");
		items.add("Maxjet Airways - MY");
		items.add("Skagway Air Service - N5");
		items.add("National Airlines - N7");
		items.add("National Airlines - NA");
		items.add("Northern Air Cargo - NC");
		items.add("Spirit Airlines - NK");
		items.add("Northwest Airlines - NW");
		items.add("Comair - OH");
		items.add("SkyWest Airlines - OO");
		items.add("Chalk's International Airlines - OP");
		items.add("Executive Airlines - OW");
		items.add("Omni Air International - OY");
		items.add("Ozark Air Lines - OZ");
		items.add("Florida Coastal Airlines - PA");
		items.add("Pan American Airways - PA");
		items.add("Pan American World Airways - PA");
		items.add("Piedmont Airlines (1948-1989) - PI");
		items.add("Pan American Airways - PN");
		items.add("Polar Air Cargo - PO");
		items.add("Pacific Southwest Airlines - PS");
		items.add("Capital Cargo International Airlines - PT");
		items.add("40-Mile Air - Q5");
		items.add("Aero Leasing - QH");
		items.add("Jet Airways - QJ");
		items.add("Reno Air - QQ");
		items.add("Horizon Air - QX");
		items.add("Camai Air - R9");
		items.add("Ryan International Airlines - RD");
		items.add("Florida West International Airways - RF");
		items.add("Chautauqua Airlines - RP*");
		items.add("Republic Airlines - RW");
		items.add("Shuttle America - S5");
		items.add("Superior Aviation - SO");
		items.add("Skybus Airlines - SX");
		items.add("Sun Country Airlines - SY");
		items.add("TransMeridian Airlines - T9");
		items.add("Tol-Air Services - TI");
		items.add("Trans World Airlines - TW");
		items.add("ATA Airlines - TZ");
		items.add("United Feeder Service - U2");
		items.add("USA3000 Airlines - U5");
		items.add("USA Jet Airlines - U7");
		items.add("United Airlines - UA");
		items.add("SevenAir - UG");
		items.add("US Helicopter - UH");
		items.add("US Helicopter Corporation - UH");
		items.add("US Airways - US");
		items.add("USAir - US");
		items.add("USAir Express - US*");
		items.add("Vision Airlines - V2");
		items.add("Virgin America - VX");
		items.add("Eastwind Airlines - W9");
		items.add("Western Airlines - WA");
		items.add("Centurion Air Cargo - WE");
		items.add("Southwest Airlines - WN");
		items.add("World Airways - WO");
		items.add("ExpressJet - XE");
		items.add("Mesaba Airlines - XJ");
		items.add("Xtra Airways - XP");
		items.add("Pace Airlines - Y5");
		items.add("Mesa Airlines - YV");
		items.add("Midwest Airlines - YX");
		items.add("AccessAir - ZA");
		items.add("Great Lakes Airlines - ZK");
		items.add("Air Midwest - ZV");
		items.add("Air Wisconsin - ZW");

		// The labels are handed to the dialog as an array in this order.
		AirlineSelectDialog addressDialog = new AirlineSelectDialog(this, items.toArray(new String[0]));
		addressDialog.show();
	}
	
	/**
	 * Splits at the last " - ": for "USAir Express - US*" the dash is at index 13, so the name
	 * field shows "US*" and airlineCode becomes "USAir Express". Codes of any length work because
	 * everything after the separator is kept.
	 */
	public void onAirlineSelected(String airline)
	{
		// The code follows the last " - " (it may have 3 characters, e.g. "GNL", "US*").
		int dash = airline.lastIndexOf(" - ");
		((EditText)findViewById(R.id.name)).setText(airline.substring(dash + 3));
		
		airlineCode = airline.substring(0, Math.max(dash, 0));
	}
	
	/**
	 * finish() removes this screen, so going back from the home screen does not return here.
	 */
	public void goHome(View view)
	{
		Intent intent = new Intent(this,
				CluzeeHomeActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Seed date for the date picker; month is zero-based, as Calendar returns it.
	 */
	private int year;
	private int month;
	private int dayOfMonth;

	/**
	 * Set in onCreate and passed to the DatePickerDialog built in onCreateDialog.
	 */
	private DatePickerDialog.OnDateSetListener dateListener;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flighttracker);

		// get the current date
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

		EditText etxt_jsondata1 = (EditText) findViewById(R.id.address);
		etxt_jsondata1.setText(new StringBuilder().append(year).append("-")
				.append(padTwoDigits(month + 1)).append("-")
				.append(padTwoDigits(dayOfMonth)));

		// Both the date field and the name field get listener objects that hold this activity.
		etxt_jsondata1.setOnClickListener(new ShowDateDialogClickListener(this));

		dateListener = new FlightDateSetListener(this);

		
		((EditText) findViewById(R.id.name)).setOnClickListener(new FlightTrackerClickListener(this));
		((LinearLayout)findViewById(R.id.flightstatsinfo)).setVisibility(View.GONE);
	}

	/**
	 * Only id 3 builds a dialog, a date picker seeded with the date read in onCreate; other ids
	 * return null. The managed-dialog mechanism creates it the first time the id is shown and
	 * reuses it after that.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 3:
			dialog = new DatePickerDialog(this, dateListener, year, month,
					dayOfMonth);
			break;
		
		}
		return dialog;
		
	}
	
	@Override
	protected void onStart()
	{
	   super.onStart();
	   
	   // The install id is fetched before the session starts so it is set on the agent before the
	   // session opens.
	   String installerId = getInstallId(this);
	   FlurryAgent.b(true);
	   FlurryAgent.a(false);
	   FlurryAgent.b(installerId);
	   FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	   FlurryAgent.a("Flight Tracker");
	}

	@Override
	protected void onStop()
	{
	   super.onStop();
	   // Ends the session that onStart opened, so every visible period forms one session.
	   FlurryAgent.onEndSession(this);
	}

	/**
	 * The name field holds the airline code chosen from the list, the phone field the flight
	 * number, and the address field the date.
	 */
	public void submit(View view) {
		EditText etxt_name = (EditText) findViewById(R.id.name);
		EditText etxt_phone = (EditText) findViewById(R.id.phone);
		EditText etxt_address = (EditText) findViewById(R.id.address);

		TripRecord status = fetchFlightStatus(etxt_name.getText().toString(),
				etxt_phone.getText().toString(), etxt_address.getText().toString());

		// fetchFlightStatus never returns null, so the panel is always shown, and on failure it
		// may show "NA" and unset values.
		if (status != null) {
			((LinearLayout)findViewById(R.id.flightstatsinfo)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.airlinetitle)).setText(airlineCode + " ("+status.getDriverName()+") " + status.getStatus());
			((TextView) findViewById(R.id.flightstatus)).setText(status.getTripName());
			
			((TextView) findViewById(R.id.airportinfo)).setText(status.getToCity() + " ("+status.getFromCity()+")");
			((TextView) findViewById(R.id.scheduledtime)).setText(status.getEmail());
			((TextView) findViewById(R.id.terminalgate)).setText("Terminal "+status.getCity() + " , Gate " + status.getState());
			
			((TextView) findViewById(R.id.airportinfo1)).setText(status.getDropoffTime() + " ("+status.getPickupTime()+")");
			((TextView) findViewById(R.id.scheduledtime1)).setText(status.getAddress());
			((TextView) findViewById(R.id.terminalgate1)).setText("Terminal "+status.getZip() + " , Gate " + status.getCountry());
			
			((TextView) findViewById(R.id.baggageclaim)).setText(status.getNotes());
			
		}
	}

}
