/*
 * Compile-time build constants for the release driver flavor; javac inlines these static final
 * primitive and String values into the code that uses them.
 */
package com.zaltaren.driver;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.zaltaren.driver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "driver";
  public static final int VERSION_CODE = 266;
  public static final String VERSION_NAME = "1.6.5";
  public static final String BASE_URL = "https://app.service.example";
  public static final boolean DEBUG = false;
}
