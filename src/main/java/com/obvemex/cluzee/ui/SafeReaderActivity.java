/*
 * Shows the SMS reading screen and starts a text-to-speech engine whose init callback is a
 * SafeReaderInitListener tied to this activity.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

public class SafeReaderActivity extends Activity {

	// TextToSpeech engine, kept in a static field
    private static TextToSpeech tts;
    
    private TextToSpeech.OnInitListener initListener = new SafeReaderInitListener (this);
    
    static TextView smsTextView;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.safereader);
        // Because tts is static it outlives the activity, so a recreated activity shuts the
        // previous engine down before replacing it.
        if (tts != null) {
            tts.shutdown();
        }
        tts = new TextToSpeech(this, initListener);
        smsTextView = (TextView) findViewById(R.id.smstext);
    }
}
