/*
 * Shows and edits the user's personal profile: on creation it makes sure the profile database file
 * exists, copying it from the app assets on first run, then fills the form from every profile row.
 * Tapping the birthdate, spouse birthdate or anniversary field calls showDialog with id 1, 2 or 3;
 * onCreateDialog turns that id into a DatePickerDialog whose set listener writes the chosen date
 * back into the field. Save collects all form fields into a map keyed by column name and hands it
 * to ProfileDatabase.updateFields, and selectZodiacSign offers a single-choice list that fills the
 * zodiac field.
 */
package com.obvemex.cluzee.ui.personalprofile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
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
import java.util.Calendar;
import java.util.HashMap;

public class PersonalInfoActivity extends Activity {
    /**
     * Set listeners handed to the date pickers in onCreateDialog; they are assigned at the end of
     * onCreate, before any click can open a picker.
     */
    private DatePickerDialog.OnDateSetListener birthdateListener;
    private DatePickerDialog.OnDateSetListener spouseBirthdateListener;
    private DatePickerDialog.OnDateSetListener anniversaryListener;
    /**
     * Starting dates for the three pickers, all set to today in onCreate and not changed when a
     * date is picked; months are zero-based as Calendar and DatePickerDialog both expect.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;
    private int spouseYear;
    private int spouseMonth;
    private int spouseDay;
    private int anniversaryYear;
    private int anniversaryMonth;
    private int anniversaryDay;
    String value = "";

    /**
     * Copies the bundled asset pdp1 byte for byte into the app's databases folder, replacing any
     * content there; an IOException goes to the caller, which in onCreate deletes the partly
     * written file.
     */
    private void copyDatabaseFromAssets() throws IOException {
        InputStream databaseIn = getBaseContext().getAssets().open("pdp1");
        OutputStream databaseOut = new FileOutputStream(
                "/data/data/com.obvemex.cluzee.ui/databases/pdp1");
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream, ending the loop, and only the len bytes actually read
        // are written, so a last short chunk of, say, 300 bytes is not padded to 1024.
        while ((len = databaseIn.read(buf)) > 0) {
            databaseOut.write(buf, 0, len);
        }
        // Flushing and closing the output before the method returns puts the whole file on disk
        // before ProfileDatabase opens it in onCreate.
        databaseOut.flush();
        databaseOut.close();
        databaseIn.close();
    }

