/*
 * List adapter that renders each FareSummary as a two-leg flight row. getView reuses a recycled
 * row when one is given. Otherwise it inflates flightrow and appends one TextView to the row's
 * dynamiclayout, so that extra view is added once per row and not on every bind. Segment 0 fills
 * the unsuffixed views and segment 1 fills the views ending in 1. Each fare must therefore have at
 * least two FlightSegment entries, or get(1) throws.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

class FlightListAdapter extends ArrayAdapter<FareSummary> {
    final ExpediaFlightListActivity activity;
    /**
     * This is the same list passed to the superclass, so positions here match the adapter's own
     * item positions.
     */
    private ArrayList<FareSummary> items;
    /**
     * Dates are formatted as month/day, and times use the 24-hour HH:mm pattern. Both use the
     * default time zone. One formatter of each kind is shared by every row of this adapter.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    
    public FlightListAdapter(ExpediaFlightListActivity activity, Context context, int textViewResourceId, ArrayList<FareSummary> items2) {
        super(context, textViewResourceId, items2);
        this.activity = activity;
        this.items = items2;
    }


    public View getView(int position, View convertView, ViewGroup parent)
    {
    	View v = convertView;
    	long minutes;
    	long hours;
    	
        // Only a freshly inflated row gets the extra TextView, so a recycled row already holds it
        // and needs none added.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.flightrow, null);

			Context context = this.getContext();
			
			LinearLayout layout = (LinearLayout)v.findViewById(R.id.dynamiclayout);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			        	
        	final TextView tv = new TextView(context);
            
        	// The TextView fills the layout's width and wraps its height.
        	ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        	tv.setLayoutParams(lp);
            layout.addView(tv);
            
        }
        
        final Context context = this.getContext();
        final FareSummary o = items.get(position);
        // A null item leaves the row as it was, including any text from an earlier bind of a
        // recycled view.
        if (o != null) {
                TextView price = (TextView) v.findViewById(R.id.flightprice);
                // The amount is cast to int before display, which truncates it: 199.99 shows as
                // $199.
                price.setText("$" + Integer.toString((int)o.getAmount()));
                
                ImageView imgeView = new ImageView(context);
                imgeView = (ImageView)v.findViewById(R.id.airlinelogo);

                imgeView = new ImageView(context);
                imgeView = (ImageView)v.findViewById(R.id.airlinelogo1);

                imgeView = new ImageView(context);
                imgeView = (ImageView)v.findViewById(R.id.airlinelogo2);

                TextView airline = (TextView) v.findViewById(R.id.airlinename);
                // The view with id airlinename shows the first segment's destination, as the code
                // stands.
                airline.setText(((FlightSegment) o.getSegments().get(0)).getDestination());
                
                TextView date = (TextView) v.findViewById(R.id.date);
                date.setText(dateFormat.format(((FlightSegment) o.getSegments().get(0)).getDeparture()));
                
                TextView airport = (TextView) v.findViewById(R.id.airport);
                // The airport view shows the segment's gate, and destairport below shows its
                // terminal.
                airport.setText(((FlightSegment) o.getSegments().get(0)).getGate());
                
                TextView time = (TextView) v.findViewById(R.id.time);
                time.setText(timeFormat.format(((FlightSegment) o.getSegments().get(0)).getDeparture()));
                
                TextView destairport = (TextView) v.findViewById(R.id.destairport);
                destairport.setText(((FlightSegment) o.getSegments().get(0)).getTerminal());
                
                TextView arrtime = (TextView) v.findViewById(R.id.arrtime);
                arrtime.setText(timeFormat.format(((FlightSegment) o.getSegments().get(0)).getArrival()));
                
                TextView duration = (TextView) v.findViewById(R.id.duration);
                // The duration is the arrival minus departure time in milliseconds. Minutes are
                // the whole minutes modulo 60, and hours are the whole hours modulo 24. For
                // example, 9,000,000 ms is 150 minutes, which gives 30 minutes and 2 hours and
                // shows as 2h:30m.
                long deltaTime = ((FlightSegment) o.getSegments().get(0)).getArrival().getTime() - ((FlightSegment) o.getSegments().get(0)).getDeparture().getTime();
                minutes = deltaTime / (60 * 1000) % 60;
                hours = deltaTime / (60 * 60 * 1000) % 24;
                duration.setText(Long.toString(hours) + "h:" + Long.toString(minutes) + "m");

                // The second leg repeats the same steps using segment 1 and the views whose ids
                // end in 1.
                date = (TextView) v.findViewById(R.id.date1);
                date.setText(dateFormat.format(((FlightSegment) o.getSegments().get(1)).getDeparture()));
                
                airport = (TextView) v.findViewById(R.id.airport1);
                airport.setText(((FlightSegment) o.getSegments().get(1)).getGate());
                
                time = (TextView) v.findViewById(R.id.time1);
                time.setText(timeFormat.format(((FlightSegment) o.getSegments().get(1)).getDeparture()));
                
                destairport = (TextView) v.findViewById(R.id.destairport1);
                destairport.setText(((FlightSegment) o.getSegments().get(1)).getTerminal());
                
                arrtime = (TextView) v.findViewById(R.id.arrtime1);
                arrtime.setText(timeFormat.format(((FlightSegment) o.getSegments().get(1)).getArrival()));
                
                duration = (TextView) v.findViewById(R.id.duration1);
                deltaTime = ((FlightSegment) o.getSegments().get(1)).getArrival().getTime() - ((FlightSegment) o.getSegments().get(1)).getDeparture().getTime();
                minutes = deltaTime / (60 * 1000) % 60;
                hours = deltaTime / (60 * 60 * 1000) % 24;
                duration.setText(Long.toString(hours) + "h:" + Long.toString(minutes) + "m");
                
            	LinearLayout layout = (LinearLayout)v.findViewById(R.id.dynamiclayout);
        		// Child 0 is the TextView added at inflation when the layout file gives
        		// dynamiclayout no children of its own. The null check covers a layout with no
        		// children at all.
        		final TextView tv = (TextView) layout.getChildAt(0); 
        		if (tv != null) {
        			tv.setText("Dynamic Content");
        		}

        }
        return v;
    }
}
