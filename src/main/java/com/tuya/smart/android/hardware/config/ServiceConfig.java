/*
 * Constants shared by service code; one string key is defined here.
 */
package com.tuya.smart.android.hardware.config;

public class ServiceConfig {
    public final static String INTENT_SERVICE_FOREGROUND = "intent_service_foreground";
}
