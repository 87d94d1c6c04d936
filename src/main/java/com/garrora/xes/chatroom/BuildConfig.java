package com.garrora.xes.chatroom;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.garrora.xes.chatroom";
  public static final String BUILD_TYPE = "release";
  public static final String API_HOST = "https://app.service.example";
}
