/*
 * Shows one food's nutrition facts and logs a chosen number of servings of it to the diary.
 * onCreate takes the food id and the reference day from the launching intent, downloads an XML
 * nutrition record for that id into a FoodItem, copies a bundled database out of the assets if it
 * is not yet on disk, and fills the nutrient text views. A CalorieTextWatcher on the servings
 * field is handed those same views. submit reads the calorie and nutrient totals back from the
 * views' text, takes the name, unit and servings from the FoodItem, writes one row through
 * NutritionLogDb, and then returns to PhpHomeActivity on the same day. A bound CluzeeService is
 * told to stop speaking on pause and on destroy.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class PhpFoodCalcActivity extends Activity {
	/**
	 * Both stay empty strings unless the launching intent supplies them; foodName appears only in
	 * the title bar.
	 */
	String foodName = "";
	String servingSize = "";
	/**
	 * Copied from the intent extras, and 0.0 when an extra is absent; the screen itself shows the
	 * downloaded values in nutrition.
	 */
	double calories;
	double protein;
	double fat;
	double carbs;
	/**
	 * Chooses which record is downloaded in onCreate; it is 0 when the intent has no "foodid".
	 */
	int foodId;
	/**
	 * Epoch milliseconds of the diary day that submit files the entry under; cancel and submit
	 * both pass it back so the home screen reopens on that day.
	 */
	long refDate;
	/**
	 * Filled by the download in onCreate, or replaced by a fresh FoodItem when anything in that
	 * download fails.
	 */
	FoodItem nutrition;
	/**
	 * Null unless assigned, so every use first checks it.
	 */
	CluzeeService cluzeeService;
	/**
	 * The same instance is given to bindService and to unbindService, which Android needs in order
	 * to match the unbind to the bind.
	 */
	private android.content.ServiceConnection serviceConnection = new FoodCalcServiceConnection(this);
	
	/**
	 * Renders the instant as yyyy-MM-dd in the device's default time zone, so the same
	 * milliseconds can fall on different days on devices in different zones; month and day are
	 * zero-padded, so the result is always ten characters and sorts in date order as plain text.
	 */
	private String formatDate(long refDate){
		
		Date curDate = new Date(refDate);
		SimpleDateFormat sdf;
		GregorianCalendar cal = new GregorianCalendar();
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.setCalendar(cal);
		cal.setTime(curDate);
		String dateString = sdf.format(curDate);
		
		return dateString;
	}
	
	/**
	 * Copies the bundled asset "php" byte for byte to a fixed path in the app's databases
	 * directory, overwriting what is there; IOException from either stream reaches the caller.
	 */
	private void copyDatabaseFromAssets() throws IOException{
		
		//Open your local db as the input stream
		InputStream myInput = this.getBaseContext().getAssets().open("php");
				
		// Path to the just created empty db
		String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/php";
				
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);
				
		//transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// The loop stops once read returns -1 at the end of the asset, and it writes only length
		// bytes, because the final read usually fills just part of the 1024-byte buffer.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
				}
				
		//Close the streams
		myOutput.flush();
		// The flush comes before close so every buffered byte is on disk before the database file
		// is opened.
		myOutput.close();
		myInput.close();
	}
	void bindCluzeeService() {
        Intent intent = new Intent(this, CluzeeService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; results arrive through
        // serviceConnection.
        bindService(new Intent(intent), this.serviceConnection, Context.BIND_AUTO_CREATE);
       }
	/**
	 * Returns to the home screen's Daily view for refDate without saving. finish removes this
	 * screen so Back does not return to it.
	 */
	public void cancel(View v) {

		Intent passIntent = new Intent(PhpFoodCalcActivity.this,
				PhpHomeActivity.class);
		passIntent.putExtra("default", "Daily");
		passIntent.putExtra("refdate", refDate);
		startActivity(passIntent);
		finish();
	}
	
	/**
	 * Opens PhpCluzeeActivity with a slide animation; this screen stays on the back stack
	 * underneath.
	 */
	public void onClick(View v) {

		Intent passIntent = new Intent(PhpFoodCalcActivity.this,
				PhpCluzeeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		startActivity(passIntent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phpfoodcalcactivity);
		Bundle extras = getIntent().getExtras();

		// Absent string extras leave the "" defaults in place; absent numeric extras give 0 from
		// getDouble, getInt and getLong.
		if (extras != null) {
			if (extras.getString("name") != null)
				foodName = extras.getString("name");
			if (extras.getString("servingsize") != null)
				servingSize = extras.getString("servingsize");

			calories = extras.getDouble("calories");
			protein = extras.getDouble("protein");
			fat = extras.getDouble("fat");
			carbs = extras.getDouble("carbs");
			foodId = extras.getInt("foodid");
			refDate = extras.getLong("refdate");

			TextView label = (TextView) findViewById(R.id.title);
			// For a name "Apple" the title reads "Add Food - Apple"; without extras the layout's
			// own title is left.
			label.setText("Add Food - " + foodName);
		}

		nutrition = new FoodItem();
		DocumentBuilderFactory domFactory = DocumentBuilderFactory
									.newInstance();
		// Do not expand entity references from the downloaded document
		domFactory.setExpandEntityReferences(false);
	  	      try {
	  	    	  
	DocumentBuilder builder = domFactory.newDocumentBuilder();
	builder.setEntityResolver(new EntityResolver() {
		public InputSource resolveEntity(String publicId, String systemId) {
			// A DTD or external entity named in the document is read as empty, so no other file or address is read.
			return new InputSource(new StringReader(""));
		}
	});
	
	   // The food id is appended as the last path segment of the request URL, and the response
	   // stream is parsed straight into a DOM tree.
	   Document doc = builder.parse(
		 		new URL("http://nutrition.example:8080/examples/nutritioninfoid/"+foodId).openStream());
	   // normalize joins adjacent text nodes, so the first child of each tag read below holds the
	   // tag's whole value.
	   doc.getDocumentElement().normalize();
	      doc.getDocumentElement();
	      
	NodeList item = doc.getElementsByTagName("food");	  		  		  	
	Element elem, elem1; 
	NodeList nlist;

	// Every food element writes into the same nutrition object, so when there are several the last
	// one wins; when there are none, no setter runs.
	for (int s = 0; s < item.getLength(); s++) { 						
		Node n = item.item(s);
	
		if (n.getNodeType() == Node.ELEMENT_NODE){
			// The tags read without a null check (name, id, calories, carbohydrate, protein, the
			// fats other than trans, cholesterol, sodium, potassium, fiber, sugar and the four
			// vitamins and minerals) must be present, or a NullPointerException sends control to
			// the catch below and the whole food is dropped.
			elem = (Element) n; 
			
			// set the food name
			elem1 = (Element) elem.getElementsByTagName("food_name").item(0);
			nlist = elem1.getChildNodes();
	  		nutrition.setName(((Node) nlist.item(0)).getNodeValue());
	  		
	  		// set the food id
			elem1 = (Element) elem.getElementsByTagName("food_id").item(0);
			nlist = elem1.getChildNodes();
	  		nutrition.setFoodId(Integer.parseInt(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		// set the serving description
	  		elem1 = (Element) elem.getElementsByTagName("serving_description").item(0) ;
	  		// Serving description, metric amount, metric unit and trans fat are optional; when a
	  		// tag is missing, its setter is skipped and the FoodItem keeps its default.
	  		if (elem1 != null){
			nlist = elem1.getChildNodes();
			if (nlist != null)
	  		nutrition.setServingDescription((((Node) nlist.item(0)).getNodeValue()));
	  		}
			// set the metric serving amount
	  		elem1 = (Element) elem.getElementsByTagName("metric_serving_amount").item(0) ;
	  		if (elem1 != null){
			nlist = elem1.getChildNodes();
			if (nlist != null)
			nutrition.setMetricServingAmount(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		}
			
	  		// set the metric serving unit
			elem1 = (Element) elem.getElementsByTagName("metric_serving_unit").item(0) ;
			if (elem1 != null){
			nlist = elem1.getChildNodes();
			if (nlist != null)
	  		nutrition.setMetricServingUnit((((Node) nlist.item(0)).getNodeValue()));
			}
			
			// Nutrient values are parsed as doubles, so both "52" and "52.5" are accepted.
			elem1 = (Element) elem.getElementsByTagName("calories").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setFoodCalories(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
			
			elem1 = (Element) elem.getElementsByTagName("carbohydrate").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setCarbs(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
			
	  		elem1 = (Element) elem.getElementsByTagName("protein").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setProtein(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
			
	  		elem1 = (Element) elem.getElementsByTagName("fat").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setFat(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
			
	  		elem1 = (Element) elem.getElementsByTagName("saturated_fat").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setSaturated(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		elem1 = (Element) elem.getElementsByTagName("polyunsaturated_fat").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setPoly(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		elem1 = (Element) elem.getElementsByTagName("monounsaturated_fat").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setMono(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		elem1 = (Element) elem.getElementsByTagName("trans_fat").item(0) ;
	  		if (elem1 != null){
			nlist = elem1.getChildNodes();
	  		nutrition.setTrans(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		}
	  		
	  		elem1 = (Element) elem.getElementsByTagName("cholesterol").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setCholesterol(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		elem1 = (Element) elem.getElementsByTagName("sodium").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setSodium(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		elem1 = (Element) elem.getElementsByTagName("potassium").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setPotassium(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		elem1 = (Element) elem.getElementsByTagName("fiber").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setFiber(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		elem1 = (Element) elem.getElementsByTagName("sugar").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setSugar(Double.parseDouble(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		elem1 = (Element) elem.getElementsByTagName("vitamin_a").item(0) ;
			nlist = elem1.getChildNodes();
	  		// The vitamin and mineral values are parsed as integers, so text such as "2.5" throws
	  		// NumberFormatException and loses the whole food.
	  		nutrition.setVitaminA(Integer.parseInt(((Node) nlist.item(0)).getNodeValue()));
	  		
	  		elem1 = (Element) elem.getElementsByTagName("vitamin_c").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setVitaminC(Integer.parseInt(((Node) nlist.item(0)).getNodeValue()));
				
	  		elem1 = (Element) elem.getElementsByTagName("calcium").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setCalcium(Integer.parseInt(((Node) nlist.item(0)).getNodeValue()));
				
	  		elem1 = (Element) elem.getElementsByTagName("iron").item(0) ;
			nlist = elem1.getChildNodes();
	  		nutrition.setIron(Integer.parseInt(((Node) nlist.item(0)).getNodeValue()));
			
		}
	 }
}catch (Exception ex) {
    // This one handler covers network, XML, missing-tag and number-format errors alike; the screen
    // still opens, with default values.
    ex.printStackTrace();
    // A food that did not load whole is dropped, and submit refuses it.
    nutrition = new FoodItem();
   }
	      // The databases directory is created before the existence check so that createNewFile
	      // has a parent directory to create the file in.
	      File file = new File("/data/data/com.obvemex.cluzee.ui/databases");
			file.mkdirs();
			String[] list1 = file.list();
			if (list1 == null) {
				System.out.println("There are no files");
			}else{
				for (int i=0; i<list1.length; i++) {

			   String listFile = list1[i];
				}
			}
			try{
			File file1 = new File("/data/data/com.obvemex.cluzee.ui/databases/php");
			boolean available = file1.exists();
			// The copy runs only when the file is absent, so an existing database is never
			// replaced by the asset.
			if (!available){
			if (file1.createNewFile())
				try {
					copyDatabaseFromAssets();
				} catch (IOException e) {
					// The partially written file is removed so that the next onCreate sees it as
					// missing and retries the copy; otherwise exists() would skip the copy from
					// then on.
					file1.delete();
					throw e;
				}
				else
					System.out.println("File creation unsuccessful");
				}
			}catch(FileNotFoundException e){
				// A failed copy is only logged, and the screen goes on without the database.
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}
	
			// Get text views
		    TextView servingSize = (TextView) findViewById(R.id.servingsize);
		    // servingSize here is the local TextView, which hides the String field of the same
		    // name; the amount and unit are joined with no space, so 100.0 and "g" show as
		    // "100.0g".
		    servingSize.setText(Double.toString(nutrition.getMetricServingAmount()) + nutrition.getMetricServingUnit());
		    
		    TextView servingDesc = (TextView) findViewById(R.id.servingdesc);
		    servingDesc.setText("(" + nutrition.getServingDescription() + ")");
		    
		    TextView calculatedCaloriesText = (TextView) findViewById(R.id.calculatedcalories);
		    // The int cast truncates toward zero, so 52.9 calories show as "52", and this text is
		    // what submit later saves.
		    int c = (int) nutrition.getFoodCalories();
		    calculatedCaloriesText.setText(Integer.toString(c));
		    
		    // The view ids do not follow nutrient order: total is fat, total8 carbs, total11
		    // protein, total1 to total3 saturated, poly and mono, total4 trans, total5
		    // cholesterol, total6 sodium, total7 potassium, total9 fiber, total10 sugar, and
		    // total12 to total15 vitamin A, vitamin C, calcium and iron; submit reads them back by
		    // the same ids.
		    TextView calorieText =  (TextView) findViewById(R.id.total);
		    calorieText.setText(Double.toString(nutrition.getFat()));
		    TextView calorieText2=  (TextView) findViewById(R.id.total8);
		    calorieText2.setText(Double.toString(nutrition.getCarbs()));
		    TextView calorieText3=  (TextView) findViewById(R.id.total11);
		    calorieText3.setText(Double.toString(nutrition.getProtein()));
		    TextView calorieText1=  (TextView) findViewById(R.id.total1);
		    calorieText1.setText(Double.toString(nutrition.getSaturated()));
		    TextView calorieText12=  (TextView) findViewById(R.id.total2);
		    calorieText12.setText(Double.toString(nutrition.getPoly()));
		    TextView calorieText13=  (TextView) findViewById(R.id.total3);
		    calorieText13.setText(Double.toString(nutrition.getMono()));
		    TextView calorieText4=  (TextView) findViewById(R.id.total4);
		    calorieText4.setText(Double.toString(nutrition.getTrans()));
		    TextView calorieText5=  (TextView) findViewById(R.id.total5);
		    calorieText5.setText(Double.toString(nutrition.getCholesterol()));
		    TextView calorieText6=  (TextView) findViewById(R.id.total6);
		    calorieText6.setText(Double.toString(nutrition.getSodium()));
		    TextView calorieText7=  (TextView) findViewById(R.id.total7);
		    calorieText7.setText(Double.toString(nutrition.getPotassium()));
		    TextView calorieText9=  (TextView) findViewById(R.id.total9);
		    calorieText9.setText(Double.toString(nutrition.getFiber()));
		    TextView calorieText10=  (TextView) findViewById(R.id.total10);
		    calorieText10.setText(Double.toString(nutrition.getSugar()));
		    TextView calorieText12p=  (TextView) findViewById(R.id.total12);
		    // The vitamin and mineral views hold integer text, which submit parses with
		    // Integer.parseInt.
		    calorieText12p.setText(Integer.toString(nutrition.getVitaminA()));
		    TextView calorieText13p=  (TextView) findViewById(R.id.total13);
		    calorieText13p.setText(Integer.toString(nutrition.getVitaminC()));
		    TextView calorieText14=  (TextView) findViewById(R.id.total14);
		    calorieText14.setText(Integer.toString(nutrition.getCalcium()));
		    TextView calorieText15=  (TextView) findViewById(R.id.total15);
		    calorieText15.setText(Integer.toString(nutrition.getIron()));
		    
		    
		        
		    // Recalculate the totals when the number of servings changes
		    EditText mEditText = (EditText) findViewById(R.id.servings);
		    // The watcher receives the views by position in the order fat, carbs, protein,
		    // saturated, poly, mono, trans, cholesterol, sodium, potassium, fiber, sugar, vitamin
		    // A, vitamin C, calcium, iron, so reordering these arguments changes which value lands
		    // in which view.
		    mEditText.addTextChangedListener(new CalorieTextWatcher(this, calorieText,
		    		calorieText2, calorieText3, calorieText1, calorieText12, calorieText13, 
		    		calorieText4, calorieText5, calorieText6, calorieText7, calorieText9, calorieText10,
		    		calorieText12p, calorieText13p, calorieText14, calorieText15));
		    	    
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Speech is stopped only if a service object has been assigned; the connection is unbound
		// after that.
		if(cluzeeService != null)
            cluzeeService.stopSpeaking();
		unbindService(serviceConnection);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Speech stops whenever the screen leaves the foreground, but the binding is kept until
		// onDestroy.
		if(cluzeeService != null)
            cluzeeService.stopSpeaking();
	}
	@Override
	protected void onStart() {
		super.onStart();
		// A new FoodCalcTask is started on every onStart, including each return from the
		// background, not just on the first launch.
		new FoodCalcTask(this).execute();
	    
	}
	public void phpget(View v){
		
		NutritionLogDb test = new NutritionLogDb(this);
		test.open();
		Cursor resultSet = test.getTestRecords("timestamp");
		  // and then do the same bag of tricks you'd do 
		  // with any other ResultSet
		  if(resultSet.moveToFirst()) {
		   do {
	    String quote = "";
	    quote += resultSet.getString(0);
	    quote += resultSet.getString(1);
	    quote += resultSet.getString(2);
	    
		   }
		   while (resultSet.moveToNext());
		  }
	    test.close();

		
	}
	
	public void phpset(int p,int n)
	{
		
	
		// Only a positive p writes a quick entry; zero or a negative value leaves the log
		// unchanged.
		if (p>0){
		// Time stamp
		 Calendar rightNow = new GregorianCalendar();
         int month = rightNow.get(Calendar.MONTH);
         int year = rightNow.get(Calendar.YEAR);
         int date = rightNow.get(Calendar.DATE);
         int hour = rightNow.get(Calendar.HOUR);
         int hour24 = rightNow.get(Calendar.HOUR_OF_DAY);
         int minute = rightNow.get(Calendar.MINUTE);
         int second = rightNow.get(Calendar.SECOND);
         int milisecond = rightNow.get(Calendar.MILLISECOND);
         int AMorPM = rightNow.get(Calendar.AM_PM);
         
         String time = (month) + "/" + date + "/" + year + " " +  hour24 + ":" + minute + ":" + second;               
		  
	NutritionLogDb test2 = new NutritionLogDb(this);
	test2.open();
	
    Date entryDate = new Date();
	// Both the milliseconds and the day string come from the same Date, so they always agree; the
	// entry is stamped with the current time, not with refDate.
	test2.insertQuickEntry(p, entryDate.getTime(),formatDate(entryDate.getTime()),n);
	test2.close();
		}
		
		
	}
	public void phpset(double p)
	{
		
		// Time stamp
				 Calendar rightNow = new GregorianCalendar();
		         int month = rightNow.get(Calendar.MONTH);
		         int year = rightNow.get(Calendar.YEAR);
		         int date = rightNow.get(Calendar.DATE);
		         int hour = rightNow.get(Calendar.HOUR);
		         int hour24 = rightNow.get(Calendar.HOUR_OF_DAY);
		         int minute = rightNow.get(Calendar.MINUTE);
		         int second = rightNow.get(Calendar.SECOND);
		         int milisecond = rightNow.get(Calendar.MILLISECOND);
		         int AMorPM = rightNow.get(Calendar.AM_PM);
		         
		         String time = (month+1) + "/" + date + "/" + year + " " +  hour24 + ":" + minute + ":" + second;               
		  
			 NutritionLogDb test2 = new NutritionLogDb(this);
			test2.open();
				
				
			test2.close();
				
				
			}
	/**
	 * Both guards run before the database is opened, so a food that failed to load or a servings
	 * field the watcher marked invalid writes nothing.
	 */
	public void submit(View v) {

		if (nutrition.getName() == null) {
			Toast.makeText(getApplicationContext(), "Could not load this food's nutrition. Please try again",
					Toast.LENGTH_LONG).show();
			return;
		}
		// "N/A" stands in the totals while the servings are empty or not a whole number.
		if (((TextView) findViewById(R.id.calculatedcalories)).getText().toString().equals("N/A")) {
			Toast.makeText(getApplicationContext(), "Please enter the number of servings", Toast.LENGTH_LONG).show();
			return;
		}
		NutritionLogDb nutritionLogDB = new NutritionLogDb(this);
		nutritionLogDB.open();

		TextView calculatedCaloriesText = (TextView) findViewById(R.id.calculatedcalories);
		TextView calorieText = (TextView) findViewById(R.id.total);
		TextView calorieText2 = (TextView) findViewById(R.id.total8);
		TextView calorieText3 = (TextView) findViewById(R.id.total11);
		TextView calorieText1 = (TextView) findViewById(R.id.total1);
		TextView calorieText12 = (TextView) findViewById(R.id.total2);
		TextView calorieText13 = (TextView) findViewById(R.id.total3);
		TextView calorieText4 = (TextView) findViewById(R.id.total4);
		TextView calorieText5 = (TextView) findViewById(R.id.total5);
		TextView calorieText6 = (TextView) findViewById(R.id.total6);
		TextView calorieText7 = (TextView) findViewById(R.id.total7);
		TextView calorieText9 = (TextView) findViewById(R.id.total9);
		TextView calorieText10 = (TextView) findViewById(R.id.total10);
		TextView calorieText12p = (TextView) findViewById(R.id.total12);
		TextView calorieText13p = (TextView) findViewById(R.id.total13);
		TextView calorieText14 = (TextView) findViewById(R.id.total14);
		TextView calorieText15 = (TextView) findViewById(R.id.total15);

		// The calories and nutrient amounts are parsed from the displayed text, for example "52"
		// becomes 52.0. After the name and unit come a fixed 1 and the servings count from
		// nutrition, then fat, saturated, poly, mono, trans, cholesterol, sodium, potassium,
		// carbs, fiber, sugar, protein and the four integer values; the entry is filed under
		// refDate's day, not under today's date.
		nutritionLogDB
				.insertFoodEntry(Double.parseDouble(calculatedCaloriesText
						.getText().toString()), refDate, formatDate(refDate), 
						nutrition.getName(), nutrition.getMetricServingUnit(), 1, nutrition.getNumberOfServings(), Double
						.parseDouble(calorieText.getText().toString()), Double
						.parseDouble(calorieText1.getText().toString()), Double
						.parseDouble(calorieText12.getText().toString()), Double
						.parseDouble(calorieText13.getText().toString()), Double
						.parseDouble(calorieText4.getText().toString()), Double
						.parseDouble(calorieText5.getText().toString()), Double
						.parseDouble(calorieText6.getText().toString()), Double
						.parseDouble(calorieText7.getText().toString()), Double
						.parseDouble(calorieText2.getText().toString()), Double
						.parseDouble(calorieText9.getText().toString()), Double
						.parseDouble(calorieText10.getText().toString()), Double
						.parseDouble(calorieText3.getText().toString()),
						Integer.parseInt(calorieText12p.getText().toString()),
						Integer.parseInt(calorieText13p.getText().toString()),
						Integer.parseInt(calorieText14.getText().toString()),
						Integer.parseInt(calorieText15.getText().toString()));

		// The database is closed before leaving the screen, so no open handle outlives this
		// activity.
		nutritionLogDB.close();
		Toast.makeText(getApplicationContext(),
				"Food item added to your diary successfully",
				Toast.LENGTH_LONG).show();

		// As in cancel, the home screen reopens on the Daily view for the same refDate, and finish
		// keeps Back from returning to the filled-in form.
		Intent passIntent = new Intent(PhpFoodCalcActivity.this,
				PhpHomeActivity.class);
		passIntent.putExtra("default", "Daily");
		passIntent.putExtra("refdate", refDate);
		startActivity(passIntent);
		finish();
	}
	
}
