/*
 * Adds two notes, moves the device between them, edits the first and deletes the second. It then
 * checks the list and the map link of the note left. New notes are entered through editText2 for
 * the title and editText1 for the text, while an edit goes through editText3. The map tap is
 * checked by the geo intent Start records in startedElsewhere.
 */
package com.obvemex.cluzee.ui.pnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextMemoListActivityTest {

	@Test
	public void notesAreAddedWhereTakenEditedDeletedAndMapped() {
		Start app = new Start();
		app.launch();
		for (String step : new String[] { "tap:Personal Notes Manager", "tap:Add Note", "type:editText2=Groceries",
				"type:editText1=Milk and eggs", "tap:Save", "location:41.95,-87.65", "tap:Add Note",
				"type:editText2=Parking", "type:editText1=Level 3", "tap:Save", "tap:Groceries",
				"type:editText3=Milk and bread", "tap:Update", "tap:Parking", "tap:Delete" }) {
			app.act(step);
		}
		ListView notes = app.current().findViewById(R.id.ListView01);
		// After the delete, two rows are expected, and row 1 carries the edited text.
		assertEquals(2, notes.getAdapter().getCount());
		assertTrue(Start.texts(notes.getAdapter().getView(1, null, notes)).contains("Milk and bread"));
		app.act("tap:Map");
		// Map rows are labelled with the title and its coordinates rounded to two places.
		app.act("tap:Groceries (41.88, -87.63)");
		// The geo URI gives the coordinates twice, the second time as a query followed by the note
		// title in parentheses.
		assertEquals("geo:41.88,-87.63?q=41.88,-87.63(Groceries)",
				app.startedElsewhere.get(app.startedElsewhere.size() - 1).getDataString());
	}
}
