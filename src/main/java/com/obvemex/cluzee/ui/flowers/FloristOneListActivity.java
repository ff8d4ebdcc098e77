/*
 * Lists florist products for a chosen category. loadProducts and showProducts each post a SOAP
 * getProducts request for the category code to the product web service and parse the XML reply
 * into FlowerItem objects and thumbnail URLs. Both write the shared products field, and
 * showProducts also binds the result to the ListView. onCreate shows a progress dialog and starts
 * a FloristListLoadTask, and selectCategory(String) starts another. onStart passes a per-install
 * id, kept in shared preferences, to static calls on com.flurry.android.f.
 */
package com.obvemex.cluzee.ui.flowers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FloristOneListActivity extends Activity 
{
	/**
	 * Category code sent in the request's category element; "ao" is paired with "Everyday" in the
	 * selectCategory tables.
	 */
	String category = "ao";
	/**
	 * Replaced with a new list at the start of each load, so products from an earlier request
	 * never mix with the current ones; it stays null until the first load.
	 */
	ArrayList<FlowerItem> products = null;
	int position = 0;
	/**
	 * Created in onCreate as an indeterminate dialog while the first load runs.
	 */
	ProgressDialog progressDialog = null;
	/**
	 * loadProducts clears and refills this in the same order as products, so index i of each
	 * refers to the same product when every product parses.
	 */
	ArrayList<String> thumbnails = new ArrayList<String>();
	
    /**
     * Opens filename as a URL and decodes its bytes into a Drawable; a malformed URL or an I/O
     * failure is printed and gives null, as does data createFromStream cannot decode.
     */
    final Drawable loadDrawable(Context context, String filename, String id) 
    {
        Drawable feed = null;

        try 
        {
        	feed = Drawable.createFromStream((InputStream) fetchContent(filename), "src");
        }
        catch (MalformedURLException e) 
        {
            e.printStackTrace();
        }
        catch (IOException e) 
        {
            e.printStackTrace();
        }

        return feed;
    }	
    	    
    /**
     * Returns the InputStream from URL.openStream typed as Object, so callers must cast it; a
     * malformed URL comes out as MalformedURLException, a subclass of IOException.
     */
    public Object fetchContent(String filename) throws IOException 
    {
        return new URL(filename).openStream();
    }
    
    /**
     * Returns the stored "InstallId" when present; otherwise draws "ID" plus a random number from
     * 0 to 99999998, so a draw of 42 gives "ID42" with no padding, then stores and returns it.
     * "UNKNOWN" is returned without being stored when the preferences or their editor are null.
     */
    public String getOrCreateInstallId(Context context) 
    {
		String id = "UNKNOWN";
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		
		if (pref == null) 
		{
			return id;
		}
		
		if (pref.contains("InstallId")) 
		{
			id = pref.getString("InstallId", "UNKNOWN");
			return id;
		}
		
		SharedPreferences.Editor editor = pref.edit();
		
		if (editor == null) 
		{
			return id;
		}
		
		Random gen = new Random();
		id = "ID" + gen.nextInt(99999999);
		editor.putString("InstallId", id);
		// commit writes synchronously, so the new id is saved before the method returns and later
		// calls read it back instead of drawing another.
		editor.commit();
		return id;
    } 
    
    /**
     * Fetches up to twenty products of the current category and fills products and thumbnails
     * without touching any view.
     */
    public void loadProducts() 
    {
    	products = new ArrayList<FlowerItem>();
    	thumbnails.clear();
    	
    	InputStream in = null;
    	
    	 try
         {
             URL url = new URL("https://www.floristone.com/webservices4/flowershop.cfc");
             HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                        
             // setDoOutput allows a request body, which must be fully written and closed before
             // getInputStream reads the reply.
             conn.setDoOutput(true);
             conn.setDoInput(true);
             conn.setRequestMethod("POST");
             conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
             conn.setRequestProperty("SOAPAction", "");
                  
             OutputStream os = conn.getOutputStream();
             Writer writer = new OutputStreamWriter(os) ;
             
             writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
             writer.write("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\r\n");
             writer.write("\txmlns:we=\"http://webservices4\">");
             writer.write("\t<SOAP-ENV:Header/>");
             writer.write("\t<SOAP-ENV:Body>");
             writer.write("\t\t<we:getProducts SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
             writer.write("\t\t\t<APIKey>YOUR_API_KEY</APIKey>");
             writer.write("\t\t\t<APIPassword>YOUR_API_PASSWORD</APIPassword>");
             // Only the category varies between requests; numProducts 20 with startAt 1 always
             // asks for the first twenty products.
             writer.write("\t\t\t<category>"	+ category + "</category>");
             writer.write("\t\t\t<numProducts>20</numProducts>");
             writer.write("\t\t\t<startAt>1</startAt>");
             writer.write("\t\t</we:getProducts>");
             writer.write("\t</SOAP-ENV:Body>");
             writer.write("</SOAP-ENV:Envelope>");
             writer.flush();
             writer.close();

             in = conn.getInputStream();
         } 
         catch (IOException e) 
         {
             // When the request fails, in stays null; builder.parse then throws
             // IllegalArgumentException, which the last catch below absorbs, so products and
             // thumbnails stay empty.
             e.printStackTrace();
         }
    	 
    	 DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    	 // refuse DOCTYPE declarations so that external entities are never resolved
    	 try
    	 {
    		 factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    	 }
    	 catch (ParserConfigurationException e)
    	 {
    		 // the platform parser does not support this feature
    	 }
    	 DocumentBuilder builder;

         try 
         {
               builder = factory.newDocumentBuilder();
               Document inputDocument = builder.parse(in);
               inputDocument.getDocumentElement().normalize();
               Element root = inputDocument.getDocumentElement();
               // Collects every element named "products" in document order; the loop starts at
               // index 1 and skips the first match, so 21 matches yield 20 items.
               NodeList listOfPersons = inputDocument.getElementsByTagName("products");
   
               for(int s = 1 ; s < listOfPersons.getLength() ; s++) 
               {
                  FlowerItem item = new FlowerItem();
                  Node firstPersonNode = listOfPersons.item(s);
                  
                  if(firstPersonNode.getNodeType() == Node.ELEMENT_NODE) 
                  {
                     Element element = (Element)firstPersonNode;
                     // Each field comes from the first descendant element with that tag and that
                     // element's first child node. A missing tag or an empty element gives null
                     // here, and the resulting NullPointerException ends the whole loop in the
                     // catch below, keeping only the items added before it.
                     Element codeElement = (Element) element.getElementsByTagName("code").item(0);
                     NodeList textFNList = codeElement.getChildNodes();
                     item.setCode(textFNList.item(0).getNodeValue());
                     Element nameElement = (Element) element.getElementsByTagName("name").item(0);
                     textFNList = nameElement.getChildNodes();
                     item.setName(textFNList.item(0).getNodeValue());
                     Element priceElement = (Element) element.getElementsByTagName("price").item(0);
                     textFNList = priceElement.getChildNodes();
                     item.setPrice(textFNList.item(0).getNodeValue());
                     Element thumbnail = (Element) element.getElementsByTagName("thumbnail").item(0);
                     textFNList = thumbnail.getChildNodes();
                     item.setThumb(textFNList.item(0).getNodeValue());
                     
                     // Added before image and description are read, so a failure on either of
                     // those leaves thumbnails one entry longer than products.
                     thumbnails.add(textFNList.item(0).getNodeValue());
                     Element image = (Element) element.getElementsByTagName("image").item(0);
                     textFNList = image.getChildNodes();
                     item.setImagePath(textFNList.item(0).getNodeValue());
                     Element productId = (Element) element.getElementsByTagName("description").item(0);
                     textFNList = productId.getChildNodes();
                     item.setDescription(textFNList.item(0).getNodeValue());
                  }
                  
                  products.add(item);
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
    }
  
    /**
     * Repeats the request and parsing of loadProducts, but gathers thumbnail URLs into a local
     * list and leaves the thumbnails field unchanged, then binds the result to ListView01.
     */
    public void showProducts()
    {
    	products = new ArrayList<FlowerItem>();
    	
    	InputStream in = null;
    	
    	 try
         {
             URL url = new URL("https://www.floristone.com/webservices4/flowershop.cfc");
             HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                        
             conn.setDoOutput(true);
             conn.setDoInput(true);
             conn.setRequestMethod("POST");
             conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
             conn.setRequestProperty("SOAPAction", "");
                  
             OutputStream os = conn.getOutputStream();
             Writer writer = new OutputStreamWriter(os) ;
             
             writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n");
             writer.write("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"\r\n");
             writer.write("\txmlns:we=\"http://webservices4\">");
             writer.write("\t<SOAP-ENV:Header/>");
             writer.write("\t<SOAP-ENV:Body>");
             writer.write("\t\t<we:getProducts SOAP-ENV:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">");
             writer.write("\t\t\t<APIKey>YOUR_API_KEY</APIKey>");
             writer.write("\t\t\t<APIPassword>YOUR_API_PASSWORD</APIPassword>");
             writer.write("\t\t\t<category>"	+ category + "</category>");
             writer.write("\t\t\t<numProducts>20</numProducts>");
             writer.write("\t\t\t<startAt>1</startAt>");
             writer.write("\t\t</we:getProducts>");
             writer.write("\t</SOAP-ENV:Body>");
             writer.write("</SOAP-ENV:Envelope>");
             writer.flush();
             writer.close();

             in = conn.getInputStream();
         } 
         catch (IOException e) 
         {
             // As in loadProducts, a failed request leaves in null, the parse below fails, and the
             // list is then bound with no products.
             e.printStackTrace();
         }
    	 
    	 List<String> listThumbs = new ArrayList<String>();
    	 
    	 DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    	 // refuse DOCTYPE declarations so that external entities are never resolved
    	 try
    	 {
    		 factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    	 }
    	 catch (ParserConfigurationException e)
    	 {
    		 // the platform parser does not support this feature
    	 }
    	 DocumentBuilder builder;

         try 
         {
               builder = factory.newDocumentBuilder();
               Document inputDocument = builder.parse(in);
               inputDocument.getDocumentElement().normalize();
               Element root = inputDocument.getDocumentElement();
               NodeList listOfPersons = inputDocument.getElementsByTagName("products");
   
               for(int s = 1 ; s < listOfPersons.getLength() ; s++) 
               {
                  FlowerItem item = new FlowerItem();
                  Node firstPersonNode = listOfPersons.item(s);
                  
                  if(firstPersonNode.getNodeType() == Node.ELEMENT_NODE) 
                  {
                     Element element = (Element)firstPersonNode;
                     Element codeElement = (Element) element.getElementsByTagName("code").item(0);
                     NodeList textFNList = codeElement.getChildNodes();
                     item.setCode(textFNList.item(0).getNodeValue());
                     Element nameElement = (Element) element.getElementsByTagName("name").item(0);
                     textFNList = nameElement.getChildNodes();
                     item.setName(textFNList.item(0).getNodeValue());
                     Element priceElement = (Element) element.getElementsByTagName("price").item(0);
                     textFNList = priceElement.getChildNodes();
                     item.setPrice(textFNList.item(0).getNodeValue());
                     Element thumbnail = (Element) element.getElementsByTagName("thumbnail").item(0);
                     textFNList = thumbnail.getChildNodes();
                     item.setThumb(textFNList.item(0).getNodeValue());
                     
                     listThumbs.add(textFNList.item(0).getNodeValue());
                     Element image = (Element) element.getElementsByTagName("image").item(0);
                     textFNList = image.getChildNodes();
                     item.setImagePath(textFNList.item(0).getNodeValue());
                     Element productId = (Element) element.getElementsByTagName("description").item(0);
                     textFNList = productId.getChildNodes();
                     item.setDescription(textFNList.item(0).getNodeValue());
                  }
                  
                  products.add(item);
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
    	
        // Sized from the list, so toArray fills the given array; if a product fails after its
        // thumbnail was read, this array holds one more entry than products.
        String[] thumbNail = listThumbs.toArray(new String[listThumbs.size()]);
                             
        // The adapter receives thumbnail URLs and FlowerItems as separate collections in matching
        // order, and taps go to a ListItemClickListener built with this activity.
        FlowerListAdapter adapter = new FlowerListAdapter(this, thumbNail, products);
        ListView list = (ListView) findViewById(R.id.ListView01);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ListItemClickListener(this));
    }    
         
	/**
	 * requestWindowFeature must run before setContentView, or the platform throws; the
	 * indeterminate dialog then appears and the first load task starts with an empty argument
	 * array.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.floristonelist);  
        
		progressDialog = ProgressDialog.show(this, "Please wait...", "Finding florists...", true);
		new FloristListLoadTask(this).execute(new String[0]);        
	}

	/**
	 * Runs on every start. Only the first start on a device draws and stores a new id, and later
	 * starts read the stored one. The id then goes to the static calls on com.flurry.android.f,
	 * along with a key string and the label "Flowers".
	 */
	@Override
	protected void onStart() 
	{
		super.onStart();
		
		String id = getOrCreateInstallId(this);
		com.flurry.android.f.b(true);
		com.flurry.android.f.a(false);
		com.flurry.android.f.b(id);
	    com.flurry.android.f.a(this, "YOUR_FLURRY_API_KEY");
	    com.flurry.android.f.a("Flowers");	
    }

	@Override
	protected void onStop() 
	{
		super.onStop();
		
	    com.flurry.android.f.a(this);
	}	
	
	/**
	 * Opens a dialog listing the 27 categories. items, categoryNames and categoryValues are
	 * parallel arrays: index 12 is "Roses" in both name arrays and "r" in the values array. Any
	 * edit to one array must be matched in the others, or names and codes fall out of step.
	 */
	public void selectCategory(View view)
	{
		final CharSequence[] items = { "Everyday", "Birthday", "Anniversary", "Love & romance", "Get well", "New baby",
				"Thank you", "Sympathy", "Centerpieces", "One sided arrangements", "Novelty arrangements", "Vased arrangements", 
				"Roses", "Cut bouquets", "Fruit baskets", "Plants", "Balloons", "Table arrangements", 
				"Baskets", "Sprays", "Floor plants", "Inside casket", "Wreaths", "Hearts", 
				"Crosses", "Casket sprays", "All times"
        };	
		
		final String[] categoryNames = { "Everyday", "Birthday", "Anniversary", "Love & romance", "Get well", "New baby",
				"Thank you", "Sympathy", "Centerpieces", "One sided arrangements", "Novelty arrangements", "Vased arrangements", 
				"Roses", "Cut bouquets", "Fruit baskets", "Plants", "Balloons", "Table arrangements", 
				"Baskets", "Sprays", "Floor plants", "Inside casket", "Wreaths", "Hearts", 
				"Crosses", "Casket sprays", "All times"
        };
		
		// One request code per category, in the same order as the names; the first, "ao", matches
		// the initial value of the category field.
		final String[] categoryValues = { "ao", "bd", "an", "lr", "gw", "nb", "ty", "sy", "c", "o", "n", "v", "r", "q", "x", "p", 
						"b", "fa", "fb", "fs", "fp", "fl", "fw", "fh", "fx", "fc", "apop"
        };
		
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        
        builder.setTitle("Select Category");
        // setItems reports the tapped position to the listener, and that position indexes all
        // three arrays alike.
        builder.setItems(items, new ListCategoryClickListener(this, categoryValues, categoryNames));
        Dialog dialog = builder.create();
        dialog.show();	
	}
	
	/**
	 * Shows the given category text in the category view and starts a new FloristListLoadTask,
	 * separate from the one onCreate started.
	 */
	public void selectCategory(String category)
	{
		EditText editCategory = (EditText) findViewById(R.id.category);
		editCategory.setText(category);
		
		new FloristListLoadTask(this).execute(new String[0]);
	}	
}
