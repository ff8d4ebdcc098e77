package com.obvemex.cluzee.ui.personalradio;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter of MessageItem rows drawn as ListRowView on black.
 */
public class DarkCardAdapter extends BaseAdapter
{

  private List<MessageItem> items;
  private Context context;

  public DarkCardAdapter(Context paramContext, List<MessageItem> paramList)
  {
    context = paramContext;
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
    // The row id is the position.
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    MessageItem item = items.get(paramInt);

    
    // A new view is built per call and convertView is ignored.
    ListRowView listRowView = new ListRowView(context, item);
    listRowView.setBackgroundColor(Color.BLACK);
    return listRowView;
  }
}
