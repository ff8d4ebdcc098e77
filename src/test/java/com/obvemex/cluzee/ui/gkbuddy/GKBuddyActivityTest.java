/*
 * Asks typed questions on the GKBuddy screen and checks the text on each answer screen, including
 * the not-understood message for an empty question. answer types the question, taps Ask, reads the
 * answer and goes back, so each question starts from the same asking screen.
 */
package com.obvemex.cluzee.ui.gkbuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GKBuddyActivityTest {

	Start app = new Start();

	String answer(String question) {
		app.act("type:edit=" + question);
		app.act("tap:Ask");
		assertTrue(app.current() instanceof GKBuddyAnswerActivity);
		String answer = ((TextView) app.current().findViewById(R.id.gkbuddyanswer)).getText().toString();
		// Going back here is what lets answer be called several times in a row.
		app.act("back");
		return answer;
	}

	@Test
	public void typedQuestionsAreAnsweredAndAnEmptyOneIsNotUnderstood() {
		app.launch();
		app.act("tap:GKBuddy");
		app.act("tap:Who wrote Hamlet?");
		assertEquals("360", answer("what is 15 times 24"));
		assertEquals("5280 feet", answer("how many feet in a mile"));
		assertEquals("Query was not understood; No results available. Tap on Cluzee bar above to run a web search",
				answer(""));
	}
}
