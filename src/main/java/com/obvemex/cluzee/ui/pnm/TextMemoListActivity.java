/*
 * Lists every stored note in a single untitled section of a SectionedAdapter. Each row shows the
 * title plus a caption made of the formatted creation date and the note text. onCreate makes sure
 * the "pnmdb" asset has been copied before querying. rowIds is filled in the same order as the
 * rows, so openMemo can turn a tapped position, reported by MemoItemClickListener, into a database
 * id for PNMUpdateActivity. Buttons start the add, home and map screens.
 */
package com.obvemex.cluzee.ui.pnm;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.db.NotesDb;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.SectionedAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TextMemoListActivity extends Activity {
	/**
	 * Index i holds the _id of the i-th displayed note. It stays null when the query returns no
	 * rows.
	 */
	int[] rowIds;

	/**
	 * Uses the device's default time zone, with a 12-hour clock and AM/PM marker for the pattern
	 * used in onCreate.
	 */
	public static String formatDate(long timestamp, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);

		return sdf.format(cal.getTime());
	}

	/**
	 * Chunked copy of up to 1024 bytes per read, replacing the file at the database path.
	 */
	private void copyDatabase() throws IOException {
		InputStream dbInputStream = getBaseContext().getAssets().open("pnmdb");
		OutputStream dbOutputStream = new FileOutputStream(
				getDatabasePath("pnmdb").getPath());
		byte[] buf = new byte[1024];

		int len;

		while ((len = dbInputStream.read(buf)) > 0) {
			dbOutputStream.write(buf, 0, len);
		}

		dbOutputStream.flush();
		dbOutputStream.close();
		dbInputStream.close();
	}

	/**
	 * The keys must match the from-array passed to SimpleAdapter in onCreate.
	 */
	public Map<String, ?> buildRow(String title, String caption) {
		Map<String, String> row = new HashMap<String, String>();

		row.put("title", title);
		row.put("caption", caption);

		return row;
	}

	public void openMemo(int position) {
		// the adapter's first row is the section header
		int rowId = rowIds[position - 1];
		Intent in = new Intent(this, PNMUpdateActivity.class);
		in.putExtra("rowid", rowId);
		startActivity(in);
		finish();
	}

	public void addMemo(View view) {
		Intent in = new Intent(this, TextMemoActivity.class);
		// The list is finished; TextMemoActivity starts a new list after saving.
		startActivity(in);
		finish();
	}

	public void goHome(View view) {
		Intent in = new Intent(this, CluzeeHomeActivity.class);
		// Unlike addMemo and openMemo, this leaves the list on the back stack.
		startActivity(in);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.memolistactivity);

		File dbDirectory = new File("/data/data/com.obvemex.cluzee.ui/databases");
		dbDirectory.mkdirs();

		String[] fileNames = dbDirectory.list();

		if (fileNames == null) {
			System.out.println("There are no files");
		} else {
			for (int i = 0; i < fileNames.length; i++) {
				String name = fileNames[i];
			}
		}

		try {
			File dbFile = new File(getDatabasePath("pnmdb").getPath());

			if (!dbFile.exists()) {
				// If the copy fails, the empty file is deleted so a later launch retries, and the
				// exception is printed below.
				if (dbFile.createNewFile()) {
					try {
						copyDatabase();
					} catch (IOException e) {
						dbFile.delete();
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

		List<Map<String, ?>> rows = new LinkedList<Map<String, ?>>();

		NotesDb db = new NotesDb(this);
		db.open();
		Cursor cursor = db.getAllNotes();

		if (cursor.moveToFirst()) {
			// Sized from the cursor's row count. j advances together with rows.add, so rowIds[j]
			// and row j stay aligned.
			rowIds = new int[cursor.getCount()];

			int j = 0;

			do {
				rowIds[j] = cursor.getInt(cursor.getColumnIndex("_id"));

				long timeStamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
				Date date = new Date(timeStamp);
				// The caption is the formatted date, a newline, and then the note text.
				rows.add(buildRow(cursor.getString(cursor.getColumnIndex("title")),
						formatDate(timeStamp, "dd/MM/yyyy hh:mm a") + "\n"
								+ cursor.getString(cursor.getColumnIndex("notetext"))));

				j++;
			} while (cursor.moveToNext());
		}

		db.close();

		SectionedAdapter adapter = new SectionedAdapter(this);
		// Every note goes into one section with an empty header.
		adapter.addSection("",
				new SimpleAdapter(this, rows, R.layout.list_complex_pnm,
						new String[] { "title", "caption" },
						new int[] { R.id.list_complex_title, R.id.list_complex_caption }));

		ListView listView = (ListView) findViewById(R.id.ListView01);
		listView.setAdapter(adapter);

		TextView mEmptyTextView = new TextView(this);
		// -1 is MATCH_PARENT for both width and height.
		mEmptyTextView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
		mEmptyTextView.setText("No Records Found");
		mEmptyTextView.setVisibility(View.GONE);

		ViewGroup vg = (ViewGroup) listView.getParent();
		// An empty view must sit in the layout hierarchy to be shown, so it is added to the list's
		// parent.
		vg.addView(mEmptyTextView);

		listView.setEmptyView(mEmptyTextView);
		listView.setOnItemClickListener(new MemoItemClickListener(this));
	}

	public void showLocationsOnMap(View view) {
		// Opens the map screen without finishing the list.
		Intent in = new Intent(this, PNMMapActivity.class);
		startActivity(in);
	}
}
