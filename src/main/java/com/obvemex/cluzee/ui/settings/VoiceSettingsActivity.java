package com.obvemex.cluzee.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvemex.cluzee.ui.R;

/**
 * Activity class for selecting a TTS voice
 */
public class VoiceSettingsActivity extends Activity {
    // Name of the preference used for storing the voice name
    final String prefName = "voicechoice";

    // Name of the preference used for storing the voice choice index
    final String prefIndexKey = "voicechoiceidx";

    /**
     * Hard coded array of voices
     */
    String[] voiceNames = new String[] {
        "default", "usenglishfemale", "usenglishmale", "ukenglishfemale",
        "ukenglishmale"
    };

    /** Click listener for all the radio buttons in the list */
    private View.OnClickListener clickListener = new VoiceSettingsClickListener(this);

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voicesettings);

        // Add click listener for all the radio buttons
        RadioButton cnnNewsButton = (RadioButton) findViewById(R.id.cnnnews);
        RadioButton googleNewsButton = (RadioButton) findViewById(R.id.googlenews);
        RadioButton yahooNewsButton = (RadioButton) findViewById(R.id.yahoonews);
        RadioButton wiredButton = (RadioButton) findViewById(R.id.wired);
        RadioButton cnetButton = (RadioButton) findViewById(R.id.cnet);

        cnnNewsButton.setOnClickListener(clickListener);
        googleNewsButton.setOnClickListener(clickListener);
        yahooNewsButton.setOnClickListener(clickListener);
        wiredButton.setOnClickListener(clickListener);
        cnetButton.setOnClickListener(clickListener);

        // Read the values from the shared preferences and update state of the
        // UI
        SharedPreferences newsSourcePref = getSharedPreferences(prefName,
            Context.MODE_PRIVATE);

        // The stored index is a child position in newssourcelist, so the layout's child order must
        // match voiceNames as written by VoiceSettingsClickListener.
        if (newsSourcePref.contains(prefIndexKey)) {
            RadioGroup rg = ((RadioGroup) findViewById(R.id.newssourcelist));
            ((RadioButton) rg.getChildAt(newsSourcePref.getInt(prefIndexKey, 0)))
                .setChecked(true);
        }

        ((ImageView) findViewById(R.id.attrlogo)).setImageDrawable(getResources()
            .getDrawable(R.drawable.ispeechlogonew));
    }
}
