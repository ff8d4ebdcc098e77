/*
 * Robolectric test of people search. search() opens a new PeopleSearchActivity, picks the lookup
 * type, types the text and taps Search, then expects a PeopleSearchListActivity. rows() counts the
 * rows of that list.
 */
package com.obvemex.cluzee.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListActivity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeopleSearchActivityTest {

	Start app = new Start();

	int rows() {
		return ((ListActivity) app.current()).getListView().getAdapter().getCount();
	}

	void search(String way, String text) {
		// The new screen is pushed onto app.screens and settled, so the following acts target it.
		app.screens.push(Robolectric.buildActivity(PeopleSearchActivity.class, new Intent(app.current(), PeopleSearchActivity.class)).setup());
		app.settle();
		app.act("tap:" + way);
		app.act("type:edit=" + text);
		app.act("tap:Search");
		assertTrue(app.current() instanceof PeopleSearchListActivity);
	}

	@Test
	public void aNameAPhoneAndAnAddressListMatchingPeopleAndARowOpensItsDetail() {
		app.launch();
		search("Lookup by Name", "Hollis");
		assertEquals(3, rows());
		app.act("tap:Daniel Hollis");
		assertTrue(app.current() instanceof PeopleSearchDetailActivity);
		// The detail screen receives the phone as bare digits.
		assertEquals("8475550177", app.current().getIntent().getStringExtra("phone"));
		// The number is typed with punctuation; the single match's row starts with the name, then
		// the street on the next line.
		search("Reverse Lookup by Phone", "(847) 555-0192");
		assertEquals(1, rows());
		assertTrue(((String) ((ListActivity) app.current()).getListView().getAdapter().getItem(0)).startsWith("Priya Ramanathan\n907 Hough St"));
		search("Reverse Lookup by Address", "15 Cook St");
		assertEquals(1, rows());
		app.act("tap:Tomasz Wierzbicki");
		assertEquals("Tomasz Wierzbicki", app.current().getIntent().getStringExtra("name"));
	}
}
