/*
 * Builds a row for a NewsItem2 with an empty ImageView and a vertical block holding a bold title
 * above the description. It has no padding or margins and sets no colors, so the background
 * DarkRowAdapter sets shows behind all of it. The view id comes from the item's id.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class PlainItemView extends LinearLayout
{

  public PlainItemView(Context paramContext, NewsItem2 item)
  {
      super(paramContext);
      setId(item.getItemId());
      setOrientation(HORIZONTAL);
      setPadding(0, 0, 0, 0);

      // Empty ImageView placeholder for the thumbnail.
      ImageView imageView = new ImageView(paramContext);
      LayoutParams imageViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // Zero margins put the empty image and the text right against each other.
      imageViewLayoutParams.setMargins(0, 0, 0, 0);
      addView(imageView, imageViewLayoutParams);

      // Width fills the space after the image; weight 0 means no extra share is taken.
      LayoutParams textviewLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
      
      LinearLayout contentLayout = new LinearLayout(paramContext);
      contentLayout.setOrientation(VERTICAL);
      // Children sit at the bottom when the block is taller than its text.
      contentLayout.setGravity(Gravity.BOTTOM);
      TextView textView = new TextView(paramContext);
      textView.setTextSize(16);
      textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
      textView.setText(item.getTitle());
  	
      contentLayout.addView(textView);

      // Create the TextView for the description.
      textView = new TextView(paramContext);
      textView.setTextSize(16);
      textView.setText(item.getDescription());
      contentLayout.addView(textView);
      
      addView(contentLayout, textviewLayout);
  }
}
