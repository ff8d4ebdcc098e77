/*
 * Receives speech recognizer callbacks for Console and drives console.image. The image follows
 * input loudness while listening, switches to an animation when speech ends, and returns to the
 * plain image when results arrive. Recognition is then stopped and the results go to
 * receiveWhatWasHeard. The other callbacks only log under the "Console" tag.
 */
package com.veldenia.fluentsoftsdk;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

//this event handler is triggered when speech recognition happens
class RecognitionCallbacks implements RecognitionListener {
	final Console console;


		RecognitionCallbacks(Console console) {
			this.console = console;
		}

		
		public void onBeginningOfSpeech() {
			Log.d("Console", "onBeginningOfSpeech");
		}

		
		public void onBufferReceived(byte[] buffer) {
			Log.d("Console", "onBufferReceived");
		}

		
		public void onEndOfSpeech() {
			Log.d("Console", "onEndofSpeech");

			console.image.setImageResource(R.drawable.handsfreemicp);
			// handsfreemicp must be an animation drawable or this cast fails; the animation is
			// kept in console so onResults can stop it.
			console.lightsAnimation = (AnimationDrawable) console.image.getDrawable();
			
			
			//animate the lights
			console.lightsAnimation
					.start();
		}

		
		public void onError(int error) {
			Log.d("Console", "error " + error);
		}

		
		public void onEvent(int eventType, Bundle params) {
			Log.d("Console", "onEvent " + eventType);
		}

		
		public void onPartialResults(Bundle partialResults) {
			Log.d("Console", "onPartialResults");
		}

		
		public void onReadyForSpeech(Bundle params) {
			Log.d("Console", "onReadyForSpeech");
		}

		
		public void onResults(Bundle results) {
			// stop the lights animation
			if (console.lightsAnimation != null)
				console.lightsAnimation.stop();
			console.image.setImageResource(R.drawable.cluzeemicplain);
			
			String str = new String();
			Log.d("Console", "onResults " + results);
			ArrayList<String> resultList = results
					.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

			for (int i = 0; i < resultList.size(); i++) {
				Log.d("Console", "result " + resultList.get(i));
				str += resultList.get(i);
			}
			console.image.setImageResource(R.drawable.cluzeemicplain);
			// Recognition is stopped and the image reset before the results are handed on; an
			// empty list is never passed to receiveWhatWasHeard.
			console.recognizer.stopListening();
	      
			if ((resultList != null) && (resultList.size() != 0)) {
				console.receiveWhatWasHeard(resultList);
			}
		}

		
		public void onRmsChanged(float rmsdB) {
			Log.d("Console", "onRmsChanged");
			// Louder input picks a later drawable: an rmsdB of -4 has absolute value 4, which
			// falls under 5 and shows mica4, while 11 or more leaves the image unchanged.
			if (Math.abs(rmsdB) < 1.0f)
				console.image.setImageResource(R.drawable.mica2);
			else if (Math.abs(rmsdB) < 3.0f)
				console.image.setImageResource(R.drawable.mica3);
			else if (Math.abs(rmsdB) < 5.0f)
				console.image.setImageResource(R.drawable.mica4);
			else if (Math.abs(rmsdB) < 7.0f)
				console.image.setImageResource(R.drawable.mica5);
			else if (Math.abs(rmsdB) < 9.0f)
				console.image.setImageResource(R.drawable.mica66);
			else if (Math.abs(rmsdB) < 11.0f)
				console.image.setImageResource(R.drawable.mica7);
		}
	}
