/*
 * Flattens several adapters into one list, with each section preceded by a header row drawn from
 * headerAdapter. Every position-based method walks the sections in insertion order, subtracting
 * each section's count plus one until the position lands on a header (0) or inside that section.
 * For section A with 2 items and B with 3, positions 0 and 3 are headers, 1–2 map to A's items
 * 0–1, and 4–6 map to B's items 0–2.
 */
package com.obvemex.cluzee.ui.php;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.obvemex.cluzee.ui.R;

import java.util.LinkedHashMap;
import java.util.Map;

public class SectionedAdapter extends BaseAdapter
{
    public final Map<String, Adapter> sections = new LinkedHashMap<String, Adapter>();
    public final ArrayAdapter<String> headerAdapter;

    public SectionedAdapter(Context context)
    {
        headerAdapter = new ArrayAdapter<String>(context,
                R.layout.list_header_php);
    }

    /**
     * Section names must be unique: reusing one replaces the adapter at its old map position while
     * headerAdapter gains a second entry, so header indices in getView would no longer line up.
     */
    public void addSection(String section, Adapter adapter)
    {
        headerAdapter.add(section);
        sections.put(section, adapter);
    }

    public Object getItem(int position)
    {
        for (Map.Entry<String, Adapter> entry : sections.entrySet())
        {
            Adapter a = entry.getValue();
            int size = a.getCount() + 1;

            if (position == 0)
                return entry.getKey();
            if (position < size)
                return a.getItem(position - 1);

            position -= size;
        }
        // Positions past the last row return null here, and also from getView.
        return null;
    }

    public int getCount()
    {
        int total = 0;
        for (Adapter adapter : sections.values())
            total += adapter.getCount() + 1;
        return total;
    }

    public int getViewTypeCount()
    {
        // Type 0 is reserved for headers, and each section's types are offset by the total of the
        // types before it. For example, if A uses 1 type and B uses 2, A's rows get type 1 and B's
        // get 2 or 3, so recycled views never cross between sections.
        int total = 1;
        for (Adapter adapter : sections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    public int getItemViewType(int position)
    {
        int type = 1;
        for (Object section : sections.keySet())
        {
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

    public boolean isEnabled(int position)
    {
        // Headers report type 0, so they cannot be clicked or selected; positions past the end
        // give -1 and count as enabled.
        return (getItemViewType(position) != 0);
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        int sectionnum = 0;
        for (Object section : sections.keySet())
        {
            Adapter adapter = sections.get(section);
            int size = adapter.getCount() + 1;

            if (position == 0)
                return headerAdapter.getView(sectionnum, convertView, parent);
            if (position < size)
                return adapter.getView(position - 1, convertView, parent);

            position -= size;
            sectionnum++;
        }
        return null;
    }

    public long getItemId(int position)
    {
        return position;
    }
}
