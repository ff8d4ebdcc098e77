/*
 * Builds the daily brief off the UI thread and then shows and optionally speaks it, keeping all
 * its state in fields of the DailyBriefActivity it was given. onPreExecute creates the activity's
 * progressDialog, which showProgress then updates without a null check, so that step must come
 * first. doInBackground runs buildBrief, which appends greeting, name, meetings, reminders,
 * weather and news to activity.zipCode and fills the activity's item lists while publishing
 * progress steps. onPostExecute runs finishBrief, which builds the view, closes the dialog, sets
 * the reader button icon and hands zipCode to the service for speech when it is enabled.
 */
package com.obvemex.cluzee.ui.dailybrief;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageButton;

import com.obvemex.cluzee.ui.R;

import java.text.DateFormat;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

class DailyBriefTask extends AsyncTask<String, Integer, String> {
	Context context=null;
	final DailyBriefActivity activity;

	public DailyBriefTask(DailyBriefActivity activity, Context context){
		this.activity = activity;
		this.context = context;
	}

	protected String buildBrief(String... path) {

		activity.bindCluzeeService();
		publishProgress(10);

		//speak Greetings
		DateTime date = new DateTime( );
		int hourofDay = date.getHourOfDay ( );
		// Hours 0–11 give the morning greeting, 12–16 the afternoon one and 17–23 the evening one.
		if(hourofDay < 12){
		activity.zipCode = activity.zipCode + "Good Morning ";
		}else if (hourofDay >= 12 && hourofDay < 17) {
			activity.zipCode = activity.zipCode + "Good Afternoon ";
		}else{
			activity.zipCode = activity.zipCode + "Good Evening ";
		}
		
		//Speak name
		activity.zipCode = activity.zipCode + activity.loadPdpFileName() + ".";
		
		//Speak Appointments
		activity.loadCalendarEvents(context);
		activity.zipCode = activity.zipCode + "You have " + activity.calendarEvents.size() + " meetings today in your calendar. ";

		if(activity.calendarEvents !=null && activity.calendarEvents.size()>0){
			for(int i=0; i<activity.calendarEvents.size(); i++){
				long startTime=0;
				String startTimeStr="";
				String startHour="";
				String startMin="";
				String startMorning="";

				startTime = activity.calendarEvents.get(i).getStartTime();
				// The SHORT time format is split at the first colon and first space, for example
				// "9:30 AM" gives a=1 and b=4, so hour "9", minutes "30" and suffix "AM".
				startTimeStr = DateFormat.getTimeInstance(DateFormat.SHORT).format(startTime);

				int a = startTimeStr.indexOf(":");
				int b = startTimeStr.indexOf(" ");

				try {
					if(a!=-1)
					startHour = startTimeStr.substring(0, a);
				} catch (Exception e) {

				}

				// Without a space, as in "14:30", b is -1 and substring throws, so startMin stays
				// empty; a value of "00" is also blanked so only the hour is spoken.
				try {
					startMin = startTimeStr.substring(a+1, b);
					if(startMin!=null && StringUtils.isNotEmpty(startMin) && StringUtils.isNotBlank(startMin)){
						if(startMin.equalsIgnoreCase("00")){
							startMin=""; 
						}
					}
				} catch (Exception e) {
					
				}

				// With b of -1 this takes the whole string, so "14:30" is spoken in full after the
				// empty hour fields.
				startMorning = startTimeStr.substring(b+1);

				long endTime=0;
				String endTimeStr="";
				String endHour="";
				String endMin="";
				String endMorning="";

				endTime = activity.calendarEvents.get(i).getEventId();
				endTimeStr = DateFormat.getTimeInstance(DateFormat.SHORT).format(endTime);

				a = endTimeStr.indexOf(":");
				b = endTimeStr.indexOf(" ");

				// Any substring failure here is caught, leaving the field empty; the time is
				// parsed in the same way as the start time above.
				try {
					endHour = endTimeStr.substring(0, a);
				} catch (Exception e) {

				}

				try {
					endMin = endTimeStr.substring(a+1, b);
				} catch (Exception e) {

				}

				if(endMin.equalsIgnoreCase("00")){
					endMin="";
				}

				endMorning = endTimeStr.substring(b+1);

				// The spoken text joins the parsed parts, while calendarItems keeps the full
				// formatted strings plus the title for the on-screen list.
				activity.zipCode = activity.zipCode + startHour + " "+startMin + startMorning + " to " + endHour + " "+endMin + endMorning + " " + activity.calendarEvents.get(i).getTitle()+ " ";
				activity.calendarItems.add(startTimeStr + "-" + endTimeStr + " "+ activity.calendarEvents.get(i).getTitle());
			}
		}

		
		
		//Speak Reminders
		publishProgress(30);
		activity.zipCode = activity.zipCode + "Today's reminders.";
		ArrayList<String> rList = activity.loadReminders();
		
		activity.zipCode = activity.zipCode + "There are " + rList.size() + " reminders. ";
		
		// Each reminder goes both into reminderItems for display and into the spoken text.
		for (int i = 0; i < rList.size(); i++) {
			activity.reminderItems.add(rList.get(i));
			activity.zipCode = activity.zipCode + " " + rList.get(i) + " ";
		}
		
		
		//Weather and News
		publishProgress(40);
		// The weather list must hold at least two entries: index 0 is spoken, index 1 is shown in
		// the list and as statusText.
		ArrayList<String> wList = activity.fetchWeather();
		activity.zipCode = activity.zipCode + wList.get(0) + "." + 
		activity.fetchNews().get(0) + ".";
		activity.weatherItems.add(wList.get(1));
		activity.statusText = wList.get(1);

		publishProgress(50);
		// fetchNews is called again here; index 0 of its result was spoken above and index 1 goes
		// into newsItems.
		activity.newsItems.add((String) activity.fetchNews().get(1));
		publishProgress(60);
		
		publishProgress(80);

		// The result is always null; finishBrief does not read it.
		return (null);

	}

