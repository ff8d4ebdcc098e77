/*
 * Places a fixed flower order and asks for a fixed price total by posting hand-written SOAP
 * envelopes to the remote flower-shop web service, then shows one value from each reply in a
 * Toast. placeOrder and getTotal follow the same steps: open an HTTPS POST connection, write the
 * whole envelope, close the writer, open the response stream, parse it into a DOM document and
 * read the text of the first element with a given tag name. Nothing is kept between calls, so
 * either handler can run in any order or repeatedly. Any failure along the way is printed as a
 * stack trace and no Toast is shown.
 */
package com.obvemex.cluzee.ui.flowers;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Both handlers take a single View, the signature that lets them be bound as click handlers from
 * the orderflowers layout that onCreate inflates.
 */
public class FloristOneOrderActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderflowers);
    }
    
	/**
	 * Sends a placeOrder request whose recipient, customer, card, product, card message and
	 * delivery fields are all constants in the envelope, and shows the orderNumber from the reply.
	 */
	public void placeOrder(View view) {
		
		 // Declared before the try so that input can still be read by the parsing step after it;
		 // it stays null if any network step fails.
		 URL url = null;
	     HttpURLConnection conn =null;
	     InputStream input = null;
	     OutputStream req = null;
	     Writer wout = null;
	     try
	     {
	    	 
	        url =new URL("https://www.floristone.com/webservices4/flowershop.cfc");
	            conn = (HttpURLConnection)url.openConnection();
	            // getOutputStream below throws unless output is enabled here, so this must stay
	            // before it.
	            conn.setDoOutput(true);
	            conn.setDoInput(true);
	            conn.setRequestMethod("POST");
	            conn.setRequestProperty("Content-Type","text/xml; charset=UTF-8");
	            // The SOAP action header is sent with an empty value; the operation is named by
	            // the element inside the body.
	            conn.setRequestProperty("SOAPAction","");
	            
	            // Opening the output stream starts the request, so every request property above
	            // must be set before this call.
	            req = conn.getOutputStream();
	        
	            wout = new OutputStreamWriter(req);
	            // The request is streamed piece by piece; the envelope string is also built up alongside it
	            String envelope ="";
	            envelope+= "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n";
		    	wout.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
		    	envelope+= "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\r\n";
		    	wout.write("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\r\n");
		    	envelope+= "	xmlns:we=\"http://webservices4\">\r\n";
		    	// From here on the written pieces carry no line breaks, unlike the matching
		    	// envelope pieces, so the bytes sent run together after the opening tag; XML
		    	// parsing does not depend on this whitespace.
		    	wout.write("	xmlns:we=\"http://webservices4\">");
		    	envelope+= "	<SOAP-ENV:Header/>\r\n";
		    	wout.write("	<SOAP-ENV:Header/>");
		    	envelope+= "	<SOAP-ENV:Body>\r\n";
		    	wout.write("	<SOAP-ENV:Body>");
		    	envelope+= "		<we:placeOrder SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">\r\n";
		    	wout.write("		<we:placeOrder SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
		    	// Credentials travel as elements in the body, not as HTTP headers or connection
		    	// authentication.
		    	envelope+= "			<APIKey>YOUR_API_KEY</APIKey>\r\n";
		    	wout.write("			<APIKey>YOUR_API_KEY</APIKey>");
		    	envelope+= "			<APIPassword>YOUR_API_PASSWORD</APIPassword>\r\n";
		    	wout.write("			<APIPassword>YOUR_API_PASSWORD</APIPassword>");
		    	envelope+= "			<recipient>\r\n";
		    	wout.write("			<recipient>");
		    	envelope+= "				<address1>Test Addr</address1>\r\n";
		    	wout.write("				<address1>Test Addr</address1>");
		    	envelope+= "				<address2/>\r\n";
		    	wout.write("				<address2/>");
		    	envelope+= "				<city>Chicago</city>\r\n";
		    	wout.write("				<city>Chicago</city>");
		    	envelope+= "				<country>US</country>\r\n";
		    	wout.write("				<country>US</country>");
		    	envelope+= "				<email>recipient@mail.example</email>\r\n";
		    	wout.write("				<email>recipient@mail.example</email>");
		    	envelope+= "				<institution/>\r\n";
		    	wout.write("				<institution/>");
		    	envelope+= "				<name>Test</name>\r\n";
		    	wout.write("				<name>Test</name>");
		    	envelope+= "				<phone>5550000001</phone>\r\n";
		    	wout.write("				<phone>5550000001</phone>");
		    	envelope+= "				<state>IL</state>\r\n";
		    	wout.write("				<state>IL</state>");
		    	envelope+= "				<zip>60001</zip>\r\n";
		    	wout.write("				<zip>60001</zip>");
		    	envelope+= "			</recipient>\r\n";
		    	wout.write("			</recipient>");
		    	// The customer block repeats the recipient's element set in the same order.
		    	envelope+= "			<customer>\r\n";
		    	wout.write("			<customer>");
		    	envelope+= "				<address1>Test Addr1</address1>\r\n";
		    	wout.write("				<address1>Test Addr1</address1>");
		    	envelope+= "				<address2/>\r\n";
		    	wout.write("				<address2/>");
		    	envelope+= "				<city>Chicago</city>\r\n";
		    	wout.write("				<city>Chicago</city>");
		    	envelope+= "				<country>US</country>\r\n";
		    	wout.write("				<country>US</country>");
		    	envelope+= "				<email>customer@mail.example</email>\r\n";
		    	wout.write("				<email>customer@mail.example</email>");
		    	envelope+= "				<institution/>\r\n";
		    	wout.write("				<institution/>");
		    	envelope+= "				<name>Sample Customer</name>\r\n";
		    	wout.write("				<name>Sample Customer</name>");
		    	envelope+= "				<phone>5550000002</phone>\r\n";
		    	wout.write("				<phone>5550000002</phone>");
		    	envelope+= "				<state>IL</state>\r\n";
		    	wout.write("				<state>IL</state>");
		    	envelope+= "				<zip>60001</zip>\r\n";
		    	wout.write("				<zip>60001</zip>");
		    	envelope+= "			</customer>\r\n";
		    	wout.write("			</customer>");
		    	envelope+= "			<customerIP>127.127.127.127</customerIP>\r\n";
		    	wout.write("			<customerIP>127.127.127.127</customerIP>");
		    	// Card details are sent as ordinary body elements like the rest of the order.
		    	envelope+= "			<ccInfo>\r\n";
		    	wout.write("			<ccInfo>");
		    	envelope+= "				<ccExpMonth>10</ccExpMonth>\r\n";
		    	wout.write("				<ccExpMonth>10</ccExpMonth>");
		    	envelope+= "				<ccExpYear>11</ccExpYear>\r\n";
		    	wout.write("				<ccExpYear>11</ccExpYear>");
		    	envelope+= "				<ccNum>4445999922225</ccNum>\r\n";
		    	wout.write("				<ccNum>4445999922225</ccNum>");
		    	envelope+= "				<ccSecCode>999</ccSecCode>\r\n";
		    	wout.write("				<ccSecCode>999</ccSecCode>");
		    	envelope+= "				<ccType>VI</ccType>\r\n";
		    	wout.write("				<ccType>VI</ccType>");
		    	envelope+= "			</ccInfo>\r\n";
		    	wout.write("			</ccInfo>");
		    	// A single item is ordered; each product is an item element holding a code and a
		    	// price.
		    	envelope+= "			<products>\r\n";
		    	wout.write("			<products>");
		    	envelope+= "				<item>\r\n";
		    	wout.write("				<item>");
		    	envelope+= "					<code>C3-4148</code>\r\n";
		    	wout.write("					<code>C3-4148</code>");
		    	envelope+= "					<price>64.95</price>\r\n";
		    	wout.write("					<price>64.95</price>");
		    	envelope+= "				</item>\r\n";
		    	wout.write("				</item>");
		    	envelope+= "			</products>\r\n";
		    	wout.write("			</products>");
		    	envelope+= "			<cardMsg>Good luck</cardMsg>\r\n";
		    	wout.write("			<cardMsg>Good luck</cardMsg>");
		    	envelope+= "			<specialInstructions>Test</specialInstructions>\r\n";
		    	wout.write("			<specialInstructions>Test</specialInstructions>");
		    	envelope+= "			<deliveryDate>2011-04-22T04:00:00.000Z</deliveryDate>\r\n";
		    	wout.write("			<deliveryDate>2011-04-22T04:00:00.000Z</deliveryDate>");
		    	envelope+= "			<affiliateServiceCharge>10.0</affiliateServiceCharge>\r\n";
		    	wout.write("			<affiliateServiceCharge>10.0</affiliateServiceCharge>");
		    	envelope+= "			<affiliateTax>5.0</affiliateTax>\r\n";
		    	wout.write("			<affiliateTax>5.0</affiliateTax>");
		    	envelope+= "			<orderTotal>92.94</orderTotal>\r\n";	
		    	wout.write("			<orderTotal>92.94</orderTotal>");
		    	envelope+= "			<subAffiliateID>0</subAffiliateID>\r\n";
		    	wout.write("			<subAffiliateID>0</subAffiliateID>");
		    	envelope+= "		</we:placeOrder>\r\n";
		    	wout.write("		</we:placeOrder>");
		    	envelope+= "	</SOAP-ENV:Body>\r\n";
		    	wout.write("	</SOAP-ENV:Body>");
		    	envelope+= "</SOAP-ENV:Envelope>\r\n";
		        wout.write("</SOAP-ENV:Envelope>");
	            // Flush then close completes the request body; the reply can only be read once the
	            // body is finished, so getInputStream comes after close.
	            wout.flush();
	            wout.close();

	            // getInputStream waits for the reply; an error status from the server surfaces
	            // here as an IOException.
	            input = conn.getInputStream();
	        }
	        catch (IOException e)
	        {
	            e.printStackTrace();
	            // On any I/O failure input is left null; the parse call below then throws
	            // IllegalArgumentException, which the last catch takes, so no Toast appears.
	            input = null;
	        }

	        // A fresh factory with default settings, which is not namespace aware, so tag names
	        // below are matched exactly as they appear in the reply.
	        DocumentBuilderFactory builderFactory =DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder = null;
	        Document doc =null;
	        try
	        {
	          builder = builderFactory.newDocumentBuilder();
	          doc = builder.parse(input);
	          // Normalizing merges adjacent text nodes, so the first child of an element holds its
	          // whole text rather than a fragment.
	          doc.getDocumentElement().normalize();
	          doc.getDocumentElement();
	          
	         
	          NodeList nl = doc.getElementsByTagName("orderNumber");
	        
		        // Only the first match is used; if the reply has no orderNumber element, item(0)
		        // is null and the next line throws a NullPointerException, caught below.
		        Element nameElement = (Element)nl.item(0);
		        NodeList nameList = nameElement.getChildNodes();
		         
		        // An empty orderNumber element has no child, so nameList.item(0) is null and this
		        // call throws instead of showing an empty number.
		        Toast.makeText(getApplicationContext(), "Order Number: "+ ((Node)nameList.item(0)).getNodeValue(), Toast.LENGTH_SHORT).show();
	          
	          
	        }
	        catch (IOException e)
	        {
	          // Parse I/O errors, malformed XML and everything else, including a null input or a
	          // missing element, are each only printed; the user sees no message.
	          e.printStackTrace();
	        } catch (SAXException e) {
	          e.printStackTrace();
	        } catch (Exception e) {
	          e.printStackTrace();
	        }
	}
	
	
	/**
	 * Same request and parse sequence as placeOrder, but calls getTotal with a recipient zip, one
	 * product, a service charge and a tax, and shows the orderTotal element from the reply.
	 */
	public void getTotal(View view) {
		
		URL url = null;
	    HttpURLConnection conn =null;
	    InputStream input = null;
	    OutputStream req = null;
	    Writer wout = null;
	    try
	    {
	    	 
	        url =new URL("https://www.floristone.com/webservices4/flowershop.cfc");
	            conn = (HttpURLConnection)url.openConnection();
	            conn.setDoOutput(true);
	            conn.setDoInput(true);
	            conn.setRequestMethod("POST");
	            conn.setRequestProperty("Content-Type","text/xml; charset=UTF-8");
	            conn.setRequestProperty("SOAPAction","");
	            
	            req = conn.getOutputStream();
	        
	            wout = new OutputStreamWriter(req);
	            
	            // Unlike placeOrder, the envelope is only written to the stream; no copy is built
	            // in a string.
	            wout.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
	            wout.write("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\r\n");
		    	wout.write("	xmlns:we=\"http://webservices4\">");
		    	wout.write("	<SOAP-ENV:Header/>");
		    	wout.write("	<SOAP-ENV:Body>");
		    	wout.write("		<we:getTotal SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
		    	wout.write("			<APIKey>YOUR_API_KEY</APIKey>");
		    	wout.write("			<APIPassword>YOUR_API_PASSWORD</APIPassword>");
		    	wout.write("			<recipientZip>60010</recipientZip>");
		    	wout.write("			<products>");
		    	wout.write("				<item>");
		    	wout.write("					<code>B24-4134</code>");
		    	wout.write("					<price>84.95</price>");
		    	wout.write("				</item>");
		    	wout.write("			</products>");
		    	wout.write("			<affiliateServiceCharge>5.0</affiliateServiceCharge>");
		    	wout.write("			<affiliateTax>4.0</affiliateTax>");
		    	wout.write("		</we:getTotal>");
		    	wout.write("	</SOAP-ENV:Body>");
		    	wout.write("</SOAP-ENV:Envelope>");
	            wout.flush();
	            wout.close();

	            // As in placeOrder, a failed request leaves input null and the parse step ends in
	            // the catch-all.
	            input = conn.getInputStream();
	        }
	        catch (IOException e)
	        {
	            e.printStackTrace();
	            input = null;
	        }

	        DocumentBuilderFactory builderFactory =DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder = null;
	        Document doc =null;
	        try
	        {
	          builder = builderFactory.newDocumentBuilder();
	          doc = builder.parse(input);
	          doc.getDocumentElement().normalize();
	          doc.getDocumentElement();
	          
	          // Reads the first orderTotal element; a missing or empty one throws a
	          // NullPointerException in the next lines, which the last catch prints.
	          NodeList nl = doc.getElementsByTagName("orderTotal");
		        
		        Element nameElement = (Element)nl.item(0);
		        NodeList nameList = nameElement.getChildNodes();
		         
		        Toast.makeText(getApplicationContext(), "Total: "+ ((Node)nameList.item(0)).getNodeValue(), Toast.LENGTH_SHORT).show();
	          
	        }
	        catch (IOException e)
	        {
	          e.printStackTrace();
	        } catch (SAXException e) {
	          e.printStackTrace();
	        } catch (Exception e) {
	          e.printStackTrace();
	        }
	}
}
