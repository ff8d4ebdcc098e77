/*
 * Turns a place name into coordinates with the Android Geocoder. The latitude and longitude
 * methods each run their own lookup, take the first match, and fall back to a fixed value when
 * nothing is found or the lookup throws. The class also capitalizes sentences and percent-encodes
 * spaces in names.
 */
package com.obvemex.cluzee.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

/*
* Finds geo coordinates based on the location name
*
*/
public class GeoLookup {
	
	XPath xPath =  XPathFactory.newInstance().newXPath();
	String text = "";
	InputSource source = null;
	
	public GeoLookup() {}
	
	public static String capitalizeSentences(String s) {
		Pattern pattern = Pattern.compile("([\\?!\\.]\\s*)([a-z])");
		
		// The matcher is rebuilt after each replaceFirst because the string has changed, and the
		// loop ends once no lowercase letter follows ., ! or ?; for example "hi. there" becomes
		// "hi. There".
		for (Matcher matcher = pattern.matcher(s);matcher.find(); matcher = pattern.matcher(s)) {
			s = matcher.replaceFirst(matcher.group(1) + matcher.group(2).toUpperCase());
		}
		// The first character is uppercased too, and an empty string throws here, so s must be
		// non-empty.
		return String.format("%s%s", Character.toUpperCase(s.charAt(0)), s.substring(1));
	}
	
	public double latitude(String locationName, Context ctx) {
		List<Address> addressList = null;
		double lat;
		Geocoder geocoder = new Geocoder(ctx);
		// This is the value returned when the geocoder yields no address or throws IOException.
		double latitude = 41.86;
		
		try {
			addressList = geocoder.getFromLocationName(locationName, 1);
			if (addressList != null && !(addressList.isEmpty())) {
				Address address = (Address) addressList.get(0);
				latitude = address.getLatitude();
			}
		} catch (IOException e) {
			
		}
		lat = latitude;
		return lat;
	}

	public double longitude(String locationName, Context ctx) {
		List<Address> addressList = null;
		double lng;
		Geocoder geocoder = new Geocoder(ctx);
		// The same fallback rule as latitude applies, with a separate geocoder lookup.
		double longitude = -87.68;
		
		try {
			addressList = geocoder.getFromLocationName(locationName, 1);
			if (addressList != null && !(addressList.isEmpty())) {
				Address address = (Address) addressList.get(0);
				longitude = address.getLongitude();
			}
		} catch (IOException e) {
			
		}
		lng = longitude;
		return lng;
	}

    public String encodeSpaces(String instring) {
        StringBuffer sb = new StringBuffer();
        char[] allChars = instring.toCharArray();
        // Only spaces become %20 and other characters pass through unchanged, so "New York" gives
        // "New%20York".
        for (int i = 0; i < allChars.length; i++) {
            if (allChars[i] == ' ') {
                sb.append("%20");
            } else {
                sb.append(allChars[i]);
            }
        }
        return sb.toString();
    }

    /**
     * The geocoder looks a place up by its name, so a place's grid id is its name with the spaces
     * encoded.
     */
    public String findNearestGridId(String placeName) {
        return encodeSpaces(placeName);
    }

}
