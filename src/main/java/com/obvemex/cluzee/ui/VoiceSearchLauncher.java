/*
 * Runnable that checks the utterance held on the controller's activity against a fixed set of
 * command words, ignoring case. On a match it starts the platform speech recognizer for a
 * free-form follow-up phrase, and the answer goes back to that activity under its voice
 * recognition request code. In every case the utterance is cleared afterwards, so the same word
 * cannot start the recognizer twice.
 */
package com.obvemex.cluzee.ui;

import android.content.Intent;
import android.speech.RecognizerIntent;

class VoiceSearchLauncher implements Runnable{

	final VoiceCommandController handler;
	VoiceSearchLauncher(VoiceCommandController hand)
	{
		handler = hand;
	}
	
	@Override
	public void run() {
		// Only these twelve words open the recognizer; any other text, including an empty
		// utterance, falls through to the reset below.
		if(handler.activity.utterance.equalsIgnoreCase("Google") || handler.activity.utterance.equalsIgnoreCase("Yahoo") || handler.activity.utterance.equalsIgnoreCase("Bing") || handler.activity.utterance.equalsIgnoreCase("Map") || handler.activity.utterance.equalsIgnoreCase("Navigate") || handler.activity.utterance.equalsIgnoreCase("Open") || handler.activity.utterance.equalsIgnoreCase("Find")  || handler.activity.utterance.equalsIgnoreCase("Movie") || handler.activity.utterance.equalsIgnoreCase("FB") || handler.activity.utterance.equalsIgnoreCase("FBPredicate") || handler.activity.utterance.equalsIgnoreCase("Twitter") || handler.activity.utterance.equalsIgnoreCase("TwitterPredicate"))
		{
	    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
	    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
	    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");     
	    intent.putExtra("calling_package", "com.obvemex.cluzee.ui");
	    // The platform delivers the recognizer's answer to the activity's onActivityResult with
	    // this request code attached.
	    handler.activity.startActivityForResult(intent, CluzeeHomeActivity.VOICE_RECOGNITION_REQUEST_CODE);
		}
		handler.activity.utterance = "";

	}

}
