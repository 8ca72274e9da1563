package com.miretec.sanwanwxb;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xxtlwxb.sanwan";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sanwanwxb_tiny";
  public static final int VERSION_CODE = 119200303;
  public static final String VERSION_NAME = "1.19.200303";
}
