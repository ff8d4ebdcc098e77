/*
 * Builds a spoken daily brief off the UI thread and reads it aloud when done. onPreExecute puts a
 * progress dialog in console.waitDialog. buildBrief then appends a greeting, calendar events,
 * reminders, weather and news to console.briefText, fills the console's entry lists and publishes
 * steps that updateProgress turns into bar positions and messages. When the work is done,
 * showBrief shows the brief, closes the dialog and speaks it. All output lives on the console.
 */
package com.veldenia.fluentsoftsdk;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import org.joda.time.DateTime;

class BriefLoadTask extends AsyncTask {
	final Console_orig console;
	Context context=null;
	
	public BriefLoadTask(Console_orig console,Context c){
		super();
		this.console = console;
		context=c;
	}
	protected String buildBrief(String... arg0) {
		// Each published value must match a case in updateProgress for the dialog message to
		// change.
		publishProgress(10);
		// new DateTime() uses the default time zone, so 11:59 gives Morning, 12:00 to 16:59 gives
		// Afternoon, and 17:00 onward gives Evening.
		DateTime dt = new DateTime();
        int hourOfDay =dt.getHourOfDay();
        if (hourOfDay < 12){
        	console.briefText +="Good Morning ";
        }else if (hourOfDay >= 12 && hourOfDay < 17)
        {
        	console.briefText +="Good Afternoon ";
        }else
        {
        	console.briefText +="Good Evening ";
        }
        console.briefText +=console.loadProfileName()+".";
        console.loadCalendarEvents(context);
        console.briefText +="You have "+console.calendarEvents.size()+" meetings today in your calendar. ";
        if (console.calendarEvents != null && console.calendarEvents.size()>0){
        	for (int i=0; i<console.calendarEvents.size();i++)
        	{
        		long start = console.calendarEvents.get(i).getStartTime();
        		// The SHORT format follows the device locale, giving strings such as "9:30 AM" or
        		// "14:00", and the parsing below splits on the first colon and the first space.
        		String startTimeString = (String)DateFormat.getTimeInstance(DateFormat.SHORT).format(start);
                String startHrs = "";
                String startMin = "";
                String startCode = "";
                int ind1 = startTimeString.indexOf(":");
                int ind2 = startTimeString.indexOf(" ");
                if (ind2 == -1) ind2 = startTimeString.length();
                // For example, "9:30 AM" gives ind1 1 and ind2 4, so the hours are "9", the
                // minutes "30" and the suffix "AM", while "9:00 AM" clears the minutes and reads
                // "9 AM". With no colon, the hours stay empty and the minutes take everything
                // before the first space.
                try{if (ind1 != -1)
                {startHrs = startTimeString.substring(0, ind1);}
                startMin = startTimeString.substring(ind1+1, ind2);
                if (startMin != null && org.apache.commons.lang3.StringUtils.isNotEmpty(startMin))
	                {
	                	if (org.apache.commons.lang3.StringUtils.isNotBlank(startMin)){
	                		if (startMin.equalsIgnoreCase("00")){
	                			startMin = "";
	                		}
	                	}
	                }
                }catch(Exception e){}
                // Math.min caps the index at the string length, so "14:00" yields an empty suffix
                // instead of throwing.
                startCode = startTimeString.substring(Math.min(ind2+1, startTimeString.length()));
                
                
                long end = console.calendarEvents.get(i).getEndTime();
                String endTimeString = (String)DateFormat.getTimeInstance(DateFormat.SHORT).format(end);
        		
                
                String endHrs = "";
                String endMin = "";
                String endCode = "";
                // Each end substring has its own try, so with no colon substring(0, -1) throws and
                // endHrs stays empty while endMin still gets the text before the space.
                ind1 = endTimeString.indexOf(":");
                ind2 = endTimeString.indexOf(" ");
                if (ind2 == -1) ind2 = endTimeString.length();
                try{
                endHrs = endTimeString.substring(0, ind1);
                }catch(Exception e){}
                try{
                endMin = endTimeString.substring(ind1+1, ind2);
                }catch(Exception e){}
                
                if (endMin.equalsIgnoreCase("00")){
        			endMin = "";
        		}
                endCode = endTimeString.substring(Math.min(ind2+1, endTimeString.length()));
                // The spoken form reads like "9 30AM to 10 AM Review", while calendarEntries below
                // keep "9:30 AM-10:00 AM Review".
                console.briefText +=startHrs+" "+startMin+startCode+" to "+endHrs+" "+endMin+endCode+" "+console.calendarEvents.get(i).getTitle()+" ";
                
    			String calendarString = startTimeString+"-"+endTimeString+" "+console.calendarEvents.get(i).getTitle();
    			console.calendarEntries.add(calendarString);
        	}
        }

        publishProgress(30);
        console.briefText +="Today's reminders.";
        // loadReminders must return a non-null list, and each reminder is both kept in
        // reminderEntries and spoken.
        ArrayList<String> remindersList = console.loadReminders();
        console.briefText +="There are "+remindersList.size()+" reminders. ";
		for(int i=0;i<remindersList.size();i++){
			console.reminderEntries.add(remindersList.get(i));
        	console.briefText +=" "+remindersList.get(i)+" ";
		}
		 publishProgress(40);
		 // Index 0 of the weather and news summaries is spoken, but newsEntries takes news index
		 // 1, so the news list needs at least two elements or get throws.
		 console.briefText +=(String)console.fetchWeatherSummary().get(0)+"."+(String)console.fetchNewsSummary().get(0)+".";
		 console.weatherEntries.add((String)console.fetchWeatherSummary().get(0));
	        publishProgress(50);
	     console.newsEntries.add((String)console.fetchNewsSummary().get(1));
	        publishProgress(60);
	        publishProgress(80);
		
		
		return null;
		
	}
	protected void showBrief(String result){
		console.showDailyBrief();
		if (console.waitDialog != null)
    	{
    		if (console.waitDialog.isShowing()){
    			console.waitDialog.dismiss();
    		}
    	}
		// Speech happens only when voiceOutput is set, and it is attached to the console before
		// the whole briefText is spoken.
		if (console.voiceOutput != null ){
	      	if (console.voiceOutput != null){
	      		console.voiceOutput.attach(console);
	      		console.voiceOutput.speak(console.briefText);	
	      		}
    	}
	}
	protected void updateProgress(Integer... percentComplete) {
         // Only the first value is read, and waitDialog already exists because onPreExecute runs
         // before any progress is published.
         console.waitDialog.setProgress(percentComplete[0]);
         if (percentComplete[0] == 10){
			        console.waitDialog.setMessage("Preparing calendar updates");
	    		 }else if (percentComplete[0] == 30)
	    		 {
	    			 console.waitDialog.setMessage("Preparing Reminder updates");
	    		 }else if (percentComplete[0] == 40)
	    		 {
	    		        console.waitDialog.setMessage("Preparing Weather updates");
	    		 }else if (percentComplete[0] == 50)
	    		 {
	    		        console.waitDialog.setMessage("Preparing News updates");
	    		 }else if (percentComplete[0] == 60)
	    		 {
	    		 }else if (percentComplete[0] == 80)
	    		 {
	    		        console.waitDialog.setMessage("Almost done..");
	    		 }

     }
	protected void onProgressUpdate(Object... values) {
	     // values[0] is always an Integer because buildBrief publishes only int literals.
	     updateProgress(((Integer)values[0]).intValue());
	     
	}
	protected void onPostExecute(Object result) {

	     showBrief((String)result);
	 }
	protected Object doInBackground(Object... arg0) {
		// Copying into a String[] throws ArrayStoreException if any argument is not a String, and
		// no arguments give an empty array.
		return buildBrief(Arrays.copyOf(arg0, arg0.length, String[].class));
	}
	

	protected void onPreExecute() {
	     super.onPreExecute();
	     console.waitDialog = new ProgressDialog(context);
		  
	        // Set progress style
	        console.waitDialog.setMessage("Please wait...Preparing the brief...");
	        console.waitDialog.setIndeterminate(false);
	        console.waitDialog.setMax(100);
	        console.waitDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	        console.waitDialog.show();

	        
	}
}
