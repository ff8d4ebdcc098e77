/*
 * Lets the user edit or dictate a command, then sends it to a remote server and turns the reply
 * into an email or phone call. The command arrives as the "currentCommand" extra and is placed in
 * the edit box. speak starts speech recognition, and onActivityResult copies the first match back
 * into that box. localBusinessSearch reads the box, sends the lower-cased text with spaces encoded
 * as part of the URL path, and reads the whole reply synchronously inside the click handler. It
 * then splits the reply on '#' and reads fixed positions to fill the intent.
 */
package com.obvemex.cluzee.ui.essentials;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.command.Record;
import com.obvemex.cluzee.ui.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * This Activity receives the command from the Essentials Page
 * and sends it to the Cluzee Server over HTTP, then acts on
 * the returned result.
 *
 */

public class EssentialCluzeeActivity extends Activity {
	/**
	 * The field is static, so every instance shares it; each onCreate replaces it with a random
	 * value from 0 to 99999998, and only a result carrying the current value is handled.
	 */
	private static int speechRequestCode = 1234;
	
	String currentCommand = "";
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.essentialcluzeeactivity);
        
        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
        
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	currentCommand = extras.getString("currentCommand");
        	EditText edit = (EditText)this.findViewById(R.id.edit);
        	edit.setText(currentCommand);
     
        }
        
        Random r = new Random();
        int randnum = r.nextInt(99999999);
        speechRequestCode = randnum;
        
}
    
    /**
     * Process the voice commands from the user and convert them
     * to the text and populate the text box.
     * @param v
     */
    public void speak(View v){
   
     Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
     // "free_form" is the value of the recognizer's free-form language model.
     intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
     intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
     startActivityForResult(intent, speechRequestCode);
     
    }

    
    /**
     * Dummy function
     * @param v
     */
    public void temp(View v) {
    	
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	   // The match list is taken as ordered best first, so only its first entry is used; results
	   // from other request codes are ignored here but still passed to super.
	   if (requestCode == speechRequestCode && resultCode == RESULT_OK) {
	       ArrayList<String> textMatchList = data
	             .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
	       
	       EditText edit = (EditText)this.findViewById(R.id.edit);
	       edit.setText(textMatchList.get(0));
	       
	       
	    }
	   super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * This method replaces all the spaces in the string with %20 to properly 
	 * send to the cluzee server for processing.
	 * @param inString
	 * @return
	 */
	private String encodeSpaces(String inString){
		// Only spaces are encoded, so "call home" becomes "call%20home"; every other character is
		// copied unchanged.
		StringBuffer buffer = new StringBuffer();
		
		char [] c = inString.toCharArray();
		
		for (int i = 0; i < c.length; i++) {
			if(c[i]==' ')
			buffer.append("%20");
			else
			buffer.append(c[i]);
		}
		
		return buffer.toString();
	}
	
	/**
	 * Sends the text to the server and gets back the results
	 * as a String which is then parsed to process the command and do the necessary
	 * action
	 * @param v
	 */
	public void localBusinessSearch(View v) {
		Record rec = new Record();
		EditText edit = (EditText) this.findViewById(R.id.edit);
		String inText = edit.getText().toString();

		HashMap<String,String>results = new HashMap<String,String>();

		String responseStr = "";

		try {
			// The text is lower-cased before encoding and appended directly to the fixed base
			// path.
			URL myURL = new URL("http://cluzee-server.example:8080/examples/cluzeebrainv1/"+ encodeSpaces(inText.toLowerCase()));;

			URLConnection ycon;
			ycon = (URLConnection) myURL.openConnection();
			BufferedReader in; 
			in = new BufferedReader (new InputStreamReader(ycon.getInputStream()));
			String inputLine;
			// Lines are joined with no separator, so line breaks in the reply are dropped.
			while ((inputLine = in.readLine()) != null) {

				responseStr = responseStr+inputLine;


			}
			in.close();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		}catch(Exception e){
			e.printStackTrace();
		}

		if(responseStr!=null && responseStr.contains("FirstPassResults") &&
				responseStr.contains("EmailCommand")){

			// Both branches read segments 1 to 7, so the reply must split into at least eight
			// parts or an ArrayIndexOutOfBoundsException is thrown.
			String split[] = responseStr.split("#");

			String tag1 = split[1];
			String tag2 = split[2];
			String tag3 = split[3];
			String tag4 = split[4];
			String tag5 = split[5];
			String tag6 = split[6];
			String tag7 = split[7];

			Intent intentsend = new Intent();
			intentsend = new Intent(Intent.ACTION_SEND);
			
			intentsend.setType("text/plain");
		  // Each even segment is a marker and the following one its value; an extra is added only
		  // when the trimmed marker matches, ignoring case, and the value is non-empty. The intent
		  // is started even if no extras were added.
		  if (tag2 != null && tag2.length() > 0 && tag2.trim().equalsIgnoreCase("ToPredicate")) {
		    if (tag3 != null && tag3.length() > 0){
		      intentsend.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { tag3 });
		    }
		  }
		  
		  if (tag4 != null && tag4.length() > 0 && tag4.trim().equalsIgnoreCase("SubjectPredicate")) {
		    if (tag5 != null && tag5.length() > 0){
		      intentsend.putExtra(android.content.Intent.EXTRA_SUBJECT, tag5);
		    }
		  }
		  
		  if (tag6 != null && tag6.length() > 0 && tag6.trim().equalsIgnoreCase("MessagePredicate")) {
		    if (tag7 != null && tag7.length() > 0){
		      intentsend.putExtra(android.content.Intent.EXTRA_TEXT, tag7);
		    }
		  }
		  
		  startActivity(intentsend);

		}
		
		
		// This check is independent of the email one, so a reply containing both command names
		// runs both branches.
		if(responseStr!=null && responseStr.contains("FirstPassResults") &&
				responseStr.contains("CallCommand")){

			String split[] = responseStr.split("#");

			String tag1 = split[1];
			String tag2 = split[2];
			String tag3 = split[3];
			String tag4 = split[4];
			String tag5 = split[5];
			String tag6 = split[6];
			String tag7 = split[7];

			Intent callintent = new Intent(Intent.ACTION_CALL);

			// Segment 3 picks the target: "Number" dials segment 7, "Home" uses a fixed number,
			// and "Mobile" or "Work" need segments 4 and 5 to be non-empty or a toast is shown.
			// Any other value starts no call.
			if (tag2 != null && tag2.length() > 0 && tag2.trim().equalsIgnoreCase("WherePredicate")) {
				if (tag3 != null && tag3.length() > 0 && tag3.trim().equalsIgnoreCase("Home")) {
					callintent.setData(Uri.parse("tel:"+"H1112223333"));  
					startActivity(callintent);
				}else if (tag3 != null && tag3.length() > 0 && tag3.trim().equalsIgnoreCase("Number")) {
					callintent.setData(Uri.parse("tel:"+tag7));  
					startActivity(callintent);
				}else if (tag3 != null && tag3.length() > 0 && tag3.trim().equalsIgnoreCase("Mobile")) {
					if (tag4 != null && tag4.length() > 0  && tag5 != null && tag5.length() > 0){
						callintent.setData(Uri.parse("tel:"+"PersonMobile"));  
						startActivity(callintent);
					}else{
						Toast.makeText(getApplicationContext(), "Cannot make the call", Toast.LENGTH_SHORT).show();   
					}
				}else if (tag3 != null && tag3.length() > 0 && tag3.trim().equalsIgnoreCase("Work")) {
					if (tag4 != null && tag4.length() > 0  && tag5 != null && tag5.length() > 0){
						callintent.setData(Uri.parse("tel:"+"PersonWork"));  
						startActivity(callintent);
					}else{
						Toast.makeText(getApplicationContext(), "Cannot make the call", Toast.LENGTH_SHORT).show();   
					}
				}
			}

		}
		
	}

	
	/**
	 * Opens the dialer to dial a phone number
	 * @param v
	 */
	public void makeCall(View v) {
		// With no data set, the dialer opens with an empty number.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		startActivity(intent);
	}

	/**
	 * Opens the new window to send the SMS
	 * @param v
	 */
	public void sendSMS(View v) {
		// The message body extra carries fixed text, and the type targets the SMS/MMS screen.
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		smsIntent.putExtra("sms_body","The SMS text");
		smsIntent.setType("vnd.android-dir/mms-sms");
		startActivity(smsIntent);
	}

	
	/**
	 * Composes a simple email with default email id as receipient
	 * @param v
	 */
	public void sendSimpleEmail(View v) {
		
		// The recipient, subject and body are fixed literals.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[] { "my@email.com"});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Test Subject");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT , "Test Message");
		emailIntent.setType("text/plain");
		startActivity(emailIntent);
		
	}

}
