/*
 * Binding callback for a MovieActivity: it stores the binder's service in the activity's
 * cluzeeService on connect and sets it to null on disconnect, so code using cluzeeService has to
 * handle null.
 */
package com.obvemex.cluzee.ui.movies;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obvemex.cluzee.ui.CluzeeServiceBinder;

class MovieServiceConnection
  implements ServiceConnection
{
  MovieServiceConnection(MovieActivity activity)
  {
    super();
    this.activity = activity;
  }

  @Override
  public void onServiceConnected(ComponentName className, IBinder service)
  {
    activity.cluzeeService = ((CluzeeServiceBinder)service).getService();
  }

  @Override
  public void onServiceDisconnected(ComponentName name)
  {
    activity.cluzeeService = null;
  }

  final MovieActivity activity;
}
