package com.selravik.jewels.jewel2015;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selravik.jewels.jewel2015";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.3";
  // Fields from build type: release
  public static final boolean DEV_MODE = false;
  public static final String SERVER_ENDPOINT = "";
}
