package aero.panasonic.inflight.services.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Binds the SDK's own services (IfeDataService, IfeService, IfeAodService) and tells a seatback
 * monitor from a phone.
 */
public class ServiceUtil {
    private static final String TAG = "ServiceUtil";
    /** Present on a seatback monitor (its LRU configuration; IfeDataService.onCreate reads the cabin class from it). */
    static final String SEATBACK_LRU_CONFIG = "/etc/lru/lru.cfg";
    static final String DATA_SERVICE_ACTION = "aero.panasonic.inflight.local.service";
    static final String DATA_SERVICE_CLASS = "aero.panasonic.inflight.services.service.IfeDataService";
    /** IfeService.REMOTE_SERVICE_ACTION */
    static final String EVENT_SERVICE_ACTION = "aero.panasonic.inflight.remote.service";
    static final String EVENT_SERVICE_CLASS = "aero.panasonic.inflight.services.ifeservice.IfeService";

    private final Context context;

    public ServiceUtil(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isOnSeatback() {
        return new File(SEATBACK_LRU_CONFIG).exists();
    }

    public static boolean isOnSeatback(Context context) {
        return isOnSeatback();
    }

    public static boolean isSeatbackEmulator(Context context) {
        return aero.panasonic.inflight.android.sdk.BuildConfig.IS_EMULATOR_VERSION;
    }

    /** Verbose dump of IfeFileProvider's entries, switched on with the system property inflight.test.fileprovider. */
    public static boolean isTestingIfeFileProvider() {
        return Boolean.getBoolean("inflight.test.fileprovider");
    }

    /** Binds this app's IfeDataService; data names the facade ("catalog", "flightdata", …). */
    public boolean bindToIfeDataService(String data, ServiceConnection connection) {
        Intent intent = new Intent(DATA_SERVICE_ACTION);
        intent.putExtra("data", data);
        intent.setComponent(new ComponentName(context.getPackageName(), DATA_SERVICE_CLASS));
        boolean bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        Log.v(TAG, "bindToIfeDataService(" + data + ") = " + bound);
        return bound;
    }

    /** Binds this app's IfeService (the event service). */
    public boolean bindToIfeService(ServiceConnection connection, int flags) {
        Intent intent = new Intent(EVENT_SERVICE_ACTION);
        intent.setComponent(new ComponentName(context.getPackageName(), EVENT_SERVICE_CLASS));
        boolean bound = context.bindService(intent, connection, flags);
        Log.v(TAG, "bindToIfeService() = " + bound);
        return bound;
    }

    /** Binds this app's IfeAodService (background audio) with the given action. */
    public boolean bindToIfeAodService(String action, ServiceConnection connection, int flags) {
        Intent intent = new Intent(action);
        intent.setComponent(new ComponentName(context.getPackageName(),
                "aero.panasonic.inflight.services.ifeaodservice.IfeAodService"));
        boolean bound = context.bindService(intent, connection, flags);
        Log.v(TAG, "bindToIfeAodService() = " + bound);
        return bound;
    }

    /** versionCode of packageName when it holds the service class, else 0. */
    public int getServiceVersion(String packageName, Class<?> serviceClass) {
        return getServiceVersion(packageName, serviceClass.getName());
    }

    /** versionCode of packageName when it declares a service whose class name ends with serviceName, else 0. */
    public int getServiceVersion(String packageName, String serviceName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SERVICES);
            if (info.services != null) {
                for (android.content.pm.ServiceInfo s : info.services) {
                    if (s.name != null && s.name.endsWith(serviceName)) {
                        return info.versionCode > 0 ? info.versionCode : 1;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.v(TAG, "getServiceVersion(): " + packageName + " not found");
        }
        return 0;
    }
}
