package aero.panasonic.inflight.services;

import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import aero.panasonic.inflight.services.utils.Utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Provides the core utilities for the service SDK. It verifies if the device is
 * compatible with the SDK. If the device is not compatible, it triggers the
 * fail callback. The appKey is set to the {@link HttpAuthConnection}
 */
public class InFlight {

    /**
     * Error values handed back to the consumer
     */
    public enum Error {
        ERROR_SYSTEM_VERSION_NOT_SUPPORTED, ERROR_SYSTEM_DATE_INVALID, ERROR_SDK_VERSION_INCOMPATIBLE, ERROR_SERVICE_INTERNAL, ERROR_SERVICE_UNAVAILABLE;

        /**
         * To identify Error code/type
         *
         * @param errorType - Error
         */
        public static String getErrorMessage(Error errorType) {
            String message;
            if (null != errorType) {
                switch (errorType) {
                    case ERROR_SYSTEM_VERSION_NOT_SUPPORTED:
                        message = "Android Platform OS version not supported.";
                        break;
                    case ERROR_SYSTEM_DATE_INVALID:
                        message = "Device Date seems to be invalid.";
                        break;
                    case ERROR_SDK_VERSION_INCOMPATIBLE:
                        message = "SDK version not compatible";
                        break;
                    case ERROR_SERVICE_INTERNAL:
                    case ERROR_SERVICE_UNAVAILABLE:
                        message = "service unavailable";
                        break;
                    default:
                        message = "Error code not found.";
                }
            } else {
                message = "Error code not found.";
            }
            return message;
        }

        /**
         * To provide error id
         *
         * @return id
         */
        public final int getErrorId() {
            return this.ordinal();
        }

        /**
         * get error type from id
         *
         * @param id
         * @return Error type
         */
        public static Error getInFlightErrorById(int id) {
            return values()[id];
        }
    }

    private static final String TAG = InFlight.class.getSimpleName();
    private static final String sdkVersionName = Utils.getSdkVersionName();
    private static String appVersionName;
    private static String appLabel;
    private static final String SDK_VERSION_PREFIX = "SDK Version: ";

    static {
        HttpAuthConnection.getInstance();
    }

    public static String getSDKVersion() {
        StringBuilder builder = new StringBuilder(sdkVersionName);
        builder.insert(0, "");
        return SDK_VERSION_PREFIX + builder.toString();
    }

    /**
     * Verifies the Android OS platform level.</br/>
     * 
     * @return supported version
     */
    private static boolean isSdkVersionSupported() {
        return Build.VERSION.SDK_INT >= 16;
    }

    /**
     * Verifies the system date
     *
     * @param context Service {@link Context}
     * @return valid date
     */
    private static boolean isDeviceDateValid(Context context) {

        if (ServiceUtil.isOnSeatback(context)) {
            return true;
        }
        return System.currentTimeMillis() >= Utils.getSdkBuildTimestamp();
    }

    /**
     * Verifies the content is Empty.
     * 
     * @param content
     * @return blank content
     */
    private static boolean isBlank(String content) {
        return "".equalsIgnoreCase(content.trim());
    }

    /**
     * Verifies the Android OS platform level.</br/>
     * Verifies the system date.</br/>
     * Verifies the facade's SDK version is blank or this SDK's version.</br/>
     * 
     * @param context Service {@link Context}
     * @param sdkVersion - value handed to the fail callback.
     * @param sdkBuildTime - the facade's SDK version, blank or this SDK's version.
     * @param iInflightLibCallback callback.
     * @return succeeded.
     */
    public boolean checkCompatibility(Context context, String sdkVersion, String sdkBuildTime, IInFlightCallback iInflightLibCallback) {

        HttpAuthConnection.getInstance().init(context);
        if (null != iInflightLibCallback) {
            if (!isSdkVersionSupported()) {
                iInflightLibCallback.onInitServiceFailed(sdkVersion, Error.ERROR_SYSTEM_VERSION_NOT_SUPPORTED);
                return false;
            }
            if (!isDeviceDateValid(context)) {
                iInflightLibCallback.onInitServiceFailed(sdkVersion, Error.ERROR_SYSTEM_DATE_INVALID);
                return false;
            }
            // The facade passes the SDK version it was built with: blank or this SDK's own version passes.
            if(!isBlank(sdkBuildTime) && !sdkVersionName.equals(sdkBuildTime.trim())){
                iInflightLibCallback.onInitServiceFailed(sdkVersion, Error.ERROR_SDK_VERSION_INCOMPATIBLE);
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Method to set app id.
     * 
     * @param context
     * @param appId
     */
    public void setAppId(Context context, String appId) {
        Log.v(TAG, "setAppId()");
        HttpAuthConnection.getInstance().setAirlineKey(context.getApplicationContext(), appId);
    }

    /**
     * Generate user agent to send in http request.
     * 
     * @return
     */
    public static String getUserAgentString() {
        return getUserAgentString(null);
    }

    /**
     * Generate user agent to send in http request.
     * 
     * @param context Service {@link Context}
     * @return
     */
    public static String getUserAgentString(Context context) {
        StringBuilder sb = new StringBuilder(128);
        sb.append("Dalvik/");
        sb.append(System.getProperty("java.vm.version")); // such as 1.1.0
        sb.append(" (Linux; U; Android ");

        String version = Build.VERSION.RELEASE; // "1.0" or "3.4b5"
        sb.append(version.length() > 0 ? version : "1.0");

        // add the model for the release build
        if ("".equals(Build.VERSION.CODENAME)) {
            String model = Build.MODEL;
            if (model.length() > 0) {
                sb.append("; ");
                sb.append(model);
            }
        }
        String id = Build.ID; // "MASTER" or "M4-rc20"
        if (id.length() > 0) {
            sb.append(" Build/");
            sb.append(id);
        }
        sb.append(") ");
        sb.append("InFlight/");
        sb.append(getSDKVersion());
        sb.append(" ");
        if (context != null) {
            appLabel = getAppLabel(context);
        }
        sb.append(appLabel);
        sb.append("/");
        if (context != null) {
            appVersionName = getAppVersionName(context);
        }
        sb.append(appVersionName);
        return sb.toString();
    }

    /**
     * To provide App version name
     * 
     * @param mContext Service {@link Context}
     * @return App version name
     */
    private static String getAppVersionName(Context mContext) {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Invalid App Version";
    }

    /**
     * To provide app label
     * 
     * @param context Service {@link Context}
     * @return App Label
     */
    private static String getAppLabel(Context context) {
        PackageManager pM = context.getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = pM.getApplicationInfo(context.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            // Do nothing
        }
        final String appName = (String) (((appInfo != null) ? pM.getApplicationLabel(appInfo) : "Unknown"));
        return appName;
    }

}
