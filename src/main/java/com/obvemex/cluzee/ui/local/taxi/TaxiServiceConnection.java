/*
 * Tracks the service bound by xADTaxiListActivity, storing it from the binder on connect and
 * clearing it to null on disconnect, so every caller has to check for null.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class TaxiServiceConnection implements ServiceConnection {

    final xADTaxiListActivity activity;

    TaxiServiceConnection(xADTaxiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        // The binder must be a CluzeeServiceBinder, otherwise the cast throws ClassCastException.
        activity.service = ((CluzeeServiceBinder) binder).getService();
        
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        activity.service = null;
    }
}
