/*
 * Runs the activity's loadProducts on a background thread, then on the UI thread builds a
 * FlowerListAdapter from the activity's thumbnails and products, binds it and a
 * LoadedListItemClickListener to R.id.ListView01, and closes the progress dialog if it is showing.
 */
package com.obvemex.cluzee.ui.flowers;

import android.os.AsyncTask;
import android.widget.ListView;

import com.obvemex.cluzee.ui.R;

class FloristListLoadTask extends AsyncTask {
	final FloristOneListActivity activity;

	protected String loadFlowers(String... strings) {
		activity.loadProducts();
		return null;
	}

	protected void showFlowers(String result) {
		// Thumbnails become the adapter's row count, so products needs at least as many entries.
		String myArray[] = new String[activity.thumbnails.size()];
		myArray = (String[]) activity.thumbnails.toArray(myArray);
		FlowerListAdapter adapter = new FlowerListAdapter(activity, myArray, activity.products);
		ListView list1 = (ListView) activity.findViewById(R.id.ListView01);
		list1.setAdapter(adapter);
		list1.setOnItemClickListener(new LoadedListItemClickListener(this));
		if (activity.progressDialog != null && activity.progressDialog.isShowing())
			activity.progressDialog.dismiss();
	}

	protected Object doInBackground(Object aobj[]) {
		return loadFlowers((String[]) aobj);
	}

	protected void onPostExecute(Object obj) {
		showFlowers((String) obj);
	}

	FloristListLoadTask(FloristOneListActivity activity) {
		this.activity = activity;
	}
}
