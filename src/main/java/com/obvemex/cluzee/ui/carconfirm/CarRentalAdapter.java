/*
 * Binds each BookingDetails in the list to a carrow row, filling price, vehicle, date, total and
 * info text views and making the estimated-total label open a disclaimer popup. Rows are inflated
 * only when the ListView has no view to recycle.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

class CarRentalAdapter extends ArrayAdapter<BookingDetails> {
		
		/**
		 * Supplies the layout inflater service used when a row has to be built from scratch.
		 */
		final ExpediaCarListActivity activity;
		/**
		 * Read by DisclaimerClickListener to build its alert dialog.
		 */
		Context context;
	    /**
	     * The same list handed to the ArrayAdapter superclass; getView reads entries from it by
	     * position.
	     */
	    private ArrayList<BookingDetails> items;

	    public CarRentalAdapter(ExpediaCarListActivity cla,Context context, int textViewResourceId,
	            ArrayList<BookingDetails> objects) {
	        super(context, textViewResourceId, objects);
	        activity = cla;
	        this.context = context;
	        this.items = objects;
	    }
	    
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View v = convertView;
	        // A non-null convertView is a recycled row of this layout, so inflation happens only
	        // for new rows.
	        if (v == null) {
	            LayoutInflater vi = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            // Inflated with no parent, so the root's layout params from the row layout are not
	            // applied against the ListView.
	            v = vi.inflate(R.layout.carrow, null);
	        }
	        BookingDetails o = items.get(position);
	        // A null entry returns the row as it is, so a recycled view still shows the text of
	        // its earlier booking.
	        if (o != null) {
	                TextView est_price = (TextView) v.findViewById(R.id.price);
	                TextView car_class = (TextView) v.findViewById(R.id.carclass);
	                TextView car_vendor = (TextView) v.findViewById(R.id.carvendor);
	                TextView car_mileage = (TextView) v.findViewById(R.id.carmileage);
	                TextView car_location = (TextView) v.findViewById(R.id.carlocation);
	                TextView car_daily_rate = (TextView) v.findViewById(R.id.dailyrate);
	                TextView car_total_price = (TextView) v.findViewById(R.id.totalprice);
	                TextView car_info = (TextView) v.findViewById(R.id.carinfo);
	                TextView estimated_disclaimer = (TextView) v.findViewById(R.id.esttotaldisclaimer);
	                	                	                
	                // Each view is null-checked so the adapter still works with a row layout
	                // lacking any of these ids.
	                if (est_price != null) {
	                	// If the amount has a fractional part, the int cast drops it: a fee of
	                	// 49.99 shows as "$49".
	                	est_price.setText("$" + Integer.toString((int)o.getFeeAmount()));                            
	                }
	                if (car_class != null) {
	                	car_class.setText(o.getVehicleName());                            
	                }
	                if(car_vendor != null){
	                	car_vendor.setText(o.getPickupDate());
	                }
	                if(car_mileage != null){
	                	car_mileage.setText("Unlimited");
	                }
	                if(car_location != null){
	                	car_location.setText(o.getReturnDate());
	                }
	                if(car_daily_rate != null){
	                	car_daily_rate.setText("$" + Integer.toString((int)o.getFeeAmount()));                         
	                }
	                if(car_total_price != null){
	                	car_total_price.setText("$" + Integer.toString((int)o.getTotalAmount()));
	                }
	                if(car_info != null){
	                	car_info.setText(o.getVehicleType());
	                }
	                if (estimated_disclaimer != null){
	                	// The HTML u tag renders the label underlined; a new listener is set on
	                	// each bind, replacing any earlier one on a recycled row.
	                	estimated_disclaimer.setText(Html.fromHtml("<u>Estimated total price: </u>"));
	                	estimated_disclaimer.setOnClickListener(new DisclaimerClickListener(this));
	                	
	                }
	        }
	        return v;
	    }

		
		

}
