/*
 * Loads images for reservation text rendered through Html. For each source string, it streams the
 * bytes returned by the call chain into test.jpg in external storage. It then decodes that file
 * into a Drawable sized to its intrinsic dimensions. A c_2 or IOException is printed, and null is
 * returned.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Html;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.a.b.b.c_2;

class ReservationImageGetter implements Html.ImageGetter {

    final ExpediaHotelReservationActivity activity;


    ReservationImageGetter(ExpediaHotelReservationActivity activity) {
        this.activity = activity;
    }
    public Drawable getDrawable(String s) {

        Drawable drawable=null;


        org.a.b.b.b.c req=new org.a.b.b.b.c(s);
        org.a.b.f.b.h defaultHttpClient=new org.a.b.f.b.h();

        try {


            InputStream _is=defaultHttpClient.a(req).b().i();


            // The image is saved to external storage and decoded from there
            OutputStream fos=new FileOutputStream(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/test.jpg"));
            // Byte-at-a-time copy that ends when read returns -1; the file is flushed and closed
            // before decoding so the decoder sees every byte.
            int j;
            j=_is.read();
            while(j !=-1){

                fos.write(j);

                j=_is.read();
            }
            fos.flush();
            fos.close();

            drawable=Drawable.createFromPath(Environment.getExternalStorageDirectory().getAbsolutePath()+"/test.jpg");

            if (drawable != null) {
                // Without these bounds the drawable keeps zero-size bounds and would not appear in
                // the laid-out text.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }



        } catch (c_2 e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }



        return drawable;
    }


}
