/*
 * Application id and key constants held as plain strings.
 */
package com.mimevo.app.config.network;

public class NetConstant {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
}
