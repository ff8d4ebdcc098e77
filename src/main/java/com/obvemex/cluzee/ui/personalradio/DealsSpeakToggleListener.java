/*
 * Play/stop toggle for DealsAdsActivity, driven by the activity's shared stopped flag, tts and
 * speechText. A click while stopped shows the stop icon and speaks speechText; otherwise it shows
 * the play icon and stops speech.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.view.View;
import android.widget.ImageView;

import com.obvemex.cluzee.ui.R;

class DealsSpeakToggleListener implements View.OnClickListener
{
  private final ImageView imageView;

  DealsSpeakToggleListener(DealsAdsActivity act, ImageView paramImageView)
  {
    this.activity = act;
    imageView = paramImageView;
  }

  final DealsAdsActivity activity;

  public void onClick(View paramView)
  {
    if (activity.stopped)
    {
      imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.stop));
      // With no tts the icon still changes but stopped stays the same, so the next click takes
      // this same branch again.
      if (activity.tts != null)
      {
        activity.tts.speak(activity.speechText, 0, null);
        activity.stopped = false;
      }
    }
    else
    {
      imageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.play));
      if (activity.tts != null)
      {
        activity.tts.stop();
        activity.stopped = true;
      }
    }
  }
}
