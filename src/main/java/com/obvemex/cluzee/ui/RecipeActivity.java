/*
 * Searches for recipes by food name against a remote XML service, lists the results, and opens the
 * tapped recipe's URL with a view intent. The search text comes from the search field, which is
 * filled by typing, by speech recognition, or by a "foodname" intent extra that also presses the
 * search button at creation. searchRecipes turns each recipe element into a FoodItem for the
 * adapter and a ContactEntry, in the same order, and replaces both lists on every search. A
 * service connection and a load task started on each onStart run alongside.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import com.obvemex.cluzee.ui.php.ContactAdapter;
import com.obvemex.cluzee.ui.php.FoodItem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**A class that gets the info for each recipe from a web server and displays it in the search window of the program
 * 
 *
 */
public class RecipeActivity extends Activity
{
	private ListView listView;
	/**
	 * Backs the list adapter. openRecipe reads the URL at the clicked position, so this list's
	 * order must match the rows shown.
	 */
	ArrayList<FoodItem> recipeList;
	CluzeeService cluzeeService;
	List<ContactEntry> recipes;
	String title = "";
    String category = "";
    String searchTerm = "";
    String foodName = "";
    long refDate;
	
	/**
	 * Only spaces are escaped, so "apple pie" becomes "apple%20pie". Every other character is
	 * copied unchanged.
	 */
	public String encodeSpaces(String x)
	{
		StringBuffer encodedString = new StringBuffer();
		char[] chars = x.toCharArray();
		for (int i=0; i<chars.length; i++){
			if (chars[i]==' ') encodedString.append("%20");
			else encodedString.append(chars[i]);
		}
	return(encodedString.toString());
	}

    private ServiceConnection serviceConnection = new RecipeServiceConnection(this);
    
