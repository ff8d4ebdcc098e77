/*
 * Receives incoming SMS broadcasts, joins every message in the broadcast into one text, shows it
 * as a toast and passes it to CluzeeSMSService under the extra message.
 */
package com.obvemex.cluzee.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.gsm.SmsMessage;
import android.widget.Toast;

public class SafeReaderSMS extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        SmsMessage[] msgs = null;
        String str = "";            
        // Without extras nothing is shown and no service is started.
        if (bundle != null){
            //---retrieve the SMS message received---
            Object[] pdus = (Object[]) bundle.get("pdus");
            msgs = new SmsMessage[pdus.length];            
            for (int i=0; i<msgs.length; i++){
                msgs[i] = SmsMessage.createFromPdu((byte[])pdus[i]);                
                // Each PDU adds one line, e.g. two messages give "SMS from A :hi\nSMS from B
                // :yo\n", with no space after the colon.
                str += "SMS from " + msgs[i].getOriginatingAddress();                     
                str += " :";
                str += msgs[i].getMessageBody().toString();
                str += "\n";        
            }
            
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            
            Intent msgIntent = new Intent(context, CluzeeSMSService.class);
            msgIntent.putExtra("message", str);
            context.startService(msgIntent);
        }            		
		
	}

}
