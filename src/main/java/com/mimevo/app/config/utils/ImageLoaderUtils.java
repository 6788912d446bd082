package com.mimevo.app.config.utils;

import android.content.Context;
import android.widget.ImageView;

import c.g.a.t;
import c.g.a.x;

import com.mimevo.app.config.R;

public class ImageLoaderUtils {

    public static void loadIcon(String url, ImageView iv) {
        x creator = t.b().a(url);
        // a(int) here is the same call that receives errorId in the five-argument overload. b(int)
        // takes the placeholder.
        creator.a(R.drawable.ic_device_other);
        creator.a(iv);
    }

    public static void loadImage(String url, ImageView iv) {
        x creator = t.b().a(url);
        creator.a(R.drawable.bg_device);
        creator.a(iv);
    }

    /**
     * This overload sets neither a placeholder nor an error drawable.
     */
    public static void loadImage(Context context, String url, ImageView iv) {
        t.b().a(url).a(iv);
    }

    public static void loadImage(Context context, String url, int placeHolderId, ImageView iv) {
        x creator = t.b().a(url);
        creator.b(placeHolderId);
        creator.a(iv);

    }

    public static void loadImage(Context context, String url, int placeHolderId, int errorId, ImageView iv) {
        x creator = t.b().a(url);
        creator.b(placeHolderId);
        creator.a(errorId);
        creator.a(iv);
    }
}
