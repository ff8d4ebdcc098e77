/*
 * Shows and saves the user's shopping preference text. On creation it makes sure the profile
 * database file exists, copying the bundled pdp1 asset to the same path PersonalInfoActivity uses,
 * then fills the single text field from column 1 of every profile row; save writes that field back
 * under the checkdeals key through ProfileDatabase.updateFields.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.R;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class PersonalShoppingActivity extends Activity {
    String value = "";

    /**
     * Same copy as in PersonalInfoActivity, with the same asset and target, so whichever activity
     * starts first creates the file and the other finds it already there.
     */
    private void copyDatabaseFromAssets() throws IOException {
        InputStream databaseIn = getBaseContext().getAssets().open("pdp1");
        OutputStream databaseOut = new FileOutputStream(
                "/data/data/com.obvemex.cluzee.ui/databases/pdp1");
        byte[] buf = new byte[1024];
        int len;
        while ((len = databaseIn.read(buf)) > 0) {
            databaseOut.write(buf, 0, len);
        }
        databaseOut.flush();
        databaseOut.close();
        databaseIn.close();
    }

    /**
     * Reads column 1 by position rather than by name and puts it into the nphone1 view only when
     * it is non-blank; called once per row, so the last non-blank row wins.
     */
    public void populateFields(Cursor cursor) {
        EditText shopping = (EditText) findViewById(R.id.nphone1);
        if (cursor != null) {
            if ((cursor.getString(1) != null)
                    && (StringUtils.isNotBlank(cursor.getString(1)))) {
                shopping.setText(cursor.getString(1));
            }
            // Prints columns 0 to 35 by position, assuming at least 36 columns; the form does not
            // depend on it.
            System.out.println("Output: " + cursor.getString(0) + cursor.getString(1) + cursor.getString(2) + cursor.getString(3) + cursor.getString(4) + cursor.getString(5) +
                    cursor.getString(6) + cursor.getString(7) + cursor.getString(8) + cursor.getString(9) + cursor.getString(10) + cursor.getString(11) +
                    cursor.getString(12) + cursor.getString(13) + cursor.getString(14) + cursor.getString(15) + cursor.getString(16) + cursor.getString(17) +
                    cursor.getString(18) + cursor.getString(19) + cursor.getString(20) + cursor.getString(21) + cursor.getString(22) + cursor.getString(23) +
                    cursor.getString(24) + cursor.getString(25) + cursor.getString(26) + cursor.getString(27) + cursor.getString(28) + cursor.getString(29) +
                    cursor.getString(30) + cursor.getString(31) + cursor.getString(32) + cursor.getString(33) + cursor.getString(34) + cursor.getString(35));
        }
    }

    /**
     * Empty body; calling it changes nothing.
     */
    public void cancel(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personaldigitalprofile_shopping);
        //Check if database already exists
        File dbFolder = new File("/data/data/com.obvemex.cluzee.ui/databases");
        // Creating the folder first lets createNewFile succeed on a first launch; the listing
        // below only reports when the folder cannot be read.
        dbFolder.mkdirs();
        String[] filenames = dbFolder.list();
        if (filenames == null) {
            System.out.println("There are no files");
        } else {
            for (int i = 0; i < filenames.length; i++) {
                String filename = filenames[i];
            }
        }
        // Stays false when createNewFile itself throws or returns false, so the database is still
        // opened in those cases.
        boolean copyFailed = false;
        try {
            File pdpDatabase =
                    new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
            // The copy runs only when the file is missing. A failed copy after createNewFile
            // removes the file and skips opening the database below (which would create an empty
            // one), so that a later launch copies it again.
            if (!pdpDatabase.exists()) {
                //Create file
                boolean isFileCreated = pdpDatabase.createNewFile();
                if (isFileCreated) {
                    try {
                        copyDatabaseFromAssets();
                    } catch (IOException e) {
                        pdpDatabase.delete();
                        copyFailed = true;
                        throw e;
                    }
                } else {
                    System.out.println("File creation unsuccessful");
                }
            }

        } catch (FileNotFoundException e) {
            // Errors, including the rethrown copy failure, are only printed, and the activity goes
            // on with an empty field.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (!copyFailed) {
            ProfileDatabase profiles = new ProfileDatabase(this);
            profiles.reopen();
            Cursor cursor = profiles.getAllProfiles();
            // An empty result skips populateFields and leaves the field blank.
            if ((cursor.moveToFirst())) {
                do {
                    populateFields(cursor);
                } while (cursor.moveToNext());
            }
            profiles.close();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Saves only the nphone1 text under checkdeals, even when empty, and shows a short toast after
     * updateFields returns.
     */
    public void save(View view) {
        HashMap<String, String> changedFields = new HashMap<String, String>();
        EditText checkDeals = (EditText) findViewById(R.id.nphone1);
        ProfileDatabase profileDb = new ProfileDatabase(this);
        profileDb.reopen();
        changedFields.put("checkdeals", checkDeals.getText().toString());
        profileDb.updateFields(changedFields);
        profileDb.close();
        Toast.makeText(getApplicationContext(), "Shopping preferences saved successfully", Toast.LENGTH_SHORT).show();
    }
}
