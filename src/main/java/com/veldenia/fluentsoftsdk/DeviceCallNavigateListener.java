/*
 * Handles the choice in a call-or-navigate dialog for the device at index in m_Devices. Button 0
 * dials its phone number, and any other button starts navigation to its coordinates.
 */
package com.veldenia.fluentsoftsdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DeviceCallNavigateListener implements DialogInterface.OnClickListener{
	final Console console;
	private final int index;
	DeviceCallNavigateListener (Console kitchencountertopactivity,int index)
	{
		this.console = kitchencountertopactivity;
		this.index = index;
	}
	public void onClick(DialogInterface dialog, int which)
    {
		if ( which == 0 ){
            try{
				Intent a_callIntent = new Intent(Intent.ACTION_CALL);
                a_callIntent.setData(Uri.parse("tel:"+console.m_Devices.get(index).getPhone()));
                // Any failure while starting the call is caught and only prints "Calling...".
                console.startActivity(a_callIntent);}catch(Exception e){System.out.println("Calling...");}
		}
		else
		{
			Intent a_navigateIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q="+console.m_Devices.get(index).getLatitude()+","+console.m_Devices.get(index).getLongitude()));
            console.startActivity(a_navigateIntent);
		}

}
}
