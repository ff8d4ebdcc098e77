/*
 * Turns a typed or spoken command into an email or phone-call action by sending it to a command
 * server and reading back a '#'-separated reply. speak starts the speech recognizer with the
 * static request code that onCreate randomises. onActivityResult then copies the first recognized
 * phrase into the edit field, where localBusinessSearch later reads it. The field can also be
 * prefilled from the "currentCommand" extra of the starting intent, and the other button handlers
 * open the voice-dial screen, an SMS composer or an empty email.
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
import java.util.Map;
import java.util.Random;

public class EssentialUpdateActivity extends Activity {

    /**
     * Shared by speak and onActivityResult, so a result is accepted only when it carries the code
     * used to launch the recognizer; being static, it holds one value for all instances, and each
     * onCreate replaces the initial 1234.
     */
    private static int requestCode = 1234;

    /**
     * Holds the "currentCommand" extra copied in onCreate and stays empty when the starting intent
     * has no extras.
     */
    String currentCommand = "";

    /**
     * Copies the string one character at a time, turning each space into "%20" and leaving every
     * other character as is, so "call home" becomes "call%20home"; no other URL escaping is done.
     */
    private String encodeSpaces(String commandline) {
        StringBuffer sb = new StringBuffer();
        char inputchars[] = commandline.toCharArray();

        for(int i = 0; i < inputchars.length; i++) {
            if(inputchars[i] == ' ') {
                sb.append("%20");
            } else {
                sb.append(inputchars[i]);
            }
        }

        return sb.toString();
    }

    /**
     * Lowercases the edit field text, space-encodes it and appends it as the last path segment of
     * the server URL, so "Call Home" requests ".../cluzeebrainv1/call%20home". The whole reply is
     * read into one string, and each branch below runs only when the reply holds
     * "FirstPassResults" plus that branch's own command word.
     */
    public void localBusinessSearch(View view) {
        Record record = new Record();

        EditText editText = (EditText) findViewById(R.id.edit);
        String command = editText.getText().toString();

        Map<String, String> parse = new HashMap<String, String>();

        String url = "http://command-server.example:8080/examples/cluzeebrainv1/";
        url += encodeSpaces(command.toLowerCase());

        // Starting empty means a connection or read failure leaves no marker words, so neither
        // branch below launches anything.
        String content = "";

        try {
            URL webservice = new URL(url);
            URLConnection ac = webservice.openConnection();
            BufferedReader in = new BufferedReader(new InputStreamReader(ac.getInputStream()));

            String inputLine;
            // readLine drops line terminators, so a multi-line reply is joined with nothing
            // between the lines.
            while ((inputLine = in.readLine()) != null) {
                content += inputLine;
            }

            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // the response is a '#'-separated list of command, predicates and values
        if(content != null && content.contains("FirstPassResults") && content.contains("EmailCommand")) {
            // Fields are taken by position, so a reply with fewer than eight pieces throws
            // ArrayIndexOutOfBoundsException here; for
            // "FirstPassResults#EmailCommand#ToPredicate#T#SubjectPredicate#S#MessagePredicate#M",
            // prms[3] is "T", prms[5] is "S" and prms[7] is "M".
            String prms[] = content.split("#");

            String emailCommand = prms[1];
            String toPredicate = prms[2];
            String toValue = prms[3];
            String subjectPredicate = prms[4];
            String subjectValue = prms[5];
            String messagePredicate = prms[6];
            String messageValue = prms[7];

            Intent emailIntent = new Intent();
            emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");

            // Each extra is added only when its label slot matches the expected name, ignoring
            // case and surrounding spaces, and its value is non-empty; otherwise the composer
            // opens without that field.
            if(toPredicate != null && toPredicate.length() > 0 && toPredicate.trim().equalsIgnoreCase("ToPredicate")) {
                if(toValue != null && toValue.length() > 0) {
                    // EXTRA_EMAIL expects an array of recipients, so the single value is wrapped
                    // in a one-element array.
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { toValue });
                }
            }

            if(subjectPredicate != null && subjectPredicate.length() > 0 && subjectPredicate.trim().equalsIgnoreCase("SubjectPredicate")) {
                if(subjectValue != null && subjectValue.length() > 0) {
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectValue);
                }
            }

            if(messagePredicate != null && messagePredicate.length() > 0 && messagePredicate.trim().equalsIgnoreCase("MessagePredicate")) {
                if(messageValue != null && messageValue.length() > 0) {
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, messageValue);
                }
            }

            startActivity(emailIntent);
        }

        // This is not an else branch, so a reply containing both "EmailCommand" and "CallCommand"
        // starts both the email and the call.
        if(content != null && content.contains("FirstPassResults") && content.contains("CallCommand")) {
            String prms[] = content.split("#");

            String commandCall = prms[1];
            String wherePredicate = prms[2];
            String whereValue = prms[3];
            String personPredicate = prms[4];
            String personValue = prms[5];
            String callPredicate = prms[6];
            String callValue = prms[7];

            // ACTION_CALL dials at once instead of showing the dialer, which needs the CALL_PHONE
            // permission.
            Intent callIntent = new Intent(Intent.ACTION_CALL);

            // The where value picks the target: "Home" uses a fixed number, "Number" dials the
            // value in slot 7, and "Mobile" or "Work" use fixed tel: URIs only when both person
            // slots are non-empty, with a toast otherwise; any other where value, or a different
            // label in slot 2, does nothing.
            if(wherePredicate != null && wherePredicate.length() > 0 && wherePredicate.trim().equalsIgnoreCase("WherePredicate")) {
                if(whereValue != null && whereValue.length() > 0 && whereValue.trim().equalsIgnoreCase("Home")) {
                    callIntent.setData(Uri.parse("tel:H" + "1112223333"));
                    startActivity(callIntent);
                } else if(whereValue != null && whereValue.length() > 0 && whereValue.trim().equalsIgnoreCase("Number")) {
                    callIntent.setData(Uri.parse("tel:" + callValue));
                    startActivity(callIntent);
                } else if(whereValue != null && whereValue.length() > 0 && whereValue.trim().equalsIgnoreCase("Mobile")) {
                    if(personPredicate != null && personPredicate.length() > 0 && personValue != null && personValue.length() > 0) {
                        callIntent.setData(Uri.parse("tel:PersonMobile"));
                        startActivity(callIntent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Cannot make the call", Toast.LENGTH_SHORT).show();
                    }
                } else if(whereValue != null && whereValue.length() > 0 && whereValue.trim().equalsIgnoreCase("Work")) {
                    if(personPredicate != null && personPredicate.length() > 0 && personValue != null && personValue.length() > 0) {
                        callIntent.setData(Uri.parse("tel:PersonWork"));
                        startActivity(callIntent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Cannot make the call", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Opens VoiceDialActivity, which takes its own speech input and dials.
     */
    public void makeCall(View view) {
        Intent intent = new Intent(this, VoiceDialActivity.class);
        startActivity(intent);
    }

    /**
     * Ignores cancelled recognition and results whose code differs from the current one, including
     * codes drawn before the latest onCreate; on a match the first entry of EXTRA_RESULTS replaces
     * whatever is in the edit field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == EssentialUpdateActivity.requestCode && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            EditText editText = (EditText) findViewById(R.id.edit);
            editText.setText((String)matches.get(0));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The layout must be set before any findViewById call; after the slide-in transition and the
     * optional prefill, a new request code is drawn for speak.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.essential_updateactivity);

        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currentCommand = extras.getString("currentCommand");
            EditText editText = (EditText) findViewById(R.id.edit);
            editText.setText(currentCommand);
        }

        Random rnd = new Random();
        // nextInt(99999999) yields 0 to 99999998, so the code is never negative;
        // startActivityForResult delivers no result for a negative code.
        requestCode = rnd.nextInt(99999999);
    }

    /**
     * No recipient is set, so the user picks one in the messaging app that handles the MMS-SMS
     * type, with the body prefilled through the "sms_body" extra.
     */
    public void sendSMS(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.putExtra("sms_body", "The SMS text");
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
    }

    /**
     * Sends no recipient, subject or text, leaving everything to the app the user picks for plain
     * text.
     */
    public void sendSimpleEmail(View view) {

        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain");

        startActivity(emailIntent);
    }

    /**
     * The "free_form" model suits arbitrary sentences; the result comes back to onActivityResult
     * tagged with the current request code.
     */
    public void speak(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening...");

        startActivityForResult(intent, requestCode);
    }

    public void temp(View view) {
    }
}
