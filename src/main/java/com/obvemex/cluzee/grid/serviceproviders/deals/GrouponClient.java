/*
 * Maps regional display names to division records, picks the division whose stored coordinates lie
 * nearest a given latitude and longitude, and downloads that division's deals. The constructor
 * fills the shared map, which every lookup then scans. getAllGrouponDeals repeats the
 * nearest-division scan that findClosestDivision performs, builds the request URL through
 * urlEncode, parses the JSON reply with Gson into GrouponResponse, and copies each entry into a
 * GrouponDeal. Distances come from distFrom, a haversine formula that returns meters.
 * ClearHTMLTags is a standalone static text helper that no other member here calls.
 */
package com.obvemex.cluzee.grid.serviceproviders.deals;

import com.google.gson.Gson;
import com.obvemex.cluzee.util.GeoLookup;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GrouponClient {


     /**
      * Raw map from display name (for example "Chicago") to its GrouponDivision, so values are
      * cast back on read. A second put under the same name would replace the earlier division.
      * Only the values take part in distance lookups; the keys act as labels.
      */
     HashMap map =  new HashMap();

	
	/**
	 * Registers every known division with its slug id and one coordinate pair. The same local is
	 * reused, but each entry gets a new object before put, so the map holds distinct records.
	 * These coordinates are all the nearest-division search ever compares against, so a region
	 * only becomes selectable once it is added here.
	 */
	public  GrouponClient() {
		
		GrouponDivision rsg;
		rsg = new GrouponDivision("abbotsford", 49.0568, -122.2850);
		map.put("Abbotsford", rsg);
		rsg = new GrouponDivision("abilene", 32.4487, -99.7331);
		map.put("Abilene, TX", rsg);
		rsg = new GrouponDivision("akron-canton", 41.0814, -81.5190);
		map.put("Akron/Canton", rsg);
		rsg = new GrouponDivision("albany-capital-region", 42.6526, -73.7562);
		map.put("Albany / Capital Region", rsg);
		rsg = new GrouponDivision("albuquerque", 35.0845, -106.6510);
		map.put("Albuquerque", rsg);
		rsg = new GrouponDivision("allentown-reading", 40.6084, -75.4902);
		map.put("Allentown / Reading", rsg);
		rsg = new GrouponDivision("amarillo", 35.2220, -101.8310);
		map.put("Amarillo", rsg);
		rsg = new GrouponDivision("anchorage", 61.2181, -149.9000);
		map.put("Anchorage", rsg);
		rsg = new GrouponDivision("ann-arbor", 42.2814, -83.7483);
		map.put("Ann Arbor", rsg);
		rsg = new GrouponDivision("appleton", 44.2619, -88.4154);
		map.put("Appleton", rsg);
		rsg = new GrouponDivision("asheville", 35.6009, -82.5540);
		map.put("Asheville", rsg);
		rsg = new GrouponDivision("athens-ga", 33.9558, -83.3824);
		map.put("Athens, GA", rsg);
		rsg = new GrouponDivision("atlanta", 33.7545, -84.3897);
		map.put("Atlanta", rsg);
		rsg = new GrouponDivision("augusta", 33.4742, -82.0097);
		map.put("Augusta", rsg);
		rsg = new GrouponDivision("austin", 30.2687, -97.7452);
		map.put("Austin", rsg);
		rsg = new GrouponDivision("bakersfield", 35.3733, -119.0190);
		map.put("Bakersfield", rsg);

		rsg = new GrouponDivision("baltimore", 39.2943, -76.6143);
		map.put("Baltimore", rsg);
		rsg = new GrouponDivision("barrie", 44.3812, -79.6870);
		map.put("Barrie", rsg);
		rsg = new GrouponDivision("baton-rouge", 30.4507, -91.1545);
		map.put("Baton Rouge", rsg);

		rsg = new GrouponDivision("billings", 45.7833, -108.5010);
		map.put("Billings", rsg);
		rsg = new GrouponDivision("birmingham", 33.5207, -86.8025);
		map.put("Birmingham", rsg);
		rsg = new GrouponDivision("boise", 43.6137, -116.2380);
		map.put("Boise", rsg);
		rsg = new GrouponDivision("boston", 42.3589, -71.0578);
		map.put("Boston", rsg);
		rsg = new GrouponDivision("buffalo", 42.8864, -78.8784);
		map.put("Buffalo", rsg);
		rsg = new GrouponDivision("calgary", 51.0450, -114.0570);
		map.put("Calgary", rsg);
		rsg = new GrouponDivision("cedar-rapids-iowa-city", 41.9625, -91.6918);
		map.put("Cedar Rapids / Iowa City", rsg);
		rsg = new GrouponDivision("central-jersey", 40.2171, -74.7429);
		map.put("Central Jersey", rsg);
		rsg = new GrouponDivision("charleston", 32.7766, -79.9309);
		map.put("Charleston", rsg);
		rsg = new GrouponDivision("charlotte", 35.2314, -80.8458);
		map.put("Charlotte", rsg);
		rsg = new GrouponDivision("chattanooga", 35.0456, -85.3097);
		map.put("Chattanooga", rsg);
		rsg = new GrouponDivision("chicago", 41.8795, -87.6243);
		map.put("Chicago", rsg);
		rsg = new GrouponDivision("cincinnati", 39.1480, -84.4770);
		map.put("Cincinnati", rsg);
		rsg = new GrouponDivision("cleveland", 41.4995, -81.6954);
		map.put("Cleveland", rsg);
		rsg = new GrouponDivision("colorado-springs", 38.8339, -104.8210);
		map.put("Colorado Springs", rsg);
		rsg = new GrouponDivision("columbia", 34.0007, -81.0348);
		map.put("Columbia", rsg);
		rsg = new GrouponDivision("columbia-mo", 38.9481, -92.3268);
		map.put("Columbia, MO", rsg);
		rsg = new GrouponDivision("columbus", 39.9612, -82.9988);
		map.put("Columbus", rsg);
		rsg = new GrouponDivision("columbus-ga", 32.4610, -84.9877);
		map.put("Columbus GA", rsg);
		rsg = new GrouponDivision("corpus-christi", 27.8006, -97.3964);
		map.put("Corpus Christi", rsg);
		rsg = new GrouponDivision("dallas", 32.7811, -96.7971);
		map.put("Dallas", rsg);
		rsg = new GrouponDivision("dayton", 39.7589, -84.1916);
		map.put("Dayton", rsg);
		rsg = new GrouponDivision("daytona-beach", 29.1988, -81.0890);
		map.put("Daytona Beach", rsg);
		rsg = new GrouponDivision("denver", 39.7551, -104.9880);
		map.put("Denver", rsg);
		rsg = new GrouponDivision("des-moines", 41.6005, -93.6091);
		map.put("Des Moines", rsg);
		rsg = new GrouponDivision("detroit", 42.3314, -83.0458);
		map.put("Detroit", rsg);
		rsg = new GrouponDivision("edmonton", 53.5436, -113.4900);
		map.put("Edmonton", rsg);
		rsg = new GrouponDivision("el-paso", 31.7587, -106.4870);
		map.put("El Paso", rsg);
		rsg = new GrouponDivision("erie", 42.1292, -80.0851);
		map.put("Erie", rsg);
		rsg = new GrouponDivision("eugene", 44.0521, -123.0870);
		map.put("Eugene", rsg);
		rsg = new GrouponDivision("evansville", 37.9748, -87.5558);
		map.put("Evansville", rsg);
		rsg = new GrouponDivision("fairfield-county", 41.3802, -73.4553);
		map.put("Fairfield County", rsg);
		rsg = new GrouponDivision("fayetteville", 35.0527, -78.8784);
		map.put("Fayetteville", rsg);
		rsg = new GrouponDivision("fort-lauderdale", 26.1223, -80.1434);
		map.put("Fort Lauderdale", rsg);
		rsg = new GrouponDivision("fort-myers-cape-coral", 26.6406, -81.8723);
		map.put("Fort Myers / Cape Coral", rsg);
		rsg = new GrouponDivision("fort-wayne", 41.1306, -85.1289);
		map.put("Fort Wayne", rsg);
		rsg = new GrouponDivision("fort-worth", 32.7254, -97.3208);
		map.put("Fort Worth", rsg);
		rsg = new GrouponDivision("fresno", 36.7477, -119.7720);
		map.put("Fresno", rsg);
		rsg = new GrouponDivision("gainesville", 29.6516, -82.3248);
		map.put("Gainesville", rsg);
		rsg = new GrouponDivision("grand-rapids", 42.9634, -85.6681);
		map.put("Grand Rapids", rsg);
		rsg = new GrouponDivision("green-bay", 44.5192, -88.0198);
		map.put("Green Bay", rsg);
		rsg = new GrouponDivision("greenville", 34.8526, -82.3940);
		map.put("Greenville", rsg);
		rsg = new GrouponDivision("halifax", 44.6489, -63.5753);
		map.put("Halifax", rsg);
		rsg = new GrouponDivision("hampton-roads", 36.8529, -75.9780);
		map.put("Hampton Roads", rsg);
		rsg = new GrouponDivision("harrisburg", 40.2737, -76.8844);
		map.put("Harrisburg", rsg);
		rsg = new GrouponDivision("hartford", 41.7637, -72.6851);
		map.put("Hartford", rsg);
		rsg = new GrouponDivision("honolulu", 21.3069, -157.8580);
		map.put("Honolulu", rsg);
		rsg = new GrouponDivision("houston", 29.7600, -95.3625);
		map.put("Houston", rsg);
		rsg = new GrouponDivision("huntsville", 34.7304, -86.5861);
		map.put("Huntsville", rsg);
		rsg = new GrouponDivision("indianapolis", 39.7670, -86.1563);
		map.put("Indianapolis", rsg);
		rsg = new GrouponDivision("inland-empire", 34.1083, -117.2900);
		map.put("Inland Empire", rsg);
		rsg = new GrouponDivision("jackson", 32.2988, -90.1848);
		map.put("Jackson", rsg);
		rsg = new GrouponDivision("jacksonville", 30.3322, -81.6556);
		map.put("Jacksonville", rsg);
		rsg = new GrouponDivision("kalamazoo", 42.2917, -85.5872);
		map.put("Kalamazoo", rsg);
		rsg = new GrouponDivision("kansas-city", 39.0997, -94.5786);
		map.put("Kansas City", rsg);
		rsg = new GrouponDivision("kelowna", 49.8799, -119.4500);
		map.put("Kelowna", rsg);
		rsg = new GrouponDivision("kingston", 44.2636, -76.5034);
		map.put("Kingston", rsg);
		rsg = new GrouponDivision("kitchener-waterloo", 43.4343, -80.4777);
		map.put("Kitchener - Waterloo", rsg);
		rsg = new GrouponDivision("knoxville", 35.9606, -83.9207);
		map.put("Knoxville", rsg);
		rsg = new GrouponDivision("lakeland", 28.0395, -81.9498);
		map.put("Lakeland", rsg);
		rsg = new GrouponDivision("lansing", 42.7325, -84.5555);
		map.put("Lansing", rsg);
		rsg = new GrouponDivision("las-vegas", 36.1146, -115.1730);
		map.put("Las Vegas", rsg);
		rsg = new GrouponDivision("lexington", 38.0317, -84.4951);
		map.put("Lexington", rsg);
		rsg = new GrouponDivision("lincoln", 40.8069, -96.6817);
		map.put("Lincoln", rsg);
		rsg = new GrouponDivision("little-rock", 34.7465, -92.2896);
		map.put("Little Rock", rsg);
		rsg = new GrouponDivision("long-island", 40.8168, -73.0661);
		map.put("Long Island", rsg);
		rsg = new GrouponDivision("los-angeles", 34.0522, -118.2430);
		map.put("Los Angeles", rsg);
		rsg = new GrouponDivision("louisville", 38.2542, -85.7594);
		map.put("Louisville", rsg);
		rsg = new GrouponDivision("lubbock", 33.5779, -101.8550);
		map.put("Lubbock", rsg);
		rsg = new GrouponDivision("macon", 32.8407, -83.6324);
		map.put("Macon", rsg);
		rsg = new GrouponDivision("madison", 43.0731, -89.4012);
		map.put("Madison", rsg);
		rsg = new GrouponDivision("memphis", 35.1495, -90.0490);
		map.put("Memphis", rsg);
		rsg = new GrouponDivision("miami", 25.7743, -80.1903);
		map.put("Miami", rsg);
		rsg = new GrouponDivision("midland-odessa", 31.9727, -102.3920);
		map.put("Midland / Odessa", rsg);
		rsg = new GrouponDivision("milwaukee", 43.0389, -87.9065);
		map.put("Milwaukee", rsg);
		rsg = new GrouponDivision("minneapolis-stpaul", 44.9800, -93.2638);
		map.put("Minneapolis / St Paul", rsg);
		rsg = new GrouponDivision("mobile-baldwin-county", 30.6944, -88.0431);
		map.put("Mobile / Baldwin County", rsg);
		rsg = new GrouponDivision("modesto", 37.6391, -120.9970);
		map.put("Modesto", rsg);
		rsg = new GrouponDivision("montgomery", 32.3668, -86.3000);
		map.put("Montgomery", rsg);
		rsg = new GrouponDivision("napa-sonoma", 38.4405, -122.7140);
		map.put("Napa / Sonoma", rsg);
		rsg = new GrouponDivision("naples", 26.1420, -81.7948);
		map.put("Naples", rsg);
		rsg = new GrouponDivision("nashville", 36.1659, -86.7844);
		map.put("Nashville", rsg);
		rsg = new GrouponDivision("new-orleans", 29.9546, -90.0751);
		map.put("New Orleans", rsg);
		rsg = new GrouponDivision("new-york", 40.7561, -73.9870);
		map.put("New York City", rsg);
		rsg = new GrouponDivision("north-jersey", 40.9598, -74.2219);
		map.put("North Jersey", rsg);
		rsg = new GrouponDivision("ocala", 29.1872, -82.1401);
		map.put("Ocala", rsg);
		rsg = new GrouponDivision("ogden", 41.2230, -111.9740);
		map.put("Ogden", rsg);
		rsg = new GrouponDivision("oklahoma-city", 35.4676, -97.5164);
		map.put("Oklahoma City", rsg);
		rsg = new GrouponDivision("omaha", 41.2540, -95.9993);
		map.put("Omaha", rsg);

		rsg = new GrouponDivision("orange-county", 33.7456, -117.8680);
		map.put("Orange County", rsg);

		rsg = new GrouponDivision("orlando", 28.5383, -81.3792);
		map.put("Orlando", rsg);
		rsg = new GrouponDivision("ottawa", 45.4116, -75.6982);
		map.put("Ottawa", rsg);
		rsg = new GrouponDivision("palm-beach", 26.7056, -80.0364);
		map.put("Palm Beach", rsg);
		rsg = new GrouponDivision("pensacola", 30.4213, -87.2169);
		map.put("Pensacola", rsg);
		rsg = new GrouponDivision("philadelphia", 39.9516, -75.1638);
		map.put("Philadelphia", rsg);
		rsg = new GrouponDivision("phoenix", 33.4483, -112.0740);
		map.put("Phoenix", rsg);
		rsg = new GrouponDivision("piedmont-triad", 36.0726, -79.7920);
		map.put("Piedmont Triad", rsg);
		rsg = new GrouponDivision("pittsburgh", 40.4406, -79.9959);
		map.put("Pittsburgh", rsg);
		rsg = new GrouponDivision("portland", 45.5235, -122.6760);
		map.put("Portland", rsg);
		rsg = new GrouponDivision("portland-me", 43.6615, -70.2553);
		map.put("Portland, ME", rsg);
		rsg = new GrouponDivision("providence", 41.8240, -71.4128);
		map.put("Providence", rsg);
		rsg = new GrouponDivision("raleigh-durham", 35.7721, -78.6386);
		map.put("Raleigh / Durham", rsg);
		rsg = new GrouponDivision("regina", 50.4500, -104.6100);
		map.put("Regina", rsg);
		rsg = new GrouponDivision("reno", 39.5296, -119.8140);
		map.put("Reno", rsg);
		rsg = new GrouponDivision("richmond", 37.5330, -77.4670);
		map.put("Richmond", rsg);
		rsg = new GrouponDivision("rio-grande-valley", 26.2034, -98.2300);
		map.put("Rio Grande Valley", rsg);
		rsg = new GrouponDivision("roanoke", 37.2710, -79.9414);
		map.put("Roanoke", rsg);
		rsg = new GrouponDivision("rochester", 43.1548, -77.6156);
		map.put("Rochester", rsg);
		rsg = new GrouponDivision("rockford", 42.2711, -89.0940);
		map.put("Rockford", rsg);
		rsg = new GrouponDivision("sacramento", 38.5816, -121.4940);
		map.put("Sacramento", rsg);
		rsg = new GrouponDivision("salem-or", 44.9429, -123.0350);
		map.put("Salem OR", rsg);
		rsg = new GrouponDivision("salt-lake-city", 40.7608, -111.8910);
		map.put("Salt Lake City", rsg);
		rsg = new GrouponDivision("san-angelo", 31.4406, -100.4520);
		map.put("San Angelo", rsg);
		rsg = new GrouponDivision("san-antonio", 29.4241, -98.4936);
		map.put("San Antonio", rsg);
		rsg = new GrouponDivision("san-diego", 32.7188, -117.1640);
		map.put("San Diego", rsg);
		rsg = new GrouponDivision("san-francisco", 37.7752, -122.4190);
		map.put("San Francisco", rsg);
		rsg = new GrouponDivision("san-jose", 37.3394, -121.8950);
		map.put("San Jose", rsg);
		rsg = new GrouponDivision("santa-barbara", 34.3996, -119.7130);
		map.put("Santa Barbara", rsg);
		rsg = new GrouponDivision("santa-clarita", 34.3917, -118.5430);
		map.put("Santa Clarita", rsg);
		rsg = new GrouponDivision("santa-cruz", 36.9741, -122.0310);
		map.put("Santa Cruz", rsg);
		rsg = new GrouponDivision("saskatoon", 52.1344, -106.6480);
		map.put("Saskatoon", rsg);
		rsg = new GrouponDivision("savannah-hilton-head", 32.0835, -81.0998);
		map.put("Savannah/Hilton Head", rsg);
		rsg = new GrouponDivision("seattle", 47.6210, -122.3470);
		map.put("Seattle", rsg);
		rsg = new GrouponDivision("shreveport-bossier", 32.5252, -93.7502);
		map.put("AtlanShreveport/Bossier", rsg);
		rsg = new GrouponDivision("sioux-falls", 43.5500, -96.7003);
		map.put("Sioux Falls", rsg);
		rsg = new GrouponDivision("south-bend", 41.6834, -86.2500);
		map.put("South Bend", rsg);
		rsg = new GrouponDivision("albany-ga", 31.5785, -84.1557);
		map.put("Southern Georgia", rsg);
		rsg = new GrouponDivision("spokane-coeur-dalene", 47.6588, -117.4260);
		map.put("Spokane / Coeur d'Alene", rsg);
		rsg = new GrouponDivision("springfield-mo", 37.2153, -93.2982);
		map.put("Springfield MO", rsg);
		rsg = new GrouponDivision("springfield-ma", 42.1015, -72.5898);
		map.put("Springfield, MA", rsg);
		rsg = new GrouponDivision("stcatharines-niagara", 43.1120, -79.1660);
		map.put("St Catharines-Niagara", rsg);
		rsg = new GrouponDivision("st-johns", 47.5615, -52.7127);
		map.put("St John's", rsg);
		rsg = new GrouponDivision("stlouis", 38.6275, -90.1984);
		map.put("St Louis", rsg);
		rsg = new GrouponDivision("stockton", 37.9577, -121.2910);
		map.put("Stockton", rsg);
		rsg = new GrouponDivision("sudbury", 46.4900, -81.0100);
		map.put("Sudbury / North Bay", rsg);
		rsg = new GrouponDivision("syracuse", 43.0481, -76.1474);
		map.put("Syracuse", rsg);
		rsg = new GrouponDivision("tallahassee", 30.4383, -84.2807);
		map.put("Tallahassee", rsg);
		rsg = new GrouponDivision("tampa-bay-area", 27.9814, -82.4511);
		map.put("Tampa Bay Area", rsg);
		rsg = new GrouponDivision("toledo", 41.6639, -83.5552);
		map.put("Toledo", rsg);
		rsg = new GrouponDivision("topeka-lawrence", 39.0558, -95.6890);
		map.put("Topeka / Lawrence", rsg);
		rsg = new GrouponDivision("greater-toronto-area", 43.6702, -79.3868);
		map.put("Toronto", rsg);
		rsg = new GrouponDivision("tucson", 32.2217, -110.9260);
		map.put("Tucson", rsg);
		rsg = new GrouponDivision("tulsa", 36.1540, -95.9928);
		map.put("Tulsa", rsg);
		rsg = new GrouponDivision("vancouver", 49.2636, -123.1390);
		map.put("Vancouver", rsg);
		rsg = new GrouponDivision("ventura-county", 34.3705, -119.1390);
		map.put("Ventura County", rsg);
		rsg = new GrouponDivision("victoria", 48.4286, -123.3660);
		map.put("Victoria", rsg);
		rsg = new GrouponDivision("washington-dc", 38.8921, -77.0241);
		map.put("Washington DC", rsg);
		rsg = new GrouponDivision("westchester-county", 41.1220, -73.7949);
		map.put("Westchester County", rsg);
		rsg = new GrouponDivision("wichita", 37.6922, -97.3375);
		map.put("Wichita", rsg);
		rsg = new GrouponDivision("wilmington-newark", 39.7092, -75.6816);
		map.put("Wilmington-Newark", rsg);
		rsg = new GrouponDivision("windsor", 42.2927, -82.9933);
		map.put("Windsor", rsg);
		rsg = new GrouponDivision("winnipeg", 49.8861, -97.1529);
		map.put("Winnipeg", rsg);
		rsg = new GrouponDivision("worcester", 42.2626, -71.8023);
		map.put("Worcester", rsg);
		rsg = new GrouponDivision("york-pa", 39.9626, -76.7277);
		map.put("York, PA", rsg);
		rsg = new GrouponDivision("youngstown", 41.0998, -80.6495);
		map.put("Youngstown", rsg);		
	}	
	
	/**
	 * The value of howManyEnters picks the mode. With -1, each run from '<' to the next '>'
	 * becomes one space, so "<b>Hi</b> there" yields " Hi  there". Values 1 and 2 enter the
	 * bracket block below on the current text. Any other value, such as 0 or 3, returns txt as
	 * given. The two blocks never both run, because -1 fails the second test.
	 */
	public static String ClearHTMLTags( String txt, int howManyEnters )
	{
		String outtxt = txt;
		
		
		if ( howManyEnters == -1 )
		{
			// The class [^>]* stops at the first '>', so tags match one at a time rather than
			// spanning from the first '<' to the last '>'. An unclosed '<' finds no match and
			// stays.
			Pattern p = Pattern.compile("<[^>]*>");
			Matcher m = p.matcher(txt);
			
			outtxt = m.replaceAll(" ");
	
		}
		if ( howManyEnters > 0 && howManyEnters < 3 )
		{
			Pattern pL = Pattern.compile("[<]");
			Matcher mL = pL.matcher(outtxt);
			outtxt = mL.replaceAll( "<" );
			
			pL = Pattern.compile("[>]");
			mL = pL.matcher(outtxt);
			outtxt = mL.replaceAll( ">" );
		}
		return outtxt;
	}
		
		// Haversine distance; radius in miles, result converted to meters
		public double distFrom(double lat1, double lng1, double lat2, double lng2) {
	    // Worked case: two points one degree of latitude apart on the same meridian give dLat of
	    // about 0.017453 rad, a of about 0.0000762 and c of about 0.017453. That makes dist about
	    // 69.09 miles and the result about 111,170 meters.
	    double earthRadius = 3958.75;
	    double dLat = Math.toRadians(lat2-lat1);
	    double dLng = Math.toRadians(lng2-lng1);
	    double a = Math.sin(dLat/2) * Math.sin(dLat/2) +
	               Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
	               Math.sin(dLng/2) * Math.sin(dLng/2);
	    // c is the central angle in radians. Using atan2 of sqrt(a) and sqrt(1-a) keeps it well
	    // defined when a is near 0 or 1, that is, for very close or nearly opposite points.
	    double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1-a));
	    
	    double dist = earthRadius * c;

	    // Whole meters per mile; the product stays a double because dist is a double.
	    int meterConversion = 1609;

	    return new Double(dist * meterConversion).doubleValue();
		}
		
		
		/**
		 * Linear scan over every division in map that returns the slug id of the one nearest the
		 * given point. Because the test is strict less-than, a tie goes to whichever division
		 * HashMap iteration reaches first, and that order is not fixed. From 42.1539, -88.1361 the
		 * Chicago entry lies about 32.4 miles (about 52,100 m) away, closer than Rockford or
		 * Milwaukee, so "chicago" is returned.
		 */
		public String findClosestDivision(double userLat, double userLon){
			
			
			double lat1 = 0.0;
			double lon1 = 0.0;
			double outLat = 0.0;
			double outLon = 0.0;
			double miniDist = 0.0;
			double tempDist = 0.0;		
			
			ArrayList<GrouponDivision> rsg_array = new ArrayList<GrouponDivision>();
			// This default is returned only when map has no values, and the constructor always
			// fills it.
			String DivisionID = "chicago";

		    for (Iterator i = map.values().iterator(); i.hasNext();) 
		    {
		    	GrouponDivision rsg = (GrouponDivision) i.next();
		    	lat1 = userLat; 
		    	lon1 = userLon; 
		    	outLat = rsg.getLatitude();
		    	outLon = rsg.getLongitude();
		    	tempDist = distFrom(lat1, lon1, outLat, outLon);
		    	// miniDist starts at 0.0, so the first division visited seeds both the id and the
		    	// minimum. Later divisions replace it only when strictly closer.
		    	if (miniDist == 0.0){
		    		DivisionID = rsg.getDivisionId();		    		
		    		miniDist = tempDist;
		    	}else{
		    		if (tempDist < miniDist){
		    			DivisionID = rsg.getDivisionId();		    			
		    			miniDist = tempDist;
		    		}
		    	}
		    }
		    
		    return DivisionID;
		}
		
		/**
		 * This list is an instance field. Each call to getAllGrouponDeals replaces it with a new
		 * list, fills that list and returns it, so results from earlier calls are not carried over.
		 */
		ArrayList<GrouponDeal> grouponDeals = new ArrayList<GrouponDeal>();
	
		/**
		 * Fetches up to 50 deals for the division nearest the given point and returns them as
		 * GrouponDeal objects. It first repeats the nearest-division scan, then opens the request,
		 * parses the body and maps each deal in turn.
		 */
		public ArrayList<GrouponDeal> getAllGrouponDeals(double userLat, double userLon){
			// A fresh list per call keeps the field and the return value from mixing results of
			// two divisions.
			grouponDeals = new ArrayList<GrouponDeal>();
			
			
			
			double lat1 = 0.0;
			double lon1 = 0.0;
			double outLat = 0.0;
			double outLon = 0.0;
			double miniDist = 0.0;
			double tempDist = 0.0;		
			
			ArrayList<GrouponDivision> rsg_array = new ArrayList<GrouponDivision>();
			String DivisionID = "chicago";

			// Same selection rule as findClosestDivision: the first value seeds the minimum, and
			// only strictly smaller distances replace it.
			for (Object group : map.values())
					{
						GrouponDivision rsg = (GrouponDivision) group;
			    	lat1 = userLat; 
			    	lon1 = userLon; 
			    	outLat = rsg.getLatitude();
			    	outLon = rsg.getLongitude();
			    	tempDist = distFrom(lat1, lon1, outLat, outLon);
			    	if (miniDist == 0.0){
			    		DivisionID = rsg.getDivisionId();		    		
			    		miniDist = tempDist;
			    	}else{
			    		if (tempDist < miniDist){
			    			DivisionID = rsg.getDivisionId();		    			
			    			miniDist = tempDist;
			    		}
			    	}
			    }
			   

	        GeoLookup geoLookup = new GeoLookup();
	        
		    try {
		    	
		    	
		   	InputStream input;
		    
			// The division slug is the only variable part of the query. Offset 0 with limit 50
			// requests just the first page of at most 50 deals. urlEncode changes only spaces, so
			// the string passes through as built unless a space is present. The connection is
			// opened and the body stream obtained here, and an unreachable host or an HTTP error
			// status surfaces as IOException.
			input = new URL (urlEncode("https://partner-api.groupon.com/deals.json?tsToken=YOUR_GROUPON_TS_TOKEN&division_id="+DivisionID+"&offset=0&limit=50")).openConnection().getInputStream();	
			// Without a charset argument, InputStreamReader decodes with the platform default
			// charset.
			Reader reader = new InputStreamReader(input);
		
	        Gson gson = new Gson(); 
	        // Gson binds JSON members to GrouponResponse fields by name. The loop below reads its
	        // deals list and, from each deal, title, pitchHtml, dealUrl and tags.
	        GrouponResponse responseOut = gson.fromJson(reader, GrouponResponse.class);
	                
	        		
	        // One GrouponDeal is built per returned deal and appended in response order.
	        for (GrouponDealNew deal : responseOut.deals) {
	        	GrouponDeal gpDeal = new GrouponDeal();
	        	
	        	
	        	gpDeal.setTitle(deal.title);
	        	// Each newline becomes " - " and every tag is deleted with nothing in its place,
	        	// unlike ClearHTMLTags mode -1. For "<p>Save\n50%</p>" the description becomes
	        	// "Save - 50%". A deal without pitchHtml throws here, which ends the loop.
	        	gpDeal.setDesc(deal.pitchHtml.replaceAll("\n", " - ").replaceAll("<[^>]*>", ""));
	        	gpDeal.setDealUrl(geoLookup.encodeSpaces(deal.dealUrl));
	        	ArrayList<String> tags = new ArrayList<String>();
	        	// Keeps only each tag's name, lowercased, in feed order, so "Food & Drink" becomes
	        	// "food & drink".
	        	for (int j = 0; j < deal.tags.size(); j++) {
	        		tags.add(deal.tags.get(j).name.toLowerCase());
	        	}
	        	gpDeal.setTags(tags);
	        	// Every deal from one call carries the same division id, the one the scan above
	        	// selected.
	        	gpDeal.setDivision(DivisionID);
	        	
	        	grouponDeals.add(gpDeal);
	        }
		   
		    } catch (IOException e1) {
			// Errors are printed, not rethrown. A failure before the loop returns an empty list,
			// and one inside the loop returns the deals already added.
			e1.printStackTrace();
			    }catch (Exception e2)
			    {
			    	e2.printStackTrace();
			    }
				// The returned object is the one now held in grouponDeals. A later call assigns a
				// new list to the field and leaves lists already returned untouched.
				return grouponDeals;
		}		
		

		/**
		 * Copies resource one character at a time, writing %20 for each space and every other
		 * character as is, so "a b" becomes "a%20b". No other character is escaped.
		 */
		public String urlEncode(String resource){
	        StringBuffer string = new StringBuffer();
	         char[] charArray = resource.toCharArray();
	                 for(int i=0; i<charArray.length;i++){
	                         if(charArray[i]==' ')
	                                 string.append("%20");

	                         else string.append(charArray[i]);
	                 }
	                 resource = string.toString();
	                 return resource;
	         }

	    
	

		/**
		 * Runs one fetch from a fixed point about 32 miles from the Chicago entry, so it requests
		 * the "chicago" division. The returned list is discarded, so only printed errors are
		 * visible.
		 */
		public static void main(String[] args) {
			
			GrouponClient grouponClient = new GrouponClient();	
			
			grouponClient.getAllGrouponDeals(42.1538889, -88.1361111);	
			

		}

}
