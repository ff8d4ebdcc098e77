/*
 * Click handler that places a phone call to the ContactEntry at a fixed index in the list it was
 * given. The call is started through the activity field of its AirlineItemClickListener. Any
 * failure is reported to standard output and does not propagate.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvemex.cluzee.ui.ContactEntry;

import java.util.List;

class PhoneCallListener
  implements View.OnClickListener
{
  final AirlineItemClickListener activity;
  private final int index;
  private final List list;

  PhoneCallListener(AirlineItemClickListener paramCallingActivity, List paramList, int paramInt)
  {
    this.activity = paramCallingActivity;
    this.list = paramList;
    this.index = paramInt;
  }

  public void onClick(View paramView)
  {
    try
    {
      Intent localIntent = new Intent("android.intent.action.CALL");
      // The list is raw, so the element is cast to ContactEntry. A wrong type or an index out of
      // range throws here and lands in the catch block.
      localIntent.setData(Uri.parse("tel:" + ((ContactEntry)this.list.get(this.index)).getPhoneNumber()));
      // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it startActivity
      // throws, and the catch block reports the failure.
      this.activity.activity.startActivity(localIntent);
      return;
    }
    catch (Exception localException)
    {
      // Every exception, of any kind, prints the same message and drops its details.
      System.out.println("Failed to invoke call...");
    }
  }
}
