/*
 * Routes taps on the item details list. Position 1 opens the calendar app's agenda screen by
 * explicit package and class name, and every other position starts navigation to a fixed
 * coordinate query.
 */
package com.obvemex.cluzee.ui.pdp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class PdpItemClickListener implements AdapterView.OnItemClickListener
{
	final PDPItemDetailsActivity activity;

	PdpItemClickListener(PDPItemDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id)
	{
		if (position == 1)
		{
			final Intent intent = new Intent();
			// If no activity with that package and class is installed, startActivity throws
			// ActivityNotFoundException.
			intent.setClassName("com.google.android.calendar",
					"com.android.calendar.AgendaActivity");

			activity.startActivity(intent);
		}

		else
		{
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q=42.1617,88.1425"));

			activity.startActivity(intent);
		}

	}
}
