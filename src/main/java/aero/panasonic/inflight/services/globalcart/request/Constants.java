/*
 * Caches the device's Settings.Secure ANDROID_ID in a static field. queryAndroidId needs a Context
 * and must run first; until then getAndroidId returns null.
 */
package aero.panasonic.inflight.services.globalcart.request;

import android.content.Context;
import android.provider.Settings;

public class Constants
{

    public Constants()
    {
    }

    public static void queryAndroidId(Context context)
    {
        // Each call reads the value again and overwrites the cached one.
        androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    public static String getAndroidId()
    {
        return androidId;
    }

    public static final String PACKAGE_NAME = "package_name";
    private static String androidId;
}
