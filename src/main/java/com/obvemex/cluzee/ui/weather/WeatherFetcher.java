/*
 * Fetches sunrise, sunset and wind-speed data over HTTP and reads it from XML responses with a DOM
 * parser. Each public fetch method builds a URL from coordinates or a zip string, opens it, and
 * parses the stream with a factory from newDocumentBuilderFactory. It then walks named elements in
 * the parsed tree. The sunrise and sunset methods fill a SunriseInfo or SunsetInfo from attributes
 * of child elements, while the wind-speed methods return a text string. Every exception is printed
 * and swallowed, so callers see null, a partly filled object or "NA" instead of an exception.
 */
package com.obvemex.cluzee.ui.weather;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Has no fields, so calls share no state. Each call creates its own factory and connection, and
 * blocks on the network read and the parse before returning.
 */
public class WeatherFetcher
{
	

	public WeatherFetcher()
	{

	}
	
	/*
	Get WeatherBug sunrise info for a given LATITUDE LONGITUDE
	*/
	
	
	public SunriseInfo fetchSunriseByLatLon(double lat, double lon)
    {
		
		
		// A new, configured factory is built on every call rather than kept in a field.
		DocumentBuilderFactory docBuilderFactory = newDocumentBuilderFactory();

		// A null return means the request or parse failed before the loop, or the response held no
		// aws:sunrise element.
		SunriseInfo wsr = null;

   	 

   	 
		 try
		 {
		    DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();

		    // The coordinates are appended through Double.toString, so lat 40.5 and lon -74.25
		    // give lat=40.5&long=-74.25. The stream is parsed directly, and the call blocks until
		    // the whole response has arrived.
		    Document doc = builder.parse(new URL("http://api.wxbug.net/getLiveWeatherRSS.aspx?ACode=YOUR_WXBUG_ACODE&lat="+lat+"&long="+lon+"&unittype=0&OutputType=1").openStream());
		    // Merges adjacent text nodes so that each element's text is held in one node before
		    // the lookups.
		    doc.getDocumentElement().normalize();
		   
		    doc.getDocumentElement();
		    
		    // A factory from DocumentBuilderFactory is not namespace-aware by default, so the tag
		    // is matched by its full qualified name, prefix included. A response using another
		    // prefix would match nothing.
		    NodeList list = doc.getElementsByTagName("aws:sunrise");
		    
		    wsr = null;
		    // A fresh SunriseInfo replaces wsr on each pass. When several aws:sunrise elements
		    // exist, the last one wins and earlier results are discarded.
		    for (int i= 0; i< list.getLength(); i++)
		    {
		   	 wsr = new SunriseInfo();
		   	 
		   	Node nod = list.item(i);
		   	
		   	if (nod.getNodeType() == Node.ELEMENT_NODE)
	           {

	               Element el = (Element)nod;
	               
	               // getElementsByTagName searches all descendants, and item(0) takes the first
	               // match. If the element or its number attribute is missing, the null
	               // dereference throws a NullPointerException, which the generic catch handles.
	               NodeList nl1 = el.getElementsByTagName("aws:year");
                   String year_number = ((Element)nl1.item(0)).getAttributeNode("number").getValue();
                   wsr.setYear(year_number);
                   
                   // Each extracted value is also printed to standard output.
                   System.out.println("YEAR - "+year_number);
	               
	               NodeList nl2 = el.getElementsByTagName("aws:month");
                   // Month and day are read from the text attribute, while year, hour, minute and
                   // second use the number attribute.
                   String month_text = ((Element)nl2.item(0)).getAttributeNode("text").getValue();
                   wsr.setMonth(month_text);
                   
                   System.out.println("MONTH - "+month_text);
	               
	               
	               NodeList nl3 = el.getElementsByTagName("aws:day");
                   String day_text = ((Element)nl3.item(0)).getAttributeNode("text").getValue();
                   wsr.setDay(day_text);
                   
                   System.out.println("DAY - "+day_text);
	               
	               
	               NodeList nl4 = el.getElementsByTagName("aws:hour");
                   String hour_text = ((Element)nl4.item(0)).getAttributeNode("number").getValue();
                   wsr.setHour(hour_text);
                   
                   System.out.println("HOUR - "+hour_text);
	               
	               
	               NodeList nl5 = el.getElementsByTagName("aws:minute");
                   String minute_text = ((Element)nl5.item(0)).getAttributeNode("number").getValue();
                   wsr.setMinute(minute_text);
                   
                   System.out.println("MINUTE - "+minute_text);
	               
	               
	               NodeList nl6 = el.getElementsByTagName("aws:second");
                   String second_text = ((Element)nl6.item(0)).getAttributeNode("number").getValue();
                   wsr.setSecond(second_text);
                   
                   System.out.println("SECOND - "+second_text);
	               
	               
	               NodeList nl7 = el.getElementsByTagName("aws:am-pm");
                   // AM/PM and time zone are both read from the abbrv attribute.
                   String am_pm_abbrv = ((Element)nl7.item(0)).getAttributeNode("abbrv").getValue();
                   wsr.setAmPm(am_pm_abbrv);
                   
                   System.out.println("AMPM - "+am_pm_abbrv);
	               
	               
	               NodeList nl8 = el.getElementsByTagName("aws:time-zone");
                   String time_zone_abbrv = ((Element)nl8.item(0)).getAttributeNode("abbrv").getValue();
                   wsr.setTimeZone(time_zone_abbrv);
                   
                   System.out.println("TIMEZONE - "+time_zone_abbrv);
	               
	               
	           }
		   	 
		    }
		    
		    // On normal exit this is the object from the last matched element, or null when none
		    // matched.
		    return wsr;
	    
		 }
		 catch (IOException e) 
		 {
	        	e.printStackTrace();
	        }
	        catch (SAXException e) 
	        {
	        	e.printStackTrace();
	        } 
	        catch (Exception e) 
	        {
	        	// Catches everything else, including ParserConfigurationException from
	        	// newDocumentBuilder and runtime exceptions from missing elements or attributes.
	        	e.printStackTrace();
	        } 
		 
			 // Reached only after an exception. The result is null if the exception came before
			 // the loop; otherwise it is the SunriseInfo being filled, with the fields set so far
			 // and the rest still empty strings.
			 return wsr;
		 
		}

	
	
	
	/**
	 * Same request and parsing as fetchSunriseByLatLon, but the location is given as a zip string
	 * in the zipcode parameter.
	 */
	public SunriseInfo fetchSunriseByZip(String zip)
	    {
			
			
			DocumentBuilderFactory docBuilderFactory = newDocumentBuilderFactory();

			SunriseInfo wsr = null;

	   	 

	   	 
			 try
			 {
			    DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();

			    // The zip string is appended as given, without urlEncode, so 10001 yields
			    // zipcode=10001.
			    Document doc = builder.parse(new URL("http://api.wxbug.net/getLiveWeatherRSS.aspx?ACode=YOUR_WXBUG_ACODE&zipcode="+zip+"&unittype=0&OutputType=1").openStream());
			    doc.getDocumentElement().normalize();
			   
			    doc.getDocumentElement();
			    
			    NodeList list = doc.getElementsByTagName("aws:sunrise");
			    
			    wsr = null;
			    for (int i= 0; i< list.getLength(); i++)
			    {
			   	 wsr = new SunriseInfo();
			   	 
			   	Node nod = list.item(i);
			   	
			   	if (nod.getNodeType() == Node.ELEMENT_NODE)
		           {

		               Element el = (Element)nod;
		               
		               NodeList nl1 = el.getElementsByTagName("aws:year");
	                   String year_number = ((Element)nl1.item(0)).getAttributeNode("number").getValue();
	                   wsr.setYear(year_number);
	                   
	                   System.out.println("YEAR - "+year_number);
		               
		               NodeList nl2 = el.getElementsByTagName("aws:month");
	                   String month_text = ((Element)nl2.item(0)).getAttributeNode("text").getValue();
	                   wsr.setMonth(month_text);
	                   
	                   System.out.println("MONTH - "+month_text);
		               
		               
		               NodeList nl3 = el.getElementsByTagName("aws:day");
	                   String day_text = ((Element)nl3.item(0)).getAttributeNode("text").getValue();
	                   wsr.setDay(day_text);
	                   
	                   System.out.println("DAY - "+day_text);
		               
		               
		               NodeList nl4 = el.getElementsByTagName("aws:hour");
	                   String hour_text = ((Element)nl4.item(0)).getAttributeNode("number").getValue();
	                   wsr.setHour(hour_text);
	                   
	                   System.out.println("HOUR - "+hour_text);
		               
		               
		               NodeList nl5 = el.getElementsByTagName("aws:minute");
	                   String minute_text = ((Element)nl5.item(0)).getAttributeNode("number").getValue();
	                   wsr.setMinute(minute_text);
	                   
	                   System.out.println("MINUTE - "+minute_text);
		               
		               
		               NodeList nl6 = el.getElementsByTagName("aws:second");
	                   String second_text = ((Element)nl6.item(0)).getAttributeNode("number").getValue();
	                   wsr.setSecond(second_text);
	                   
	                   System.out.println("SECOND - "+second_text);
		               
		               
		               NodeList nl7 = el.getElementsByTagName("aws:am-pm");
	                   String am_pm_abbrv = ((Element)nl7.item(0)).getAttributeNode("abbrv").getValue();
	                   wsr.setAmPm(am_pm_abbrv);
	                   
	                   System.out.println("AMPM - "+am_pm_abbrv);
		               
		               
		               NodeList nl8 = el.getElementsByTagName("aws:time-zone");
	                   String time_zone_abbrv = ((Element)nl8.item(0)).getAttributeNode("abbrv").getValue();
	                   wsr.setTimeZone(time_zone_abbrv);
	                   
	                   System.out.println("TIMEZONE - "+time_zone_abbrv);
		               
		               
		           }
			   	 
			    }
			    
			    return wsr;
		    
			 }
			 catch (IOException e) 
			 {
		        	e.printStackTrace();
		        }
		        catch (SAXException e) 
		        {
		        	e.printStackTrace();
		        } 
		        catch (Exception e) 
		        {
		        	e.printStackTrace();
		        } 
			 
				 // Same return rules as the coordinate version: after an exception this is null or
				 // a partly filled object.
				 return wsr;
			 
			}
	

	
	
