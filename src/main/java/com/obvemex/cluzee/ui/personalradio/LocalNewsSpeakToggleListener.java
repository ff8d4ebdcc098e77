/*
 * Reads and writes NewsActivity's stopped flag, tts and speechText, and swaps the icon on the
 * given ImageView.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.view.View;
import android.widget.ImageView;

import com.obvemex.cluzee.ui.R;

/**
 * Play and stop toggle for NewsActivity. It follows the same rules as the other toggles.
 */
class LocalNewsSpeakToggleListener implements View.OnClickListener
{
  private final ImageView imageView;

  LocalNewsSpeakToggleListener(NewsActivity act, ImageView paramImageView)
  {
    this.activity = act;
    imageView = paramImageView;
  }

  final NewsActivity activity;

  public void onClick(View paramView)
  {
    // stopped true means the next click starts speech, so the icon becomes stop.
    if (activity.stopped)
    {
      imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.stop));
      if (activity.tts != null)
      {
        // Speaks the activity's current speechText, so text changed after the click is not picked
        // up until the next start.
        activity.tts.speak(activity.speechText, 0, null);
        activity.stopped = false;
      }
    }
    else
    {
      imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.play));
      // Without tts the flag is left as it is, so the icon can read play while stopped is still
      // false.
      if (activity.tts != null)
      {
        activity.tts.stop();
        activity.stopped = true;
      }
    }
  }
}
