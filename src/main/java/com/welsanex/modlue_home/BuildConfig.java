/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.welsanex.modlue_home;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.welsanex.modlue_home";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final boolean openFunUpdate = true;
}
