/*
 * On each message, steps every image view of a MyProgressBar to its next frame. Each view's tag
 * holds its current frame number as text, counting 1 to 9 and wrapping, and frame n shows the
 * drawable named by drawableNames entry n - 1.
 */
package com.obvemex.cluzee.ui.misc;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

class ImageRotateHandler extends Handler {
	final MyProgressBar progressBar;
	ImageRotateHandler(MyProgressBar progressBar) {
		super();
		this.progressBar = progressBar;
	}
	@Override
	public void handleMessage(Message msg) {
		for (ImageView v: progressBar.imageViews) {
			// A missing or non-numeric tag throws here.
			int currentDrawableId = Integer.parseInt (v.getTag().toString());
        	if (currentDrawableId < 9 ) {
        		++currentDrawableId;
        	} else {
        		currentDrawableId = 1;
        	}
        	v.setTag("" + currentDrawableId);
        	Resources resources = progressBar.getResources();
        	int drawableResourceId = resources.getIdentifier(progressBar.drawableNames.get(currentDrawableId - 1), "drawable", progressBar.getContext().getPackageName());
        	v.setImageResource(drawableResourceId);
        		        		
		}			
		super.handleMessage(msg);
	}
}
