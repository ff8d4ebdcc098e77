/*
 * Supplies drawables for HTML image tags in the hotel detail screen. Each source string leads to a
 * byte stream obtained through a c and an h. The stream is copied to a file, decoded with
 * Drawable.createFromPath, and sized to its intrinsic dimensions. A c_2 or IOException is printed,
 * and the method then returns null.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.a.b.b.c_2;

class HotelImageGetter
  implements Html.ImageGetter
{
  final ExpediaHotelDetailsSubActivity activity;

  HotelImageGetter(ExpediaHotelDetailsSubActivity paramExpediaHotelDetailsSubActivity)
  {
    this.activity = paramExpediaHotelDetailsSubActivity;
  }

  // Downloads the image to external storage, then loads it from there as a drawable.
  public Drawable getDrawable(String paramString)
  {
    org.a.b.b.b.c localRequest = new org.a.b.b.b.c(paramString);
    org.a.b.f.b.h localClient = new org.a.b.f.b.h();
    Drawable localDrawable = null;
    try
    {
      // The stream is reached through the chain a(...).b().i() on the two objects built above, and
      // any failure along it goes to the catch blocks.
      InputStream localInputStream = localClient.a(localRequest).b().i();
      // The same fixed test.jpg path at the root of external storage is also used by
      // FlightDetailImageGetter, so each call from either class replaces the file.
      FileOutputStream localFileOutputStream = new FileOutputStream(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test.jpg"));
      // Bytes are copied one per read until read reports the end of the stream with -1.
      for (int i = localInputStream.read(); i != -1; i = localInputStream.read())
        localFileOutputStream.write(i);
      localFileOutputStream.flush();
      localFileOutputStream.close();
      // The drawable is decoded only after the stream is flushed and closed, so the whole file has
      // been written by then. A file that cannot be decoded gives null.
      localDrawable = Drawable.createFromPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test.jpg");
      if (localDrawable != null)
        localDrawable.setBounds(0, 0, localDrawable.getIntrinsicWidth(), localDrawable.getIntrinsicHeight());
      return localDrawable;
    }
    catch (c_2 localClientException)
    {
      localClientException.printStackTrace();
    }
    catch (IOException localIOException)
    {
      localIOException.printStackTrace();
    }
    return localDrawable;
  }
}
