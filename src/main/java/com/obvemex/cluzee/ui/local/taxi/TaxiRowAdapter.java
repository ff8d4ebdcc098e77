/*
 * Adapts a list of YelpBusiness rows for a ListView, choosing one of four layouts for each row
 * from its flags. Featured rows show only a badge. Verified, closed and plain rows show the alias,
 * a contact text and a two-decimal number followed by " mi". getView inflates a new view on every
 * call and does not reuse convertView.
 */
package com.obvemex.cluzee.ui.local.taxi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;
import com.obvemex.cluzee.ui.YelpBusiness;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class TaxiRowAdapter extends BaseAdapter implements View.OnClickListener {
    
    private Context context;
    private List<YelpBusiness> rows;

    /**
     * Holds the position passed to the most recent getView call.
     */
    int position;

    public TaxiRowAdapter(Context context, List<YelpBusiness> rows) {
        this.context = context;
        this.rows = rows;
    }

    /**
     * Rounds to at most two decimals by formatting and parsing back, for example 3.14159 to "3.14"
     * to 3.14. US symbols keep a dot as the decimal separator, so Double.valueOf can parse the
     * text in any device locale.
     */
    double roundDistance(double origLat)
    {
        DecimalFormat latFormat = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        
        double latInt = Double.valueOf(latFormat.format(origLat));
        return latInt;
    }
    
    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.position = position;
        
        LayoutInflater inflater;
        
        View rowView;
        
        YelpBusiness row = rows.get(position);
        
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Featured rows skip every text field below; only the badge text is set.
        if (row.featured)
        {
            rowView = inflater.inflate(R.layout.phone_row_attribution, null);
            TextView txtName;
            txtName = (TextView) rowView.findViewById(R.id.attributiontxt);
            txtName.setText(row.getBadge());
            
        } else {
    
        // Verified is checked before closed, so a row that is both uses the cluzeerec layout
        // without the snippet, yet still gets the "Featured" label set further down.
        if (row.getVerified()){
        rowView = inflater.inflate(R.layout.phone_row_theme_cluzeerec, null);
        } else if (row.getClosed()) {
            rowView = inflater.inflate(R.layout.phone_row_theme_featured, null);
            TextView txtShortDesc = (TextView) rowView.findViewById(R.id.shortdesc);
            txtShortDesc.setText(row.getSnippet());
        } else {
        rowView = inflater.inflate(R.layout.phone_row_taxi, null);
        }
        
        TextView txtAddress;
        txtAddress = (TextView) rowView.findViewById(R.id.tvContact);
        txtAddress.setText(row.getAlias());
        
        TextView txtMobile;
        txtMobile = (TextView) rowView.findViewById(R.id.tvMobile);
        // Two values on each of two lines, separated by a space: photo and image URLs first, then
        // phone and URL.
        txtMobile.setText(row.getPhotoUrl() + " " + row.getImageUrl() + "\n" + row.getPhone() + " " + row.getUrl());
        
        TextView txtDistance;
        txtDistance = (TextView) rowView.findViewById(R.id.dist);
        // The number shown as a distance comes from getRating; for example 4.456 becomes 4.46 and
        // is shown as "4.46 mi".
        double dist = roundDistance(row.getRating());
        
        // A value that rounds to zero, such as 0.004, leaves the layout's default text in the
        // distance view.
        if (dist != 0)
        {
        txtDistance.setText(Double.toString(dist) + " mi");
        }
        
        
        if (row.getClosed())
        {
        TextView txtFeatured;
        txtFeatured = (TextView) rowView.findViewById(R.id.featured);
        txtFeatured.setText("Featured");
        } else {
            
            TextView txtFeatured;
            txtFeatured = (TextView) rowView.findViewById(R.id.featured);
            
            // Only on this branch is the view checked for null; when it is present, its text is
            // cleared so no label shows.
            if (txtFeatured != null)
            {
                txtFeatured.setText("");
            }
        }
        
        }
        
        return rowView;
    }

    @Override
    public void onClick(View v) {
        
    }
    
}
