/*
 * Reads a package's version code as a long through a nested helper that calls
 * PackageInfo.getLongVersionCode, which the platform provides from API level 28.
 */
package versioncheck;

import android.content.pm.PackageInfo;

/**
 * Reads the long version code of a package.
 */
public abstract class VersionCodes {
    public static long getVersionCode(PackageInfo packageInfo) {
        return LongVersionCodeReader.readLongVersionCode(packageInfo);
    }

    private static abstract class LongVersionCodeReader {
        static long readLongVersionCode(PackageInfo packageInfo) {
          return packageInfo.getLongVersionCode();
        }
    }
}
