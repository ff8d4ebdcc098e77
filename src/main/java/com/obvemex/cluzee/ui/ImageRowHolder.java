/*
 * Holds one row of ImageRowAdapter. On construction it looks up the row's image view and sets it
 * to the app icon. The row must contain list_view_01_row_image_view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.ImageView;

class ImageRowHolder
{
    private ImageView                 imageView      = null;
    final ImageRowAdapter owner;

    ImageRowHolder(ImageRowAdapter owner, View row)
    {
       this.owner = owner;

       this.imageView = null;
       imageView = (ImageView) row.findViewById(R.id.list_view_01_row_image_view);
       imageView.setImageResource(R.drawable.icon);
    }
  }
