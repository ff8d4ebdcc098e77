/*
 * Flower search screen with three handlers that each take a View. checkDateAvailability posts a
 * checkDeliveryDate SOAP envelope to the same web service the ordering screen uses, parses the
 * reply and reports in a Toast whether its first valid element reads true. listProducts opens
 * FloristOneListActivity, and selectCategory shows a single-choice dialog of 30 category labels
 * whose clicks go to a SearchCategoryClickListener. The handlers share no state.
 */
package com.obvemex.cluzee.ui.flowers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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

public class FloristOneSearchActivity extends Activity {
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.flowersearch);

    }

	/**
	 * Follows the same connect, write, close, read and parse steps as the ordering handlers; any
	 * failure is only printed and no Toast is shown.
	 */
	public void checkDateAvailability(View view) {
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
	            
	            wout.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
	            wout.write("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\r\n");
		    	wout.write("	xmlns:we=\"http://webservices4\">");
		    	wout.write("	<SOAP-ENV:Header/>");
		    	wout.write("	<SOAP-ENV:Body>");
		    	// The request body holds only the credentials inside the checkDeliveryDate
		    	// element.
		    	wout.write("		<we:checkDeliveryDate SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
		    	wout.write("			<APIKey>YOUR_API_KEY</APIKey>");
		    	wout.write("			<APIPassword>YOUR_API_PASSWORD</APIPassword>");
		    	wout.write("		</we:checkDeliveryDate>");
		    	wout.write("	</SOAP-ENV:Body>");
		    	wout.write("</SOAP-ENV:Envelope>");
	            wout.flush();
	            wout.close();

	            input = conn.getInputStream();
	        }
	        catch (IOException e)
	        {
	            e.printStackTrace();
	            // A null input makes the parse below throw, ending in the catch-all.
	            input = null;
	        }

	        DocumentBuilderFactory builderFactory =DocumentBuilderFactory.newInstance();
	        DocumentBuilder builder = null;
	        Document doc =null;
	        try
	        {
	          builder = builderFactory.newDocumentBuilder();
	          doc = builder.parse(input);
	          // Merges adjacent text nodes so the first child of the valid element carries its
	          // full text.
	          doc.getDocumentElement().normalize();
	          doc.getDocumentElement();
	          
	          NodeList nl = doc.getElementsByTagName("valid");
		        
		        Element element = (Element)nl.item(0);
		        NodeList list = element.getChildNodes();
		        
		        String valid = ((Node)list.item(0)).getNodeValue();
		        // The comparison ignores case, so "TRUE" or "True" also counts as available; any
		        // other text, such as "false" or "yes", shows the not-available message. A missing
		        // or empty valid element throws before this point and shows nothing.
		        if(valid.equalsIgnoreCase("true")) {
		        	Toast.makeText(getApplicationContext(), "Item is available on this date", Toast.LENGTH_SHORT).show();
		        } else {
		        	Toast.makeText(getApplicationContext(), "Item is NOT available on this date", Toast.LENGTH_SHORT).show();
		        }
		          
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

	public void listProducts(View view) {
		// Starts the list screen from this activity without passing any extras.
		startActivity(new Intent(FloristOneSearchActivity.this, FloristOneListActivity.class));
	}
	
	public void selectCategory(View view) {
		
		// Thirty labels; the dialog reports a click by its position in this array, so their order
		// matters to whatever reads that position.
		final CharSequence[] items = {"Everyday", "Birthday", "Anniversary", "Love & romance", "Get well", "New baby", "Thank you", "Sympathy", "Centerpieces", "One sided arrangements",
								"Novelty arrangements", "Vased arrangements", "Roses", "Cut bouquets", "Fruit baskets", "Plants", "Balloons", "Table arrangements", "Baskets", "Sprays", "Floor plants", 
								"Inside casket", "Wreaths", "Hearts", "Crosses", "Casket sprays", "All items - sorted by popularity", "All items - sorted alphabetically", "All items - sorted by price (ascending)",
		"All items - sorted by price (descending)"};
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
	    builder.setTitle("Select a category");
	    // Passing -1 leaves no item checked when the dialog opens; the listener is given this
	    // activity and the same array.
	    builder.setSingleChoiceItems(items, -1, new SearchCategoryClickListener(this, items));
	    
	    AlertDialog alert = builder.create();
	    alert.show();
	}
	
}
