package com.obvemex.cluzee.ui;

import android.speech.tts.TextToSpeech;

class SpeechInitListener implements TextToSpeech.OnInitListener 
{

	/**
	 * Once the engine is ready, the message that the service was started with is spoken.
	 */
	final CluzeeSMSService service;

	SpeechInitListener(CluzeeSMSService aService)
	{
		service = aService;
	}
	@Override
	public void onInit(int status) 
	{
		if (status == TextToSpeech.SUCCESS)
		{
			service.ready = true;
			CluzeeSMSService.tts.speak(service.message, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

}
