/*
 * Shows the food and exercise log for one of the last seven days, with calorie totals, the calorie
 * goal and what remains of it. onCreate builds seven day labels and matching millisecond values,
 * oldest first, and selects the one whose date matches the "refdate" extra. It then seeds two
 * database files from assets on first run and calls loadEntries. loadEntries reads the selected
 * day's totals, goal and entries, fills a list with a Food section and an Exercise section, and
 * attaches a quick-action menu. setPrevValues and setNextValues(View) move selectedIndex by one
 * within 0 to 6 and reload, and each loadEntries call rebuilds ids and the adapter from scratch.
 */
package com.obvemex.cluzee.ui.php;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.R;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PhpDiaryActivity extends Activity {

    public long refDate;

    SectionedAdapter adapter;
    ListView listView;

    /**
     * Parallel to dayMillis: after the reversal in onCreate, index 0 is six days ago and index 6
     * is today.
     */
    ArrayList<String> dayLabelList = new ArrayList<String>();
    String[] dayLabels;
    /**
     * Index 6 is the last element once the lists are reversed, which is the current day.
     */
    int selectedIndex = 6; //=Today
    ArrayList<Long> dayMillis = new ArrayList<Long>();


    /**
     * Filled by loadEntries in the order 0, food ids, 0, exercise ids. For example, two foods and
     * one exercise give [0, f1, f2, 0, e1].
     */
    ArrayList<Integer> ids = new ArrayList<Integer>();

    /**
     * Copies the asset to the fixed path in 1024-byte chunks until read returns -1; each write
     * uses only the bytes actually read.
     */
    private void copyPhpDb() throws IOException {
        InputStream myInput = getBaseContext().getAssets().open("php");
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

    private void copyPdp1Db() throws IOException {
        InputStream myInput = getBaseContext().getAssets().open("pdp1");
        String outFileName = "/data/data/com.obvemex.cluzee.ui/databases/pdp1";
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

    int index = 0;

    /**
     * The map keys must match the from-array given to each SimpleAdapter in loadEntries, or the
     * row's text views stay empty.
     */
    public Map<String, ?> buildRow(String title, String caption, String caption1) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("title", title);
        map.put("caption", caption);
        map.put("caption1", caption1);
        return map;
    }

    public void loadEntries() {
        double foodCalories = 0, exerciseCalories = 0;
        // Get daily calories
        NutritionLogDb db = new NutritionLogDb(this);
        db.open();
        // The query gets the selected day's millisecond value, which carries the time of day at
        // which onCreate ran.
        Cursor c = db.getDailyCalories(dayMillis.get(selectedIndex).longValue());
        if (c.moveToFirst()) {
            // Only the first column of the first row is used; with no row, the total stays 0.
            foodCalories = (double) c.getInt(0);
        } else {
            System.out.println("No Food Calories records found");
        }

        c = db.getDailyBurnedCalories(dayMillis.get(selectedIndex).longValue());
        if (c.moveToFirst()) {
            exerciseCalories = (double) c.getInt(0);
        } else {
            System.out.println("No Exercise Calories records found");
        }
        db.close();

        // The plain sum of the two totals as read; for example, 1800 and 300 give 2100.
        double netCalories = foodCalories + exerciseCalories;

        TextView calories = (TextView) findViewById(R.id.exercisecaloriestxt);
        calories.setText(Integer.toString((int) exerciseCalories));

        TextView food = (TextView) findViewById(R.id.foodcaloriestxt);
        food.setText(Integer.toString((int) foodCalories));

        TextView net = (TextView) findViewById(R.id.netcaloriestxt);
        net.setText(Integer.toString((int) netCalories));


        ProfileDatabase pdb = new ProfileDatabase(this);
        pdb.reopen();
        String cal_goal = "-";
        Cursor p = pdb.getCalorieGoal();

        // Every row is read and the last non-null value wins; with no rows, or only null values,
        // the goal stays "-".
        if (p.moveToFirst()) {
            do {
                if (p.getString(0) != null) {
                    cal_goal = p.getString(0);
                }
            } while (p.moveToNext());
        } else {
            System.out.println("No records found");
        }
        pdb.close();

        TextView calgoal = (TextView) findViewById(R.id.calorigoalview);
        calgoal.setText(cal_goal);

        int calRemaining = 0;
        // The cast truncates toward zero. For example, a goal of "2000" and a net of 2100 give
        // -100, and "2000.5" with a net of 100 gives 1900.
        if (cal_goal != "-")
            calRemaining = (int) (Double.parseDouble(cal_goal) - netCalories);

        TextView calRem = (TextView) findViewById(R.id.caloriesremaining);
        calRem.setText(Integer.toString(calRemaining));


        NutritionLogDb foodcals = new NutritionLogDb(this);
        foodcals.open();

        ids.clear();
        List<Map<String, ?>> aList = new LinkedList<Map<String, ?>>();
        Cursor q = foodcals.getDailyFoodEntries(dayMillis.get(selectedIndex).longValue());
        // A 0 is placed ahead of the food ids, and another ahead of the exercise ids further down,
        // giving the layout described at the ids field.
        ids.add(0);
        if (q.moveToFirst()) {
            do {
                ids.add(q.getInt(0));
                String title = q.getString(1);
                int quantity = q.getInt(2);
                String units = q.getString(3);
                int calories_ = q.getInt(4);
                // For example, quantity 2, units "cups" and 300 calories give the captions "2
                // cups" and "300 Calories". A quantity of 0 shows "N/A" instead.
                if (quantity != 0) {
                    aList.add(buildRow(title, quantity + " " + units, calories_ + " Calories"));
                } else {
                    aList.add(buildRow(title, "N/A", calories_ + " Calories"));
                }
            }
            while (q.moveToNext());
        } else {
            System.out.println("No Food Calories records found");
        }

        List<Map<String, ?>> bList = new LinkedList<Map<String, ?>>();
        Cursor r = foodcals.getDailyExerciseEntries(dayMillis.get(selectedIndex).longValue());
        ids.add(0);
        if (r.moveToFirst()) {
            do {
                ids.add(r.getInt(0));
                String title = r.getString(1);
                int duration = r.getInt(2);
                int calories_ = r.getInt(3);
                if (duration != 0) {
                    // A duration of 30 gives "30mins", with no space; a duration of 0 shows "N/A".
                    bList.add(buildRow(title, duration + "mins", calories_ + " Calories"));
                } else {
                    bList.add(buildRow(title, "N/A", calories_ + " Calories"));
                }
            }
            while (r.moveToNext());

        } else {
            System.out.println("No Exercise Calories records found");
        }
        foodcals.close();

        // The sections are added Food first, then Exercise, in the same order as the two id groups
        // in ids.
        adapter = new SectionedAdapter(this);
        adapter.addSection("Food", new SimpleAdapter(this, aList, R.layout.list_complex_php,
                new String[]{"title", "caption", "caption1"},
                new int[]{R.id.list_complex_title, R.id.list_complex_caption, R.id.list_complex_caption1}));

        adapter.addSection("Exercise", new SimpleAdapter(this, bList, R.layout.list_complex_php,
                new String[]{"title", "caption", "caption1"},
                new int[]{R.id.list_complex_title, R.id.list_complex_caption, R.id.list_complex_caption1}));

        listView = (ListView) findViewById(R.id.ListView01);

        listView.setAdapter(adapter);


        ActionItem add = new ActionItem();

        add.a("Add");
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
        mQuickAction.a(new DiaryActionListener(this));
        mQuickAction.a(new DiaryDismissListener(this));

        listView.setOnItemClickListener(new DiaryItemClickListener(this, mQuickAction));

    }

    public void deleteEntry(int item) {
        NutritionLogDb db = new NutritionLogDb(this);
        db.open();
        // Takes a log entry id, then reloads so the totals, the remaining calories and the list
        // all reflect the removal.
        db.deleteEntry(item);
        db.close();

        loadEntries();
    }

    public void addCalories(View v) {
        // No "refdate" extra is passed, so the selection screen does not receive the day shown
        // here.
        Intent i = new Intent(this, PhpInputSelectionActivity.class);

        startActivity(i);

    }

    public void onClick(View v) {
        Intent myIntent = new Intent(this, PhpCluzeeActivity.class);
        overridePendingTransition(R.anim.slide_top_to_bottom, R.anim.hold);
        startActivity(myIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.phpdiary);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            refDate = extras.getLong("refdate");
        }

        // Starts at the current moment, so every millisecond value built below keeps the current
        // time of day.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy");

        dayLabelList.add(sdf.format(cal.getTime())); // Today

        // The millisecond values keep the current time of day, not midnight. So refDate selects
        // the day whose calendar date it falls on; otherwise the view stays on today.
        dayMillis.add(new Long(cal.getTimeInMillis()));

        int i = 0;
        // Adds six earlier days, one day back each pass, so both lists hold seven entries from
        // today back to six days ago.
        while (i < 6) {

            cal.add(Calendar.DATE, -1);
            dayMillis.add(new Long(cal.getTimeInMillis()));

            dayLabelList.add(sdf.format(cal.getTime()));

            i++;
        }

        // Both lists are reversed together, so their indexes stay paired and run from oldest to
        // newest.
        Collections.reverse(dayLabelList);
        Collections.reverse(dayMillis);

        dayLabels = dayLabelList.toArray(new String[dayLabelList.size()]);

        TextView dates = (TextView) findViewById(R.id.switchertxt);

        for (int index = 0; index < dayMillis.size(); index++) {
            // Days are compared by their formatted date only, so any time within the matching day
            // selects it. A refDate of 0 formats to a day far outside this window, so the
            // selection stays on today.
            if (sdf.format(dayMillis.get(index)).equals(sdf.format(refDate))) {
                selectedIndex = index;
            }
        }

        dates.setText(dayLabels[selectedIndex]);

        boolean success;

        File dbDir = new File("/data/data/com.obvemex.cluzee.ui/databases");
        // The directory must exist before the createNewFile calls below, which throw IOException
        // when the parent is missing.
        dbDir.mkdirs();

        String[] fileArray = dbDir.list();
        if (fileArray == null) {
            System.out.println("There are no files");
        } else {
            for (int j = 0; j < fileArray.length; j++) {
                String file = fileArray[j];
                System.out.println(file);
            }
        }

        try {
            final String FILENAME = "/data/data/com.obvemex.cluzee.ui/databases/php";
            File food = new File(FILENAME);
            if (!food.exists()) {
                // createNewFile returns false if the file already appeared, and in that case
                // nothing is copied.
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

        // The second seeding has its own try block, so an IOException while seeding the first file
        // does not stop this one.
        try {
            final String FILENAME = "/data/data/com.obvemex.cluzee.ui/databases/pdp1";
            File pdb = new File(FILENAME);
            if (!pdb.exists()) {
                success = pdb.createNewFile();
                if (success) {
                    try {
                        copyPdp1Db();
                    } catch (IOException e) {
                        pdb.delete();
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

        loadEntries();
    }

    public void setNextValues() {
        TextView dates = (TextView) findViewById(R.id.switchertxt);

        // The index changes only while it is negative. For any index from 0 to 6, this overload
        // just reloads the current day.
        if (selectedIndex < 0) {
            selectedIndex++;
            dates.setText(dayLabels[selectedIndex]);
        }

        loadEntries();

    }

    public void setNextValues(View view) {
        TextView dates = (TextView) findViewById(R.id.switchertxt);

        // Stops at 6, today; at that edge the label stays the same, but the entries are still
        // reloaded.
        if (selectedIndex < 6) {
            selectedIndex++;
            dates.setText(dayLabels[selectedIndex]);
        }

        loadEntries();

    }

    public void setPrevValues() {
        TextView dates = (TextView) findViewById(R.id.switchertxt);

        // Stops at 0, six days ago; at that edge the entries are reloaded without changing the
        // day.
        if (selectedIndex > 0) {
            selectedIndex--;
            dates.setText(dayLabels[selectedIndex]);
        }

        loadEntries();
    }

    public void setPrevValues(View view) {
        TextView dates = (TextView) findViewById(R.id.switchertxt);

        if (selectedIndex > 0) {
            selectedIndex--;
            dates.setText(dayLabels[selectedIndex]);
        }

        loadEntries();
    }
}
