/*
 * Lists saved reminders and lets the user add, update and delete them. On creation it copies a
 * bundled reminder database out of the assets the first time it runs. It then reads every row into
 * the parallel lists ids, titles and times, plus display strings for the list adapter, and sets up
 * a quick-action popup for list items. Adding and editing go through a ReminderDialog held in
 * dialog. loadReminders re-reads the database and refreshes the adapter after each change, and
 * needs onCreate to have set adapter and listView first.
 */
package com.obvemex.cluzee.ui.pdp;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.db.ReminderDb;
import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ReminderManagerActivity extends Activity 
{
    /**
     * One display string per database row: the title, then a newline and the formatted time, each
     * only when present.
     */
    String[] reminders;
    ListView listView;
    /**
     * Position of the last tapped list item, kept for the popup listeners.
     */
    int selectedIndex = 0;
    ImageView imageView = null;
    ArrayList<Long> times = new ArrayList<Long>();
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<Integer> ids = new ArrayList<Integer>();
    /**
     * Row id that addReminder updates while editing is true.
     */
    int editingId;
    boolean editing = false;
    net.londatiga.android.h adapter;
    Dialog dialog;
    /**
     * Filled from the starting intent's "addreminder" and "notetext" extras; an "addreminder"
     * value of "true" in any letter case opens a new reminder dialog prefilled with the note text.
     */
    String autoAdd = "false";
    String noteText = "";

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default time zone
     * and locale; the list uses "dd/MM/yyyy hh:mm a", a 12-hour clock with an AM/PM marker.
     */
    public static String formatDate(long timeInMillis, String dateFormat)
	    {
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timeInMillis);

		return sdf.format(cal.getTime());
	    }

    /**
     * Copies the bundled asset named reminderdb over the file at the app's database path for that
     * name; any IOException passes to the caller.
     */
    private void copyDatabase() throws IOException
    {
	//Open your local db as the input stream
	InputStream myInput = getBaseContext().getAssets().open("reminderdb");

	// Path to the just created empty db
	String outFileName = getDatabasePath("reminderdb").getPath();

	//Open the empty db as the output stream
	OutputStream myOutput = new FileOutputStream(outFileName);

	//transfer bytes from the inputfile to the outputfile
	byte[] buffer = new byte[1024];
	int length;
	// read returns -1 at end of stream, which the > 0 test treats as done; each pass writes only
	// the bytes actually read.
	while ((length = myInput.read(buffer))>0)
	{
	    myOutput.write(buffer, 0, length);
	}

	//Close the streams
	myOutput.flush();
	myOutput.close();
	myInput.close();
	}

	/**
	 * Rebuilds the display array from every reminder row: column 0 is the id, column 1 the title
	 * and column 3 the time in milliseconds stored as text. ids gets one entry per row, but titles
	 * and times only get non-blank values, so the three lists line up by index only while every
	 * row has both.
	 */
	public void loadReminders()
	{
	    ArrayList<String> list = new ArrayList<String>();
	    ReminderDb reminderDb = new ReminderDb(ReminderManagerActivity.this);
	    reminderDb.open();
	    Cursor cursor = reminderDb.getAllReminders();
	    String item = "";
	    
	    // The three lists are cleared only when at least one row comes back; with no rows they
	    // keep their old entries while the shown list becomes empty.
	    if (cursor != null && cursor.moveToFirst())
	    {
		    titles.clear();
		    times.clear();
		    ids.clear();
		    
		    do
		    {
			    item = "";
	
			    if (cursor != null)
			    {
				    ids.add(cursor.getInt(0));
	
				    if (cursor.getString(1) != null && org.apache.commons.lang3.StringUtils.isNotBlank(cursor.getString(1)))
				    {
					    titles.add(cursor.getString(1));
					    item = item + cursor.getString(1);
				    }
				    if (cursor.getString(3) != null && org.apache.commons.lang3.StringUtils.isNotBlank(cursor.getString(3)))
				    {
					    // A time string that is not a whole number makes Long.parseLong throw
					    // NumberFormatException.
					    times.add(Long.parseLong(cursor.getString(3)));
					    item = item + "\n" + formatDate(Long.parseLong(cursor.getString(3)),
							    "dd/MM/yyyy hh:mm a");
				    }
	
				    list.add(item);
			    }
	
		    } while (cursor.moveToNext());
	    }
    
	    reminderDb.close();
	    reminders = list.toArray(new String[list.size()]);
	    // notifyDataSetChanged and invalidate then make the list redraw from the adapter with the
	    // reloaded rows.
	    adapter.a(reminders);
	    adapter.notifyDataSetChanged();
	    listView.invalidate();
	}
	
    /**
     * Deletes the row by id, then reloads, so the shown list and the parallel lists match the
     * database again.
     */
    public void deleteReminder(int id)
    {
	    ReminderDb reminderDb = new ReminderDb(ReminderManagerActivity.this);
	    reminderDb.open();
	    reminderDb.deleteReminder(id);
	    reminderDb.close();
	    loadReminders();
	    adapter.notifyDataSetChanged();
    }
    
	/**
	 * Opens the dialog in editing mode, preset with the given text, time and id.
	 */
	public void showReminderDialog(String text, long timeInMillis, int id)
	{
		dialog = new ReminderDialog(ReminderManagerActivity.this, text, timeInMillis, id);
		dialog.show();
	}
	
	/**
	 * Saves the open dialog's content. A new reminder is inserted and the dialog stays open
	 * without a reload. An edit updates editingId, resets editing, closes the dialog and reloads
	 * the list.
	 */
	public void addReminder(View v)
	{
	    EditText edit = (EditText)dialog.findViewById(R.id.edit);
	    
	    // For example, "" or three spaces both stop here with the toast, before anything is
	    // written.
	    if (!org.apache.commons.lang3.StringUtils.isNotBlank(edit.getText().toString()) || !org.apache.commons.lang3.StringUtils.isNotEmpty(edit.getText().toString()))
	    {
		    Toast.makeText(ReminderManagerActivity.this, "Cannot add a blank reminder", Toast.LENGTH_SHORT).show();
		    return;
	    }
	    
	    if (!editing)
	    {
		    DateTimePicker dtp = (DateTimePicker)dialog.findViewById(R.id.datetimepicker);
		    long timeInMillis = dtp.getDateTimeMillis();
		    long currTime = Calendar.getInstance().getTimeInMillis();
		    String message = edit.getText().toString();

		    ReminderDb reminderDb = new ReminderDb(ReminderManagerActivity.this);
		    reminderDb.open();
		    reminderDb.insertReminder(message, currTime, timeInMillis);
		    reminderDb.close();

		    Toast.makeText(ReminderManagerActivity.this, "Reminder successfully set ", Toast.LENGTH_SHORT).show();
		    
	    }
	    
	    else //editing
	    {
		    DateTimePicker dtp = (DateTimePicker)dialog.findViewById(R.id.datetimepicker);
		    long timeInMillis = dtp.getDateTimeMillis();
		    long currTime = Calendar.getInstance().getTimeInMillis();
		    String message = edit.getText().toString();

		    ReminderDb reminderDb = new ReminderDb(ReminderManagerActivity.this);
		    reminderDb.open();
		    reminderDb.updateReminder(editingId, message, currTime, timeInMillis);
		    reminderDb.close();

		    // Clearing the flag makes the next save through this method an insert again.
		    editing = false;
		    
		    Toast.makeText(ReminderManagerActivity.this, "Reminder successfully updated ", Toast.LENGTH_SHORT).show();
		    dialog.dismiss();
		    loadReminders();
		    adapter.notifyDataSetChanged();
		    listView.invalidate();
	    }
	}
	
	/**
	 * The buttons are looked up after show() because a Dialog creates its content in onCreate on
	 * first show, so findViewById before that finds nothing. Here R.id.speak gets the save
	 * listener and R.id.type the cancel listener.
	 */
	public void addRmdr(View v) 
	{
	    dialog = new ReminderDialog(ReminderManagerActivity.this);
	    dialog.show();
	    Button b = (Button)dialog.findViewById(R.id.speak);
	    b.setOnClickListener(new ReminderManagerSaveClickListener(this));
	    b = (Button)dialog.findViewById(R.id.type);
	    b.setOnClickListener(new ReminderManagerCancelClickListener(this));
	}
	
	/**
	 * Works like addRmdr(View), but first fills the text field with message and wires the two
	 * buttons to the add and close listeners.
	 */
	public void addRmdr(String message) 
	{
	    dialog = new ReminderDialog(ReminderManagerActivity.this);
	    dialog.show();
	    ((EditText)dialog.findViewById(R.id.edit)).setText(message);
	    Button b = (Button)dialog.findViewById(R.id.speak);
	    b.setOnClickListener(new ReminderManagerAddClickListener(this));
	    b = (Button)dialog.findViewById(R.id.type);
	    b.setOnClickListener(new ReminderManagerCloseClickListener(this));
	}
	
	public void cancel(View v)
	{
	    if (dialog != null)
	    {
		    dialog.dismiss();
	    }
	}

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
      super.onCreate(savedInstanceState);

    setContentView(R.layout.example2);

    Bundle extras = getIntent().getExtras();
	    if (extras != null)
	    {
		    if (extras.getString("addreminder") != null)
		    {
			    autoAdd = extras.getString("addreminder");
		    }
		    if (extras.getString("notetext") != null)
		    {
			    noteText = extras.getString("notetext");
		    }
	    }
	    
	    // Creates the databases directory under the fixed app data path if it is absent, and
	    // prints a line when listing it returns null.
	    File f = new File("/data/data/com.obvemex.cluzee.ui/databases");
	    f.mkdirs();
	    String[] fileList = f.list();
	    
	    if (fileList == null)
	    {
		    System.out.println("There are no files");
	    }
	    else
	    {
			    for (int i=0; i<fileList.length; i++)
			    {
				    String filename = fileList[i];
			    }
	    }
	    
	try
	{
		File db = new File(getDatabasePath("reminderdb").getPath());
	
		// First run only: an empty file is created and then filled from the asset. If the copy
		// fails, the partial file is deleted and the error is rethrown to the catch below, which
		// only prints it, so onCreate carries on either way.
		if (!db.exists())
		{
			if (db.createNewFile())
			{
				try {
					copyDatabase();
				} catch (IOException e) {
					db.delete();
					throw e;
				}
			}
			else
				System.out.println("File creation unsuccessful");
		}
	}
	catch (FileNotFoundException e)
	{
		e.printStackTrace();
	}
	catch (IOException e)
	{
		e.printStackTrace();
	}
	
	ArrayList<String> list = new ArrayList<String>();
	ReminderDb reminderDb = new ReminderDb(ReminderManagerActivity.this);
	reminderDb.open();
	Cursor cursor = reminderDb.getAllReminders();
	String item = "";
	
	// Reads rows the same way as loadReminders, but without clearing the lists, which are still
	// empty on creation.
	if (cursor != null && cursor.moveToFirst())
	{
	    do
	    {
		    item = "";

		    if (cursor != null)
		    {
			ids.add(cursor.getInt(0));

			if (cursor.getString(1) != null && org.apache.commons.lang3.StringUtils.isNotBlank(cursor.getString(1)))
			{
			    titles.add(cursor.getString(1));
			    item = item + cursor.getString(1);
			}
			if (cursor.getString(3) != null && org.apache.commons.lang3.StringUtils.isNotBlank(cursor.getString(3)))
			{
				times.add(Long.parseLong(cursor.getString(3)));
			    item = item + "\n" + formatDate(Long.parseLong(cursor.getString(3)), "dd/MM/yyyy hh:mm a");
			}

			list.add(item);
		    }

	    } while (cursor.moveToNext());
	}
    
	reminderDb.close();
	reminders = list.toArray(new String[list.size()]);
	listView = (ListView)findViewById(R.id.l_list);
	// adapter and listView are only set here, so loadReminders and deleteReminder must not run
	// before this point.
	adapter = new net.londatiga.android.h(ReminderManagerActivity.this);
	adapter.a(reminders);
	listView.setEmptyView(findViewById(R.id.empty1));
	listView.setAdapter(adapter);
	
        ActionItem update = new ActionItem();

        update.setTitle("Update");
        update.setIcon(getResources().getDrawable(R.drawable.quickedit));

        ActionItem share   = new ActionItem();

        share.setTitle("Delete");
        share.setIcon(getResources().getDrawable(R.drawable.quickdelete));

        final QuickAction quickAction = new QuickAction(ReminderManagerActivity.this);

        // Update is added first and Delete second, giving them popup positions 0 and 1 for
        // ReminderManagerActionListener.
        quickAction.addActionItem(update);
        quickAction.addActionItem(share);

        quickAction.setOnActionItemClickListener(new ReminderManagerActionListener(this));

        quickAction.setOnDismissListener(new ReminderManagerDismissListener(this));

        listView.setOnItemClickListener(new ReminderManagerItemClickListener(this, quickAction));
	
	    // Runs last, once adapter and listView exist, which loadReminders needs.
	    if (autoAdd.equalsIgnoreCase("true"))
	    {
		    addRmdr(noteText);
	    }
  }
}
