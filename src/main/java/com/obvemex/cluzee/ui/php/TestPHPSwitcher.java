/*
 * Shows calorie and nutrient totals for one day in a seven-day window that ends today, and lets
 * the user step between those days. updateValues builds the window and picks the selected day,
 * which can be the day whose weekday matches a "refdate" extra. It also copies the php and pdp1
 * database files out of the app assets when they are absent, then reads the selected day's totals
 * from NutritionLogDb and the calorie goal from ProfileDatabase into the layout's text views. The
 * View-taking step handlers move selectedIndex and repeat the same read-and-display sequence.
 * exercise and add pass the selected day's milliseconds on as "refdate". selectedIndex, dateMillis
 * and dateLabelArray are shared by all of these, so updateValues must run first; onCreate and
 * onResume both call it.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.personalprofile.PersonalDigitalProfile;
import org.g.wheel.SpinnerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class TestPHPSwitcher extends Activity{
	int slotA = 155;
	int slotB = 156;
	int slotC = 100;
	int slotD = 150;
	SpinnerView spinner = null;
	/**
	 * Index into the parallel date lists: 0 is six days ago and 6 is today once updateValues has
	 * reversed them. It starts at 6, and updateValues does not reset it, so returning to the
	 * screen keeps the last chosen day unless a refdate weekday match moves it.
	 */
	int selectedIndex = 6;
    /**
     * Milliseconds from the "refdate" extra. The value -1 means no reference day was supplied.
     */
    long refDate=-1;
    /**
     * Flipped only by toggleReader, where it selects which icon the reader button shows.
     */
    boolean readerOn = false;
    /**
     * dateLabels, dateLabelArray and dateMillis hold the same seven days in the same order, so one
     * index names a day in all three.
     */
    ArrayList<String> dateLabels;
    String[] dateLabelArray;
    ArrayList<Long> dateMillis;
    /**
     * Read from the "exercisecalories" extra and shown with a leading minus, e.g. 250.0 becomes
     * "-250.0". Later in the same updateValues call that text view is overwritten with the logged
     * total from the database.
     */
    double exerciseCalories;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// The menu panel starts hidden and only toggleMenu or toggleMenuPanel shows it. Because
		// onResume also calls updateValues, a fresh launch runs the whole load twice.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.switcher_main1);
		LinearLayout menu = (LinearLayout) findViewById(R.id.cluzeemenu);
		menu.setVisibility(View.GONE);
		updateValues();  	 
	}
    
    /**
     * Copies the bundled "php" asset byte for byte into the app's databases directory under the
     * same name. It is called only right after createNewFile has made an empty target. Any
     * IOException goes back to updateValues, which deletes the partly written file.
     */
    private void copyPhpDatabase() throws IOException
    {
    	//Open your local db as the input stream
    	InputStream myInput = getBaseContext().getAssets().open("php");
    	 
    	// Path to the just created empty db
    	String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/" + "php";
    	 
    	//Open the empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName);
    	 
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
       int length;
       // read returns -1 at end of stream, which ends the loop. Only the bytes actually read are
       // written, so a 2500-byte asset is copied as 1024, 1024 and 452 bytes.
       while ((length = myInput.read(buffer))>0){
    	   myOutput.write(buffer, 0, length);
       }
    	 
    	//Close the streams
       myOutput.flush();
       myOutput.close();
       myInput.close();
    }
    
    /**
     * Same copy as copyPhpDatabase, but for the "pdp1" asset and target file.
     */
    private void copyPdp1Database() throws IOException
    {
    	//Open your local db as the input stream
    	InputStream myInput = getBaseContext().getAssets().open("pdp1");
    	 
    	// Path to the just created empty db
    	String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/" + "pdp1";
    	 
    	//Open the empty db as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName);
    	 
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
       int length;
       while ((length = myInput.read(buffer))>0){
    	   myOutput.write(buffer, 0, length);
       }
    	 
    	//Close the streams
       myOutput.flush();
       myOutput.close();
       myInput.close();
    }
    
    /**
     * Rebuilds the seven-day window, chooses the selected day, makes sure both database files
     * exist, and then fills every text view for that day. A day with no logged rows shows zeros,
     * because each total keeps its initial 0 when its cursor is empty.
     */
    public void updateValues(){
    	//Get extras if any
    	Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
        	// getDouble returns 0.0 when the key is absent, so an intent carrying only "refdate"
        	// still sets this field, to 0.0.
        	exerciseCalories = (double)extras.getDouble("exercisecalories");
        	TextView tv = (TextView) findViewById(R.id.exercisecaloriestxt);
        	tv.setText("-"+exerciseCalories);
        	// Without a "refdate" the reference date is -1, so the weekday match below is skipped.
        	refDate = extras.getLong("refdate", -1);
        }
    	
    	//Get today and the previous six days
    	dateLabels = new ArrayList<String>();
        dateMillis = new ArrayList<Long>();
        // Every entry keeps the current time of day, so each value in dateMillis is the same clock
        // time stepped back one calendar day at a time.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");
        String curdate = sdf.format(calendar.getTime());
        dateLabels.add(curdate);
        dateMillis.add(new Long((long) calendar.getTimeInMillis()));
        // Before the reverse below, index 0 is today and index 6 is six days ago.
        for(int i=0;i<6;i++){
            calendar.add(Calendar.DAY_OF_MONTH,-1);
            dateMillis.add(new Long((long) calendar.getTimeInMillis()));
            curdate = sdf.format(calendar.getTime());
            dateLabels.add(curdate);   
        }
        // After reversing, index 0 is the oldest day and index 6 is today. On a Wednesday, for
        // example, index 0 is the previous Thursday.
        Collections.reverse(dateLabels);
        Collections.reverse(dateMillis);
        dateLabelArray = dateLabels.toArray(new String[dateLabels.size()]);
        
        TextView tw = (TextView) findViewById(R.id.switchertxt);
        if (refDate != -1){
        	//Select the day whose weekday matches the reference date
        	Date refDay = new Date(refDate);
            // The seven days in the window all have different weekdays, so at most one index
            // matches. A refdate older than a week still selects the day in the window with the
            // same weekday. getDay counts from 0 for Sunday.
            for(int i=0;i<dateMillis.size();i++){
            	Date old = new Date(dateMillis.get(i));
				if(old.getDay() == refDay.getDay()){
					selectedIndex = i;
				}
			}
        }
        // With no refdate, selectedIndex keeps its earlier value, which is 6 (today) on the first
        // run.
        tw.setText(dateLabelArray[selectedIndex]);
        
        
        // mkdirs returns false when the directory already exists, and that result is ignored.
        File file = new File("/data/data/com.obvemex.cluzee.ui/databases");
        file.mkdirs();
        
            String[] files = file.list();

            if (files == null) {
              System.out.println("There are no files");
            } else {
              for (int j = 0; j < files.length; j++) {
                String fileName = files[j];
              }
            }
        
        try {
        	//CHECK for php db on phone 
        	File fileStatus = new File("/data/data/com.obvemex.cluzee.ui/databases/php");
        	// The copy runs only when the file is missing, so an existing database is never
        	// overwritten. On a failed copy the empty file is deleted, so the next call sees the
        	// file absent and retries the copy instead of passing the exists check.
        	if(!fileStatus.exists()){
        		if (fileStatus.createNewFile()){
            		try {
            			copyPhpDatabase();
            		} catch (IOException e) {
            			fileStatus.delete();
            			// Rethrown to the outer catch, which prints the stack trace. The method
            			// then goes on to the pdp1 check and to the queries.
            			throw e;
            		}
        		}
        		else{
        			System.out.println("File creation unsuccessful");
        		}
			}
        
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        // A separate try block, so a failure on php does not skip the pdp1 check.
        try {
        	//CHECK for pdp1 db on phone 
        	File fileStatus = new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
        	if(!fileStatus.exists()){
        		if (fileStatus.createNewFile()){
            		try {
            			copyPdp1Database();
            		} catch (IOException e) {
            			fileStatus.delete();
            			throw e;
            		}
        		}
        		else{
        			System.out.println("File creation unsuccessful");
        		}
			}
        
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        
        //Process values for selected Index date. If no values, display zero.
        double foodCalorieIntake=0, exerciseCalorieBurnt=0, netCalorieIntake=0;
    	//Net Intake Calories
    	NutritionLogDb nlDb1 = new NutritionLogDb(this);
    	// Each daily query is keyed by the selected day's milliseconds. The date matching happens
    	// inside NutritionLogDb.
    	nlDb1.open();
    	//get food calories
    	Cursor cursor = nlDb1.getDailyCalories(dateMillis.get(selectedIndex));
    	// moveToFirst is false on an empty cursor, and the total then stays 0. getInt drops any
    	// fractional part.
    	if (cursor.moveToFirst()) {
    		foodCalorieIntake = (double)cursor.getInt(0);
    	}else{
    		System.out.println("No Food Calories records found");
    	}
    	//get exercise calories
    	cursor = nlDb1.getDailyBurnedCalories(dateMillis.get(selectedIndex));
    	if (cursor.moveToFirst()) {
    		exerciseCalorieBurnt = (double)cursor.getInt(0);
    	}else{
    		System.out.println("No Exercise Calories records found");
    	}
    	nlDb1.close();
    	// The net figure is the plain sum of the two queried totals. For example, food 1800 plus
    	// exercise 300 gives 2100. Any sign convention comes from whatever values
    	// getDailyBurnedCalories returns.
    	netCalorieIntake = foodCalorieIntake + exerciseCalorieBurnt;
    	// This replaces the extras-based text set earlier in this call with the logged total.
    	TextView tvec = (TextView) findViewById(R.id.exercisecaloriestxt);
    	tvec.setText(Integer.toString((int)exerciseCalorieBurnt));

    	//get food calories
		TextView tvfc = (TextView) findViewById(R.id.foodcaloriestxt);
    	tvfc.setText(Integer.toString((int)foodCalorieIntake));
    	
    	//get net calories
    	TextView tvnc = (TextView) findViewById(R.id.netcaloriestxt);
    	tvnc.setText(Integer.toString((int)netCalorieIntake));
		
		//get profile data
    	String s = "-";
		ProfileDatabase pdp = new ProfileDatabase(this);
		pdp.reopen();
		Cursor cursor2 = pdp.getCalorieGoal();
		// keep the last non-null value
		if (cursor2.moveToFirst()) {
			// Every row is visited. With rows "2000", null and "1800", s ends as "1800".
			do {
				if (cursor2.getString(0) != null)
					s = cursor2.getString(0);
			} while (cursor2.moveToNext());
		} else {
			System.out.println("No records found");
		}
		pdp.close();
		TextView tv = (TextView) findViewById(R.id.calorigoalview);
		tv.setText(s);
		// s still refers to the "-" literal assigned above only when no row replaced it, and then
		// the remaining figure stays 0. Otherwise it is goal minus net: "2000" with a net of 2100
		// shows -100.
		int cgval = 0;
		if (s != "-")
			cgval = (int) (Double.parseDouble(s) - netCalorieIntake);
		TextView tvcg = (TextView) findViewById(R.id.caloriesremaining);
		tvcg.setText(Integer.toString(cgval));
		
		//Nutrition Items Set
		int fatVal=0,satfatval=0,monofatval=0,transfatval=0,cholesterolval=0,sodiumval=0,potassiumval=0,carbsval=0;
		int fiberval=0,sugarval=0,proteinval=0,vatval=0,vctval=0,calval=0,ironval=0;
		// A second NutritionLogDb instance is opened for the nutrient totals. Every query uses the
		// same selected day, and a missing row leaves that nutrient at 0.
		NutritionLogDb nDb = new NutritionLogDb(this);
		nDb.open();
		Cursor c = nDb.getDailyFat(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			// The fat through protein totals are read as doubles and truncated, so 12.9 shows as
			// 12. The vitamin and mineral totals below are read with getInt.
			fatVal = (int)c.getDouble(0);
		}
		c = nDb.getDailySaturatedFat(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			satfatval = (int)c.getDouble(0);
		}
		c = nDb.getDailyMonoFat(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			monofatval = (int)c.getDouble(0);
		}
		c = nDb.getDailyTransFat(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			transfatval = (int)c.getDouble(0);
		}
		c = nDb.getDailyCholesterol(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			cholesterolval = (int)c.getDouble(0);
		}
		c = nDb.getDailySodium(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			sodiumval = (int)c.getDouble(0);
		}
		c = nDb.getDailyPotassium(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			potassiumval = (int)c.getDouble(0);
		}
		c = nDb.getDailyCarbs(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			carbsval = (int)c.getDouble(0);
		}
		c = nDb.getDailyFiber(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			fiberval = (int)c.getDouble(0);
		}
		c = nDb.getDailySugar(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			sugarval = (int)c.getDouble(0);
		}
		c = nDb.getDailyProtein(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			proteinval = (int)c.getDouble(0);
		}
		c = nDb.getDailyVitaminA(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			vatval = c.getInt(0);
		}
		c = nDb.getDailyVitaminC(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			vctval = c.getInt(0);
		}
		c = nDb.getDailyCalcium(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			calval = c.getInt(0);
		}
		c = nDb.getDailyIron(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			ironval = c.getInt(0);
		}
		nDb.close();
		//UPDATE DISPLAY VALUES
		TextView ntv = (TextView) findViewById(R.id.total);
		ntv.setText(Integer.toString(fatVal));
		ntv = (TextView) findViewById(R.id.total1);
		// No query feeds total1, so it shows "0" for every day.
		ntv.setText(Integer.toString((int) 0));
		ntv = (TextView) findViewById(R.id.total2);
		ntv.setText(Integer.toString(satfatval));
		ntv = (TextView) findViewById(R.id.total3);
		ntv.setText(Integer.toString(monofatval));
		ntv = (TextView) findViewById(R.id.total4);
		ntv.setText(Integer.toString(transfatval));
		ntv = (TextView) findViewById(R.id.total5);
		ntv.setText(Integer.toString(cholesterolval));
		ntv = (TextView) findViewById(R.id.total6);
		ntv.setText(Integer.toString(sodiumval));
		ntv = (TextView) findViewById(R.id.total7);
		ntv.setText(Integer.toString(potassiumval));
		ntv = (TextView) findViewById(R.id.total8);
		ntv.setText(Integer.toString(carbsval));
		ntv = (TextView) findViewById(R.id.total9);
		ntv.setText(Integer.toString(fiberval));
		ntv = (TextView) findViewById(R.id.total10);
		ntv.setText(Integer.toString(sugarval));
		ntv = (TextView) findViewById(R.id.total11);
		ntv.setText(Integer.toString(proteinval));
		ntv = (TextView) findViewById(R.id.total12);
		ntv.setText(Integer.toString(vatval));
		ntv = (TextView) findViewById(R.id.total13);
		ntv.setText(Integer.toString(vctval));
		ntv = (TextView) findViewById(R.id.total14);
		// Double.toString on an int adds a fraction, so a calcium total of 150 shows as "150.0",
		// unlike the whole numbers in the rows above. Iron gets the same format below.
		ntv.setText(Double.toString(calval));
		ntv = (TextView) findViewById(R.id.total15);
		ntv.setText(Double.toString(ironval));
    }
	
    public void setNextValues(){
    	
    	//UPDATE DISPLAY VALUES
		TextView ntv = (TextView) findViewById(R.id.switchertxt);
		if(selectedIndex<0){
			//MOVE TO NEXT DAY
			selectedIndex += 1;
			ntv.setText(dateLabelArray[selectedIndex]);
			
			//Process values for next selected Index date. If no values, display zero.
	        double foodCalorieIntake=0, exerciseCalorieBurnt=0, netCalorieIntake=0;
	    	
        	//Net Intake Calories
        	NutritionLogDb nlDb1 = new NutritionLogDb(this);
        	nlDb1.open();
        	//get food calories
        	Cursor cursor = nlDb1.getDailyCalories(dateMillis.get(selectedIndex));
        	if (cursor.moveToFirst()) {
        		foodCalorieIntake = (double)cursor.getInt(0);
        	}else{
        		System.out.println("No Food Calories records found");
        	}
        	//get exercise calories
        	cursor = nlDb1.getDailyBurnedCalories(dateMillis.get(selectedIndex));
        	if (cursor.moveToFirst()) {
        		exerciseCalorieBurnt = (double)cursor.getInt(0);
        	}else{
        		System.out.println("No Exercise Calories records found");
        	}
        	nlDb1.close();
        	netCalorieIntake = foodCalorieIntake + exerciseCalorieBurnt;
        	TextView tvec = (TextView) findViewById(R.id.exercisecaloriestxt);
        	tvec.setText(Integer.toString((int)exerciseCalorieBurnt));
	    	
	    	//get food calories
			TextView tvfc = (TextView) findViewById(R.id.foodcaloriestxt);
	    	tvfc.setText(Integer.toString((int)foodCalorieIntake));
	    	
	    	//get net calories
	    	TextView tvnc = (TextView) findViewById(R.id.netcaloriestxt);
	    	tvnc.setText(Integer.toString((int)netCalorieIntake));
			
			
			//get profile data
	    	String s = "-";
			ProfileDatabase pdp = new ProfileDatabase(this);
			pdp.reopen();
			Cursor cursor2 = pdp.getCalorieGoal();
			// keep the last non-null value
			if (cursor2.moveToFirst()) {
				do {
					if (cursor2.getString(0) != null)
						s = cursor2.getString(0);
				} while (cursor2.moveToNext());
			} else {
				System.out.println("No records found");
			}
			pdp.close();
			TextView tv = (TextView) findViewById(R.id.calorigoalview);
			tv.setText(s);
			int cgval = 0;
			if (s != "-")
				cgval = (int) (Double.parseDouble(s) - netCalorieIntake);
			TextView tvcg = (TextView) findViewById(R.id.caloriesremaining);
			tvcg.setText(Integer.toString(cgval));
			
			//Nutrition Items Set
			int fatVal=0,satfatval=0,monofatval=0,transfatval=0,cholesterolval=0,sodiumval=0,potassiumval=0,carbsval=0;
			int fiberval=0,sugarval=0,proteinval=0,vatval=0,vctval=0,calval=0,ironval=0;
			NutritionLogDb nDb = new NutritionLogDb(this);
			nDb.open();
			Cursor c = nDb.getDailyFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				fatVal = (int)c.getDouble(0);
			}
			c = nDb.getDailySaturatedFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				satfatval = (int)c.getDouble(0);
			}
			c = nDb.getDailyMonoFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				monofatval = (int)c.getDouble(0);
			}
			c = nDb.getDailyTransFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				transfatval = (int)c.getDouble(0);
			}
			c = nDb.getDailyCholesterol(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				cholesterolval = (int)c.getDouble(0);
			}
			c = nDb.getDailySodium(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				sodiumval = (int)c.getDouble(0);
			}
			c = nDb.getDailyPotassium(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				potassiumval = (int)c.getDouble(0);
			}
			c = nDb.getDailyCarbs(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				carbsval = (int)c.getDouble(0);
			}
			c = nDb.getDailyFiber(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				fiberval = (int)c.getDouble(0);
			}
			c = nDb.getDailySugar(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				sugarval = (int)c.getDouble(0);
			}
			c = nDb.getDailyProtein(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				proteinval = (int)c.getDouble(0);
			}
			c = nDb.getDailyVitaminA(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				vatval = c.getInt(0);
			}
			c = nDb.getDailyVitaminC(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				vctval = c.getInt(0);
			}
			c = nDb.getDailyCalcium(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				calval = c.getInt(0);
			}
			c = nDb.getDailyIron(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				ironval = c.getInt(0);
			}
			nDb.close();
			//UPDATE DISPLAY VALUES
			ntv = (TextView) findViewById(R.id.total);
			ntv.setText(Integer.toString(fatVal));
			ntv = (TextView) findViewById(R.id.total1);
			ntv.setText(Integer.toString((int) 0));
			ntv = (TextView) findViewById(R.id.total2);
			ntv.setText(Integer.toString(satfatval));
			ntv = (TextView) findViewById(R.id.total3);
			ntv.setText(Integer.toString(monofatval));
			ntv = (TextView) findViewById(R.id.total4);
			ntv.setText(Integer.toString(transfatval));
			ntv = (TextView) findViewById(R.id.total5);
			ntv.setText(Integer.toString(cholesterolval));
			ntv = (TextView) findViewById(R.id.total6);
			ntv.setText(Integer.toString(sodiumval));
			ntv = (TextView) findViewById(R.id.total7);
			ntv.setText(Integer.toString(potassiumval));
			ntv = (TextView) findViewById(R.id.total8);
			ntv.setText(Integer.toString(carbsval));
			ntv = (TextView) findViewById(R.id.total9);
			ntv.setText(Integer.toString(fiberval));
			ntv = (TextView) findViewById(R.id.total10);
			ntv.setText(Integer.toString(sugarval));
			ntv = (TextView) findViewById(R.id.total11);
			ntv.setText(Integer.toString(proteinval));
			ntv = (TextView) findViewById(R.id.total12);
			ntv.setText(Integer.toString(vatval));
			ntv = (TextView) findViewById(R.id.total13);
			ntv.setText(Integer.toString(vctval));
			ntv = (TextView) findViewById(R.id.total14);
			ntv.setText(Double.toString(calval));
			ntv = (TextView) findViewById(R.id.total15);
			ntv.setText(Double.toString(ironval));
		}
    }
    
    /**
     * Same step back as setPrevValues(View), but it takes no view. It lowers selectedIndex by one
     * when above 0 and refreshes the totals for that day.
     */
    public void setPrevValues(){
    	
    	//UPDATE DISPLAY VALUES
		TextView ntv = (TextView) findViewById(R.id.switchertxt);
		// At index 0, the oldest day, nothing changes, including the label and totals.
		if(selectedIndex>0){
			//MOVE TO PREVIOUS DAY
			selectedIndex -= 1;
		ntv.setText(dateLabelArray[selectedIndex]);
		
		//Process values for previous selected Index date. If no values, display zero.
        double foodCalorieIntake=0, exerciseCalorieBurnt=0, netCalorieIntake=0;
    	
    	//Net Intake Calories
    	NutritionLogDb nlDb1 = new NutritionLogDb(this);
    	nlDb1.open();
    	//get food calories
    	Cursor cursor = nlDb1.getDailyCalories(dateMillis.get(selectedIndex));
    	if (cursor.moveToFirst()) {
    		foodCalorieIntake = (double)cursor.getInt(0);
    	}else{
    		System.out.println("No Food Calories records found");
    	}
    	//get exercise calories
    	cursor = nlDb1.getDailyBurnedCalories(dateMillis.get(selectedIndex));
    	if (cursor.moveToFirst()) {
    		exerciseCalorieBurnt = (double)cursor.getInt(0);
    	}else{
    		System.out.println("No Exercise Calories records found");
    	}
    	nlDb1.close();
    	netCalorieIntake = foodCalorieIntake + exerciseCalorieBurnt;
    	TextView tvec = (TextView) findViewById(R.id.exercisecaloriestxt);
    	tvec.setText(Integer.toString((int)exerciseCalorieBurnt));
    	
    	//get food calories
		TextView tvfc = (TextView) findViewById(R.id.foodcaloriestxt);
    	tvfc.setText(Integer.toString((int)foodCalorieIntake));
    	
    	//get net calories
    	TextView tvnc = (TextView) findViewById(R.id.netcaloriestxt);
    	tvnc.setText(Integer.toString((int)netCalorieIntake));
		
		
		//get profile data
    	String s = "-";
		ProfileDatabase pdp = new ProfileDatabase(this);
		pdp.reopen();
		Cursor cursor2 = pdp.getCalorieGoal();
		// keep the last non-null value
		if (cursor2.moveToFirst()) {
			do {
				if (cursor2.getString(0) != null)
					s = cursor2.getString(0);
			} while (cursor2.moveToNext());
		} else {
			System.out.println("No records found");
		}
		pdp.close();
		TextView tv = (TextView) findViewById(R.id.calorigoalview);
		tv.setText(s);
		int cgval = 0;
		if (s != "-")
			cgval = (int) (Double.parseDouble(s) - netCalorieIntake);
		TextView tvcg = (TextView) findViewById(R.id.caloriesremaining);
		tvcg.setText(Integer.toString(cgval));
		
		//Nutrition Items Set
		int fatVal=0,satfatval=0,monofatval=0,transfatval=0,cholesterolval=0,sodiumval=0,potassiumval=0,carbsval=0;
		int fiberval=0,sugarval=0,proteinval=0,vatval=0,vctval=0,calval=0,ironval=0;
		NutritionLogDb nDb = new NutritionLogDb(this);
		nDb.open();
		Cursor c = nDb.getDailyFat(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			fatVal = (int)c.getDouble(0);
		}
		c = nDb.getDailySaturatedFat(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			satfatval = (int)c.getDouble(0);
		}
		c = nDb.getDailyMonoFat(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			monofatval = (int)c.getDouble(0);
		}
		c = nDb.getDailyTransFat(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			transfatval = (int)c.getDouble(0);
		}
		c = nDb.getDailyCholesterol(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			cholesterolval = (int)c.getDouble(0);
		}
		c = nDb.getDailySodium(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			sodiumval = (int)c.getDouble(0);
		}
		c = nDb.getDailyPotassium(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			potassiumval = (int)c.getDouble(0);
		}
		c = nDb.getDailyCarbs(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			carbsval = (int)c.getDouble(0);
		}
		c = nDb.getDailyFiber(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			fiberval = (int)c.getDouble(0);
		}
		c = nDb.getDailySugar(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			sugarval = (int)c.getDouble(0);
		}
		c = nDb.getDailyProtein(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			proteinval = (int)c.getDouble(0);
		}
		c = nDb.getDailyVitaminA(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			vatval = c.getInt(0);
		}
		c = nDb.getDailyVitaminC(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			vctval = c.getInt(0);
		}
		c = nDb.getDailyCalcium(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			calval = c.getInt(0);
		}
		c = nDb.getDailyIron(dateMillis.get(selectedIndex));
		if (c.moveToFirst()) {
			ironval = c.getInt(0);
		}
		nDb.close();
		//UPDATE DISPLAY VALUES
		ntv = (TextView) findViewById(R.id.total);
		ntv.setText(Integer.toString(fatVal));
		ntv = (TextView) findViewById(R.id.total1);
		ntv.setText(Integer.toString((int) 0));
		ntv = (TextView) findViewById(R.id.total2);
		ntv.setText(Integer.toString(satfatval));
		ntv = (TextView) findViewById(R.id.total3);
		ntv.setText(Integer.toString(monofatval));
		ntv = (TextView) findViewById(R.id.total4);
		ntv.setText(Integer.toString(transfatval));
		ntv = (TextView) findViewById(R.id.total5);
		ntv.setText(Integer.toString(cholesterolval));
		ntv = (TextView) findViewById(R.id.total6);
		ntv.setText(Integer.toString(sodiumval));
		ntv = (TextView) findViewById(R.id.total7);
		ntv.setText(Integer.toString(potassiumval));
		ntv = (TextView) findViewById(R.id.total8);
		ntv.setText(Integer.toString(carbsval));
		ntv = (TextView) findViewById(R.id.total9);
		ntv.setText(Integer.toString(fiberval));
		ntv = (TextView) findViewById(R.id.total10);
		ntv.setText(Integer.toString(sugarval));
		ntv = (TextView) findViewById(R.id.total11);
		ntv.setText(Integer.toString(proteinval));
		ntv = (TextView) findViewById(R.id.total12);
		ntv.setText(Integer.toString(vatval));
		ntv = (TextView) findViewById(R.id.total13);
		ntv.setText(Integer.toString(vctval));
		ntv = (TextView) findViewById(R.id.total14);
		ntv.setText(Double.toString(calval));
		ntv = (TextView) findViewById(R.id.total15);
		ntv.setText(Double.toString(ironval));
		}
    	
    }
    
    /**
     * Click handler that moves one day later, up to index 6 (today), and reloads that day's
     * totals. For example, at 5 it moves to 6 and shows today's label. The extras handling and the
     * asset copy in updateValues are not repeated here.
     */
    public void setNextValues(View v){
    	
    	//UPDATE DISPLAY VALUES
		TextView ntv = (TextView) findViewById(R.id.switchertxt);
		// The bound keeps the index inside the seven entries of dateMillis and dateLabelArray. At
		// 6 the display is left unchanged.
		if(selectedIndex<6){
			//MOVE TO NEXT DAY
			selectedIndex += 1;
			ntv.setText(dateLabelArray[selectedIndex]);
			
			//Process values for next selected Index date. If no values, display zero.
	        double foodCalorieIntake=0, exerciseCalorieBurnt=0, netCalorieIntake=0;
	    	
        	//Net Intake Calories
        	NutritionLogDb nlDb1 = new NutritionLogDb(this);
        	// A fresh NutritionLogDb is opened for each step and closed before the profile read,
        	// as in updateValues.
        	nlDb1.open();
        	//get food calories
        	Cursor cursor = nlDb1.getDailyCalories(dateMillis.get(selectedIndex));
        	if (cursor.moveToFirst()) {
        		foodCalorieIntake = (double)cursor.getInt(0);
        	}else{
        		System.out.println("No Food Calories records found");
        	}
        	//get exercise calories
        	cursor = nlDb1.getDailyBurnedCalories(dateMillis.get(selectedIndex));
        	if (cursor.moveToFirst()) {
        		exerciseCalorieBurnt = (double)cursor.getInt(0);
        	}else{
        		System.out.println("No Exercise Calories records found");
        	}
        	nlDb1.close();
        	// The net total is the same plain sum of food and exercise totals that updateValues
        	// shows.
        	netCalorieIntake = foodCalorieIntake + exerciseCalorieBurnt;
        	TextView tvec = (TextView) findViewById(R.id.exercisecaloriestxt);
        	tvec.setText(Integer.toString((int)exerciseCalorieBurnt));
	    	
	    	//get food calories
			TextView tvfc = (TextView) findViewById(R.id.foodcaloriestxt);
	    	tvfc.setText(Integer.toString((int)foodCalorieIntake));
	    	
	    	//get net calories
	    	TextView tvnc = (TextView) findViewById(R.id.netcaloriestxt);
	    	tvnc.setText(Integer.toString((int)netCalorieIntake));
			
			
			//get profile data
	    	String s = "-";
			ProfileDatabase pdp = new ProfileDatabase(this);
			pdp.reopen();
			// The goal does not depend on the selected day, so every step shows the same goal and
			// only the remaining figure changes.
			Cursor cursor2 = pdp.getCalorieGoal();
			// keep the last non-null value
			if (cursor2.moveToFirst()) {
				do {
					if (cursor2.getString(0) != null)
						s = cursor2.getString(0);
				} while (cursor2.moveToNext());
			} else {
				System.out.println("No records found");
			}
			pdp.close();
			TextView tv = (TextView) findViewById(R.id.calorigoalview);
			tv.setText(s);
			int cgval = 0;
			// Same rule as in updateValues: 0 when no goal row was found, otherwise goal minus
			// net, truncated.
			if (s != "-")
				cgval = (int) (Double.parseDouble(s) - netCalorieIntake);
			TextView tvcg = (TextView) findViewById(R.id.caloriesremaining);
			tvcg.setText(Integer.toString(cgval));
			
			//Nutrition Items Set
			int fatVal=0,satfatval=0,monofatval=0,transfatval=0,cholesterolval=0,sodiumval=0,potassiumval=0,carbsval=0;
			int fiberval=0,sugarval=0,proteinval=0,vatval=0,vctval=0,calval=0,ironval=0;
			NutritionLogDb nDb = new NutritionLogDb(this);
			nDb.open();
			// The same fifteen nutrient queries as updateValues, in the same order, each
			// defaulting to 0 when its cursor is empty.
			Cursor c = nDb.getDailyFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				fatVal = (int)c.getDouble(0);
			}
			c = nDb.getDailySaturatedFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				satfatval = (int)c.getDouble(0);
			}
			c = nDb.getDailyMonoFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				monofatval = (int)c.getDouble(0);
			}
			c = nDb.getDailyTransFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				transfatval = (int)c.getDouble(0);
			}
			c = nDb.getDailyCholesterol(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				cholesterolval = (int)c.getDouble(0);
			}
			c = nDb.getDailySodium(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				sodiumval = (int)c.getDouble(0);
			}
			c = nDb.getDailyPotassium(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				potassiumval = (int)c.getDouble(0);
			}
			c = nDb.getDailyCarbs(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				carbsval = (int)c.getDouble(0);
			}
			c = nDb.getDailyFiber(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				fiberval = (int)c.getDouble(0);
			}
			c = nDb.getDailySugar(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				sugarval = (int)c.getDouble(0);
			}
			c = nDb.getDailyProtein(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				proteinval = (int)c.getDouble(0);
			}
			c = nDb.getDailyVitaminA(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				vatval = c.getInt(0);
			}
			c = nDb.getDailyVitaminC(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				vctval = c.getInt(0);
			}
			c = nDb.getDailyCalcium(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				calval = c.getInt(0);
			}
			c = nDb.getDailyIron(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				ironval = c.getInt(0);
			}
			nDb.close();
			//UPDATE DISPLAY VALUES
			ntv = (TextView) findViewById(R.id.total);
			ntv.setText(Integer.toString(fatVal));
			ntv = (TextView) findViewById(R.id.total1);
			ntv.setText(Integer.toString((int) 0));
			ntv = (TextView) findViewById(R.id.total2);
			ntv.setText(Integer.toString(satfatval));
			ntv = (TextView) findViewById(R.id.total3);
			ntv.setText(Integer.toString(monofatval));
			ntv = (TextView) findViewById(R.id.total4);
			ntv.setText(Integer.toString(transfatval));
			ntv = (TextView) findViewById(R.id.total5);
			ntv.setText(Integer.toString(cholesterolval));
			ntv = (TextView) findViewById(R.id.total6);
			ntv.setText(Integer.toString(sodiumval));
			ntv = (TextView) findViewById(R.id.total7);
			ntv.setText(Integer.toString(potassiumval));
			ntv = (TextView) findViewById(R.id.total8);
			ntv.setText(Integer.toString(carbsval));
			ntv = (TextView) findViewById(R.id.total9);
			ntv.setText(Integer.toString(fiberval));
			ntv = (TextView) findViewById(R.id.total10);
			ntv.setText(Integer.toString(sugarval));
			ntv = (TextView) findViewById(R.id.total11);
			ntv.setText(Integer.toString(proteinval));
			ntv = (TextView) findViewById(R.id.total12);
			ntv.setText(Integer.toString(vatval));
			ntv = (TextView) findViewById(R.id.total13);
			ntv.setText(Integer.toString(vctval));
			ntv = (TextView) findViewById(R.id.total14);
			ntv.setText(Double.toString(calval));
			ntv = (TextView) findViewById(R.id.total15);
			ntv.setText(Double.toString(ironval));
		
		}
    	
    }
    
    /**
     * Click handler that moves one day earlier, down to index 0, and reloads that day's totals.
     * For example, at 6 it moves to 5 and shows yesterday's label and values.
     */
    public void setPrevValues(View v){
    	
    	//UPDATE DISPLAY VALUES
		TextView ntv = (TextView) findViewById(R.id.switchertxt);
		// At index 0 the screen keeps its current day and values.
		if(selectedIndex>0){
			//MOVE TO PREVIOUS DAY
			selectedIndex -= 1;
			ntv.setText(dateLabelArray[selectedIndex]);
			
			//Process values for previous selected Index date. If no values, display zero.
	        double foodCalorieIntake=0, exerciseCalorieBurnt=0, netCalorieIntake=0;
	    	
        	//Net Intake Calories
        	NutritionLogDb nlDb1 = new NutritionLogDb(this);
        	nlDb1.open();
        	//get food calories
        	Cursor cursor = nlDb1.getDailyCalories(dateMillis.get(selectedIndex));
        	if (cursor.moveToFirst()) {
        		foodCalorieIntake = (double)cursor.getInt(0);
        	}else{
        		System.out.println("No Food Calories records found");
        	}
        	//get exercise calories
        	cursor = nlDb1.getDailyBurnedCalories(dateMillis.get(selectedIndex));
        	if (cursor.moveToFirst()) {
        		exerciseCalorieBurnt = (double)cursor.getInt(0);
        	}else{
        		System.out.println("No Exercise Calories records found");
        	}
        	nlDb1.close();
        	// Food 1800 with exercise 300 gives a net of 2100 here, the same as in the other
        	// display paths.
        	netCalorieIntake = foodCalorieIntake + exerciseCalorieBurnt;
        	TextView tvec = (TextView) findViewById(R.id.exercisecaloriestxt);
        	tvec.setText(Integer.toString((int)exerciseCalorieBurnt));
	    	
	    	//get food calories
			TextView tvfc = (TextView) findViewById(R.id.foodcaloriestxt);
	    	tvfc.setText(Integer.toString((int)foodCalorieIntake));
	    	
	    	//get net calories
	    	TextView tvnc = (TextView) findViewById(R.id.netcaloriestxt);
	    	tvnc.setText(Integer.toString((int)netCalorieIntake));
			
			
			//get profile data
	    	String s = "-";
			ProfileDatabase pdp = new ProfileDatabase(this);
			pdp.reopen();
			Cursor cursor2 = pdp.getCalorieGoal();
			// keep the last non-null value
			if (cursor2.moveToFirst()) {
				do {
					if (cursor2.getString(0) != null)
						s = cursor2.getString(0);
				} while (cursor2.moveToNext());
			} else {
				System.out.println("No records found");
			}
			pdp.close();
			TextView tv = (TextView) findViewById(R.id.calorigoalview);
			tv.setText(s);
			int cgval = 0;
			if (s != "-")
				cgval = (int) (Double.parseDouble(s) - netCalorieIntake);
			TextView tvcg = (TextView) findViewById(R.id.caloriesremaining);
			tvcg.setText(Integer.toString(cgval));
			
			//Nutrition Items Set
			int fatVal=0,satfatval=0,monofatval=0,transfatval=0,cholesterolval=0,sodiumval=0,potassiumval=0,carbsval=0;
			int fiberval=0,sugarval=0,proteinval=0,vatval=0,vctval=0,calval=0,ironval=0;
			NutritionLogDb nDb = new NutritionLogDb(this);
			nDb.open();
			// Results are bound to the day now at selectedIndex, which was lowered just above
			// before any query runs.
			Cursor c = nDb.getDailyFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				fatVal = (int)c.getDouble(0);
			}
			c = nDb.getDailySaturatedFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				satfatval = (int)c.getDouble(0);
			}
			c = nDb.getDailyMonoFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				monofatval = (int)c.getDouble(0);
			}
			c = nDb.getDailyTransFat(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				transfatval = (int)c.getDouble(0);
			}
			c = nDb.getDailyCholesterol(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				cholesterolval = (int)c.getDouble(0);
			}
			c = nDb.getDailySodium(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				sodiumval = (int)c.getDouble(0);
			}
			c = nDb.getDailyPotassium(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				potassiumval = (int)c.getDouble(0);
			}
			c = nDb.getDailyCarbs(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				carbsval = (int)c.getDouble(0);
			}
			c = nDb.getDailyFiber(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				fiberval = (int)c.getDouble(0);
			}
			c = nDb.getDailySugar(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				sugarval = (int)c.getDouble(0);
			}
			c = nDb.getDailyProtein(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				proteinval = (int)c.getDouble(0);
			}
			c = nDb.getDailyVitaminA(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				vatval = c.getInt(0);
			}
			c = nDb.getDailyVitaminC(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				vctval = c.getInt(0);
			}
			c = nDb.getDailyCalcium(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				calval = c.getInt(0);
			}
			c = nDb.getDailyIron(dateMillis.get(selectedIndex));
			if (c.moveToFirst()) {
				ironval = c.getInt(0);
			}
			nDb.close();
			//UPDATE DISPLAY VALUES
			ntv = (TextView) findViewById(R.id.total);
			ntv.setText(Integer.toString(fatVal));
			ntv = (TextView) findViewById(R.id.total1);
			ntv.setText(Integer.toString((int) 0));
			ntv = (TextView) findViewById(R.id.total2);
			ntv.setText(Integer.toString(satfatval));
			ntv = (TextView) findViewById(R.id.total3);
			ntv.setText(Integer.toString(monofatval));
			ntv = (TextView) findViewById(R.id.total4);
			ntv.setText(Integer.toString(transfatval));
			ntv = (TextView) findViewById(R.id.total5);
			ntv.setText(Integer.toString(cholesterolval));
			ntv = (TextView) findViewById(R.id.total6);
			ntv.setText(Integer.toString(sodiumval));
			ntv = (TextView) findViewById(R.id.total7);
			ntv.setText(Integer.toString(potassiumval));
			ntv = (TextView) findViewById(R.id.total8);
			ntv.setText(Integer.toString(carbsval));
			ntv = (TextView) findViewById(R.id.total9);
			ntv.setText(Integer.toString(fiberval));
			ntv = (TextView) findViewById(R.id.total10);
			ntv.setText(Integer.toString(sugarval));
			ntv = (TextView) findViewById(R.id.total11);
			ntv.setText(Integer.toString(proteinval));
			ntv = (TextView) findViewById(R.id.total12);
			ntv.setText(Integer.toString(vatval));
			ntv = (TextView) findViewById(R.id.total13);
			ntv.setText(Integer.toString(vctval));
			ntv = (TextView) findViewById(R.id.total14);
			ntv.setText(Double.toString(calval));
			ntv = (TextView) findViewById(R.id.total15);
			ntv.setText(Double.toString(ironval));
		}
    	
    }
    
    /**
     * Flips readerOn and shows the icon for the new state: from off it shows speak1 and turns on,
     * from on it shows mute1 and turns off.
     */
    public void toggleReader(View v) {
        ImageButton readerb = (ImageButton) findViewById(R.id.readerbtn);
    	if(readerOn){
    		readerb.setImageResource(R.drawable.mute1);
    		readerOn=false;
    	}
    	else{
    		readerb.setImageResource(R.drawable.speak1);
    		readerOn=true;
    	}
    }
    
    /**
     * Shows or hides the same cluzeemenu panel as toggleMenuPanel. This version takes a View so it
     * can serve as a click handler.
     */
    public void toggleMenu(View view){
        LinearLayout layout = (LinearLayout) findViewById(R.id.cluzeemenu);
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
        }
        else {
            layout.setVisibility(View.GONE);
        }
    }
    
    //Menu key toggles the menu panel
 	@Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
 		// Returning true for the menu key marks the event as handled, so the default menu handling
 		// does not run. Every other key goes to the superclass.
 		boolean goingUp = false;
         switch (keyCode) {
             case KeyEvent.KEYCODE_MENU:
           		toggleMenuPanel();
                 goingUp = true;
                 break;
         }
         return goingUp || super.onKeyDown(keyCode, event);
     }
 	
 	
 // Go to Home Activity
 			public void goHome(View view) {

 				// The home screen is started and this activity finished, so pressing Back there
 				// does not come back to this screen.
 				Intent i = new Intent(TestPHPSwitcher.this,
 						CluzeeHomeActivity.class);
 				// Change the activity.
 				startActivity(i);
 				TestPHPSwitcher.this.finish();

 			}

 			// Go to Profile Activity
 			public void openProfile(View view) {

 				// As in goHome, this screen is finished after the profile screen starts.
 				Intent i = new Intent(TestPHPSwitcher.this,
 						PersonalDigitalProfile.class);
 				// Change the activity.
 				startActivity(i);
 				TestPHPSwitcher.this.finish();

 			}

 			// Go to Help Activity
 			public void openHelp(View view) {

 				// As in goHome, this screen is finished after the help screen starts.
 				Intent i = new Intent(TestPHPSwitcher.this,
 						CluzeeHelpActivity.class);
 				// Change the activity.
 				startActivity(i);
 				TestPHPSwitcher.this.finish();

 			}

 			@Override
 			protected void onResume() {

 				// Rebuilds the window and reloads the totals, so entries added in screens started
 				// from here show up on return. If the calendar day has changed, the window shifts
 				// to end on the new today.
 				super.onResume();
 				updateValues();
 			}
 	
 			public void exercise(View view){
 				// This screen is not finished, so returning to it runs onResume and refreshes the
 				// totals.
 				Intent i = new Intent(TestPHPSwitcher.this,
 						PhpExerciseTracker.class);
 				// Sends the selected day's milliseconds under the same "refdate" key that
 				// updateValues reads. dateMillis is already filled, because onCreate ran
 				// updateValues.
 				i.putExtra("refdate", dateMillis.get(selectedIndex).longValue());
 				// Change the activity.
 				startActivity(i);
 			}
 			
 			/**
 			 * Called from onKeyDown. It flips the cluzeemenu panel between GONE and VISIBLE, like
 			 * toggleMenu.
 			 */
 			public void toggleMenuPanel(){
 				LinearLayout menu = (LinearLayout) findViewById(R.id.cluzeemenu);
 				if(menu.getVisibility() == View.GONE){
 					menu.setVisibility(View.VISIBLE);
 				}
 				else{
 					menu.setVisibility(View.GONE);
 				}
 			}
 			
 			public void showMonthly(View view){
 				// Starts the monthly screen with no extras and leaves this screen running.
 				Intent i = new Intent(TestPHPSwitcher.this,
 						PhpMonthlyActivity.class);
 				// Change the activity.
 				startActivity(i);
 			} 
 			 
 			public void add(View view){
 				Intent i = new Intent(TestPHPSwitcher.this,
 						PhpInputSelectionActivity.class);
 				// Passes the selected day like exercise does, so new entries can be tied to the
 				// day shown here.
 				i.putExtra("refdate", dateMillis.get(selectedIndex).longValue());
 				// Change the activity.
 				startActivity(i);
 			}
 			
 			public void onClick(View view) {

			      // Starts PhpCluzeeActivity with no extras and leaves this screen on the back
			      // stack. The slide animations are applied to the transition.
			      Intent i = new Intent(this, PhpCluzeeActivity.class);
			      
				  //Transition animation
				  overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
			      startActivity(i);
	 	
				}
 			
 			  
}
