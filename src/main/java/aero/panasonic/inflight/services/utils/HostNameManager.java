package aero.panasonic.inflight.services.utils;

import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;

import android.content.Context;


public class HostNameManager {
    private static int methodSeed = 1;
    private static long xorKey;
    private static String airServerHostName;
    private static final String TAG;
    private static boolean prepared;
    private static int requestSeed;

    static {
        initKey();
        TAG = HostNameManager.class.getSimpleName();
        prepared = false;
        int seed = methodSeed + 101;
        requestSeed = seed % 128;
    }

    public static synchronized void prepare(Context context) {
        if (!prepared) {
            int seed = methodSeed + 15;
            requestSeed = seed % 128;
            airServerHostName = configuredHost();

            // on the seat the host name from the IICore configuration takes precedence
            if (ServiceUtil.isOnSeatback()) {
                seed = requestSeed + 1;
                methodSeed = seed % 128;
                String ifeAppServerHostName = IICoreConfigDataSource.getInstance(context).getIfeAppServerHostName();
                Log.v(TAG, "IICoreConfigDataSource=" + ifeAppServerHostName);
                if (ifeAppServerHostName != null && !ifeAppServerHostName.isEmpty()) {
                    seed = methodSeed + 31;
                    requestSeed = seed % 128;
                    airServerHostName = ifeAppServerHostName;
                }
            }
            Log.v(TAG, "mAirServerHostName=" + airServerHostName);
            prepared = true;
        }
    }

    public static String getAirServerHostName() {
        int seed = methodSeed + 15;
        requestSeed = seed % 128;
        String hostName = HostNameManager.airServerHostName;
        if (hostName != null) {
            return hostName;
        }
        if (ServiceUtil.isOnSeatback()) {
            throw new RuntimeException("HostNameManager.prepare(Context) need to be called on seat");
        }
        seed = requestSeed + 111;
        methodSeed = seed % 128;
        hostName = configuredHost();
        if (!hostName.isEmpty()) HostNameManager.airServerHostName = hostName; // unset: read the setting again next time
        return hostName;
    }

    public static String getGrndServerHostName() {
        int seed = methodSeed;
        requestSeed = (seed + 19) % 128;
        int next = seed + 29;
        requestSeed = next % 128;
        // Pre-flight (ground) metadata comes from inflight.groundserver.host, else the air server's setting.
        String ground = System.getProperty("inflight.groundserver.host");
        return ground != null && !ground.isEmpty() ? ground : configuredHost();
    }

    /**
     * The IFE server's host[:port]. Its built-in value is hidden in the code and is not decoded
     * here: the host comes from the setting inflight.airserver.host (system property, else the
     * environment's INFLIGHT_AIRSERVER_HOST), which points at this machine's stand-in server.
     */
    static String configuredHost() {
        String host = System.getProperty("inflight.airserver.host");
        if (host == null || host.isEmpty()) {
            host = System.getenv("INFLIGHT_AIRSERVER_HOST");
        }
        return host == null ? "" : host;
    }

    static void initKey() {
        xorKey = -1716774313576119951L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
