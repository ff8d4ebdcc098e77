/*
 * Shows the search screen with a profile list. When no database file exists at the app's database
 * path, onCreate copies the bundled pdp1 asset there, then reads every profile through
 * ProfileDatabase and passes each row to DisplayContact. A menu panel starts hidden and is toggled
 * by a button or the hardware menu key. Other click handlers open the help, profile, home or text
 * search screens, or toggle the reader through cluzeeService and update the reader icon.
 */
package com.obvemex.cluzee.ui.psm;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvemex.cluzee.db.ProfileDatabase;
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

public class GoogleSearchActivity extends CluzeeBaseActivity{

	/**
	 * Flips the panel between GONE and VISIBLE; toggleMenuVisibility does the same when the menu
	 * key is pressed.
	 */
	public void toggleMenu(View v) {

		LinearLayout cluzeeMenu = (LinearLayout) findViewById(R.id.cluzeemenu);
		if (cluzeeMenu.getVisibility() == View.GONE) {
			cluzeeMenu.setVisibility(View.VISIBLE);
		} else {
			cluzeeMenu.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Streams the asset into the database path in 1024-byte chunks until read returns no more
	 * bytes; the caller creates the target file first and deletes it if this method throws.
	 */
	private void copyAssetDatabase() throws IOException{
	        InputStream myInput = getBaseContext().getAssets().open("pdp1");

	        //Open the empty db as the output stream
	        OutputStream myOutput = new FileOutputStream(getDatabasePath("pdp1").getPath());

	        //transfer bytes from the inputfile to the outputfile
	        byte[] buffer = new byte[1024];
	        int length;
	        while ((length = myInput.read(buffer))>0){
	        	myOutput.write(buffer, 0, length);
	        }

	        //Close the streams
	        myOutput.flush();
	        myOutput.close();
	        myInput.close();

}
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.search);
		TextView searchexamples = (TextView) findViewById(R.id.searchexamples);
		searchexamples.setText(Html.fromHtml(getString(R.string.searchexamples)));
		// Creates the databases directory so that createNewFile and the copy have a place to
		// write.
		File dir = getDatabasePath("pdp1").getParentFile();
		dir.mkdirs();
		String[] children = dir.list();
		if (children == null) {
			System.out.println("There are no files");
		} else {
			for (int i=0; i< children.length; i++) {
				String filename = children[i];
			}
		}
		File file = null;
		try {
			file = new File(getDatabasePath("pdp1").getPath());
			// The copy runs only when no database file exists, so an existing database is kept as
			// it is.
			if (!file.exists()) {

				if (file.createNewFile()) {
					try {
						copyAssetDatabase();
					} catch (IOException e) {
						// A partial copy is deleted so the next launch tries again; the rethrown
						// error is only printed by the outer catch.
						file.delete();
						throw e;
					}
				} else {
					System.out.println("File creation unsuccessful");
				}
			}
		} catch(FileNotFoundException e){
			e.printStackTrace();
		} catch(IOException e) {
			e.printStackTrace();
		}
		// Each profile row goes to DisplayContact; an empty cursor makes moveToFirst false and
		// skips the loop.
		ProfileDatabase profileDB = new ProfileDatabase(this);
		profileDB.reopen();
		Cursor c = profileDB.getAllProfiles();
		if (c.moveToFirst()) {
			do {
				DisplayContact(c);
			} while (c.moveToNext());	
		}
		profileDB.close(); 
		LinearLayout cluzeeMenu = (LinearLayout) findViewById(R.id.cluzeemenu);
		// The menu starts hidden.
		cluzeeMenu.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bReturn = false;
		// Returning true consumes the menu key so only the panel toggles; other keys keep their
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			toggleMenuVisibility();
			bReturn = true;
		} else {
			bReturn = super.onKeyDown(keyCode, event);
		}
		return bReturn;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void openHelp(View v) {
		Intent helpIntent = new Intent(GoogleSearchActivity.this, CluzeeHelpActivity.class);
		startActivity(helpIntent);
	}

	public void openProfile(View v) {
		Intent pdpIntent = new Intent(GoogleSearchActivity.this, PersonalDigitalProfile.class);
		startActivity(pdpIntent);
	}

	public void temp(View v) {

	}

	public void goHome(View v) {
		Intent homeIntent = new Intent(GoogleSearchActivity.this,
				CluzeeHomeActivity.class);
		startActivity(homeIntent);
	}

	public void toggleMenuVisibility() {
		LinearLayout cluzeeMenu = (LinearLayout) findViewById(R.id.cluzeemenu);
		if (cluzeeMenu.getVisibility() == View.GONE) {
			cluzeeMenu.setVisibility(View.VISIBLE);
		} else {
			cluzeeMenu.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		Intent googleIntent = new Intent(GoogleSearchActivity.this, GoogleSearchCluzeeActivity.class);
		this.overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
		// currentCommand is inherited; the target screen puts it in its input field.
		googleIntent.putExtra("currentCommand", currentCommand);
		startActivity(googleIntent);
	}

	public void toggleReader(View v) {

		// Toggles speech, then shows mute1 while the reader is enabled and speak1 otherwise; with
		// no bound service, neither step runs and the icon stays as it was.
		if (cluzeeService != null) {
			cluzeeService.toggleSpeech("");
		}
		ImageButton readervalue = (ImageButton) findViewById(R.id.readerbtn);
		if (cluzeeService != null) {
			if (cluzeeService.isEnabled()) {
				readervalue.setImageResource(R.drawable.mute1);
			} else {
				readervalue.setImageResource(R.drawable.speak1);
			}
		}
	}
}
