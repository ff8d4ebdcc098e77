/*
 * Builds one row for a NewsItem in code, with the item's image on the left and a vertical block
 * holding a bold title above a plain description. The view id is the item's id. NewsItemAdapter
 * builds one of these per getView call and then sets a black background.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class NewsItemView extends LinearLayout
{

  public NewsItemView(Context paramContext, NewsItem item)
  {
      super(paramContext);
      setId(item.getItemId());
      setOrientation(HORIZONTAL);
      setPadding(0, 0, 0, 0);

      // Setup LayoutParams for the ImageView.
      LayoutParams imageViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      // A 30 px gap to the right of the image separates it from the text; this is raw pixels, not
      // density-scaled.
      imageViewLayoutParams.setMargins(0, 0, 30, 0);
      // Centers the image vertically when the text block is taller than the image.
      imageViewLayoutParams.gravity=Gravity.CENTER_VERTICAL;

      // Create the ImageView for the thumbnail.
      ImageView imageView = new ImageView(paramContext);
      // FIT_XY stretches the image to fill its bounds, ignoring aspect ratio.
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      // A null image, the default for NewsItem, leaves the thumbnail empty.
      imageView.setImageDrawable(item.getImage());
      addView(imageView, imageViewLayoutParams);

      // The text block takes the width left over after the image, with weight 0.
      LayoutParams textviewLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
      
      LinearLayout contentLayout = new LinearLayout(paramContext);
      contentLayout.setOrientation(VERTICAL);
      contentLayout.setGravity(Gravity.BOTTOM);
      TextView textView = new TextView(paramContext);
      textView.setTextSize(16);
      textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
      textView.setText(item.getTitle());
      textView.setGravity(Gravity.CENTER_VERTICAL);
  	
      contentLayout.addView(textView);

      // Create the TextView for the description.
      textView = new TextView(paramContext);
      textView.setTextSize(16);
      textView.setText(item.getDescription());
      contentLayout.addView(textView);
      
    addView(contentLayout, textviewLayout);
  }
}
