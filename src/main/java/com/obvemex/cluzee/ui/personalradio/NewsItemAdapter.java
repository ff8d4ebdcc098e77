/*
 * Feeds a list of NewsItem to an AdapterView, building each row as a NewsItemView with a black
 * background.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class NewsItemAdapter extends BaseAdapter {

    private List<NewsItem> items;
    private Context context;

    public NewsItemAdapter(Context context, List<NewsItem> items) {
        this.context = context;
        // The list is held by reference, so changes to the caller's list appear after the adapter
        // is notified.
        this.items = items;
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
        // The position is returned as the id, not NewsItem's own itemId.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NewsItem item = items.get(position);
        // No view recycling: each call builds a new row from the item at this position.
        NewsItemView newsItemView = new NewsItemView(context, item);
        newsItemView.setBackgroundColor(Color.BLACK);
        return newsItemView;
    }
}