	/**
	 * Mirrors fetchSunriseByLatLon but reads aws:sunset into a SunsetInfo. It sends the same
	 * request URL, so asking for both sunrise and sunset downloads the same feed twice.
	 */
	public SunsetInfo fetchSunsetByLatLon(double lat, double lon)
    {
		
		
		DocumentBuilderFactory docBuilderFactory = newDocumentBuilderFactory();

		SunsetInfo wsr = null;

   	 

   	 
		 try
		 {
		    DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();

		    Document doc = builder.parse(new URL("http://api.wxbug.net/getLiveWeatherRSS.aspx?ACode=YOUR_WXBUG_ACODE&lat="+lat+"&long="+lon+"&unittype=0&OutputType=1").openStream());
		    doc.getDocumentElement().normalize();
		   
		    doc.getDocumentElement();
		    
		    // Only aws:sunset elements are read here; their children use the same names and
		    // attributes as in the sunrise case.
		    NodeList list = doc.getElementsByTagName("aws:sunset");
		    
		    wsr = null;
		    for (int i= 0; i< list.getLength(); i++)
		    {
		   	 // As in the sunrise methods, the last aws:sunset element overwrites any earlier
		   	 // result.
		   	 wsr = new SunsetInfo();
		   	 
		   	Node nod = list.item(i);
		   	
		   	if (nod.getNodeType() == Node.ELEMENT_NODE)
	           {

	               Element el = (Element)nod;
	               
	               NodeList nl1 = el.getElementsByTagName("aws:year");
                   String year_number = ((Element)nl1.item(0)).getAttributeNode("number").getValue();
                   wsr.setYear(year_number);
                   
                   System.out.println("YEAR - "+year_number);
	               
	               NodeList nl2 = el.getElementsByTagName("aws:month");
                   String month_text = ((Element)nl2.item(0)).getAttributeNode("text").getValue();
                   wsr.setMonth(month_text);
                   
                   System.out.println("MONTH - "+month_text);
	               
	               
	               NodeList nl3 = el.getElementsByTagName("aws:day");
                   String day_text = ((Element)nl3.item(0)).getAttributeNode("text").getValue();
                   wsr.setDay(day_text);
                   
                   System.out.println("DAY - "+day_text);
	               
	               
	               NodeList nl4 = el.getElementsByTagName("aws:hour");
                   String hour_text = ((Element)nl4.item(0)).getAttributeNode("number").getValue();
                   wsr.setHour(hour_text);
                   
                   System.out.println("HOUR - "+hour_text);
	               
	               
	               NodeList nl5 = el.getElementsByTagName("aws:minute");
                   String minute_text = ((Element)nl5.item(0)).getAttributeNode("number").getValue();
                   wsr.setMinute(minute_text);
                   
                   System.out.println("MINUTE - "+minute_text);
	               
	               
	               NodeList nl6 = el.getElementsByTagName("aws:second");
                   String second_text = ((Element)nl6.item(0)).getAttributeNode("number").getValue();
                   wsr.setSecond(second_text);
                   
                   System.out.println("SECOND - "+second_text);
	               
	               
	               NodeList nl7 = el.getElementsByTagName("aws:am-pm");
                   String am_pm_abbrv = ((Element)nl7.item(0)).getAttributeNode("abbrv").getValue();
                   wsr.setAmPm(am_pm_abbrv);
                   
                   System.out.println("AMPM - "+am_pm_abbrv);
	               
	               
	               NodeList nl8 = el.getElementsByTagName("aws:time-zone");
                   String time_zone_abbrv = ((Element)nl8.item(0)).getAttributeNode("abbrv").getValue();
                   wsr.setTimeZone(time_zone_abbrv);
                   
                   System.out.println("TIMEZONE - "+time_zone_abbrv);
	               
	               
	           }
		   	 
		    }
		    
		    return wsr;
	    
		 }
		 catch (IOException e) 
		 {
	        	e.printStackTrace();
	        }
	        catch (SAXException e) 
	        {
	        	e.printStackTrace();
	        } 
	        catch (Exception e) 
	        {
	        	e.printStackTrace();
	        } 
		 
			 // After an exception this is either null or a SunsetInfo holding only the fields set
			 // before the failure.
			 return wsr;
		 
		}

	
	
	
	/**
	 * Zip-code form of fetchSunsetByLatLon. The zip is concatenated without encoding into the
	 * zipcode parameter.
	 */
	public SunsetInfo fetchSunsetByZip(String zip)
	    {
			
			
			DocumentBuilderFactory docBuilderFactory = newDocumentBuilderFactory();

			SunsetInfo wsr = null;

	   	 

	   	 
			 try
			 {
			    DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();

			    Document doc = builder.parse(new URL("http://api.wxbug.net/getLiveWeatherRSS.aspx?ACode=YOUR_WXBUG_ACODE&zipcode="+zip+"&unittype=0&OutputType=1").openStream());
			    doc.getDocumentElement().normalize();
			   
			    doc.getDocumentElement();
			    
			    NodeList list = doc.getElementsByTagName("aws:sunset");
			    
			    wsr = null;
			    for (int i= 0; i< list.getLength(); i++)
			    {
			   	 wsr = new SunsetInfo();
			   	 
			   	Node nod = list.item(i);
			   	
			   	if (nod.getNodeType() == Node.ELEMENT_NODE)
		           {

		               Element el = (Element)nod;
		               
		               NodeList nl1 = el.getElementsByTagName("aws:year");
	                   String year_number = ((Element)nl1.item(0)).getAttributeNode("number").getValue();
	                   wsr.setYear(year_number);
	                   
	                   System.out.println("YEAR - "+year_number);
		               
		               NodeList nl2 = el.getElementsByTagName("aws:month");
	                   String month_text = ((Element)nl2.item(0)).getAttributeNode("text").getValue();
	                   wsr.setMonth(month_text);
	                   
	                   System.out.println("MONTH - "+month_text);
		               
		               
		               NodeList nl3 = el.getElementsByTagName("aws:day");
	                   String day_text = ((Element)nl3.item(0)).getAttributeNode("text").getValue();
	                   wsr.setDay(day_text);
	                   
	                   System.out.println("DAY - "+day_text);
		               
		               
		               NodeList nl4 = el.getElementsByTagName("aws:hour");
	                   String hour_text = ((Element)nl4.item(0)).getAttributeNode("number").getValue();
	                   wsr.setHour(hour_text);
	                   
	                   System.out.println("HOUR - "+hour_text);
		               
		               
		               NodeList nl5 = el.getElementsByTagName("aws:minute");
	                   String minute_text = ((Element)nl5.item(0)).getAttributeNode("number").getValue();
	                   wsr.setMinute(minute_text);
	                   
	                   System.out.println("MINUTE - "+minute_text);
		               
		               
		               NodeList nl6 = el.getElementsByTagName("aws:second");
	                   String second_text = ((Element)nl6.item(0)).getAttributeNode("number").getValue();
	                   wsr.setSecond(second_text);
	                   
	                   System.out.println("SECOND - "+second_text);
		               
		               
		               NodeList nl7 = el.getElementsByTagName("aws:am-pm");
	                   String am_pm_abbrv = ((Element)nl7.item(0)).getAttributeNode("abbrv").getValue();
	                   wsr.setAmPm(am_pm_abbrv);
	                   
	                   System.out.println("AMPM - "+am_pm_abbrv);
		               
		               
		               NodeList nl8 = el.getElementsByTagName("aws:time-zone");
	                   String time_zone_abbrv = ((Element)nl8.item(0)).getAttributeNode("abbrv").getValue();
	                   wsr.setTimeZone(time_zone_abbrv);
	                   
	                   System.out.println("TIMEZONE - "+time_zone_abbrv);
		               
		               
		           }
			   	 
			    }
			    
			    return wsr;
		    
			 }
			 catch (IOException e) 
			 {
		        	e.printStackTrace();
		        }
		        catch (SAXException e) 
		        {
		        	e.printStackTrace();
		        } 
		        catch (Exception e) 
		        {
		        	e.printStackTrace();
		        } 
			 
				 return wsr;
			 
			}
	
	
	/*
	Get World Weather On Line weather api info for a given LONGITUDE LATITUDE
	*/
	
	
	public String fetchWindSpeedByLatLon(double lat, double lon)
   {
		// Returned unchanged when no weather element is found, or when an exception occurs before
		// the value is read.
		String windspeed = "NA";
		DocumentBuilderFactory docBuilderFactory = newDocumentBuilderFactory();

   	 

   	 
		 try
		 {
		    DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();

		    // Unlike the sunrise and sunset requests, this URL goes through urlEncode. With lat
		    // 40.5 and lon -74.25 the query is q=40.5,-74.25, and the comma is left as it is
		    // because only spaces are replaced.
		    Document doc = builder.parse(new URL(urlEncode("http://api.worldweatheronline.com/free/v1/weather.ashx?q="+lat+","+lon+"&format=xml&num_of_days=5&key=YOUR_WWO_API_KEY")).openStream());
		    doc.getDocumentElement().normalize();
		   
		    doc.getDocumentElement();
		    
		    // A plain tag name without a prefix, matched by qualified name as in the other
		    // methods.
		    NodeList list = doc.getElementsByTagName("weather");
		    
		    // The response is requested for five days, and the loop stops after the first weather
		    // element, so the value returned is today's.
		    for (int i= 0; i< list.getLength(); i++)
		    {
		   	 
		   	Node nod = list.item(i);
		   	
		   	if (nod.getNodeType() == Node.ELEMENT_NODE)
	           {

	               Element el = (Element)nod;
	               
	               // Takes the first windspeedMiles descendant of this weather element. If that
	               // element is missing, line1 is null and the next line throws.
	               NodeList nl1 = el.getElementsByTagName("windspeedMiles");
	               Element line1 = (Element) nl1.item(0);
	               
	               // The element's first child is taken as its text node. An empty element has no
	               // children, so item(0) is null and the resulting NullPointerException leaves
	               // windspeed at NA.
	               NodeList textFNList1 = line1.getChildNodes();
	               System.out.println("WIND SPEED: " + ((Node)textFNList1.item(0)).getNodeValue() + " mph");
	               
	               // For the text 12 the result is "12 mph". The unit is appended here, not taken
	               // from the response.
	               windspeed = ((Node)textFNList1.item(0)).getNodeValue() + " mph";
	               break;
	               
	           }
		   	 
		    }
	    
		 }
		 catch (IOException e) 
		 {
	        	e.printStackTrace();
	        }
	        catch (SAXException e) 
	        {
	        	e.printStackTrace();
	        } 
	        catch (Exception e) 
	        {
	        	e.printStackTrace();
	        } 
		 
		 
		 // Either the first weather element's speed with mph appended, or NA.
		 return windspeed;
		 }
	
	
	
