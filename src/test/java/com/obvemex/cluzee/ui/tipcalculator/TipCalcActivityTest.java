/*
 * Checks the tip calculator's split. Bill, tip rate and tax are typed, Add Person and Remove
 * Person change the head count, and Calculate shows the tip, the total and each person's share.
 * open() sets the static TipCalcActivity.peopleCount to 1 before building the screen, so each test
 * starts from one person whatever an earlier test left there. The other tests check that a bill of
 * just a point counts as zero, and that the tipping guide toasts for an entry but not for a
 * header.
 */
package com.obvemex.cluzee.ui.tipcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TipCalcActivityTest {

	Start app = new Start();

	void open() {
		// Set before the activity is built so the screen starts from this count.
		TipCalcActivity.peopleCount = 1;
		app.launch();
		app.screens.push(Robolectric.buildActivity(TipCalcActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TipCalcActivity.class)).setup());
		app.settle();
	}

	String text(int id) {
		return ((TextView) app.current().findViewById(id)).getText().toString();
	}

	@Test
	public void twoBillsAreSplitAmongThePeople() {
		open();
		app.act("type:billamt=40");
		app.act("type:tiprate=15");
		app.act("type:tax=3");
		app.act("tap:Add Person");
		app.act("tap:Calculate");
		// The tip is 15% of the 40 bill before tax, 6.00. The total is 40 + 6 + 3 = 49.00, and
		// with two people each pays 24.50.
		assertEquals("$6.00", text(R.id.lbl_split_tip));
		assertEquals("$49.00", text(R.id.lbl_split_total));
		assertEquals("$24.50 each", text(R.id.lbl_SplitAmt));
		app.act("type:billamt=86.40");
		app.act("type:tiprate=18");
		app.act("type:tax=7.13");
		app.act("tap:Add Person");
		app.act("tap:Calculate");
		// With a third person: tip 86.40 × 0.18 = 15.552, shown 15.55. Total 86.40 + 15.552 + 7.13
		// = 109.082, shown 109.08. Split three ways that is 36.36 each.
		assertEquals("$15.55", text(R.id.lbl_split_tip));
		assertEquals("$109.08", text(R.id.lbl_split_total));
		assertEquals("$36.36 each", text(R.id.lbl_SplitAmt));
		app.act("tap:Remove Person");
		assertEquals("2", text(R.id.lbl_NumberOfPeople));
		// Remove Person updates the share without another Calculate: 109.082 / 2 = 54.54.
		assertEquals("$54.54 each", text(R.id.lbl_SplitAmt));
	}

	@Test
	public void aBillOfALonePointCountsAsNothing() {
		open();
		// A bill of only a decimal point is read as 0, so the total shows 0.00.
		app.act("type:billamt=.");
		app.act("type:tiprate=15");
		app.act("tap:Calculate");
		assertEquals("$0.00", text(R.id.lbl_split_total));
	}

	@Test
	public void theGuideToastsAnEntryAndNothingForAHeader() {
		open();
		app.act("tap:Tipping Guide");
		assertTrue(app.current() instanceof TipTipperActivity);
		app.act("tap:Casino");
		// Casino is a section header, so no toast is shown at all.
		assertNull(ShadowToast.getLatestToast());
		app.act("tap:Bartenders");
		assertEquals("15-20% of the total tab before taxes", ShadowToast.getTextOfLatestToast());
	}
}
