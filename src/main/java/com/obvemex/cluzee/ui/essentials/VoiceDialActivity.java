/*
 * A voice-dial screen: speak starts speech recognition, onActivityResult writes the first
 * recognized phrase into the edit field, and localBusinessSearch dials whatever text that field
 * holds. The static request code, redrawn in each onCreate, ties a recognizer launch to its
 * result.
 */
package com.obvemex.cluzee.ui.essentials;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;
import java.util.Random;

public class VoiceDialActivity extends Activity {

    EditText editText;

    String currentCommand = "";

    private static int requestCode = 1234;

    /**
     * Builds the tel: URI straight from the field text without any cleanup; an exception from
     * starting the call, such as a missing call permission, is caught and ignored, so the screen
     * stays unchanged.
     */
    public void localBusinessSearch(View view) {
        EditText editText = (EditText) findViewById(R.id.edit);
        String command = editText.getText().toString();

        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + command));
            startActivity(callIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Accepts only a successful result carrying the current request code, and replaces the field
     * text with the first match.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == VoiceDialActivity.requestCode && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            EditText editText = (EditText) findViewById(R.id.edit);
            editText.setText((String)matches.get(0));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voicedial);

        Random rnd = new Random();
        // Gives a non-negative code from 0 to 99999998; since the field is static, this replaces
        // the initial 1234 for every instance.
        requestCode = rnd.nextInt(99999999);

        editText = (EditText) findViewById(R.id.edit);
    }

    public void speak(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

        startActivityForResult(intent, requestCode);
    }
}
