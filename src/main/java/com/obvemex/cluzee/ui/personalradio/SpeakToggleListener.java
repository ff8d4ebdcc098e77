/*
 * Play/stop toggle for CustomAdapterExample, using its shared stopped flag, tts and speechText. A
 * click while stopped shows the stop icon and speaks; otherwise it shows play and stops speech.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.view.View;
import android.widget.ImageView;

import com.obvemex.cluzee.ui.R;

class SpeakToggleListener implements View.OnClickListener
{
  private final ImageView imageView;

  SpeakToggleListener(CustomAdapterExample example, ImageView paramImageView)
  {
    this.example = example;
    imageView = paramImageView;
  }

  final CustomAdapterExample example;

  public void onClick(View paramView)
  {
    if (example.stopped)
    {
      imageView.setImageDrawable(example.getResources().getDrawable(R.drawable.stop));
      // The flag changes only when tts exists; without it only the icon changes.
      if (example.tts != null)
      {
        example.tts.speak(example.speechText, 0, null);
        example.stopped = false;
      }
    }
    else
    {
      imageView.setImageDrawable(example.getResources().getDrawable(R.drawable.play));
      if (example.tts != null)
      {
        example.tts.stop();
        example.stopped = true;
      }
    }
  }
}
