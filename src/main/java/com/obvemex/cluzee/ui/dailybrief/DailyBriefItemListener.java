/*
 * Sends a tap on a daily brief list row to another screen, choosing it by comparing the row
 * position with the combined sizes of the brief's calendarItems and reminderItems lists. Each
 * branch starts its target activity and then finishes the brief.
 */
package com.obvemex.cluzee.ui.dailybrief;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvemex.cluzee.ui.DailyDealsActivity;
import com.obvemex.cluzee.ui.pdp.ScheduleActivity;
import com.obvemex.cluzee.ui.personalradio.NewsActivity;

class DailyBriefItemListener implements AdapterView.OnItemClickListener{
	final DailyBriefActivity brief;

	DailyBriefItemListener(DailyBriefActivity brief){
		this.brief=brief;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Example: with 2 calendar items and 1 reminder the bound is 5, so positions 0–5 open the
		// schedule, 6–7 open daily deals and 8 or more open news.
		if(position <= brief.calendarItems.size()+brief.reminderItems.size()+2){
			Intent intent = new Intent(view.getContext(), ScheduleActivity.class);
			intent.putExtra("fromhome", true);
			brief.startActivity(intent);
			brief.finish();
		}

		else if(position > brief.calendarItems.size()+brief.reminderItems.size()+2 &&
				position <= brief.calendarItems.size()+brief.reminderItems.size()+4){
			Intent intent = new Intent(view.getContext(), DailyDealsActivity.class);
			intent.putExtra("fromhome", true);
			brief.startActivity(intent);
			brief.finish();
		}
		else if(position > brief.calendarItems.size()+brief.reminderItems.size()+4){
			Intent intent = new Intent(view.getContext(), NewsActivity.class);
			brief.startActivity(intent);
			brief.finish();
		}	

	}
	
	
}
