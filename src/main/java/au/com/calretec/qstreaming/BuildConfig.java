package au.com.calretec.qstreaming;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "au.com.calretec.qstreaming";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "plane";
  public static final int VERSION_CODE = 23;
  public static final String VERSION_NAME = "3.3.0";
  public static final String BLD = "release";
}
