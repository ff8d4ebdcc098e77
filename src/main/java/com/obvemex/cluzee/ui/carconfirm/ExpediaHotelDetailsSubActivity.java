/*
 * Shows the summary tab for one hotel by fetching its details over HTTP and filling the layout
 * with them. onCreate reads the hotel id, session and descriptions from the intent extras, builds
 * a signed request URL, and parses the XML response with the DOM parser. Values from the first
 * response element go into a TravelerInfo object, with several HTML fields flattened by cleanHtml,
 * and are then copied into text and image views. Any failure while fetching or parsing is caught
 * and printed, and the views are filled only if a TravelerInfo was created.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ExpediaHotelDetailsSubActivity extends Activity {

	/**
	 * Copied from the intent in onCreate, where hotelId and sessionId also go into the request
	 * URL. When a bundle exists, getDouble replaces the 4.0 rating default, or sets 0.0 if the key
	 * is absent.
	 */
	String sessionId = "", shortDesc = "", locationDesc = "";
	int  hotelId;
	double hotelRating = 4.0;

	/**
	 * Remove HTML from Expedia
	 * @param content: Raw HTML from Expedia
	 * @param rule: -1 strips tags, 1 or 2 rewrites angle brackets, any other value leaves the content as is
	 * @return: html clean string
	 */
	public static String cleanHtml (String content, int rule) {

		// With rule -1, each tag becomes a space, then each escaped tag does. For example
		// "<p>Pool</p> &lt;b&gt;Spa" becomes " Pool   Spa". For rules -1, 1 and 2, content must be
		// non-null, because Pattern.matcher throws on null.
		String regOne = "<[^>]*>";
		String regTwo = "[<]";
		String repOne = " ";
		String repTwo = "<";		
		String regThree = "[>]";
		String repThree = ">"; 
		String regFour = "&lt;[^&]*&gt;";
		String repFour = " "; 

		if (rule == -1) {
			content = Pattern.compile(regOne).matcher(content).replaceAll(repOne);
		} 
		if (rule > 0 && rule < 3) {
			content = Pattern.compile(regTwo).matcher(content).replaceAll(repTwo);
			content = Pattern.compile(regThree).matcher(content).replaceAll(repThree);
		} 
		// Escaped tags are removed only after real tags. A span with an & inside it, such as
		// &lt;a&amp;b&gt;, is left unchanged because the pattern stops at &.
		if (rule == -1) {
			content = Pattern.compile(regFour).matcher(content).replaceAll(repFour);
		}
		return content; 
	}

	/**
	 * Html.fromHtml below uses this to resolve img tags in the property description.
	 */
	private Html.ImageGetter imageGetter = new HotelImageGetter (ExpediaHotelDetailsSubActivity.this);

	@Override
	public void onCreate (Bundle savedInstanceState){
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.expediahoteldetailsubview);	

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			sessionId = bundle.getString("sessionid");
			hotelId = bundle.getInt("hotelid");
			shortDesc = bundle.getString("shortdesc");
			locationDesc = bundle.getString("locationdesc");
			hotelRating = bundle.getDouble("hotelrating");
		}

		DocumentBuilderFactory DocFact = DocumentBuilderFactory.newInstance() ;
		DocumentBuilder DocBuild = null;
		Document Doc = null;
		NodeList ndInfos = null;
		Node nNode=null;
		Element e = null;
		TravelerInfo traveler = null;

		int index = 0;

		try {

			final String cid = "YOUR_CID";
			final String apiKey = "YOUR_API_KEY";
			final String sharedSecrete = "YOUR_SHARED_SECRET";
			String encoded = "";
			// request signature: MD5 of api key, shared secret and current unix time
			String signatureSourceString = apiKey + sharedSecrete + (System.currentTimeMillis()/1000L);

			MessageDigest cript = MessageDigest.getInstance("MD5");
			cript.update(signatureSourceString.getBytes());
			byte[] digest = cript.digest();

			// Signum 1 keeps the digest positive. %02x drops leading zeros, so the loop pads the
			// result to the 32 hex digits of a 16-byte MD5. For example, a digest whose first byte
			// is 0x00 prints at most 30 digits and gets padded back to 32.
			BigInteger bigInt = new BigInteger(1,digest);
			encoded = String.format("%02x",bigInt);
			while(encoded.length() < 32){
				encoded = "0" + encoded;
			}

			final String reqCity1 = "http://api.ean.com/ean-services/rs/hotel/v3/info?minorRev=5&cid=" + cid + "&apiKey=" + apiKey +"&sig="+ encoded +"&customerUserAgent=Android&customerIpAddress=127.0.0.1&locale=en_US&currencyCode=USD&hotelId="; 
			final String reqCity2 = "&options=0&customerSessionId="; 
			final String reqCity3 = "&_type=xml"; 

			// hotelId and sessionId are appended between the fixed query parts without encoding,
			// and the response is requested as XML.
			final String req = (reqCity1 + hotelId + reqCity2 + sessionId + reqCity3);			
			DocBuild = DocFact.newDocumentBuilder();
			// Fetching and parsing run synchronously inside onCreate. Any error jumps to the catch
			// and skips the rest of the parsing.
			Doc = DocBuild.parse(new URL(req).openStream());
			Doc.getDocumentElement().normalize();
			e = Doc.getDocumentElement();
			index = 0;
			ndInfos = Doc.getElementsByTagName("ns2:HotelInformationResponse");
			// Only the first response element is read. If there is none, item(0) is null and the
			// NullPointerException is caught, leaving traveler created but empty.
			for ( index = 0; index < 1; index++) {
				traveler = new TravelerInfo();
				nNode = ndInfos.item(index);
				if (nNode.getNodeType() == Node.ELEMENT_NODE) {		
					Element eElement = (Element) nNode;
					// Each field takes the first text child of the first tag with that name. A
					// missing tag throws and stops filling at that point, so traveler can be left
					// partly filled. Here the setters hold hotel data: Index is hotelId, Amount
					// hotelRating, Title name, FirstName address1, LastName city, Email
					// stateProvinceCode, Phone postalCode.
					traveler.setIndex(Integer.parseInt(((Element) eElement.getElementsByTagName("hotelId").item(0)).getChildNodes().item(0).getNodeValue()));	
					traveler.setAmount(Double.parseDouble(((Element) eElement.getElementsByTagName("hotelRating").item(0)).getChildNodes().item(0).getNodeValue()));					
					traveler.setTitle(((Element) eElement.getElementsByTagName("name").item(0)).getChildNodes().item(0).getNodeValue());
					traveler.setFirstName(((Element) eElement.getElementsByTagName("address1").item(0)).getChildNodes().item(0).getNodeValue());
					traveler.setLastName(((Element) eElement.getElementsByTagName("city").item(0)).getChildNodes().item(0).getNodeValue());
					traveler.setEmail(((Element) eElement.getElementsByTagName("stateProvinceCode").item(0)).getChildNodes().item(0).getNodeValue());
					traveler.setPhone(((Element) eElement.getElementsByTagName("postalCode").item(0)).getChildNodes().item(0).getNodeValue());
					// Status, Reference, Summary, Extra and Remark take the property, area,
					// policy, room and check-in texts with their tags removed by cleanHtml. Notes
					// keeps its markup for Html rendering below.
					traveler.setStatus(cleanHtml(((Element) eElement.getElementsByTagName("propertyInformation").item(0)).getChildNodes().item(0).getNodeValue(),-1));
					traveler.setReference(cleanHtml(((Element) eElement.getElementsByTagName("areaInformation").item(0)).getChildNodes().item(0).getNodeValue(),-1));
					traveler.setNotes(((Element) eElement.getElementsByTagName("propertyDescription").item(0)).getChildNodes().item(0).getNodeValue());
					traveler.setSummary(cleanHtml(((Element) eElement.getElementsByTagName("hotelPolicy").item(0)).getChildNodes().item(0).getNodeValue(),-1));
					traveler.setExtra(cleanHtml(((Element) eElement.getElementsByTagName("roomInformation").item(0)).getChildNodes().item(0).getNodeValue(),-1));
					traveler.setRemark(cleanHtml(((Element) eElement.getElementsByTagName("checkInInstructions").item(0)).getChildNodes().item(0).getNodeValue(),-1));
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		// Also runs when parsing stopped early, so getters for fields never set from the response
		// can feed the views.
		if (traveler != null){
			TextView tv = (TextView) findViewById(R.id.taxiname);
			tv.setText(traveler.getTitle());

			tv = (TextView) findViewById(R.id.taxiaddress); 
			tv.setText(traveler.getFirstName() + "\n" + traveler.getLastName() + ", " + traveler.getEmail() + " " + traveler.getPhone());


			ImageView iv = (ImageView) findViewById(R.id.hotelrating1);

			// Only exact half steps from 1.5 to 5 match. Any other value, such as 1.0 or 4.2,
			// leaves whatever image the layout defines.
			if (traveler.getAmount() == 5) {
				iv.setImageDrawable(getResources().getDrawable(R.drawable.icorating5));
			} else if (traveler.getAmount() == 4.5) {
				iv.setImageDrawable(getResources().getDrawable(R.drawable.icorating45));
			} else if (traveler.getAmount() == 4) {
				iv.setImageDrawable(getResources().getDrawable(R.drawable.icorating4));
			} else if (traveler.getAmount() == 3.5) {
				iv.setImageDrawable(getResources().getDrawable(R.drawable.icorating35));
			} else if (traveler.getAmount() == 3) {
				iv.setImageDrawable(getResources().getDrawable(R.drawable.icorating3));
			} else if (traveler.getAmount() == 2.5) {
				iv.setImageDrawable(getResources().getDrawable(R.drawable.icorating25));
			} else if (traveler.getAmount() == 2) {
				iv.setImageDrawable(getResources().getDrawable(R.drawable.icorating2));
			} else if (traveler.getAmount() == 1.5) {
				iv.setImageDrawable(getResources().getDrawable(R.drawable.icorating15));
			}

			tv = (TextView) findViewById(R.id.opshrs);
			// The description is unescaped once, strong becomes b, and each li becomes a line
			// break plus a bullet entity. It is then unescaped again so the bullet turns into a
			// character before rendering. For example, "&lt;strong&gt;Spa&lt;/strong&gt;" becomes
			// "<b>Spa</b>" and shows in bold.
			tv.setText(Html.fromHtml(org.apache.commons.text.StringEscapeUtils.unescapeHtml4(org.apache.commons.text.StringEscapeUtils.unescapeHtml4(traveler.getNotes()).replaceAll("<strong>", "<b>").replaceAll("</strong>","</b>").replaceAll("<li>", "<br />&#8226;")), imageGetter, null));  

			// The Quick Facts header and its text are set only when area information came back;
			// otherwise both keep their layout values.
			if (traveler.getReference() != null && traveler.getReference() != "") {
				tv = (TextView) findViewById(R.id.quickfactsheader);
				tv.setText("Quick Facts");
				tv = (TextView) findViewById(R.id.quickfacts);
				tv.setText(traveler.getReference());	
			}

			// The policy text goes into the pickupinfo view and the room text into salesmsg.
			tv = (TextView) findViewById(R.id.pickupinfo);
			tv.setText(traveler.getSummary());

			tv = (TextView) findViewById(R.id.salesmsg);
			tv.setText(traveler.getExtra());



		}


	}






}
