/*
 * Lets the user search an online nutrition service for a food and open the chosen result in
 * PhpFoodCalcActivity. The query can be typed, spoken through the speech recognizer (request code
 * 1234 writes the first transcript into the search box), or passed in as the "foodname" extra,
 * which onCreate places in the box before clicking the search button. searchFood fetches XML for
 * the query, turns each food element into a FoodItem by parsing its description text, and shows
 * the results list. openFoodCalc(position) takes a position in results and forwards that item's
 * nutrition values with refDate. Each onStart runs a new FrequentFoodTask, and onDestroy releases
 * the binding made by bindCluzeeService.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obvemex.cluzee.ui.CluzeeService;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.ContactEntry;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class PhpFrequentFoodActivity extends Activity {
	private ListView listView;

    /**
     * Items from the latest successful parse in document order; null until the first search, and
     * openFoodCalc indexes it by list position.
     */
    ArrayList<FoodItem> results;
    /**
     * Built alongside results with the food name and its full description text.
     */
    List<ContactEntry> foods;
    long refDate;
    
    /**
     * onCreate checks this for null before speaking, so no speech happens while it has not been
     * set.
     */
    CluzeeService service;
    
    LinearLayout resultsLayout;
	String query = "";
	String spokenText = "";
	String searchTerm = "";
	String foodName = "";
	/**
	 * SharedPreferences file and int key holding the chosen voice index read in onCreate.
	 */
	final String voicePrefsName = "voicechoice";
	final String voiceChoiceKey = "voicechoiceidx";
	
	public PhpFrequentFoodActivity()
	{
		super();
	}
	
	
	/** Defines callbacks for service binding, passed to bindService() */
	private ServiceConnection serviceConnection = new CluzeeServiceConnection(this);
    /**
     * Replaces only spaces with %20 and copies every other character unchanged, e.g. "apple pie"
     * becomes "apple%20pie", while characters such as & or / pass through as they are.
     */
    public String encodeQuery(String query) {
		StringBuffer data = new StringBuffer();
		char[] cArray = query.toCharArray();
		
		for (int i=0; i<cArray.length; i++) {
			char c = cArray[i];
			if (c==' '){
				data.append("%20");
			} else {
				data.append(c);		
			}
		}
		
		return data.toString();
    }
    
    /**
     * BIND_AUTO_CREATE creates the service if it is not running; binding callbacks arrive on
     * serviceConnection.
     */
    void bindCluzeeService() {
    	bindService(new Intent(PhpFrequentFoodActivity.this, 
    		    CluzeeService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Copies name, serving size, calories, protein, fat, carbs and food id of one result, plus
     * refDate, into the calculator's extras, then finishes this screen; position must lie within
     * results.
     */
    public void openFoodCalc(int position) {
		
		Intent intent = new Intent(this,PhpFoodCalcActivity.class);
		intent.putExtra("name", results.get(position).getName());
		intent.putExtra("servingsize", results.get(position).getServingSize());
		intent.putExtra("calories", results.get(position).getFoodCalories());
		intent.putExtra("protein", results.get(position).getProtein());
		intent.putExtra("fat", results.get(position).getFat());
		intent.putExtra("carbs", results.get(position).getCarbs());
		intent.putExtra("foodid", results.get(position).getFoodId());
		intent.putExtra("refdate", refDate);
		startActivity(intent);
		this.finish();
	}
    
    
    /**
     * Each search starts with new lists, so results never mixes items from two queries.
     */
    public void searchFood(String query) {
    	foods = new ArrayList<ContactEntry>();
    	results = new ArrayList<FoodItem>();
    	
    	if (query != null) {
    		query = encodeQuery(query);
    	}
    	
		try {
		        Document doc;
		        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		        DocumentBuilder db = dbf.newDocumentBuilder();
		        // The encoded query becomes the last path segment of the request; openStream
		        // blocks until the response can be read and parsed.
		        URL host = new URL("http://nutrition-server.example:8080/examples/nutritioninfo/"+query);
		        doc = db.parse(host.openStream());
		        doc.getDocumentElement().normalize();
		        Element documentElement=doc.getDocumentElement();
		        // Every food element needs food_description, food_id and food_name with text
		        // children; if one is missing or the id is not an integer, the exception is caught
		        // below and the list is not updated for that search.
		        NodeList nodes = doc.getElementsByTagName("food");
		        for (int i = 0; i < nodes.getLength(); i++) {
		        	FoodItem foodItem = new FoodItem();
		        	Node node = nodes.item(i);
		        	if (node.getNodeType() == Node.ELEMENT_NODE) {
		            	Element fstElmnt = (Element) node;
		            	NodeList fstNmElmntLst = fstElmnt.getElementsByTagName("food_description");
		            	Element fstNmElmnt = (Element) fstNmElmntLst.item(0);
		                NodeList fstNm = fstNmElmnt.getChildNodes();
		                String foodDesc = fstNm.item(0).getNodeValue();
		                foodItem.setFoodDescription(foodDesc);
		                NodeList fstNmFIDList = fstElmnt.getElementsByTagName("food_id");
		                Element fstNmFIDElmnt = (Element) fstNmFIDList.item(0);
		                NodeList fstNmFID = fstNmFIDElmnt.getChildNodes();
		                foodItem.setFoodId(Integer.parseInt(fstNmFID.item(0).getNodeValue()));
		                // Serving size is the description from index 4 up to the first hyphen,
		                // e.g. "Per 100g - Calories: 52kcal | ..." gives "100g " with its trailing
		                // space.
		                foodItem.setServingSize(foodDesc.substring(4, foodDesc.indexOf("-")));
		                
		                // Pipe-separated segments are read by position: 0 calories (text between
		                // the first colon and "kcal"), then protein, fat and carbs (text between
		                // the first colon and the first "g"). For "Per 100g - Calories: 52kcal |
		                // Protein: 0.3g | Fat: 0.2g | Carbs: 13.8g" this yields 52, 0.3, 0.2 and
		                // 13.8.
		                StringTokenizer tokenizer = new StringTokenizer(foodDesc,"|");
		                int counter=0;
		                while (tokenizer.hasMoreElements()){
		                      if (counter==0) {
		                    	// The whole first segment, serving text included, becomes the
		                    	// row's description.
		                    	String foodAmount= (String)tokenizer.nextElement();
		                    	foodItem.setDescription(foodAmount);
		                    	foodItem.setFoodCalories(Double.parseDouble(foodAmount.substring(foodAmount.indexOf(":")+1,foodAmount.indexOf("kcal")).trim()));
		                      } else if  (counter==1) {
		                    	String foodProtein= (String)tokenizer.nextElement();
		                    	foodItem.setProtein(Double.parseDouble(foodProtein.substring(foodProtein.indexOf(":")+1,foodProtein.indexOf("g")).trim()));
		                    	
		                      } else if  (counter==2) {
		                     	String foodFat= (String)tokenizer.nextElement();
		                     	foodItem.setFat(Double.parseDouble(foodFat.substring(foodFat.indexOf(":")+1,foodFat.indexOf("g")).trim()));
		                       	
		                      } else if  (counter==3) {
		                      	String foodCarbs= (String)tokenizer.nextElement();
		                      	foodItem.setCarbs(Double.parseDouble(foodCarbs.substring(foodCarbs.indexOf(":")+1,foodCarbs.indexOf("g")).trim()));
		                       	
		                      } else {
		                    	  	// Extra segments must still be consumed, otherwise
		                    	  	// hasMoreElements would stay true and the loop would never
		                    	  	// end.
		                    	  	tokenizer.nextElement();
		                      }
		                      counter++;
		                }
		                
		                NodeList lstNmElmntLst = fstElmnt.getElementsByTagName("food_name");
		                Element lstNmElmnt = (Element) lstNmElmntLst.item(0);
		                NodeList lstNm = lstNmElmnt.getChildNodes();
		                foodItem.setName(lstNm.item(0).getNodeValue());
		                results.add(foodItem);
		                foods.add( new ContactEntry(lstNm.item(0).getNodeValue(),fstNm.item(0).getNodeValue(),fstNm.item(0).getNodeValue()) );
		            }
		        	 
		        }
		        for (FoodItem result : results) {
		        }
		        // The adapter and the row listener are replaced on every search; the results panel
		        // hidden in onCreate is shown only after a parse that did not throw.
		        ContactAdapter adapter = new ContactAdapter(this, results);
		        listView = (ListView) findViewById(R.id.ListView01);
		        listView.setAdapter(adapter);
		        listView.setOnItemClickListener(new FoodItemClickListener(this));
		        resultsLayout.setVisibility(LinearLayout.VISIBLE);
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
    }
	
	
	/**
	 * Click handler that searches for whatever the search box currently holds.
	 */
	public void localBusinessSearch(View v) {
		EditText searchText = (EditText) findViewById(R.id.searchfood);
		searchTerm = searchText.getText().toString();
        searchFood(searchTerm);
	}
	
	/**
	 * Only the speech request started by speak is handled; the first transcript replaces the
	 * search text, and no search is run from here.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent results) {
		
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			ArrayList<String> transcripts = results.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			EditText textBox = (EditText) findViewById(R.id.searchfood);
			
			textBox.setText(transcripts.get(0));
		}
		
		super.onActivityResult(requestCode, resultCode, results);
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
		setContentView(R.layout.phpfrequentfood);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			refDate = extras.getLong("refdate");	
			if (extras.getString("foodname")!=null) {
				foodName = extras.getString("foodname");
			}
		}
		
	    // Maps the stored index to a voice name: 0 default, 1 and 2 US English female and male, 3
	    // UK English female, and any other value UK English male; without the key the default is
	    // used.
	    SharedPreferences settings = getSharedPreferences(voicePrefsName, 0);
	    String profanityFilter = "default";
	    if (settings.contains(voiceChoiceKey)) {               
		   int profanityChoice = settings.getInt(voiceChoiceKey, 0);
			System.out.println("Selected Voice is: "+profanityChoice);
		   if (profanityChoice == 0) {
		    	profanityFilter = "default";
		   } else if (profanityChoice == 1) {
		    	profanityFilter = "usenglishfemale";
		   } else if (profanityChoice == 2) {
		    	profanityFilter = "usenglishmale";
		   } else if (profanityChoice == 3) {
			   profanityFilter = "ukenglishfemale";
		   } else{
			   profanityFilter = "ukenglishmale";
		   }
	    }
		
	    
		listView = (ListView) findViewById(R.id.ListView01);
		resultsLayout = (LinearLayout) findViewById(R.id.LinearLayout01);
		resultsLayout.setVisibility(LinearLayout.GONE);
	    // Runs only for a foodname containing non-whitespace text, e.g. "  " is skipped.
	    if (foodName!= null && org.apache.commons.lang3.StringUtils.isNotEmpty(foodName) && org.apache.commons.lang3.StringUtils.isNotBlank(foodName)) {
	    	EditText searchFood = (EditText) findViewById(R.id.searchfood);
	    	searchFood.setText(foodName);
	    	if (service != null) service.speakWithVoice("Searching for "+foodName,profanityFilter);
	    	
	    	ImageButton searchButton = (ImageButton) findViewById(R.id.imagebutton);
	    	
	    	// performClick runs whatever click handler the layout gives this button, with the food
	    	// name already in the box.
	    	searchButton.performClick();
	    }
	}


	@Override
	public void onDestroy() {
	    super.onDestroy();
	    // Releases the binding made by bindCluzeeService through the same connection object.
	    unbindService(serviceConnection);
	}
	 	
	 	@Override
	    protected void onStart() {
	        super.onStart();
	    	 
	        // A new FrequentFoodTask is created and executed on every start, including returns
	        // from other screens.
	        new FrequentFoodTask(this).execute(new String[0]);

	    }
	 	
	 	/**
	 	 * Starts free-form speech recognition with request code 1234, which onActivityResult
	 	 * matches.
	 	 */
	 	public void speak(View v) {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
			
			startActivityForResult(intent, 1234);

		}
}