	/**
	 * Same as fetchWindSpeedByLatLon, with the zip string as the q value. urlEncode turns a query
	 * such as New York into q=New%20York before the URL is opened.
	 */
	public String fetchWindSpeedByZip(String zip)
    {
		String windspeed = "NA";
		DocumentBuilderFactory docBuilderFactory = newDocumentBuilderFactory();

    	 

    	 
		 try
		 {
		    DocumentBuilder builder = docBuilderFactory.newDocumentBuilder();

		    Document doc = builder.parse(new URL(urlEncode("http://api.worldweatheronline.com/free/v1/weather.ashx?q="+zip+"&format=xml&num_of_days=5&key=YOUR_WWO_API_KEY")).openStream());
		    doc.getDocumentElement().normalize();
		   
		    doc.getDocumentElement();
		    
		    NodeList list = doc.getElementsByTagName("weather");
		    
		    for (int i= 0; i< list.getLength(); i++)
		    {
		   	 
		   	Node nod = list.item(i);
		   	
		   	if (nod.getNodeType() == Node.ELEMENT_NODE)
	           {

	               Element el = (Element)nod;
	               
	               NodeList nl1 = el.getElementsByTagName("windspeedMiles");
	               Element line1 = (Element) nl1.item(0);
	               
	               NodeList textFNList1 = line1.getChildNodes();
	               System.out.println("WIND SPEED: " + ((Node)textFNList1.item(0)).getNodeValue() + " mph");
	               
	               // windspeed is set only after getNodeValue has already succeeded on the println
	               // line, so a failure there keeps NA.
	               windspeed = ((Node)textFNList1.item(0)).getNodeValue() + " mph";
	               break;
	               
	           }
		   	 
		    }
	    
		 }
		 catch (IOException e) 
		 {
	        	e.printStackTrace();
	        }
	        catch (SAXException e) 
	        {
	        	e.printStackTrace();
	        } 
	        catch (Exception e) 
	        {
	        	e.printStackTrace();
	        } 
		 
		 return windspeed;
		 }
	
	
	
