/*
 * Keeps WeatherUpdatedActivity's service field in step with the binding. On connect it casts the
 * binder to CluzeeServiceBinder and stores its service; on disconnect it sets the field back to
 * null.
 */
package com.obvemex.cluzee.ui.weather;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class WeatherUpdatedConnection implements ServiceConnection {
    final WeatherUpdatedActivity activity;

    WeatherUpdatedConnection(WeatherUpdatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder binder) {
        activity.service = ((CluzeeServiceBinder) binder).getService();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        activity.service = null;
    }
};
