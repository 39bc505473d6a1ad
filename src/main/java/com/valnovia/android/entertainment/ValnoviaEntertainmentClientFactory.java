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
     * @param logLevel lowest android.util.Log priority the client logs, Log.VERBOSE to Log.ASSERT
     * @return new client
     * @see ValnoviaEntertainmentClient
     */
    public static ValnoviaEntertainmentClient create(final Context context, final String baseUrl, final int logLevel) {
        // Same as the four-argument create with debug set to false.
        return AbstractValnoviaEntertainmentClient.create(context, baseUrl, logLevel, false);
    }

    /**
     * Create default Valnovia Entertainment Client in debug or not debug mode
     * @param context current application context
     * @param baseUrl where to get data from
     * @param logLevel lowest android.util.Log priority the client logs, Log.VERBOSE to Log.ASSERT
     * @param debug debug mode flag
     * @return new client
     * @see ValnoviaEntertainmentClient
     */
    public static ValnoviaEntertainmentClient create(final Context context, final String baseUrl, final int logLevel, final boolean debug) {
        return AbstractValnoviaEntertainmentClient.create(context, baseUrl, logLevel, debug);
    }

    /**
     * Private constructor: this class only offers static factories and is never instantiated.
     */
    private ValnoviaEntertainmentClientFactory() {
    }
}