	/**
	 * Builds the parser factory used by every fetch. It turns off loading of external general
	 * entities, external parameter entities and external DTDs, and it leaves entity references
	 * unexpanded.
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory()
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		String[] features = {
			"http://xml.org/sax/features/external-general-entities",
			"http://xml.org/sax/features/external-parameter-entities",
			"http://apache.org/xml/features/nonvalidating/load-external-dtd"
		};
		// Each feature is set on its own, so a parser that rejects one of them still gets the
		// others applied.
		for (String feature : features)
		{
			try
			{
				// setFeature throws ParserConfigurationException for a feature the parser does not
				// recognize, and that feature then keeps the parser's default.
				factory.setFeature(feature, false);
			}
			catch (ParserConfigurationException e)
			{
				// feature not supported by this parser
			}
		}
		// Entity references stay as EntityReference nodes in the tree instead of being replaced by
		// their content.
		factory.setExpandEntityReferences(false);
		return factory;
	}
	
	// Replaces every space with %20; other characters are kept as they are
	 public String urlEncode(String URL)
	   {
		   // Builds a new string character by character, expanding only a space into the three
		   // characters %20. So "q=Los Angeles" becomes "q=Los%20Angeles", while commas,
		   // ampersands and percent signs pass through unchanged. A null argument throws a
		   // NullPointerException at toCharArray.
		   StringBuffer out = new StringBuffer();
			   	 
	    	char data[] = URL.toCharArray();
	    	 
	    	for(int i=0; i<data.length; i++)
	    	{
	    		char c = data[i];
	    		 
	    		if(c == ' ')
	    			out.append("%20");
	    		else
	    			out.append(data[i]);
	    	}
	    	return out.toString();
		}
}
