/*
 * Reuses the progress test layout but shows the indicator in a dialog. Start builds a new Dialog
 * with that layout, starts its MyProgressBar and shows it, and Stop halts that bar and dismisses
 * the dialog.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import com.obvemex.cluzee.ui.R;

public class ProgressDialogTestActivity extends Activity {

	private MyProgressBar progressBar;
	Dialog dialog;
	MyProgressBar dialogProgressBar;

	final void showProgressDialog() {
		
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.progressbartestactivity);
        dialog.setTitle("Cluzee Progress Indicator Dialog");
        dialogProgressBar = (MyProgressBar) dialog.findViewById(R.id.progressBar);
        dialogProgressBar.start();
        dialog.show();		
		
	}
	
	final void stop() {
		// Both checks cover Stop being pressed before any Start, when neither field has been set
		// yet.
		if (dialogProgressBar != null) {
			dialogProgressBar.stop();
		}
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progressbartestactivity);
        
        progressBar = (MyProgressBar)findViewById(R.id.progressBar); 
        
        Button startButton = (Button)this.findViewById(R.id.start);
		Button stopButton = (Button)this.findViewById(R.id.stop);
		startButton.setOnClickListener(new StartDialogClickListener (this));
		stopButton.setOnClickListener(new StopDialogClickListener (this));
        
    }	
	
}
