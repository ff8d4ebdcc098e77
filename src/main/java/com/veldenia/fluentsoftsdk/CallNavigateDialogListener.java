/*
 * Handles the choice in a call-or-navigate dialog for the restaurant at index. Button 0 dials its
 * phone number, and any other button starts navigation to its latitude and longitude.
 */
package com.veldenia.fluentsoftsdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallNavigateDialogListener implements DialogInterface.OnClickListener{
	final Console_orig console;
	private final int index;
	CallNavigateDialogListener (Console_orig searchnclucrestaurants1activity,int index)
	{
		this.console = searchnclucrestaurants1activity;
		this.index = index;
	}
	public void onClick(DialogInterface dialog, int which)
    {
		if ( which == 0 ){
            try{
				Intent a_callIntent = new Intent(Intent.ACTION_CALL);
                a_callIntent.setData(Uri.parse("tel:"+console.restaurants.get(index).getPhoneNumber()));
                // Any failure while starting the call, such as a missing call permission, is
                // caught and only prints "Calling...".
                console.startActivity(a_callIntent);}catch(Exception e){System.out.println("Calling...");}
		}
		else
		{
			Intent a_navigateIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+console.restaurants.get(index).getLatitude()+","+console.restaurants.get(index).getLongitude()));
            console.startActivity(a_navigateIntent);
		}

}
}
