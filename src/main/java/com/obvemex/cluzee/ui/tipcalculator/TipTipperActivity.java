/*
 * Shows a fixed tipping guide as a sectioned list and pops up an entry's advice when it is tapped.
 * onCreate fills items with 77 rows: ten TipListHeader rows, each followed by the TipListEntry
 * rows of its category. It then hands the list to a TipListAdapter, and onListItemClick maps each
 * tapped position back into items. Section membership comes only from order: an entry belongs to
 * the nearest header above it. Moving one add call therefore moves that row into another section
 * and shifts the position of every row after it.
 */
package com.obvemex.cluzee.ui.tipcalculator;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.obvemex.cluzee.ui.tipcalculator.list.TipListAdapter;
import com.obvemex.cluzee.ui.tipcalculator.list.TipListEntry;
import com.obvemex.cluzee.ui.tipcalculator.list.TipListHeader;
import com.obvemex.cluzee.ui.tipcalculator.list.TipListItem;

import java.util.ArrayList;

public class TipTipperActivity extends ListActivity {

	/**
	 * The shown code adds to this list only in onCreate, so once the adapter is set, the rows keep
	 * the positions given in the comments below.
	 */
	ArrayList<TipListItem> items = new ArrayList<TipListItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs before anything else in this override, as Android requires of every
		// Activity.
		super.onCreate(savedInstanceState);
		// ListActivity supplies its own content view only when setListAdapter runs at the end, so
		// this feature request still comes before any content, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Position 0. A tap here shows nothing, while a tap on position 1, the Barber row below,
		// toasts that row's summary.
		items.add(new TipListHeader("Barber, Salon, Spa"));
		items.add(new TipListEntry("Barber", "$2-$3"));
		items.add(new TipListEntry(
				"Hairstylists",
				"10-20% of the total bill before tax and depending on service and complexity of hairstyle"));
		items.add(new TipListEntry(
				"Manicure/Pedicure",
				"10-18% of the total bill before taxes and depending on service"));
		items.add(new TipListEntry(
				"Massage",
				"10-20% of the total bill before taxes and depending on service"));
		items.add(new TipListEntry(
				"Straight Blade Shave",
				"10-18% of the total bill before taxes depending on service with a $2 minimum"));
		// Position 6, after the header and five entries above it.
		items.add(new TipListHeader("Casino"));
		items.add(new TipListEntry("Dealers at Table Games",
				"5% of the bet amount at the end of session"));
		items.add(new TipListEntry("Host at the Slot Machine",
				"$15 if they make you a hand payout over $1000"));
		// Position 9; this section runs to position 12.
		items.add(new TipListHeader("Country Club"));
		items.add(new TipListEntry("Golf Caddy", "$15-$25 per person"));
		items.add(new TipListEntry(
				"Golf Cart Driver",
				"12-18% of the total bill before taxes but a minimum of $2"));
		items.add(new TipListEntry("Shoe Shine", "$1-$2"));
		// Position 13. This section and Touring each hold a row whose first string is "Tour Guide"
		// with different advice. Which one appears depends only on the tapped position: 21 here or
		// 71 under Touring.
		items.add(new TipListHeader("Cruises"));
		items.add(new TipListEntry("Baggage Handler", "$1-$2 dollars per bag"));
		items.add(new TipListEntry("Cabin Steward", "$5 per night"));
		items.add(new TipListEntry("Dining Room Maite D'",
				"Not required unless a special service is provided"));
		items.add(new TipListEntry("Dining Room Waiter", "$3-$4 per day"));
		items.add(new TipListEntry("Head Server/Waiter",
				"$5 per special service"));
		items.add(new TipListEntry(
				"Massage/Spa",
				"10-20% of the total bill before tax and depending on service. This might have already been added to your bill"));
		items.add(new TipListEntry("Room Service", "$2-$3 per visit"));
		items.add(new TipListEntry(
				"Tour Guide",
				"$2-$4 per person for a full-day excursion with an additional $1-$2 per person to the driver"));
		items.add(new TipListEntry("Youth Counselors",
				"$10-$15 per kid per day depending on what is involved"));
		// Position 23. Headers are added in alphabetical order, and the entries in each section
		// are largely alphabetical too. Nothing sorts the list, so that order holds only if
		// whoever edits these lines keeps it.
		items.add(new TipListHeader("Dining"));
		items.add(new TipListEntry("Barista",
				"Not required but spare change is appreciated"));
		items.add(new TipListEntry("Bartenders",
				"15-20% of the total tab before taxes"));
		items.add(new TipListEntry(
				"Buffet",
				"5-10% of the total bill before taxes if the wait staff refills your drinks or brings some of your food"));
		items.add(new TipListEntry("Coat Check", "$1 per Coat"));
		items.add(new TipListEntry(
				"Maitre d",
				"$5-$10 if they get you a special table, otherwise no tip required"));
		items.add(new TipListEntry("Musician",
				"$2-$3 for special requests, otherwise optional"));
		items.add(new TipListEntry("Parking Attendant",
				"$1-$3 when they bring your car around"));
		items.add(new TipListEntry(
				"Pizza Delivery",
				"10-20% of the total bill with a minimum of $3. Tip more during bad weather or if the location is far or hard to get to"));
		items.add(new TipListEntry("Restroom Attendant", "$.50 to $1"));
		items.add(new TipListEntry(
				"Take Out",
				"Usually not required. $1 to $2 max. For complex special orders or bringing your order out to the car consider tipping between 5-10%"));
		items.add(new TipListEntry(
				"Waiter",
				"15-20% of the total bill including alcohol but before taxes. This applies to sit down restaurants where the wait staff serves your food"));
		items.add(new TipListEntry(
				"Wine Steward (Sommelier)",
				"10-12% of the cost of the wine for personal wine service. This would  be in addition to the tip for your meal"));
		// Position 36; its nine entries fill positions 37 to 45.
		items.add(new TipListHeader("Holiday Season"));
		items.add(new TipListEntry(
				"Apartment Building Staff",
				"Custodian: $10-$25, Doorman: $20-$100, Handyman: $10-$25, Superintendent: $20-$100, all dependent on building type and services rendered during the year"));
		items.add(new TipListEntry("Babysitter",
				"1 to 3 nights of pay depending on service throughout the year"));
		items.add(new TipListEntry(
				"Beauty Salon",
				"$5-$10 or a small gift for each staff person, if you are a regular customer"));
		items.add(new TipListEntry("Daycare",
				"$10-$30 depending on service throughout the year"));
		items.add(new TipListEntry("Garbage Service", "$10-$25 each"));
		items.add(new TipListEntry("Maid",
				"1/2 a week to 2 weeks of additional pay depending on service throughout the year"));
		items.add(new TipListEntry(
				"Mailman",
				"Not technically allowed, but cookies would be nice or maybe a small gift less than $20"));
		items.add(new TipListEntry(
				"Newspaper Delivery",
				"$5-$20 depending on service and frequency of delivery"));
		items.add(new TipListEntry(
				"Personal Trainer",
				"$25-$75 depending on how often you see them and what kind of service you've gotten throughout the year"));
		// Position 46. Room Service also appears under Cruises, and Massage under Barber, Salon,
		// Spa, each with its own text and position.
		items.add(new TipListHeader("Hotel"));
		items.add(new TipListEntry("Bellman",
				"$1-$2 per bag if they are delivered to your room"));
		items.add(new TipListEntry(
				"Concierge",
				"$5 for getting your tickets or reservations, $10 if they are hard to get. No tip required for just asking for directions"));
		items.add(new TipListEntry("Doorman",
				"$1-$2 per bag, additional $1 if they get you a cab"));
		items.add(new TipListEntry("Maids",
				"$1-$3 per day, $5-$10 for upscale hotels"));
		items.add(new TipListEntry(
				"Massage",
				"10-20% of the total bill before taxes and depending on service. This might already have been added to your bill"));
		items.add(new TipListEntry("Room Item Delivery",
				"$1 per item (i.e. extra pillow or iron)"));
		items.add(new TipListEntry(
				"Room Service",
				"15-20% of the total bill before taxes and depending on service. This might already have been added to your bill"));
		items.add(new TipListEntry("Valet",
				"$1-$2 when they bring your car around"));
		// Position 55. "Shoeshine" here and "Shoe Shine" under Country Club are separate rows, at
		// positions 67 and 12.
		items.add(new TipListHeader("Miscellaneous"));
		items.add(new TipListEntry("Auto/Car Mechanic",
				"Not expected. Box of cookies or doughnuts if you're feeling nice"));
		items.add(new TipListEntry("Car Detailing",
				"12-18% of the total bill before taxes and depending on service"));
		items.add(new TipListEntry("Dog Groomer",
				"12-18% of the total bill before taxes and depending on service"));
		items.add(new TipListEntry("Dress Shop", "Tipping not required"));
		items.add(new TipListEntry("Furniture/Appliance Delivery",
				"Tipping not required"));
		items.add(new TipListEntry("Grocery Bagger", "$1-$3 if they load your car"));
		items.add(new TipListEntry("Home Cleaning", "Tipping not required"));
		items.add(new TipListEntry(
				"Machine Carwash",
				"If personal attention is paid (i.e. hand dried, vacuumed, etc.) tip $1-$2. Otherwise not expected"));
		items.add(new TipListEntry("Mover",
				"4-6% of the total bill before taxes and depending on service and weight of objects"));
		items.add(new TipListEntry("Personal Shopper",
				"8-12% of the total bill before taxes"));
		items.add(new TipListEntry("Plumber", "Tipping not required"));
		items.add(new TipListEntry("Shoeshine", "$1-$2"));
		items.add(new TipListEntry("Tow Truck", "Tipping not required"));
		// Position 69; Touring has only two entries, at 70 and 71.
		items.add(new TipListHeader("Touring"));
		items.add(new TipListEntry("Outdoor Activity Guide",
				"12-18% of the bill before taxes"));
		items.add(new TipListEntry(
				"Tour Guide",
				"$2-$5 per person depending on length and quality of the tour. $1-$2 per person to the driver as well"));
		// Position 72, the last header. The final entry, Taxi or Limo, sits at position 76, so
		// items holds 77 rows.
		items.add(new TipListHeader("Travel"));
		items.add(new TipListEntry("Hotel Shuttle", "$1-$2 per person"));
		items.add(new TipListEntry("Porter", "$1-$2 per bag. $3 if bags are  heavy"));
		items.add(new TipListEntry("Skycap",
				"$1-$2 per bag. $3 if the bags are heavy"));
		items.add(new TipListEntry("Taxi or Limo",
				"15-20% of the total bill before taxes"));

		// Called after every add, so the adapter is created over the complete 77-row list.
		setListAdapter(new TipListAdapter(this, items));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Headers are not TipListEntry objects, so the cast happens only after isSection rules them
		// out, and header taps show nothing. The clicked position is used directly as an index
		// into items, which holds only while the adapter shows exactly these items in the same
		// order with no extra rows. The toast shows the entry's full summary text.
		if (items.get(position).isSection() == false)
			Toast.makeText(this, ((TipListEntry) items.get(position)).summary,
					Toast.LENGTH_LONG).show();

		// Runs after the toast check for every tap, headers included.
		super.onListItemClick(l, v, position, id);
	}
}
