package com.sellatix.meditation;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sellatix.meditation";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 70;
  public static final String VERSION_NAME = "3.0.1";
  public static final String baseUrl = "https://cms.backend.example/api/";
  public static final String eklogsPassword = "YOUR_EKLOGS_PASSWORD";
  public static final String eklogsProductKey = "YOUR_EKLOGS_PRODUCT_KEY";
  public static final String eklogsUser = "YOUR_EKLOGS_USER";
  public static final String giftUrl = "https://gift.backend.example/";
  public static final String shareDomain = "https://app.frontend.example/share/";
  public static final String shareDomainCourse = "https://app.frontend.example/";
}
