package com.weltenor.xxapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weltenor.xxapp.hbzj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "standard";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.3.3";
  public static final String APPURL = "https://www.platform.example/appapi/app/api/portal/";
  public static final String APP_TENANTCODE = null;
}
