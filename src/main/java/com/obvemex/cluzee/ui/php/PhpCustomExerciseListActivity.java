/*
 * Lists the user's saved exercises and lets one be added to the diary for a chosen day or deleted.
 * onCreate reads the day from the "refdate" extra and calls loadExercises. loadExercises seeds the
 * exercise database from a bundled asset on first run, reads every exercise into rows and the
 * parallel ids list, fills the ListView, and attaches a quick-action menu to list taps.
 * deleteExercise and addExerciseToDiary both take a stored exercise id. Deleting reloads the whole
 * list, while adding writes a log entry and opens the home screen for the same day.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.db.ExerciseDb;
import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.ContactEntry;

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
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class PhpCustomExerciseListActivity extends Activity {
	
	ListView listView; 
	String label = "";
	long refDate;
	ArrayList<FoodItem> items;
	
	List<ContactEntry> rows = new ArrayList<ContactEntry>();
	
	ArrayList<Integer>pendingIds = new ArrayList<Integer>();
	/**
	 * Holds each exercise's database id in list order, so list position i maps to ids.get(i); rows
	 * uses the same order.
	 */
	ArrayList<Integer> ids = new ArrayList<Integer>();
	int position = 0;
	
	/**
	 * Formats in the device's default time zone as a four-digit year, a two-digit month and a
	 * two-digit day joined by hyphens; the calendar gets its time from the same Date, so it does
	 * not change the result.
	 */
	private String formatDate(long refDate) {
		String date = "";
		
		Date d = new Date(refDate);
		Calendar cal = new GregorianCalendar();
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.setCalendar(cal);
		cal.setTime(d);
		date = sdf.format(d);

		return date;
	}
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.phpcustomexercise);
      
        Bundle extras = getIntent().getExtras(); 
		
        if(extras !=null)
        {
         // Bundle.getLong returns 0 when the key is missing, so refDate is 0 both then and when
         // there are no extras.
         refDate = extras.getLong("refdate");
        }
        
        loadExercises();
    }
    
    private void copyExerciseDb() throws IOException{
		// Copies the bundled asset into the database path in 1024-byte chunks; read returns -1 at
		// end of stream, which ends the loop, and each write uses only the count actually read.
		InputStream myInput = getBaseContext().getAssets().open("myexercises");
	    String outFileName = getDatabasePath("myexercises").getPath();
	    OutputStream myOutput = new FileOutputStream(outFileName);
	    //transfer bytes from the inputfile to the outputfile
	    byte[] buffer = new byte[1024];
	    int length;
	    while ((length = myInput.read(buffer))>0){
		    myOutput.write(buffer, 0, length);
	    }
	    myOutput.flush();
	    myOutput.close();
	    myInput.close();
    }
    
    //Converts the rows in the list to displayed labels
    private List<String> buildRowLabels() {
    	List<String> exercises = new ArrayList<String>();
    	for (int i = 0; i < rows.size(); ++i) {
    		 // Each label is the entry's name and its details on two lines.
    		 exercises.add(rows.get(i).getName() + "\n" + rows.get(i).getDetails());
    	}
    	return exercises;
    }
    
    
    public void loadExercises() {
		
		boolean success;
		
		File dbDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
		// Creating the databases directory first matters because createNewFile below throws
		// IOException when the parent directory is missing.
		dbDir.mkdirs();
		
		String[] fileArray=dbDir.list();
        if(fileArray==null) {
            System.out.println("There are no files");
        }
        else{
            for(int i=0;i<fileArray.length;i++){
            	String file = fileArray[i];
            }
        }
		
		try {
			final String  FILENAME = getDatabasePath("myexercises").getPath();
			File exercises = new File(FILENAME);
			
			// Seeds the database only on first run. If the copy throws after the empty file was
			// created, the file is removed again, so a later run retries the copy.
			if (!exercises.exists()) {
				// createNewFile returns false if the file already appeared, and then nothing is
				// copied.
				success = exercises.createNewFile();
				if (success) {
					try {
						copyExerciseDb();
					} catch (IOException e) {
						exercises.delete();
						throw e;
					}
				}
				else {
					System.out.println("File creation unsuccessful");
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		
		listView = (ListView)findViewById(R.id.ListView01);
		
		
		// Both lists are cleared because this method runs again after every delete; without the
		// clears, old entries would stay ahead of the new ones and positions would no longer match
		// ids.
		ids.clear();

		rows.clear();
		
		items = new ArrayList<FoodItem>();
		int k = 0;
		
		
		ExerciseDb db = new ExerciseDb(this);
		String exer_name = "";
		int cal = 0;

		db.open();
		
		Cursor c = db.getAllExercises();
		// Column 0 is the id, 1 the name and 2 the calories; an empty table skips the loop and
		// leaves an empty list.
		if (c.moveToFirst()) {
			do {
				exer_name = c.getString(1);
				cal = c.getInt(2);
				ids.add(c.getInt(0));
				
				rows.add(new ContactEntry(exer_name, "", "Calories: " + cal));
				k++;
			} while (c.moveToNext());
		}
		db.close();
		
		// A fresh adapter is built on each load from the labels of rows, so its positions match
		// ids as they stand after this query.
		ArrayAdapter<String> itemAdapter = new ArrayAdapter<String>
		(PhpCustomExerciseListActivity.this, R.layout.phone_row_php, R.id.tvContact, buildRowLabels());
		listView.setAdapter(itemAdapter);		
		
	      ActionItem add = new ActionItem();

	      add.a("Add to Diary");
	      add.a(getResources().getDrawable(R.drawable.quickadd));
	      
	      

	        //delete action item
	        ActionItem del      = new ActionItem();

	        del.a("Delete");
	        del.a(getResources().getDrawable(R.drawable.quickdelete));
	      
	        //create quickaction

	        final QuickAction mQuickAction    = new QuickAction(this);
	      
	        mQuickAction.a(add);
	        mQuickAction.a(del);

	        // The action listener gets the same adapter the list shows, and the item-click
	        // listener gets the quick action built here.
	        mQuickAction.a(new CustomExerciseActionListener(this, itemAdapter));
	        mQuickAction.a(new CustomExerciseDismissListener(this));
	      
	        listView.setOnItemClickListener(new CustomExerciseItemClickListener(this, mQuickAction));
		
	}
    
    public void deleteExercise(int rowId) {
    	long lrowId;
		// The int id is widened to long for the database call; every int value fits.
		lrowId = (long)rowId;
    	
    	ExerciseDb db = new ExerciseDb(this);
    
		db.open();
		db.deleteExercise(lrowId);
		db.close();
		
		// Reloading rebuilds rows, ids and the adapter, so list positions line up with ids again
		// once the row is gone.
		loadExercises();
    
    }
    
    public void addCustomExercise(View v) {
    	Intent i = new Intent(this, PhpAddNewExerciseActivity.class);
        i.putExtra("refdate", refDate);
		startActivity(i);
		// finish takes this list off the back stack, so leaving the add screen does not return
		// here.
		finish();
    	
    }
    
    public void addExerciseToDiary(int rowId) {
    	
    	ExerciseDb db = new ExerciseDb(this);
    	NutritionLogDb entryDb = new NutritionLogDb(this);
		String exer_name = "";
		int exer_cals = 0;
    	
		db.open();
		
		Cursor c = db.getExercise(rowId);
		// If several rows match, the last one's values are kept. If none match, an entry with an
		// empty name and 0 calories is still inserted.
		if (c.moveToFirst()) {
			do {
				exer_name = c.getString(1);
				exer_cals = c.getInt(2);
			} while (c.moveToNext());
		}
		db.close();
		
		entryDb.open();
		// The entry stores both the raw millisecond refDate and its formatted day string; the
		// remaining arguments are a fixed 0 and 1.0.
		entryDb.insertExerciseEntry(exer_cals, refDate, formatDate(refDate), exer_name, 0, 1.0);
		entryDb.close();
		
		Toast.makeText(getApplicationContext(), "Calories added successfully", Toast.LENGTH_SHORT).show();
    	
		// Opens the home screen on its "Daily" view for the same refDate; finish then drops this
		// list from the back stack.
		Intent i = new Intent(this, PhpHomeActivity.class);
		i.putExtra("default", "Daily");
		i.putExtra("refdate", refDate);
		
		startActivity(i);
		finish();
    }
    

    
    public void onClick(View v) {
        // Opens the main screen without finishing this one, so back returns to this list.
        Intent myIntent = new Intent (this, PhpCluzeeActivity.class);
    	overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
        startActivity(myIntent);
    }
    
    
}
