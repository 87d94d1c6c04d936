package com.garrora.xes.business.transf;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.garrora.xes.business.transf";
  public static final String BUILD_TYPE = "release";
  public static final String API_HOST = "https://app.example";
}
