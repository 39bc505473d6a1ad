package aero.panasonic.inflight.services.utils;

import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;

import android.content.Context;

import b.b.e.setIsSeatBack;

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
        if (seed % 2 != 0) {
            ((HostNameManager) null).superHashCode();
        }
    }

    public static synchronized void prepare(Context context) {
        if (!prepared) {
            int seed = methodSeed + 15;
            requestSeed = seed % 128;
            airServerHostName = decodeHost("").intern();

            // on the seat the host name from the IICore configuration takes precedence
            if (ServiceUtil.isOnSeatback()) {
                seed = requestSeed + 1;
                methodSeed = seed % 128;
                String ifeAppServerHostName = IICoreConfigDataSource.getInstance(context).getIfeAppServerHostName();
                Log.v(TAG, "IICoreConfigDataSource=" + ifeAppServerHostName);
                if (seed % 2 == 0) {
                    ((HostNameManager) null).superHashCode();
                }
                if (ifeAppServerHostName != null && !ifeAppServerHostName.isEmpty()) {
                    seed = methodSeed + 31;
                    requestSeed = seed % 128;
                    airServerHostName = ifeAppServerHostName;
                    if (seed % 2 != 0) {
                        int unused = 3 / 0;
                    }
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
        hostName = decodeHost("").intern();
        HostNameManager.airServerHostName = hostName;
        if (seed % 2 == 0) {
            ((HostNameManager) null).superHashCode();
        }
        return hostName;
    }

    public static String getGrndServerHostName() {
        int seed = methodSeed;
        requestSeed = (seed + 19) % 128;
        int next = seed + 29;
        requestSeed = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return "ground-server.example";
    }

    // The first four decoded characters form the key mask for the remaining ones.
    private static String decodeHost(String encoded) {
        char[] chars = null;
        if (encoded != null) {
            chars = encoded.toCharArray();
            requestSeed = (methodSeed + 109) % 128;
        }
        char[] decoded = setIsSeatBack.isSeatBack(xorKey, chars);
        for (int pos = 4; pos < decoded.length; pos++) {
            requestSeed = (methodSeed + 25) % 128;
            decoded[pos] = (char) (decoded[pos] ^ decoded[pos % 4] ^ (pos - 4) * xorKey);
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    static void initKey() {
        xorKey = -1716774313576119951L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
