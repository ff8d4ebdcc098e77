package com.obvemex.cluzee.ui;

class TtsInitListener extends org.c.i {
	final CluzeeBaseActivity activity;

	TtsInitListener(CluzeeBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		// Posts the keyword check to the UI thread; it resets utterance once it has read it.
		this.activity.runOnUiThread(new BaseUtteranceVoiceRunnable(this));
	}
}
