/*
 * A dialog for creating or editing one reminder. The short constructor starts a blank new
 * reminder, while the long one loads existing text, time and id and sets editing. onCreate
 * inflates the layout and presets the text field and date-time picker. addReminder then saves
 * through ReminderDb, inserting or updating according to the editing flag, and asks the owning
 * ReminderManagerActivity to reload its list.
 */
package com.obvemex.cluzee.ui.pdp;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obvemex.cluzee.db.ReminderDb;
import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.util.Calendar;
import java.util.Date;

public class ReminderDialog extends Dialog
{
	Context context;
	/**
	 * Reminder time in milliseconds; 0 means no preset, so the picker keeps its default.
	 */
	long time;
	int reminderId;
	String text = "";
	boolean editing = false;

	   public ReminderDialog(Context context)
	   {
		   super(context);
		   this.context = context;
		   setTitle("Reminder Setup");
	   }

	   public ReminderDialog(Context context, String text, long time, int reminderId)
	   {
		   super(context);
		   this.context = context;
		   setTitle("Reminder Setup");
		   editing = true;
		   
		   this.text = text;
		   this.time = time;
		   this.reminderId = reminderId;
	   }
	   
	   /**
	    * Both branches pass the current time to ReminderDb as the second value, alongside the
	    * message and the picker time.
	    */
	   public void addReminder(View v)
	   {
		    if (!editing)
		    {
			    DateTimePicker dtp = (DateTimePicker)findViewById(R.id.datetimepicker);
			    long timeInMillis = dtp.getDateTimeMillis();
			    long currTime = Calendar.getInstance().getTimeInMillis();
			    String message = ((EditText)findViewById(R.id.edit)).getText().toString();

			    ReminderDb reminderDb = new ReminderDb(getContext());
			    reminderDb.insertReminder(message, currTime, timeInMillis);
			    
			    // A Dialog built with an Activity context takes that activity as owner, so this
			    // cast only holds when the dialog was created from ReminderManagerActivity.
			    ReminderManagerActivity remManager = (ReminderManagerActivity)this.getOwnerActivity();
			    remManager.loadReminders();
		    }
		    
		    else //editing
			    {
				    DateTimePicker dtp = (DateTimePicker)findViewById(R.id.datetimepicker);
				    long timeInMillis = dtp.getDateTimeMillis();
				    long currTime = Calendar.getInstance().getTimeInMillis();
				    String message = ((EditText)findViewById(R.id.edit)).getText().toString();
	
				    ReminderDb reminderDb = new ReminderDb(getContext());
				    // Updates the row with the reminderId given to the editing constructor.
				    reminderDb.updateReminder(reminderId, message, currTime, timeInMillis);
				    
				    ReminderManagerActivity remManager = (ReminderManagerActivity)this.getOwnerActivity();
				    remManager.loadReminders();
			    }
	   }
	   
	   /**
	    * Dismisses only while shown, so a second call does nothing.
	    */
	   public void cancel(View v)
	   {
		   if (isShowing())
		   {
			   dismiss();
		   }
	   }

	   @Override
	   public boolean onContextItemSelected(MenuItem item)
	   {
		   if (item.getTitle() == "Delete")
		   {
			   return true;
		   }
		   else
			   return false;
	   }
	
	   @Override
	   protected void onCreate(Bundle savedInstanceState)
	   {
		   super.onCreate(savedInstanceState);
		   LayoutInflater inflater = LayoutInflater.from(context);
		   // Inflated with a null parent, then set as the content view at the end, after the
		   // fields are filled.
		   LinearLayout view = (LinearLayout)inflater.inflate(R.layout.custompdpdialog, null);
		   EditText edit = (EditText)view.findViewById(R.id.edit);
		   edit.setText(text);
		   
		   // The stored time is split into year, month, day, hour and minute through Calendar in
		   // the device time zone; MONTH is passed as Calendar's zero-based value.
		   if (time != 0)
		   {
			   Date date = new Date(time);
			   Calendar c = Calendar.getInstance();
			   c.setTimeInMillis(time);
			   
			   DateTimePicker dtp = (DateTimePicker)view.findViewById(R.id.datetimepicker);
			   dtp.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			   dtp.updateTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
		   }
		   
		   setContentView(view);
	   }

	   @Override
	   public void onCreateContextMenu(ContextMenu menu, View v,
		       ContextMenu.ContextMenuInfo info)
		   {
			   super.onCreateContextMenu(menu, v, info);
			   menu.setHeaderTitle("Reminder Actions");
			   
			   // Adds a single Delete item whose item id is the id of the view the menu was opened
			   // on.
			   menu.add(0, v.getId(), 0, "Delete");
		   }
}
