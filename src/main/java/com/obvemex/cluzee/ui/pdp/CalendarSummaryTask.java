/*
 * Builds the calendar summary screen in three steps on an AsyncTask. onPreExecute shows a progress
 * dialog, and doInBackground binds the service and loads calendar entries off the UI thread.
 * onPostExecute then fills the list, wires a directions popup and dismisses the dialog. State
 * passes through the CalendarActivity fields calendarEntries, service and progressDialog, and
 * selectedIndex is written by the item click listener and read by the navigation listener.
 */
package com.obvemex.cluzee.ui.pdp;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.SectionedAdapter;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class CalendarSummaryTask extends AsyncTask
{
	final CalendarActivity calendar;
	Context context = null;
	/**
	 * List position of the last tapped row, set by SummaryItemClickListener before the popup
	 * opens.
	 */
	int selectedIndex;
	
	public CalendarSummaryTask(CalendarActivity calendar, Context context)
	{
		super();
		this.calendar = calendar;
		this.context = context;
	}
	
	/**
	 * Runs on the worker thread; the null result carries no data, so onPostExecute reads
	 * everything from the activity's fields.
	 */
	protected String prepareData(String... arg)
	{
		calendar.bindCluzeeService();
		
		calendar.loadCalendars(context);
		
		return null;
	}
	
	protected void showSummary(String result)
	{
		List<Map<String, ?>> list = new LinkedList<Map<String, ?>>(); 
		
		SectionedAdapter adapter = new SectionedAdapter(context);
		
		if (calendar.calendarEntries != null)
		{
			if (calendar.calendarEntries.size() > 0)
			{
				for (int i = 0; i < calendar.calendarEntries.size(); i++)
				{
					String bestTime = "N/A";
					
					// A best time is only worked out when the stop id is non-blank and not "N/A"
					// in any letter case, and the start time is non-zero; otherwise the row keeps
					// "N/A".
					if (calendar.calendarEntries.get(i) != null && org.apache.commons.lang3.StringUtils.isNotBlank(calendar.calendarEntries.get(i).getStopId())
							&& org.apache.commons.lang3.StringUtils.isNotEmpty(calendar.calendarEntries.get(i).getStopId()) && !calendar.calendarEntries.get(i).getStopId().equalsIgnoreCase("N/A")
							&& calendar.calendarEntries.get(i).getStartTime() != 0)
					{
						// The stop id must parse as an int here, otherwise Integer.parseInt throws
						// NumberFormatException.
						bestTime = calendar.formatTime(Integer.parseInt(calendar.calendarEntries.get(i).getStopId()), calendar.calendarEntries.get(i).getStartTime());
					}
					
					// For hour "09", minute "30", title "Dentist" and distance 12.3456, the row
					// title is "09-30", two tabs and " Dentist", and the caption starts "Distance:
					// 12.35 m" because getDistance rounds to two decimals.
					list.add(calendar.buildParams(calendar.calendarEntries.get(i).getHour() + "-" + calendar.calendarEntries.get(i).getMinute() + "\t\t " + calendar.calendarEntries.get(i).getTitle(), "Distance: " + calendar.calendarEntries.get(i).getDistance() + " m\nBest time to start from here: " + bestTime));
				}
				// The section is only added when there is at least one entry; with none the
				// adapter stays empty and the list shows its empty view.
				adapter.addSection("", new SimpleAdapter(context, list, R.layout.list_complex, new String[] { "title", "caption"}, new int[] { R.id.list_complex_title, R.id.list_complex_caption}));
			}
		}

		ListView listView = (ListView)calendar.findViewById(R.id.listview);
		listView.setEmptyView(calendar.findViewById(R.id.empty1));
		listView.setAdapter(adapter);
		
	       ActionItem calendar_a = new ActionItem();

	       calendar_a.setTitle("Calendar");
	       calendar_a.setIcon(calendar.getResources().getDrawable(R.drawable.pdpcal));

	       ActionItem direction_a   = new ActionItem();

	       direction_a.setTitle("Directions");
	       direction_a.setIcon(calendar.getResources().getDrawable(R.drawable.pdpdir));

	       final QuickAction quickAction = new QuickAction(context);
	       
	       // Only the directions item is added, so it sits at index 0, the one position
	       // NavigationMenuListener acts on.
	       quickAction.addActionItem(direction_a);

	       quickAction.setOnActionItemClickListener(new NavigationMenuListener(this));
	       
	       quickAction.setOnDismissListener(new SummaryDismissListener(this));

	       listView.setOnItemClickListener(new SummaryItemClickListener(this,quickAction));
	       
		// service is set by CalendarServiceConnection once binding completes, so it can still be
		// null here, and the spoken greeting is then skipped.
		if (calendar.service != null)
		{
			calendar.service.speak("Here is the summary of your day. Click on an appointment to get directions.", calendar.voiceName);
		}
		
		ImageButton reader = (ImageButton)calendar.findViewById(R.id.readerbtn);
		
		if (calendar.service != null)
		{
			// The reader button shows the mute icon while speech is enabled and the speak icon
			// otherwise; with no service the button keeps its current image.
			if (calendar.service.isEnabled())
				reader.setImageResource(R.drawable.mute1);
			else
				reader.setImageResource(R.drawable.speak1);
		}
		
		// Closes the dialog opened in onPreExecute.
		if (calendar.progressDialog != null && calendar.progressDialog.isShowing())
		{
			calendar.progressDialog.dismiss();
		}
		
	}

	@Override
	protected Object doInBackground(Object... arg) 
	{
		return prepareData((String[])arg);
	}
	
	 @Override
	 protected void onPostExecute(Object obj) 
	 {
	     showSummary((String)obj);
	 }
	 
	 @Override
	 protected void onPreExecute() 
	 {
		 super.onPreExecute();
		 calendar.progressDialog = ProgressDialog.show(context, "Please wait..", "Preparing calendar summary...", false, false);
	 }
}
