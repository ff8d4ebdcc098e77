/*
 * Holds one row of TextRowAdapter. On construction it finds the row's text view and clears it. The
 * row must contain list_view_02_row_text_view.
 */
package com.obvemex.cluzee.ui;

import android.view.View;
import android.widget.TextView;

class TextRowHolder
{
    private TextView                 textView      = null;
    final TextRowAdapter owner;

    TextRowHolder(TextRowAdapter owner, View row)
    {
       this.owner = owner;

       this.textView = null;
       textView = (TextView) row.findViewById(R.id.list_view_02_row_text_view);
       textView.setText("");
    }
  }
