package com.obvemex.cluzee.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the "php" food and exercise log, which the home screen copies from the assets on first run.
 */
class NutritionLogDbHelper extends SQLiteOpenHelper 
{
	NutritionLogDbHelper(Context context) 
    {        
		// Version 1: a copied "php" file whose stored version is 0 gets onCreate on open, which
		// adds nothing.
		super(context, "php", null, 1);        
    }                

	@Override
	public void onCreate(SQLiteDatabase db)  {  }

	@Override       
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)  {  }
}
