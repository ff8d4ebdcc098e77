/*
 * Prepares a spoken daily brief in the background and then reads it aloud. doInBackground appends
 * a greeting, today's calendar items, reminders, weather and a news headline to console.prString.
 * Along the way it fills console's calendarUpdates, reminderUpdates, weatherUpdates and
 * newsHeadlines lists, and its publishProgress values set the dialog1 messages on the UI thread.
 * onPreExecute must create dialog1 before any progress arrives; onPostExecute calls
 * prepareDailyBrief, dismisses the dialog and speaks prString when cluzeeService exists.
 */
package com.veldenia.fluentsoftsdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

//Asynchronous task to build brief
class DailyBriefTask extends AsyncTask<String, Integer, String> {
	Context context=null;
	final Console console;
	
	public DailyBriefTask(Console console, Context ctx) {
		this.console = console;
		context = ctx;
	}

	/**
	 * Only appends to prString, so any text already there stays in front of the greeting; returns
	 * null on every path.
	 */
	protected String buildBrief(String... params) {
		publishProgress(10);

		DateTime dtobj = new DateTime();

		int intDateTime = dtobj.getHourOfDay();
		// The value from dtobj.getHourOfDay() is split at 12 and 17: under 12 gives morning, 12 to 16 gives
		// afternoon, and 17 or more gives evening.
		if (intDateTime < 12)
			console.prString = console.prString + "Good Morning ";
		else if (intDateTime >= 12 && intDateTime < 17)
			console.prString = console.prString + "Good Afternoon ";
		else
			console.prString = console.prString + "Good Evening ";
		
		console.prString = console.prString + console.getName();

		// load all the information from read calendar
		console.readCalendar(context);
		// The count is spoken even when it is zero, e.g. "You have 0 meetings today in your
		// calendar."
		console.prString = console.prString + "You have "+console.pdpItemList.size()+" meetings today in your calendar. ";
		if(console.pdpItemList!=null && console.pdpItemList.size()>0) {
			for(int i=0;i<console.pdpItemList.size();i++) {
				String pstartHour = "";
				String pstartTime = "";
				String pendHour = "";
				String pendTime = "";
				//Calender items
				long mStartTime = (long)console.pdpItemList.get(i).getStartTime();

				java.text.DateFormat formatter = DateFormat.getTimeInstance(DateFormat.SHORT);
				//use the formatter to convert the milliseconds
				//to a String value.
				String dateString = formatter.format(new Date(mStartTime));
				// With the short time format, "9:30 AM" gives idx 1 and idxblank 4, so the hour is
				// "9", the minutes "30" and the period "AM", spoken as "9 30AM"; for "9:00 AM" the
				// "00" minutes are dropped, giving "9 AM".
				int idx = dateString.indexOf(":");
				int idxblank = dateString.indexOf(" ");
				try{
				if(idx!=-1 ){
					pstartHour = dateString.substring(0,idx);
				}
				}
				catch(Exception ex){}
				try{
					// When the string has no blank, idxblank is -1 and this substring throws; the
					// catch leaves the minutes empty, and the period below becomes the whole
					// string.
					pstartTime = dateString.substring(idx+1,idxblank);
					if(pstartTime!=null && org.apache.commons.lang3.StringUtils.isNotEmpty(pstartTime)
							&& org.apache.commons.lang3.StringUtils.isNotBlank(pstartTime) && pstartTime.equalsIgnoreCase("00"))
						pstartTime = "";
					}
					catch(Exception ex){
						
					}
				String pstartPeriod = dateString.substring(idxblank+1);
				long mEndTime = (long)console.pdpItemList.get(i).getEventId();
				java.text.DateFormat formatterend = DateFormat.getTimeInstance(DateFormat.SHORT);
				//use the formatter to convert the milliseconds
				//to a String value.
				String dateStringEnd = formatterend.format(new Date(mEndTime));
				idx = dateStringEnd.indexOf(":");
				idxblank = dateStringEnd.indexOf(" ");
				try{
				if(idx!=-1)
				   pendHour = dateStringEnd.substring(0,idx);
				}
				catch(Exception ex){
				}
				try{
					pendTime = dateStringEnd.substring(idx+1,idxblank);
				}
				catch(Exception ex){
				}
				// pendTime starts as an empty string, so this check works even when the substring
				// above failed.
				if(pendTime.equalsIgnoreCase("00"))
					pendTime = "";
				String pendPeriod = dateStringEnd.substring(idxblank+1);
				console.prString = console.prString + pstartHour+" "+pstartTime+pstartPeriod+" to "+pendHour+" "+pendTime+pendPeriod+" "+console.pdpItemList.get(i).getTitle()+" ";
				// calendarUpdates keeps the full formatted times, e.g. "9:30 AM-10:00 AM Standup",
				// rather than the split spoken form.
				console.calendarUpdates.add(dateString+"-"+dateStringEnd+" "+console.pdpItemList.get(i).getTitle());
			}
		}
		
		publishProgress(30);

		console.prString = console.prString + "Today's reminders ";
		// Each reminder is both spoken and copied into reminderUpdates, in list order.
		ArrayList<String> reminders = console.getReminders();
		console.prString = console.prString + "There are "+reminders.size()+" reminders ";
		for (int i=0;i<reminders.size();i++){
			console.reminderUpdates.add(reminders.get(i));
			console.prString = console.prString + " "+reminders.get(i)+" ";
		}
		publishProgress(40);

		// Speech uses the first weather entry and the first headline, while newsHeadlines gets the
		// second one, so getNewsHeadlines must return at least two items.
		console.prString = console.prString + console.getWeatherContent().get(0) + " " + console.getNewsHeadlines().get(0);
		console.weatherUpdates.add(console.getWeatherContent().get(0));
		publishProgress(50);
		console.newsHeadlines.add(console.getNewsHeadlines().get(1));
		// Of the published values, 10, 30, 40, 50 and 80 each pick a dialog message in
		// updateProgress; 60 only moves the bar.
		publishProgress(60);
		publishProgress(80);
		return null;
	}