    /**A method that binds the cluzee service to this activity
     * 
     */
    void bindCluzeeService() {
        // BIND_AUTO_CREATE creates the service if it is not already running, and the connection
        // object receives the binding callbacks.
        bindService(new Intent(this, CluzeeService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }
    
    public void openRecipe(int position)
    {
  	  Intent browseRecipeIntent;
  	   // position indexes recipeList directly, so it must be below the size of the last search's
  	   // results.
  	   browseRecipeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(recipeList.get(position).getUrl()));
  	   startActivity(browseRecipeIntent);
    }
    
    public void searchRecipes(String food)
    {
   	 // Both lists are replaced before the request, so results from an earlier search are gone even
   	 // if this one fails.
   	 recipes = new ArrayList<ContactEntry>();
   	 recipeList = new ArrayList<FoodItem>();
   	 DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	 			 	    try 
	 			 	    {
	 			 	    	// A null food is not encoded and is appended as the text "null". A
	 			 	    	// typed "apple pie" becomes the path segment "apple%20pie".
	 			 	    	if(food != null)
	 			 	    		food = encodeSpaces(food);
	 			 	    	
	 			 	    	String dirUrl = "http://recipes.example:8080/examples/recipeinfo/" + food;
	 			 	    		
	 			 		  DocumentBuilder builder = factory.newDocumentBuilder();
	 			 		  Document document = builder.parse(new URL(dirUrl).openStream());
	 			 	      
	 			 	      document.getDocumentElement().normalize();
	 			 	      Element rootElement = document.getDocumentElement();
	 			 	      NodeList nodes = document.getElementsByTagName("recipe");
	 			 	      FoodItem item;
	 			 	        
	 			 	      for (int i = 0; i < nodes.getLength(); i++) 
	 			 	      {
	 			 	    	  item = new FoodItem();
	 			 	    	  Element element = null;
	 			 	    	  
	 			 	        	Node node = nodes.item(i);
	 			 	        	if (node.getNodeType() == Node.ELEMENT_NODE) 
	 			 	            {
	 			 	        		NodeList recipeNameList = null;
	 			 	        		Element recipeNameElement = null;
	 			 	        		element = (Element) node;
	 			 	        		// recipe_name, recipe_url and recipe_description must each be
	 			 	        		// present with text. If one is missing, the code throws, and
	 			 	        		// the generic catch ends the search without showing the items
	 			 	        		// gathered so far.
	 			 	        		recipeNameElement = (Element) element.getElementsByTagName("recipe_name").item(0);
	 			 	        		recipeNameList = recipeNameElement.getChildNodes();
	 			 	        		item.setName(recipeNameList.item(0).getNodeValue());
	 			 	        		
	 			 	        		NodeList recipeUrlList = null;
	 			 	        		Element recipeUrlElement = null;
	 			 	        		recipeUrlElement = (Element) element.getElementsByTagName("recipe_url").item(0);
	 			 	        		recipeUrlList = recipeUrlElement.getChildNodes();
	 			 	        		item.setUrl(recipeUrlList.item(0).getNodeValue());
	 			 	        		
	 			 	        		NodeList recipeDescriptionList = null;
	 			 	        		Element recipeDescriptionElement = null;
	 			 	        		recipeDescriptionElement = (Element) element.getElementsByTagName("recipe_description").item(0);
	 			 	        		recipeDescriptionList = recipeDescriptionElement.getChildNodes();
	 			 	        		item.setDescription(recipeDescriptionList.item(0).getNodeValue());
	 			 	        		
	 			 	        		NodeList recipeImageList = null;
	 			 	        		// recipe_image is optional: without it the item's image stays
	 			 	        		// unset.
	 			 	        		Element recipeImageElement = (Element) element.getElementsByTagName("recipe_image").item(0);
	 			 	        		recipeImageList = (recipeImageElement != null)? recipeImageElement.getChildNodes(): null;
	 			 	        		if(recipeImageList != null)
	 			 	        			item.setImage(recipeImageList.item(0).getNodeValue());
	 			 	        		
	 			 	        		recipeList.add(item);
	 			 	        		// The ContactEntry takes the recipe name for its first two
	 			 	        		// arguments and the description for its third.
	 			 	        		recipes.add(new ContactEntry(recipeNameList.item(0).getNodeValue(), 
	 			 	        										  recipeNameList.item(0).getNodeValue(),
	 			 	        										  recipeDescriptionList.item(0).getNodeValue()));
	 			 	            }
	 			 	        }
	 			 	      
	 			 	     for(FoodItem tempItem: recipeList)
	 	 	          	{
	 	 	          		
	 	 	          	}
	 			 	   // The adapter is built from recipeList, so each row position equals the
	 			 	   // list index that openRecipe uses.
	 			 	   ContactAdapter arrayAdapter = new ContactAdapter(this, recipeList);
	 			 	      listView = (ListView) findViewById(R.id.ListView01);
	 			 	      listView.setAdapter(arrayAdapter);
	 			 	      
	 			 		  listView.setOnItemClickListener(new RecipeItemClickListener(this));
	 			 	    }
	 			 	    catch (SAXException se) 
	 			 	    {
	 			 		  se.printStackTrace();
	 			 		}
	 			 		catch (Exception e) 
	 			 		{			 			 		  e.printStackTrace();
	 			 		}
   
   }
    
    public void localBusinessSearch(View view) 
    {
    	EditText searchTxt = (EditText)findViewById(R.id.searchfood);
        searchTerm = searchTxt.getText().toString();
        searchRecipes(searchTerm);
    }
    
   public void speak(View view) 
   {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

    // Use the free-form language model
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

    // Display an hint to the user about what he should say.
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");

    // onActivityResult checks for request code 1234 to pick out this result.
    startActivityForResult(intent, 1234);
   }
    
    /*
    * Callback method to handle the result of speech to text conversion
    */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
         // Only a successful recognition is used. Its first result replaces the search text but
         // does not start a search.
         if (requestCode == 1234 && resultCode == RESULT_OK) 
         {
              //Read the voice recognition results
              ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
              EditText editText = (EditText) findViewById(R.id.searchfood);
              editText.setText(thingsYouSaid.get(0));        
         }
         super.onActivityResult(requestCode, resultCode, data);
    }
	    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
          
        setContentView(R.layout.recipeactivity);
        
        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
   		 	// getLong yields 0 when refdate is absent.
   		 	refDate = extras.getLong("refdate");
         	if(extras.getString("foodname") != null)
         		foodName = extras.getString("foodname");
        }
        
        // An empty or whitespace-only name skips the automatic search.
        if(foodName != null && org.apache.commons.lang3.StringUtils.isNotEmpty(foodName) && org.apache.commons.lang3.StringUtils.isNotBlank(foodName))
        {
   		 EditText searchTxt = (EditText)findViewById(R.id.searchfood);
   		 searchTxt.setText(foodName);
   		 // The spoken notice is given only if a service reference is already held at this point.
   		 if (cluzeeService != null) 
	        {
   			 cluzeeService.speakWithVoice("Searching for " + foodName, "default");
        	}
   		 ImageButton searchButton = (ImageButton)findViewById(R.id.imagebutton);
   		 // performClick runs the button's click handling as if it were tapped, so the search
   		 // starts without user input.
   		 searchButton.performClick();
        }
        
    	listView = (ListView)findViewById(R.id.ListView01);
    }
    
    @Override
    public void onDestroy() 
    {
   	 super.onDestroy();
        unbindService(serviceConnection);
    }
    
    @Override
    protected void onStart()
    {
   	 super.onStart();
     // A new task is created and executed on every start, including each return from another
     // activity.
     new RecipeLoadTask(this).execute();
    }
}
