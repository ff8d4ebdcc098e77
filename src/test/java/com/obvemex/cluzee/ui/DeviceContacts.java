package com.obvemex.cluzee.ui;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's contacts (authority com.android.contacts), which Robolectric does not have: the
 * contacts the start command and the tests put in, answered for the "contacts", "data/emails" and
 * "data/phones" queries the app makes (a "contact_id = <n>" selection picks one contact's rows).
 */
public class DeviceContacts extends ContentProvider {

	/** Each contact: name, e-mail address, mobile number; its _id is its position plus one. */
	static final List<String[]> CONTACTS = new ArrayList<>();

	public static void add(String name, String email, String mobile) {
		CONTACTS.add(new String[] { name, email, mobile });
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (uri.getPathSegments().get(0).equals("contacts")) {
			MatrixCursor contacts = new MatrixCursor(new String[] { "_id", "display_name" });
			List<String[]> byName = new ArrayList<>(CONTACTS);
			// compareTo is case-sensitive, so "Zoe" sorts before "adam".
			byName.sort((a, b) -> a[0].compareTo(b[0]));
			for (String[] contact : byName) {
				// _id comes from the insertion position, not the sorted order, so ids stay stable;
				// the first contact added is 1.
				contacts.addRow(new Object[] { CONTACTS.indexOf(contact) + 1, contact[0] });
			}
			return contacts;
		}
		// Any path not ending in "emails" is answered as phones.
		boolean emails = uri.getLastPathSegment().equals("emails");
		MatrixCursor rows = new MatrixCursor(new String[] { "data1", "data2", "contact_id" });
		// Only a literal number after "contact_id =" is read; selection arguments are ignored.
		Matcher id = Pattern.compile("contact_id\\s*=\\s*(\\d+)").matcher(selection == null ? "" : selection);
		for (int i = 0; i < CONTACTS.size(); i++) {
			String value = CONTACTS.get(i)[emails ? 1 : 2];
			// find(0) restarts the match for each contact. No match means every contact; a contact
			// without the value is skipped.
			if (value != null && (!id.find(0) || Integer.parseInt(id.group(1)) == i + 1)) {
				// data2 is the type: 2 is a mobile number (Phone.TYPE_MOBILE), 1 a home e-mail
				rows.addRow(new Object[] { value, emails ? 1 : 2, i + 1 });
			}
		}
		return rows;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
