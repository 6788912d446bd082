package com.mimevo.app.config.utils.photoupload;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import c.f.a.l.a_2;
import c.g.a.p;
import c.g.a.t;
import c.g.a.x;

import com.mimevo.app.config.R;

import java.io.File;

/**
 * Both display methods build an identical request, so preview and normal display render the same
 * way.
 */
public class PicassoImageLoader implements a_2 {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        // path is read as a file system path, not a URI string, and must be non-null: new
        // File(null) throws NullPointerException.
        x requestCreator = t.b().a(Uri.fromFile(new File(path)));
        requestCreator.b(R.drawable.ic_default_image);
        requestCreator.a(R.drawable.ic_default_image);
        requestCreator.a(width,height);
        requestCreator.a();
        requestCreator.a(p.NO_CACHE, p.NO_STORE);  //no memory cache
        requestCreator.a(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        x requestCreator = t.b().a(Uri.fromFile(new File(path)));
        requestCreator.b(R.drawable.ic_default_image);
        requestCreator.a(R.drawable.ic_default_image);
        requestCreator.a(width,height);
        requestCreator.a();
        requestCreator.a(p.NO_CACHE, p.NO_STORE);  //no memory cache
        requestCreator.a(imageView);
    }

    public void clearMemoryCache() {

    }
}
