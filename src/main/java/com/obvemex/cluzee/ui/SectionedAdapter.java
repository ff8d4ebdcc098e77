/*
 * Merges several adapters into one list and puts a header row before each one. Sections keep their
 * insertion order. Each lookup walks the sections in that order and subtracts each section's size,
 * its count plus one for the header, until the position falls inside a section. Header rows are
 * view type 0 and are disabled, and each section's own view types are shifted past those of the
 * sections before it.
 */
package com.obvemex.cluzee.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedAdapter extends BaseAdapter {
	
	public final ArrayAdapter<String> headers;

	public final Map<String,Adapter> sections = new LinkedHashMap<String,Adapter>();
	
	public SectionedAdapter(Context context) {
		super();
		
		headers = new ArrayAdapter<String>(context, R.layout.list_header);
	}
	
	public void addSection(String section, Adapter adapter) {
		headers.add(section);
		// Adding a name that already exists appends another header but replaces the adapter under
		// that key.
		sections.put(section, adapter);
	};
	
	public int getCount() {
		int total = 0;
		
		for (Adapter adapter : sections.values())
			total += adapter.getCount() + 1;
		
		return total;
	}

	public Object getItem(int position) {
		// With section A holding 2 items and section B holding 1, position 0 is A's header and
		// positions 1 and 2 are A's items 0 and 1. Position 3 is B's header, position 4 is B's
		// item 0, and any later position returns null.
		for (Object section : this.sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;
			
			if (position == 0)
				return section;
			if (position < size)
				return adapter.getItem(position - 1);
				
			position -= size;
		}
		
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public int getItemViewType(int position) {
		int type = 1;
		
		for (Object section : this.sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;
			
			if (position == 0)
				return 0;
			if (position < size)
				return type + adapter.getItemViewType(position - 1);
				
			position -= size;
			type += adapter.getViewTypeCount();
		}
		
		return -1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		int type = 0;
		
		for (Object section : this.sections.keySet()) {
			Adapter adapter = sections.get(section);
			int size = adapter.getCount() + 1;
			
			if (position == 0)
				return headers.getView(type, convertView, parent);
			if (position < size)
				return adapter.getView(position - 1, convertView, parent);
				
			position -= size;
			type++;
		}
		
		return null;		
	}

	public int getViewTypeCount() {
		int total = 1;
		
		for (Adapter adapter : sections.values())
			total += adapter.getViewTypeCount();
		
		return total;
	}

	public boolean isEnabled(int position) {
		return (getItemViewType(position) != 0);
	}
}
