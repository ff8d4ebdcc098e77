/*
 * Seeds today's nutrition log and the calorie goal, then opens the health planner and checks its
 * daily totals, diary, monthly chart and news tab. The @Before method launches the app and writes
 * one food and one exercise entry through NutritionLogDb. It sets caloriedailygoal to 1800 through
 * ProfileDatabase, closes both, and only then taps into the planner. The app field is shared by
 * that setup and the test that follows it.
 */
package com.obvemex.cluzee.ui.php;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvemex.cluzee.db.NutritionLogDb;
import com.obvemex.cluzee.db.ProfileDatabase;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;
import com.obvemex.cluzee.ui.personalradio.NewsItem2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhpHomeActivityTest {

	Start app = new Start();

	@Before
	public void logToday() {
		Activity home = app.launch();
		long now = System.currentTimeMillis();
		// The date key is the same instant as the stored timestamp, formatted yyyy-MM-dd, so both
		// entries fall on today.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(now));
		NutritionLogDb log = new NutritionLogDb(home);
		// A 600 calorie food entry. Among the numbers that follow, 12, 80 and 20 are the ones the
		// daily tab later shows in total, total8 and total11.
		log.insertFoodEntry(600, now, today, "Pasta", "g", 200, 1, 12, 3, 0, 0, 0, 0, 0, 0, 80, 0, 0, 20, 0, 0, 0, 0);
		// Exercise calories are stored negative. Net is then 600 + (-250) = 350, and what remains
		// of the goal is 1800 - 350 = 1450.
		log.insertExerciseEntry(-250, now, today, "Running", 30, 0.1);
		log.close();
		ProfileDatabase profile = new ProfileDatabase(home).reopen();
		profile.updateField("caloriedailygoal", "1800");
		profile.close();
		app.act("tap:Personal Health Planner");
	}

	/**
	 * Reads the text of a TextView on the current screen by id. The cast throws if the view under
	 * that id is not a TextView.
	 */
	String shown(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	@Test
	public void dailyTabShowsTheDayTotalsAndWhatRemainsOfTheGoal() {
		assertTrue(app.current() instanceof TestPHPSwitcher);
		assertEquals("600", shown(R.id.foodcaloriestxt));
		assertEquals("-250", shown(R.id.exercisecaloriestxt));
		assertEquals("350", shown(R.id.netcaloriestxt));
		assertEquals("1800", shown(R.id.calorigoalview));
		assertEquals("1450", shown(R.id.caloriesremaining));
		assertEquals("12", shown(R.id.total));
		assertEquals("80", shown(R.id.total8));
		assertEquals("20", shown(R.id.total11));
	}

	@Test
	public void diaryListsTheDayEntriesAndDeletesOne() {
		app.act("tap:Diary");
		ListView entries = app.current().findViewById(R.id.ListView01);
		// Four rows are expected from the two inserted entries.
		assertEquals(4, entries.getAdapter().getCount());
		// Tapping the Running row brings up the Delete choice tapped next.
		app.act("tap:Running");
		app.act("tap:Delete");
		entries = app.current().findViewById(R.id.ListView01);
		assertEquals(3, entries.getAdapter().getCount());
		assertEquals("0", shown(R.id.exercisecaloriestxt));
		// With the exercise entry gone, net becomes 600 and the remainder 1800 - 600 = 1200.
		assertEquals("1200", shown(R.id.caloriesremaining));
	}

	@Test
	public void monthlyTabChartsTodaysNetCalories() {
		app.act("tap:Monthly");
		assertTrue(app.current() instanceof PhpMonthlyActivity);
		String chart = shadowOf((WebView) app.current().findViewById(R.id.webview)).getLastLoadData().data;
		// Takes everything after the chd=t1: marker, which is 7 characters long, and splits it on
		// commas and bars. This gives the chart values in order.
		String[] days = chart.substring(chart.indexOf("chd=t1:") + 7).split("[,|]");
		// DAY_OF_MONTH starts at 1, so today's value sits at index day - 1 and should be the net
		// 350.
		assertEquals("350", days[Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1]);
	}

	@Test
	public void newsTabListsTheFirstFiveHealthHeadlines() {
		app.act("tap:News");
		ListView news = app.current().findViewById(R.id.ListView02);
		assertEquals(5, news.getAdapter().getCount());
		// The adapter's items are NewsItem2 objects, so the first headline is checked by its
		// title.
		assertEquals("Walking After Meals Steadies Blood Sugar", ((NewsItem2) news.getAdapter().getItem(0)).getTitle());
	}
}
