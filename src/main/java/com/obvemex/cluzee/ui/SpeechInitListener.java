package com.obvemex.cluzee.ui;

import android.speech.tts.TextToSpeech;

class SpeechInitListener implements TextToSpeech.OnInitListener 
{

	/**
	 * The service is held, but onInit below ignores both it and the status.
	 */
	final CluzeeSMSService service;

	SpeechInitListener(CluzeeSMSService aService)
	{
		service = aService;
	}
	@Override
	public void onInit(int status) 
	{
	}

}
