package com.seltevel.app.powergirlsfantasticheroes;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.seltevel.app.powergirlsfantasticheroes";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1001005;
  public static final String VERSION_NAME = "1.1.5";
}
