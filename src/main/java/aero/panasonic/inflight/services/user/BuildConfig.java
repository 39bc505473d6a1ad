package aero.panasonic.inflight.services.user;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    @Deprecated
    public static final String APPLICATION_ID = "aero.panasonic.inflight.services.user";

    public static final String VERSION_NAME = "04.05.00.1";

    public static final String VERSION = "04.05.00.1";

    /** Timestamp of build */
    public static final long BUILD_TIME = 1579300832863L;
    /** Build Flavor */
    public static final String FLAVOR = "ped";
    /** VERSION CODE not supported. -1 */
    public static final int VERSION_CODE = -1;
    /** Build Type */
    public static final String BUILD_TYPE = "rack";
    /** Emulator build flag */
    public static final boolean IS_EMULATOR_VERSION = false;
    /** Library package name when being used as a library */
    public static final String LIBRARY_PACKAGE_NAME = "aero.panasonic.inflight.services.user";
}
