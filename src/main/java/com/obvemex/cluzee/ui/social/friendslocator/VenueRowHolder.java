/*
 * Holds one venue row's child views so VenueListAdapter looks them up once.
 */
package com.obvemex.cluzee.ui.social.friendslocator;

import android.widget.RelativeLayout;
import android.widget.TextView;

class VenueRowHolder
  {
    RelativeLayout layout;
    TextView nameView;
    TextView addressView;
  }
