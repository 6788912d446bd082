package com.mimevo.app.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.mimevo.app.config";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "aliyun";
  public static final int VERSION_CODE = 20200117;
  public static final String VERSION_NAME = "1.23.2";
}
