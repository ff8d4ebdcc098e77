/*
 * Shows the user's recent exercises as a list and lets them add one to the nutrition diary for a
 * given day. onCreate reads "refdate" from the launching intent and copies the bundled "php"
 * database from assets into the app's databases directory the first time it is missing. It then
 * loads rows from NutritionLogDb.getRecentExercises() into entries, which backs the list adapter.
 * Row taps go to ExerciseItemClickListener together with a one-item "Add to Diary" QuickAction.
 * addToDiary(index) reads entries directly, so the index must be a position in that list; it
 * writes the entry dated refDate and opens PhpHomeActivity.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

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

public class PhpFrequentExerciseTracker extends Activity {
	
	private ListView listView;
    static final String[] weights = new String[]{"0.0397725","0.0556815","0.079545","0.06761325","0.05170425","0.031818","0.047727","0.047727","0.0556815","0.03579525","0.063636","0.047727","0.0556815","0.03579525","0.031818","0.127272","0.047727","0.063636","0.079545","0.095454","0.06761325","0.04374975","0.0556815","0.08352225","0.09943125","0.0238635","0.0238635","0.095454","0.047727","0.0715905","0.063636","0.02784075","0.095454","0.0238635","0.0556815","0.02784075","0.095454","0.063636","0.031818","0.04374975","0.0381816","0.04374975","0.03579525","0.0238635","0.03579525","0.0238635","0.047727","0.0715905","0.063636","0.01988625","0.063636","0.031818","0.095454","0.063636","0.0556815","0.05965875","0.063636","0.0715905","0.063636","0.063636","0.0397725","0.11534025","0.05170425","0.063636","0.079545","0.031818","0.047727","0.079545","0.0556815","0.079545","0.0238635","0.0874995","0.063636","0.095454","0.095454","0.079545","0.063636","0.0556815","0.0556815","0.06761325","0.095454","0.02784075","0.079545","0.127272","0.143181","0.063636","0.0715905","0.079545","0.0874995","0.09147675","0.09943125","0.10738575","0.111363","0.1193175","0.0715905","0.047727","0.063636","0.03579525","0.079545","0.1193175","0.0397725","0.04374975","0.0556815","0.0715905","0.0556815","0.1193175","0.13124925","0.111363","0.0556815","0.063636","0.0715905","0.0397725","0.047727","0.063636","0.0556815","0.0556815","0.079545","0.031818","0.047727","0.0397725","0.095454","0.0715905","0.01988625","0.01988625","0.079545","0.0556815","0.0556815","0.079545","0.0874995","0.0874995","0.063636","0.047727","0.047727","0.063636","0.079545","0.031818","0.031818","0.031818","0.047727","0.0556815","0.063636","0.047727","0.031818","0.079545","0.063636","0.063636","0.0556815","0.0238635","0.0222726","0.0238635","0.02624985","0.0302271","0.047727","0.0397725","0.05011335","0.063636","0.047727","0.031818","0.063636","0.079545","0.0238635","0.047727","0.0238635","0.047727"};
    ContactAdapter adapter;
    String filter="";
	List<ContactEntry> items = new ArrayList<ContactEntry>();
	/**
	 * Epoch milliseconds of the day being logged, from the "refdate" extra; stays 0 when the
	 * intent has no extras.
	 */
	long  refDate;
	ArrayList<Double> values = new ArrayList<Double>();
	/**
	 * Filled in cursor order in onCreate and handed to the adapter; addToDiary looks entries up
	 * here by index.
	 */
	ArrayList<FoodItem> entries = new ArrayList<FoodItem>();
	int position;
	
	/**
	 * Renders epoch milliseconds as yyyy-MM-dd in the device's default time zone, e.g. 0 gives
	 * 1970-01-01 when that zone is UTC; the text is stored beside the raw refDate.
	 */
	private String formatDate(long dt) {
		Date date = new Date(dt);
		Calendar cal = new GregorianCalendar();
	    SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
	    newFormat.setCalendar(cal);
	    cal.setTime(date);
	    return newFormat.format(date);
	}
	
	/**
	 * Streams the "php" asset in 1024-byte chunks until read returns -1 at end of stream; the
	 * output path must match the one onCreate checks with exists().
	 */
	private void copyDatabase() throws IOException {
		InputStream myInput = 
				getBaseContext().getAssets().open("php");
		String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/php";
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();;
		myInput.close();
	}
	
	/**
	 * An entry with 0 calories is refused with a toast; any other value is inserted with refDate
	 * and its formatted date, then the Daily tab of PhpHomeActivity is opened for the same date.
	 */
	public void addToDiary(int index) {
		
			if (entries.get(index).getCalories()!=0) {
				NutritionLogDb nutritionDb = new NutritionLogDb(this);
				nutritionDb.open();
				nutritionDb.insertExerciseEntry(entries.get(index).getCalories(), refDate, formatDate(refDate), entries.get(index).getName(), entries.get(index).getMinutes(), entries.get(index).getMultiplier());
				nutritionDb.close();
				
				Intent intent = new Intent(this,PhpHomeActivity.class);
				intent.putExtra("default", "Daily");
				intent.putExtra("refdate", refDate);
				startActivity(intent);
				// Finishing after the start keeps this picker off the back stack, so Back from the
				// home screen does not return here.
				this.finish();
				
			} else {
				Toast toast = Toast.makeText(getApplicationContext(), 
			             "Cannot add 0 calories to your record", Toast.LENGTH_LONG); 
				
					toast.show();
			}
				

			
		
	}	

	
	public void onClick(View v) {
		 Intent intent = new Intent(this,PhpCluzeeActivity.class);
		 overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
   		 startActivity(intent);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{


		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpfrequentexercise);
		int counter=0;
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			refDate = extras.getLong("refdate");
		}
		
		
		File fileP;
		
		// Creates the databases directory if needed, so the asset copy below has a place to write.
		File file = new File("/data/data/com.obvemex.cluzee.ui/databases");
		file.mkdirs();
		String[] files = file.list();

		
		if (files == null) {
			System.out.println("There are no files");
		} else {
			for (int i=0; i<files.length; i++) {
				
				String nameOfFile = files[i];
				
			}
		}
		
		fileP = new File("/data/data/com.obvemex.cluzee.ui/databases/php"); {
		
		try {
			// The copy happens only when the file is absent; an existing file from an earlier run
			// is kept as is.
			if (!fileP.exists()) {
				if (fileP.createNewFile()) {
					try {
						copyDatabase();
					} catch (IOException e) {
						// A failed copy removes the half-written file, so the next launch finds it
						// missing and copies again instead of opening a partial database.
						fileP.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}
		} catch (FileNotFoundException e){
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		}
		listView = (ListView) findViewById(R.id.ListView01); 
		NutritionLogDb nutritionDb = new NutritionLogDb(this);
		nutritionDb.open();
		Cursor cursor = nutritionDb.getRecentExercises();
		
		if (cursor.moveToFirst()) {
			do {
					FoodItem foodItem = new FoodItem();
					foodItem.setName(cursor.getString(cursor.getColumnIndex("name")));
					// Calories come back as doubles and are truncated toward zero, e.g. 152.8
					// becomes 152; the description line below uses the same truncated number.
					foodItem.setCalories((int)cursor.getDouble(cursor.getColumnIndex("calories")));
					foodItem.setMinutes((int)cursor.getInt(cursor.getColumnIndex("minutes")));
					foodItem.setMultiplier(cursor.getDouble(cursor.getColumnIndex("multiplier")));
					foodItem.setDescription("Minutes: "+cursor.getInt(cursor.getColumnIndex("minutes"))+" Calories: "+ (int)cursor.getDouble(cursor.getColumnIndex("calories")));
					counter++;
					entries.add(foodItem);
			} while (cursor.moveToNext());
		}
		nutritionDb.close();
		adapter = new ContactAdapter(this, entries);
		listView.setAdapter(adapter);
		
		// Single-action popup passed to the row click listener; its add and dismiss listeners both
		// receive this activity.
		ActionItem qaItem = new ActionItem();
		qaItem.setTitle("Add to Diary");
	    qaItem.setIcon(getResources().getDrawable(R.drawable.quickadd));
	    
	    QuickAction quickAction = new QuickAction(this);
	    quickAction.addActionItem(qaItem);
	    
	    quickAction.a(new QuickAddListener(this));
	    quickAction.a(new QuickDismissListener(this));
	    
		//When an item in the list is clicked
		listView.setOnItemClickListener(new ExerciseItemClickListener(this,quickAction));

	}
}
