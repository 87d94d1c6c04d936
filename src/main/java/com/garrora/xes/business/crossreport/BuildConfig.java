package com.garrora.xes.business.crossreport;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garrora.xes.business.crossreport";
  public static final String BUILD_TYPE = "release";
  public static final String API_HOST = "https://service.example";
}
