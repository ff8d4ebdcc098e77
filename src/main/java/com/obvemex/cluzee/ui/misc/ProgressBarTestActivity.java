/*
 * Hosts a MyProgressBar with Start and Stop buttons; each button's listener calls startProgress or
 * stop, which pass the request straight to the bar. The layout must hold a MyProgressBar at id
 * progressBar, or the cast in onCreate fails.
 */
package com.obvemex.cluzee.ui.misc;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.obvemex.cluzee.ui.R;

public class ProgressBarTestActivity extends Activity {

	private MyProgressBar progressBar;

	final void startProgress() {
		progressBar.start();
	}
	
	final void stop() {
		progressBar.stop();
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progressbartestactivity);
        
        progressBar = (MyProgressBar)findViewById(R.id.progressBar); 
        
        Button startButton = (Button)this.findViewById(R.id.start);
		Button stopButton = (Button)this.findViewById(R.id.stop);
		startButton.setOnClickListener(new StartProgressClickListener (this));
		stopButton.setOnClickListener(new StopProgressClickListener (this));
        
    }	
	
}
