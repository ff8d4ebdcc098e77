/*
 * Lists the user's custom foods and lets one be added to the diary for a chosen day or deleted.
 * onCreate takes the day from the "refdate" extra and calls loadFoods. loadFoods seeds two
 * database files from assets on first run, then reads every food into a FoodItem list shown
 * through ContactAdapter. It keeps the foods' database ids in a parallel list and attaches a
 * quick-action menu to list taps. deleteFood removes a row and reloads, while addFoodToDiary
 * copies one food's nutrition values into a log entry and opens the home screen for the same day.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.db.FoodDb;
import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.ContactEntry;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class PhpCustomFoodListActivity extends Activity {
    ListView listView;
    String label = "";
    long refDate;
    /**
     * The list the adapter shows; its order matches ids.
     */
    ArrayList<FoodItem> foods;
    ContactAdapter adapter;
    List<ContactEntry> rows = new ArrayList<ContactEntry>();
    /**
     * Each food's database id in adapter order, so list position i maps to ids.get(i).
     */
    ArrayList<Integer> ids = new ArrayList<Integer>();
    int position = 0;

    /**
     * Formats in the default time zone as a four-digit year, a two-digit month and a two-digit day
     * joined by hyphens; the calendar takes its time from the same Date, so it does not change the
     * output.
     */
    private String formatDate(long refDate) {
        String date = "";
        Date d = new Date(refDate);
        Calendar cal = new GregorianCalendar();


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setCalendar(cal);
        cal.setTime(d);
        date = sdf.format(d);

        return date;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.phpcustomfood);


        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // A missing "refdate" key gives 0 from getLong, and so does a missing bundle, since
            // refDate keeps its default.
            refDate = extras.getLong("refdate");
        }

        loadFoods();
    }

    private void copyMyFoodsDb() throws IOException {
        // Copies the asset in 1024-byte chunks until read returns -1 at end of stream; each write
        // uses only the number of bytes actually read.
        InputStream myInput = getBaseContext().getAssets().open("myfoods");
        String outFileName = getDatabasePath("myfoods").getPath();
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    private void copyPhpDb() throws IOException {
        InputStream myInput = getBaseContext().getAssets().open("php");
        // This database is written to a fixed path under the app's data directory rather than
        // through getDatabasePath; the existence check in loadFoods uses the same path.
        String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/php";
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }


    public void loadFoods() {
        listView = (ListView) findViewById(R.id.ListView01);

        boolean success;

        File dbDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
        // The directory must exist before the createNewFile calls below, which throw IOException
        // when the parent directory is missing.
        dbDir.mkdirs();

        String[] fileArray = dbDir.list();
        if (fileArray == null) {
            System.out.println("There are no files");
        } else {
            for (int i = 0; i < fileArray.length; i++) {
                String file = fileArray[i];
                System.out.println(file);
            }
        }

        try {
            final String FOODFILENAME = getDatabasePath("myfoods").getPath();
            File foods = new File(FOODFILENAME);
            // If the copy fails after createNewFile, the file is removed again so a later run
            // retries the seeding.
            if (!foods.exists()) {
                // createNewFile returns false if the file appeared in the meantime, and in that
                // case nothing is copied.
                success = foods.createNewFile();
                if (success) {
                    try {
                        copyMyFoodsDb();
                    } catch (IOException e) {
                        foods.delete();
                        throw e;
                    }
                } else {
                    System.out.println("File creation unsuccessful");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The second seeding has its own try block, so an IOException while seeding the first file
        // does not stop this one from being attempted.
        try {
            final String FILENAME = "/data/data/com.obvemex.cluzee.ui/databases/php";
            File food = new File(FILENAME);
            if (!food.exists()) {
                success = food.createNewFile();
                if (success) {
                    try {
                        copyPhpDb();
                    } catch (IOException e) {
                        food.delete();
                        throw e;
                    }
                } else {
                    System.out.println("File creation unsuccessful");
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }



        // Cleared because deleteFood calls this method again; without the clear, old ids would
        // stay ahead of the new ones and no longer match adapter positions.
        ids.clear();
        foods = new ArrayList<FoodItem>();

        FoodDb db = new FoodDb(this);
        String food_name = "";
        int cal = 0, serv_size = 0;
        String serv_unit = "unit";

        db.open();

        Cursor c = db.getAllFoods();
        if (c.moveToFirst()) {
            int k = 0;
            do {
                FoodItem food = new FoodItem();

                // In this query column 0 is the name, 1 the calories, 2 the serving size, 3 the
                // unit and 4 the id. This differs from the getFood columns used in addFoodToDiary.
                food_name = c.getString(0);
                cal = c.getInt(1);
                serv_size = c.getInt(2);
                serv_unit = c.getString(3);

                // For example, a serving size of 100, unit "g" and 250 calories give the text "100
                // g Calories: 250" in both detail fields.
                rows.add(new ContactEntry(food_name, serv_size + " " + serv_unit + " Calories: " +
                        Integer.toString(cal), serv_size + " " + serv_unit + " Calories: " + Integer.toString(cal)));

                food.setName(food_name);
                food.setServingSize(serv_size);
                food.setServingUnit(serv_unit);
                food.setCalories(cal);
                ids.add(c.getInt(4));

                // The same values give "Per 100 g - Calories: 250kcal".
                String calDescription = "Per " + serv_size + " " + serv_unit + " - Calories: " + cal + "kcal";
                food.setDescription(calDescription);

                foods.add(food);

                k++;
            } while (c.moveToNext());

        }
        db.close();

        // The adapter is built from the FoodItem list, not from rows, so the shown order is the
        // cursor order that ids also follows.
        adapter = new ContactAdapter(PhpCustomFoodListActivity.this, foods);
        listView.setAdapter(adapter);

        ActionItem add = new ActionItem();

        add.a("Add to Diary");
        add.a(getResources().getDrawable(R.drawable.quickadd));


        //delete action item
        ActionItem del = new ActionItem();

        del.a("Delete");
        del.a(getResources().getDrawable(R.drawable.quickdelete));

        //create quickaction

        final QuickAction mQuickAction = new QuickAction(this);

        mQuickAction.a(add);
        mQuickAction.a(del);

        // Both listeners receive this activity, and the item-click listener receives the quick
        // action built here.
        mQuickAction.a(new CustomFoodActionListener(this));
        mQuickAction.a(new CustomFoodDismissListener(this));

        listView.setOnItemClickListener(new CustomFoodItemClickListener(this, mQuickAction));
    }

    public void deleteFood(int rowId) {
        long lrowId;
        // The int id is widened to long for the database call; every int value fits.
        lrowId = (long) rowId;

        FoodDb db = new FoodDb(this);

        db.open();
        db.deleteFood(lrowId);
        db.close();

        // Reloading re-runs the query and replaces the foods list, ids and the adapter, so
        // positions match ids again after the delete.
        loadFoods();

    }

    public void addCustomFood(View v) {
        Intent i = new Intent(this, PhpAddNewFoodActivity.class);
        i.putExtra("refdate", refDate);
        // Unlike the diary path, this activity is not finished, so it stays beneath the add screen
        // on the back stack.
        startActivity(i);
    }

    public void addFoodToDiary(int rowId) {
        FoodDb foodDb = new FoodDb(this);
        NutritionLogDb entryDb = new NutritionLogDb(this);

        String FoodName = "";
        int Calories = 0;
        int ServingQuantity = 0;
        String ServingUnit = "";
        int FatContent = 0;
        int Carbohydrates = 0;
        int Protein = 0;

        foodDb.open();

        Cursor c = foodDb.getFood(rowId);
        // If several rows match, the last one's values win. If none match, an entry with an empty
        // name and zero values is still inserted.
        if (c.moveToFirst()) {
            do {
                // getFood's columns start one place later than getAllFoods: 1 name, 2 calories, 3
                // serving size, 4 unit, 5 fat, 6 carbohydrates, 7 protein.
                FoodName = c.getString(1);
                Calories = c.getInt(2);
                ServingQuantity = c.getInt(3);
                ServingUnit = c.getString(4);
                FatContent = c.getInt(5);
                Carbohydrates = c.getInt(6);
                Protein = c.getInt(7);
            } while (c.moveToNext());
        }
        foodDb.close();

        entryDb.open();
        // Calories, the day, its formatted string, the name, the serving unit and quantity, fat,
        // protein and carbohydrates go into their own argument slots. Every other argument is a
        // fixed 1.0, 0.0 or 0.
        entryDb.insertFoodEntry(Calories, refDate, formatDate(refDate), FoodName, ServingUnit,
                ServingQuantity, 1.0, FatContent, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Protein, 0.0, 0.0, Carbohydrates, 0, 0, 0, 0);
        entryDb.close();

        Toast.makeText(getApplicationContext(), "Calories added successfully", Toast.LENGTH_SHORT).show();

        // Opens the home screen on its "Daily" view for the same refDate; finish then removes this
        // list from the back stack.
        Intent i = new Intent(this, PhpHomeActivity.class);
        i.putExtra("default", "Daily");
        i.putExtra("refdate", refDate);

        startActivity(i);
        finish();
    }

    public void onClick(View v) {
        // Opens the main screen without finishing this one.
        Intent myIntent = new Intent(this, PhpCluzeeActivity.class);
        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
        startActivity(myIntent);
    }


}
