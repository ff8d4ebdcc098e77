/*
 * Opens the SQLite database named pdp1 at schema version 3 for ProfileDatabase. onCreate creates
 * no tables, and an upgrade from any older version drops allnewtable and then runs the empty
 * onCreate.
 */
package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class PdpDbHelper extends SQLiteOpenHelper 
{
	PdpDbHelper(Context context) 
    {        
		super(context,"pdp1", null, 3);        
    }                
	@Override
	public void onCreate(SQLiteDatabase db)  {  }
                       
	@Override       
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{   
		Log.w("PDPDBHelper", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");               
		db.execSQL("DROP TABLE IF EXISTS allnewtable");               
		onCreate(db);
	}
}
