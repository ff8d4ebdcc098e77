/*
 * Downloads a current-conditions XML feed for a coordinate pair or a zip code and turns it into a
 * WeatherReport. Both methods configure a DOM parser, parse the stream, then copy the condition
 * text, icon, temperature, rain, wind and gust values from each aws:weather element into a fresh
 * report. Any failure is printed and ends the work. The caller then gets null, a partly filled
 * report or a full one.
 */
package com.obvemex.cluzee.grid.weather;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WeatherService {

	/**
	 * Coordinates enter the query as Double.toString text, so 41.88 and -87.63 become
	 * lat=41.88&long=-87.63.
	 */
	public WeatherReport getWeatherByLatLon(double lat, double lon) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// refuse DTDs and external entities in the downloaded feed
		try {
			// The feature is set on the factory before newDocumentBuilder runs, so the builder
			// made later uses it. If it is refused, parsing goes ahead without it.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// parser does not support the feature
		}
		factory.setExpandEntityReferences(false);
		WeatherReport weatherR = null;

		try {
			Document doc = factory.newDocumentBuilder().parse(
					new URL(
							"http://api.wxbug.net/getLiveCompactWeatherRSS.aspx?ACode=YOUR_WXBUG_ACODE&lat="+lat+"&long="+lon+"&unittype=0&OutputType=1").openStream());
			// Merges adjacent text nodes, so each later item(0) of an element's children holds its
			// whole text.
			doc.getDocumentElement().normalize();
			Element rootElement = doc.getDocumentElement();
			NodeList elementsByTagName = doc.getElementsByTagName("aws:weather");

			// Each pass replaces weatherR with a new report, so with two aws:weather elements only
			// the second is returned, and with none null is returned.
			for (int s = 0; s < elementsByTagName.getLength(); s++) {
				
				weatherR = new WeatherReport();
				Node childNode = elementsByTagName.item(s);
				if (childNode.getNodeType() == Element.ELEMENT_NODE) {
					Element element = (Element) childNode;

					Element firstElementTagName = (Element) element
							.getElementsByTagName("aws:current-condition")
							.item(0);

					// If aws:current-condition is missing, item(0) gives null, and this call
					// throws. The catch then returns the fresh report with only its defaults.
					NodeList textFNList = firstElementTagName.getChildNodes();
					textFNList.item(0).getNodeValue();

					// current condition
					weatherR.setCondition(textFNList.item(0).getNodeValue());
					
					// icon
					weatherR.setIcon(firstElementTagName.getAttribute("icon"));


					// temp
					Element tempElement = (Element) element.getElementsByTagName(
							"aws:temp").item(0);
					// parseDouble trims spaces, so " 72.5 " reads as 72.5. Text such as N/A
					// throws, and the returned report then holds only the condition and icon.
					weatherR.setTemp(Double.parseDouble(tempElement
							.getChildNodes().item(0).getNodeValue()));
					Element rainElement = (Element) element.getElementsByTagName(
							"aws:rain-today").item(0);
					weatherR.setRainToday(Double.parseDouble(rainElement
							.getChildNodes().item(0).getNodeValue()));
					
					// wind
					Element windSpeedElement = (Element) element.getElementsByTagName(
							"aws:wind-speed").item(0);
					weatherR.setWindSpeed(Double.parseDouble(windSpeedElement
							.getChildNodes().item(0).getNodeValue()));
					Element windDirectionElement = (Element) element.getElementsByTagName(
							"aws:wind-direction").item(0);
					weatherR.setWindDirection(windDirectionElement
							.getChildNodes().item(0).getNodeValue());
					
					//gust
					Element gustSpeedElement = (Element) element.getElementsByTagName(
							"aws:gust-speed").item(0);
					// Setters run in feed order. A bad gust speed keeps every value from condition
					// through wind direction, but no gust values.
					weatherR.setGustSpeed(Double.parseDouble(gustSpeedElement
							.getChildNodes().item(0).getNodeValue()));
					Element gustDirectionElement = (Element) element.getElementsByTagName(
							"aws:gust-direction").item(0);
					weatherR.setGustDirection(gustDirectionElement
							.getChildNodes().item(0).getNodeValue());

					

				}
			}
			
		} catch (IOException e) {
			// Each catch only prints the error and falls through to the return.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return weatherR;

	}
	
	/**
	 * Runs the same parse as getWeatherByLatLon with the zip appended as given, so 60601 gives
	 * zipcode=60601. Results and failure cases match that method.
	 */
	public WeatherReport getWeatherByZip(String zip) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// refuse DTDs and external entities in the downloaded feed
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// parser does not support the feature
		}
		factory.setExpandEntityReferences(false);
		WeatherReport weatherR = null;

		try {
			Document doc = factory.newDocumentBuilder().parse(
					new URL(
							"http://api.wxbug.net/getLiveCompactWeatherRSS.aspx?ACode=YOUR_WXBUG_ACODE&zipcode="+zip+"&unittype=0&OutputType=1").openStream());
			// Needed here too, because each text read takes only the first child node.
			doc.getDocumentElement().normalize();
			Element rootElement = doc.getDocumentElement();
			NodeList elementsByTagName = doc.getElementsByTagName("aws:weather");

			// As in the coordinate lookup, only the last aws:weather element's report survives
			// this loop.
			for (int s = 0; s < elementsByTagName.getLength(); s++) {
				
				weatherR = new WeatherReport();
				Node childNode = elementsByTagName.item(s);
				if (childNode.getNodeType() == Element.ELEMENT_NODE) {
					Element element = (Element) childNode;

					Element firstElementTagName = (Element) element
							.getElementsByTagName("aws:current-condition")
							.item(0);

					// A missing condition element ends parsing here and returns an empty report.
					NodeList textFNList = firstElementTagName.getChildNodes();
					textFNList.item(0).getNodeValue();

					// current condition
					weatherR.setCondition(textFNList.item(0).getNodeValue());
					
					// icon
					weatherR.setIcon(firstElementTagName.getAttribute("icon"));


					// temp
					Element tempElement = (Element) element.getElementsByTagName(
							"aws:temp").item(0);
					// A failure here returns a report holding only the condition and icon.
					weatherR.setTemp(Double.parseDouble(tempElement
							.getChildNodes().item(0).getNodeValue()));
					Element rainElement = (Element) element.getElementsByTagName(
							"aws:rain-today").item(0);
					weatherR.setRainToday(Double.parseDouble(rainElement
							.getChildNodes().item(0).getNodeValue()));
					
					// wind
					Element windSpeedElement = (Element) element.getElementsByTagName(
							"aws:wind-speed").item(0);
					weatherR.setWindSpeed(Double.parseDouble(windSpeedElement
							.getChildNodes().item(0).getNodeValue()));
					Element windDirectionElement = (Element) element.getElementsByTagName(
							"aws:wind-direction").item(0);
					weatherR.setWindDirection(windDirectionElement
							.getChildNodes().item(0).getNodeValue());
					
					//gust
					Element gustSpeedElement = (Element) element.getElementsByTagName(
							"aws:gust-speed").item(0);
					weatherR.setGustSpeed(Double.parseDouble(gustSpeedElement
							.getChildNodes().item(0).getNodeValue()));
					Element gustDirectionElement = (Element) element.getElementsByTagName(
							"aws:gust-direction").item(0);
					weatherR.setGustDirection(gustDirectionElement
							.getChildNodes().item(0).getNodeValue());

					

				}
			}
			
		} catch (IOException e) {
			// Prints the error. Null comes back if the failure came before the loop, otherwise
			// whatever report the loop had built.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return weatherR;

	}


	
	
}
