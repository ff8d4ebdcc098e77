/*
 * Two steps shown here: loadData, called from doInBackground, binds the speech service, disables
 * the SMS reader component, copies the pdp1 and php databases in on first run, passes every stored
 * profile row to the activity, and computes calorieDifference from today's food and burned
 * calories and the calorie goal. showList, called from onPostExecute on the UI thread, then builds
 * the thirteen-entry menu with that value, wires row clicks, closes the loading dialog and stops
 * any speech. Besides the activity, calorieDifference is the only state the two steps share.
 */
package com.obvemex.cluzee.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.widget.ListView;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// Prepares the databases and the calorie balance in the background, then fills the home menu list
class HomeLoadTask extends AsyncTask {

	/**
	 * Target minus consumed calories for today, or 0 when no goal is stored. It is written in
	 * loadData and read in showList, which AsyncTask runs in that order.
	 */
	int			calorieDifference	= 0;
	private Context	context;

	final CluzeeHomeActivity activity;

	public HomeLoadTask(CluzeeHomeActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;

	}

	protected String loadData(String... strings)
	{
		activity.doBindService();

		// Disable the SMS reader component
        activity.getApplicationContext().getPackageManager().setComponentEnabledSetting(new ComponentName(context, SafeReaderSMS.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				
		// Keeps the activity's flag in step with the component that was just disabled.
		activity.cluzeeReaderON = false;
		
		File file = context.getDatabasePath("pdp1").getParentFile();

		// The databases directory has to exist first, because createNewFile throws an IOException
		// when the parent directory is missing.
		file.mkdirs();

		try 
		{
			file = context.getDatabasePath("pdp1");
			// A database is copied in only when its file does not exist yet, so existing data is
			// never overwritten.
			if (!file.exists())
			{
				// Create new file
				if (file.createNewFile())
				{
					try {
						activity.copyDatabase();
					} catch (IOException e) {
						// A failed copy deletes the half-made file before the exception reaches
						// the outer catch, so the next run finds no file and tries the copy again.
						file.delete();
						throw e;
					}
				} else
				{
					Logger.logError("CluzeeHomeActivity", "Creation of database file pdp1 unsuccessful");
				}
			}
		} catch (FileNotFoundException ef)
		{
			Logger.logError("CluzeeHomeActivity", "FileNotFoundException while creating pdp1" + ef);
		} catch (IOException eio)
		{
			Logger.logError("CluzeeHomeActivity", "IOException while creating pdp1" + eio);
		}
		
		try
		{
			// The php database goes through the same create-then-copy steps, but failures are
			// printed with printStackTrace rather than sent to the logger.
			file = context.getDatabasePath("php");
			if (!file.exists())
			{
				// Create new file
				if (file.createNewFile())
				{
					try {
						activity.copyDatabasePhp();
					} catch (IOException e) {
						file.delete();
						throw e;
					}
				} else
				{
					System.out.println("File creation unsuccessful");
				}
			}
		} catch (FileNotFoundException f)
		{
			f.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		
		NutritionLogDb nLDB = new NutritionLogDb(context);
		nLDB.open();
		
		Calendar c = Calendar.getInstance();
		
		double foodCal = 0, burnedCal = 0, consumedCal = 0;
		
		// Both queries take the current time in milliseconds. Only the first column of the first
		// row is read, and with no rows the total stays 0.
		Cursor c1 = nLDB.getDailyCalories(c.getTimeInMillis());
		if (c1.moveToFirst()) 
		{
			foodCal = (double)c1.getInt(0);
		}
		 else 
		 {
			 System.out.println("No Food Calories records found");
		 }
		c1.close();
		
		c1 = nLDB.getDailyBurnedCalories(c.getTimeInMillis());
		if (c1.moveToFirst()) 
		{
			burnedCal = (double)c1.getInt(0);
		}
		 else 
		 {
			 System.out.println("No Exercise Calories records found");
		 }
		c1.close();
		
		nLDB.close();
		
		// Example: 1500 food calories and 200 burned calories give 1700 consumed.
		consumedCal = foodCal + burnedCal;
		
		ProfileDatabase pdb = new ProfileDatabase(context);
		pdb.reopen();

		Cursor cursor = pdb.getAllProfiles();
		if (cursor.moveToFirst())
		{
			do
			{
				// Every profile row is passed to DisplayContact before the cursor is closed.
				activity.DisplayContact(cursor);
			} while (cursor.moveToNext());
		}
		cursor.close();
		
		String targetCal = "-";

		cursor = pdb.getCalorieGoal();
		if (cursor.moveToFirst())
		{
			// If several goal rows exist, the last non-null value wins; null values are skipped.
			do
			{
				if (cursor.getString(0) != null)
				{
					targetCal = cursor.getString(0);
				}
			} while (cursor.moveToNext());
		} else
		{
			System.out.println("No records found");
		}
		cursor.close();
		pdb.close();
	
		// targetCal stays the literal "-" unless a goal row supplied a value, and then
		// calorieDifference stays 0. Example: a goal of "2000" with 1700 consumed gives 300, and
		// the int cast truncates toward zero, so 299.7 becomes 299.
		if(targetCal != "-")
			calorieDifference = (int) (Double.parseDouble(targetCal) - consumedCal);
		
		// Always null, so showList receives null as its argument.
		return null;
	}

	protected void showList(String string)
	{
		
		activity.list = (ListView) activity.findViewById(R.id.ListView01); 
		
		// Row order matters: HomeItemClickListener passes the tapped position to
		// activity.openDetails, so position 0 is Daily Brief and position 12 is Daily Deals.
		List fruitList = new ArrayList();
		
		
		fruitList.add(new ContactEntry("Daily Brief", "PA Brief", "\"How does my day look like today?\""));
		fruitList.add(new ContactEntry("Essentials", "Email, SMS, Map, Directions", "\"Email John\", \"Navigate to Chicago downtown\", \"Web search Millenium Park\""));
		
		fruitList.add(new ContactEntry("Local Search", "Local Business Search", "\"Find locksmith\""));
		fruitList.add(new ContactEntry("Personal Day Planner", "Calendar updaets", "\"My meetings today\""));
		fruitList.add(new ContactEntry("Personal Health Planner", "Calorie count etc.", "\"Add food pizza\""));
		fruitList.add(new ContactEntry("Taxi", "Call cab", "\"Call cab\""));
		fruitList.add(new ContactEntry("Personal Radio", "News, Weather, Traffic etc. updates", "\"Any new headlines?\", \"My stocks\""));
		fruitList.add(new ContactEntry("Personal Notes Manager", "Notes, Reminders", "\"Take note Check out this new restaurant\""));
		fruitList.add(new ContactEntry("Trip Planner", "Hotel, Cars, Flights", "\"Book hotel\""));
		fruitList.add(new ContactEntry("Social Updates", "Facebook, Twitter", "\"Facebook update In Boston today\", \"Twitter update Will be home tonight\""));
		fruitList.add(new ContactEntry("GKBuddy", "Ask anything", "\"How many days until Christmas?\""));
		fruitList.add(new ContactEntry("Weather", "Weather Info", "\"How is the weather in Dallas this Friday?\""));
		fruitList.add(new ContactEntry("Daily Deals", "Daily Deals", "\"Any interesting deals?\""));

		 
		// Passes the result of loadData and the activity's isDroid flag to the adapter.
		HomeMenuAdapter adapter = new HomeMenuAdapter(context, fruitList, calorieDifference, activity.isDroid);
		
		activity.list.setAdapter(adapter);
		activity.list.setOnItemClickListener(new HomeItemClickListener(this));

		// Any exception while closing the loading dialog is swallowed, so the speech service below
		// is still stopped.
		try
		{
			if (activity.dialog != null && activity.dialog.isShowing())
			{
				activity.dialog.dismiss();
			}
		} catch (Exception e)
		{}
		// When cluzeeService is still null, no speech is stopped.
		if (activity.cluzeeService != null)
		{
			activity.cluzeeService.stopSpeaking();
			activity.cluzeeService.cancelEngine();
		}
	}

	@Override
	protected Object doInBackground(Object... arg0)
	{
		// Runs on a background thread; the arguments given to execute are passed on to loadData.
		return loadData((String[]) arg0);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		// Runs on the UI thread after doInBackground finishes, which is why all view work lives in
		// showList.
		showList((String) result);
	}

}