    /**
     * Pads values below 10 with one leading zero and returns others unchanged, so 7 gives "07" and
     * 12 gives "12"; BirthdateSetListener uses it for month and day.
     */
    public String formatTwoDigits(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return num + "";
        }
    }

    /**
     * Copies one cursor row into the form, matching each view to its column by name. onCreate
     * calls it for every row, so with several rows a field ends up with the last non-blank value
     * among them; a null cursor leaves the form as it is.
     */
    public void populateFields(Cursor cursor) {
        EditText fname = (EditText) findViewById(R.id.fname);
        EditText lname = (EditText) findViewById(R.id.lname);
        EditText haddr = (EditText) findViewById(R.id.haddr);
        EditText offaddr = (EditText) findViewById(R.id.offaddr);
        EditText hzip = (EditText) findViewById(R.id.hzip);
        EditText ozip = (EditText) findViewById(R.id.ozip);
        EditText hphone = (EditText) findViewById(R.id.hphone);
        EditText ophone = (EditText) findViewById(R.id.ophone);
        EditText mphone = (EditText) findViewById(R.id.mphone);
        EditText email = (EditText) findViewById(R.id.email);
        EditText birthdate = (EditText) findViewById(R.id.birthdate);
        EditText zodiac = (EditText) findViewById(R.id.zodiac);
        EditText spousename = (EditText) findViewById(R.id.sname);
        EditText spousedob = (EditText) findViewById(R.id.sbirthdate);
        EditText anniversary = (EditText) findViewById(R.id.anniversary);
        // Hobbies use the view with id nphone2, the same view save reads for the hobbies column.
        EditText hobbies = (EditText) findViewById(R.id.nphone2);
        if (cursor != null) {
            // Each field is set only when its column is non-null and holds a non-whitespace
            // character, so a blank column keeps the text the field already has.
            if ((cursor.getString(cursor.getColumnIndex("fname")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("fname"))))) {
                fname.setText(cursor.getString(cursor.getColumnIndex("fname")));
            }
            if ((cursor.getString(cursor.getColumnIndex("lname")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("lname"))))) {
                lname.setText(cursor.getString(cursor.getColumnIndex("lname")));
            }
            if ((cursor.getString(cursor.getColumnIndex("home_addr")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("home_addr"))))) {
                haddr.setText(cursor.getString(cursor.getColumnIndex("home_addr")));
            }
            if ((cursor.getString(cursor.getColumnIndex("work_addr")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("work_addr"))))) {
                offaddr.setText(cursor.getString(cursor.getColumnIndex("work_addr")));
            }
            if ((cursor.getString(cursor.getColumnIndex("home_zip")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("home_zip"))))) {
                hzip.setText(cursor.getString(cursor.getColumnIndex("home_zip")));
            }
            if ((cursor.getString(cursor.getColumnIndex("work_zip")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("work_zip"))))) {
                ozip.setText(cursor.getString(cursor.getColumnIndex("work_zip")));
            }
            if ((cursor.getString(cursor.getColumnIndex("home_ph")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("home_ph"))))) {
                hphone.setText(cursor.getString(cursor.getColumnIndex("home_ph")));
            }
            if ((cursor.getString(cursor.getColumnIndex("work_ph")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("work_ph"))))) {
                ophone.setText(cursor.getString(cursor.getColumnIndex("work_ph")));
            }
            if ((cursor.getString(cursor.getColumnIndex("mobile_ph")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("mobile_ph"))))) {
                mphone.setText(cursor.getString(cursor.getColumnIndex("mobile_ph")));
            }
            if ((cursor.getString(cursor.getColumnIndex("email")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("email"))))) {
                email.setText(cursor.getString(cursor.getColumnIndex("email")));
            }
            if ((cursor.getString(cursor.getColumnIndex("birthdate")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("birthdate"))))) {
                birthdate.setText(cursor.getString(cursor.getColumnIndex("birthdate")));
            }
            if ((cursor.getString(cursor.getColumnIndex("spouse_name")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("spouse_name"))))) {
                spousename.setText(cursor.getString(cursor.getColumnIndex("spouse_name")));
            }
            if ((cursor.getString(cursor.getColumnIndex("hobbies")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("hobbies"))))) {
                hobbies.setText(cursor.getString(cursor.getColumnIndex("hobbies")));
            }

            if ((cursor.getString(cursor.getColumnIndex("zodiac")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("zodiac"))))) {
                zodiac.setText(cursor.getString(cursor.getColumnIndex("zodiac")));
            }

            if ((cursor.getString(cursor.getColumnIndex("spouse_birthdate")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("spouse_birthdate"))))) {
                spousedob.setText(cursor.getString(cursor.getColumnIndex("spouse_birthdate")));
            }
            if ((cursor.getString(cursor.getColumnIndex("anniversary_date")) != null)
                    && (StringUtils.isNotBlank(cursor.getString(cursor.getColumnIndex("anniversary_date"))))) {
                anniversary.setText(cursor.getString(cursor.getColumnIndex("anniversary_date")));
            }
            // Prints columns 0 through 35 by position to standard output, which assumes the row
            // has at least 36 columns; it does not affect the form.
            System.out.println("Output: " + cursor.getString(0) + cursor.getString(1) + cursor.getString(2) + cursor.getString(3) + cursor.getString(4) + cursor.getString(5) +
                    cursor.getString(6) + cursor.getString(7) + cursor.getString(8) + cursor.getString(9) + cursor.getString(10) + cursor.getString(11) +
                    cursor.getString(12) + cursor.getString(13) + cursor.getString(14) + cursor.getString(15) + cursor.getString(16) + cursor.getString(17) +
                    cursor.getString(18) + cursor.getString(19) + cursor.getString(20) + cursor.getString(21) + cursor.getString(22) + cursor.getString(23) +
                    cursor.getString(24) + cursor.getString(25) + cursor.getString(26) + cursor.getString(27) + cursor.getString(28) + cursor.getString(29) +
                    cursor.getString(30) + cursor.getString(31) + cursor.getString(32) + cursor.getString(33) + cursor.getString(34) + cursor.getString(35));
        }
    }

    /**
     * Has an empty body, so calling it leaves the form and the database untouched.
     */
    public void cancel(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, since populateFields and the listener setup below find
        // their views in it.
        setContentView(R.layout.personaldigitalprofile);
        //Check if database already exists
        File dbFolder = new File("/data/data/com.obvemex.cluzee.ui/databases");
        // mkdirs creates the databases folder when it is missing, so createNewFile below can
        // succeed on a first launch; the listing that follows only prints the file names.
        dbFolder.mkdirs();
        String[] filenames = dbFolder.list();
        if (filenames == null) {
            System.out.println("There are no files");
        } else {
            for (int i = 0; i < filenames.length; i++) {
                String filename = filenames[i];
                System.out.println(filename);
            }
        }
        // Set only when the asset copy itself throws; a createNewFile that returns false or throws
        // leaves it false, so the database is still opened.
        boolean copyFailed = false;
        try {
            File pdpDatabase =
                    new File("/data/data/com.obvemex.cluzee.ui/databases/pdp1");
            // The asset is copied only when no database file exists yet, so a file already on
            // disk, even an empty one, is never replaced. If createNewFile succeeds but the copy
            // then fails, the file is deleted and the database is not opened below (opening it
            // would create an empty one), so the copy is tried again on a later start.
            if (!pdpDatabase.exists()) {
                //Create file
                boolean isFileCreated = pdpDatabase.createNewFile();
                if (isFileCreated) {
                    try {
                        copyDatabaseFromAssets();
                    } catch (IOException e) {
                        pdpDatabase.delete();
                        copyFailed = true;
                        // Rethrowing after the cleanup sends the error on to the outer catch,
                        // which logs it.
                        throw e;
                    }
                } else {
                    System.out.println("File creation unsuccessful");
                }
            }

        } catch (FileNotFoundException e) {
            // Both handlers only print the stack trace, including the copy error rethrown above,
            // so the activity goes on starting and the form stays empty.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!copyFailed) {
            ProfileDatabase profiles = new ProfileDatabase(this);
            profiles.reopen();
            Cursor cursor = profiles.getAllProfiles();
            // moveToFirst is false for an empty result, so no row means no field is filled;
            // otherwise populateFields runs once per row in query order.
            if ((cursor.moveToFirst())) {
                do {
                    populateFields(cursor);
                } while (cursor.moveToNext());
            }
            profiles.close();
        }
        // One Calendar instance gives all three pickers the same starting date: today's year,
        // zero-based month and day.
        Calendar dateCalendar = Calendar.getInstance();
        birthYear = dateCalendar.get(Calendar.YEAR);
        birthMonth = dateCalendar.get(Calendar.MONTH);
        birthDay = dateCalendar.get(Calendar.DAY_OF_MONTH);
        spouseYear = dateCalendar.get(Calendar.YEAR);
        spouseMonth = dateCalendar.get(Calendar.MONTH);
        spouseDay = dateCalendar.get(Calendar.DAY_OF_MONTH);
        anniversaryYear = dateCalendar.get(Calendar.YEAR);
        anniversaryMonth = dateCalendar.get(Calendar.MONTH);
        anniversaryDay = dateCalendar.get(Calendar.DAY_OF_MONTH);

        EditText bdate = (EditText) findViewById(R.id.birthdate);
        // Each date field opens its picker through showDialog: 1 for birthdate, 2 for spouse
        // birthdate, 3 for anniversary, matching the cases in onCreateDialog.
        bdate.setOnClickListener(new BirthdateClickListener(this));
        EditText sbdate = (EditText) findViewById(R.id.sbirthdate);
        sbdate.setOnClickListener(new SpouseBirthdateClickListener(this));
        EditText annivdate = (EditText) findViewById(R.id.anniversary);
        annivdate.setOnClickListener(new AnniversaryClickListener(this));
        birthdateListener = new BirthdateSetListener(this);
        spouseBirthdateListener = new SpouseBirthdateSetListener(this);
        anniversaryListener = new AnniversarySetListener(this);
    }

    /**
     * Builds the date picker for ids 1 to 3 from the stored start date and matching set listener;
     * any other id gets null. Activity.showDialog keeps a dialog once built, so the start fields
     * are read only on its first showing.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
            case 1:
                dialog = new DatePickerDialog(this, birthdateListener, birthYear, birthMonth, birthDay);
                break;
            case 2:
                dialog = new DatePickerDialog(this, spouseBirthdateListener, spouseYear, spouseMonth, spouseDay);
                break;
            case 3:
                dialog = new DatePickerDialog(this, anniversaryListener, anniversaryYear, anniversaryMonth, anniversaryDay);
                break;
            default:
                dialog = null;
                break;
        }
        return dialog;
    }

    @Override
    protected void onStop() {
        // Adds nothing to the superclass behaviour; form data reaches the database only through
        // save.
        super.onStop();
    }

    /**
     * Reads every form field into a map keyed by the same column names populateFields reads,
     * blanks included, so the map always holds these 16 entries, then writes it through
     * updateFields.
     */
    public void save(View view) {
        HashMap<String, String> changedFields = new HashMap<String, String>();
        EditText fname = (EditText) findViewById(R.id.fname);
        EditText lname = (EditText) findViewById(R.id.lname);
        EditText haddr = (EditText) findViewById(R.id.haddr);
        EditText offaddr = (EditText) findViewById(R.id.offaddr);
        EditText hzip = (EditText) findViewById(R.id.hzip);
        EditText ozip = (EditText) findViewById(R.id.ozip);
        EditText hphone = (EditText) findViewById(R.id.hphone);
        EditText ophone = (EditText) findViewById(R.id.ophone);
        EditText mphone = (EditText) findViewById(R.id.mphone);
        EditText email = (EditText) findViewById(R.id.email);
        EditText birthdate = (EditText) findViewById(R.id.birthdate);
        EditText zodiac = (EditText) findViewById(R.id.zodiac);
        EditText spousename = (EditText) findViewById(R.id.sname);
        EditText spousedob = (EditText) findViewById(R.id.sbirthdate);
        EditText anniversary = (EditText) findViewById(R.id.anniversary);
        EditText hobbies = (EditText) findViewById(R.id.nphone2);
        ProfileDatabase profileDb = new ProfileDatabase(this);
        profileDb.reopen();
        // Keys must match the column names ProfileDatabase works with; the order of the puts does
        // not matter in a HashMap.
        changedFields.put("fname", fname.getText().toString());
        changedFields.put("lname", lname.getText().toString());
        changedFields.put("home_zip", hzip.getText().toString());
        changedFields.put("work_addr", offaddr.getText().toString());
        changedFields.put("home_addr", haddr.getText().toString());
        changedFields.put("home_ph", hphone.getText().toString());
        changedFields.put("work_zip", ozip.getText().toString());
        changedFields.put("work_ph", ophone.getText().toString());
        changedFields.put("mobile_ph", mphone.getText().toString());
        changedFields.put("email", email.getText().toString());
        changedFields.put("birthdate", birthdate.getText().toString());
        changedFields.put("zodiac", zodiac.getText().toString());
        changedFields.put("spouse_name", spousename.getText().toString());
        changedFields.put("spouse_birthdate", spousedob.getText().toString());
        changedFields.put("anniversary_date", anniversary.getText().toString());
        changedFields.put("hobbies", hobbies.getText().toString());
        profileDb.updateFields(changedFields);
        profileDb.close();
        // The toast appears only after updateFields returns; an exception there would skip it.
        Toast.makeText(getApplicationContext(), "Profile updates saved successfully", Toast.LENGTH_LONG).show();

    }

    /**
     * Shows the twelve signs as a single-choice list with -1 as the checked index, so none starts
     * selected; ZodiacChoiceListener writes the tapped sign into the zodiac field and dismisses
     * the list.
     */
    public void selectZodiacSign(View v) {
        final CharSequence[] items = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo", "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.icon);
        builder.setTitle("Select your Astro sign");
        builder.setSingleChoiceItems(items, -1, new ZodiacChoiceListener(this, items));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
