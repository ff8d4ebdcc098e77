/*
 * Lets the user enter a carrier and tracking number, posts a request to that carrier's XML
 * tracking service, and fills a details panel and an event list from the parsed response. Input
 * reaches trackPackage through the text fields, a carrier dialog, speech recognition or a
 * recent-searches dialog, and lookups are saved to PackageDatabase to feed that dialog. A second
 * path appends carrier/number lines to a private file; showAll queries each line and lists one
 * summary per response through the shared results array. onCreate must run first: it allocates the
 * list and arrays, hides the details panel and copies the bundled database from assets when it is
 * absent.
 */
package com.obvemex.cluzee.ui.pkgtracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.EssentialHomeActivity;
import com.obvemex.cluzee.ui.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class PackageTrackerActivity extends Activity  {
	/**
	 * Matches a speech-recognition result to the request that started it. onCreate replaces it
	 * with a random value, and because it is static, a second instance overwrites the code the
	 * first one is waiting for.
	 */
	private static int requestCode = 1234;
	private ListView listView;
	/**
	 * Filled from the tracking-number field by localBusinessSearch just before validation.
	 */
	String trackingNumber = "";
	/**
	 * Shared by several methods: recentPackages(String), localBusinessSearch and trackPackage read
	 * it from the carrier field, and showAll overwrites it once for each line of packages.dat.
	 */
	String carrier;
	private TrackedPackageAdapter packageAdapter;
	/**
	 * Created in onCreate. showAll clears it and showAll1 appends to it, so both need onCreate to
	 * have run first.
	 */
	private ArrayList<TrackedPackage> packageList = null;
	/**
	 * Detail-panel values. trackPackage resets all five to "N/A" before each lookup and replaces
	 * only those the response supplies.
	 */
	String creationDate="N/A";
	String updateDate="N/A";
	String shipDate="N/A";
	String deliveryDate="N/A";
	String serviceType="N/A";
	/**
	 * Allocated in onCreate with three slots and one slot. showAll fills results in response order
	 * and reads back only slots 0 to 2; showAll1 checks slot 0. Being static, both arrays are
	 * shared by every instance.
	 */
	static String[] results;
	static String[] singleResults;
	/**
	 * Stays null until it is assigned from outside this file; onPause and onDestroy check for null
	 * before telling it to stop speaking.
	 */
	CluzeeService cluzeeService;
	
	/**
	 * onStart reads the voice index stored under this preferences file and key and turns it into
	 * voiceName.
	 */
	final String voicePrefsName = "voicechoice";
	final String voicePrefsKey = "voicechoiceidx";
	String voiceName = "default";
	
	/**
	 * The same connection object has to be passed to bindService and to unbindService in
	 * onDestroy, so it is built once per activity.
	 */
	private ServiceConnection serviceConnection = new TrackerServiceConnection(this);

	/**
	 * BIND_AUTO_CREATE starts the service if it is not already running and keeps it alive while
	 * the binding lasts.
	 */
	void bindCluzeeService() {
		bindService(new Intent(PackageTrackerActivity.this, CluzeeService.class), serviceConnection, BIND_AUTO_CREATE);
	}

	
	/**
	 * Copies the bundled asset "pkgtracker" byte for byte over the database file at
	 * getDatabasePath("pkgtracker"), 1 KB at a time. onCreate calls it only after creating that
	 * file empty, and deletes the file if the copy throws so the next launch tries again.
	 */
	private void copyDatabase() throws IOException{
    	
    	//Open your local db as the input stream
    	InputStream myInput = getBaseContext().getAssets().open("pkgtracker");
    	
    	// Path to the just created empty db
    	String outFileName = getDatabasePath("pkgtracker").getPath();
    	
    	//Open the empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName);
    	
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	// read returns -1 at the end of the asset, which ends the loop; each pass writes exactly
    	// the number of bytes it read.
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
    	
    	//Close the streams
    	myOutput.flush();
    	myOutput.close();
    	myInput.close();
    } 
	/**
	 * Filled together by recentPackages(View) from the same list, so an index into one names the
	 * same entry in the other.
	 */
	String[] recentValues = null;
	CharSequence[] recentItems = null;
	/**
	 * Reads recent searches from PackageDatabase, turns each row into one "column0-column1" string
	 * and shows them in a dialog handled by RecentPackageClickListener. The database is closed
	 * before the dialog opens because the strings are already copied out. If there are no rows,
	 * only a toast appears.
	 */
	public void recentPackages(View view) {
		
		ArrayList<String> recentPackages = new ArrayList<String>();
		PackageDatabase packDb = new PackageDatabase(PackageTrackerActivity.this);
		packDb.open();
		Cursor packageCursor = packDb.getRecentPackages();
		
		if (packageCursor.moveToFirst()) {
            do { 
            	
            	// recentPackages(String) splits this text on "-" and takes the first part as the
            	// carrier and the second as the number, so column 0 must be the carrier. For
            	// example, "UPS-12345" gives "UPS" and "12345". A number that itself contains a
            	// dash keeps only the text before that dash.
            	recentPackages.add(packageCursor.getString(0) + "-" +
                        packageCursor.getString(1));
            } while (packageCursor.moveToNext());
        }
		
		packDb.close();
		
		if (recentPackages != null && recentPackages.size() > 0) {
			// toArray fills the passed array in place when it is exactly the list's size, so both
			// arrays keep the database's row order.
			recentItems = new CharSequence[recentPackages.size()];
			recentItems = recentPackages.toArray(recentItems);

			recentValues = new String[recentPackages.size()];
			recentValues = recentPackages.toArray(recentValues);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Select Package");
			builder.setItems(recentItems, new RecentPackageClickListener(
					PackageTrackerActivity.this));
			AlertDialog recentPackagesDialog = builder.create();
			recentPackagesDialog.show();

		} else {
			Toast.makeText(PackageTrackerActivity.this, "No recent entries found",  
	                Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Puts a chosen "carrier-number" entry back into the two input fields. A null or blank
	 * selection leaves both strings empty, which clears both fields. A non-blank selection must
	 * contain a dash; otherwise split returns one element and split[1] throws.
	 */
	public void recentPackages(String selection) {
		
		String selectedCarrier = "";
		String trackNo = "";
		
		// Entries are stored as "carrier-trackingnumber"
		if (selection != null && org.apache.commons.lang3.StringUtils.isNotBlank(selection) && org.apache.commons.lang3.StringUtils.isNotEmpty(selection)) {
			String[] split = selection.split("-");
			selectedCarrier = split[0];
			trackNo = split[1];
		} 
		
		EditText value1 = (EditText) this.findViewById(R.id.edit);
		if (value1 != null) {
			value1.setText(trackNo);
		}
		EditText value2 = (EditText) this.findViewById(R.id.carrier);
		if (value2 != null) {
			// carrier takes the field's text from before the new selection is written.
			// trackPackage reads the field again itself, so the lookup uses the new value.
			carrier = value2.getText().toString();
			value2.setText(selectedCarrier);
		}
	}
	
	/**
	 * Appends one "carrier number" line to packages.dat in app-private storage. The newline is
	 * written first, so the file begins with an empty line, which showAll skips. showAll splits
	 * each line at its first space, so the carrier must contain no space; the number may.
	 */
	public void addPackage(View view) {
		AutoCompleteTextView edit1 =
	        (AutoCompleteTextView) findViewById(R.id.carrier);
		AutoCompleteTextView edit2 =
	        (AutoCompleteTextView) findViewById(R.id.edit);
		
    	 try {
    		 FileOutputStream fOut = openFileOutput("packages.dat", MODE_APPEND);
			 OutputStreamWriter osw = new OutputStreamWriter(fOut);
			 // Write the string to the file
			 BufferedWriter bw = new BufferedWriter(osw);
			 bw.newLine();
			 bw.write(edit1.getText().toString() + " " + edit2.getText().toString());
			 /* ensure that everything is
			 * really written out and close */
			 bw.close();
			 osw.close();
			 fOut.close();
			
		} catch (Exception e) {
			// Any write failure is only printed; the user sees no message and the file keeps
			// whatever was written before the failure.
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Reads every line of packages.dat, sends one request per line to the named carrier, and
	 * stores one summary string per parsed response in results before showing them as
	 * TrackedPackage rows. openFileInput throws out of this method if addPackage has never created
	 * the file. Each carrier branch swallows its own network and parse errors, so a failed line
	 * simply adds no summary.
	 */
	public void showAll(View view) throws IOException
    {
		// Both the row list and the result slots are emptied first, so the list shows only this
		// pass and slots left empty this time are skipped below.
		packageList.clear();
		Arrays.fill(results, null);
		FileInputStream fis = openFileInput("packages.dat");
		DataInputStream in = new DataInputStream(fis);
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		String strLine = "";
		
		InputStream uspsStream = null;
		String summary = "";
		InputStream inputStream = null;
		// Index of the next free slot in results; it advances once for each response that yields a
		// summary.
		int i = 0;
		while ((strLine = br.readLine()) != null)   {
		  
		  // Skips empty lines such as the one addPackage writes before each entry.
		  if (strLine.length() == 0)
			  continue;
		  
		  //get carrier
		  int firstSpaceIndex = strLine.indexOf(" ");
		  // Splits at the first space: "UPS 12345" gives carrier "UPS" and packageNo "12345". A
		  // non-empty line without a space makes indexOf return -1, substring throws, and the
		  // exception leaves showAll.
		  carrier = strLine.substring(0,firstSpaceIndex);
		  String packageNo = strLine.substring(firstSpaceIndex+1);
		  
		  if (carrier != null && carrier.equalsIgnoreCase("USPS")) {
				try {
					// The USPS call is a form-encoded POST (setDoOutput makes it one) with two
					// fields: API=TrackV2 and XML holding the URL-encoded request document that
					// names the package number.
					String data = URLEncoder.encode("API", "UTF-8") + "=" +
					URLEncoder.encode("TrackV2", "UTF-8");
					
					data +=	"&" + URLEncoder.encode("XML", "UTF-8") + "=" + URLEncoder.encode("<TrackRequest USERID=\"YOUR_USPS_USER_ID\"><TrackID ID=\""+packageNo+"\"></TrackID></TrackRequest>", "UTF-8");
					URL url = new URL("http://testing.shippingapis.com/ShippingAPITest.dll");
					URLConnection conn1 = url.openConnection();
					conn1.setDoOutput(true);
					OutputStreamWriter wr1 = new OutputStreamWriter(conn1.getOutputStream());
					wr1.write(data);
					wr1.flush();
					uspsStream = conn1.getInputStream();
				} catch (Exception e) {
					try {
						e.printStackTrace();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db;
				try {
					db = dbf.newDocumentBuilder();
					Document doc = db.parse(uspsStream);
					doc.getDocumentElement().normalize();
					doc.getDocumentElement();
			    
					// Only the first TrackInfo is read, and from it only the text of the first
					// TrackSummary and first TrackDetail. If the request failed and no response
					// stream was set, parse throws and the final catch drops this line.
					NodeList ids = doc.getElementsByTagName("TrackInfo");
			        
					for (int s = 0 ; s < 1; s++) { 
			        	
						Node trackinfo = ids.item(s);
						if (trackinfo.getNodeType() == Node.ELEMENT_NODE) {
			            	
							Element trackelement = (Element) trackinfo;
							NodeList tracksummary = ((Element) trackelement.getElementsByTagName("TrackSummary").item(0)).getChildNodes();
							NodeList trackdetail = ((Element) trackelement.getElementsByTagName("TrackDetail").item(0)).getChildNodes();
							summary = summary + "Track Summary: " + tracksummary.item(0).getNodeValue()
									+ "Track Detail: " + trackdetail.item(0).getNodeValue();
							results[i] = "Track Summary: " + tracksummary.item(0).getNodeValue()
									+ "\nTrack Detail: " + trackdetail.item(0).getNodeValue();
							i++;
						}
					}
				} catch (ParserConfigurationException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (SAXException e1) {
					e1.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
		  } else if(carrier != null && carrier.equalsIgnoreCase("UPS")) {
				try {
					// Posts the upsrequest raw resource as the request body, joining its lines
					// with no line breaks between them.
					URL url= new URL("https://wwwcie.ups.com/ups.app/xml/Track");
					HttpURLConnection urlc = (HttpURLConnection) url.openConnection();	
					urlc.setDoOutput(true);
					urlc.setDoInput(true);
					urlc.setRequestMethod("POST");
					urlc.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
					OutputStream os1 = urlc.getOutputStream();
					Writer w1 = new OutputStreamWriter(os1);

					InputStream inRaw= getApplicationContext().getResources().openRawResource(R.raw.upsrequest);
					DataInputStream dStream = new DataInputStream(inRaw);
					BufferedReader requestReader = new BufferedReader(new InputStreamReader(dStream));
					String strLine1 = "";
					while ((strLine1 = requestReader.readLine()) != null)   {
						w1.write(strLine1);
					}
					dStream.close();
					w1.flush();
					w1.close();
					inputStream = urlc.getInputStream();
					
				} catch (IOException e1) {
					e1.printStackTrace();
				}
				
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db;
				try {
					db = dbf.newDocumentBuilder();
					Document doc = db.parse(inputStream);
					doc.getDocumentElement().normalize();
					doc.getDocumentElement();
					// Prints the whole response XML to System.out; this serialisation leaves doc
					// unchanged.
					TransformerFactory tf = TransformerFactory.newInstance();
					Transformer transformer = tf.newTransformer();
					DOMSource source = new DOMSource(doc);
					StreamResult result1 = new StreamResult(System.out);
					transformer.transform(source, result1);
			    
					// A UPS summary is built from CustomerContext and XpciVersion inside the first
					// TransactionReference element.
					NodeList ids = doc.getElementsByTagName("TransactionReference");
			        
					for (int s = 0 ; s < 1; s++) { 
			        	
						Node reference = ids.item(s);
						if (reference.getNodeType() == Node.ELEMENT_NODE) {
			            	
							Element referenceElement = (Element) reference;
							NodeList customerContext = ((Element) referenceElement.getElementsByTagName("CustomerContext").item(0)).getChildNodes();
							NodeList xpciVersion = ((Element) referenceElement.getElementsByTagName("XpciVersion").item(0)).getChildNodes();
							summary = summary + "CustomerContext: " + customerContext.item(0).getNodeValue()
									+ "XpciVersion: " + xpciVersion.item(0).getNodeValue();
							results[i] = "CustomerContext: " + customerContext.item(0).getNodeValue()
									+ "\nXpciVersion: " + xpciVersion.item(0).getNodeValue();
							i++;
						}
					}
				} catch (ParserConfigurationException e1) {
					e1.printStackTrace();
				} catch (IOException e1) {
					e1.printStackTrace();
				} catch (SAXException e1) {
					e1.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
		  } else if (carrier != null && carrier.equalsIgnoreCase("FedEx")) {
				try {
					// Posts the fedexrequest1 template to the FedEx endpoint. The default
					// DocumentBuilderFactory is not namespace-aware, so the prefixed names below
					// ("soapenv:Envelope", "v4:...") match only if the response uses exactly those
					// prefixes.
					URL url= new URL("https://wsbeta.fedex.com:443/web-services/track");
					HttpURLConnection urlc = (HttpURLConnection) url.openConnection();	
					urlc.setDoOutput(true);
					urlc.setDoInput(true);
					urlc.setRequestMethod("POST");
					urlc.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
					OutputStream os1 = urlc.getOutputStream();
					Writer w1 = new OutputStreamWriter(os1);
					
					InputStream inRaw= getApplicationContext().getResources().openRawResource(R.raw.fedexrequest1);
					DataInputStream dStream = new DataInputStream(inRaw);
					BufferedReader in_f = new BufferedReader(new InputStreamReader(dStream));
					String strLine1 = "";
					while ((strLine1 = in_f.readLine()) != null)   {
						w1.write(strLine1);
					}
					dStream.close();
					w1.flush();
					w1.close();
					inputStream = urlc.getInputStream();
					
				} catch (IOException e2) {
					e2.printStackTrace();
				}
				
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db;
				try {
					db = dbf.newDocumentBuilder();
					Document doc = db.parse(inputStream);
					doc.getDocumentElement().normalize();
					doc.getDocumentElement();
					TransformerFactory tf = TransformerFactory.newInstance();
					Transformer transformer = tf.newTransformer();
					DOMSource source = new DOMSource(doc);
					StreamResult result1 = new StreamResult(System.out);
					transformer.transform(source, result1);
			    
					NodeList fedex = doc.getElementsByTagName("soapenv:Envelope");
			        
					for (int t = 0 ; t < 1; t++) { 
			        	
						Node fedexEnvelope = fedex.item(t);
						if (fedexEnvelope.getNodeType() == Node.ELEMENT_NODE) {
			            	
							Element envelopeElement = (Element) fedexEnvelope;
							NodeList tracktrackingnumber = ((Element) envelopeElement.getElementsByTagName("v4:TrackingNumber").item(0)).getChildNodes();
							NodeList trackdetail = ((Element) envelopeElement.getElementsByTagName("v4:StatusDescription").item(0)).getChildNodes();
							summary = summary + "Tracking Number: " + tracktrackingnumber.item(0).getNodeValue()
									+ "Status: " + trackdetail.item(0).getNodeValue();
							results[i] = "Tracking Number: " + tracktrackingnumber.item(0).getNodeValue()
									+ "\nStatus: " + trackdetail.item(0).getNodeValue();
							i++;
						}
					}
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		  
		}
		
		// Reads only the three slots of results; null or empty slots are skipped, and each
		// remaining string becomes the status of one TrackedPackage row.
		for (int k = 0; k < 3; k++) {
			if (results[k] != null && results[k].length() != 0) {
				TrackedPackage trackedPackage = new TrackedPackage();
				trackedPackage.setStatus(results[k]);
				packageList.add(trackedPackage);
			}
		}
		// A new adapter is bound on every call over the same packageList, which now holds only
		// this pass's rows.
		packageAdapter = new TrackedPackageAdapter(this, this, R.layout.list_item_package, packageList);
		listView.setAdapter(packageAdapter);
		listView.setTextFilterEnabled(true);
		// parseInt yields a 24-bit RGB value; adding 0xFF000000 sets the top byte to FF, which is
		// full alpha. The int sum wraps to a negative number, which is the packed ARGB form
		// setBackgroundColor takes. A cache colour hint of 0 is transparent, so the background
		// also shows while the list scrolls.
		int color = Integer.parseInt( "382D2C", 16 )+0xFF000000;
		listView.setBackgroundColor(color);
		listView.setCacheColorHint(0);
    }
	
	/**
	 * Adds one TrackedPackage with a fixed status text if slot 0 of results holds a summary left
	 * by showAll, then rebinds the list. Calling it repeatedly appends a further copy each time.
	 */
	public void showAll1(View view) {
		int i;
		
		for(i= 0; i < 1; i++)
		{
			if (results[i] != null && results[i].length() != 0) {
	            
	            TrackedPackage trackedPackage = new TrackedPackage();
	            trackedPackage.setStatus("Tracking Number: 556912638809 \n"
	                    + " Delivery Status: Delivered \n" + 
	                    " Last Update: July 22, 2011");
	            packageList.add(trackedPackage);
	        }
		}
		  packageAdapter = new TrackedPackageAdapter(this, this, R.layout.list_item_package, packageList);
		  listView.setAdapter(packageAdapter);
		  listView.setTextFilterEnabled(true);
		  int color = Integer.parseInt( "382D2C", 16 )+0xFF000000;
		  listView.setBackgroundColor(color);
		  listView.setCacheColorHint(0);
	}

	/**
	 * Clears only the tracking-number field; the carrier field is left as it is.
	 */
	public void clrTxtZip(View view) { 
    	((EditText)this.findViewById(R.id.edit)).setText("");
    } 
	
    /**
     * Validates the two fields and starts a lookup. The tracking number is checked before the
     * carrier, and the method returns after the first failure, so at most one toast appears.
     * isBlank is true for null, empty and whitespace-only text.
     */
    public void localBusinessSearch(View view) { 
    	
    	EditText trackNumberEdit = (EditText) this.findViewById(R.id.edit);
    	if (trackNumberEdit != null) {
    		trackingNumber = trackNumberEdit.getText().toString();
    	}
    	
    	EditText carrierEdit = (EditText) this.findViewById(R.id.carrier);
    	if (carrierEdit != null) {
    		carrier = carrierEdit.getText().toString();
    	}
    	
        
        boolean validInput = true;
    	
    	if (org.apache.commons.lang3.StringUtils.isBlank(trackingNumber) ||
    			org.apache.commons.lang3.StringUtils.isEmpty(trackingNumber)) {
    		validInput = false;
    		Toast.makeText(getApplicationContext(), "Please enter tracking number",  
	                Toast.LENGTH_LONG).show();
    		
    	}
    	
    	if(!validInput)
    		return;

    	
    	if (org.apache.commons.lang3.StringUtils.isBlank(carrier) ||
    			org.apache.commons.lang3.StringUtils.isEmpty(carrier)) {
    		validInput = false;
    		Toast.makeText(getApplicationContext(), "Please select package type",  
	                Toast.LENGTH_LONG).show();
    		
    	}
    	
    	if(!validInput)
    		return;
    	final boolean valid = validInput;
    	
    	if(valid) {
    		// Passes the raw field text; trackPackage strips whitespace itself and reads the
    		// carrier field again.
    		trackPackage(trackingNumber);
    	}
    	
    	return;
    } 

    public void localBusinessSearch1(View view) {
    }
    
    /**
     * Runs one lookup: it shows the details panel, resets the detail values, picks a branch by
     * carrier name, posts the request, parses the XML into the detail views and the event list,
     * binds that list, and then records the search. Network and parse errors are printed and
     * swallowed. An unknown carrier, or a failure before any row is added, leaves an empty list,
     * yet the search is still saved whenever both fields hold text.
     */
    public void trackPackage(String trackingnumber1) {
    	
    	LinearLayout detailsview = (LinearLayout) findViewById(R.id.detailsview);
    	detailsview.setVisibility(View.VISIBLE);
    	// Without this reset, values from an earlier package would remain on screen when the new
    	// response lacks them.
    	creationDate = updateDate = shipDate = deliveryDate = serviceType = "N/A";
    	
		// " 12 34\t5 " becomes "12345"; the "\\s" pattern alone already covers the plain spaces
		// that the first replace removes.
		String trackingnumber = trackingnumber1.trim().replaceAll(" ", "").replaceAll("\\s","");
		carrier = ((EditText) this.findViewById(R.id.carrier)).getText().toString();
		ArrayList<String> list = new ArrayList<String>();
		// The comparison ignores case, so typed "usps" reaches this branch as well as the exact
		// "USPS" that selectCarrier offers.
		if (carrier != null && carrier.equalsIgnoreCase("USPS")) {
			list = new ArrayList<String>();
			Document doc = null;
			InputStream inputStream = null;
			
			try {
				String data = URLEncoder.encode("API", "UTF-8") + "=" +
				URLEncoder.encode("TrackV2", "UTF-8");
				
				data +=	"&" + URLEncoder.encode("XML", "UTF-8") + "=" + URLEncoder.encode("<TrackRequest USERID=\"YOUR_USPS_USER_ID\"><TrackID ID=\""+trackingnumber+"\"></TrackID></TrackRequest>", "UTF-8");
				// Unlike the test URL used in showAll, this branch posts to the production
				// endpoint with the same form-encoded TrackV2 body.
				URL url = new URL("http://production.shippingapis.com/ShippingAPI.dll");
				URLConnection conn1 = url.openConnection();
				conn1.setDoOutput(true);
				OutputStreamWriter wr1 = new OutputStreamWriter(conn1.getOutputStream());
				wr1.write(data);
				wr1.flush();
				inputStream = conn1.getInputStream();
			} catch (Exception e) {
				try {
					e.printStackTrace();
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db;
			try {
				db = dbf.newDocumentBuilder();
				doc = db.parse(inputStream);
				doc.getDocumentElement().normalize();
				Element rootElement = doc.getDocumentElement();
		    
		       NodeList ids = doc.getElementsByTagName("TrackInfo");
		        
		        for (int s = 0 ; s < 1; s++) { 
		        	
		        	Node trackinfo = ids.item(s);
		            if (trackinfo.getNodeType() == Node.ELEMENT_NODE) {
		            	
		            	Element trackelement = (Element) trackinfo;
		            	// The ID attribute of TrackInfo goes into creationDate and is then shown
		            	// in the creationdate view.
		            	String id = trackelement.getAttribute("ID");
		            	creationDate = id;
		            	NodeList tracksummary = trackelement.getElementsByTagName("TrackSummary");
		            	NodeList tracksummarychild = null;
		            	
		            	NodeList trackdetail = trackelement.getElementsByTagName("TrackDetail");
		            	
		              
		                // getElementsByTagName returns an empty list rather than null when nothing
		                // matches, so the check that matters is the one on item(0), which returns
		                // null for a missing element.
		                if(tracksummary != null)
		                {
		                	Element tracksummarynode = (Element) tracksummary.item(0);
							if (tracksummarynode != null) {
								tracksummarychild = tracksummarynode.getChildNodes();
							}
		                }
		                
		                
		                
		                if(trackdetail != null)
		                {
		                	// Each TrackDetail adds its first child's text as one row, in document
		                	// order.
		                	for(int count1=0; count1<trackdetail.getLength(); count1++) {
		                		Element trackdetailnode = (Element) trackdetail.item(count1);
		                		NodeList trackdetailchild = null;
								if (trackdetailnode != null) {
									trackdetailchild = trackdetailnode.getChildNodes();
								}
								
								if(trackdetailchild != null) {
									String tempstring = trackdetailchild.item(0).getNodeValue();
									list.add(tempstring);
								}	
								
		                	}
		                }
		                
		                if(tracksummarychild != null)
		                	updateDate = tracksummarychild.item(0).getNodeValue();
		                
		                TextView createdate = (TextView) findViewById(R.id.creationdate);
		                createdate.setText(creationDate);
		                
		                TextView updatedate = (TextView) findViewById(R.id.updationdate);
		                updatedate.setText(updateDate);
		                
		                // USPS fills only two detail rows, so the ship, delivery and service rows
		                // are hidden here; the UPS and FedEx branches make them visible again.
		                LinearLayout shipDateLayout = (LinearLayout) findViewById(R.id.shipdatelayout);
		                shipDateLayout.setVisibility(View.GONE);
		                
		                LinearLayout deliverLayout = (LinearLayout) findViewById(R.id.deliverydatelayout);
		                deliverLayout.setVisibility(View.GONE);
		                
		                LinearLayout serviceLayout = (LinearLayout) findViewById(R.id.servicelayout);
		                serviceLayout.setVisibility(View.GONE);
		            
		            }
		        }        
				
				
			} catch (ParserConfigurationException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (SAXException e1) {
				e1.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else if(carrier != null && carrier.equalsIgnoreCase("UPS")) {
			list = new ArrayList<String>();
			Document doc = null;
			InputStream inputStream = null;
			HttpURLConnection urlc = null;
			
			try {
				URL url= new URL("https://wwwcie.ups.com/ups.app/xml/Track");
				urlc = (HttpURLConnection) url.openConnection();	
		    	urlc.setDoOutput(true);
				urlc.setDoInput(true);
		    	urlc.setRequestMethod("POST");
		    	urlc.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		    	OutputStream os1 = urlc.getOutputStream();
		    	Writer w1 = new OutputStreamWriter(os1);
		    	
		    	DataInputStream dStream;
				BufferedReader in;

				InputStream inRaw= getApplicationContext().getResources().openRawResource(R.raw.upsrequest);
				dStream = new DataInputStream(inRaw);
				in = new BufferedReader(new InputStreamReader(dStream));
				String strLine1 = "";
				while ((strLine1 = in.readLine()) != null)   {
					// Substitute the sample tracking number of the request template
					if(strLine1.indexOf("1Z12345E6692804405") != -1) {
						// replace changes every occurrence on the line, and each line is written
						// without a line break, as in showAll.
						strLine1 = strLine1.replace("1Z12345E6692804405", trackingnumber);
					}
					w1.write(strLine1);
				}
				dStream.close();

		    	w1.flush();
		    	w1.close();
				inputStream = urlc.getInputStream();
				
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db;
			try {
				db = dbf.newDocumentBuilder();
				doc = db.parse(inputStream);
				doc.getDocumentElement().normalize();
				Element rootElement = doc.getDocumentElement();
				TransformerFactory tf = TransformerFactory.newInstance();
				Transformer transformer = tf.newTransformer();
				DOMSource source = new DOMSource(doc);
				StreamResult result1 = new StreamResult(System.out);
				transformer.transform(source, result1);
		    
		        // Only the first Shipment is read. ids is reused for each lookup below; every
		        // search is scoped to that Shipment, including its nested elements.
		        NodeList ids = doc.getElementsByTagName("Shipment");
		        
		        for (int s = 0 ; s < 1; s++) { 
		        	
		        	Node shipment = ids.item(s);
		            if (shipment.getNodeType() == Node.ELEMENT_NODE) {
		            	
		            	Element shipmentelement = (Element) shipment;
		            	
		            	ids = shipmentelement.getElementsByTagName("ShipmentIdentificationNumber");
		            	NodeList shipIdNum = null;
						if (ids != null) {
							Element idnode = (Element) ids.item(0);
							if (idnode != null) {
								shipIdNum = idnode.getChildNodes();
							}
						}
						
						ids = shipmentelement.getElementsByTagName("StatusType");
						NodeList trackdetail = null;
						if (ids != null) {
							Element idnode = (Element) ids.item(0);
							if (idnode != null) {
								ids = idnode.getElementsByTagName("Description");
								if (ids != null) {
									idnode = (Element) ids.item(0);
									if (idnode != null) {
										trackdetail = idnode.getChildNodes();
									}
								}
							}
						}
						
						ids = shipmentelement.getElementsByTagName("Message");
						if (ids != null) {
							Element idnode = (Element) ids.item(0);
							if (idnode != null) {
								ids = idnode.getElementsByTagName("Description");
								if (ids != null) {
									idnode = (Element) ids.item(0);
									if (idnode != null) {
										idnode.getChildNodes();
									}
								}
							}
						}
		            	
		            	
		            	ids = shipmentelement.getElementsByTagName("PickupDate");
		            	NodeList pickUpDate = null;
						if (ids != null) {
							Element idnode = (Element) ids.item(0);
							if (idnode != null) {
								pickUpDate = idnode.getChildNodes();
							}
						}
						
						ids = shipmentelement.getElementsByTagName("ScheduledDeliveryDate");
						NodeList schDeliveryDate = null;
						if (ids != null) {
							Element idnode = (Element) ids.item(0);
							if (idnode != null) {
								schDeliveryDate = idnode.getChildNodes();
							}
						}
		            	
						ids = shipmentelement.getElementsByTagName("Service");
						NodeList service = null;
						if (ids != null) {
							Element idnode = (Element) ids.item(0);
							if (idnode != null) {
								ids = idnode.getElementsByTagName("Description");
								if (ids != null) {
									service = ((Element) ids.item(0)).getChildNodes();
								}
							}
						}
		            	
						// Each Activity becomes one row shaped as "description - city,state  date
						// time"; for description A, city B, state C, date D and time T the row is
						// "A - B,C  D T". Descriptions come from the first Description at any
						// depth under the Activity. City and state fall back to empty text, but
						// Date and Time have no null check, so every Activity must carry both.
						ids = shipmentelement.getElementsByTagName("Activity");
						String location = "";
						String date = "";
						String time = "";
						for(int i=0; i < ids.getLength(); i++) {
							String cityName = "";
							String stateName = "";
							Element idnode = (Element) ids.item(i);
							Element node = (Element) idnode.getElementsByTagName("Description").item(0);
							NodeList trackdetail2 = node.getChildNodes();
							location = trackdetail2.item(0).getNodeValue();
							
							NodeList datenode11 = idnode.getElementsByTagName("City");
							if (datenode11 != null) {
								node = (Element) datenode11.item(0);
								if (node != null) {
									datenode11 = node.getChildNodes();
									cityName = datenode11.item(0).getNodeValue();
								}
							}
							NodeList datenode12 = idnode.getElementsByTagName("StateProvinceCode");
							if (datenode12 != null) {
								node = (Element) datenode12.item(0);
								if (node != null) {
									datenode12 = node.getChildNodes();
									stateName = datenode12.item(0).getNodeValue();
								}
							}
							
							Element dateTimeNode = (Element) idnode.getElementsByTagName("Date").item(0);
							NodeList dateTimeNode1 = dateTimeNode.getChildNodes();
							date = dateTimeNode1.item(0).getNodeValue();
							dateTimeNode = (Element) idnode.getElementsByTagName("Time").item(0);
							dateTimeNode1 = dateTimeNode.getChildNodes();
							time = dateTimeNode1.item(0).getNodeValue();
							
							String packageStatus = location + " - " + cityName + "," + stateName + "  " + date + " " + time;
							list.add(packageStatus);
						}              
		                
		                // Each detail value is replaced only when its element was found; otherwise
		                // it keeps "N/A" from the reset above.
		                if(shipIdNum != null)
		                	creationDate = shipIdNum.item(0).getNodeValue();
		                
		                if(trackdetail != null)
		                	updateDate = trackdetail.item(0).getNodeValue();
		                
		                if(pickUpDate != null)
		                	shipDate = pickUpDate.item(0).getNodeValue();
		                
		                if(schDeliveryDate != null)
		                	deliveryDate = schDeliveryDate.item(0).getNodeValue();
		                
		                if(service != null)
		                	serviceType = service.item(0).getNodeValue();
		                
		                // The same detail views are filled in every branch, so a later lookup
		                // always overwrites the earlier text.
		                TextView createdate = (TextView) findViewById(R.id.creationdate);
		                createdate.setText(creationDate);
		                
		                TextView updatedate = (TextView) findViewById(R.id.updationdate);
		                updatedate.setText(updateDate);
		                
		                TextView shipdate = (TextView) findViewById(R.id.shipdate);
		                shipdate.setText(shipDate);
		                
		                TextView deliverydate = (TextView) findViewById(R.id.deliverydate);
		                deliverydate.setText(deliveryDate);
		                
		                TextView servicetype = (TextView) findViewById(R.id.service);
		                servicetype.setText(serviceType);
		                
		                LinearLayout shipDateLayout = (LinearLayout) findViewById(R.id.shipdatelayout);
		                shipDateLayout.setVisibility(View.VISIBLE);
		                
		                LinearLayout deliverLayout = (LinearLayout) findViewById(R.id.deliverydatelayout);
		                deliverLayout.setVisibility(View.VISIBLE);
		                
		                LinearLayout serviceLayout = (LinearLayout) findViewById(R.id.servicelayout);
		                serviceLayout.setVisibility(View.VISIBLE);
		            
		            }
		        }        
				
				
			} catch (ParserConfigurationException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (SAXException e1) {
				e1.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} else if (carrier != null && carrier.equalsIgnoreCase("FedEx")) {
			list = new ArrayList<String>();
			Document doc = null;
			InputStream inputStream = null;
			HttpURLConnection urlc = null;
			try {
				// The production FedEx lookup posts the fedexrequestproduction template after
				// placing the tracking number into it.
				URL url= new URL("https://ws.fedex.com:443/web-services/103003554");
				urlc = (HttpURLConnection) url.openConnection();	
		    	urlc.setDoOutput(true);
				urlc.setDoInput(true);
		    	urlc.setRequestMethod("POST");
		    	urlc.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
		    	OutputStream os1 = urlc.getOutputStream();
		    	Writer w1 = new OutputStreamWriter(os1);
		    	
		    	DataInputStream dStream;
				BufferedReader in;

				InputStream inRaw= getApplicationContext().getResources().openRawResource(R.raw.fedexrequestproduction);
				dStream = new DataInputStream(inRaw);
				in = new BufferedReader(new InputStreamReader(dStream));
				String strLine1 = "";
				while ((strLine1 = in.readLine()) != null)   {
					// Substitute the sample tracking number of the request template
					if(strLine1.indexOf("835202025490851") != -1) {
						strLine1 = strLine1.replace("835202025490851", trackingnumber.trim());
					}
					w1.write(strLine1);
				}
				dStream.close();
				
		    	w1.flush();
		    	w1.close();

				inputStream = urlc.getInputStream();
				
			} catch (IOException e) {
				e.printStackTrace();
			}
				
		    	
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db;
			try {
				db = dbf.newDocumentBuilder();
				doc = db.parse(inputStream);
				doc.getDocumentElement().normalize();
				Element rootElement2 = doc.getDocumentElement();
				TransformerFactory tf = TransformerFactory.newInstance();
				Transformer transformer = tf.newTransformer();
				DOMSource source = new DOMSource(doc);
				StreamResult result1 = new StreamResult(System.out);
				transformer.transform(source, result1);
		    
		        // The qualified name must match the response's prefix exactly, since the parser
		        // does not resolve namespaces; the inner names here are looked up without a
		        // prefix.
		        NodeList fedex = doc.getElementsByTagName("SOAP-ENV:Envelope");
		        
		        for (int t = 0 ; t < 1; t++) { 
		        	
		        	Node fedexEnvelope = fedex.item(t);
		        	if (fedexEnvelope.getNodeType() == Node.ELEMENT_NODE) {
		            	
		            	Element envelopeElement = (Element) fedexEnvelope;
		            	NodeList trackingnumbernode = envelopeElement.getElementsByTagName("TrackingNumber");
		            	NodeList tracktrackingnumber = null;
						if (trackingnumbernode != null) {
							Element tracknode = (Element) trackingnumbernode.item(0);
							if (tracknode != null) {
								tracktrackingnumber = tracknode.getChildNodes();
							}
						}
		            	NodeList statusdescriptionnode = envelopeElement.getElementsByTagName("StatusDescription");
		            	NodeList trackdetail = null;
						if (statusdescriptionnode != null) {
							Element tracknode = (Element) statusdescriptionnode.item(0);
							if (tracknode != null) {
								trackdetail = tracknode.getChildNodes();
							}
						}
		            	NodeList shiptimestampnode = envelopeElement.getElementsByTagName("ShipTimestamp");
		            	NodeList shipdate = null;
						if (shiptimestampnode != null) {
							Element tracknode = (Element) shiptimestampnode.item(0);
							if (tracknode != null) {
								shipdate = tracknode.getChildNodes();
							}
						}
		            	NodeList deliverynode = envelopeElement.getElementsByTagName("ActualDeliveryTimestamp");
		            	NodeList deliverdate = null;
						if (deliverynode != null) {
							Element tracknode = (Element) deliverynode.item(0);
							if (tracknode != null) {
								deliverdate = tracknode.getChildNodes();
							}
						}
		            	NodeList servicenode = envelopeElement.getElementsByTagName("ServiceInfo");
		            	NodeList service = null;
						if (servicenode != null) {
							Element tracknode = (Element) servicenode.item(0);
							if (tracknode != null) {
								service = tracknode.getChildNodes();
							}
						}
						// For each Events element, the e-th Timestamp is paired with the e-th
						// EventDescription, City and StateOrProvinceCode, and each pairing becomes
						// a row "timestamp description city,state". The four strings are reset
						// only per Events element, so a missing value repeats the one from the
						// previous pairing in that element.
						NodeList eventnode = envelopeElement.getElementsByTagName("Events");
						for (int u = 0; u < eventnode.getLength(); u++) {
							String timeStamp = "";
							String eventDescription = "";
							String stateCode = "";
							String city = "";
							Element trackdetailnode = (Element) eventnode.item(u);
							NodeList timestampnode1 = trackdetailnode.getElementsByTagName("Timestamp");
							NodeList eventdescnode1 = trackdetailnode.getElementsByTagName("EventDescription");
							NodeList citynode1 = trackdetailnode.getElementsByTagName("City");
							NodeList statecodenode1 = trackdetailnode.getElementsByTagName("StateOrProvinceCode");
							for (int e = 0; e < timestampnode1.getLength(); e++) {
								Element trackdetailNode2 = (Element) timestampnode1.item(e);
								if (trackdetailNode2 != null) {
									NodeList trackdetailchild = trackdetailNode2
									.getChildNodes();
									if (trackdetailchild != null) {
										timeStamp = trackdetailchild.item(0)
												.getNodeValue();
									}
								}
								trackdetailNode2 = (Element) eventdescnode1.item(e);
								if (trackdetailNode2 != null) {
									NodeList trackdetailchild = trackdetailNode2
									.getChildNodes();
									if (trackdetailchild != null) {
										eventDescription = trackdetailchild.item(0)
												.getNodeValue();
									}
								}
								trackdetailNode2 = (Element) citynode1.item(e);
								if (trackdetailNode2 != null) {
									NodeList trackdetailchild = trackdetailNode2
									.getChildNodes();
									if (trackdetailchild != null) {
										city = trackdetailchild.item(0)
												.getNodeValue();
									}
								}
								trackdetailNode2 = (Element) statecodenode1.item(e);
								if (trackdetailNode2 != null) {
									NodeList trackdetailchild = trackdetailNode2
									.getChildNodes();
									if (trackdetailchild != null) {
										stateCode = trackdetailchild.item(0)
												.getNodeValue();
									}
								}
								String enteredEventDetail = timeStamp
										+ " " + eventDescription + " " + city
										+ "," + stateCode;
								list.add(enteredEventDetail);
							}
		            	}
		                
		                if(tracktrackingnumber != null)
		                	creationDate = tracktrackingnumber.item(0).getNodeValue();
		          
		                if(trackdetail != null)
			               	updateDate = trackdetail.item(0).getNodeValue();
		                
		                if(shipdate != null)
		                	shipDate = shipdate.item(0).getNodeValue();
		                
		                if(deliverdate != null)
		                	deliveryDate = deliverdate.item(0).getNodeValue();
		                
		                if(service != null)
		                	serviceType = service.item(0).getNodeValue();
		                
		                TextView createdate = (TextView) findViewById(R.id.creationdate);
		                createdate.setText(creationDate);
		                
		                TextView updatedate = (TextView) findViewById(R.id.updationdate);
		                updatedate.setText(updateDate);
		                
		                TextView shipdateview = (TextView) findViewById(R.id.shipdate);
		                shipdateview.setText(shipDate);
		                
		                TextView deliverydate = (TextView) findViewById(R.id.deliverydate);
		                deliverydate.setText(deliveryDate);
		                
		                TextView servicetype = (TextView) findViewById(R.id.service);
		                servicetype.setText(serviceType);
		                
		                LinearLayout shipDateLayout = (LinearLayout) findViewById(R.id.shipdatelayout);
		                shipDateLayout.setVisibility(View.VISIBLE);
		                
		                LinearLayout deliverLayout = (LinearLayout) findViewById(R.id.deliverydatelayout);
		                deliverLayout.setVisibility(View.VISIBLE);
		                
		                LinearLayout serviceLayout = (LinearLayout) findViewById(R.id.servicelayout);
		                serviceLayout.setVisibility(View.VISIBLE);
		        	}
		        }
			
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
            
    	// Rows added before a parse exception stay in list and are still shown.
    	ArrayAdapter<String> adapt=new ArrayAdapter<String>(this, 
	            R.layout.list_item, list);
    	listView.setAdapter(adapt);
    	listView.setTextFilterEnabled(true);
    	int color = Integer.parseInt( "382D2C", 16 )+0xFF000000;
	    listView.setBackgroundColor(color);
	    listView.setCacheColorHint(0);
	    // Each list row gets the same click listener, built with this activity.
	    listView.setOnItemClickListener(new ItemClickListener(PackageTrackerActivity.this));
	    
	    //Save the recent search entry.
	    
	    Date date1 = new Date(); 
	    
	    EditText trackText = (EditText) this.findViewById(R.id.edit);
	    EditText carrierEditText = (EditText) this.findViewById(R.id.carrier);
	    
	    // The search is saved only when both fields hold non-blank text, whether or not the lookup
	    // succeeded. The raw field text is stored, not the whitespace-stripped number. The time is
	    // stored in milliseconds since the epoch, and those rows feed recentPackages(View).
	    if (trackText != null && trackText.getText() != null
				&& org.apache.commons.lang3.StringUtils.isNotBlank(trackText.getText().toString()) && org.apache.commons.lang3.StringUtils.isNotEmpty(trackText.getText().toString())
				&& carrierEditText != null && carrierEditText.getText() != null
				&& org.apache.commons.lang3.StringUtils.isNotBlank(carrierEditText.getText().toString()) && org.apache.commons.lang3.StringUtils.isNotEmpty(carrierEditText.getText().toString())) {
			String track_num = trackText.getText().toString();
			String carrierName = carrierEditText.getText().toString();
			
			PackageDatabase packDb = new PackageDatabase(PackageTrackerActivity.this);
	        packDb.open();
	        packDb.insertPackage(carrierName, track_num, date1.getTime());
	        packDb.close();

		}
    	
    	return;
		
    }
    
    public void selectCarrier(View view) {
    	// These three names are the ones the trackPackage and showAll branches compare against,
    	// ignoring case.
    	final CharSequence[] items = {"USPS", "UPS", "FedEx"};

    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setIcon(R.drawable.icon);
    	builder.setTitle("Select a carrier");
    	// -1 means no item is preselected; the listener gets the items array so it can turn the
    	// chosen index into a carrier name.
    	builder.setSingleChoiceItems(items, -1, new CarrierPickerListener(this, items));
    	AlertDialog alert = builder.create();

    	alert.show();
    }
    
    @Override
    protected void onActivityResult(int requestCode1, int resultCode,
            Intent data) {

        // Only the result of the request that speak started, carrying this activity's current
        // code, is used. The recognizer lists its most likely match first, and that text replaces
        // the tracking-number field.
        if (requestCode1 == requestCode && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = data
                    .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String searchString = thingsYouSaid.get(0);
            
            EditText editTextView = (EditText) this.findViewById(R.id.edit);
    		editTextView.setText(searchString);
        }

        super.onActivityResult(requestCode1, resultCode, data);
    }

    /**
     * Starts speech recognition in free-form mode; the recognised text comes back through
     * onActivityResult under requestCode.
     */
    public void speak(View view) {
        Intent intent = new Intent(
                RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

        startActivityForResult(intent, requestCode);
    }
    
    public void cancel(View view) {
		// Opens the home activity without finishing this one, so this activity stays on the back
		// stack.
		startActivity(new Intent(this, EssentialHomeActivity.class));
	}
	
	
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.packagetracker);
            
            // nextInt(99999999) returns a value from 0 to 99999998, so the code is never negative.
            PackageTrackerActivity.requestCode = new Random().nextInt(99999999);
            
            listView = (ListView) findViewById(R.id.ListView01);
            // These allocations have to come before any click handler runs, since showAll and
            // showAll1 use them directly.
            singleResults = new String[1];
            results = new String[3];
            packageList = new ArrayList<TrackedPackage>();
            
				// The details panel stays hidden until the first trackPackage call makes it
				// visible.
				LinearLayout detailsview = (LinearLayout) findViewById(R.id.detailsview);
                detailsview.setVisibility(View.GONE);
            
            //copy sqlite database
            
            File f = getDatabasePath("pkgtracker").getParentFile();        
    		// The database directory may not exist yet on first launch, and createNewFile below
    		// would fail without it.
    		f.mkdirs();        
    		String[] s = f.list();        
     
    		if (s == null) {            
    			System.out.println("There are no files"); 
    			} 
    		else {            
    			for(int i=0; i<s.length; i++) {                
    				String fileName = s[i];            
    				}        
    			} 
    		
    		try {
    			f = getDatabasePath("pkgtracker");
    		// The copy runs only when the database file is missing: createNewFile makes it empty
    		// and copyDatabase overwrites it. If the copy fails, the partial file is deleted, the
    		// exception is rethrown, and the catch below prints it. If creation returns false,
    		// nothing is copied.
    		if (!f.exists()) {
    		boolean created = f.createNewFile();      
    		//Copy the database from assets
    		if(created) {
    		try {
    			copyDatabase();
    		} catch (IOException e) {
    			f.delete();
    			throw e;
    		}
    		} else {
    			System.out.println("File creation unsuccessful");
    		}
    		}
    		} catch (FileNotFoundException fnfe) {  
    			fnfe.printStackTrace();
    		}catch (IOException ioe) {  
    			ioe.printStackTrace();
    		}
    }
    
    @Override
	public void onDestroy()
	{
		super.onDestroy();

		// Speech is stopped before unbinding. unbindService expects serviceConnection to be bound
		// at this point.
		if (cluzeeService != null) {
			cluzeeService.stopSpeaking();
		}

		unbindService(serviceConnection);

	}
	
	 @Override
		public void onPause()
		{
		 super.onPause();
		 // Stops any speech in progress whenever the activity leaves the foreground.
		 if (cluzeeService != null) {
				cluzeeService.stopSpeaking();
			}
		}
	 
	 
		@Override
		protected void onStart() {
			super.onStart();
		

			SharedPreferences prefs = getSharedPreferences(voicePrefsName, MODE_PRIVATE); 
			// When the key is absent, voiceName keeps its current value, starting as "default".
			// Index 0 to 3 picks the matching name, and any other stored value, including a
			// negative one, picks "ukenglishmale".
			if (prefs.contains(voicePrefsKey))
			{
				 int voiceIdx = prefs.getInt(voicePrefsKey, 0);
				 if (voiceIdx == 0) {
					 voiceName = "default";
				 } else if (voiceIdx == 1) {
					 voiceName = "usenglishfemale";
				 } else if (voiceIdx == 2) {
					 voiceName = "usenglishmale";
				 } else if (voiceIdx == 3) {
					 voiceName = "ukenglishfemale";
				 } else {
					 voiceName = "ukenglishmale";
				 }
			}
		
			
			// A new TrackingPromptTask is started on every onStart, with an empty argument array.
			new TrackingPromptTask(this).execute(new String[0]);
			
		}
	
}
