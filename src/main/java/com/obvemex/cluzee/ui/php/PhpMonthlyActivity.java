/*
 * Shows a twelve-month nutrition summary for one chosen month: a line chart of calories eaten per
 * day and a pie chart of the protein, carbs and fat split. onCreate builds the month list once, as
 * parallel label and timestamp lists ordered oldest to newest, and selectedMonth indexes both.
 * Each month change runs the same sequence. It makes sure the bundled "php" database file exists,
 * copied from assets by copyDatabase, then opens NutritionLogDb and queries it with a "yyyy-MM"
 * key for the chosen month. It closes the database, builds chart image URLs from the results and
 * loads small HTML pages holding them into two WebViews. The handlers add, showDaily and onClick
 * only start other screens.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.ui.R;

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

public class PhpMonthlyActivity extends Activity {

	
	ArrayList<String> monthLabelList = new ArrayList<String>();
	/**
	 * Index into monthLabels and monthMillis. Because onCreate reverses both lists, 11 is the
	 * newest entry, the current month. The handlers keep it within 0..11, so reads from either
	 * list stay in range.
	 */
	int selectedMonth = 11;
	/**
	 * One timestamp per listed month, oldest first once onCreate has reversed it. Only the year
	 * and month of each entry are used, to build the query key.
	 */
	ArrayList<Long> monthMillis = new ArrayList<Long>();
	/**
	 * Month names in the same order as monthMillis, filled once in onCreate. The prev/next
	 * handlers read it, so they depend on onCreate having run first.
	 */
	String[] monthLabels;
	/**
	 * Opens PhpInputActivity. The View parameter matches the form Android requires for a click
	 * handler named in a layout.
	 */
	public void add(View v)
	{
		Intent intent = new Intent(this, PhpInputActivity.class);
		startActivity(intent);
	}
	/**
	 * Opens TestPHPSwitcher with no extras.
	 */
	public void showDaily(View view)
	{
		Intent intent = new Intent(this, TestPHPSwitcher.class);
		startActivity(intent);
	}
	
	/**
	 * Opens PhpCluzeeActivity, asking for the two animation resources as the screen transition.
	 */
	public void onClick(View view) {
		   Intent myIntent = new Intent(this, PhpCluzeeActivity.class);
		   
		    overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		    startActivity(myIntent);
		} 
	
	/**
	 * Builds the month list and draws both charts for the current month, because selectedMonth
	 * starts at 11.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.switcher_main2);
        
        String[] monthsArray = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        ArrayList<String> monthList = new ArrayList<String>();
        // Starts at the present moment. Each step back below keeps today's day of month where the
        // earlier month has that day.
        Calendar defaultDate = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("MMMM");
        // The current month is added first and eleven earlier ones follow, giving twelve entries
        // in newest-first order until the reverses below.
        monthList.add(sdf.format(defaultDate.getTime()));
         monthMillis.add(new Long(defaultDate.getTimeInMillis()));
        
        for (int i = 0; i < 11; ++i)
        {
            // Calendar.add clamps the day to the target month's length, for example 31 becomes 30.
            // It also lowers YEAR when it crosses January. Each stored instant therefore stays
            // inside its own month, so the year and month derived from it later are correct.
            defaultDate.add(Calendar.MONTH, -1);
            monthMillis.add(defaultDate.getTimeInMillis());
            monthList.add(sdf.format(defaultDate.getTime()));
        }
        
        // Reversing makes index 0 eleven months ago and index 11 the current month. Both lists
        // must be reversed together, or labels and timestamps would stop matching.
        Collections.reverse(monthList);
        
        Collections.reverse(monthMillis);
        
        monthLabels = monthList.toArray(new String[monthList.size()]);
        TextView rotateTV = (TextView) findViewById(R.id.switchertxt1);
        // Shows the name of the current month at start.
        rotateTV.setText(monthLabels[selectedMonth]);
        
        
        int i;
        
        WebView myWebView = (WebView) findViewById(R.id.webview);
		
        // Fixed path of the app's database directory. mkdirs creates it if it is absent, so the
        // placeholder file below can be created inside it.
        File dbDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
        dbDir.mkdirs();
        // File.list returns null when the path is not a readable directory, and that case is
        // reported below.
        String[] allFiles = dbDir.list();
        if(allFiles==null)
		{
		System.out.println("There are no files");
		}
		else
		{
			for(i=0; i<allFiles.length; i++)
			{
			String name = allFiles[i];
			}
			
		}
        
        
		try {
			// The asset is copied only when this file does not exist yet. createNewFile makes an
			// empty placeholder first. If the copy throws, the file is removed again so a later
			// call retries the copy.
			File f = new File("/data/data/com.obvemex.cluzee.ui/databases/php");
			
			if(!f.exists()) {
				boolean success = f.createNewFile();
				if(success)
				{
				copyDatabase();	
				}
				else
				{
				// createNewFile returns false if the file appeared after the exists check; no copy
				// is attempted then.
				System.out.println("File creation unsuccessful");
				}
			}
		}
			
			catch (FileNotFoundException e) {
				// Failures are only printed. The method still goes on to open the database and
				// draw the charts.
				e.printStackTrace();
		   }

		catch (IOException e)
	   {
			e.printStackTrace();
	   }
		
		// One slot per day of the month, at index day minus 1. Days without a positive value stay
		// 0 and are drawn as 0. In a month shorter than 31 days, the trailing slots remain 0.
		int[] caloriesEaten = new int[31];
		

		
		// The helper is opened for the calorie query, closed, and opened again later for the three
		// macro queries.
		NutritionLogDb mDbHelper = new NutritionLogDb(this);
		mDbHelper.open();
		
	
		Date dt1 = new Date(monthMillis.get(selectedMonth).longValue());
		// Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1. With getMonth
		// returning 2, formatTwoDigits gives "03", so the key becomes year-"03" in yyyy-MM form,
		// the format all four queries receive.
		String requiredMonth = (dt1.getYear()+1900)+"-"+formatTwoDigits(dt1.getMonth()+1);
		
		// Column 1 is read as a millisecond timestamp and column 2 as that day's calories.
		Cursor cr = mDbHelper.getMonthlyDailyCalories(requiredMonth.toString()); 
		if(cr.moveToFirst()){
			do{
				// Rows with a null timestamp are skipped; getString is used here only for that
				// null test.
				if(cr.getString(1) !=null)
				{
					Date dt = new Date(cr.getLong(1));
					// getDate gives the day of month, 1..31, in the device time zone, mapping to
					// indexes 0..30. Only positive calorie values are stored, and a later row for
					// the same day overwrites an earlier one.
					int puredate = dt.getDate();
					int puremonth = dt.getMonth();
					if(cr.getInt(2) > 0)
					caloriesEaten[puredate-1] = cr.getInt(2);
							
				}
				
			}while(cr.moveToNext());
		}
		else{
			System.out.println("No records found");
		}
		
		
		
		
		mDbHelper.close();
		
		
		// Start of a chart image request. The 31 daily values are appended after the "chd" data
		// prefix, followed by the remaining parameters.
		String url = "http://chart.apis.google.com/chart?chxr=0,0,31|1,0,2000&chxt=x,y&chs=300x290&cht=lc&chco=3072F3,FF0000&chds=0,2000,-5,400&chd=t1:";
		
		// Joins the values with commas and no trailing comma. For example, 0, 1200, ..., 0 becomes
		// "0,1200,...,0". The loop stops one short, so the last value is appended after it without
		// a comma.
		for(i=0; i<caloriesEaten.length-1; i++)
		{
			url+=caloriesEaten[i]+",";
		}
		url+=caloriesEaten[caloriesEaten.length-1];
		
		
		
		url+="|-1&chdl=Days&chdlp=b&chg=0,-1&chls=2,4,1|1&chma=0,5,5,31";
		
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setUseWideViewPort(true); //zooms out further
		webSettings.setLoadWithOverviewMode(true); // zooms out fully
		
		// Display.getWidth gives the screen width in pixels. It sets both the viewport width and
		// the img width, so the chart spans the screen.
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth(); // gets device width (windowmanager class)
		double zoomLevel = 0.55; // fraction of screen
		
                            
		
		// Wraps the chart URL in an img tag. The WebView fetches the image itself when it loads
		// the page, so the chart appears only if that request succeeds.
		String summary = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
			summary+= "<body><center><img width=\""+width+"\" src=\"" + url + "\" /></center></body></html>";
			myWebView.loadData(summary, "text/html", null);
			
			 //pie chart
			WebView pieChart = (WebView) findViewById(R.id.webview1);
		    // Each part starts at zero, so a month with no rows leaves every pie share at 0.
		    int protein = 0;
		    int fat = 0;
		    int carbs = 0;
		    
		    
			mDbHelper.open();
			
			// Each of the three macro queries is read the same way. Among the returned rows, the
			// last nonzero value in column 0 is kept, and zero values leave the earlier one in
			// place.
			Cursor cr2 = mDbHelper.getMonthlyProtein(requiredMonth.toString());
			if(cr2.moveToFirst()){
				do{
					if(cr2!=null){
						if(cr2.getInt(0)!=0){
							protein=cr2.getInt(0);
						}
					}
				}while(cr2.moveToNext());
				
			}
			else{
				System.out.println("No records found");
				}
			
			Cursor cr3 = mDbHelper.getMonthlyFat(requiredMonth.toString());
			if(cr3.moveToFirst()){
				do{
					if(cr3!=null){
						if(cr3.getInt(0)!=0){
							fat=cr3.getInt(0);
						}
					}
				}while(cr3.moveToNext());
				
			}
			else{
				System.out.println("No records found");
				}
			
			 Cursor cr4 = mDbHelper.getMonthlyCarbs(requiredMonth.toString());
			 if(cr4.moveToFirst()){
					do{
						if(cr4!=null){
							if(cr4.getInt(0)!=0){
								carbs=cr4.getInt(0);
							}
						}
					}while(cr4.moveToNext());
					
				}
				else{
					System.out.println("No records found");
					}
			
			 
			 
			mDbHelper.close();
			
			int total=0;
			int fatCalPer=0;
			int protCalPer=0;
			int carbCalPer=0;
			// Fat is weighted 8 and protein and carbs 4 each, so total is the combined calories
			// from the three parts.
			total = (fat *8) + (protein*4) + (carbs*4);
			
			// Skips the division when nothing was logged, so total 0 gives three shares of 0
			// rather than a divide-by-zero error.
			if(total>0){
				// Integer division truncates each share, so the three may sum to less than 100.
				// For example, fat 10, protein 20 and carbs 30 give total 280 and shares of 28, 28
				// and 42, which sum to 98.
				fatCalPer = ((fat*8*100)/total);
				protCalPer = ((protein*4*100)/total);
				carbCalPer = ((carbs*4*100)/total);
				
			}
			
			// Pie data and legend both follow the order protein, carbs, fat, and each legend entry
			// shows its percentage.
			String pieChartUrl = "http://chart.apis.google.com/chart?cht=p3&chd=t:" + protCalPer + "," + carbCalPer + "," + fatCalPer + "&chs=300x100&chco=73B1B7|4F94CD|BBBB00&chdl=Protein-" + protCalPer + "%|Carbs-" + carbCalPer + "%|Fat-" + fatCalPer + "%";
		    
		    
		     
		    // The pie WebView gets the same fit-to-width settings as the line chart.
		    WebSettings webSettings2 = pieChart.getSettings();
			webSettings2.setUseWideViewPort(true); //zooms out further
			webSettings2.setLoadWithOverviewMode(true); // zooms out fully
			
	                            
			
			String summaryForPieChart = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
				summaryForPieChart+= "<body><center><img width=\""+width+"\" src=\"" + pieChartUrl + "\" /></center></body></html>";
				
				// Loaded after the line chart; both pages use the same width and zoom values.
				pieChart.loadData(summaryForPieChart, "text/html", null);
			  
	}

	


	/**
	 * Pads a value below 10 with one leading zero, so 3 becomes "03" while 11 stays "11". Callers
	 * here pass only month numbers from 1 to 12.
	 */
	public String formatTwoDigits(int input) {
        if (input < 10)
        return "0" + input;
        else
        return "" + input;
    }

	 //previous button
  public void setPrevValues(View view) 
  {
  	// Steps back one month, never below index 0, then repeats onCreate's file check, queries and
  	// chart building for the new selection. At index 0 the label does not change, but both charts
  	// are still rebuilt.
  	TextView rotateTV = (TextView) findViewById(R.id.switchertxt1);
  	// If the label view is missing, selectedMonth stays as it was, and the charts below are
  	// redrawn for the month that was already selected.
  	if (rotateTV != null)
  	{
  		if (selectedMonth > 0) {	
  	        --selectedMonth;
  	        rotateTV.setText(monthLabels[selectedMonth]);
  	        }
  	}
  	
  	
  	 int i;
     
     WebView myWebView = (WebView) findViewById(R.id.webview);
		
     File dbDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
     dbDir.mkdirs();
     String[] allFiles = dbDir.list();
     if(allFiles==null)
		{
		System.out.println("There are no files");
		}
		else
		{
			for(i=0; i<allFiles.length; i++)
			{
			String name = allFiles[i];
			}
			
		}
     
     
		try {
			
			File f = new File("/data/data/com.obvemex.cluzee.ui/databases/php");
			
			// Same copy-once rule as in onCreate: the asset is copied only while the database file
			// is absent.
			if(!f.exists()) {
				boolean success = f.createNewFile();
				if(success)
				{
				copyDatabase();	
				}
				else
				{
				System.out.println("File creation unsuccessful");
				}
			}
		}
			
			catch (FileNotFoundException e) {
				e.printStackTrace();
		   }

		catch (IOException e)
	   {
			e.printStackTrace();
	   }
		
		// The array is fresh for each call, so days from the previously shown month never carry
		// over.
		int[] caloriesEaten = new int[31];
	
		
		NutritionLogDb mDbHelper = new NutritionLogDb(this);
		mDbHelper.open();
		
	
		// Reads the timestamp for the newly selected index, so the query key follows the month
		// just chosen.
		Date dt1 = new Date(monthMillis.get(selectedMonth).longValue());
		String requiredMonth = (dt1.getYear()+1900)+"-"+formatTwoDigits(dt1.getMonth()+1);
		
		Cursor cr = mDbHelper.getMonthlyDailyCalories(requiredMonth.toString()); 
		if(cr.moveToFirst()){
			do{
				if(cr.getString(1) !=null)
				{
					Date dt = new Date(cr.getLong(1));
					int puredate = dt.getDate();
					int puremonth = dt.getMonth();
					if(cr.getInt(2) > 0)
					caloriesEaten[puredate-1] = cr.getInt(2);
							
				}
				
			}while(cr.moveToNext());
		}
		else{
			System.out.println("No records found");
		}
		
		
		
		
		mDbHelper.close();
		
		
		// Line chart rebuilt from the same base parameters as in onCreate, with this month's 31
		// values appended.
		String url = "http://chart.apis.google.com/chart?chxr=0,0,31|1,0,2000&chxt=x,y&chs=300x290&cht=lc&chco=3072F3,FF0000&chds=0,2000,-5,400&chd=t1:";
		
		for(i=0; i<caloriesEaten.length-1; i++)
		{
			url+=caloriesEaten[i]+",";
		}
		url+=caloriesEaten[caloriesEaten.length-1];
		
		
		
		url+="|-1&chdl=Days&chdlp=b&chg=0,-1&chls=2,4,1|1&chma=0,5,5,31";
		
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setUseWideViewPort(true); //zooms out further
		webSettings.setLoadWithOverviewMode(true); // zooms out fully
		
		Display display = getWindowManager().getDefaultDisplay();
		// Re-read on every call, so a change in screen width since onCreate is reflected in the
		// page.
		int width = display.getWidth(); // gets device width (windowmanager class)
		double zoomLevel = 0.55; // fraction of screen
		
	                            
			
			String summary = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
				summary+= "<body><center><img width=\""+width+"\" src=\"" + url + "\" /></center></body></html>";
				myWebView.loadData(summary, "text/html", null);
				
				 //pie chart
				WebView pieChart = (WebView) findViewById(R.id.webview1);
			    int protein = 0;
			    int fat = 0;
			    int carbs = 0;
			    
			    
				// Reopened after the close above, because the macro queries run on a separate
				// open/close cycle.
				mDbHelper.open();
				
				Cursor cr2 = mDbHelper.getMonthlyProtein(requiredMonth.toString());
				if(cr2.moveToFirst()){
					do{
						if(cr2!=null){
							if(cr2.getInt(0)!=0){
								protein=cr2.getInt(0);
							}
						}
					}while(cr2.moveToNext());
					
				}
				else{
					System.out.println("No records found");
					}
				
				Cursor cr3 = mDbHelper.getMonthlyFat(requiredMonth.toString());
				if(cr3.moveToFirst()){
					do{
						if(cr3!=null){
							if(cr3.getInt(0)!=0){
								fat=cr3.getInt(0);
							}
						}
					}while(cr3.moveToNext());
					
				}
				else{
					System.out.println("No records found");
					}
				
				 Cursor cr4 = mDbHelper.getMonthlyCarbs(requiredMonth.toString());
				 if(cr4.moveToFirst()){
						do{
							if(cr4!=null){
								if(cr4.getInt(0)!=0){
									carbs=cr4.getInt(0);
								}
							}
						}while(cr4.moveToNext());
						
					}
					else{
						System.out.println("No records found");
						}
				
				 
				 
				mDbHelper.close();
				
				int total=0;
				int fatCalPer=0;
				int protCalPer=0;
				int carbCalPer=0;
				// Same calorie weighting and zero-total guard as in onCreate.
				total = (fat *8) + (protein*4) + (carbs*4);
				
				if(total>0){
					fatCalPer = ((fat*8*100)/total);
					protCalPer = ((protein*4*100)/total);
					carbCalPer = ((carbs*4*100)/total);
					
				}
				
				String pieChartUrl = "http://chart.apis.google.com/chart?cht=p3&chd=t:" + protCalPer + "," + carbCalPer + "," + fatCalPer + "&chs=300x100&chco=73B1B7|4F94CD|BBBB00&chdl=Protein-" + protCalPer + "%|Carbs-" + carbCalPer + "%|Fat-" + fatCalPer + "%";
			    
			    
			     
			    WebSettings webSettings2 = pieChart.getSettings();
				webSettings2.setUseWideViewPort(true); //zooms out further
				webSettings2.setLoadWithOverviewMode(true); // zooms out fully
				
		                            
				
				String summaryForPieChart = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
					summaryForPieChart+= "<body><center><img width=\""+width+"\" src=\"" + pieChartUrl + "\" /></center></body></html>";
					
					// Replaces the previous pie page; the old chart stays visible until the new
					// one loads.
					pieChart.loadData(summaryForPieChart, "text/html", null);
				  
  } 
  
 //next button 
  public void setNextValues(View view)
  {
  	TextView rotateTV = (TextView) findViewById(R.id.switchertxt1);
  	// Steps forward toward index 11, the current month, and stops there. Unlike
  	// setPrevValues(View), there is no null check on the label view before setText.
  	if (selectedMonth < 11) {	
          ++selectedMonth;
          rotateTV.setText(monthLabels[selectedMonth]);
          }
  	
  	
  	
      int i;
      
      WebView myWebView = (WebView) findViewById(R.id.webview);
 		
      File dbDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
      dbDir.mkdirs();
      String[] allFiles = dbDir.list();
      if(allFiles==null)
		{
		System.out.println("There are no files");
		}
		else
		{
			for(i=0; i<allFiles.length; i++)
			{
			String name = allFiles[i];
			}
			
		}
      
      
 		try {
 			File f = new File("/data/data/com.obvemex.cluzee.ui/databases/php");
 			
 			if(!f.exists()) {
 				boolean success = f.createNewFile();
 				if(success)
 				{
 				copyDatabase();	
 				}
 				else
 				{
 				System.out.println("File creation unsuccessful");
 				}
 			}
 		}
 			
 			catch (FileNotFoundException e) {
 				e.printStackTrace();
 		   }

 		catch (IOException e)
 	   {
 			e.printStackTrace();
 	   }
 		
 		int[] caloriesEaten = new int[31];
 		
 		NutritionLogDb mDbHelper = new NutritionLogDb(this);
 		mDbHelper.open();
 		
 	
 		Date dt1 = new Date(monthMillis.get(selectedMonth).longValue());
 		// Same yyyy-MM key construction as in onCreate, applied to the advanced index.
 		String requiredMonth = (dt1.getYear()+1900)+"-"+formatTwoDigits(dt1.getMonth()+1);
 		
 		
 		Cursor cr = mDbHelper.getMonthlyDailyCalories(requiredMonth.toString()); 
 		if(cr.moveToFirst()){
 			do{
 				if(cr.getString(1) !=null)
 				{
 					Date dt = new Date(cr.getLong(1));
 					int puredate = dt.getDate();
 					int puremonth = dt.getMonth();
 					// Only positive calories are stored; the same day appearing twice keeps the
 					// later row's value.
 					if(cr.getInt(2) > 0)
 					caloriesEaten[puredate-1] = cr.getInt(2);
 							
 				}
 				
 			}while(cr.moveToNext());
 		}
 		else{
 			System.out.println("No records found");
 		}
 		
 		
 		
 		
 		mDbHelper.close();
 		
 		
 		String url = "http://chart.apis.google.com/chart?chxr=0,0,31|1,0,2000&chxt=x,y&chs=300x290&cht=lc&chco=3072F3,FF0000&chds=0,2000,-5,400&chd=t1:";
 		
 		for(i=0; i<caloriesEaten.length-1; i++)
 		{
 			url+=caloriesEaten[i]+",";
 		}
 		// The last of the 31 values is appended without a trailing comma.
 		url+=caloriesEaten[caloriesEaten.length-1];
 		
 		
 		
 		url+="|-1&chdl=Days&chdlp=b&chg=0,-1&chls=2,4,1|1&chma=0,5,5,31";
 		
 		WebSettings webSettings = myWebView.getSettings();
 		webSettings.setUseWideViewPort(true); //zooms out further
 		webSettings.setLoadWithOverviewMode(true); // zooms out fully
 		
 		Display display = getWindowManager().getDefaultDisplay();
 		int width = display.getWidth(); // gets device width (windowmanager class)
 		double zoomLevel = 0.55; // fraction of screen
 		
 	                            
 			
 			String summary = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
 				summary+= "<body><center><img width=\""+width+"\" src=\"" + url + "\" /></center></body></html>";
 				myWebView.loadData(summary, "text/html", null);
 				
 				 //pie chart
 				WebView pieChart = (WebView) findViewById(R.id.webview1);
 			    int protein = 0;
 			    int fat = 0;
 			    int carbs = 0;
 			    
 			    
 				mDbHelper.open();
 				
 				Cursor cr2 = mDbHelper.getMonthlyProtein(requiredMonth.toString());
 				if(cr2.moveToFirst()){
 					do{
 						if(cr2!=null){
 							if(cr2.getInt(0)!=0){
 								protein=cr2.getInt(0);
 							}
 						}
 					}while(cr2.moveToNext());
 					
 				}
 				else{
 					System.out.println("No records found");
 					}
 				
 				Cursor cr3 = mDbHelper.getMonthlyFat(requiredMonth.toString());
 				if(cr3.moveToFirst()){
 					do{
 						if(cr3!=null){
 							if(cr3.getInt(0)!=0){
 								fat=cr3.getInt(0);
 							}
 						}
 					}while(cr3.moveToNext());
 					
 				}
 				else{
 					System.out.println("No records found");
 					}
 				
 				 Cursor cr4 = mDbHelper.getMonthlyCarbs(requiredMonth.toString());
 				 if(cr4.moveToFirst()){
 						do{
 							if(cr4!=null){
 								if(cr4.getInt(0)!=0){
 									carbs=cr4.getInt(0);
 								}
 							}
 						}while(cr4.moveToNext());
 						
 					}
 					else{
 						System.out.println("No records found");
 						}
 				
 				 
 				 
 				mDbHelper.close();
 				
 				int total=0;
 				int fatCalPer=0;
 				int protCalPer=0;
 				int carbCalPer=0;
 				// Macro totals come from the last nonzero value of each of the three queries for
 				// this month.
 				total = (fat *8) + (protein*4) + (carbs*4);
 				
 				if(total>0){
 					fatCalPer = ((fat*8*100)/total);
 					protCalPer = ((protein*4*100)/total);
 					carbCalPer = ((carbs*4*100)/total);
 					
 				}
 				
 				String pieChartUrl = "http://chart.apis.google.com/chart?cht=p3&chd=t:" + protCalPer + "," + carbCalPer + "," + fatCalPer + "&chs=300x100&chco=73B1B7|4F94CD|BBBB00&chdl=Protein-" + protCalPer + "%|Carbs-" + carbCalPer + "%|Fat-" + fatCalPer + "%";
 			    
 			    
 			     
 			    WebSettings webSettings2 = pieChart.getSettings();
 				webSettings2.setUseWideViewPort(true); //zooms out further
 				webSettings2.setLoadWithOverviewMode(true); // zooms out fully
 				
 		                            
 				
 				String summaryForPieChart = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
 					summaryForPieChart+= "<body><center><img width=\""+width+"\" src=\"" + pieChartUrl + "\" /></center></body></html>";
 					
 					// The pie page is rebuilt at the same width and zoom as the line chart.
 					pieChart.loadData(summaryForPieChart, "text/html", null);
  
  }
  
   /**
    * Overload of setNextValues without a View, so code can call it directly. It runs the same
    * forward step and full reload.
    */
   public void setNextValues()
	  {
	  	TextView rotateTV = (TextView) findViewById(R.id.switchertxt1);
	  	// Capped at index 11; further calls keep the current month and reload its charts.
	  	if (selectedMonth < 11) {	
	          ++selectedMonth;
	          rotateTV.setText(monthLabels[selectedMonth]);
	          }
	  	
	  	
	  	
	      int i;
	      
	      WebView myWebView = (WebView) findViewById(R.id.webview);
	 		
	      File dbDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
	      dbDir.mkdirs();
	      String[] allFiles = dbDir.list();
	      if(allFiles==null)
			{
			System.out.println("There are no files");
			}
			else
			{
				for(i=0; i<allFiles.length; i++)
				{
				String name = allFiles[i];
				}
				
			}
	      
	      
	 		try {
	 			File f = new File("/data/data/com.obvemex.cluzee.ui/databases/php");
	 			
	 			if(!f.exists()) {
	 				boolean success = f.createNewFile();
	 				if(success)
	 				{
	 				copyDatabase();	
	 				}
	 				else
	 				{
	 				System.out.println("File creation unsuccessful");
	 				}
	 			}
	 		}
	 			
	 			catch (FileNotFoundException e) {
	 				e.printStackTrace();
	 		   }

	 		catch (IOException e)
	 	   {
	 			e.printStackTrace();
	 	   }
	 		
	 		int[] caloriesEaten = new int[31];
	 		
	 		NutritionLogDb mDbHelper = new NutritionLogDb(this);
	 		mDbHelper.open();
	 		
	 	
	 		Date dt1 = new Date(monthMillis.get(selectedMonth).longValue());
	 		// Builds the query key from the selected month's timestamp, as in the other handlers.
	 		String requiredMonth = (dt1.getYear()+1900)+"-"+formatTwoDigits(dt1.getMonth()+1);
	 		
	 		
	 		Cursor cr = mDbHelper.getMonthlyDailyCalories(requiredMonth.toString()); 
	 		if(cr.moveToFirst()){
	 			do{
	 				if(cr.getString(1) !=null)
	 				{
	 					Date dt = new Date(cr.getLong(1));
	 					int puredate = dt.getDate();
	 					int puremonth = dt.getMonth();
	 					// Writes to index day minus 1 and only for positive calorie values.
	 					if(cr.getInt(2) > 0)
	 					caloriesEaten[puredate-1] = cr.getInt(2);
	 							
	 				}
	 				
	 			}while(cr.moveToNext());
	 		}
	 		else{
	 			System.out.println("No records found");
	 		}
	 		
	 		
	 		
	 		
	 		mDbHelper.close();
	 		
	 		
	 		String url = "http://chart.apis.google.com/chart?chxr=0,0,31|1,0,2000&chxt=x,y&chs=300x290&cht=lc&chco=3072F3,FF0000&chds=0,2000,-5,400&chd=t1:";
	 		
	 		for(i=0; i<caloriesEaten.length-1; i++)
	 		{
	 			url+=caloriesEaten[i]+",";
	 		}
	 		url+=caloriesEaten[caloriesEaten.length-1];
	 		
	 		
	 		
	 		url+="|-1&chdl=Days&chdlp=b&chg=0,-1&chls=2,4,1|1&chma=0,5,5,31";
	 		
	 		WebSettings webSettings = myWebView.getSettings();
	 		webSettings.setUseWideViewPort(true); //zooms out further
	 		webSettings.setLoadWithOverviewMode(true); // zooms out fully
	 		
	 		Display display = getWindowManager().getDefaultDisplay();
	 		int width = display.getWidth(); // gets device width (windowmanager class)
	 		double zoomLevel = 0.55; // fraction of screen
	 		
	 	                            
	 			
	 			String summary = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
	 				summary+= "<body><center><img width=\""+width+"\" src=\"" + url + "\" /></center></body></html>";
	 				myWebView.loadData(summary, "text/html", null);
	 				
	 				 //pie chart
	 				WebView pieChart = (WebView) findViewById(R.id.webview1);
	 			    int protein = 0;
	 			    int fat = 0;
	 			    int carbs = 0;
	 			    
	 			    
	 				mDbHelper.open();
	 				
	 				Cursor cr2 = mDbHelper.getMonthlyProtein(requiredMonth.toString());
	 				if(cr2.moveToFirst()){
	 					do{
	 						if(cr2!=null){
	 							if(cr2.getInt(0)!=0){
	 								protein=cr2.getInt(0);
	 							}
	 						}
	 					}while(cr2.moveToNext());
	 					
	 				}
	 				else{
	 					System.out.println("No records found");
	 					}
	 				
	 				Cursor cr3 = mDbHelper.getMonthlyFat(requiredMonth.toString());
	 				if(cr3.moveToFirst()){
	 					do{
	 						if(cr3!=null){
	 							if(cr3.getInt(0)!=0){
	 								fat=cr3.getInt(0);
	 							}
	 						}
	 					}while(cr3.moveToNext());
	 					
	 				}
	 				else{
	 					System.out.println("No records found");
	 					}
	 				
	 				 Cursor cr4 = mDbHelper.getMonthlyCarbs(requiredMonth.toString());
	 				 if(cr4.moveToFirst()){
	 						do{
	 							if(cr4!=null){
	 								if(cr4.getInt(0)!=0){
	 									carbs=cr4.getInt(0);
	 								}
	 							}
	 						}while(cr4.moveToNext());
	 						
	 					}
	 					else{
	 						System.out.println("No records found");
	 						}
	 				
	 				 
	 				 
	 				mDbHelper.close();
	 				
	 				int total=0;
	 				int fatCalPer=0;
	 				int protCalPer=0;
	 				int carbCalPer=0;
	 				total = (fat *8) + (protein*4) + (carbs*4);
	 				
	 				// With no macro data, all three shares stay 0.
	 				if(total>0){
	 					fatCalPer = ((fat*8*100)/total);
	 					protCalPer = ((protein*4*100)/total);
	 					carbCalPer = ((carbs*4*100)/total);
	 					
	 				}
	 				
	 				String pieChartUrl = "http://chart.apis.google.com/chart?cht=p3&chd=t:" + protCalPer + "," + carbCalPer + "," + fatCalPer + "&chs=300x100&chco=73B1B7|4F94CD|BBBB00&chdl=Protein-" + protCalPer + "%|Carbs-" + carbCalPer + "%|Fat-" + fatCalPer + "%";
	 			    
	 			    
	 			     
	 			    WebSettings webSettings2 = pieChart.getSettings();
	 				webSettings2.setUseWideViewPort(true); //zooms out further
	 				webSettings2.setLoadWithOverviewMode(true); // zooms out fully
	 				
	 		                            
	 				
	 				String summaryForPieChart = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
	 					summaryForPieChart+= "<body><center><img width=\""+width+"\" src=\"" + pieChartUrl + "\" /></center></body></html>";
	 					
	 					pieChart.loadData(summaryForPieChart, "text/html", null);
	  
	  }
    
  
   
   //previous button
   public void setPrevValues()
   {
   	TextView rotateTV = (TextView) findViewById(R.id.switchertxt1);
   	// Floor of 0, the oldest of the twelve months; at that point only the charts are reloaded.
   	if (selectedMonth > 0) {	
           --selectedMonth;
           rotateTV.setText(monthLabels[selectedMonth]);
           }
   	
   	
   	 int i;
      
      WebView myWebView = (WebView) findViewById(R.id.webview);
 		
      File dbDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
      dbDir.mkdirs();
      String[] allFiles = dbDir.list();
      if(allFiles==null)
 		{
 		System.out.println("There are no files");
 		}
 		else
 		{
 			for(i=0; i<allFiles.length; i++)
 			{
 			String name = allFiles[i];
 			}
 			
 		}
      
      
 		try {
 			File f = new File("/data/data/com.obvemex.cluzee.ui/databases/php");
 			
 			if(!f.exists()) {
 				boolean success = f.createNewFile();
 				if(success)
 				{
 				copyDatabase();	
 				}
 				else
 				{
 				System.out.println("File creation unsuccessful");
 				}
 			}
 		}
 			
 			catch (FileNotFoundException e) {
 				e.printStackTrace();
 		   }

 		catch (IOException e)
 	   {
 			e.printStackTrace();
 	   }
 		
 		int[] caloriesEaten = new int[31];
 		
 		NutritionLogDb mDbHelper = new NutritionLogDb(this);
 		mDbHelper.open();
 		
 	
 		Date dt1 = new Date(monthMillis.get(selectedMonth).longValue());
 		// Same yyyy-MM key as elsewhere, derived after the decrement.
 		String requiredMonth = (dt1.getYear()+1900)+"-"+formatTwoDigits(dt1.getMonth()+1);
 		
 		
 		Cursor cr = mDbHelper.getMonthlyDailyCalories(requiredMonth.toString()); 
 		if(cr.moveToFirst()){
 			do{
 				if(cr.getString(1) !=null)
 				{
 					Date dt = new Date(cr.getLong(1));
 					int puredate = dt.getDate();
 					int puremonth = dt.getMonth();
 					// Only positive values are stored, at index day minus 1.
 					if(cr.getInt(2) > 0)
 					caloriesEaten[puredate-1] = cr.getInt(2);
 							
 				}
 				
 			}while(cr.moveToNext());
 		}
 		else{
 			System.out.println("No records found");
 		}
 		
 		
 		
 		
 		mDbHelper.close();
 		
 		
 		String url = "http://chart.apis.google.com/chart?chxr=0,0,31|1,0,2000&chxt=x,y&chs=300x290&cht=lc&chco=3072F3,FF0000&chds=0,2000,-5,400&chd=t1:";
 		
 		for(i=0; i<caloriesEaten.length-1; i++)
 		{
 			url+=caloriesEaten[i]+",";
 		}
 		url+=caloriesEaten[caloriesEaten.length-1];
 		
 		
 		
 		url+="|-1&chdl=Days&chdlp=b&chg=0,-1&chls=2,4,1|1&chma=0,5,5,31";
 		
 		WebSettings webSettings = myWebView.getSettings();
 		webSettings.setUseWideViewPort(true); //zooms out further
 		webSettings.setLoadWithOverviewMode(true); // zooms out fully
 		
 		Display display = getWindowManager().getDefaultDisplay();
 		int width = display.getWidth(); // gets device width (windowmanager class)
 		double zoomLevel = 0.55; // fraction of screen
 		
 	                            
 			
 			String summary = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
 				summary+= "<body><center><img width=\""+width+"\" src=\"" + url + "\" /></center></body></html>";
 				myWebView.loadData(summary, "text/html", null);
 				
 				 //pie chart
 				WebView pieChart = (WebView) findViewById(R.id.webview1);
 			    int protein = 0;
 			    int fat = 0;
 			    int carbs = 0;
 			    
 			    
 				mDbHelper.open();
 				
 				Cursor cr2 = mDbHelper.getMonthlyProtein(requiredMonth.toString());
 				if(cr2.moveToFirst()){
 					do{
 						if(cr2!=null){
 							if(cr2.getInt(0)!=0){
 								protein=cr2.getInt(0);
 							}
 						}
 					}while(cr2.moveToNext());
 					
 				}
 				else{
 					System.out.println("No records found");
 					}
 				
 				Cursor cr3 = mDbHelper.getMonthlyFat(requiredMonth.toString());
 				if(cr3.moveToFirst()){
 					do{
 						if(cr3!=null){
 							if(cr3.getInt(0)!=0){
 								fat=cr3.getInt(0);
 							}
 						}
 					}while(cr3.moveToNext());
 					
 				}
 				else{
 					System.out.println("No records found");
 					}
 				
 				 Cursor cr4 = mDbHelper.getMonthlyCarbs(requiredMonth.toString());
 				 if(cr4.moveToFirst()){
 						do{
 							if(cr4!=null){
 								if(cr4.getInt(0)!=0){
 									carbs=cr4.getInt(0);
 								}
 							}
 						}while(cr4.moveToNext());
 						
 					}
 					else{
 						System.out.println("No records found");
 						}
 				
 				 
 				 
 				mDbHelper.close();
 				
 				int total=0;
 				int fatCalPer=0;
 				int protCalPer=0;
 				int carbCalPer=0;
 				// Fat weighted 8, protein and carbs 4 each; the shares below are integer
 				// percentages of this sum.
 				total = (fat *8) + (protein*4) + (carbs*4);
 				
 				if(total>0){
 					fatCalPer = ((fat*8*100)/total);
 					protCalPer = ((protein*4*100)/total);
 					carbCalPer = ((carbs*4*100)/total);
 					
 				}
 				
 				String pieChartUrl = "http://chart.apis.google.com/chart?cht=p3&chd=t:" + protCalPer + "," + carbCalPer + "," + fatCalPer + "&chs=300x100&chco=73B1B7|4F94CD|BBBB00&chdl=Protein-" + protCalPer + "%|Carbs-" + carbCalPer + "%|Fat-" + fatCalPer + "%";
 			    
 			    
 			     
 			    WebSettings webSettings2 = pieChart.getSettings();
 				webSettings2.setUseWideViewPort(true); //zooms out further
 				webSettings2.setLoadWithOverviewMode(true); // zooms out fully
 				
 		                            
 				
 				String summaryForPieChart = "<html><head><title>Example</title><meta name=\"viewport\"\"content=\"width="+width+", initial-scale="+zoomLevel+" \" /></head>";
 					summaryForPieChart+= "<body><center><img width=\""+width+"\" src=\"" + pieChartUrl + "\" /></center></body></html>";
 					
 					// Reloads the pie page for the month now selected.
 					pieChart.loadData(summaryForPieChart, "text/html", null);
 				  
   } 
    
	/**
	 * Copies the asset named "php" byte for byte to the database path, reading in chunks of up to
	 * 1024 bytes. Any IOException from the asset open, the reads or the writes is caught below.
	 */
	private void copyDatabase() throws IOException {
		InputStream myInput = null;
		String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/php";
		try {
		// Opens the packaged asset through the base context's AssetManager.
		myInput = getBaseContext().getAssets().open("php");
		// FileOutputStream truncates the empty placeholder made by createNewFile and writes from
		// its start.
		OutputStream myOutput = new FileOutputStream(outFileName);
		
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
		// bytes actually read, so a final short chunk is not padded.
		while ((length = myInput.read(buffer)) > 0){
			myOutput.write(buffer, 0, length);
		}
		
		// Flushes before close so every buffered byte reaches the file before the method returns
		// normally.
		myOutput.flush();
		myOutput.close();
		myInput.close();
		} catch (IOException e) {
			// Deletes whatever was written, then rethrows the original exception unchanged to the
			// caller.
			new File(outFileName).delete();
			throw e;
		}
			
}
	
	
}
