/*
 * Serves as the image picker's loader and hands local file paths to Picasso. Both display methods
 * build the same request. It shows a default image while loading and on failure, resizes to the
 * given width and height, scales to fit inside them, and bypasses Picasso's memory cache.
 */
package com.mimevo.app.config.utils.photoupload;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.mimevo.app.config.R;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {

        // The path is read as a local file path, not a URL.
        RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(new File(path)));
        requestCreator.placeholder(R.drawable.ic_default_image);
        requestCreator.error(R.drawable.ic_default_image);
        requestCreator.resize(width,height);
        requestCreator.centerInside();
        // NO_CACHE skips reading the memory cache and NO_STORE skips writing to it, so each
        // display decodes the file again.
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);  //no memory cache
        requestCreator.into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        RequestCreator requestCreator = Picasso.get().load(Uri.fromFile(new File(path)));
        requestCreator.placeholder(R.drawable.ic_default_image);
        requestCreator.error(R.drawable.ic_default_image);
        requestCreator.resize(width,height);
        requestCreator.centerInside();
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);  //no memory cache
        requestCreator.into(imageView);
    }

    public void clearMemoryCache() {

    }
}