	// this method is executed in UI thread, with arguments from the publishProgress() method.
	protected void updateProgress(Integer... values) {
		// Runs on the UI thread; dialog1 has a maximum of 100 from onPreExecute, so a value of 80
		// fills the bar to 80 percent.
		console.dialog1.setProgress(values[0]);
		if (values[0]== 10)
			console.dialog1.setMessage("Preparing calendar updates");
		else if(values[0]== 30)console.dialog1.setMessage("Preparing Reminder updates");
		else if (values[0] == 40)
			console.dialog1.setMessage("Preparing Weather updates");
		else if(values[0] == 50) console.dialog1.setMessage("Preparing News updates");
		else if(values[0] == 80){ console.dialog1.setMessage("Almost done..");
		}

	}

	protected void finishBrief(String todate) {

		// prepareDailyBrief runs before the dialog is dismissed and before speaking; todate is
		// null here because buildBrief returns null.
		console.prepareDailyBrief();
		if (console.dialog1 != null && console.dialog1.isShowing())
			console.dialog1.dismiss();
		// setActivity comes before speakWithVoice, and nothing is spoken when cluzeeService is
		// null.
		if(console.cluzeeService!=null){
		    if(console.cluzeeService!=null)
			console.cluzeeService.setActivity(console);
			console.cluzeeService.speakWithVoice(console.prString, console.voiceOption);
		}

	}

	@Override
	protected String doInBackground(String... params) {

		return buildBrief(params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// Created before the background work starts, since updateProgress and finishBrief both use
		// dialog1.
		console.dialog1 = new ProgressDialog(context);
		console.dialog1.setMessage("Please wait...Preparing the brief...");
		console.dialog1.setIndeterminate(false);
		console.dialog1.setMax(100);
		console.dialog1.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		console.dialog1.show();
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	@Override
	protected void onPostExecute(String todate) {
		finishBrief(todate);
	}
}
