/*
 * Validates a base host name once, at construction, and exposes two forms of it. One is the HTTP
 * base with a single trailing slash. The other is a WebSocket address, made by switching the
 * scheme to wss and appending the notifications path. Input that is not http or https, or that
 * already ends in a slash, is rejected with InvalidHostNameException, so the appended slash is
 * never doubled.
 */
package com.valnovia.android.entertainment.di.module;

import android.net.Uri;

import com.valnovia.android.entertainment.di.scope.LibraryScope;
import com.valnovia.android.entertainment.exception.InvalidHostNameException;
import com.valnovia.android.entertainment.util.HostNameUtil;

public final class HostNameModule {
    static final String WEB_SOCKET_PROTOCOL = "wss";
    static final String WEB_SOCKET_PATH = "notifications";

    private final String hostName;

    public HostNameModule(final String hostName) {
        if (!HostNameUtil.isNetworkUrl(hostName)) {
            throw new InvalidHostNameException("Invalid host name. Host name must be http or https.");
        } else if (HostNameUtil.hasTrailingSlash(hostName)) {
            throw new InvalidHostNameException("Invalid host name. Host name must not have trailing '/'.");
        }

        this.hostName = hostName + "/";
    }

    @LibraryScope
    String provideHostName() {
        return hostName;
    }

    @LibraryScope
    String socketHostName() {
        final Uri uri = Uri.parse(hostName);

        return uri.buildUpon()
            .scheme(WEB_SOCKET_PROTOCOL)
            .appendEncodedPath(WEB_SOCKET_PATH)
            .build()
            .toString();
    }
}
