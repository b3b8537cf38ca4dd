package com.taldetia.chatai;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.taldetia.chatai";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String URL_HOST = "https://www.service.example/";
  public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
}
