/*
 * Loads images from URLs into ImageViews through the Picasso singleton; the overloads differ only
 * in which placeholder and error drawables are set before into() starts the request.
 */
package com.mimevo.app.config.utils;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.mimevo.app.config.R;

public class ImageLoaderUtils {

    /**
     * A failed load shows the generic device icon, and no placeholder is shown while loading.
     */
    public static void loadIcon(String url, ImageView iv) {
        RequestCreator creator = Picasso.get().load(url);
        // error(int) here is the same call that receives errorId in the five-argument overload. placeholder(int)
        // takes the placeholder.
        creator.error(R.drawable.ic_device_other);
        creator.into(iv);
    }

    public static void loadImage(String url, ImageView iv) {
        RequestCreator creator = Picasso.get().load(url);
        // A failed load shows the bg_device drawable instead.
        creator.error(R.drawable.bg_device);
        creator.into(iv);
    }

    /**
     * Neither a placeholder nor an error drawable is set for this request.
     */
    public static void loadImage(Context context, String url, ImageView iv) {
        Picasso.get().load(url).into(iv);
    }

    /**
     * placeHolderId is shown until the load completes; no error drawable is set.
     */
    public static void loadImage(Context context, String url, int placeHolderId, ImageView iv) {
        RequestCreator creator = Picasso.get().load(url);
        creator.placeholder(placeHolderId);
        creator.into(iv);

    }

    public static void loadImage(Context context, String url, int placeHolderId, int errorId, ImageView iv) {
        RequestCreator creator = Picasso.get().load(url);
        creator.placeholder(placeHolderId);
        creator.error(errorId);
        creator.into(iv);
    }
}
