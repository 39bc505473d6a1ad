/*
 * Lists the STOMP topics the client subscribes to, each paired with its destination path, plus
 * UNKNOWN for any path that matches none of them.
 */
package com.valnovia.android.entertainment.event;

public enum Destination {
    UNKNOWN(""),
    MESSAGE("/topic/messages"),
    FLIGHT_PROGRESS("/topic/flight/progress"),
    FLIGHT_INFO("/topic/flight/info");

    private final String value;

    Destination(String value) {
        this.value = value;
    }

    /**
     * Compares paths case-insensitively in declaration order. When nothing matches, it returns
     * UNKNOWN instead of null.
     */
    static Destination getEnum(String value) {
        for (Destination destination : Destination.values()) {
            if (destination.getValue().equalsIgnoreCase(value)) {
                return destination;
            }
        }
        return Destination.UNKNOWN;
    }

    String getValue() {
        return this.value;
    }
}
