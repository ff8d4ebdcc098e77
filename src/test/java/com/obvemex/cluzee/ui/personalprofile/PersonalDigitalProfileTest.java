/*
 * Fills About Me, Deals and Health in one scripted run and checks that each saved value is found
 * where another screen reads it. The first name is read back in its field, the Spa choice in the
 * shoppinglist shared preferences, and the calorie goal in the health planner's goal view.
 */
package com.obvemex.cluzee.ui.personalprofile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalDigitalProfileTest {

	@Test
	public void profileSavesAboutMeTheShoppingListAndTheGoalThePlannerShows() {
		Start app = new Start();
		app.launch();
		// Each Save follows the field it stores. About Me is tapped last so the first-name field
		// is shown again after the other pages were saved.
		for (String step : new String[] { "tap:Daily Deals", "tap:Profile", "type:fname=Ann", "tap:Save", "tap:Deals", "tap:Spa", "tap:Save", "tap:Health",
				"type:calories=1800", "tap:Save", "tap:About Me" }) {
			app.act(step);
		}
		assertEquals("Ann", ((TextView) app.current().findViewById(R.id.fname)).getText().toString());
		// The empty default makes a missing key fail the equality rather than return null.
		assertEquals("Spa", app.current().getSharedPreferences("shoppinglist", Activity.MODE_PRIVATE).getString("shoppinglist", ""));
		app.act("back");
		app.act("tap:Home");
		app.act("tap:Personal Health Planner");
		// The goal typed on the profile's Health page is what the planner shows as its calorie
		// goal.
		assertEquals("1800", ((TextView) app.current().findViewById(R.id.calorigoalview)).getText().toString());
	}
}
