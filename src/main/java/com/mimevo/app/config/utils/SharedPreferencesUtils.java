/*
 * Reads and writes typed values in one private SharedPreferences file named by FILE_NAME, with key
 * constants for tokens and for the selected project, house, floor and country code. Every method
 * opens that file through the caller's Context, so a value written with one Context of the app is
 * read back with another.
 */
package com.mimevo.app.config.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME="share_date";
    public static final String FEATURE_PIC_VERSION="FEATURE_PIC_VERSION_1";
    /**
     * A key must be read with the same type it was written with; SharedPreferences throws
     * ClassCastException when, for example, getInt reads a key stored by putString.
     */
    public static final String ACCESS_TOKEN="access_token";
    public static final String REFRESH_TOKEN="refresh_token";
    public static final String SELECTED_PROJECT_ID="selected_project_id";
    public static final String SELECTED_HOUSE_ID="selected_house_id";
    public static final String SELECTED_FLOOR_ID="selected_floor_id";
    public static final String SELECTED_COUNTRY_CODE="SELECTED_COUNTRY_CODE";

    /**
     * Any construction throws UnsupportedOperationException, so callers use only the static
     * methods.
     */
    public SharedPreferencesUtils() {
        /** cannot be instantiated ,cause it is a tool class! **/
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /** 保存字符串
     *
     * @param context 上下文
     * @param key 键
     * @param value 值*/
    public static void putString(Context context, String key, String value){
        // apply() updates the in-memory copy at once and writes to disk in the background without
        // reporting failure, so a getString right afterwards already sees the new value.
        SharedPreferences sp
                =context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        // A null value removes the key, so a later getString returns its default.
        editor.putString(key,value);
        editor.apply();
    }
    /** 保存长整型
     *
     * @param context 上下文
     * @param key 键
     * @param value 值*/
    public static void putLong(Context context, String key, long value){
        SharedPreferences sp
                =context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putLong(key,value);
        editor.apply();
    }
    /** 保存整型
     *
     * @param context 上下文
     * @param key 键
     * @param value 值*/
    public static void putInt(Context context, String key, int value){
        SharedPreferences sp
                =context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putInt(key,value);
        editor.apply();
    }
    /** 保存布尔值
     *
     * @param context 上下文
     * @param key 键
     * @param value 值*/
    public static void putBoolean(Context context, String key, boolean value){
        SharedPreferences sp
                =context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sp.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

    /** 读取字符串，不存在时返回默认值
     *
     * @param context 上下文
     * @param key 键
     * @param defaultObject 默认值
     * @return 保存的值
     */
    public static String getString(Context context, String key, String defaultObject){
        // defaultObject is returned only when the key is absent from the file.
        SharedPreferences sp
                =context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);

        return sp.getString(key,defaultObject);

    }
    /**
     * The numeric and boolean getters follow the same rule, e.g. getInt(ctx, key, -1) returns -1
     * until a putInt for that key has been made.
     */
    public static long getLong(Context context, String key, long defaultObject){
        SharedPreferences sp
                =context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);

        return sp.getLong(key,defaultObject);

    }
    public static int getInt(Context context, String key, int defaultObject){
        SharedPreferences sp
                =context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);

        return sp.getInt(key,defaultObject);

    }
    public static boolean getBoolean(Context context, String key, boolean defaultObject){
        SharedPreferences sp
                =context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);

        return sp.getBoolean(key,defaultObject);

    }
}
