/*
 * Holds the host Context, a validated log level and a mock-mode flag, and derives from them the
 * Android objects and app metadata the library uses: PackageManager, PackageInfo, ApplicationInfo,
 * Resources, the app label, version name and code, a DeviceInfo snapshot and a VseLog. Methods
 * take their inputs as parameters so the factory classes can chain them. packageManager feeds
 * packageInfo and hostAppName, packageInfo feeds the two version methods, and those values plus
 * the app name feed deviceInfo.
 */
package com.valnovia.android.entertainment.di.module;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.valnovia.android.entertainment.di.scope.LibraryScope;
import com.valnovia.android.entertainment.exception.InvalidLogLevelException;
import com.valnovia.android.entertainment.util.DeviceInfo;
import com.valnovia.android.entertainment.util.VseLog;

public final class VseModule {

    private final Context context;
    private final int logLevel;
    private final boolean mockMode;

    public VseModule(Context context, int logLevel, boolean mockMode) {
        this.context = context;
        this.mockMode = mockMode;

        // Android log priorities run from Log.VERBOSE (2) to Log.ASSERT (7), so 1 or 8 throws. No
        // VseModule exists with an out-of-range level, and ifeLog and provideLogLevel only ever
        // see a valid one.
        if (logLevel < Log.VERBOSE || logLevel > Log.ASSERT) {
            throw new InvalidLogLevelException("logLevel must be between Log.VERBOSE and Log.ASSERT");
        }
        this.logLevel = logLevel;
    }

    @LibraryScope
    int appVersionCode(PackageInfo pInfo) {
        // -1 marks a missing PackageInfo, which packageInfo returns when the package lookup fails.
        return (pInfo != null) ? pInfo.versionCode : -1;
    }

    @LibraryScope
    String appVersionName(PackageInfo pInfo) {
        // Returns an empty string in place of null, so the not-null check in the version-name
        // factory does not trip on a missing PackageInfo or name.
        return (pInfo != null && pInfo.versionName != null) ? pInfo.versionName : "";
    }

    @LibraryScope
    ApplicationInfo applicationInfo(Context context) {
        return context.getApplicationInfo();
    }

    @LibraryScope
    DeviceInfo deviceInfo(String appName, String appVersionName, int appVersionCode) {
        // The platform version, manufacturer and model come from the static Build constants at
        // call time; only the three app fields come from the graph.
        return DeviceInfo.builder()
                .platformVersionNumber(Build.VERSION.RELEASE)
                .manufacturer(Build.MANUFACTURER)
                .model(Build.MODEL)
                .appName(appName)
                .appVersionName(appVersionName)
                .appVersionCode(appVersionCode)
                .build();
    }

    @LibraryScope
    String hostAppName(ApplicationInfo applicationInfo, PackageManager packageManager) {
        return applicationInfo.loadLabel(packageManager).toString();
    }

    @LibraryScope
    VseLog ifeLog() {
        return new VseLog(logLevel);
    }

    @LibraryScope
    PackageInfo packageInfo(PackageManager packageManager) {
        try {
            // The package name comes from the module's stored context, not from any Context
            // parameter. Flags 0 asks for no optional sections.
            PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return pInfo;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup yields null rather than an exception; appVersionCode and
            // appVersionName turn that null into -1 and "".
            return null;
        }
    }

    @LibraryScope
    PackageManager packageManager(Context context) {
        return context.getPackageManager();
    }

    @LibraryScope
    Context provideContext() {
        return context;
    }

    @LibraryScope
    int provideLogLevel() {
        return logLevel;
    }

    @LibraryScope
    boolean provideMockMode(){
        return mockMode;
    }

    @LibraryScope
    Resources resources() {
        return context.getResources();
    }

}
