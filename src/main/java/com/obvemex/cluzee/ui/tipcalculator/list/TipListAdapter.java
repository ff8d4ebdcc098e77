/*
 * Adapter over TipListItem objects that inflates a fresh row for each position. Items whose
 * isSection() is true are cast to TipListHeader and shown in the section layout with click
 * handling cleared; the rest are cast to TipListEntry and shown with their title and summary. The
 * casts rely on isSection matching the concrete class, so any other TipListItem reporting true
 * would throw ClassCastException.
 */
package com.obvemex.cluzee.ui.tipcalculator.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

/**
 * Custom adapter that simply uses visual prettiness to differentiate a section header row
 * from a typical entry row.
 *
 */
public class TipListAdapter extends ArrayAdapter<TipListItem> {
	
	private Context context;    
	private LayoutInflater inflater;
	/**
	 * Same list reference the constructor received; getView reads positions straight from it, so
	 * position must be within its size.
	 */
	private ArrayList<TipListItem> items;

	public TipListAdapter(Context context, ArrayList<TipListItem> objects) {
        super(context, 0, objects);
		this.context = context;
		this.items = objects;
        inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is returned unchanged only when the item is null; for every other item a new
		// row is inflated and convertView is not reused.
		View v = convertView;
		TipListItem item = items.get(position);
        
		if (item != null) {
			if(item.isSection()){
				TipListHeader si = (TipListHeader)item;
                v = inflater.inflate(R.layout.list_item_section, null);
                v.setOnClickListener(null);
                v.setOnLongClickListener(null);
                v.setLongClickable(false);

                final TextView sectionView = (TextView) v.findViewById(R.id.list_item_section_text);
                sectionView.setText(si.getTitle());

			}
            else{ 
            	TipListEntry ei = (TipListEntry)item;
                v = inflater.inflate(R.layout.list_item_entry, null);

                final TextView title = (TextView)v.findViewById(R.id.list_item_entry_title);
                final TextView summary = (TextView)v.findViewById(R.id.list_item_entry_summary);

                // The null checks let the entry layout leave out either text view.
                if (title != null) {
                    title.setText(ei.title);
                }
                if(summary != null){
                    summary.setText(ei.summary);
                }
            }
		}
		return v;
	}
}
