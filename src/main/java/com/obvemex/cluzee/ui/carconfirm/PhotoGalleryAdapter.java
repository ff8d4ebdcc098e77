/*
 * Gallery adapter over the activity's photos list. The count comes from the list size, and both
 * item and id are just the position. Each view is a new 80x80 ImageView whose bitmap is downloaded
 * from that photo's thumbnail URL when the gallery asks for it. The constructor reads the style
 * resource id once from the Gallery1 styleable attributes.
 */
package com.obvemex.cluzee.ui.carconfirm;

import com.obvemex.cluzee.ui.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class PhotoGalleryAdapter extends BaseAdapter {
    private int styleId;
    private Context context;

    final ExpediaHotelPhotosSubActivity activity;

    public PhotoGalleryAdapter(ExpediaHotelPhotosSubActivity activity, Context ctx) {
        this.activity = activity;
        context = ctx;
        // Reads the first attribute of the styled set, or 0 if it is absent, then recycles the
        // TypedArray, which must not be touched after recycle.
        TypedArray typedArray = activity.obtainStyledAttributes(Styleable.Gallery1);
        styleId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
    }

    public int getCount() {
        // getView indexes the same list, so any position below this count is valid there.
        return activity.photos.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }



    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on each call and convertView is not used, so every call
        // downloads the thumbnail again.
        ImageView i = new ImageView(context);

        URLConnection conn;
        try {
            conn = new URL(activity.photos.get(position).getThumbnailUrl()).openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            i.setImageBitmap(bitmap);
        } catch (IOException e) {
            // When the connection or read fails, the view still gets its scale type and size and
            // is returned with no bitmap, so the gallery shows an empty cell.
            Log.e("DEBUGTAG", "Remtoe Image Exception", e);
        }

        i.setScaleType(ImageView.ScaleType.FIT_CENTER);
        i.setLayoutParams(new Gallery.LayoutParams(80, 80));
        return i;
    }
}
