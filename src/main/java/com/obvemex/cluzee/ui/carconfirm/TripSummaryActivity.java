/*
 * Builds a fixed itinerary screen: seven one-row sections of hard-coded flight, hotel, car,
 * sharing, parking and dinner details, each wrapped in a SimpleAdapter and added to a
 * SectionedAdapter that feeds a ListView created in code. Each row is a map from createRow whose
 * "title" and "caption" keys the SimpleAdapters bind to two text views of the list_complex_mytrips
 * layout. Taps go to TripSummaryItemListener. Nothing is read from the launching intent or from
 * storage, so every launch shows the same content.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.SectionedAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/*
 * Category: My Trips
 * The TripSummaryActivity is the secondary screen of My Trips Functionality. 
 * When a user specifies that he would like to view a Trip Summary, then this is the
 * summary of the booked trip.
 */
public class TripSummaryActivity extends Activity {

	/**
	 * The keys must match the from array passed to each SimpleAdapter below; a renamed key would
	 * leave that text view blank.
	 */
	public Map<String, ?> createRow(String title, String caption) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("title", title);
		map.put("caption", caption);
		return map;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each section gets its own data list even with a single row, because every SimpleAdapter
		// below is given a separate list.
		List<Map<String, ?>> rowsSection1 = new LinkedList<Map<String, ?>>();
		// Html.fromHtml parses the markup into styled text, but toString keeps only the
		// characters, so each map holds a plain string without the bold or underline styling.
		Spanned span1_part1 = Html.fromHtml("LAX to Chicago \n(LAX-ORD)" +
				"\nSun 09/11-9:20AM/3:16PM");
		Spanned span1_part2 = Html.fromHtml("<b>ON TIME</b>");
		rowsSection1.add(createRow(span1_part1.toString(), span1_part2.toString()));

		List<Map<String, ?>> rowsSection2 = new LinkedList<Map<String, ?>>();
		Spanned span2_part1 = Html.fromHtml("Chicago, IL" +
				" \nSun 09/11-Fri 09/16");
		Spanned span2_part2 = Html.fromHtml("<u>Nearby Attractions</u> \t\t <u>Weather</u>");
		rowsSection2.add(createRow(span2_part1.toString(), span2_part2.toString()));

		List<Map<String, ?>> rowsSection3 = new LinkedList<Map<String, ?>>();
		Spanned span3_part1 = Html.fromHtml("Chicago at ORD" +
				" \nSun 09/11-Fri 09/16");
		Spanned span3_part2 = Html.fromHtml("<u><b>Reservation Details</b></u> \t\t <u><b>Map</b></u>");
		rowsSection3.add(createRow(span3_part1.toString(), span3_part2.toString()));
		
		List<Map<String, ?>> rowsSection4 = new LinkedList<Map<String, ?>>();
		Spanned span4_part1 = Html.fromHtml("Chicago to LAX \n(ORD-LAX)" +
				" \nFri 09/16-5:25PM/7:25PM");
		Spanned span4_part2 = Html.fromHtml("<b>ON TIME</b>");
		rowsSection4.add(createRow(span4_part1.toString(), span4_part2.toString()));
		
		List<Map<String, ?>> rowsSection5 = new LinkedList<Map<String, ?>>();
		Spanned span5_part1 = Html.fromHtml("Share Trip Details");
		Spanned span5_part2 = Html.fromHtml("<u>Email this Trip</u>\t\t\t\t<u>Tweet Details</u>");
		rowsSection5.add(createRow(span5_part1.toString(), span5_part2.toString()));
		
		List<Map<String, ?>> rowsSection6 = new LinkedList<Map<String, ?>>();
		Spanned span6_part1 = Html.fromHtml("LAX \tLos Angeles, CA" +
				" \nSun 09/11-Fri09/16");
		Spanned span6_part2 = Html.fromHtml("<u>Email this Trip</u>\t\t\t\t<u>Tweet Details</u>");
		rowsSection6.add(createRow(span6_part1.toString(), span6_part2.toString()));
		
		List<Map<String, ?>> rowsSection7 = new LinkedList<Map<String, ?>>();
		Spanned span7_part1 = Html.fromHtml("Green Zebra \tChicago, IL" +
				" \nMon 09/12 at 7:00PM");
		Spanned span7_part2 = Html.fromHtml("<u>Call</u>\t\t<u>Map</u>" +
				"\t\t<u>Weather</u>\t\t<u>Reserve</u>");
		rowsSection7.add(createRow(span7_part1.toString(), span7_part2.toString()));		
		
		// Add a sectioned adapter
		SectionedAdapter adapter = new SectionedAdapter(this);
		// Sections are added in display order, each with a title string and a SimpleAdapter for
		// its rows; all seven calls use the same row layout and key-to-view mapping, and only the
		// title and data list differ.
		adapter.addSection("American Airlines AA2522", new SimpleAdapter(this, rowsSection1,
                R.layout.list_complex_mytrips,
                new String[] {"title", "caption"},
                new int[] {R.id.list_complex_title, R.id.list_complex_caption}));
		
		adapter.addSection("Hilton Chicago", new SimpleAdapter(this, rowsSection2,
                R.layout.list_complex_mytrips,
                new String[] {"title", "caption"},
                new int[] {R.id.list_complex_title, R.id.list_complex_caption}));
		
		adapter.addSection("Enterprise", new SimpleAdapter(this, rowsSection3,
                R.layout.list_complex_mytrips,
                new String[] {"title", "caption"},
                new int[] {R.id.list_complex_title, R.id.list_complex_caption}));
		
		adapter.addSection("American Airlines AA2523", new SimpleAdapter(this, rowsSection4,
                R.layout.list_complex_mytrips,
                new String[] {"title", "caption"},
                new int[] {R.id.list_complex_title, R.id.list_complex_caption}));
		
		adapter.addSection("Share", new SimpleAdapter(this, rowsSection5,
                R.layout.list_complex_mytrips,
                new String[] {"title", "caption"},
                new int[] {R.id.list_complex_title, R.id.list_complex_caption}));
		
		adapter.addSection("Airport Parking at LAX", new SimpleAdapter(this, rowsSection6,
                R.layout.list_complex_mytrips,
                new String[] {"title", "caption"},
                new int[] {R.id.list_complex_title, R.id.list_complex_caption}));
		
		adapter.addSection("Client Dinner", new SimpleAdapter(this, rowsSection7,
                R.layout.list_complex_mytrips,
                new String[] {"title", "caption"},
                new int[] {R.id.list_complex_title, R.id.list_complex_caption}));
		
		
		
		
		// Create a ListView with the sectioned adapter as list adapter
		ListView list = new ListView(this);
		// The list is built in code rather than inflated, so the only layout resource this screen
		// uses is the row layout.
		list.setAdapter(adapter);
		
		// ListView reports positions in the SectionedAdapter as a whole, not within any single
		// section's SimpleAdapter.
		list.setOnItemClickListener(new TripSummaryItemListener(this));

		// Set list view to activity
		setContentView(list);
	}
	
}
