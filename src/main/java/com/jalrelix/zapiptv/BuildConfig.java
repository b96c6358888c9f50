package com.jalrelix.zapiptv;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalrelix.zapiptv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "all64Intel";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "2.1";
  // Fields from product flavor: all64
  public static final String FLAVOR_api = "all64";
  // Fields from product flavor: intel
  public static final String FLAVOR_abi = "intel";
}
