/*
 * Routes taps on the daily-brief list of CopyOfDailyBriefActivity to detail screens. It picks the
 * target only from the tapped position, compared with offsets built from the sizes of the
 * activity's lists. Before any routing it stops and shuts down the activity's speech engine, so
 * speech ends on every tap, including taps that match no range.
 */
package com.obvemex.cluzee.ui.dailybrief;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvemex.cluzee.ui.flowers.FloristOneListActivity;
import com.obvemex.cluzee.ui.personalradio.DealsAdsActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;
import com.obvemex.cluzee.ui.personalradio.TwitterChannelActivity;
import com.obvemex.cluzee.ui.weather.WeatherUpdatedActivity;

class BriefItemClickListener implements AdapterView.OnItemClickListener {
	final CopyOfDailyBriefActivity activity;

	BriefItemClickListener(CopyOfDailyBriefActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View view, int position, long id) {
		// The logged sizes are only printed. Routing below uses the sizes of eventSummaries,
		// reminderTexts, radioItems and briefLines, and the last two of these are not logged.
		System.out.println("ArrayList sizes: "+ activity.eventSummaries.size() + "," +
				activity.reminderTexts.size() + "," +
				activity.socialUpdates.size() + "," +
				activity.dealList.size() + "," +
				activity.newsSummaries.size() + "," +
				activity.weatherSummaries.size()+ "," +
				activity.tweetList.size());
		System.out.println("Selected position is: "+position);
		if(activity.speechEngine != null){
			activity.speechEngine.stop();
			activity.speechEngine.shutdown();				
		}
		// With E events and R reminders, positions E+2 through E+R+3 open the florist list; for
		// example E=2 and R=1 gives positions 4 to 6.
		if(position > activity.eventSummaries.size() + 1 && position <= activity.eventSummaries.size() + activity.reminderTexts.size() + 3){

			Intent intent = new Intent(view.getContext(), FloristOneListActivity.class);
			activity.startActivity(intent);


		}else if(position > activity.eventSummaries.size() + activity.reminderTexts.size() + activity.radioItems.size()+activity.briefLines.size() + 3 && position <= activity.eventSummaries.size() + activity.reminderTexts.size() + activity.radioItems.size()+ activity.briefLines.size() + 5){

			// Let S be E+R plus the radioItems and briefLines sizes. Positions S+4 and S+5 open
			// the Twitter channel, S+6 and S+7 open deals, S+9 opens news and S+10 opens weather;
			// S+8 and any other position do nothing.
			Intent intent = new Intent(view.getContext(), TwitterChannelActivity.class);
			activity.startActivity(intent);


		}else if(position > activity.eventSummaries.size() + activity.reminderTexts.size() + activity.radioItems.size()+activity.briefLines.size() + 5 && position <= activity.eventSummaries.size() + activity.reminderTexts.size() + activity.radioItems.size()+ activity.briefLines.size() + 7){

			Intent intent = new Intent(view.getContext(), DealsAdsActivity.class);
			activity.startActivity(intent);


		}
		else if(position == activity.eventSummaries.size() + activity.reminderTexts.size() + activity.radioItems.size()+ activity.briefLines.size() + 9){
			Intent intent = new Intent(view.getContext(), NewsActivity.class);
			activity.startActivity(intent);
		}else if(position == activity.eventSummaries.size() + activity.reminderTexts.size() +activity.radioItems.size()+ activity.briefLines.size() + 10){
			Intent intent = new Intent(view.getContext(), WeatherUpdatedActivity.class);
			activity.startActivity(intent);
		}
	}
}
