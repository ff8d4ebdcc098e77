/*
 * Shows a live preview from the front camera, takes pictures through a capture button and saves
 * each picture to the shared Pictures folder. onCreate finds the first front-facing camera and
 * opens it with startCamera. onPause releases the camera and onResume reopens it, with the camera
 * and previewLayout fields recording which state the activity is in. onPictureTaken writes the
 * JPEG data to a file.
 */
package com.obvemex.cluzee.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

public class MirrorActivity extends Activity implements Camera.PictureCallback {
	private CameraPreview cameraPreview;
	Camera camera;
	private FrameLayout previewLayout;
	
	/**
	 * Returns the index of the first front-facing camera, or -1 when there is none, including when
	 * the device reports zero cameras.
	 */
	private int findFrontCamera() {
		int cameraId = -1;
		int numberOfCameras = Camera.getNumberOfCameras();
		for (int i=0; i<numberOfCameras; i++) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);
			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				Log.d("MirrorActivity", "Found front facing camera");
				cameraId = i;
				break;
			}
		}
		return cameraId;
	}
	
	int cameraId = 0;
	
	/**
	 * Opens the camera with the given id and, when that yields a camera, adds a CameraPreview for
	 * it to the layout.
	 */
	private void startCamera(FrameLayout previewLayout, int cameraId) {
		camera = Camera.open(cameraId);
		if(camera != null) {
			cameraPreview = new CameraPreview(this, this, camera);
		
			previewLayout.addView(cameraPreview);
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mirror);

		if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			
			Toast.makeText(this, "No camera feature on this device", Toast.LENGTH_LONG).show(); 
		}else{
			cameraId = findFrontCamera();
			
			// previewLayout is assigned only in this branch, so onResume never tries to reopen a
			// camera when no front camera was found.
			if(cameraId >= 0) {
				previewLayout = (FrameLayout) findViewById(R.id.camPreview);
				previewLayout.removeAllViews();
				startCamera(previewLayout, cameraId);

				Button captureButton = (Button)findViewById(R.id.capture);
				captureButton.setOnClickListener(new MirrorCaptureClickListener(this));
			}else {
				Toast.makeText(this, "No front facing camera found.", Toast.LENGTH_LONG).show(); 
			}
		}
	}
	
	protected void onPause() {
		if(camera != null) {
			camera.release();		//release the camera for other applications
			camera = null;
		}
		super.onPause();
	}

	public void onPictureTaken(byte[] data, Camera camera) {
		// The preview stops after a picture is taken, so it is restarted before the file is
		// written.
		camera.startPreview();
		File pictureFileDir = new File(
				Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SimpleSelfCam");

		boolean created = true;
		if (!pictureFileDir.exists()) {
		    created = pictureFileDir.mkdirs();
		    if(!created){
		        Log.d("MirrorActivity", "Can't create directory to save image");
		        Toast.makeText(this, "Can't make path to save pic.", Toast.LENGTH_LONG).show(); 
		        return;
		    }
		}

		// The file name is fixed, so each capture overwrites the previous one.
		String filename = pictureFileDir.getPath() + File.separator + "latest_mug.jpg";
		File pictureFile = new File(filename);
		
		try {
		    FileOutputStream fos = new FileOutputStream(pictureFile);
		    fos.write(data);
		    fos.close();
		    Toast.makeText(this, "Image saved as latest_mug.jpg", Toast.LENGTH_LONG).show();
		} catch (Exception error) {
		    Log.d("MirrorActivity", "File not saved: " + error.getMessage());
		    Toast.makeText(this, "Can't save image.", Toast.LENGTH_LONG).show(); 
		}
		}

	protected void onResume() {
		super.onResume();

		// Right after onCreate the camera is already open, so the first onResume does not open it
		// again. After onPause has nulled it, the preview views are cleared and rebuilt around a
		// newly opened camera.
		if(camera == null && previewLayout != null) {
			previewLayout.removeAllViews();
			startCamera(previewLayout, cameraId);
		}
	}
}
