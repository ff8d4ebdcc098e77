/*
 * Shows a live camera preview on this surface: the view registers itself for its own surface
 * events and starts the given camera once the surface exists.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The mirror's live picture: shows the opened camera's preview while its surface exists.
 */
class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	final Activity activity;
	final Camera camera;

	CameraPreview(Context context, Activity aActivity, Camera aCamera)
	{
		super(context);
		activity = aActivity;
		camera = aCamera;
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		try {
			// The surface must be attached before startPreview; if attaching throws, the failure
			// is only logged and no preview runs.
			camera.setPreviewDisplay(holder);
			camera.startPreview();
		} catch (IOException e) {
			Log.d("CameraPreview", "Preview not started: " + e.getMessage());
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}
}
