package com.valnovia.android.entertainment.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * a basic interceptor that gets response header called `ife-origin`
 * and is one of the following depending the respond from the server:
 * <ul>
 *     <li>ground</li>
 *     <li>onboard</li>
 *     <li>unknown</li>
 * </ul>
 */
public final class OnboardGroundInterceptor implements Interceptor {

    /**
     * Response header naming the backend that answered; its values are in Server.
     */
    private static final String HEADER_KEY = "ife-origin";
    private final OnServerChangedListener onServerChangedListener;

    /**
     * Initialized with the listener which will be notified on server changes
     * @param onServerChangedListener listener notified on server changes
     */
    public OnboardGroundInterceptor(OnServerChangedListener onServerChangedListener) {
        this.onServerChangedListener = onServerChangedListener;
    }

    /**
     * the active backend server i.e. onboard(default) or ground etc
     */
    private String server = Server.UNKNOWN;

    /**
     * Retrieves the response header ife-origin
     * @param chain chain of interceptors
     * @return response
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        final Request request = chain.request();
        final Response response = chain.proceed(request);

        // A response without the header counts as onboard.
        final String origin = response.header(HEADER_KEY, Server.ONBOARD);
        // The listener fires only on a change, on the thread running the request, with an exact,
        // case-sensitive compare.
        if (!server.equals(origin)) {
            server = origin;
            onServerChangedListener.onServerChanged(origin);
        }

        return response;
    }
}
