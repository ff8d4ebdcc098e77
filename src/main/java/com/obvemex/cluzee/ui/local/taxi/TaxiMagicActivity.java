/*
 * Reads trip details passed as extras, sends them as percent-encoded parts of a request URL and
 * parses the XML reply into a readable summary. onCreate shows an indeterminate progress dialog
 * and then starts a TaxiMagicResultTask given this activity. summonTaxi fills the trip fields,
 * then writes numberValid, smsSent and a three-line text into the static results array. The
 * service field is only used to stop speech in onPause and onDestroy, and each of them checks it
 * for null first.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;

import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * demo taxi magic activity
 *
 */
public class TaxiMagicActivity extends Activity {
	
	/**
	 * Stays null until assigned; both lifecycle methods below test it before calling stopSpeaking.
	 */
	CluzeeService service;
	/**
	 * Trip fields start empty and are replaced from the intent extras in summonTaxi; a key missing
	 * from the extras yields null, which encodePart sends as the text null.
	 */
	String time="";
	String name="";
	String phone="";
	String address="";
	String zip="";
	
    /**
     * Hold text values from the reply; they stay "false" if parsing fails before they are reached.
     */
    String numberValid = "false";
    String smsSent = "false";
    
    ProgressDialog progressDialog = null;
    private ServiceConnection connection = new TaxiMagicServiceConnection(this);
    /**
     * Static and reallocated with one slot on every summonTaxi call, so results[0] is null until a
     * reply is parsed successfully.
     */
    static String[] results;
    
    /**
     * Replaces each space with %20 and copies every other character unchanged, so "a b" becomes
     * "a%20b".
     */
    public String encodeSpaces(String input) {
    	StringBuffer sb = new StringBuffer();
    	char[] inpCharArr = input.toCharArray();
    	
    	for(int i=0; i < inpCharArr.length; i++) {
    		if (inpCharArr[i] == ' ') {
    			sb.append("%20");
    		} else {
    			sb.append(inpCharArr[i]);
    		}
    	}
    	
    	return sb.toString();
    }
    
    private static String encodePart(String value) throws UnsupportedEncodingException {
    	// URLEncoder writes spaces as + and turns a literal + into %2B, so the replace only turns
    	// spaces into %20; for example "Main St & 5th" becomes "Main%20St%20%265th".
    	return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
    }
    
    public void summonTaxi() {
        results = new String[1];
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// refuse document type declarations where the parser supports it
		try {
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
		}
		DocumentBuilder db = null;		
		try {
			db = dbf.newDocumentBuilder();

			Document doc = null;
			
			// With no extras the trip fields keep their current values, which are the empty
			// strings on first use.
			Bundle extras = getIntent().getExtras(); 
			if (extras != null)
			{
					time = extras.getString("time");
					name = extras.getString("name");
					phone = extras.getString("phone");
					address = extras.getString("address");
					zip = extras.getString("zip");
			} 
			
			String encodedAddress = encodePart(address);
			// populate url
			String uri = "http://www.ridecharge.com/en/services/sms/summon_taxi/" + encodePart(phone) 
				+ "?api_key=YOUR_API_KEY&address=" +  encodedAddress +
				"&name=" + encodePart(name) + "&time=" + encodePart(time) + "&format=xml";
			
			// Each value is percent-encoded above, so characters such as & or # in the name or
			// address do not change the query string.
			uri = encodeSpaces(uri);
			
			// Opening the stream does blocking network I/O on the calling thread.
			URL url = new URL(uri);
			// parse the xml
			doc = db.parse(url.openStream());

			// Merging adjacent text nodes lets item(0) of each element's children hold its whole
			// text.
			doc.getDocumentElement().normalize();
			Element root = doc.getDocumentElement();

			
			NodeList nodeList = doc.getElementsByTagName("sms-summon-taxi");

			// only the first result is read
			for (int s = 0; s < 1; s++) {

				// With no sms-summon-taxi element item(0) is null, so the type check throws
				// NullPointerException, which is caught below, and results[0] stays null.
				Node fstNode = nodeList.item(s);

				if (fstNode.getNodeType() == Node.ELEMENT_NODE) {

					Element fstElmnt = (Element) fstNode;
					Element fstNmElmnt = (Element) fstElmnt.getElementsByTagName("number-valid").item(0);

					NodeList fstNm = fstNmElmnt.getChildNodes();
					// An empty number-valid element has no child node, which also ends in the
					// NullPointerException handler.
					numberValid = fstNm.item(0).getNodeValue();

					Element lstNmElmnt = (Element) fstElmnt.getElementsByTagName("number").item(0);
					NodeList lstNm = lstNmElmnt.getChildNodes();

					// The number-valid variables are reused for sms-sent, so from here fstNm
					// points to the sms-sent text while numberValid keeps its own value.
					fstNmElmnt = (Element) fstElmnt.getElementsByTagName("sms-sent").item(0);
					fstNm = fstNmElmnt.getChildNodes();
					smsSent = fstNm.item(0).getNodeValue();
					// Produces text such as "Number valid: true\nPhone number: 3125550100\nSMS
					// sent: true", one field per line.
					results[s] = "Number valid: " + numberValid
			                	+ "\nPhone number: " + lstNm.item(0).getNodeValue()
			                	+ "\nSMS sent: "
                                + fstNm.item(0).getNodeValue();
				}
			}

		} catch (IOException e) {
			// Every failure is only logged: results[0] stays null and the parsed fields keep their
			// earlier values.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    void bindToService() {
		Intent intent = new Intent(this, CluzeeService.class);
		// BIND_AUTO_CREATE starts the service if it is not running, and the binding is reported
		// through connection.
		bindService(intent, connection, Context.BIND_AUTO_CREATE);
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demotaximagicactivity);
    	// show a progress dialog
        progressDialog = ProgressDialog.show(TaxiMagicActivity.this, "Please wait...", 
        		"Looking for taxi...", true);
    	
        // The task starts after the dialog is shown, so the dialog is already visible while it
        // runs.
        new TaxiMagicResultTask(this).execute();
    }

	
	/**
	 * clean up on destroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(service != null) {
			service.stopSpeaking();
		}
		// Speech is stopped before the connection is released.
		unbindService(connection);
	}
	
	/**
	 * stop speech on pause
	 */
	@Override
	protected void onPause() {
		
	    if(service != null) {
	    	service.stopSpeaking();
	    }
		
		super.onPause();
		
	}
	
}
