/*
 * Wraps the pdp1 database and reads or writes the profile table through one shared SQLiteDatabase
 * handle. The constructor only builds the helper, so reopen must be called first: every query and
 * update uses the database field, which is null until then. Writes go only to the row whose _id is
 * 1, while reads return every row. close releases the handle through the helper.
 */
package com.obvemex.cluzee.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ProfileDatabase     
{
	private final Context context;
	private PdpDbHelper helper;
	private SQLiteDatabase database;       

	/****************************************************************
	 * Constructor
	 ****************************************************************/
	public ProfileDatabase(Context ctx)     
	{
		this.context = ctx;
		helper = new PdpDbHelper(context);
	}
	
	
	/****************************************************************
	 * reopen    
	 ****************************************************************/
	public ProfileDatabase reopen()
	{
		database = helper.getWritableDatabase();
		return this;
	}
	
  
	/****************************************************************
	 * updateField
	 ****************************************************************/
	public boolean updateField(String cname, String value) 
	{
		ContentValues args = new ContentValues();
		args.put(cname,value);
  	  
		// The row id is fixed at 1, so the result is true only when that row exists and was
		// changed; with no such row nothing is written and false comes back.
		return database.update("profile", args, "_id=" + 1, null) > 0;
	}


	/****************************************************************
	 * updateFields
	 ****************************************************************/
	public boolean updateFields(HashMap map) 
	{
		ContentValues args = new ContentValues();
		Set set = map.entrySet();
		Iterator itr = set.iterator();
		while(itr.hasNext())
		{
			Map.Entry e = (Map.Entry)itr.next();
			// Each key becomes a column name and each value is stored as its toString text, so a
			// null key or value throws. An empty map gives empty ContentValues, which
			// SQLiteDatabase.update rejects with an IllegalArgumentException.
			args.put(e.getKey().toString(), e.getValue().toString());
		}

		return database.update("profile", args, "_id=" + 1, null) > 0;
	}
       
	
	/****************************************************************
	 * close
	 ****************************************************************/    
	public void close() 
	{
        helper.close();
    }
    

	/****************************************************************
	 * getSummary
	 ****************************************************************/    
	public Cursor getSummary() 
	{
		Cursor answer = null;
		
		// The caller owns the returned cursor and must close it.
		answer = database.query("profile", new String[]{"_id", "caloriedailygoal", "fname"}, null, null, null, null, null);
		
		return answer;
	}


	/****************************************************************
	 * getAllProfiles
	 ****************************************************************/    
	public Cursor getAllProfiles() 
	{
		Cursor profiles = null;		
		profiles = database.rawQuery("SELECT * from profile", new String[]{});
		
		return profiles;
	}
    
    
	/****************************************************************
	 * getCalorieGoal
	 ****************************************************************/    
	public Cursor getCalorieGoal() 
	{
		Cursor goal = null;		
		goal = database.rawQuery("SELECT caloriedailygoal from profile", new String[]{});
		
		return goal;
	}

}
