/*
 * On click, asks MirrorActivity's camera to take a picture with no shutter or raw callback; the
 * activity receives the JPEG data.
 */
package com.obvemex.cluzee.ui;

import android.view.View;

class MirrorCaptureClickListener implements View.OnClickListener {

	final MirrorActivity activity;

	MirrorCaptureClickListener(MirrorActivity aActivity)
	{
		activity = aActivity;
	}
	@Override
	public void onClick(View v) 
	{
		activity.camera.takePicture(null, null, activity); 
	}
}
