/*
 * Builds one list row for a NewsItem2 in code: an empty ImageView on the left, then a white
 * vertical block with a bold black title above a grey description. The row takes the item's id as
 * its view id. DarkCardAdapter and LightRowAdapter each build a new row per getView call and then
 * set the row's own background, which shows around the white block.
 */
package com.obvemex.cluzee.ui.personalradio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CardItemView extends LinearLayout
{

  public CardItemView(Context paramContext, NewsItem2 item)
  {
      super(paramContext);
      // Two items with the same id give two rows with the same view id.
      setId(item.getItemId());
      setOrientation(HORIZONTAL);
      // setPadding takes raw pixels, so this is 6 px above and below at any screen density.
      setPadding(0, 6, 0, 6);

      // Empty ImageView placeholder for the thumbnail.
      ImageView imageView = new ImageView(paramContext);
      LayoutParams imageViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      imageViewLayoutParams.setMargins(6, 0, 6, 0);
      addView(imageView, imageViewLayoutParams);

      // One params object is shared by the title and by the content block, so changing it affects
      // both; width fills what the image leaves.
      LayoutParams textviewLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0);
      
      LinearLayout contentLayout = new LinearLayout(paramContext);
      contentLayout.setOrientation(VERTICAL);
      // When the block is taller than its children, they sit at its bottom.
      contentLayout.setGravity(Gravity.BOTTOM);
      contentLayout.setBackgroundColor(Color.WHITE);
      TextView textView = new TextView(paramContext);
      textView.setTextSize(16);
      textView.setBackgroundColor(Color.WHITE);
      textView.setTextColor(Color.BLACK);
      textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
      textView.setText(item.getTitle());
      textView.setLayoutParams(textviewLayout);
  	
      contentLayout.addView(textView);

      // Create the TextView for the description.
      TextView descriptionView = new TextView(paramContext);
      descriptionView.setTextSize(16);
      // Long descriptions stop at two lines and end with an ellipsis.
      descriptionView.setMaxLines(2);
      descriptionView.setEllipsize(TextUtils.TruncateAt.END);
      descriptionView.setTextColor(Color.parseColor("#666666"));
      descriptionView.setText(item.getDescription());
      textView.setLayoutParams(textviewLayout);
      contentLayout.addView(descriptionView);
      
      addView(contentLayout, textviewLayout);
  }
}
