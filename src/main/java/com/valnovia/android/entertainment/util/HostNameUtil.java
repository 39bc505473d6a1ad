package com.valnovia.android.entertainment.util;

/**
 * Checks on the base URL the client is created with.
 */
public final class HostNameUtil {

    private HostNameUtil() {
    }

    /**
     * True for an http:// or https:// URL that names a host.
     */
    public static boolean isNetworkUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase(java.util.Locale.ROOT);
        return (lower.startsWith("http://") && lower.length() > "http://".length())
                || (lower.startsWith("https://") && lower.length() > "https://".length());
    }

    public static boolean hasTrailingSlash(String url) {
        return url != null && url.endsWith("/");
    }
}
