package com.valnovia.android.entertainment.util;

import java.util.UUID;

/**
 * Process-wide session state: the portal's auth token and the id of the current playback session.
 */
public final class SessionInfo {

    private static volatile String token;

    private static volatile String playbackSessionId;

    private SessionInfo() {
    }

    /**
     * The token last read from the web portal, or null when there is none (requests then go
     * without it).
     */
    public static String getToken() {
        return token;
    }

    /**
     * Takes the token as evaluateJavascript hands it back: JSON text, so a string arrives in
     * double quotes and a missing item as null.
     */
    public static void setToken(String jsonValue) {
        if (jsonValue == null || jsonValue.isEmpty() || "null".equals(jsonValue)) {
            token = null;
            return;
        }
        String value = jsonValue;
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        token = value.isEmpty() ? null : value;
    }

    /**
     * Starts a new playback session with a fresh random id.
     */
    public static void initPlaybackSessionId() {
        playbackSessionId = UUID.randomUUID().toString();
    }

    public static String getPlaybackSessionId() {
        return playbackSessionId;
    }
}
