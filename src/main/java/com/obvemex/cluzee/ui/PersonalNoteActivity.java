/*
 * Writes a fixed line to an app-private file when the activity is created, then reads the file
 * back, showing it in the note view and logging each line read.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class PersonalNoteActivity extends Activity 
{
	/**
	 * Every message goes out at debug level under the "PersonalNote" tag, prefixed with the class
	 * name.
	 */
	private static void logMessage(String message) 
    {
     	Log.d("PersonalNote", "[PersonalNoteActivity] " + message);
    }
	
	
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes);
        
       
        // write dummy_file
        try 
        {
            // Mode 0 is private and truncating, so each creation replaces the file's contents.
            // Write failures are ignored, and the read below may then find the older file or none.
            OutputStreamWriter out = new OutputStreamWriter(openFileOutput("myfilename.txt", 0));
            out.write("PNM works ok");
            out.close();
        } 
        catch (IOException e) {}
        
        // read dummy file
        try 
		{
			InputStream inputStream = openFileInput("myfilename.txt");
			if ( inputStream != null ) 
			{
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				String receiveString = "";
				// Each line read overwrites the view's text, so only the last line stays visible.
				while ( (receiveString = bufferedReader.readLine()) != null ) 
				{
					TextView note = (TextView)this.findViewById(R.id.note);
					note.setText(receiveString);
					logMessage("Reading line from myfilename.txt: " + receiveString);
				}
			}
			
			if (inputStream != null)
			{
				inputStream.close();	
			}
		} 
        catch (FileNotFoundException e) {}
    	catch (IOException e) {e.printStackTrace();}
    }
}
