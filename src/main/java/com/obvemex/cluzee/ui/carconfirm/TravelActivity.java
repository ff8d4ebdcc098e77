/*
 * Travel screen that seeds the pdp1 database from a bundled asset on first start and offers
 * navigation, map, help, profile and home actions. onCreate copies the asset to a fixed path in
 * the app's databases directory only when no file is there, then hides the cluzeemenu panel. The
 * menu key, toggleMenu and toggleCluzeeMenu flip that panel between hidden and shown. The speech
 * button works through cluzeeService from the base activity, and navigate and mapThis pass the
 * text typed in the edit field to other apps through ACTION_VIEW intents.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvemex.cluzee.ui.CluzeeBaseActivity;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.help.CluzeeHelpActivity;
import com.obvemex.cluzee.ui.personalprofile.PersonalDigitalProfile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TravelActivity extends CluzeeBaseActivity {

	/**
	 * Streams the pdp1 asset into the fixed database path in 1024-byte reads until read returns
	 * -1; onCreate creates the file first and deletes it if this throws.
	 */
	private void copyPdpDatabase() throws IOException{
		InputStream myinput = getBaseContext().getAssets().open("pdp1");
		
		//Open the empty db as the output stream
		 OutputStream myoutput = new FileOutputStream("/data/data/com.obvemex.cluzee.ui/databases/" + "pdp1");
		 
		//transfer bytes from the inputfile to the outputfile
		 byte[] buffer = new byte[1024];
		 int length;
		 while ((length = myinput.read(buffer))>0){
		 myoutput.write(buffer, 0, length);
		 }
		 
		//Close the streams
		 myoutput.flush();
		 myoutput.close();
		 myinput.close();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel);

		TextView tv = (TextView) findViewById(R.id.examples);
		tv.setText(Html.fromHtml(getString(R.string.travelexamples)));

		// The directory is spelled out from the package path, so it must change together with the
		// package name and with the path in copyPdpDatabase.
		File sdir = new File("/data/data/com.obvemex.cluzee.ui/databases");
		sdir.mkdirs();
		String[] files = sdir.list();
		if(files == null) {
			System.out.println("There are no files");
		} else {
			for(int i = 0; i < files.length; i++) {
				String str = files[i];
			}
		}

		try {
			File file = new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
			if(!file.exists()) {
				boolean fileExists = file.createNewFile();
				if(fileExists) {
					try {
						copyPdpDatabase();
					} catch (IOException e) {
						// Removing the partial file lets the next start retry the copy; the
						// rethrow is caught and printed below, and the screen still opens.
						file.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}
		} catch(FileNotFoundException e) {
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}

		LinearLayout l = (LinearLayout) findViewById(R.id.cluzeemenu);
		// The menu panel starts hidden and is shown only by the toggles or the menu key.
		l.setVisibility(View.GONE);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public void toggleMenu(View v) {
		LinearLayout l = (LinearLayout) findViewById(R.id.cluzeemenu);
		if(l.getVisibility() == View.GONE) {
			l.setVisibility(View.VISIBLE);
		} else {
			l.setVisibility(View.GONE);
		}
	}

	public void goHome(View v) {
		Intent i = new Intent(this, CluzeeHomeActivity.class);
		startActivity(i);
	}

	public void toggleReader(View v) {
		if(cluzeeService != null) {
			// Toggles speech with an empty string before reading the state, and the icon then
			// follows isEnabled.
			cluzeeService.toggleSpeech("");
		}
		// The icon changes only when cluzeeService is non-null: mute1 while speech is enabled,
		// speak1 otherwise; with no service it keeps its current image.
		ImageButton imgbtn = (ImageButton) findViewById(R.id.readerbtn);
		if(cluzeeService != null) {
			if(cluzeeService.isEnabled()) {
				imgbtn.setImageResource(R.drawable.mute1);
			} else {
				imgbtn.setImageResource(R.drawable.speak1);
			}
		}
	}

	public void toggleCluzeeMenu() {
		LinearLayout l = (LinearLayout) findViewById(R.id.cluzeemenu);
		if(l.getVisibility() == View.GONE) {
			l.setVisibility(View.VISIBLE);
		} else {
			l.setVisibility(View.GONE);
		}
	}

	public void openHelp(View v) {
		Intent intent = new Intent(this, CluzeeHelpActivity.class);
		startActivity(intent);
	}

	/**
	 * Returns true for the menu key after toggling the panel, marking the key as handled; every
	 * other key goes to the base class and its result is returned.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		boolean returnvar = true;
		switch(keyCode){
			case KeyEvent.KEYCODE_MENU:
				toggleCluzeeMenu();
				break;
			default:
				returnvar = super.onKeyDown(keyCode, event);
		}
		return returnvar;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void openProfile(View v) {
		Intent intent = new Intent(this, PersonalDigitalProfile.class);
		startActivity(intent);
	}

	public void onClick(View v) {
		Intent cluzeeIntent = new Intent(this, TravelCluzeeActivity.class);
		overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		startActivity(cluzeeIntent);
	}

	public void temp(View v) {

	}

	/**
	 * Builds a google.navigation URI by appending the typed destination as typed, so "Main St"
	 * gives google.navigation:q=Main St, and hands it to whatever app handles ACTION_VIEW for it.
	 */
	public void navigate(View v) {
		EditText et = (EditText) findViewById(R.id.edit);
		String destination = et.getText().toString();
		Intent intent;
		if(destination != null) {
			intent = new Intent(android.content.Intent.ACTION_VIEW, 
					Uri.parse("google.navigation:q=" + destination));
		} else {
			intent = new Intent(android.content.Intent.ACTION_VIEW, 
					Uri.parse("google.navigation:q=100 Sample Way, Exampleville, ST 00000"));
		}
		startActivity(intent);
	}

	/**
	 * Opens a maps URL whose start point is fixed in the query string and whose daddr is the typed
	 * destination appended as is.
	 */
	public void mapThis(View v) {
		EditText et = (EditText) findViewById(R.id.edit);
		String destination = et.getText().toString();
		Intent intent;
		if(destination != null) {
			intent = new Intent(android.content.Intent.ACTION_VIEW, 
					Uri.parse("http://maps.google.com/maps?saddr=20.344,34.34&daddr=" + destination));
		} else {
			intent = new Intent(android.content.Intent.ACTION_VIEW, 
					Uri.parse("http://maps.google.com/maps?saddr=20.344,34.34&daddr=20.5666,45.345"));
		}
		startActivity(intent);
	}
}
