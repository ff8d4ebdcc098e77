package com.obvemex.cluzee.ui.essentials;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.personalprofile.PersonalDigitalProfile;

/**
 * This class shows the essential command examples and provides
 * shortcuts to other functions of the application. Also enables
 * to send commands to the application
 *
 */
public class EssentialActivity extends CluzeeBaseActivity {

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.essential_activity);

		// The string resource holds HTML markup, which Html.fromHtml renders as styled text.
		TextView tv = (TextView)this.findViewById(R.id.essentialexamples);
		tv.setText(Html.fromHtml(this.getString(R.string.essentialexamples)));

		
	
			
		
		
		
	}

	/* (non-Javadoc)
	 * @see com.obvemex.cluzee.ui.CluzeeBaseActivity#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Navigates the User to {@link CluzeeHomeActivity}
	 * @param v
	 */
	public void goHome(View v) {
		// This screen is not finished, so it stays on the back stack.
		Intent intent = new Intent(this, CluzeeHomeActivity.class);
		startActivity(intent);
	}

	/**
	 * Opens the {@link CluzeeHelpActivity} to get the help menu.
	 * @param v
	 */
	public void openHelp(View v) {
		Intent intent = new Intent(this, CluzeeHelpActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Opens the {@link PersonalDigitalProfile} to maintain user's profile info
	 * @param v
	 */
	public void openProfile(View v) {
		Intent intent = new Intent(this, PersonalDigitalProfile.class);
		startActivity(intent);
	}

	/**
	 * Navigates to the screen to make phone calls
	 * @param v
	 */
	public void makeCall(View v) {
		Intent intent = new Intent(this, VoiceDialActivity.class);
		startActivity(intent);
	}

	/**
	 * Navigates to the screen to compose new SMS
	 * @param v
	 */
	public void sendSMS(View v) {
		// Opens a generic SMS composer through the mms-sms MIME type, with fixed body text and no
		// recipient.
		Intent smsIntent = new Intent(Intent.ACTION_VIEW);
		smsIntent.putExtra("sms_body","The SMS text");
		smsIntent.setType("vnd.android-dir/mms-sms");
		startActivity(smsIntent);
	}

	/**
	 * Composes a simple test email
	 * @param v
	 */
	public void sendSimpleEmail(View v) {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		// EXTRA_EMAIL takes an array of addresses, one per entry.
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "my@email.com", "" });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Test Subject");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Test Message");
		emailIntent.setType("text/plain");
		startActivity(emailIntent);
	}

	/**
	 * Dummy function
	 * @param v
	 */
	public void temp(View v) {
	
	}

	/**
	 * Opens the new {@link EssentialCluzeeActivity} to give or modify the newly given command
	 */
	public void onClick (View v) {
	// The next screen reads the command under the extra key "currentCommand".
	Intent intent = new Intent(EssentialActivity.this, EssentialCluzeeActivity.class);
	intent.putExtra("currentCommand", currentCommand);
	overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
	startActivity(intent);
	}

	/**
	 * Passes the current text to the reader service and updates the reader button icon
	 * @param v
	 */
	public void toggleReader(View v) {
		
	
		// Speech is toggled only when the service is bound. The icon is set afterwards so it shows
		// the new state: mute when enabled, speak when disabled.
		if(cluzeeService!=null){
			cluzeeService.toggleSpeech(ttsString);
		}
		
		ImageButton btn = (ImageButton)this.findViewById(R.id.readerbtn);
		
		if(cluzeeService!=null){
			if(cluzeeService.isEnabled()){
				btn.setImageResource(R.drawable.mute1);
			}else{
				btn.setImageResource(R.drawable.speak1);
			}
		}

	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();
	}


}
