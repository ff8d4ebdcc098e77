/*
 * Settings tab for the preferred search engine, backed by the profile database. onCreate makes
 * sure the pdp1 database file exists, copying it from the app's assets on first run. It then reads
 * every profile row into the searchengine field and attaches a click listener to that field.
 * saveSearchEngine writes the value back but skips blank text, while save writes whatever the
 * field holds and shows a toast. showSearchEngineDialog offers three engine names in a
 * single-choice dialog whose listener receives this activity and the item array.
 */
package com.obvemex.cluzee.ui.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class MiscSettingsActivity  extends Activity
{
	String searchEngine = "";
	
    
    /**
     * Copies the bundled pdp1 asset into the app's database folder in 1 KB chunks.
     */
    private void copyDatabaseFromAssets() throws IOException 
    {
        AssetManager am = getBaseContext().getAssets();
   		 
        // The asset and the database share the name pdp1, so the asset is copied byte for byte to
        // the path getDatabasePath gives for that name.
        InputStream ins = am.open("pdp1");

        OutputStream outs = new FileOutputStream(getDatabasePath("pdp1").getPath());

        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream, which ends the loop.
        while ((len = ins.read(buf)) > 0) 
        {
          outs.write(buf, 0, len);

        }       
        outs.flush();
        outs.close();
        ins.close();        
    }
    
    
	public void showSearchEngineDialog()
	{
        final CharSequence[] items = {"Google","Yahoo","Bing"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Search Engine");
        // Passing -1 as the checked item leaves no item selected when the dialog opens.
        builder.setSingleChoiceItems(items, -1,new SearchEngineDialogListener(this,items));
        
        final AlertDialog alert = builder.create();
        alert.show();
	}
	
	public void loadSearchEngine(Cursor cur)
	{		
		EditText et = (EditText)findViewById(R.id.searchengine);
		
		// A null cursor leaves the field unchanged.
		if (cur != null)
		{
			// The same column is read again for each check; text is only shown when it is present
			// and passes the check in StringUtils.isNotBlank.
			if (cur.getString(cur.getColumnIndex("searchengine")) != null &&
					org.apache.commons.lang3.StringUtils.isNotBlank(cur.getString(cur.getColumnIndex("searchengine"))))
			{
				et.setText(cur.getString(cur.getColumnIndex("searchengine")));
			}
			
		}
	}
	
	public void saveSearchEngine()
	{
		EditText etName = (EditText)findViewById(R.id.searchengine);
		
		// Saving only happens when the text passes both checks in StringUtils.isNotBlank and StringUtils.isNotEmpty; otherwise nothing
		// is written.
		if (etName.getText() != null && etName.getText().toString() != null &&
				org.apache.commons.lang3.StringUtils.isNotBlank(etName.getText().toString()) &&
				org.apache.commons.lang3.StringUtils.isNotEmpty(etName.getText().toString()))
		{		
			ProfileDatabase db1 = new ProfileDatabase(this);

			db1.reopen();
			// Only the searchengine column is updated. The database is reopened just before the
			// write and closed right after it.
			db1.updateField("searchengine", etName.getText().toString().toString());
			db1.close();
   		}	
	}
	

	public void cancel(View view) 
	{
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.personaldigitalprofile_misc);
	  
        
	    // Creates the database folder first, because createNewFile below throws an IOException
	    // when the parent folder does not exist.
	    File dir = getDatabasePath("pdp1").getParentFile();
	    dir.mkdirs();
   		
	    
        String[] children = dir.list();
        if (children == null) 
        {
        	System.out.println("There are no files");  
        } 
        else
        {
           for (int i=0; i<children.length; i++) 
           {
        	   // Get filename of file or directory
        	   String filename = children[i];
           }
        }
        
		try 
		{
			File toFile = new File(getDatabasePath("pdp1").getPath());
		    // The asset is copied only when no database file exists yet, so an existing database
		    // is never overwritten.
		    if (!toFile.exists()) 
		     {
		        // createNewFile returns false when the file already exists by the time it runs,
		        // and then no copy is made.
		        if(toFile.createNewFile()==true)
		        {
		        	try
		        	{
		        		copyDatabaseFromAssets();
		        	}
		        	catch (IOException e)
		        	{
		        		// Deleting the partial file lets the next onCreate see no file and try the
		        		// copy again. The rethrown exception is caught by the outer handler and
		        		// only printed.
		        		toFile.delete();
		        		throw e;
		        	}
		        }
		        else
		        {
		        	System.out.println("File creation unsuccessful");
		        }
		     }
		} catch (FileNotFoundException e) 
		{
			e.printStackTrace();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		
	    
   	    ProfileDatabase db = new ProfileDatabase(this);

   	    db.reopen();
   	    
  	    // Each row goes through loadSearchEngine in turn. With several rows, the last row holding
  	    // a non-blank value decides what the field shows.
  	    Cursor cursor  = db.getAllProfiles();
  	    
  	    
  	    /* Load the saved search engine from the profile database */
  	    if(cursor.moveToFirst())
  	    {
  		  do 
  		  {
  			loadSearchEngine(cursor);
  		  } while (cursor.moveToNext());
  	    }
   		
        db.close(); // Closing database connection
   		
        
        EditText etName = (EditText)findViewById(R.id.searchengine);
	    // Taps on the field are handled by MiscSettingsClickListener, which receives this
	    // activity.
	    etName.setOnClickListener(new MiscSettingsClickListener(this));
   		 
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
	}


	public void save(View view) 
	{
		HashMap<String,String> fieldMap = new HashMap<String,String>();
		    	  
		EditText searchEngine = (EditText)findViewById(R.id.searchengine);
		
		ProfileDatabase db = new ProfileDatabase(this);

		db.reopen();   
		// Unlike saveSearchEngine, save makes no blank check, so an empty field is written as
		// well.
		fieldMap.put("searchengine", searchEngine.getText().toString());
	  		
		// updateFields takes a map from column name to value, and this map holds only
		// searchengine.
		db.updateFields(fieldMap);
		
        db.close();
        Toast.makeText(getApplicationContext(), "Misc Settings saved successfully", Toast.LENGTH_SHORT).show();

	}	
	
}
