package aero.panasonic.inflight.services.seatpairing;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final boolean IS_EMULATOR_VERSION;
    @Deprecated
    public static final String APPLICATION_ID = "aero.panasonic.inflight.services.seatpairing";
    public static final String BUILD_TYPE = "rack";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "04.05.00.1";
    public static final String VERSION = VERSION_NAME;
    public static final String LIBRARY_PACKAGE_NAME = "aero.panasonic.inflight.services.seatpairing";
    public static final long BUILD_TIME = 1579300832863L;

    static {
        IS_EMULATOR_VERSION = BUILD_TYPE != null && BUILD_TYPE.contains("emulator");
    }
}
