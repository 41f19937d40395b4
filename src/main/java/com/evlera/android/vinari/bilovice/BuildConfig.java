package com.evlera.android.vinari.bilovice;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evlera.android.vinari.bilovice";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 2022060713;
  public static final String VERSION_NAME = "1.0.7";
  // Fields from build type: release
  public static final String API_URL = "https://app.example/api/v1/";
  public static final String FIREBASE_TOPIC = "/topics/global-production";
  public static final boolean DEBUG_MODE = false;
}
