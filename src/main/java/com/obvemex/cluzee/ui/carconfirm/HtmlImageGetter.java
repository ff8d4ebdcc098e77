/*
 * Supplies images for Html text: for each url it builds an org.a.b.b.b.c object, reads the stream
 * returned by client.a(request).b().i(), copies it byte by byte into test.jpg on external storage,
 * and decodes that file into a Drawable whose bounds match its intrinsic size.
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

class HtmlImageGetter implements Html.ImageGetter{
HtmlImageGetter(ExpediaCarBookActivity activity)
{
	this.activity = activity;
}

public Drawable getDrawable(String url)
{
	org.a.b.b.b.c request = new org.a.b.b.b.c(url);

	org.a.b.f.b.h client = new org.a.b.f.b.h();

	  InputStream in = null;
	  FileOutputStream fos = null;
	  Drawable bmp = null;
	try {
        in  = client.a(request).b().i();


        // Every call writes to the same path, so each image replaces the one fetched before it,
        // and the Drawable is then read back from that path.
        fos = new FileOutputStream(new File
            (Environment.getExternalStorageDirectory().getAbsolutePath() + "/test.jpg"));


        int j = in.read();  
        while(j != -1) {
        fos.write(j);  
         j = in.read(); 
        }
        fos.flush();
        fos.close();

        bmp = Drawable.createFromPath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test.jpg");
        // createFromPath returns null when the download is not a decodable image
        if (bmp != null) {
            bmp.setBounds(0, 0, bmp.getIntrinsicWidth(), bmp.getIntrinsicHeight());
        }
	} 
	catch (c_2 e) {e.printStackTrace();}
	catch (IOException e) {e.printStackTrace();}
	// Returns null when either caught exception occurs or when the file cannot be decoded.
	return bmp;
}
final ExpediaCarBookActivity activity;

}
