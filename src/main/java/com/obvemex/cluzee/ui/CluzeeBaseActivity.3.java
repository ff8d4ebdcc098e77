package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.widget.Toast;

import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.essentials.ParsedCommand;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Base activity that turns parsed voice commands (Record) into intents for e-mail, calls,
 * searches, events and lookups, and speaks feedback through the bound CluzeeService or the local
 * TextToSpeech.
 */
public class CluzeeBaseActivity extends Activity implements
		LocationListener, OnInitListener
{
	public CluzeeService cluzeeService;
	public Location location;
	public ProgressDialog waitDialog;
	org.c.a_2 helper;
	public TextToSpeech mTts;
	/**
	 * Row index in the contacts cursor of the best soundex match from the last emailCommand run.
	 */
	public int soundexMatchIdx=0;
	/**
	 * Contacts whose names matched the spoken recipient in the last emailCommand run; reset at the
	 * start of each run.
	 */
	public ArrayList<ParsedCommand> emailRecipients = new ArrayList<ParsedCommand>();
	String utterance, voiceOption;
	/**
	 * Flags set while the app waits for a follow-up utterance supplying the missing search term or
	 * target for that kind of command.
	 */
	boolean lookingForPredicateGoogle, lookingForPredicateYahoo, lookingForPredicateBing,
    lookingForPredicateMap, lookingForPredicateNavigation, lookingForPredicateOpen, lookingForPredicateLocalSearch;
	
	/**
	 * Set by emailCommand when the draft must not be opened in this call.
	 */
	boolean shouldSkip=false;
	 public ServiceConnection mConnection;
	/**
	 * Builds and opens an e-mail draft. With "ToPredicate" in the detail, the spoken recipient in
	 * getLocation() is matched against contact names, first by substring and then by soundex
	 * score.
	 */
	public void emailCommand(Record curRecord){
		emailRecipients = new ArrayList<ParsedCommand>();
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		String[] email_recipients = {"recipient@email.com"};
		if(curRecord.getDetail()!=null && curRecord.getDetail().equalsIgnoreCase("ToPredicate")){
			if(curRecord.getLocation()!=null && org.a.a.b.j.d(curRecord.getLocation()) && org.a.a.b.j.b(curRecord.getLocation())){
				a.a.a.a.a.b.d sMatcher = new a.a.a.a.a.b.d();
				ArrayList<String> aList = new ArrayList<String>();
				String[] projection = { 
						ContactsContract.Contacts._ID,
						ContactsContract.Contacts.DISPLAY_NAME };
				Cursor cur = managedQuery(
						ContactsContract.Contacts.CONTENT_URI, 
						projection, //Which columns to return
						null,       //Which rows to return (all rows)
						null,       //Selection arguments (none)
						// Put the results in ascending order by name
						ContactsContract.Contacts.DISPLAY_NAME);
				
				String result = null;
				float fResult = 0.0f;
				int cnt = 0;
				if (cur != null) {
		            
		            cur.moveToFirst();
		            while (!cur.isAfterLast()) {
		                String name = cur.getString(1);
		                try{
		                	// remember the contact whose name sounds most like the spoken one
							if(sMatcher.a(name,curRecord.getLocation().toLowerCase())>fResult){
								fResult = sMatcher.a(name,curRecord.getLocation().toLowerCase());
								result = name;
								
								// The cursor position of the best soundex match is kept so the
								// fallback below can reopen the contact list and move straight to
								// that row.
								this.soundexMatchIdx=cnt;
							}
						}catch(Exception e){
							e.printStackTrace();
						}
		                if(name!=null && curRecord.getLocation()!=null && org.a.a.b.j.d(name) && org.a.a.b.j.b(name) && 
		                		name.toLowerCase().contains(curRecord.getLocation().toLowerCase())){
		                	ParsedCommand pCommand = new ParsedCommand();
		                	aList.add(name.toLowerCase());
		                	
		                	pCommand.setPredicate(name.toLowerCase());
		                	// The inner lookup uses the row index cnt; the outer cursor stays on
		                	// this same row, so the loop's moveToNext continues from here.
		                	if (cur.moveToPosition(cnt)) {
		                        int nameColumnIdx = cur.getInt(0);
		                        // look up the e-mail address of this contact
		                        Cursor people = getContentResolver().query( ContactsContract.CommonDataKinds.Email.CONTENT_URI,
		                                     new String[]{ ContactsContract.CommonDataKinds.Phone.NUMBER },
		                                     ContactsContract.CommonDataKinds.Email.CONTACT_ID
		                                     + " = " + nameColumnIdx,
		                                     null,
		                                     null);

		                         if (people != null && people.moveToFirst()) {

		                                      email_recipients[0]=people.getString(0);
		                                      pCommand.setTarget(email_recipients[0]);

		                        }
		                	}
		                	// A contact is added here whenever its name contains the spoken text,
		                	// whether or not an e-mail address was found, so the target may be
		                	// null.
		                	emailRecipients.add(pCommand);
		                }
		                cur.moveToNext();
		                cnt++;
		            }
		        }
		        cur.close();
		        
        		// at this point get contact's Email address
        		if(emailRecipients.size()==0){
        			// try to get address of the contact with soundex found name above
        			if(result!=null){
        				ParsedCommand pCommand = new ParsedCommand();
	                	pCommand.setPredicate(result.toLowerCase());
	                			Cursor res = managedQuery(ContactsContract.Contacts.CONTENT_URI, projection, 
	                                      null,
	                                      null,
	                                      ContactsContract.Contacts.DISPLAY_NAME);
	                		// This relies on the second query returning rows in the same order as
	                		// the first, since both sort by DISPLAY_NAME, so the saved index
	                		// points at the same contact.
	                		if (res.moveToPosition(this.soundexMatchIdx)) {
	                        int nameColumnIdx = res.getInt(0);
	                        Cursor people = getContentResolver().query( ContactsContract.CommonDataKinds.Email.CONTENT_URI,
	                                     new String[]{ ContactsContract.CommonDataKinds.Phone.NUMBER },
	                                     ContactsContract.CommonDataKinds.Email.CONTACT_ID
	                                     + " = " + nameColumnIdx,
	                                     null,
	                                     null);

	                         if (people.moveToFirst()) {
	                		 			email_recipients[0]=people.getString(0);
	                		 			pCommand.setTarget(email_recipients[0]);
	                		 			emailRecipients.add(pCommand);
	                                 }
	                	}
	                		// cleanup
	                		res.close();
	                		// Only the fallback contact can be in the list at this point, so its
	                		// address becomes the single recipient.
	                		if(emailRecipients.size()!=0){
	                			email_recipients[0] = emailRecipients.get(0).getTarget();
	                			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email_recipients);
	                			shouldSkip=false;
	                		}
	                		else{
	                			// shouldSkip stops the draft from opening below; it is set before
	                			// the spoken apology so the intent is never sent without a
	                			// recipient.
	                			shouldSkip = true;
	                			if (cluzeeService != null) {
	                				cluzeeService.speakWithVoice("I could not find email for that contact", voiceOption);
	                			}
	                		}
        			}
        		}
        		else if(emailRecipients.size()==1){
        			// Exactly one name match: its address, which may be null, becomes the only
        			// recipient.
        			shouldSkip=false;
        			email_recipients[0]=emailRecipients.get(0).getTarget();
        			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, email_recipients);
        		}
        		else if(emailRecipients.size()>1){
        			// With several matches, the draft is not opened here; RecipientChooserTask
        			// takes over on the UI thread with the same record.
        			shouldSkip = true;
        			if(waitDialog.isShowing()){
        				waitDialog.dismiss();
        			}
					if(emailRecipients.size()>1){
						// let the user pick one of the matching contacts
						runOnUiThread(new RecipientChooserTask(this,curRecord));
					}
        		}					
			}
		}
		// Subject and body are added only when a draft is actually going to be opened.
		if(!shouldSkip){
			if(curRecord.getCode()!=null && curRecord.getCode().equalsIgnoreCase("SubjectPredicate")){
				if(curRecord.getNotes()!=null){
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, curRecord.getNotes());
				}
			}
			// message
			if(curRecord.getDate()!=null && curRecord.getDate().equalsIgnoreCase("MessagePredicate")){
				if(curRecord.getStatus()!=null){
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, curRecord.getStatus());
				}
			}
			
			if (cluzeeService != null) {
				cluzeeService.speakWithVoice("Here is your email draft. Please review and hit send", voiceOption);
			} 
			if(waitDialog!=null && waitDialog.isShowing()){
				waitDialog.dismiss();
			}
			startActivity(emailIntent);
		}
	}
    
	public void callCommand(Record curRecord){
		Toast.makeText(getApplicationContext(), "Call function is temporarily disabled", Toast.LENGTH_LONG).show();
    }
    public void findRestaurant(Record curRecord){
    	if(curRecord.getDetail()!=null && curRecord.getDetail().equalsIgnoreCase("Category")){
    		final Intent i = new Intent(new Intent(
        			this,YelpRestaurantSearchListActivity.class));
        	i.putExtra("category", curRecord.getLocation()); 
        	i.putExtra("hidecontrols", "false");
        	if(waitDialog!=null && waitDialog.isShowing()){
    			waitDialog.dismiss();
    		}
        	if (cluzeeService != null) {
    			cluzeeService.speakWithVoice("Looking for "+curRecord.getLocation()+" restaurants near here", voiceOption);
    		} 
        	startActivity(i);
    	}
    	else{
    		final Intent i = new Intent(this,
    				RestaurantSearchActivity.class);
    		i.putExtra("default", "Nearby");
    		if(waitDialog!=null && waitDialog.isShowing()){
    			waitDialog.dismiss();
    		}
    		if (cluzeeService != null) {
    			cluzeeService.speakWithVoice("Looking for restaurants near here", voiceOption);
    		} 
    		startActivity(i);
    	}
    }
    
    /**
     * Reads the work number from the first profile row and places a call; speaks a hint to update
     * the profile when the row or number is missing.
     */
    public void callWorkCommand(Record curRecord){
		// the work number comes from the personal profile
		ProfileDatabase mDbHelper = new ProfileDatabase(this);
		mDbHelper.reopen();
		
    			Cursor profile = mDbHelper.getAllProfiles();
    			if(profile.moveToFirst()){
    		    if(profile!=null)
    		    if(profile.getString(profile.getColumnIndex("work_ph"))!=null && 
    		    		org.a.a.b.j.d(profile.getString(profile.getColumnIndex("work_ph")))){
				if (cluzeeService != null) {
        			cluzeeService.speakWithVoice("Calling Work Number", voiceOption);
        		}
        		Intent intent = new Intent("android.intent.action.CALL");
        		intent.setData(Uri.parse("tel:" + profile.getString(profile.getColumnIndex("work_ph"))));
        	   	if(waitDialog!=null && waitDialog.isShowing()){
        			waitDialog.dismiss();
        		}
        	   	startActivity(intent);
    		
    		}
    		else{
    			if(waitDialog!=null && waitDialog.isShowing()){
	    			waitDialog.dismiss();
	    		}
    			if (cluzeeService != null && cluzeeService.isVoiceEnabled()) {
    				cluzeeService.speakWithVoice("Cannot find work phone in your personal profile. Please click menu and update personal profile", voiceOption);
    			}
    		}
    	}
    	else{
    		if (cluzeeService != null && cluzeeService.isVoiceEnabled()) {
    			cluzeeService.speakWithVoice("Cannot find work phone in your personal profile. Please click menu and update personal profile", voiceOption);
    		}
    	}
		mDbHelper.close();
    }
    /**
     * Same flow as callWorkCommand but with the home_ph column.
     */
    public void callHomeCommand(Record curRecord){
		// the home number comes from the personal profile
		ProfileDatabase mDbHelper = new ProfileDatabase(this);
		mDbHelper.reopen();
		
    			Cursor profile = mDbHelper.getAllProfiles();
    			if(profile.moveToFirst()){
    		    if(profile!=null)
    		    if(profile.getString(profile.getColumnIndex("home_ph"))!=null && 
    		    		org.a.a.b.j.d(profile.getString(profile.getColumnIndex("home_ph")))){
				if (cluzeeService != null) {
        			cluzeeService.speakWithVoice("Calling Home", voiceOption);
        		}
        		Intent intent = new Intent("android.intent.action.CALL");
        		intent.setData(Uri.parse("tel:" + profile.getString(profile.getColumnIndex("home_ph"))));
        	   	if(waitDialog!=null && waitDialog.isShowing()){
        			waitDialog.dismiss();
        		}
        	   	startActivity(intent);
    		
    		}
    		else{
    			if (cluzeeService != null && cluzeeService.isVoiceEnabled()) {
    				// update user
    				cluzeeService.speakWithVoice("Cannot find home phone in your personal profile. Please click menu and update personal profile", voiceOption);
    			}
    		}
    	}
    	else{
    		if (cluzeeService != null && cluzeeService.isVoiceEnabled()) {
    			cluzeeService.speakWithVoice("Cannot find home phone in your personal profile. Please click menu and update personal profile", voiceOption);
    		}
    	}
		mDbHelper.close();
    }
    /**
     * Opens a mobile web search for getLocation(), or, when the detail or location is blank, asks
     * for the term and sets lookingForPredicateBing so the next utterance is treated as the query.
     */
    public void bingCommand(Record curRecord){
    	if(curRecord.getDetail()!=null && org.a.a.b.j.d(curRecord.getDetail()) && org.a.a.b.j.b(curRecord.getDetail()) &&
    			curRecord.getLocation()!=null && org.a.a.b.j.d(curRecord.getLocation()) && org.a.a.b.j.b(curRecord.getLocation())){	
	   	    String strUrl = "http://m.bing.com/search/search.aspx?Q=";
		    	if(curRecord.getDetail()!=null){
	    		strUrl = strUrl +curRecord.getLocation().toLowerCase();
	    	}
			strUrl = strUrl + "&d=&dl=&pq=bill+gates&a=results&MID=1";
	    	if(cluzeeService!=null){
		    	cluzeeService.speakWithVoice("Searching for "+curRecord.getLocation().toLowerCase(), voiceOption);
	    	}
	    	 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strUrl));
	    	 if(waitDialog!=null && waitDialog.isShowing()){
	    			waitDialog.dismiss();
	    		}
	    	 startActivity(intent);
    	}
    	else{
    		// ask for the search term first
    		lookingForPredicateBing=true;
    		 // Any voice other than "default" is spoken through iSpeechAction; "default" uses the
    		 // local engine with an utterance id so the completion callback can tell which prompt
    		 // finished.
    		 if(!voiceOption.equals("default")){
			    	 utterance = "Bing";
		    		 iSpeechAction("What do you want me to search?");
		    	 }
		    	else{
				    	HashMap<String, String> myHashAlarm = new HashMap<String, String>();
						myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
							"Bing");
					mTts.speak("What do you want me to search?", TextToSpeech.QUEUE_FLUSH, myHashAlarm);
		    	}
    	}
    }
    
    /**
     * Falls back to a remote query when no command matched. An empty or blank reply resets all
     * pending follow-up flags and tells the user; otherwise the reply is parsed as XML.
     */
    public void cannotRecognizeCommand(Record curRecord){
    	String result="";
    	try {
    		URL oracle = new URL("http://nlp-server.example:8080/examples/cluzeebrainv1/how%20is%20the%20weather%20today%20in%20Chicago");
    	    URLConnection yc = oracle.openConnection();
    	    BufferedReader in = new BufferedReader(
    	                            new InputStreamReader(
    	                            yc.getInputStream()));
    	    String inputLine;

    	    while ((inputLine = in.readLine()) != null){ 
    	    	result = result + inputLine;
    	    }
    	    in.close();

    	} catch (MalformedURLException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	// A failed request leaves result empty, so network errors also take the "not understood"
    	// branch.
    	if(!(org.a.a.b.j.d(result)&& org.a.a.b.j.b(result))){
	    	if(!voiceOption.equals("default")){
	    		iSpeechAction("Sorry, I did not understand the command. Please try again.");
	    	}
			else{
		    	mTts.speak("Sorry, I did not understand the command. Please try again.",0, null);
			}
	    	Toast.makeText(getApplicationContext(), "Sorry, could not recognize the command. Please try again", Toast.LENGTH_SHORT).show();
	    	 lookingForPredicateGoogle = false;
	         lookingForPredicateYahoo = false;
	         lookingForPredicateBing = false;
	         lookingForPredicateMap = false;
	         lookingForPredicateNavigation = false; 
	         lookingForPredicateOpen = false;
	         lookingForPredicateLocalSearch = false;
	         if(curRecord.getDetail()!=null && curRecord.getDetail().equalsIgnoreCase("Command")){
	        	 curRecord.getLocation();
	         }
    	}
    	else{
    		// parse the XML reply of the brain service
    		try {
    			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    			dbf.setIgnoringElementContentWhitespace(true);
    			try {
    				// Doctype declarations are refused and entity references left unexpanded, so
    				// the reply cannot pull in external entities; parsers that lack the feature
    				// just skip it.
    				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    			} catch (ParserConfigurationException e) {
    				// parser does not know this feature
    			}
    			dbf.setExpandEntityReferences(false);
    			DocumentBuilder db = dbf.newDocumentBuilder();
    			byte[] byteArray = result.getBytes();
    			 Document doc = db.parse(new ByteArrayInputStream(byteArray));
    			 doc.getDocumentElement().normalize();
    			// "*" returns every element in document order, so nested tags are visited as well
    			// as top-level ones.
    			NodeList childrenList = doc.getElementsByTagName("*");

    			for(int j=0;j<childrenList.getLength();j++){
    				Element child = (Element)childrenList.item(j);
    				// look for AskWeather XML node
    				if (child.getTagName().equals("AskWeather")) {
    					System.out.println("Local Weather Intent");
    				} else if (child.getTagName().equals("Weather")) {
    					
    					System.out.println("Weather Domain");
    					
    					
    				}else if (child.getTagName().equals("Location")) {
    					
    					System.out.println("Location predicate found");
    					
    					
    				}else if (child.getTagName().equals("Dayinstance")) {
    					
    					System.out.println("Dayinstance predicate found");
    					
    					
    				}
    			}

    		} catch (Exception e) {
    			e.printStackTrace();
    		} 

    	}
    }
    /**
     * Opens an events listing near the current location. getNotes() picks the category, 9999 when
     * it matches none of the listed names, and getLocation() picks the days parameter for the time
     * span.
     */
    public void eventsCommand(Record curRecord){
    	String category="9999";
    	
    	// ticketmaster category codes
    	
    	if(curRecord.getCode()!=null){
    		if(curRecord.getNotes().equalsIgnoreCase("AllEvents")){
    			category="9999";
    		}else if(curRecord.getNotes().equalsIgnoreCase("Music")){
	    		category = "1605";
	    	}else if(curRecord.getNotes().equalsIgnoreCase("Arts") 
	    	|| curRecord.getNotes().equalsIgnoreCase("Art") 
	    	|| curRecord.getNotes().equalsIgnoreCase("Theater") ){
	    		
	    		category = "1606";
	    	}else if(curRecord.getNotes().equalsIgnoreCase("Family")){
	    		
	    		category = "1607";
	    	}else if(curRecord.getNotes().equalsIgnoreCase("Sports")){
	    		
	    		category = "1608";
	    	}else if(curRecord.getNotes().equalsIgnoreCase("Popular")){
	    		
	    		category = "0";
	    	}
    	}
    	// location must already be set; a null location throws inside the try and the command
    	// silently does nothing.
    	if(curRecord.getDetail()!=null && curRecord.getLocation().equalsIgnoreCase("Today")){
    		try {
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				net.a.a.as.a();
				net.a.a.ay.a();
				net.a.a.ay.b.e();
				net.a.a.ar.a();
				net.a.a.bc  localFetcher = new net.a.a.bc(new URL(strURL));
				 localFetcher.k();
				
				String region="0";
				String content = localFetcher.m().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					// The region value runs from just after "region=" (seven characters) up to the
					// next '&'; for "...region=12&x" this yields "12".
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=1&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    	else if(curRecord.getDetail()!=null && curRecord.getLocation().equalsIgnoreCase("Tomorrow")){
    		try {
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				net.a.a.as.a();
				net.a.a.ay.a();
				net.a.a.ay.b.e();
				net.a.a.ar.a();
				net.a.a.bc  localFetcher = new net.a.a.bc(new URL(strURL));
				 localFetcher.k();
				
				String region="0";
				String content = localFetcher.m().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=2&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    	else if(curRecord.getDetail()!=null && curRecord.getLocation().equalsIgnoreCase("This weekend")){
    		try {
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				net.a.a.as.a();
				net.a.a.ay.a();
				net.a.a.ay.b.e();
				net.a.a.ar.a();
				net.a.a.bc  localFetcher = new net.a.a.bc(new URL(strURL));
				 localFetcher.k();
				
				String region="0";
				String content = localFetcher.m().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=123&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    	else if(curRecord.getDetail()!=null && curRecord.getLocation().equalsIgnoreCase("Next weekend")){
    		try {
    			
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				
				net.a.a.as.a();
				net.a.a.ay.a();
				net.a.a.ay.b.e();
				net.a.a.ar.a();
				net.a.a.bc  localFetcher = new net.a.a.bc(new URL(strURL));
				 localFetcher.k();
				
				String region="0";
				String content = localFetcher.m().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=124&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}else{
    		try {
    			
				String strURL = "http://m.ticketmaster.com/ticket/locator.do?articles=tmus&lat="+location.getLatitude()+"&long="+location.getLongitude();
				if(strURL.indexOf(':')==-1){
	        		strURL = "file:"+strURL;
	        	}
				
				net.a.a.as.a();
				net.a.a.ay.a();
				net.a.a.ay.b.e();
				net.a.a.ar.a();
				net.a.a.bc  localFetcher = new net.a.a.bc(new URL(strURL));
				 localFetcher.k();
				
				String region="0";
				String content = localFetcher.m().toString();
				if(content!=null && content.contains("region=")){
					int idx = content.indexOf("region=");
					int idx2 = content.indexOf("&", idx);
					region = content.substring(idx+7, idx2);
				}
		    	 strURL = "http://m.ticketmaster.com/ticket/events.do?articles=tmus&region="+region+"&days=0&category="+category;
				 Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(strURL));
			    	startActivity(myIntent);
			} catch (Exception e) {
				e.printStackTrace();
			}
    		
    	}
    }
    public void facebookUpdate(String status){
    	Toast.makeText(getApplicationContext(), "Sorry, Facebook update service is not available right now..", Toast.LENGTH_SHORT).show();
    }public String getAddrFromLatLong(double latitude, double longitude) {
    	Geocoder geoCoder = new Geocoder(this);
    	      String add = "";
    	      try {
    	    
	    	      List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);

		          if (addresses != null && !addresses.isEmpty()) {
		        	  Address address = addresses.get(0);
		        	  StringBuilder fullAdd = new StringBuilder();
		        	  for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
		                fullAdd.append(address.getAddressLine(i)).append(",");
		        	  }
		        	  add = fullAdd.toString();
		          }
    	      } catch (IOException e) {}

    	    return add;
    	    }
}
