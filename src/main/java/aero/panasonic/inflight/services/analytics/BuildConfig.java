package aero.panasonic.inflight.services.analytics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  @Deprecated
  public static final String APPLICATION_ID = "aero.panasonic.inflight.services.analytics";
  public static final String LIBRARY_PACKAGE_NAME = "aero.panasonic.inflight.services.analytics";
  public static final String BUILD_TYPE = "rack";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "04.05.00.1";
  public static final String VERSION = VERSION_NAME;
  public static final long BUILD_TIME = 1579300832863L;

  public static final boolean IS_EMULATOR_VERSION = Boolean.parseBoolean("false");
}
