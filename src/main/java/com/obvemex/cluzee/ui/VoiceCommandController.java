package com.obvemex.cluzee.ui;

class VoiceCommandController extends org.c.i {
	final CluzeeHomeActivity activity;

	VoiceCommandController(CluzeeHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// Posts VoiceSearchLauncher to the UI thread; it resets utterance once it has read it.
		this.activity.runOnUiThread(new VoiceSearchLauncher(this));
	}
}
