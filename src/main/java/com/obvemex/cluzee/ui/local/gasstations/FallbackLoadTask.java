/*
 * Background task for the xAD list activity. The background step only requests the app-service
 * binding and returns null. The UI-thread step then speaks the gas-station greeting in the chosen
 * voice, but only when cluzeeService is set and enabled and the screen was opened from home.
 */
package com.obvemex.cluzee.ui.local.gasstations;

import android.os.AsyncTask;

class FallbackLoadTask extends AsyncTask<String, Void, String> {

	final xADGasStationsListActivity activity;

	FallbackLoadTask(xADGasStationsListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... arg) {
		return loadStations(arg);
	}

	protected void onPostExecute(String result) {
		showStations(result);
	}

	protected String loadStations(String... arg) {
		activity.bindCluzeeService();
		return null;
	}

	protected void showStations(String result) {
		if (activity.cluzeeService != null && activity.cluzeeService.isEnabled() && activity.fromHome) {
			activity.cluzeeService.speakWithVoice("Here are the gas stations near here. To view them on the map, use the control at the top.", activity.voiceName);
		}
	}
}