	protected void finishBrief(String result) {
		activity.buildBriefView();
		if (activity.progressDialog != null) {
			if (activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
		}
		// The icon is only changed when the service exists, so the button keeps its layout image
		// otherwise.
		ImageButton btn = (ImageButton)activity.findViewById(R.id.readerbtn);
		if(activity.cluzeeService!=null){
			if(activity.cluzeeService.isEnabled()){
				btn.setImageResource(R.drawable.mute1);
			}else{
				btn.setImageResource(R.drawable.speak1);
			}
		}
		if(activity.cluzeeService!=null){
			if(activity.cluzeeService.isEnabled()){
				// The activity is passed to the service before speak is called with the
				// accumulated brief text.
				activity.cluzeeService.setActivity(activity);

				activity.cluzeeService.speak(activity.zipCode);

			}
		}

	}

	/**
	 * Only 10, 30, 40, 50, 60 and 80 change the message; any other value just moves the bar.
	 */
	protected void showProgress(Integer... progress) {
		activity.progressDialog.setProgress(progress[0]);
		if(progress[0]==10)
			activity.progressDialog.setMessage("Preparing calendar updates");
		else if(progress[0]==30)
			activity.progressDialog.setMessage("Preparing Reminder updates");
		else if(progress[0]==40)
			activity.progressDialog.setMessage("Preparing Weather updates");
		else if(progress[0]==50)
			activity.progressDialog.setMessage("Preparing News updates");
		else if(progress[0]==60)
			activity.progressDialog.setMessage("Checking new Deals");
		else if(progress[0]==80)
			activity.progressDialog.setMessage("Almost done..");
	}

	@Override
	protected String doInBackground(String... params) {
		return buildBrief(params);
	}

	@Override
	protected void onPostExecute(String result) {
		finishBrief(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setMessage("Please wait...Preparing the brief...");
		activity.progressDialog.setIndeterminate(false);
		// A maximum of 100 lets the values passed to publishProgress act directly as percentages.
		activity.progressDialog.setMax(100);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		activity.progressDialog.show();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		showProgress(values);
	}

}
