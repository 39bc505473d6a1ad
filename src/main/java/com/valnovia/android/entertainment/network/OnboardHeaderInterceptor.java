/*
 * OkHttp interceptor that adds two headers to every request: an agent header made of the fixed
 * prefix followed by a version, and X-Device-Info taken from the supplied DeviceInfo. The agent
 * value is built once in the constructor; the device text is read anew for every request.
 */
package com.valnovia.android.entertainment.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import com.valnovia.android.entertainment.util.DeviceInfo;

public final class OnboardHeaderInterceptor implements Interceptor {

    /**
     * Sent on every request, for example "valnovia-ife-android-sdk/1.2.4".
     */
    private static final String IFE_USER_AGENT_NAME = "VALNOVIA-IFE-AGENT";

    private static final String IFE_USER_AGENT_VALUE = "valnovia-ife-android-sdk/";

    private static final String DEVICE_INFO_NAME = "X-Device-Info";

    private final DeviceInfo deviceInfo;

    private final String ifeUserAgentValue;

    /**
     * Fixes the version used in the agent header; the package-private constructor lets the version
     * be chosen.
     */
    public OnboardHeaderInterceptor(final DeviceInfo deviceInfo) {
        this("1.2.4", deviceInfo);
    }

    OnboardHeaderInterceptor(final String version, final DeviceInfo deviceInfo) {
        // For example, version "2.0" produces the prefix immediately followed by "2.0", with no
        // separator added.
        this.ifeUserAgentValue = IFE_USER_AGENT_VALUE + version;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        final Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already carries either header
        // ends up with both values.
        builder.addHeader(IFE_USER_AGENT_NAME, ifeUserAgentValue).
                addHeader(DEVICE_INFO_NAME, deviceInfo.toString());
        return chain.proceed(builder.build());
    }
}
