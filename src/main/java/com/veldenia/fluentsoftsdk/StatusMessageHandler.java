/*
 * Acts on status codes in msg.what for Console_car. One code sets the static speakButton to
 * "Listening...", another resets it and starts speech recognition, and a third shows the "txt"
 * bundle value in a long toast.
 */
package com.veldenia.fluentsoftsdk;

import android.widget.Toast;

class StatusMessageHandler extends android.os.Handler {
	final Console_car console;

	StatusMessageHandler(Console_car console) {
		this.console = console;
	}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 259:
			if (true) {
				Console_car.speakButton.setText("Listening...");
			}
			break;
		case 273:
			Console_car.speakButton.clearAnimation(); 
			Console_car.speakButton.setText("Tap & Speak");
			console.startSpeechRecognition();
			break;
		case 258:
			if (true) {
				Toast toast = Toast.makeText(console.getApplicationContext(),
						"End Sample: " + msg.getData().getString("txt") + "\n",
						Toast.LENGTH_LONG);
				toast.show();
			}
			break;
			
		}
		super.handleMessage(msg);
	}
}
