/*
 * Adapts a list of TravelItem entries to room rows for the Rates tab. Each row shows the item's
 * currency field as the room type, its amount as the average nightly rate, and a Book button
 * handled by HotelRoomClickListener.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

/**
 * Builds each room row of the Rates tab: room type, average nightly rate and a Book button.
 */
class HotelRoomsHost extends ArrayAdapter<TravelItem> {

	final Context context;
	private ArrayList<TravelItem> rooms;

	HotelRoomsHost(Context context, ArrayList<TravelItem> rooms, String sessionId, int hotelId, int searchRooms, int searchAdults, int searchChildren,
			String arrival, String departure, String hotelName, String hotelAddress, double hotelRating, int totalAdults, int totalChildren) {
		super(context, R.layout.hotelroomrow, rooms);
		this.context = context;
		this.rooms = rooms;
	}

	/**
	 * Reuses convertView when one is given. The Book button's tag is reset to the current position
	 * and a new listener attached on every call, so a recycled row never keeps an old position. An
	 * amount of 129.5 reads "$129.50 avg/night".
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.hotelroomrow, null);
		}
		((TextView) view.findViewById(R.id.roomtype)).setText(rooms.get(position).getCurrency());
		((TextView) view.findViewById(R.id.rate)).setText(String.format("$%.2f avg/night", rooms.get(position).getAmount()));
		View book = view.findViewById(R.id.book);
		book.setTag(String.valueOf(position));
		book.setOnClickListener(new HotelRoomClickListener(this));
		return view;
	}
}
