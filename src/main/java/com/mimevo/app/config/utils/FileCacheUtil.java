/*
 * Builds absolute paths for cache files in the app's internal files directory and holds a cache
 * timeout constant.
 */
package com.mimevo.app.config.utils;

import android.content.Context;

import com.mimevo.app.config.App;

public class FileCacheUtil {

    /**
     * These paths are computed once, when the class initialises, from App.getInstance(), so that
     * instance must already be a usable Context then.
     */
    public static final String ACCOUNT_INFO_CACHE = getCachePath(App.getInstance()) + "/account_info_cache";
    public static final String PROJECT_BASE_CACHE = getCachePath(App.getInstance()) + "/project_base_cache";

    public static final String GATEWAY_IDS_CACHE = getCachePath(App.getInstance()) + "/gateway_ids_cache";


    public static final int CACHE_SHORT_TIMEOUT = 300000;
    // 5 * 60 * 1000


    public static String getCachePath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }


}
