package com.valnovia.android.entertainment;

import android.content.Context;

/**
 * This is an entry point for VSE client library
 */
public final class ValnoviaEntertainmentClientFactory {

    /**
     * Create default Valnovia Entertainment Client
     * @param context current application context
     * @param baseUrl where to get data from
     * @param timeout is to configure HTTP readTimeOut.
     * @return new client
     * @see ValnoviaEntertainmentClient
     */
    public static ValnoviaEntertainmentClient create(final Context context, final String baseUrl, final int timeout) {
        // Same as the four-argument create with debug set to false.
        return AbstractValnoviaEntertainmentClient.create(context, baseUrl, timeout, false);
    }

    /**
     * Create default Valnovia Entertainment Client in debug or not debug mode
     * @param context current application context
     * @param baseUrl where to get data from
     * @param timeout is to configure HTTP readTimeOut.
     * @param debug debug mode flag
     * @return new client
     * @see ValnoviaEntertainmentClient
     */
    public static ValnoviaEntertainmentClient create(final Context context, final String baseUrl, final int timeout, final boolean debug) {
        return AbstractValnoviaEntertainmentClient.create(context, baseUrl, timeout, debug);
    }

    /**
     * Private constructor: this class only offers static factories and is never instantiated.
     */
    private ValnoviaEntertainmentClientFactory() {
    }
}
