/*
 * Feeds a list of NewsItem2 to an AdapterView, building each row as a CardItemView on a black
 * background.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter of NewsItem2 rows drawn as ListRowView on black.
 */
public class DarkCardAdapter extends BaseAdapter
{

  private List<NewsItem2> items;
  private Context context;

  public DarkCardAdapter(Context paramContext, List<NewsItem2> paramList)
  {
    context = paramContext;
    // Only the reference is stored, so later changes to the caller's list show once the view is
    // told to refresh.
    items = paramList;
  }

  public int getCount()
  {
    return items.size();
  }

  public Object getItem(int paramInt)
  {
    return items.get(paramInt);
  }

  public long getItemId(int paramInt)
  {
    // The id is the position, not the item's own id, so ids shift when items are inserted or
    // removed.
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    NewsItem2 item = items.get(paramInt);

    
    // The recycled convertView is never reused; every call builds a fresh row.
    CardItemView listRowView = new CardItemView(context, item);
    listRowView.setBackgroundColor(Color.BLACK);
    return listRowView;
  }
}
