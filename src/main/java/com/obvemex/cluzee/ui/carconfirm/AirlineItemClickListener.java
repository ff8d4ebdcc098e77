package com.obvemex.cluzee.ui.carconfirm;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.obvemex.cluzee.ui.ContactEntry;
import com.obvemex.cluzee.ui.R;

import java.util.List;

/*
 * Category: Airline Directory
 * AirlineItemClickListener deals with what should happen when a user taps on
 * an item in the airline list.
 * It makes use of an instance of a tailored custom Dialog object to do it.
 * User gets taken to the details about the airline's phone, airline's website
 * or the link to the airline's luggage fees
 */
class AirlineItemClickListener implements AdapterView.OnItemClickListener{

	/**
	 * Keeps the owning directory screen for the per-button listeners that receive this object.
	 */
	final AirlineDirectoryActivity activity;
	
	private final List items;
	
	AirlineItemClickListener(AirlineDirectoryActivity adAct, List itemList){
		activity = adAct;
		items = itemList;
	}
	
	/**
	 * Shows a dialog for the tapped airline, with phone and website buttons labelled from the
	 * entry at that position.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final Dialog airline_details_dialog = new Dialog(view.getContext());
		airline_details_dialog.setContentView(R.layout.airlinedetails_dialog);
		// Assumes every item in the list is a ContactEntry; any other type fails the cast.
		airline_details_dialog.setTitle(((ContactEntry)items.get(position)).getName());
		
		Button callbutton = (Button)airline_details_dialog.findViewById(R.id.callbutton);
		callbutton.setText(((ContactEntry)items.get(position)).getPhone());
		callbutton.setOnClickListener(new PhoneCallListener(this,items,position));
		
		Button websitebutton = (Button)airline_details_dialog.findViewById(R.id.websitebutton);
		websitebutton.setText(((ContactEntry)items.get(position)).getWebsite());		
		websitebutton.setOnClickListener(new ResultLinkClickListener(this,items,position));
		
		Button feesbutton = (Button)airline_details_dialog.findViewById(R.id.feesbutton);
		feesbutton.setOnClickListener(new UrlLinkClickListener(this,items,position));
		
		airline_details_dialog.show();
		
	}

}
