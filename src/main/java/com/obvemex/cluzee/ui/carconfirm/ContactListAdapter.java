/*
 * Feeds a list of FlightInfo entries to a list view, one row per entry, showing its airline and
 * departure time. Count, items and ids are read directly from the list given to the constructor.
 * An empty list gives a count of 0 and no rows.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.List;

public class ContactListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<FlightInfo> items;
    /**
     * Holds the position from the latest getView call, so it follows rendering order rather than
     * any user selection.
     */
    int position;

    public ContactListAdapter(Context context, List<FlightInfo> aItems) {
        this.context = context;
        items = aItems;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself. For example, the third row has id 2.
        return position;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public View getView(int aPosition, View aConvertView, ViewGroup aParent) {
        this.position = aPosition;
        FlightInfo cm = items.get(aPosition);

        // A new row is inflated on every call with no parent attached, and aConvertView is not
        // used, so every row view is a fresh one.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.phone_row_triplist, null);
        TextView textMobileContact = (TextView) rowView.findViewById(R.id.tvContact);
        textMobileContact.setText(cm.getAirline());
        TextView textmobile = (TextView) rowView.findViewById(R.id.tvMobile);
        textmobile.setText(cm.getDepartureTime());
        return rowView;
    }
}
