/*
 * Shows the tapped gallery photo in full. On an item click, the photo's caption is written into
 * the view with id gallery1, which is cast to a TextView. The photo's full image URL is then
 * downloaded into the image1 ImageView. The position indexes the activity's photos list, the same
 * list the gallery adapter draws its thumbnails from.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvemex.cluzee.ui.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final ExpediaHotelPhotosSubActivity activity;

    PhotoItemClickListener(ExpediaHotelPhotosSubActivity activity) {
        this.activity = activity;
    }
    public void onItemClick(AdapterView parent, View v, int position,
                            long id) {
        TextView t=(TextView)activity.findViewById(R.id.gallery1);
        t.setText(activity.photos.get(position).getCaption());
        ImageView im=(ImageView)activity.findViewById(R.id.image1);
        URLConnection conn;
        try {
            conn = new URL(activity.photos.get(position).getImageUrl()).openConnection();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is);
            Bitmap bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
            im.setImageBitmap(bitmap);
        } catch (IOException e) {
            // The caption is set before the download starts, so on failure the new caption shows
            // beside whatever bitmap image1 already held.
            Log.e("DEBUGTAG", "Remtoe Image Exception", e);
        }


    }
}
