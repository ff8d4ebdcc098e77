package com.obvemex.cluzee.ui.local.gasstations;

import android.view.View;
import android.widget.AdapterView;

/**
 * Maps a list tap to openDetail on the task's activity. The trailing attribution row has no
 * detail to open.
 */
class StationClickListener implements AdapterView.OnItemClickListener{
	final LoadStationsTask loadTask;
	
	StationClickListener (LoadStationsTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position >= parent.getCount() - 1) {
			return;
		}
		loadTask.activity.openDetail(position);
	}
}
