package com.obvemex.cluzee.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A row of nine images that turn through nine frames while the bar runs: each image's tag holds
 * its frame, and ImageRotateHandler moves every image on by one frame per tick.
 */
public class MyProgressBar extends LinearLayout {
	/**
	 * Filled once in the constructor, in the same left-to-right order as the views added to this
	 * layout.
	 */
	List<ImageView> imageViews = new ArrayList<ImageView>();
	List<String> drawableNames = Arrays.asList("progress1", "progress2", "progress3", "progress4",
			"progress5", "progress6", "progress7", "progress8", "progress9");
	final ImageRotateHandler handler = new ImageRotateHandler(this);
	Timer timer;

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Runs 1 to 9 so that each tag is the one-based frame number and drawableNames.get(i - 1)
		// is that frame's drawable.
		for (int i = 1; i <= 9; i++) {
			ImageView image = new ImageView(context);
			image.setTag("" + i);
			image.setImageResource(getResources().getIdentifier(drawableNames.get(i - 1), "drawable", context.getPackageName()));
			imageViews.add(image);
			addView(image);
		}
	}

	public void start() {
		// Cancels any running timer first, so calling start twice never leaves two timers ticking.
		stop();
		timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Runs on the timer's own thread, so it only posts to the handler and never
				// touches the images here.
				handler.sendEmptyMessage(0);
			}
		}, 0, 100);
	}

	public void stop() {
		if (timer != null) {
			timer.cancel();
			// Cleared so stop can be called again and start can make a fresh Timer, since a
			// cancelled Timer cannot be reused.
			timer = null;
		}
	}
}
