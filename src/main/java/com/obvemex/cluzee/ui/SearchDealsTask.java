/*
 * Fetches daily deals for DailyDealsActivity in the background and then reports them. onPreExecute
 * shows "Finding deals...", and runSearch, called from doInBackground, binds the speech service
 * and runs the search. showResults, called from onPostExecute on the UI thread, prepares the
 * report, closes the dialog and sets a status message. That message is spoken only when the
 * service is enabled and the activity was opened from home.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

class SearchDealsTask extends AsyncTask 
{

	final DailyDealsActivity activity;
	Context context = null;
	
	public SearchDealsTask(DailyDealsActivity aActivity, Context aContext)
	{
		activity = aActivity;
		context = aContext;
	}

	
	protected String runSearch(String... strings)
	{
		
		// Bind to cluzee speech service
		activity.doBindService();
		
		// The search runs on the background thread; the report is built later on the UI thread in
		// showResults.
		activity.searchDeals();
		
		return null;
	}
	
	 protected void showResults(String string)
	 {
		 	activity.prepareDealsReport();
		 
			if (activity.dialog != null && activity.dialog.isShowing())
			{
				activity.dialog.dismiss();
			}
			
			// DealsServiceConnection sets speechService once the bind completes and clears it on
			// disconnect. While it is null, the status text keeps showing "Finding deals..." and
			// nothing is spoken.
			if(activity.speechService != null)
			{
				activity.speechService.setActivity(activity);
			
				// The messages are checked in order: a list with exactly one entry counts as no
				// deals found, then the default-criteria case, then the normal result text.
				if(activity.listOfPhonebook1.size() == 1) 
				{
					((TextView) activity.findViewById(R.id.mytext)).setText("I did not find any deals today for the criteria you have selected");
					if (activity.speechService != null && activity.speechService.isEnabled()&& activity.fromHome)
					{
						activity.speechService.speakWithVoice("I did not find any deals today for the criteria you have selected.", activity.voiceOption);
					}
				
				} else if(activity.defaultCriteria) 
				{
					((TextView) activity.findViewById(R.id.mytext)).setText("I am using the default criteria as no filters are selected for daily deals in the Personal Profile");
					if (activity.speechService != null && activity.speechService.isEnabled()&& activity.fromHome)
					{
						activity.speechService.speakWithVoice("Seems you have not set the filters for daily deals. I am using the default criteria. Please update your personal profile to let me konw what kind of deals you are interested in.", activity.voiceOption);
					}
					
				} else 
				{
					((TextView) activity.findViewById(R.id.mytext)).setText("Here are the deals I found today based on the criteria you have selected. Please click on the deal to use it.");
					if (activity.speechService != null && activity.speechService.isEnabled()&& activity.fromHome)
					{
						activity.speechService.speakWithVoice("Here are the deals I found today based on the criteria you have selected. Please click on the deal to use it.", activity.voiceOption);
					}
					
				}
			
			} 
	 
	 }
	 
	 @Override
	 protected void onPreExecute() 
	 {
		 super.onPreExecute();
		 ((TextView) activity.findViewById(R.id.mytext)).setText("Finding deals...");
	 }
	 
		@Override
		protected Object doInBackground(Object... arg0) 
		{
			return runSearch((String[]) arg0);
		}

		@Override
		protected void onPostExecute(Object result) 
		{
			showResults((String) result);
		}
}
